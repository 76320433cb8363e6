/*
 * Shows homework groups in a RecyclerView, one row per HEData. Each row has an optional start-time
 * line, an optional package header with delete and modify actions, and one inner view per
 * Homework, built by hand into mLinearLayout. Every bind rebuilds the inner views and resets the
 * header's visibility, padding and background, since holders are reused across groups. All taps go
 * to the single smallItemClickCallBack, which may be unset. An inner row reports the outer and
 * inner positions with both data objects, while the header actions report the package id or the
 * whole HEData.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.bean.homework_and_exam.Homework;
import com.ralviro.teacher.util.DipUtil;

import java.util.List;

public class SeeWorkListRecycleViewAdapter extends RecyclerView.Adapter<SeeWorkListRecycleViewAdapter.HomeWorkViewHolder>{

    private Context context;

    private List<HEData> mData;

    private smallItemClickCallBack smallItemClickCallBack;

    public void setSmallItemClickCallBack(SeeWorkListRecycleViewAdapter.smallItemClickCallBack smallItemClickCallBack) {
        this.smallItemClickCallBack = smallItemClickCallBack;
    }

    public SeeWorkListRecycleViewAdapter(List<HEData> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public HomeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params declared on the XML root are dropped;
        // onBindViewHolder sets the width and height on root_layout on each bind.
        View view = LayoutInflater.from(context).inflate(R.layout.item_see_homework_recycleview_new, null);
        return new HomeWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeWorkViewHolder holder, int position) {
        final HEData homeWorkAndExamInfo = mData.get(position);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.root_layout.setLayoutParams(params);
        // The time line is shown only when start_time is non-empty; for start S, detailed time D
        // and week W it reads "S D(W)".
        if (!TextUtils.isEmpty(homeWorkAndExamInfo.getStart_time())) {
            holder.mTimeTextView.setVisibility(View.VISIBLE);
            String homeWorkStartTime = homeWorkAndExamInfo.getStart_time();
            StringBuilder builder = new StringBuilder();
            builder.append(homeWorkStartTime).append(" ").append(homeWorkAndExamInfo.getDetailed_start_time()).append("(").append(homeWorkAndExamInfo.getWeek()).append(")");
            holder.mTimeTextView.setText(builder.toString());
        }else{
            holder.mTimeTextView.setVisibility(View.GONE);
        }

        // A package header needs both the package flag and a non-empty name; a package without a
        // name is drawn like a plain group.
        if (homeWorkAndExamInfo.isIs_package() && !TextUtils.isEmpty(homeWorkAndExamInfo.getName())) {
            holder.mHomeWorkPackageTextView.setVisibility(View.VISIBLE);
            holder.mBatchLayout.setVisibility(View.VISIBLE);
            holder.mHomeWorkPackageTextView.setText(homeWorkAndExamInfo.getName());
            holder.packageBg.setBackground(context.getResources().getDrawable(R.drawable.package_bg));
            // Padding of 10 dp, converted to pixels, on the left, right and bottom, with none on
            // top, inside the package background.
            holder.packageBg.setPadding(DipUtil.dip2px(context, 10), 0, DipUtil.dip2px(context, 10), DipUtil.dip2px(context, 10));

            holder.mDeleteHomework.setOnClickListener(v -> {
                if (null != smallItemClickCallBack) {
                    // The listener gets only the package id here; the modify action below gets the
                    // whole HEData.
                    smallItemClickCallBack.deleteHomeWork(homeWorkAndExamInfo.getPackage_id());
                }
            });

            holder.mModifyHomework.setOnClickListener(v -> {
                if (null != smallItemClickCallBack) {
                    smallItemClickCallBack.modifyHomeWork(homeWorkAndExamInfo);
                }
            });
        } else {
            holder.mHomeWorkPackageTextView.setVisibility(View.GONE);
            holder.mBatchLayout.setVisibility(View.GONE);
            // Clears what the package branch set, so a reused holder does not keep the previous
            // group's header background and padding.
            holder.packageBg.setPadding(0, 0, 0, 0);
            holder.packageBg.setBackground(null);
        }


        // Without this, a reused holder would keep the inner views of the group it showed before
        // and append these after them.
        holder.mLinearLayout.removeAllViews();
        final List<Homework> homeworkList = homeWorkAndExamInfo.getHomework();
        if (homeworkList != null && homeworkList.size() > 0) {
            for (int i = 0; i < homeworkList.size(); ++i) {
                final int finalI = i;
                final Homework homework = homeworkList.get(i);
                // A fresh view is inflated with no parent for each Homework on every bind, then
                // appended to the container.
                View view = LayoutInflater.from(context).inflate(R.layout.item_detail_see_homework_list, null);
                TextView mModuleTextView = view.findViewById(R.id.moudle);
                TextView mHomeWorkNameTextView = view.findViewById(R.id.homeworkName);
                TextView mClassNameTextView = view.findViewById(R.id.className);
                TextView mGroupNameTextView = view.findViewById(R.id.group_name);
                TextView mAverageScore = view.findViewById(R.id.averageScore);
                TextView mStatus = view.findViewById(R.id.status);
                TextView mComplete = view.findViewById(R.id.complete);
                TextView mEndTimeTextView = view.findViewById(R.id.end_time);

                mModuleTextView.setText(homework.getPaper_cat());
                mHomeWorkNameTextView.setText(homework.getPaper_name());
                mClassNameTextView.setText(homework.getClasses());
                mGroupNameTextView.setText("分组:" + homework.getGroup_name());
                mAverageScore.setText(homework.getAvg());
                mStatus.setText(homework.getStatus_name());
                // Completion reads committed over total: 4 committed and 6 not committed give
                // "4/10" followed by the fixed suffix.
                mComplete.setText(homework.getHad_commit() + "/" + (homework.getHad_commit() + homework.getNo_commit()) + "人完成");
                mEndTimeTextView.setText(homework.getEnd_time() + " " + homework.getDetailed_end_time() + " 截止");
                holder.mLinearLayout.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != smallItemClickCallBack) {
                            // position and finalI are captured at bind time, so they are the outer
                            // and inner indices of this bind.
                            smallItemClickCallBack.smallLayoutClick(position, finalI, homeWorkAndExamInfo, homework);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items shift.
        return position;
    }

    public static class HomeWorkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTimeTextView)
        TextView mTimeTextView;

        @BindView(R.id.mHomeWorkPackageTextView)
        TextView mHomeWorkPackageTextView;

        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        @BindView(R.id.batch)
        LinearLayout mBatchLayout;

        @BindView(R.id.packageBg)
        LinearLayout packageBg;

        @BindView(R.id.root_layout)
        LinearLayout root_layout;

        @BindView(R.id.delete_homework)
        TextView mDeleteHomework;

        @BindView(R.id.modify_homework)
        TextView mModifyHomework;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface smallItemClickCallBack {
        /**
         * bigPosition is the group's adapter position, and smallPosition is the index inside its
         * Homework list.
         */
        void smallLayoutClick(int bigPosition, int smallPosition, HEData homeWorkAndExamInfo, Homework homework);

        void deleteHomeWork(int package_id);

        void modifyHomeWork(HEData homeWorkAndExamInfo);
    }
}
