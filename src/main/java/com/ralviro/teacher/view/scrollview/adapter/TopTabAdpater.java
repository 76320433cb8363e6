/*
 * Fills the header row of a scrolling table with one cell per TittleEntity: the title goes in
 * tvRightScroll and, when present, the content in scoreAverage. setDatas replaces the list and
 * redraws, and getItemCount reads an unset list as zero cells. Each cell is 60dp wide unless its
 * content equals one of two fixed time labels, which widens it to 100dp.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.DipUtil;
import com.ralviro.teacher.view.scrollview.entity.TittleEntity;

import java.util.List;

public class TopTabAdpater extends RecyclerView.Adapter<TopTabAdpater.ViewHolder> {
    private Context context;
    private List<TittleEntity> datas;

    public TopTabAdpater(Context context) {
        this.context = context;
    }

    public void setDatas(List<TittleEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TopTabAdpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopTabAdpater.ViewHolder holder, int position) {
        TittleEntity tittleEntity = datas.get(position);

        holder.tvRightScroll.setText(tittleEntity.getTittle());

        String content = tittleEntity.getContent();

        int width = DipUtil.dip2px(context, 60);
        // Only the content is compared, and only by exact match; the title never affects the
        // width.
        if ("开始时间".equals(tittleEntity.getContent()) ||
                "结束时间".equals(tittleEntity.getContent())) {
            width = DipUtil.dip2px(context, 100);
        }

        // setWidth fixes both the minimum and the maximum width, so a reused cell always takes the
        // new width.
        holder.tvRightScroll.setWidth(width);
        // Hidden first so that a reused holder does not keep showing an earlier cell's content
        // when this entity's content is null or empty.
        holder.scoreAverage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            holder.scoreAverage.setVisibility(View.VISIBLE);
            holder.scoreAverage.setText(tittleEntity.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_scroll)
        TextView tvRightScroll;
        @BindView(R.id.score_average)
        TextView scoreAverage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
