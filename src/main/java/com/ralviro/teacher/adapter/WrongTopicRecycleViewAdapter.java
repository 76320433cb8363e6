/*
 * Lists wrong-question notes, and adds a delete-management mode in which taps toggle rows as
 * selected. Selection is tracked twice: selectMap by adapter position and deleteItemIdList by
 * wrongnote id, and onSelectStateUI and unSelectStateUI update both along with the row's look.
 * Outside the mode, a row tap goes to the callback's clickItem. The host enters the mode with
 * clickSelectDelectItemUI, uses checkAll or cancleAll for bulk changes, passes the chosen ids out
 * through clickDelete, and removes the rows with deleteSelectItems.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.WrongBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 易错题本列表
 */
public class WrongTopicRecycleViewAdapter extends RecyclerView.Adapter<WrongTopicRecycleViewAdapter.WrongTopicViewHolder> {

    private Context context;
    private List<WrongBean.WrongnoteListBean> mData;
    /**
     * Set by clickSelectDelectItemUI and cleared only by cancleAll(true); it decides whether a tap
     * selects the row or opens it.
     */
    private boolean isShowManagerLayout = false;//是否显示删除管理界面
    /**
     * Selection flag per adapter position; a missing key counts as unselected. Keys are positions,
     * so they refer to rows in their current order.
     */
    private Map<Integer,Boolean> selectMap;
    /**
     * Ids chosen for deletion, kept free of duplicates by addDeleteItemList; clickDelete hands
     * this list out and deleteSelectItems matches rows against it.
     */
    private List<Integer > deleteItemIdList;

    public WrongTopicRecycleViewAdapter(List<WrongBean.WrongnoteListBean> data, Context con){
        this.mData = data;
        this.context = con;
        deleteItemIdList = new ArrayList<>();
        selectMap = new HashMap<>();
    }

    @NonNull
    @Override
    public WrongTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wrong_topic, parent, false);
        return new WrongTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WrongTopicViewHolder holder, final int position) {
        holder.titleTextView.setText(mData.get(position).getTitle());
        holder.subTitleTextView.setText("错题路径："+mData.get(position).getCome_from()+">"+mData.get(position).getPaper_name());
        holder.timeTextView.setText(mData.get(position).getTime());

        // A recycled holder may still show another row's highlight, so each bind sets the full
        // selected or unselected look. Both helpers also write selectMap and the id list, and a
        // repeated add of the same id is ignored.
        if (selectMap.containsKey(position) && selectMap.get(position)){
            onSelectStateUI(holder,position,mData.get(position).getWrongnote_id());
        }else {
            unSelectStateUI(holder,position,mData.get(position).getWrongnote_id());
        }

        // A new listener is attached on each bind, capturing this holder and the position it was
        // bound at.
        holder.totalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowManagerLayout){
                    // 显示管理界面，这时选择功能
                    if (selectMap == null){
                        return;
                    }
                    // Tapping toggles the row: a missing key or false selects it, and true
                    // unselects it. For example, row 2 tapped twice goes missing → true → false.
                    if (!selectMap.containsKey(position)){
                        // 集合中不包含选择的item,那么就代表操作选择
                        onSelectStateUI(holder,position,mData.get(position).getWrongnote_id());
                    }else if (selectMap.get(position)){
                        //包含这个item,这时候要判断选中状态
                        // 已经被选中了，那么就是用户想要反选
                        unSelectStateUI(holder,position,mData.get(position).getWrongnote_id());
                    }else {
                        onSelectStateUI(holder,position,mData.get(position).getWrongnote_id());
                    }
                }else {
                    //进入详情页面
                    if (adapterCallBack != null){
                        // Outside management mode the tap is only forwarded with the position;
                        // with no callback set, it does nothing.
                        adapterCallBack.clickItem(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class WrongTopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.subTitleTextView)
        TextView subTitleTextView;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.selectImageView)
        ImageView selectImageView;
        @BindView(R.id.totalLayout)
        RelativeLayout totalLayout;

        public WrongTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //选中的时候显示的UI
    private void onSelectStateUI(WrongTopicViewHolder holder,int position,int wrongnoteId){
        holder.selectImageView.setVisibility(View.VISIBLE);
        holder.selectImageView.setImageResource(R.mipmap.cuo_ti_ben_xuan_zhong); //选中
        //设置整个item的背景颜色为琥珀橙色
        holder.totalLayout.setBackgroundResource(R.drawable.corn_3dp_ff9d45);
        // Marks the position and records its id, which may also tick the select-all control
        // through addDeleteItemList.
        selectMap.put(position,true);
        //添加到删除的item集合里
        addDeleteItemList(wrongnoteId);
    }

    //未选中的UI显示
    private void unSelectStateUI(WrongTopicViewHolder holder,int position,int wrongnoteId){
        holder.selectImageView.setVisibility(View.GONE);
        holder.selectImageView.setImageResource(R.mipmap.cuo_ti_ben_wei_xuan);//未选中
        //设置整个item的背景颜色为白色
        holder.totalLayout.setBackgroundResource(R.drawable.corn_3dp_fff);
        // An explicit false is stored instead of removing the key, so deleteSelectItems still
        // counts this row as a map entry.
        selectMap.put(position,false);
        //从删除的item集合里移除
        removeDeleteItemList(wrongnoteId);
    }

    //点击选择要删除的item的时候，会接受到一个ID
    private void addDeleteItemList(int wrongnoteId){
        if (deleteItemIdList == null){
            return;
        }
        if (deleteItemIdList.contains(wrongnoteId)){
            return;
        }
        // Ids already present returned above, so each id is recorded once and the count below
        // matches selected rows.
        deleteItemIdList.add(wrongnoteId);

        //增加一个：判断是否把列表填满了：
        if (mData == null || deleteItemIdList == null || mData.size() == 0 || deleteItemIdList.size() == 0){
            return;
        }
        // Equal counts mean every row is selected. For example, with 4 rows, adding the fourth id
        // gives 4 == 4 and fires setCheckAllButtonSelect.
        if (mData.size() == deleteItemIdList.size()){
            //这时候可以修改底部的勾选按钮为全选
            if (adapterCallBack != null){
                adapterCallBack.setCheckAllButtonSelect();
            }
        }
    }

    //点击选择了item要移除的时候
    private void removeDeleteItemList(int wrongnoteId){
        if (deleteItemIdList == null){
            return;
        }
        if (deleteItemIdList.size() == 0){
            return;
        }
        if (deleteItemIdList.contains(wrongnoteId)){
            // Removal uses the index because deleteItemIdList.remove(wrongnoteId) with an int
            // argument would pick remove(int index) and delete by position instead.
            int index = deleteItemIdList.indexOf(wrongnoteId);
            if (index >= 0){
                deleteItemIdList.remove(index);
            }
        }
    }

    //进入选择模式：清空已选内容并显示管理界面
    public void clickSelectDelectItemUI(){
        //清空要删除的数据
        deleteItemIdList.clear();
        // The rows are not redrawn here, so rows already on screen keep their current look until
        // they are rebound.
        selectMap.clear();
        isShowManagerLayout = true;
    }

    //点击删除按钮，这是最终删除数据，更新UI
    public void deleteSelectItems(){
        // This runs whenever selectMap has any entry, even false ones. With nothing selected the
        // id list is empty, so no rows are removed but the list is still refreshed.
        if (selectMap.size() > 0){
            selectMap.clear();//清空选择，接着出去删除数据
            // Matches are collected first and removed afterwards, so mData is not modified while
            // it is being indexed. Every row with a matching id is collected.
            List<WrongBean.WrongnoteListBean> removeList = new ArrayList<>();
            if (deleteItemIdList.size() > 0){
                for (int i = 0; i < deleteItemIdList.size(); i++) {
                    Integer id = deleteItemIdList.get(i);//这个是要删除的ID
                    if (mData.size() > 0){
                        for (int j = 0; j < mData.size(); j++) {
                            WrongBean.WrongnoteListBean wrongItem = mData.get(j);
                            if (wrongItem.getWrongnote_id() == id){
                                removeList.add(wrongItem);
                            }
                        }
                    }
                }
            }
            //移除数据
            mData.removeAll(removeList);
            //清空要删除的item的ID
            deleteItemIdList.clear();
            //刷新界面
            notifyDataSetChanged();
        }
    }

    //点击了删除按钮之后，把要删除的ID交给回调
    public void clickDelete(){
        // Passes the live list rather than a copy, so a callback that keeps it will see it emptied
        // when deleteSelectItems runs.
        if (adapterCallBack != null){
            adapterCallBack.deleteItems(deleteItemIdList);
        }
    }

    //全选操作
    public void checkAll(){
        if (mData == null ){
            return;
        }
        if (mData.size() == 0){
            return;
        }
        deleteItemIdList.clear();
        selectMap.clear();
        // Marks every position and records every id in row order; for example, 3 rows give keys 0,
        // 1, 2 set to true and three ids.
        for (int i = 0; i < mData.size(); i++) {
            selectMap.put(i,true);//标记为选中
            deleteItemIdList.add(mData.get(i).getWrongnote_id());//添加到删除的列表中
        }
        //更新界面
        notifyDataSetChanged();
    }

    //取消全选
    public void cancleAll(boolean exitManager){
        // With no rows this returns early, so even exitManager true leaves management mode
        // unchanged.
        if (mData == null ){
            return;
        }
        if (mData.size() == 0){
            return;
        }
        selectMap.clear();
        deleteItemIdList.clear();
        if (exitManager){
            //true 代表退出删除管理界面
            isShowManagerLayout = false;
        }
        //更新界面
        notifyDataSetChanged();
    }

    /***接口回调*/
    public interface AdapterCallBack {
        //点击item的回调
        void clickItem(int position);
        //删除Item确认的回调
        void deleteItems(List<Integer> deleteItemIdList);
        //让全选按钮自动选上的回调
        void setCheckAllButtonSelect();
    }

    /**
     * Optional listener; every use checks it for null, so leaving it unset only turns off item
     * clicks and these notifications.
     */
    private AdapterCallBack adapterCallBack;

    /**
     * Replaces any earlier callback; pass null to detach.
     */
    public void setAdapterCallBack(AdapterCallBack adapterCallBack) {
        this.adapterCallBack = adapterCallBack;
    }
}
