/*
 * Feeds a list widget with school entries held as string-keyed maps. Each row inflates
 * item_select_school, or reuses the recycled row the list passes in, and shows the entry's "name"
 * value.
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
import java.util.Map;

/**
 * The schools of SelectCityDialog's list, one row each showing the entry's "name".
 */
public class SelectSchoolAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied. A null list reads as empty through getCount.
     */
    private List<Map<String, String>> schools;

    public SelectSchoolAdapter(Context context, List<Map<String, String>> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public int getCount() {
        return schools == null ? 0 : schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout's root view to be a TextView; a recycled convertView is
        // reused without being inflated again.
        TextView textView = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_select_school, parent, false);
        // The list comes from JSON, so a value may not really be a String; valueOf takes any.
        Object name = schools.get(position).get("name");
        textView.setText(String.valueOf(name));
        return textView;
    }
}
