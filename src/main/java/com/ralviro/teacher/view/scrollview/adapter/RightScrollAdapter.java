/*
 * Fills a row of table cells in a RecyclerView, one cell per RightItemEntity, each with text, an
 * optional colour and an image shown only in the fourth cell. setDatas swaps the list and redraws
 * all cells, and getItemCount reads an unset list as zero, so no cell binds before setDatas.
 * onBindViewHolder picks each cell's width from its content, and clears earlier width limits first
 * because holders are reused across positions.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.DipUtil;
import com.ralviro.teacher.util.LogUtil;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.view.scrollview.entity.RightItemEntity;

import java.util.List;

public class RightScrollAdapter extends RecyclerView.Adapter<RightScrollAdapter.ScrollViewHolder> {
    /**
     * Null until setDatas is called; the adapter reads the caller's list directly, so that list is
     * what the cells show.
     */
    private List<RightItemEntity> rightDatas;
    private Context context;
    private int cat;

    public RightScrollAdapter(Context context, int cat) {
        this.context = context;
        this.cat = cat;
    }

    public void setDatas(List<RightItemEntity> rightDatas) {
        this.rightDatas = rightDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_item_scroll, parent, false);
        return new ScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollViewHolder holder, int position) {
        RightItemEntity itemEntity = rightDatas.get(position);

        LogUtil.d("RightScrollAdapter","onBindViewHolder: getContent11======"+itemEntity.getContent()+"======"+itemEntity.getContent().length());
        holder.tvRight.setText(itemEntity.getContent());
        int width = DipUtil.dip2px(context,60);
        // Other cells wrap their text, as a new holder does, not a width left from a reused one.
        holder.tvRight.setMinWidth(0);
        holder.tvRight.setMaxWidth(Integer.MAX_VALUE);
        // Blank or "-" cells get the fixed 60dp width.
        if (itemEntity.getContent().isEmpty()||itemEntity.getContent().equals("-")){
            holder.tvRight.setWidth(width);
        }

        // Any result from checkNumberType other than its non-number marker also fixes the width at
        // 60dp.
        if (!StringUtils.checkNumberType(itemEntity.getContent()).equals("非数字")){
            holder.tvRight.setWidth(width);
        }

        // long content gets a wider cell
        if (itemEntity.getContent().length()>12){
            // This check runs after the 60dp rules, so it wins: a 14-digit number is first set to
            // 60dp, then widened to 80dp.
            int wideWidth =  DipUtil.dip2px(context,80);
            LogUtil.d("RightScrollAdapter","onBindViewHolder: getContent======"+itemEntity.getContent());
            holder.tvRight.setWidth(wideWidth);
        }

        // A colour of 0 means none: setTextColor is skipped and the view keeps the colour it
        // already had.
        if(itemEntity.getTextColor() != 0){
            holder.tvRight.setTextColor(context.getResources().getColor(itemEntity.getTextColor()));
        }

        holder.tvRight.setGravity(Gravity.CENTER);

        // Only the fourth cell shows the image; a reused holder hides it again.
        holder.imgRight.setVisibility(position==3 ? View.VISIBLE : View.GONE);


    }

    @Override
    public int getItemCount() {
        return rightDatas == null ? 0 : rightDatas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated fields from itemView, so they
     * are set before onBindViewHolder uses them.
     */
    static class ScrollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.ll_right_content)
        LinearLayout llRightContent;

        ScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
