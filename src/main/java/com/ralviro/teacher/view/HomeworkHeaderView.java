/*
 * Builds a header of a tab row and two horizontally scrolling selector rows, one of classes from
 * caller data and one of fixed work types, each paired with an arrow image. Tab changes and class
 * taps go to OnSelectListener, and work-type taps go to OnClickModeListener, each as an int id.
 * The rows stay empty until setClassData builds their adapters. Each row's scroll listener tracks
 * its last visible item and hides that row's arrow once the row is scrolled to its end. reSetImage
 * hides the arrows of rows whose content already fits.
 */
package com.ralviro.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.entity.ConditionEntity;
import com.ralviro.teacher.adapter.SelectConditionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeworkHeaderView extends LinearLayout implements TabLayout.BaseOnTabSelectedListener {
    private Context mContext;
    private TabLayout tab_layout;
    private RecyclerView grade_list,work_list;
    private SelectConditionAdapter selectCondition2GradeAdapter,selectCondition2WorkAdapter;
    private ImageView grade_view,work_view;
    /**
     * Last visible adapter positions, refreshed on every scroll. They stay 0 until the first
     * scroll.
     */
    private int lastVisibleItem2Grade,lastVisibleItem2Wrok;
    private LinearLayoutManager linearLayoutManager2Grade;
    private LinearLayoutManager linearLayoutManager2Work;
    private OnSelectListener mOnSelectListener;
    private OnClickModeListener onClickModeListener;
    public HomeworkHeaderView(Context context) {
        this(context,null);
    }

    /**
     * Inflation happens here, so the child views exist as soon as the view is constructed.
     */
    public HomeworkHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context){
        // Attaching to this view makes the layout's views children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header,this,true);
        tab_layout = view.findViewById(R.id.tab_layout);
        grade_view = view.findViewById(R.id.grade_view);
        work_view = view.findViewById(R.id.work_view);
        grade_list = view.findViewById(R.id.grade_list);
        work_list  = view.findViewById(R.id.work_list);
        // The tab listener is registered once, here, so tab callbacks work even before
        // setClassData runs.
        tab_layout.addOnTabSelectedListener(this);
    }

    /**
     * 判断是否已滚动到底部
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        // Gives true when the visible width plus the scrolled distance reaches the content width.
        // For example, extent 300 plus offset 700 against range 1000 gives 1000 >= 1000, which is
        // true.
        if (recyclerView == null) return false;
        // Both rows scroll horizontally, so the horizontal measures are compared.
        if (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset()
                >= recyclerView.computeHorizontalScrollRange())
            return true;
        return false;
    }

    /**
     * Each call rebuilds both rows with fresh adapters, layout managers and scroll listeners. data
     * must be non-null because getListData calls its size. Width and height are forced only when
     * layout params already exist.
     */
    public void setClassData(List<Map<String,Object>> data){
        initGradeList(data);
        initWorkList();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams!=null){
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }
        ViewGroup.LayoutParams tabLayoutParams = tab_layout.getLayoutParams();
        if(tabLayoutParams!=null){
            tabLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
           tab_layout.setLayoutParams(tabLayoutParams);
        }
    }

    private void initWorkList(){
        // The work row always holds the same three entries, with ids 0, 1 and 2.
        List<ConditionEntity> workData = getWorData();
        selectCondition2WorkAdapter = new SelectConditionAdapter(mContext);
        linearLayoutManager2Work = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        work_list.setLayoutManager(linearLayoutManager2Work);
        work_list.setAdapter(selectCondition2WorkAdapter);
        // The id is reported only while a listener is set. The id must parse as an int, e.g. "2"
        // reports 2.
        selectCondition2WorkAdapter.setOnClickSelectConditionListener(value -> {
            if(onClickModeListener!=null){
                onClickModeListener.onClickHomeTab(Integer.parseInt(value));
            }
        });
        selectCondition2WorkAdapter.setData(workData);
        // Drops the listener of an earlier setClassData, so only one is ever added.
        work_list.clearOnScrollListeners();
        work_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The arrow is hidden only when the row is idle, its last visible item is the
                // final item, and the content is scrolled to its end. For example, with 3 items
                // and last visible index 2, 2 + 1 == 3. Any scroll state other than idle, or a
                // non-final last item, shows the arrow again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem2Wrok + 1 ==
                        selectCondition2WorkAdapter.getItemCount()) {
                    boolean isAtEnd = isSlideToBottom(recyclerView);
                    if (isAtEnd) {
                        work_view.setVisibility(GONE);
                    }
                } else {
                    work_view.setVisibility(VISIBLE);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled runs before the idle state change, so the position checked there is
                // current.
                lastVisibleItem2Wrok = linearLayoutManager2Work.findLastVisibleItemPosition();
            }
        });
    }

    private List<ConditionEntity> getWorData(){
        List<ConditionEntity> entityList = new ArrayList<>();
        ConditionEntity conditionEntity = new ConditionEntity();
        conditionEntity.setSelectId("0");
        conditionEntity.setName("全部");
        entityList.add(conditionEntity);
        ConditionEntity homework = new ConditionEntity();
        homework.setSelectId("1");
        homework.setName("作业");
        entityList.add(homework);
        ConditionEntity exam = new ConditionEntity();
        exam.setSelectId("2");
        exam.setName("考试");
        entityList.add(exam);
        return entityList;
    }

    private void initGradeList(List<Map<String,Object>> data){
        List<ConditionEntity> listData = getListData(data);
        selectCondition2GradeAdapter = new SelectConditionAdapter(mContext);
        linearLayoutManager2Grade = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        grade_list.setLayoutManager(linearLayoutManager2Grade);
        grade_list.setAdapter(selectCondition2GradeAdapter);
        // Each class entry reports its class_id parsed as an int, and the leading entry reports 0.
        // class_id must therefore be integer text.
        selectCondition2GradeAdapter.setOnClickSelectConditionListener(value -> {
            if(mOnSelectListener!=null){
                mOnSelectListener.onSelectGrade(Integer.parseInt(value));
            }
        });
        selectCondition2GradeAdapter.setData(listData);
        // Clearing first keeps just one scroll listener on the row across repeated setClassData
        // calls.
        grade_list.clearOnScrollListeners();
        grade_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem2Grade + 1 ==
                        selectCondition2GradeAdapter.getItemCount()) {
                    boolean isAtEnd = isSlideToBottom(recyclerView);
                    if (isAtEnd) {
                        grade_view.setVisibility(GONE);
                    }
                } else {
                    grade_view.setVisibility(VISIBLE);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem2Grade = linearLayoutManager2Grade.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * The list starts with an entry with id 0, followed by one entry per map in order. Each name
     * joins grade_name and class_name with no separator, and each id is class_id as text. Both
     * names must be Strings, or the cast fails. A missing name appears as the text null.
     */
    private List<ConditionEntity> getListData(List<Map<String,Object>> data){
        List<ConditionEntity> entityList = new ArrayList<>();
        ConditionEntity conditionEntity = new ConditionEntity();
        conditionEntity.setName("全部");
        conditionEntity.setSelectId("0");
        entityList.add(conditionEntity);
        for(int i=0;i<data.size();i++){
            Map<String, Object> map = data.get(i);
            String grade_name = (String) map.get("grade_name");
            String class_name = (String) map.get("class_name");
            String class_id   = String.valueOf(map.get("class_id"));
            String name =grade_name+class_name;
            ConditionEntity classEntity = new ConditionEntity();
            classEntity.setName(name);
            classEntity.setSelectId(class_id);
            entityList.add(classEntity);
        }
        return entityList;
    }

    /**
     * The tab position is read from the layout, not the tab argument, and mapped to an id before
     * it is reported.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //获取点击的位置
        int position = tab_layout.getSelectedTabPosition();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelectTab(getTabId(position));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Replaces any earlier listener; null stops tab and class callbacks.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    /**
     * onSelectTab gets the id from getTabId; onSelectGrade gets the tapped entry's parsed id, not
     * its position.
     */
    public interface OnSelectListener {

        /**
         * 选择切换监听
         */
        void onSelectTab(int tabId);

        /**
         * 选择班级监听
         * @param pos
         */
        void onSelectGrade(int pos);
    }

    /**
     * Replaces any earlier listener; null stops work-type callbacks.
     */
    public void setOnClickModeListener(OnClickModeListener onClickModeListener) {
        this.onClickModeListener = onClickModeListener;
    }

    /**
     * Hides an arrow when its row's content width is at most the row's width, for example a range
     * of 600 in a row 720 wide. It never shows an arrow.
     */
    public void reSetImage(){
        if(grade_list!=null){
            if (grade_list.computeHorizontalScrollRange() <= grade_list.getWidth()) {
                grade_view.setVisibility(GONE);
            }
        }
        if(work_list!=null){
            if (work_list.computeHorizontalScrollRange() <= work_list.getWidth()) {
                work_view.setVisibility(GONE);
            }
        }

    }

    /**
     * optionId is 0, 1 or 2, the ids of the fixed work-type entries.
     */
    public interface OnClickModeListener {
        /**
         * 切换类别
         */
        void onClickHomeTab(int optionId);
    }

    //将标签位置转换为标签id
    private int getTabId(int pos){
        // Positions map to ids as 0 to 1, 1 to 3 and 2 to 2; any other position yields 0.
        int selectId = 0;
        switch (pos){
            case 0:
                selectId=pos+1;
                break;
            case 1:
                selectId=pos+2;
                break;
            case 2:
                selectId=pos;
                break;
        }
        return selectId;
    }
}
