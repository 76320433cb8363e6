/*
 * Shows a list of TranFerBean entries in a RecyclerView, one row per bean, with an image loaded
 * from its picUrl and two lines of text. A new row inflates item_tranfer_list, and the holder's
 * constructor fills its view fields through ButterKnife. onBindViewHolder then copies the bean at
 * the given position into those views. The list passed in is kept by reference, so later changes
 * to it appear only after the caller notifies the adapter.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.TranFerBean;

import java.util.List;

/**
 * 我的转让
 */
public class TranFerRecycleViewAdapter extends RecyclerView.Adapter<TranFerRecycleViewAdapter.TranFerViewHolder> {

    /**
     * Backing list, held by reference and possibly null; getItemCount treats null as empty.
     */
    private List<TranFerBean> mData;
    private Context context;

    public TranFerRecycleViewAdapter(List<TranFerBean> data,Context con){
        this.mData = data;
        this.context = con;
    }

    @NonNull
    @Override
    public TranFerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tranfer_list, parent, false);
        return new TranFerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TranFerViewHolder holder, int position) {
        TranFerBean bean = mData.get(position);
        // Glide loads picUrl asynchronously and drops any earlier request on the same view, so a
        // recycled row does not receive an image meant for its old position.
        Glide.with(context).load(bean.picUrl).into(holder.iconImageView);
        holder.teacherNameTextView.setText(bean.teachName);
        holder.schoolNameTextView.setText(bean.schoolName);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder, which indexes mData directly, is
        // never reached with a null list.
        return mData == null ? 0 : mData.size();
    }

    public static class TranFerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bgView)
        View bgView;
        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.teacherNameTextView)
        TextView teacherNameTextView;
        @BindView(R.id.schoolNameTextView)
        TextView schoolNameTextView;

        public TranFerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
