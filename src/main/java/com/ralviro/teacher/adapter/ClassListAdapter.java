/*
 * RecyclerView adapter for a list of Class_list items. Each row shows the grade, the class name
 * and the student, homework and exam counts, and its styling and button labels depend on
 * graduation_status and the lock status. Taps on parts of a row become calls on a single
 * OnClickListener with the row position; the adapter changes no data itself. When
 * graduation_status is 2, the transfer and complete buttons are relabelled and their callbacks
 * swapped. The list is kept by reference and may be null, which gives zero rows.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.class_manager.Class_list;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder>{

    private Context mContext;
    private List<Class_list> mDataList;
    private OnClickListener onClickListener;

    /**
     * The list is stored, not copied, so a caller that changes it must notify the adapter.
     */
    public ClassListAdapter(Context context, List<Class_list> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_class_item,parent,false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {
        Class_list class_list = mDataList.get(position);
        holder.gradeNameTextView.setText(class_list.getGrade_name());
        holder.classNameTextView.setText(class_list.getClass_name());
        // The ints are turned into text by concatenation because setText(int) would treat them as
        // string resource ids.
        holder.classCountTextView.setText(""+class_list.getCount());
        holder.homeWorkCountTextView.setText(""+class_list.getHomework_count());
        holder.examCountTextView.setText(""+class_list.getExam_count());
        // Final so that the click listeners below use this row's value from bind time.
        final int  graduation_status = class_list.getGraduation_status();
        boolean status = class_list.getStatus();
        // Status 2 marks a finished class. The completed badge shows, the view-students link
        // hides, and the class name gets the unselected style. The two buttons then read restore
        // class and view student info.
        if (graduation_status == 2){
            holder.completeImageView.setVisibility(View.VISIBLE);
            holder.lookStudentInfoTextView.setVisibility(View.GONE);
            holder.classNameTextView.setBackgroundResource(R.drawable.un_select_manager_class);
            holder.classNameTextView.setTextColor(mContext.getResources().getColor(R.color._515A6E));
            holder.transferTextView.setText("恢复班级");
            holder.completeTextView.setText("查看学生信息");
            // A false status means locked. For a finished class, the unlocked tip mentions only
            // leaving, while the active class's unlocked tip mentions both joining and leaving.
            if (status == false){
                holder.tipTextView.setText("班级已锁定，学生不可加入/退出");
                holder.mClockImageView.setImageResource(R.mipmap.class_manger_comple_and_clock);
            }else {
                holder.tipTextView.setText("班级未锁定，学生可退出");
                holder.mClockImageView.setImageResource(R.mipmap.class_manger_comple_and_un_clock);
            }
        }else {
            holder.completeImageView.setVisibility(View.GONE);
            holder.lookStudentInfoTextView.setVisibility(View.VISIBLE);
            holder.classNameTextView.setBackgroundResource(R.drawable.select_manager_class);
            holder.classNameTextView.setTextColor(mContext.getResources().getColor(R.color._01c3cc));
            holder.transferTextView.setText("转让班级");
            holder.completeTextView.setText("结业班级");
            // Same lock rule as above, but using the icons for active classes.
            if (status == false){
                holder.tipTextView.setText("班级已锁定，学生不可加入/退出");
                holder.mClockImageView.setImageResource(R.mipmap.class_manager_clock);
            }else {
                holder.tipTextView.setText("班级未锁定，学生可加入/退出");
                holder.mClockImageView.setImageResource(R.mipmap.class_manager_un_clock);
            }
        }
        // The whole row, the view-students link and, for finished classes, the complete button all
        // report onCLick.
        holder.cenvertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onCLick(position);
                }
            }
        });
        holder.lookStudentInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.onCLick(position);
                }
            }
        });

        holder.clockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("eieiie","点击了锁定班级的layout");
                if (onClickListener != null){
                    onClickListener.clockClass(position);
                }
            }
        });

        holder.editClassTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    onClickListener.editCalss(position);
                }
            }
        });

        holder.transferTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 2, this button (labelled restore class) reports compleClass;
                // otherwise it reports tranferClass. compleClass therefore comes from different
                // buttons depending on the row's status.
                if (graduation_status == 2){
                    if (onClickListener != null){
                        onClickListener.compleClass(position);
                    }
                }else {
                    if (onClickListener != null){
                        onClickListener.tranferClass(position);
                    }
                }

            }
        });

        /**
         * 结业班级  或者 查看学生信息
         */

        holder.completeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status 2, this button (labelled view student info) reports onCLick just
                // like the row itself; otherwise it reports compleClass.
                if (graduation_status == 2){
                    if (onClickListener !=  null){
                        onClickListener.onCLick(position);
                    }
                }else {
                    if (onClickListener != null){
                        onClickListener.compleClass(position);
                    }
                }
            }
        });

        /**
         * 删除班级
         */
        holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is reported in the same way for every status.
                if (onClickListener != null){
                    onClickListener.deleteClass(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives no rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cenvert_layout)
        LinearLayout cenvertLayout;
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
        @BindView(R.id.editClassTextView)
        TextView editClassTextView;
        @BindView(R.id.transferTextView)
        TextView transferTextView;
        @BindView(R.id.completeTextView)
        TextView completeTextView;
        @BindView(R.id.deleteTextView)
        TextView deleteTextView;
        @BindView(R.id.mClockImageView)
        ImageView mClockImageView;
        @BindView(R.id.clockLayout)
        RelativeLayout clockLayout;
        @BindView(R.id.lookStudentInfoTextView)
        TextView lookStudentInfoTextView;
        @BindView(R.id.completeImageView)
        ImageView completeImageView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Can be set before or after rows are bound, because each click reads this field at click time
     * and does nothing while it is null.
     */
    public void setOnClickListener(ClassListAdapter.OnClickListener listener){
        this.onClickListener = listener;
    }
    /**
     * Every method receives the position that was captured when the row was bound.
     */
    public interface OnClickListener {

        void onCLick(int position);

        void clockClass(int position);

        void tranferClass(int position);

        void compleClass(int position);

        void deleteClass(int position);

        void editCalss(int position);
    }

}
