/*
 * Lists the history entries of one wrong-question detail, one row per HistoryBean, showing its
 * time and total score. Rows are inflated from item_wrong_topic_detail_list, and view fields are
 * bound in the holder's constructor. onBindViewHolder reads the entry at the position straight
 * from the list held by reference.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.WrongTopicDetailBean;

import java.util.List;

/**
 * 易错详情列表
 */
public class WrongTopicDetailRecycleViewAdapter extends RecyclerView.Adapter<WrongTopicDetailRecycleViewAdapter.WrongTopicDetailViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<WrongTopicDetailBean.HistoryBean > mData;

    public WrongTopicDetailRecycleViewAdapter(List<WrongTopicDetailBean.HistoryBean> data, Context con){
        this.mData = data;
        this.context = con;
    }

    @NonNull
    @Override
    public WrongTopicDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wrong_topic_detail_list, parent, false);
        return new WrongTopicDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WrongTopicDetailViewHolder holder, int position) {
        holder.timeTextView.setText(mData.get(position).getTime());
        // The total is turned into text with the 分 suffix, for example a total of 85 is shown as
        // "85分".
        holder.scoreTextView.setText(mData.get(position).getTotal()+"分");
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so binding never indexes a null list.
        return mData == null ? 0 : mData.size();
    }

    public static class WrongTopicDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.scoreTextView)
        TextView scoreTextView;

        public WrongTopicDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must complete in the constructor, before any onBindViewHolder call uses the
            // two text views.
            ButterKnife.bind(this,itemView);
        }
    }
}
