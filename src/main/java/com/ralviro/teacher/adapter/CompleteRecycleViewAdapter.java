/*
 * Lists classes with their grade name, class name, student, homework and exam counts, plus a tip
 * on whether students may join or leave. Each bind reads the row's Class_list and picks one of two
 * looks by graduation status. Status 2 gets the unselected background, grey text and a visible
 * completion image; any other value gets the selected background, accent text and a hidden image.
 * Rows are display-only, because the adapter registers no click handling.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.class_manager.Class_list;

import java.util.List;

public class CompleteRecycleViewAdapter extends RecyclerView.Adapter<CompleteRecycleViewAdapter.ClassViewHolder> {
    /**
     * Held by reference; a null list shows no rows.
     */
    private List<Class_list> mDataList;
    private Context mContext;

    public CompleteRecycleViewAdapter(Context context, List<Class_list> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_complete_list, parent, false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {

        final Class_list bean = mDataList.get(position);

        holder.gradeNameTextView.setText(bean.getGrade_name());
        holder.classNameTextView.setText(bean.getClass_name());
        // Each count is joined to "" so setText gets text, not an int that Android would treat as
        // a string resource id.
        holder.classCountTextView.setText(""+bean.getCount());
        holder.homeWorkCountTextView.setText(""+bean.getHomework_count());
        holder.examCountTextView.setText(""+bean.getExam_count());
        int graduation_status = bean.getGraduation_status();
        boolean status = bean.getStatus();
        // Only the value 2 takes this branch; 0, 1 and 3 all fall to the else.
        if (graduation_status == 2) {
            holder.classNameTextView.setBackgroundResource(R.drawable.un_select_manager_class);
            holder.classNameTextView.setTextColor(mContext.getResources().getColor(R.color._515A6E));
            // Visibility is set in both branches, so a recycled holder does not keep the image
            // from an earlier row.
            holder.completeImageView.setVisibility(View.VISIBLE);
            // Under status 2, an unlocked class tells students they may leave but says nothing
            // about joining; a locked class allows neither.
            if (!status)
                holder.tipTextView.setText("班级已锁定，学生不可加入/退出");
            else
                holder.tipTextView.setText("班级未锁定，学生可退出");
        } else {
            holder.classNameTextView.setBackgroundResource(R.drawable.select_manager_class);
            holder.classNameTextView.setTextColor(mContext.getResources().getColor(R.color._01c3cc));
            holder.completeImageView.setVisibility(View.GONE);
            // Outside status 2, the unlocked tip allows both joining and leaving.
            if (!status)
                holder.tipTextView.setText("班级已锁定，学生不可加入/退出");
            else
                holder.tipTextView.setText("班级未锁定，学生可加入/退出");
        }
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gradeNameTextView)
        TextView gradeNameTextView;

        @BindView(R.id.classNameTextView)
        TextView classNameTextView;

        @BindView(R.id.tipTextView)
        TextView tipTextView;

        @BindView(R.id.classCountTextView)
        TextView classCountTextView;

        @BindView(R.id.homeWorkCountTextView)
        TextView homeWorkCountTextView;

        @BindView(R.id.examCountTextView)
        TextView examCountTextView;

        @BindView(R.id.completeImageView)
        ImageView completeImageView;


        public ClassViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

    }
}
