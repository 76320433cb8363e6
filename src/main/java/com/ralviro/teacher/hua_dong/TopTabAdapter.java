package com.ralviro.teacher.hua_dong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviro.teacher.R;

import java.util.List;

/**
 * The header cells of the practice record table, one per title. Column i is maxWidth[i] pixels wide
 * once setMaxWidth was called (the same array as ContentAdapter's, so the columns line up).
 */
public class TopTabAdapter extends RecyclerView.Adapter<TopTabAdapter.ViewHolder> {
    private Context context;
    private List<String> titles;
    private float[] maxWidth;

    public TopTabAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Kept by reference; call notifyDataSetChanged to apply it.
     */
    public void setMaxWidth(float[] maxWidth) {
        this.maxWidth = maxWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_train_record_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(titles.get(position));
        if (maxWidth != null && position < maxWidth.length) {
            holder.textView.setWidth((int) maxWidth[position]);
        }
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
