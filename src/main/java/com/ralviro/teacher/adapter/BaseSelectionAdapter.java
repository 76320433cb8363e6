/*
 * Base for ListView-style adapters with selectable items. getCount, getItem and getView forward to
 * the abstract getMy* methods, and clicks on views that use this adapter as their listener forward
 * to onMyClick. It holds the state that subclasses share: a list of integer ids, whether selection
 * boxes show, a maximum selection count, and the listener that receives selection results and
 * errors.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带选择功能的BaseAdapter
 */
public abstract class BaseSelectionAdapter extends BaseAdapter implements View.OnClickListener {

    protected List<Integer> mScoreIds = new ArrayList<>();

    public List<Integer> getmScoreIds() {
        // Returns the live list rather than a copy, so a caller's changes alter the adapter's
        // state directly.
        return mScoreIds;
    }

    /**
     * 是否显示选择框
     */
    protected boolean mIsShowSelection;

    protected abstract void setShowSelection(boolean mIsShowSelection);

    /**
     * 设置是否全选
     * @param flag 是否全选
     */
    public abstract void setSelectAll(boolean flag);

    @Override
    public void onClick(View v) {
        onMyClick(v);
    }

    public interface OnClickListener {

        /**
         * 选择
         * @param numOfMax 最大值
         * @param selectedList 选择的id列表
         */
        void onSelect(int numOfMax, List<Integer> selectedList);
        void onSelectError();

        void onShowStudent(String stu_name);
    }

    protected BaseSelectionAdapter.OnClickListener onClickListener;


    /**
     * Stays 0 until setmMaxSelectionNumber is called.
     */
    protected int mMaxSelectionNumber;

    protected abstract void onMyClick(View v);



    @Override
    public int getCount() {
        return getMyCount();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getMyItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMyView(position,convertView,parent);
    }

    protected abstract int getMyCount();

    protected abstract Object getMyItem(int position);

    protected abstract View getMyView(int position, View convertView, ViewGroup parent);


    public void setOnClickListener(BaseSelectionAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getmMaxSelectionNumber() {
        return mMaxSelectionNumber;
    }

    public void setmMaxSelectionNumber(int mMaxSelectionNumber) {
        this.mMaxSelectionNumber = mMaxSelectionNumber;
    }
}
