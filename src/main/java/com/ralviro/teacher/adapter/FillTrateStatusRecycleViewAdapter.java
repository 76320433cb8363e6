/*
 * Shows a list of strings as single-choice chips, with at most one position highlighted.
 * onBindViewHolder compares each position with currentPosition to choose the highlighted or plain
 * background and text color. A tap stores the tapped position and redraws the whole list so the
 * old chip loses its highlight. It then passes the position to the optional ItemClickListener.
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

import java.util.List;

public class FillTrateStatusRecycleViewAdapter extends RecyclerView.Adapter<FillTrateStatusRecycleViewAdapter.StatusViewHolder> {

    private List<String> mData;
    /**
     * Starts at 0, the Java default, so the first item is highlighted before any tap.
     */
    private int currentPosition;
    private Context context;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FillTrateStatusRecycleViewAdapter(List<String> data, Context context) {
        this.mData = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FillTrateStatusRecycleViewAdapter.StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shuai_xuan_layout, parent, false);

        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FillTrateStatusRecycleViewAdapter.StatusViewHolder holder, int position) {

        holder.text.setText(mData.get(position));
        // Both branches set the background and the text color, because reused holders would
        // otherwise keep an earlier row's highlight.
        if (position == currentPosition) {
            holder.text.setBackground( context.getResources().getDrawable(R.drawable.corn_5_bg_0ad4cf));
            holder.text.setTextColor( context.getResources().getColor(R.color.white));
        } else {
            holder.text.setBackground( context.getResources().getDrawable(R.drawable.corn_5_bg_f5f5f5));
            holder.text.setTextColor( context.getResources().getColor(R.color._5d5d5d));
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs before the callback, so the listener sees the adapter already showing the
                // new selection.
                setCurrentItemPosition(position);
                if (itemClickListener!= null){
                    itemClickListener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Can also be called from outside, for example with 2 to preselect the third chip; a position
     * outside the list leaves every chip plain.
     */
    public  void  setCurrentItemPosition(int position){
        this.currentPosition = position;
        // Rebinds every row, not just the old and new ones, because the old position is lost once
        // currentPosition is overwritten.
        notifyDataSetChanged();
    }
    public  static class StatusViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }


    public interface ItemClickListener{
        void  click(int position);
    }
}
