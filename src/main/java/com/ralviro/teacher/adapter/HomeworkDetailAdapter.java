/*
 * Fills a RecyclerView of homework rows and routes their buttons. onMyCreateViewHolder inflates
 * the same row layout for every position, and the ViewHolder's fields are bound from it when the
 * holder is built. onBindMyViewHolder reads the HEData at the position from mRecycleViewData and
 * fills either the package card or the single-homework card. A package sub-card's detail button
 * starts SingleHomeworkActivity itself. The single-homework card's see, delete and change buttons
 * call the OnItemClickListener, and those clicks do nothing until a listener is set through
 * setmOnItemClickListener.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.SingleHomeworkActivity;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.bean.homework_and_exam.Homework;
import com.ralviro.teacher.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds HEData rows. A row is either a package, which shows hasPackageLayout with one sub-card per
 * Homework, or a single homework, which shows noPackageLayout filled from the first Homework. Each
 * bind shows one of the two layouts and hides the other (a row without homework shows neither), so
 * a recycled holder never shows both.
 */
public class HomeworkDetailAdapter extends BaseEmptyViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the single-homework card's see, delete and change clicks. It is null until
     * setmOnItemClickListener runs, and while null those clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public HomeworkDetailAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_adapter_homework_detail_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        HEData heData = mRecycleViewData.get(position);
        // Both layouts start hidden and each branch below shows its own, so a row with no data or
        // no homework shows nothing of the holder's previous row, nor its buttons.
        ((ViewHolder) holder).hasPackageLayout.setVisibility(View.GONE);
        ((ViewHolder) holder).noPackageLayout.setVisibility(View.GONE);
        // A null row or a null homework list skips everything below, leaving both cards hidden by
        // the lines above.
        if (heData != null && heData.getHomework() != null) {

            // A null or empty homework list returns with both layouts hidden. The get(0) in the
            // non-package branch depends on this check.
            if (heData.getHomework().size() == 0) return;

            // is_package chooses the card. The package branch uses every Homework in the list,
            // while the other branch uses only the first one.
            if (heData.isIs_package()) {
                ViewHolder viewHolder = (ViewHolder) holder;
                //套餐
                viewHolder.hasPackageLayout.setVisibility(View.VISIBLE);
                viewHolder.noPackageLayout.setVisibility(View.GONE);

                viewHolder.packageNameTextView.setText(heData.getName());
                viewHolder.packageClassNameTextView.setText(heData.getClasses_name());
                // Completion times of 0 or 1 give the first label and 2 or more give the second.
                // This is the same split as getModeText: for example, 1 gives the first label and
                // 3 gives the second.
                if (heData.getCompletion_times() <= 1) {
                    viewHolder.packageHomeWorkTypeTextView.setText("只能完成一次");
                } else {
                    viewHolder.packageHomeWorkTypeTextView.setText("可以重复练习");
                }
                viewHolder.packegeStartTimeTextView.setText(heData.getStart_time());
                viewHolder.packageEndTimeTextView.setText(heData.getEnd_time());

                // Clears the sub-cards left over from the row this holder showed before. Without
                // it a recycled holder would append to the old ones, so a 3-homework package
                // reused for a 2-homework package would show 5 sub-cards.
                viewHolder.packageNumLayout.removeAllViews();

                List<Homework> homeworkList = heData.getHomework();

                if (homeworkList != null && homeworkList.size() > 0) {
                    for (int i = 0; i < homeworkList.size(); i++) {
                        // With a null parent, the sub-card's root layout params from its layout
                        // file are not applied. addView then gives it packageNumLayout's default
                        // params.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.zuo_ye_bao_xiao_ge_zi, null);

                        TextView typeTitleTextView = itemView.findViewById(R.id.typeTitleTextView);
                        TextView titleTextView = itemView.findViewById(R.id.titleTextView);
                        TextView hasSubmitTextView = itemView.findViewById(R.id.hasSubmitTextView);
                        TextView noSubmitTextView = itemView.findViewById(R.id.noSubmitTextView);
                        TextView averageTextView = itemView.findViewById(R.id.averageTextView);

                        LinearLayout lookDetailLayout = itemView.findViewById(R.id.lookDetailLayout);

                        // finalI copies the loop index so the listener can capture it. The click
                        // reads homeworkList at that index, using the list captured when this row
                        // was bound.
                        int finalI = i;
                        lookDetailLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Builds a new non-package HEData that holds only this homework,
                                // so SingleHomeworkActivity receives the same shape as a
                                // single-homework row. It is sent in a Bundle stored under
                                // "bundleData", with the keys "data", "skipTitle" and "mode".
                                HEData data = new HEData();
                                data.setIs_package(false);
                                List<Homework> list = new ArrayList<>();
                                list.add(homeworkList.get(finalI));
                                data.setHomework(list);
                                Intent intent = new Intent(context, SingleHomeworkActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", data);
                                bundle.putString("skipTitle", "noPackage");
                                bundle.putInt("mode", 0);
                                intent.putExtra("bundleData", bundle);
                                context.startActivity(intent);
                            }
                        });

                        Homework homework = homeworkList.get(i);

                        typeTitleTextView.setText(homework.getPaper_cat());
                        titleTextView.setText(homework.getPaper_name());
                        // Appending "" turns the int counts into strings. Passing the int directly
                        // would select setText(int), which treats the value as a resource id.
                        hasSubmitTextView.setText(homework.getHad_commit() + "");
                        noSubmitTextView.setText(homework.getNo_commit() + "");
                        averageTextView.setText(homework.getAvg());

                        // Sub-cards are added in list order, so they appear top to bottom in the
                        // same order as the homework list.
                        viewHolder.packageNumLayout.addView(itemView);

                    }
                }


            } else {
                //非套餐...
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.hasPackageLayout.setVisibility(View.GONE);
                viewHolder.noPackageLayout.setVisibility(View.VISIBLE);

                // The size check above guarantees that an element exists here. Any homework after
                // the first is not shown on this card.
                Homework homework = heData.getHomework().get(0);
                if (homework != null) {
                    int type = homework.getType();
                    String paper_name = homework.getPaper_name();
                    String group_name = homework.getGroup_name();
                    String classes = homework.getClasses();
                    String paper_cat = homework.getPaper_cat();
                    String start_time = homework.getStart_time();
                    String detailed_start_time = homework.getDetailed_start_time();
                    String end_time = homework.getEnd_time();
                    String detailed_end_time = homework.getDetailed_end_time();
                    String avg = homework.getAvg();
                    int had_commit = homework.getHad_commit();
                    int no_commit = homework.getNo_commit();
                    String unit = homework.getUnit();
                    String requirement = homework.getRequirement();
                    boolean ignore_date = homework.isIgnore_date();
                    int homework_id = homework.getHomework_id();
                    String is_hide = homework.getIs_hide();
                    int completion_times = homework.getCompletion_times();

                    String category = homework.getCategory();

                    if (holder instanceof ViewHolder) {
                        viewHolder.tittleItem.setText(paper_name);
                        viewHolder.typeName.setText(paper_cat);
                        viewHolder.className.setText(classes);
                        // The date and the time are joined with one space. A null part is printed
                        // by String.format as the text "null".
                        viewHolder.startTime.setText(String.format("%s %s", start_time, detailed_start_time));
                        viewHolder.endTime.setText(String.format("%s %s", end_time, detailed_end_time));
                        viewHolder.countCommit.setText(had_commit + "");
                        viewHolder.countUncommit.setText(no_commit + "");
                        viewHolder.countScore.setText(avg);
                        // stateDetail gets its text from getText(type); its colour is set further
                        // down from the same type.
                        viewHolder.stateDetail.setText(getText(type));
                        viewHolder.modeName.setText(getModeText(completion_times));
                        viewHolder.homeworkRequire.setText(requirement);
                        // A true ignore_date shows the first label and a false one shows the
                        // second.
                        viewHolder.homeWorkAllowPatch.setText(ignore_date ? "是" : "否");
                        viewHolder.home_work_number.setText(homework_id + "");
                        // is_hide must equal exactly "true" to show the group, so "True", "1" or
                        // null all hide it.
                        if ("true".equals(is_hide)) {
                            viewHolder.group.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.group.setVisibility(View.GONE);
                        }
                        //是否是分组作业
                        if (!TextUtils.isEmpty(group_name)) {
                            viewHolder.groupingGroup.setVisibility(View.VISIBLE);
                            viewHolder.classGroupName.setText(group_name);
                        } else {
                            viewHolder.groupingGroup.setVisibility(View.GONE);
                        }

                        // showModule and showUnit set both visibility and text on every bind, so a
                        // recycled holder never keeps the previous row's module or unit.
                        showModule(viewHolder, category);

                        showUnit(viewHolder, unit);

                        // A type of 2 gets red_text, and any other value, including 0 or an
                        // unknown type, gets colorDeakBlue.
                        if (type == 2) {
                            viewHolder.stateDetail.setTextColor(context.getResources().getColor(R.color.red_text));
                        } else {
                            viewHolder.stateDetail.setTextColor(context.getResources().getColor(R.color.colorDeakBlue));
                        }
                        viewHolder.seeDetail.setTag(position);
                        // The three lambdas capture this bind's homework and locals and are
                        // replaced on every bind, so a recycled holder reports its current row.
                        // mOnItemClickListener is read at click time, so a listener set after
                        // binding still takes effect.
                        viewHolder.seeDetail.setOnClickListener(view -> {
                            if (null != mOnItemClickListener) {
                                int homeworkId = homework.getHomework_id();
                                // cat is parsed from the homework's String value when the button
                                // is clicked. A non-numeric value throws NumberFormatException at
                                // that moment.
                                int cat = Integer.parseInt(homework.getCat());
                                // The copy text uses the same date-and-time string as endTime, for
                                // example the paper name followed by end_time and
                                // detailed_end_time joined by a space.
                                mOnItemClickListener.onClickSeeDetail(getCopyText(paper_name, String.format("%s %s", end_time, detailed_end_time)), homeworkId, cat, classes);
                            }
                        });
                        viewHolder.deleteDetail.setTag(position);
                        viewHolder.deleteDetail.setOnClickListener(view -> {
                            if (null != mOnItemClickListener) {
                                mOnItemClickListener.onDelete(homework.getPaper_name(), homework.getHomework_id());
                            }
                        });

                        viewHolder.changeDetail.setTag(position);
                        viewHolder.changeDetail.setOnClickListener(view -> {
                            if (null != mOnItemClickListener) {
                                int homeWorkId = homework.getHomework_id();
                                String startDate = homework.getStart_time();
                                String startTime = homework.getDetailed_start_time();
                                String endTime = homework.getDetailed_end_time();
                                String endDate = homework.getEnd_time();
                                // Dates and times are passed separately, along with the holder.
                                // startTime and endTime are the holder's only public fields, so
                                // code outside the package can write them through this holder.
                                mOnItemClickListener.onClickChange(homeWorkId, startDate, endDate, startTime, endTime, (ViewHolder) holder);
                            }
                        });

                    }
                }
            }
        }
    }


    /**
     * 获取点击查看的文字
     */
    private String getCopyText(String title, String date) {
        // Joins three labelled lines with \r\n. For title A and date D the result is the first
        // label and A, then the second label and D, then the third label. trim only drops the
        // space after the last colon, so the text ends with that colon.
        return ("作业名称: " + title + "\r\n截止时间: " + date + "\r\n未完成的人数: ").trim();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base adapter's view type unchanged.
        return super.getItemViewType(position);

    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The fields are package-private except startTime and endTime. The ButterKnife.bind call in
     * the constructor fills all of them, so they are non-null from construction on.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tittle_item)
        TextView tittleItem;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.class_name)
        TextView className;
        @BindView(R.id.start_time)
        public TextView startTime;
        @BindView(R.id.end_time)
        public TextView endTime;
        @BindView(R.id.count_commit)
        TextView countCommit;
        @BindView(R.id.count_uncommit)
        TextView countUncommit;
        @BindView(R.id.count_score)
        TextView countScore;
        @BindView(R.id.see_detail)
        TextView seeDetail;
        @BindView(R.id.delete_detail)
        TextView deleteDetail;
        @BindView(R.id.change_detail)
        TextView changeDetail;
        @BindView(R.id.state_detail)
        TextView stateDetail;
        @BindView(R.id.line_module)
        View lineModule;
        @BindView(R.id.module_name_left)
        TextView moduleNameLeft;
        @BindView(R.id.module_name)
        TextView moduleName;
        @BindView(R.id.line_unit)
        View lineUnit;
        @BindView(R.id.unit_name_left)
        TextView unitNameLeft;
        @BindView(R.id.unit_name)
        TextView unitName;
        @BindView(R.id.mode_name)
        TextView modeName;
        @BindView(R.id.homework_require)
        TextView homeworkRequire;
        @BindView(R.id.homework_allow_patch)
        TextView homeWorkAllowPatch;
        @BindView(R.id.home_work_number)
        TextView home_work_number;
        @BindView(R.id.homeWorkSetLayout)
        View homeWorkSetLayout;
        @BindView(R.id.group)
        Group group;
        @BindView(R.id.class_grouping_name)
        TextView classGroupName;
        @BindView(R.id.grouppingGroup)
        Group groupingGroup;

        @BindView(R.id.noPackageLayout)
        ConstraintLayout noPackageLayout;
        @BindView(R.id.hasPackageLayout)
        LinearLayout hasPackageLayout;
        @BindView(R.id.packageNameTextView)
        TextView packageNameTextView;
        @BindView(R.id.classNameTextView)
        TextView packageClassNameTextView;
        @BindView(R.id.homeWorkTypeTextView)
        TextView packageHomeWorkTypeTextView;
        @BindView(R.id.packegeStartTimeTextView)
        TextView packegeStartTimeTextView;
        @BindView(R.id.packageEndTimeTextView)
        TextView packageEndTimeTextView;
        @BindView(R.id.packageNumLayout)
        LinearLayout packageNumLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 是否显示模块
     */
    private void showModule(HomeworkDetailAdapter.ViewHolder holder, String moduleName) {
        // When StringUtils.isEmpty reports the module name empty, the name, its divider line and
        // its left label are hidden together. Otherwise all three are shown and the name text is
        // set.
        if (StringUtils.isEmpty(moduleName)) {
            holder.moduleName.setVisibility(View.GONE);
            holder.lineModule.setVisibility(View.GONE);
            holder.moduleNameLeft.setVisibility(View.GONE);
        } else {
            holder.moduleName.setVisibility(View.VISIBLE);
            holder.lineModule.setVisibility(View.VISIBLE);
            holder.moduleNameLeft.setVisibility(View.VISIBLE);
            holder.moduleName.setText(moduleName);
        }
    }

    /**
     * 是否显示单元
     */
    private void showUnit(HomeworkDetailAdapter.ViewHolder holder, String unitName) {
        // Same rule as showModule for the unit: the unit name, lineUnit and unitNameLeft are
        // always shown or hidden together.
        if (StringUtils.isEmpty(unitName)) {
            holder.unitName.setVisibility(View.GONE);
            holder.lineUnit.setVisibility(View.GONE);
            holder.unitNameLeft.setVisibility(View.GONE);
        } else {
            holder.unitName.setVisibility(View.VISIBLE);
            holder.lineUnit.setVisibility(View.VISIBLE);
            holder.unitNameLeft.setVisibility(View.VISIBLE);
            holder.unitName.setText(unitName);
        }
    }

    //获得模式
    private String getModeText(int completion_times) {
        String string;
        // Only values above 1 give the second label. For example 0, 1 or a negative value all give
        // the first label.
        if (completion_times > 1) {
            string = "可以重复练习";
        } else {
            string = "只能完成一次";
        }
        return string;
    }

    /**
     * 文本描述
     * 1:正在进行 2:已截止 3:未进行
     */
    private String getText(int type) {
        // Types 1 to 3 map to the three labels listed above. Any other value returns an empty
        // string, which leaves stateDetail blank.
        switch (type) {
            case 1:
                return "正在进行";

            case 2:
                return "已截止";

            case 3:
                return "未进行";

            default:
                return "";
        }

    }

    /**
     * Implemented by the caller. Each method is called only from the single-homework card's
     * buttons, never from package sub-cards.
     */
    public interface OnItemClickListener {
        void onClickChange(int homeWorkId, String startDate, String endDate, String startTime, String endTime, ViewHolder holder);

        void onClickSeeDetail(String copyText, int homeworkId, int cat, String classes);

        void onDelete(String paper_name, int homework_id);
    }

    @Override
    public int getEmptyString() {
        // Returns the str_empty_data string resource id, which the base adapter asks for through
        // this override.
        return R.string.str_empty_data;
    }

}
