/*
 * Fills a list of students' homework results, each row a map read by keys such as number, total,
 * homework_status, score_id and type_11 to type_14. setData replaces the rows and rebuilds
 * selectPositions, one flag per row at the same index as mDataList. getMyView fills a row, and
 * setClickStates decides whether it can be tapped and hands tap handling to onMyClick. In
 * selection mode a tap toggles the row's score id in mScoreIds and reports the ids through
 * onSelect. Otherwise it builds a page address with the score id and the stored authorization
 * token and passes it to onShowStudent.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudentScoreAdapter extends BaseSelectionAdapter {
    private Context mContext;
    /**
     * Status texts compared with homework_status. A returned-for-redo row is shown in red, and it
     * and a done row are the only rows enabled outside selection mode; a not-started row can never
     * be picked.
     */
    private static final String RETURN_BACK = "退回重做";
    private static final String HAS_DONE = "已完成";
    private static final String NOT_STARTED = "未开始";

    private static final int WORD_CAT = 5;//云朗读

    /**
     * Category set by setData; when it equals WORD_CAT the score column shows a ratio built from
     * type_11 to type_14, and taps open the word-score page instead of the plain score page.
     */
    private int cat = 0;

    private List<Map<String, Object>> mDataList;


    /**
     * Picked flags, one per row; setData keeps its size equal to mDataList, and setShowSelection
     * and setSelectAll clear or fill it.
     */
    private List<Boolean> selectPositions;

    public StudentScoreAdapter(Context context) {
        mContext = context;
        selectPositions = new ArrayList<>();
        mDataList = new ArrayList<>();
    }


    @Override
    protected View getMyView(int position, View convertView, ViewGroup parent) {
        StudentScoreAdapter.ViewHolder viewHolder;
        // Recycled rows reuse the holder stored in their tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.adapter_student_score_item, null);
            viewHolder = new StudentScoreAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StudentScoreAdapter.ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mDataList.get(position);
        if (map != null) {
            String number = (String) map.get("number");
            // String.valueOf turns a missing total or time_finished into the text null rather than
            // failing.
            String total = String.valueOf(map.get("total"));
            String timeFinished = String.valueOf(map.get("time_finished"));
            String homeworkStatus = (String) map.get("homework_status");
            String name = (String) map.get("name");
            viewHolder.studentNumber.setText(number);
            viewHolder.selectImage.setImageResource(R.drawable.icon_unagree);
            // E.g. in category 5, a type_11 of 3/4 and a type_12 of 2/5 show 55.56%; other
            // categories show the total as given.
            if (cat == WORD_CAT){
                viewHolder.studentScore.setText(getScore(map));
            }else {
                viewHolder.studentScore.setText(total);
            }
            viewHolder.studentState.setText(homeworkStatus);
            if (RETURN_BACK.equals(homeworkStatus)) {
                viewHolder.studentState.setTextColor(mContext.getResources().getColor(R.color.red));

            } else {
                viewHolder.studentState.setTextColor(mContext.getResources().getColor(R.color.black_text));
            }
            viewHolder.studentTime.setText(timeFinished);
            viewHolder.studentUsername.setText(name);
            // The check icon is reset before the test, so a recycled view never keeps another
            // row's check; a not-started row never shows one, even when setSelectAll has set its
            // flag.
            viewHolder.selectImage.setImageResource(R.drawable.icon_unagree);
            if (!NOT_STARTED.equals(homeworkStatus)) {
                if (selectPositions.get(position)) {
                    viewHolder.selectImage.setImageResource(R.drawable.icon_agree);
                }
            }

        }
        setClickStates(position, map, viewHolder);

        return convertView;
    }

    /**
     * 设置条目内容是否可以点击
     *
     * @param position
     * @param map
     * @param viewHolder
     */
    private void setClickStates(int position, Map<String, Object> map, StudentScoreAdapter.ViewHolder viewHolder) {
        String homeworkStatus = (String) map.get("homework_status");
        // In selection mode every row is enabled, not-started ones included, so tapping those
        // reaches onSelectError instead of being ignored.
        if (mIsShowSelection) {
            viewHolder.selectImage.setVisibility(View.VISIBLE);
            viewHolder.itemRootScoreLayout.setEnabled(true);
        } else {
            viewHolder.selectImage.setVisibility(View.GONE);
            if (RETURN_BACK.equals(homeworkStatus) || HAS_DONE.equals(homeworkStatus)) {
                viewHolder.studentUsername.setTextColor(mContext.getResources().getColor(R.color.colorDeakBlue));
                // setFlags replaces all paint flags, so anti-aliasing is switched back on after
                // the underline is set.
                TextPaint paint = viewHolder.studentUsername.getPaint();
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                paint.setAntiAlias(true);//抗锯齿
                viewHolder.itemRootScoreLayout.setEnabled(true);
            } else {
                viewHolder.studentUsername.setTextColor(mContext.getResources().getColor(R.color.black_text));
                // Clearing the flags removes an underline that a recycled view may still carry
                // from a done row.
                viewHolder.studentUsername.getPaint().setFlags(0);
                viewHolder.itemRootScoreLayout.setEnabled(false);
            }
        }
        // The row index rides in the tag for onMyClick; the tag and the listener are set on each
        // bind because views are recycled.
        viewHolder.itemRootScoreLayout.setTag(position);

        viewHolder.itemRootScoreLayout.setOnClickListener(this);
    }


    @Override
    protected Object getMyItem(int position) {
        return mDataList.get(position);
    }

    @Override
    protected int getMyCount() {
        return mDataList.size();
    }

    @Override
    protected void onMyClick(View view) {
        Object tag = view.getTag();
        if (tag == null) return;
        int index = (int) tag;
        Map<String, Object> map = mDataList.get(index);
        // score_id is read through its text. A missing one (a not-started row has none) gives 0,
        // so such a row still reaches onSelectError below.
        String scoreIdText = String.valueOf(map.get("score_id"));
        int scoreId = StringUtils.isEmpty(scoreIdText) ? 0 : Integer.parseInt(scoreIdText);
        String homeworkStatus = (String) map.get("homework_status");
        // Without a listener the click is ignored.
        if (onClickListener == null) return;
        // In selection mode a started row toggles its pick and a not-started one reports an error;
        // outside selection mode the page address is passed to onShowStudent, which setClickStates
        // allows only for returned or done rows.
        if (mIsShowSelection) {
            if (!NOT_STARTED.equals(homeworkStatus)) {
                doSelectItem(index, scoreId);
            } else {
                onClickListener.onSelectError();
            }
        } else {
            doShowStudent(map,scoreId);
        }
    }

    @Override
    public void setShowSelection(boolean isShowSelection) {
        this.mIsShowSelection = isShowSelection;
        // Entering selection mode clears all picks. Both ways the list is refreshed.
        if (isShowSelection) {
            mScoreIds.clear();
            for (int i = 0; i < selectPositions.size(); i++) {
                selectPositions.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    private void doSelectItem(int position, Integer id) {
        // Removing first keeps the id from being listed twice. E.g. for row 2 with score_id 12,
        // the first tap adds 12 and sets its flag, and the second tap removes 12 and clears the
        // flag.
        mScoreIds.remove(id);
        if (selectPositions.get(position)) {
            selectPositions.set(position, false);
        } else {
            mScoreIds.add(id);
            selectPositions.set(position, true);
        }
        notifyDataSetChanged();
        // After every toggle the listener gets mMaxSelectionNumber and the current ids.
        onClickListener.onSelect(mMaxSelectionNumber, mScoreIds);
    }

    /**
     * 全选
     *
     * @param isSelected
     */
    @Override
    public void setSelectAll(boolean isSelected) {
        // Picking all refills mScoreIds from scratch, so ids from earlier picks are not repeated;
        // unpicking empties both the ids and the flags.
        if (isSelected) {
            mScoreIds.clear();
            // Only started rows with a score_id add ids, while every flag is set true. getMyView
            // hides checks on not-started rows, so what is shown matches the ids.
            for (int i = 0; i < mDataList.size(); i++) {
                Map<String, Object> map = mDataList.get(i);
                String homeworkStatus = (String) map.get("homework_status");
                String scoreIdText = String.valueOf(map.get("score_id"));
                if (!NOT_STARTED.equals(homeworkStatus) && !StringUtils.isEmpty(scoreIdText)) {
                    int id = Integer.parseInt(scoreIdText);
                    mScoreIds.add(id);
                }
            }
            for (int i = 0; i < selectPositions.size(); i++) {
                selectPositions.set(i, true);
            }
        } else {
            mScoreIds.clear();
            for (int i = 0; i < selectPositions.size(); i++) {
                selectPositions.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 显示学生作答情况
     *
     * @param scoreId
     */
    private void doShowStudent(Map<String, Object> map , int scoreId) {
        // Both pages take phone=android, score_id and token; e.g. a normal category with score_id
        // 12 gives the H5 base followed by tch/phone/score?phone=android&score_id=12&token= and
        // the authorization.
        StringBuilder urlBuilder = new StringBuilder();
        if (cat == WORD_CAT){
            // 智能朗读接口不一样
            urlBuilder.append(AppConfig.getH5BaseUrl());
            urlBuilder.append("tch/phone/wordscore");
            urlBuilder.append("?").append("phone=android").append("&");
            urlBuilder.append("score_id=").append(scoreId);
            // Parameters a to d carry the type_11 to type_14 texts, e.g. a=3/4, each passed
            // through getText.
            urlBuilder.append("&").append("a=").append(getText(String.valueOf(map.get("type_11")))).append("&");
            urlBuilder.append("b=").append(getText(String.valueOf(map.get("type_12")))).append("&");
            urlBuilder.append("c=").append(getText(String.valueOf(map.get("type_13")))).append("&");
            urlBuilder.append("d=").append(getText(String.valueOf(map.get("type_14")))).append("&");
            urlBuilder.append("token=").append(SharedPrefenceUtils.getAuthorization(mContext));
        }else {
            urlBuilder.append(AppConfig.getH5BaseUrl());
            urlBuilder.append("tch/phone/score");
            urlBuilder.append("?").append("phone=android").append("&");
            urlBuilder.append("score_id=").append(scoreId);
            urlBuilder.append("&").append("token=").append(SharedPrefenceUtils.getAuthorization(mContext));
        }

        // onClickListener was already checked for null in onMyClick before this runs.
        onClickListener.onShowStudent(urlBuilder.toString());
    }

    /**
     * Replaces any text that StringUtils.isEmpty accepts with an empty string and returns the rest
     * unchanged.
     */
    private String getText(String text){
        if (StringUtils.isEmpty(text)){
            return "";
        }
        return text;
    }

    /**
     * 获取得分情况
     *
     * @param map
     * @return
     */
    private String getScore(Map<String, Object> map) {
        String a = String.valueOf(map.get("type_11"));
        String b = String.valueOf(map.get("type_12"));
        String c = String.valueOf(map.get("type_13"));
        String d = String.valueOf(map.get("type_14"));
        int motion = getLeftScore(a) + getLeftScore(b) + getLeftScore(c) + getLeftScore(d);
        int content = getRightScore(a) + getRightScore(b) + getRightScore(c) + getRightScore(d);
        DecimalFormat df = new DecimalFormat("#0.00");
        String result;
        if (motion == 0) {
            result = "-%";
        } else {
            result = df.format((double) motion / content * 100.0) + "%";
        }
        return result;
    }

    /**
     * 字符串分割，获取左边的值
     *
     * @param text
     * @return
     */
    private int getLeftScore(String text) {
        int score = 0;
        if (StringUtils.isNotEmpty(text)) {
            if (text.contains("/")) {
                String[] parts = text.split("/");
                score = Integer.parseInt(parts[0]);
            }
        }
        return score;
    }

    /**
     * 字符串分割，获取右边的值
     *
     * @param text
     * @return
     */
    private int getRightScore(String text) {
        int score = 0;
        if (StringUtils.isNotEmpty(text)) {
            if (text.contains("/")) {
                String[] parts = text.split("/");
                score = Integer.parseInt(parts[1]);
            }
        }
        return score;
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void setData(List<Map<String, Object>> data, int cat) {
        // Rows and flags are cleared and rebuilt together, so each row starts unpicked at the same
        // index; mScoreIds is not touched here.
        mDataList.clear();
        selectPositions.clear();
        this.cat = cat;
        mDataList.addAll(data);
        for (int i = 0; i < mDataList.size(); i++) {
            selectPositions.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Plain holder kept in the row view's tag; its constructor binds the fields from the inflated
     * row.
     */
    static
    class ViewHolder {
        @BindView(R.id.student_username)
        TextView studentUsername;
        @BindView(R.id.student_number)
        TextView studentNumber;
        @BindView(R.id.student_score)
        TextView studentScore;
        @BindView(R.id.student_state)
        TextView studentState;
        @BindView(R.id.student_time)
        TextView studentTime;
        @BindView(R.id.item_root_score_layout)
        LinearLayout itemRootScoreLayout;
        @BindView(R.id.select_image)
        ImageView selectImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
