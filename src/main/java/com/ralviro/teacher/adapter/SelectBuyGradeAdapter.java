/*
 * Feeds a list of grade names to an AdapterView, one TextView per row. Each row is inflated from
 * item_select_grade, or reused when the list hands one back.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralviro.teacher.R;

import java.util.List;

/**
 * The grade names of SelectGradeDialog's list, one text row each.
 */
public class SelectBuyGradeAdapter extends BaseAdapter {
    private Context context;
    private List<String> gradeNames;

    public SelectBuyGradeAdapter(Context context, List<String> gradeNames) {
        this.context = context;
        this.gradeNames = gradeNames;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested and getItem and getView are never
        // reached.
        return gradeNames == null ? 0 : gradeNames.size();
    }

    @Override
    public Object getItem(int position) {
        return gradeNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, since the names carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView for the casts to succeed. attachToRoot false leaves
        // attaching the row to the list view.
        TextView textView = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_select_grade, parent, false);
        textView.setText(gradeNames.get(position));
        return textView;
    }
}
