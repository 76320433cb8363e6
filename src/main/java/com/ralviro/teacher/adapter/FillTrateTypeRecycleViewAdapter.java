/*
 * Shows string options as selectable chips, using the same row layout as the status filter and
 * highlighting at most one position. Each bind styles a chip as selected when its position equals
 * currentPosition and as plain otherwise. A tap records the position through
 * setCurrentItemPosition, which refreshes every row. It then reports the position to the
 * ItemClickListener, if one is set.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;

import java.util.List;

public class FillTrateTypeRecycleViewAdapter extends RecyclerView.Adapter<FillTrateTypeRecycleViewAdapter.StatusViewHolder> {

    private List<String> mData;
    /**
     * Defaults to 0, so on first display the first option appears selected.
     */
    private int currentPosition;
    private Context context;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(FillTrateTypeRecycleViewAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FillTrateTypeRecycleViewAdapter(List<String> data, Context context) {
        this.mData = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FillTrateTypeRecycleViewAdapter.StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shuai_xuan_layout, parent, false);

        return new FillTrateTypeRecycleViewAdapter.StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FillTrateTypeRecycleViewAdapter.StatusViewHolder holder, int position) {

        holder.text.setText(mData.get(position));
        // With currentPosition 1 and three options, only row 1 gets the highlighted drawable and
        // white text; rows 0 and 2 get the plain look.
        if (position == currentPosition) {
            holder.text.setBackground( context.getResources().getDrawable(R.drawable.corn_5_bg_0ad4cf));
            holder.text.setTextColor( context.getResources().getColor(R.color.white));
        } else {
            holder.text.setBackground( context.getResources().getDrawable(R.drawable.corn_5_bg_f5f5f5));
            holder.text.setTextColor( context.getResources().getColor(R.color._5d5d5d));
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so a listener that reads the
                // adapter sees the tapped option as current.
                setCurrentItemPosition(position);
                if (itemClickListener!= null){
                    itemClickListener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public  void  setCurrentItemPosition(int position){
        this.currentPosition = position;
        // Uses a full refresh because the previously selected row is not tracked once
        // currentPosition is overwritten.
        notifyDataSetChanged();
    }

    public  static class StatusViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text)
        TextView text;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }


    /**
     * The listener gets only the index; the option's text is the string at that index in the list
     * given to the constructor.
     */
    public interface ItemClickListener{
        void  click(int position);
    }
}
