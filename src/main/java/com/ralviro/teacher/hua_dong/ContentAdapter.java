/*
 * Builds a RecyclerView of record rows whose horizontal scroll positions stay in step.
 * onCreateViewHolder does all the wiring once per holder: it records the holder in
 * viewHolderCacheList, mirrors its scrolls to every other recorded holder, reapplies the shared
 * offestX after each layout, and maps a tap to the holder's current position. onBindViewHolder
 * only rebuilds the cells. offestX is the one piece of state shared by all rows.
 */
package com.ralviro.teacher.hua_dong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.havscrollview.CustomHorizontalScrollView;
import com.ralviro.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the practice record table. Each row is a horizontal scroll view holding one cell per
 * ContentBean.getRightDatas() entry; cell i is maxWidth[i] pixels wide once setMaxWidth was called.
 * All rows scroll together: a row scrolled by the user moves the others, the shared offset is kept
 * for rows laid out later, and OnContentScrollListener reports it (the activity moves the header).
 * A tap on a row reports the row's record to LookCallBack.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    private Context context;
    private List<ContentBean> datas;
    /**
     * Index i gives the width of column i in every row; while it is null, cells keep their wrapped
     * width.
     */
    private float[] maxWidth;
    /**
     * This class only adds to the list, one entry per created holder, so holders waiting in the
     * recycled pool are scrolled too.
     */
    private List<ContentViewHolder> viewHolderCacheList = new ArrayList<>();
    /**
     * Starts at 0, so rows begin scrolled to the left edge.
     */
    private int offestX = 0;
    private OnContentScrollListener onContentScrollListener;
    private LookCallBack lookCallBack;

    public ContentAdapter(Context context, List<ContentBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Kept by reference; call notifyDataSetChanged to apply it.
     */
    public void setMaxWidth(float[] maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public void setLookCallBack(LookCallBack lookCallBack) {
        this.lookCallBack = lookCallBack;
    }

    /**
     * Every holder this adapter created (the live list).
     */
    public List<ContentViewHolder> getViewHolderCacheList() {
        return viewHolderCacheList;
    }

    /**
     * The last horizontal offset of any row.
     */
    public int getOffestX() {
        return offestX;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_record_content, parent, false);
        final ContentViewHolder holder = new ContentViewHolder(view);
        // Registered before any scroll, so each new row is both a source and a target of syncing.
        viewHolderCacheList.add(holder);
        holder.horItemScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored before the other rows move, so a row laid out during this loop also picks
                // up the new offset.
                offestX = scrollX;
                for (ContentViewHolder other : viewHolderCacheList) {
                    if (other != holder) {
                        // The source row is skipped because it is already at scrollX.
                        other.horItemScrollview.scrollTo(scrollX, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    // Called once per scroll event of any row, with the same offset the rows were
                    // moved to.
                    onContentScrollListener.onScroll(scrollX);
                }
            }
        });
        // A scroll view can only scroll once its content is laid out, so the shared offset is applied after each layout.
        holder.horItemScrollview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This covers new rows and rows rebound with different cells, which would
                // otherwise keep their old scroll position.
                v.scrollTo(offestX, 0);
            }
        });
        holder.horItemScrollview.setOnClickMyScrollListener(new CustomHorizontalScrollView.OnClickMyScrollListener() {
            @Override
            public void onClickMyScrollListener(View v) {
                // Read at tap time rather than captured at creation, because a holder is rebound
                // to other positions as the list scrolls; a tap during a pending change gives
                // NO_POSITION and is ignored.
                int position = holder.getAdapterPosition();
                if (lookCallBack != null && position != RecyclerView.NO_POSITION) {
                    ContentBean bean = datas.get(position);
                    lookCallBack.look(bean.getStatus(), bean.getCat(), bean.getScore_id(),
                            bean.getHomework_id(), bean.getPaper_id(), bean.getStudent_id());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        List<String> cells = datas.get(position).getRightDatas();
        // A recycled holder still has the previous row's cells, so they are cleared before the new
        // ones are added.
        holder.cellLayout.removeAllViews();
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_train_record_cell, holder.cellLayout, false);
            cell.setText(cells.get(i));
            // Cells beyond the width array keep their wrapped width: with three widths and five
            // cells, cells 3 and 4 are not sized.
            if (maxWidth != null && i < maxWidth.length) {
                // The float width is truncated, so 120.7 becomes 120 pixels.
                cell.setWidth((int) maxWidth[i]);
            }
            holder.cellLayout.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public CustomHorizontalScrollView horItemScrollview;
        LinearLayout cellLayout;

        ContentViewHolder(View itemView) {
            super(itemView);
            // These casts require the item layout's root to be the scroll view and its first child
            // to be the LinearLayout that holds the cells; any other layout fails here.
            horItemScrollview = (CustomHorizontalScrollView) itemView;
            cellLayout = (LinearLayout) horItemScrollview.getChildAt(0);
        }
    }

    public interface OnContentScrollListener {
        /**
         * Receives the same value just stored in offestX.
         */
        void onScroll(int offestX);
    }

    /**
     * Called with the tapped row's record, in this order: status, cat, score_id, homework_id, paper_id,
     * student_id (TrainRecordActivity's lookTrainRecord builds the H5 url from them).
     */
    public interface LookCallBack {
        void look(int status, int cat, long score_id, int homework_id, int paper_id, int student_id);
    }
}
