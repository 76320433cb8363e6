/*
 * Shows each class as a card with its name, id, student and parent counts, a combined
 * homework-and-exam count, a graduation status name and a lock label. onCreateViewHolder inflates
 * one row layout, and the holder binds its views through ButterKnife. onBindViewHolder fills those
 * views from the Class_list at that position and alternates the header background between even and
 * odd rows. Taps go to one OnClickListener set through setOnClickListener: a tap on the whole card
 * reports the row position, and a tap on the join label reports the row's bean. Until a listener
 * is set, taps do nothing.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.class_manager.Class_list;

import java.util.List;

public class ClassManagerNewListAdapter extends RecyclerView.Adapter<ClassManagerNewListAdapter.ClassViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later changes show once the caller notifies
     * the adapter; a null list counts as empty in getItemCount.
     */
    private List<Class_list> mDataList;
    private Context mContext;
    /**
     * Null until setOnClickListener is called; every click handler checks it.
     */
    private OnClickListener onClickListener;

    public ClassManagerNewListAdapter(Context context, List<Class_list> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_class_manager_recycleview, parent, false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {
        final Class_list bean = mDataList.get(position);
        // Even positions get the first header background and odd ones the other, so rows 0, 2 and
        // 4 share one look and rows 1 and 3 the other. Both branches set it, so a recycled holder
        // never keeps the previous row's background.
        if (position % 2 == 0) {
            holder.top_layout.setBackground(mContext.getResources().getDrawable(R.drawable.class_manager_item_top_bg));
        } else {
            holder.top_layout.setBackground(mContext.getResources().getDrawable(R.drawable.class_manager_item_top_other_bg));

        }
        holder.className.setText(bean.getClass_name());
        holder.classId.setText("班级ID：" + bean.getClass_id());
        // Concatenating with "" turns the count into text; an int passed straight to setText would
        // be taken as a string resource id.
        holder.sudentNumber.setText("" + bean.getCount());
        holder.parentNumber.setText("" + bean.getCount_parent());
        // The parentheses make the sum happen before concatenation, so 3 homework and 2 exams show
        // "5", not "32".
        holder.homeworkAndExamCount.setText("" + (bean.getHomework_count() + bean.getExam_count()));
        holder.homeworkReport.setText(bean.getGraduation_status_name());
        // A true status shows the unlocked label and false the locked one.
        holder.wrongTopic.setText(bean.getStatus() ? "未锁定" : "已锁定");
        // Captures this row's bean, so the callback gets the object itself rather than an index.
        holder.addjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.addJoin(bean);
                }
            }
        });
        holder.total_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    // Reports the position captured when this row was bound.
                    onClickListener.onCLick(position);
                }
            }
        });
        holder.addjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.addJoin(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The fields are package-private and not final because the binding class assigns them after
     * the holder is constructed.
     */
    static class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.total_layout)
        ConstraintLayout total_layout;

        @BindView(R.id.className)
        TextView className;

        @BindView(R.id.classId)
        TextView classId;

        @BindView(R.id.sudentNumber)
        TextView sudentNumber;

        @BindView(R.id.parentNumber)
        TextView parentNumber;

        @BindView(R.id.homeworkAndExamCount)
        TextView homeworkAndExamCount;

        @BindView(R.id.wrongTopic)
        TextView wrongTopic;

        @BindView(R.id.homework_report)
        TextView homeworkReport;

        @BindView(R.id.addjoin)
        TextView addjoin;

        @BindView(R.id.top_layout)
        ConstraintLayout top_layout;

        public ClassViewHolder(View itemview) {
            super(itemview);
            // Fills the annotated fields from views under itemview; they can be used only after
            // this call.
            ButterKnife.bind(this, itemview);
        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Implemented by whoever owns the list, to react to card taps and join taps.
     */
    public interface OnClickListener {

        void onCLick(int position);

        void addJoin(Class_list bean);
    }
}
