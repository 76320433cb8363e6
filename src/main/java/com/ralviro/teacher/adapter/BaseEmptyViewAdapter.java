/*
 * RecyclerView adapter base that shows a single placeholder row when its HEData list is empty and
 * showEmptyView is set; otherwise it hands row creation and binding to subclasses. getItemCount,
 * getItemViewType and isEmptyPosition follow one rule: only position 0 of an empty list with the
 * flag on is the placeholder row. The placeholder's text comes from the string resource id that
 * the subclass returns from getEmptyString.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.homework_and_exam.HEData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEmptyViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BaseEmptyViewAdapter(Context context) {
        this.context = context;
        mRecycleViewData = new ArrayList<>();
    }

    // 空数据时显示的view类型
    protected final int EMPTY_VIEW = 1;

    protected final int NORMAL_VIEW = 2;

    protected Context context;

    protected boolean showEmptyView = false;

    List<HEData> mRecycleViewData;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every other view type, including any type a subclass defines, goes to
        // onMyCreateViewHolder.
        if (viewType == EMPTY_VIEW){
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_empty_layout,parent,false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            return emptyViewHolder;
        }
        return onMyCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder)holder).tvEmpty.setText(context.getResources().getString(getEmptyString()));
        }else {
            onBindMyViewHolder(holder,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) return EMPTY_VIEW;
        return NORMAL_VIEW;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public int getItemCount() {
        int size = mRecycleViewData.size();
        if (size > 0) return size;
        // With no data, the flag decides between one placeholder row and none; for example, size 0
        // with showEmptyView true gives a count of 1.
        if (showEmptyView) return 1;
        return 0;
    }

    /**
     * Does not notify the RecyclerView, so the change only shows after setData or another
     * notifyDataSetChanged call.
     */
    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    public boolean isEmptyPosition(int position) {
        int count = (mRecycleViewData != null) ? mRecycleViewData.size() : 0;
        return position == 0 && showEmptyView && count == 0;
    }

    public void setData(List<HEData> list) {
        mRecycleViewData.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen; a null list throws.
        mRecycleViewData.addAll(list);
        notifyDataSetChanged();
    }

    public abstract int getEmptyString();

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    static class EmptyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_empty)
        TextView tvEmpty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
