/*
 * Lists homework entries held as maps and reports taps with values read from the tapped entry.
 * Each row view is inflated with the adapter itself as its click listener, and onBindViewHolder
 * tags the view with its position so onClick can find the entry again. onClick reads the id, name,
 * completion, has_score and score_id values and hands them to the OnItemClickListener. setDataList
 * replaces the rows, while the two-argument form can instead append new rows and announce only the
 * inserted range.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralviro.teacher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomewokListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Every value read from these maps is cast to String, so a value of another type under one of
     * those keys throws ClassCastException.
     */
    private List<Map<String, Object>> mDataList = new ArrayList<>();
    private Context context;

    public HomewokListAdapter(List<Map<String, Object>> dataList, Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Only the default branch exists, so every view type gets the same layout.
        switch (viewType) {
            default:
                itemView = mLayoutInflater.inflate(R.layout.adapter_homework_layout, parent, false);
                // One listener, the adapter itself, serves every row; it depends on the position
                // tag set during binding.
                itemView.setOnClickListener(this);
                return new HomewokListAdapter.ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is boxed as an Integer tag, and onClick unboxes it back to the row index.
        holder.itemView.setTag(position);
        Map<String, Object> contentBean = mDataList.get(position);
        String title = (String) contentBean.get("name");
        String exam_time = (String) contentBean.get("completion");
        if (holder instanceof HomewokListAdapter.ViewHolder) {
            String id = (String) contentBean.get("id");
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return mDataList.size();
    }

    @Override
    public void onClick(View view) {
        // Uses the position from this view's last bind: a view bound at 4 returns the map at index
        // 4.
        int pos = (int) view.getTag();
        if (mItemClickListener != null){
            Map<String, Object> contentBean = mDataList.get(pos);
            String analysis_id = (String) contentBean.get("id");
            String title = (String) contentBean.get("name");
            String score = (String) contentBean.get("completion");
            String has_score = (String) contentBean.get("has_score");
            String score_id = (String) contentBean.get("score_id");

            // The argument order differs from the order of the reads: score comes before has_score
            // and title, and score_id fills the parameter named text.
            mItemClickListener.onItemClick(analysis_id, score, has_score, title, score_id, pos);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(String analysis_id, String score, String has_score, String title, String text, int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }

    public void setDataList(List<Map<String, Object>> list){
        // Copied first, since list may be mDataList itself and clear() would empty it.
        List<Map<String, Object>> rows = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(rows);

        // The whole list is redrawn, since both the row count and the contents may have changed.
        notifyDataSetChanged();
    }

    public void setDataList(List<Map<String, Object>> list, boolean isOnRefresh){
        // Appends after the last row: with 10 rows and 5 new ones, notifyItemRangeInserted(10, 5)
        // announces positions 10 to 14 without redrawing the first ten.
        if(isOnRefresh){
            int positionStart = mDataList.size();
            mDataList.addAll(list);
            notifyItemRangeInserted(positionStart, list.size());
        }else{
            // Otherwise the rows are replaced wholesale through the one-argument form.
            setDataList(list);
        }
    }

    /**
     * Declares no view fields, and this adapter puts no data into the row's views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
