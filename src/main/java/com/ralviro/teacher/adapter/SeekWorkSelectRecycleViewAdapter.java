/*
 * Shows a list of filter options, one title per row, where fromFlag picks which field of
 * SeekWorkSelectBean is shown and compared. The row whose text equals lastClickItem is drawn in a
 * highlight color, and the others in the normal color. The adapter never changes lastClickItem or
 * fromFlag after construction. A tap only reports the position, the bean and fromFlag to the
 * listener, if one is set.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.classlist.SeekWorkSelectBean;

import java.util.List;

public class SeekWorkSelectRecycleViewAdapter extends RecyclerView.Adapter{

    private List<SeekWorkSelectBean> mData;

    private int fromFlag;

    private Context context;

    private String lastClickItem;

    private MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    //fromFlag
    // 1: 完成情况
    // 2: 班级
    // 3： 类型
    public SeekWorkSelectRecycleViewAdapter(List<SeekWorkSelectBean> mData,int type,Context context,String lastClickItem) {
        this.mData = mData;
        // The type argument is stored as fromFlag and uses the codes listed above.
        fromFlag = type;
        this.context = context;
        this.lastClickItem = lastClickItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params declared on the item's XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_see_work_select_recycleview, null);
        return new SeekWorkSelectRecycleViewAdapter.ViewHolder(view);
    }

    private void setContentTextColor(String lastItemName,String currentItemName,TextView textView){
        // equals is called on lastItemName, so lastClickItem must not be null whenever fromFlag is
        // 1, 2 or 3; a null field on the bean simply fails the match.
        if (lastItemName.equals(currentItemName)){
            textView.setTextColor(context.getResources().getColor(R.color._31B9BD));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color._333333));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeekWorkSelectRecycleViewAdapter.ViewHolder mViewHolder = (SeekWorkSelectRecycleViewAdapter.ViewHolder) holder;
        final SeekWorkSelectBean seekWorkSelectBean = mData.get(position);
        // Flag 2 shows class_name, flag 1 shows complectionStatus and flag 3 shows homeworkType;
        // any other value sets neither the text nor the color.
        if (2 == fromFlag) {
            mViewHolder.mSeekWorkTitleTextView.setText(seekWorkSelectBean.class_name);
            setContentTextColor(lastClickItem,seekWorkSelectBean.class_name,mViewHolder.mSeekWorkTitleTextView);
        } else if(1 == fromFlag){
            mViewHolder.mSeekWorkTitleTextView.setText(seekWorkSelectBean.complectionStatus);
            setContentTextColor(lastClickItem,seekWorkSelectBean.complectionStatus,mViewHolder.mSeekWorkTitleTextView);
        }else if (3 == fromFlag){
            mViewHolder.mSeekWorkTitleTextView.setText(seekWorkSelectBean.homeworkType);
            setContentTextColor(lastClickItem,seekWorkSelectBean.homeworkType,mViewHolder.mSeekWorkTitleTextView);
        }

        mViewHolder.mSeekWorkTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != myItemClickListener) {
                    // position and the bean are the values captured at bind time.
                    myItemClickListener.onItemClick(position,seekWorkSelectBean,fromFlag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it moves with the row's place in the list.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSeekWorkTitleTextView)
        TextView mSeekWorkTitleTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener{
        /**
         * fromFlag is passed back with each tap and tells which of the three field choices this
         * adapter shows.
         */
        void onItemClick(int currentClickPosition, SeekWorkSelectBean clickedBean,int fromFlag);
    }
}
