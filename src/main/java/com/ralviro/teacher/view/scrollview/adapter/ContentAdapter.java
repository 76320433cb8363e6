/*
 * Shows one RecyclerView row per data map, each with a selection icon, a user name and a
 * horizontally scrolling inner list, and keeps the horizontal scroll of every row in step. setData
 * fills mDataList and rightRecyclerEntities and adds one false flag per row; onBindViewHolder then
 * reads both lists by position and wires the scroll and click handlers. Taps go through
 * checkItemClickMode, which either toggles a selection (updating mScoreIds and the flags) or
 * builds a score page link for the listener, depending on mIsShowSelection and mCat. offestX is
 * shared by all rows: it holds the last scroll position and is reapplied to newly laid out rows.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.havscrollview.CustomHorizontalScrollView;
import com.example.havscrollview.MyCustomLinearLayoutManager;
import com.example.havscrollview.MyRecyclerView;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.view.scrollview.entity.RightRecyclerEntity;
import com.ralviro.teacher.view.scrollview.listener.ExtensionInterface;
import com.ralviro.teacher.view.scrollview.listener.OnScrollItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 显示内容
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemViewHolder> implements ExtensionInterface {

    /**
     * Holds one entry per row and is read at the same position as mDataList, so it needs at least
     * as many entries as mDataList. Only the four-argument setData assigns it.
     */
    List<RightRecyclerEntity> rightRecyclerEntities ;

    private Context mContext;
    /**
     * Score ids of the selected rows, filled by doSelectItem and setSelectAll and handed out as
     * the live list to the listener and to getSelectStudentScoreIds.
     */
    private List<Integer> mScoreIds = new ArrayList<>();
    /**
     * One flag per row, sized by setData so that a row position indexes it directly.
     */
    private List<Boolean> selectPositions = new ArrayList<>();// 记录选择情况
    /**
     * Grows as holders are bound and is emptied only by setData; the scroll listener walks it to
     * move the other rows.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();//存储所有的itemViewHolder对象
    private OnScrollItemClickListener mOnScrollItemClickListener;
    private boolean mIsShowSelection; //是否显示选中状态
    private int mMaxSelectionNumber; //最大选择数量

    /**
     * Last horizontal scroll x of any row; rows laid out later scroll to it so that they line up
     * with the others.
     */
    private int offestX = 0;

    /**
     * Category from setData. Categories 8, 9 and 11 take their status from status_name and the
     * others from homework_status; the category also picks the link shape in doShowStudent.
     */
    private int mCat;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    private OnContentScrollListener onContentScrollListener;

    /**
     * Category 5 links to the word score page and passes the type_11 to type_14 values.
     */
    private static final int WORD_CAT = 5;//是否单词

    // 未开始
    private static final String NOT_STARTED = "未开始";
    // 已完成
    private static final String HAS_DONE = "已完成";
    // 退回重做
    private static final String RETURN_BACK = "退回重做";

    /**
     * setData copies the row maps into this list, so later changes to the caller's list don't
     * alter the rows until setData runs again.
     */
    private List<Map<String, Object>> mDataList = new ArrayList<>();


    /**
     * Receives the scroll x of whichever row is being scrolled.
     */
    public interface OnContentScrollListener {
        void onScroll(int offestX);
    }


    public ContentAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_item_content, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Both lists are read at the same position, so they must be parallel; a null map skips all
        // binding for the row.
        Map<String, Object> map = mDataList.get(position);
        RightRecyclerEntity rightRecyclerEntity = rightRecyclerEntities.get(position);

        String status = NOT_STARTED;
        String item = "";

        if (map != null) {
            // 类型 8、9、11 的状态字段为 status_name
            if (mCat == 8
                    || mCat == 9
                    || mCat == 11) {
                // String.valueOf turns a missing key into the text "null", so such a row counts as
                // started.
                status = String.valueOf(map.get("status_name"));
            } else {
                status = String.valueOf(map.get("homework_status"));
            }
            item = String.valueOf(map.get("name"));

            // 退回重做显示
            initReturnBackImg(holder, position, status);

            holder.tvLeftUsername.setText(rightRecyclerEntity.getUsername());

            // 初始化右边scrollview 子项目recyclerview
            initRightScrollAdapter(holder,rightRecyclerEntity);

            initItemClick(holder, map, position);


            // Registers the holder for scroll syncing and restores offestX once, after its first
            // layout.
            initScrollView(holder);
        }
    }


    /**
     * 初始化右边scrollview 子项目recyclerview
     */
    private void initRightScrollAdapter(@NonNull ItemViewHolder holder, RightRecyclerEntity rightRecyclerEntity) {
        // A fresh layout manager and RightScrollAdapter are created on every bind, so the inner
        // list always shows this row's right items with the current mCat.
        MyCustomLinearLayoutManager mLayoutManager = new MyCustomLinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvItemRight.setLayoutManager(mLayoutManager);
        holder.rvItemRight.setHasFixedSize(true);// 固定大小
        RightScrollAdapter adapter = new RightScrollAdapter(mContext, mCat);
        adapter.setDatas(rightRecyclerEntity.getRightItemEntities());
        holder.rvItemRight.setAdapter(adapter);
    }

    /**
     * 退回重做图标显示
     *
     * @param holder
     */
    private void initReturnBackImg(@NonNull ItemViewHolder holder, int position, String status) {
        // The icon shows only in selection mode. It starts as the unselected image and switches to
        // the selected one only for a started row whose flag is set.
        int backVisibility = mIsShowSelection ? View.VISIBLE : View.GONE;
        holder.imgReturnBack.setVisibility(backVisibility);
        holder.imgReturnBack.setImageResource(R.drawable.icon_unagree);

        // 未开始的状态没选择图片  退回重做并且选中的显示 非选中的显示未选中图片
        if (NOT_STARTED.equals(status)) {

        } else {
            // Relies on selectPositions having an entry for position, which setData guarantees.
            if (selectPositions.get(position)) {
                holder.imgReturnBack.setImageResource(R.drawable.icon_agree);
            }
        }
    }

    /**
     * 初始化scrollview 滚动监听事件
     *
     * @param itemViewHolder
     */
    private void initScrollView(ItemViewHolder itemViewHolder) {

        // 用于存储viewholder
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }

        itemViewHolder.horItemScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: dragging row A to x=120 calls scrollTo(120, 0) on every other cached
                // holder, then reports 120 to the listener and stores it in offestX.
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder holder = mViewHolderList.get(i);
                    // 同步其他行的滚动位置
                    if (holder != itemViewHolder) {
                        // The row being scrolled is skipped because it is already at scrollX.
                        holder.horItemScrollview.scrollTo(scrollX, 0);
                    }
                }

                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(scrollX);
                }

                // 滚动时保存offestX
                offestX = scrollX;
            }
        });


        // A listener is added on every bind and removes itself after the next layout. The
        // per-holder isLayoutFinish flag makes only the first layout apply offestX.
        itemViewHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 只初始化一次
                if (!itemViewHolder.isLayoutFinish()) {
                    // 初始化时滚动到保存的offestX
                    itemViewHolder.horItemScrollview.scrollTo(offestX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
                itemViewHolder.horItemScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void initItemClick(@NonNull ItemViewHolder holder, Map<String, Object> map, int position) {
        // The tag holds the position at bind time and is read back on click, while map is the row
        // captured here.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Object tag = v.getTag();
                if (tag != null) {
                    checkItemClickMode(map, (int) tag);
                }
            }
        });

        // The scroll view reports taps through its own listener, so it gets the same tag and the
        // same handler as the row.
        holder.horItemScrollview.setTag(position);
        holder.horItemScrollview.setOnClickMyScrollListener(new CustomHorizontalScrollView.OnClickMyScrollListener() {
            @Override
            public void onClickMyScrollListener(View v) {

                Object tag = v.getTag();
                if (tag != null) {
                    checkItemClickMode(map, (int) tag);
                }
            }
        });

    }

    // item点击
    private void checkItemClickMode(Map<String, Object> map, int position) {
        // Each id is read with String.valueOf, so a missing key becomes "null", which the check
        // below treats as absent.
        String scorceId = String.valueOf(map.get("score_id"));
        String paperId = String.valueOf(map.get("paper_id"));
        String studentId = String.valueOf(map.get("student_id"));
        String homeworkId = String.valueOf(map.get("homework_id"));

        int finalId = 0;
        boolean scoreIdAbsent = TextUtils.isEmpty(scorceId) || scorceId == null || "null".equals(scorceId);
        // Rows without a usable score_id ignore taps entirely, in both modes.
        if (scoreIdAbsent) {
            return;
        }

        // parseInt throws NumberFormatException for any other non-numeric score_id.
        finalId = Integer.parseInt(scorceId);
        String status = "";
        if (mCat == 8
                || mCat == 9
                || mCat == 11) {
            status = (String) map.get("status_name");
        } else {
            status = (String) map.get("homework_status");
        }

        // Without a listener a tap does nothing. In selection mode a not-started row reports
        // onSelectError; outside it, a not-started row is ignored and a started one opens its
        // score page.
        if (mOnScrollItemClickListener != null) {
            // 选中模式
            if (mIsShowSelection) {
                if (!NOT_STARTED.equals(status)) {
                    doSelectItem(position, finalId);
                } else {
                    // 提示未开始
                    mOnScrollItemClickListener.onSelectError();
                }
            } else {
                if (!NOT_STARTED.equals(status)) {
                    doShowStudent(map,finalId,paperId, studentId, homeworkId);
                }
            }
        }
    }

    // 选中事件
    private void doSelectItem(int position, Integer finalId) {
        // finalId is an Integer, so this is remove(Object), which drops the id value and not the
        // element at that index. Example: with ids [7, 9], tapping the selected row with id 7
        // leaves [9] and clears its flag; tapping it again adds 7 back at the end.
        mScoreIds.remove(finalId);
        if (selectPositions.get(position)) {
            selectPositions.set(position, false);
        } else {
            mScoreIds.add(finalId);
            selectPositions.set(position, true);
        }

        // A full refresh redraws every row's icon; the listener then gets the max count and the
        // live id list.
        notifyDataSetChanged();
        mOnScrollItemClickListener.onSelect(mMaxSelectionNumber, mScoreIds);
    }

    /**
     * 进入h5页面
     *
     * @param map
     * @param scoreId
     */
    private void doShowStudent(Map<String, Object> map, int scoreId,String paperId, String studentId, String homeworkId) {
        // Each branch starts from the H5 base url and ends with the stored authorization token.
        // For example, mCat 8 with paper 3, homework 4 and student 5 gives base +
        // tch/phone/symbolscore?phone=android&symbol_id=3&homework_id=4&student_id=5&token=…
        // Categories 9 and 11 send paper_id as follow_id, while category 5 and the default send
        // score_id.
        StringBuilder link = new StringBuilder();
        if (mCat == WORD_CAT) {
            link.append(AppConfig.getH5BaseUrl())
                    .append("tch/phone/wordscore")
                    .append("?phone=android")
                    .append("&score_id=")
                    .append(scoreId)
                    .append("&a=")
                    .append(getText(String.valueOf(map.get("type_11"))))
                    .append("&b=")
                    .append(getText(String.valueOf(map.get("type_12"))))
                    .append("&c=")
                    .append(getText(String.valueOf(map.get("type_13"))))
                    .append("&d=")
                    .append(getText(String.valueOf(map.get("type_14"))))
                    .append("&token=")
                    .append(SharedPrefenceUtils.getAuthorization(mContext));
        } else if (mCat == 8) {
            link.append(AppConfig.getH5BaseUrl())
                    .append("tch/phone/symbolscore")
                    .append("?phone=android")
                    .append("&symbol_id=")
                    .append(paperId)
                    .append("&homework_id=")
                    .append(homeworkId)
                    .append("&student_id=")
                    .append(studentId)
                    .append("&token=")
                    .append(SharedPrefenceUtils.getAuthorization(mContext));

        } else if (mCat == 9) {
            link.append(AppConfig.getH5BaseUrl())
                    .append("tch/phone/followupscore")
                    .append("?phone=android")
                    .append("&follow_id=")
                    .append(paperId)
                    .append("&homework_id=")
                    .append(homeworkId)
                    .append("&student_id=")
                    .append(studentId)
                    .append("&token=")
                    .append(SharedPrefenceUtils.getAuthorization(mContext));

        } else if (mCat == 11) {
            link.append(AppConfig.getH5BaseUrl())
                    .append("tch/phone/dubbingscore")
                    .append("?phone=android")
                    .append("&follow_id=")
                    .append(paperId)
                    .append("&homework_id=")
                    .append(homeworkId)
                    .append("&student_id=")
                    .append(studentId)
                    .append("&token=")
                    .append(SharedPrefenceUtils.getAuthorization(mContext));

        } else {
            link.append(AppConfig.getH5BaseUrl())
                    .append("tch/phone/score")
                    .append("?phone=android")
                    .append("&score_id=")
                    .append(scoreId)
                    .append("&token=")
                    .append(SharedPrefenceUtils.getAuthorization(mContext));
        }

        mOnScrollItemClickListener.onItemClick(link.toString());
    }

    private String getText(String value) {
        // Returns "" for any value StringUtils.isEmpty accepts, and the value unchanged otherwise.
        return StringUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    // -------------------- extension interface ------------------------

    public List<ItemViewHolder> getViewHolderCacheList() {
        // Returns the live cache list, so callers also see holders added by later binds.
        return mViewHolderList;
    }

    public int getOffestX() {
        // Last scroll x saved by the row scroll listener, 0 before any scroll.
        return offestX;
    }

    @Override
    public void setOnScrollItemClickListener(OnScrollItemClickListener onScrollItemClickListener) {
        mOnScrollItemClickListener = onScrollItemClickListener;
    }

    @Override
    public void setShowSelection(boolean isShowSelection) {
        // Entering selection mode clears the ids and every flag, so each session starts empty.
        // Leaving it keeps them, but the icons are hidden on the next bind.
        mIsShowSelection = isShowSelection;

        if (isShowSelection) {
            mScoreIds.clear();
            for (int i = 0; i < selectPositions.size(); i++) {
                selectPositions.set(i, false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        // Only rows whose status isn't NOT_STARTED and that have a score_id contribute one. Every
        // position flag is still set to true.
        if (isSelectAll) {
            mScoreIds.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                Map<String, Object> map = mDataList.get(i);

                String status = NOT_STARTED;

                if (mCat == 8
                        || mCat == 9
                        || mCat == 11) {
                    status = (String) map.get("status_name");
                } else {
                    status = (String) map.get("homework_status");
                }

                // A row without a score_id is skipped, as checkItemClickMode ignores its click.
                String scoreIdText = String.valueOf(map.get("score_id"));
                if (!NOT_STARTED.equals(status) && !StringUtils.isEmpty(scoreIdText)) {
                    Integer scoreId = Integer.parseInt(scoreIdText);
                    mScoreIds.add(scoreId);
                }
            }

            for (int j = 0; j < selectPositions.size(); j++) {
                selectPositions.set(j, true);
            }
        } else {
            // Deselecting clears both the ids and every flag before the refresh below.
            mScoreIds.clear();
            for (int k = 0; k < selectPositions.size(); k++) {
                selectPositions.set(k, false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public List<Integer> getSelectStudentScoreIds() {
        return mScoreIds;
    }

    @Override
    public void setMaxSelectionNumber(int maxNumber) {
        // Stored only to be passed to onSelect; this adapter doesn't cap the number of selections
        // itself.
        mMaxSelectionNumber = maxNumber;
    }

    @Override
    public void setData(List<Map<String, Object>> dataList, List<String> headList, int cat) {
        // Resets all per-row state: the flags are rebuilt as one false per row so position lookups
        // stay in range, and the holder cache is cleared. rightRecyclerEntities keeps its previous
        // value here.
        mCat = cat;
        mDataList.clear();
        selectPositions.clear();
        mViewHolderList.clear();
        mDataList.addAll(dataList);

        for (int i = 0; i < mDataList.size(); i++) {
            selectPositions.add(false);
        }

        notifyDataSetChanged();
    }

    public void setData(List<Map<String, Object>> dataList, List<String> headList, int cat,List<RightRecyclerEntity> rightRecyclerEntities) {
        mCat = cat;
        mDataList.clear();
        // Stores the caller's list by reference; it must line up with dataList by position.
        this.rightRecyclerEntities = rightRecyclerEntities ;
        selectPositions.clear();
        mViewHolderList.clear();
        mDataList.addAll(dataList);

        for (int i = 0; i < mDataList.size(); i++) {
            selectPositions.add(false);
        }

        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_return_back)
        ImageView imgReturnBack;// 选中
        @BindView(R.id.tv_left_username)
        TextView tvLeftUsername;// 姓名
        @BindView(R.id.rv_item_right)
        MyRecyclerView rvItemRight;
        @BindView(R.id.hor_item_scrollview)
        public CustomHorizontalScrollView horItemScrollview;// 题目

        /**
         * Records whether the saved offset was applied to this holder. Nothing here resets it, so
         * a recycled holder keeps it.
         */
        private boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView and fails if any of the views is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
