/*
 * Shows students in a RecyclerView where at most one row, mCurrentPosition, can be expanded to
 * reveal its action buttons. Tapping a row's totalLayout either toggles the current row or makes
 * the tapped row current and open, then redraws all rows. The delete, edit, train-record and
 * wrong-topic buttons pass that row's student fields to the single OnClickListener, if one is set.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.StudentListBean;

import java.util.List;

/**
 * 学生列表
 */
public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.ListViewHolder> {

    //当前显示状态的ID，默认情况0
    private int mCurrentPosition = 0;
    /**
     * When true, the current row is shown collapsed. It flips when the current row is tapped
     * again and is cleared when another row is tapped.
     */
    private boolean isShowTipLayout = false;

    /**
     * Held by reference from the constructor, not copied, so the caller's list is what the adapter
     * shows; a null list gives a count of 0.
     */
    private List<StudentListBean> mData;
    private Context context;

    public StudentListAdapter(Context context, List<StudentListBean> mData) {
        this.context = context;
        this.mData = mData;
    }


    /**
     * Makes a row current and redraws every row; it leaves isShowTipLayout alone, so the row shows
     * open only while that flag is false.
     */
    public void setCurrentShowPostion(int position) {
        this.mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_student_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        final int pos = position;
        final StudentListBean bean = mData.get(position);
        holder.studentNumber.setText(bean.getNumber());
        holder.studentPhone.setText(bean.getPhone());
        holder.studentState.setText(bean.getStatus());
        holder.studentUsername.setText(bean.getName());

        // Only the current row may open. E.g. with current row 2 and isShowTipLayout false, row 2
        // shows the up arrow and its buttons, while rows 0, 1 and 3 show the down arrow with their
        // buttons gone.
        if (mCurrentPosition == pos) {
            if (!isShowTipLayout) {
                holder.rowImageView.setImageResource(R.mipmap.xiang_shang_jian_tou);
                holder.functionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.rowImageView.setImageResource(R.mipmap.xiang_xia_jian_tou);
                holder.functionLayout.setVisibility(View.GONE);
            }
        } else {
            holder.rowImageView.setImageResource(R.mipmap.xiang_xia_jian_tou);
            holder.functionLayout.setVisibility(View.GONE);
        }

        // Listeners are set on every bind and capture pos and bean, so a recycled view always acts
        // on the row it now shows.
        holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickDelete(pos, bean.getStudent_id(),bean.getName());

                }
            }
        });
        holder.totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果是同一个点击，改变状态，隐藏显示
                if (mCurrentPosition == pos) {
                    isShowTipLayout = !isShowTipLayout;

                } else {
                    // A different row always opens, even after the current one was closed.
                    isShowTipLayout = false;
                }

                // Trace: tapping open row 2 flips the flag to true and redraws row 2 closed;
                // tapping row 2 again reopens it; tapping row 4 then sets the flag false and makes
                // row 4 current and open.
                setCurrentShowPostion(pos);

            }
        });

        holder.editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickEditRecord(pos, bean.getStudent_id(), bean.getName(), bean.getPhone(), bean.getNumber());
                }
            }
        });

        holder.trainRecordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.clickTrainRecord(pos, bean.getStudent_id(),bean.getName());
                }
            }
        });

        holder.wrongTopicTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Unlike the other callbacks, this one passes no position.
                    onClickListener.clickWrongTopic(bean.getStudent_id(), bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list given to the constructor.
        return mData ==null?0: mData.size();
    }


    /**
     * Plain holder whose fields ButterKnife fills from the inflated row in the constructor.
     */
    static class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_username)
        TextView studentUsername;
        @BindView(R.id.student_number)
        TextView studentNumber;
        @BindView(R.id.student_phone)
        TextView studentPhone;
        @BindView(R.id.student_state)
        TextView studentState;
        @BindView(R.id.rowImageView)
        ImageView rowImageView;
        @BindView(R.id.wrongTopicTextView)
        TextView wrongTopicTextView;
        @BindView(R.id.trainRecordTextView)
        TextView trainRecordTextView;
        @BindView(R.id.editTextView)
        TextView editTextView;
        @BindView(R.id.deleteTextView)
        TextView deleteTextView;
        @BindView(R.id.functionLayout)
        LinearLayout functionLayout;
        @BindView(R.id.totalLayout)
        LinearLayout totalLayout;



        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Single listener shared by all rows; when it is null, button taps do nothing, though row taps
     * still expand and collapse.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        //删除按钮
        void clickDelete(int position, int id,String name);

        //错题统计
        void clickWrongTopic(int id, String studentName);

        //训练记录
        void clickTrainRecord(int position, int id,String name);

        //编辑
        void clickEditRecord(int position, int id, String name, String phone, String number);

    }
}
