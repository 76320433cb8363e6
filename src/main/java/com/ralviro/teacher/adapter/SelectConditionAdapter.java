/*
 * Shows a list of conditions in a RecyclerView where one row, at mSelectIndex, is tinted dark blue
 * and the rest gray. setData replaces the rows. When a listener is set, a tap on an unselected row
 * moves the selection, redraws every row and reports that row's select id.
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
import com.ralviro.teacher.activity.entity.ConditionEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private LayoutInflater mLayoutInflater;
    private List<ConditionEntity> mData;
    private OnClickSelectConditionListener mOnClickSelectConditionListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap; setData does not reset it.
     */
    private int mSelectIndex;
    public SelectConditionAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.adapter_select_codition_item, parent, false);
        return new SelectConditionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ConditionEntity entity = mData.get(position);
        if (holder instanceof SelectConditionAdapter.ViewHolder) {
            final SelectConditionAdapter.ViewHolder selectHolder = (SelectConditionAdapter.ViewHolder) holder;
            selectHolder.tittleSelect.setText(entity.getName());
            // Both branches set a color, so a recycled row never keeps the highlight of the row it
            // showed before.
            if (mSelectIndex == position){
                selectHolder.tittleSelect.setTextColor(mContext.getResources().getColor(R.color.colorDeakBlue));
            }else {
                selectHolder.tittleSelect.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            }
        }
        // The click reads the row index back from this tag, which each bind overwrites for
        // recycled rows.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            Object tag=view.getTag();
            if (tag==null)return;
            int clickedPosition=(int)tag;
            ConditionEntity conditionEntity=mData.get(clickedPosition);
            // Tapping the row already selected does nothing, so the listener fires only on a
            // change.
            if (mSelectIndex==clickedPosition)return;
            // With no listener set, a tap changes nothing, not even the highlight.
            if (mOnClickSelectConditionListener!=null){
                mSelectIndex=clickedPosition;
                // Redraws all rows because both the old and the new selected row change color;
                // e.g. moving from row 0 to row 3 recolors both of them.
                notifyDataSetChanged();
               mOnClickSelectConditionListener.onClickItem(conditionEntity.getSelectId());
            }

        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnClickSelectConditionListener(OnClickSelectConditionListener onClickSelectConditionListener) {
        mOnClickSelectConditionListener = onClickSelectConditionListener;
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void setData(List<ConditionEntity> data) {
        // The given list's items are added into mData, so later adds or removals on the caller's
        // list are not seen here.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnClickSelectConditionListener {
        void onClickItem(String selectId);
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tittle_select)
        TextView tittleSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
