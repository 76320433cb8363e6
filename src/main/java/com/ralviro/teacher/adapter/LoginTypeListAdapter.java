/*
 * Shows a list of login types in a RecyclerView, one name per row, and draws the row whose id
 * equals the current schoolId in a highlight color. The adapter holds the list, the selected id
 * and one listener. onBindViewHolder reads the selected id on every bind, so setSchoolId stores a
 * new id, rebinds every row, then reports the id through the listener's scroll callback. A tap on
 * a name reports the row's position through click.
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
import com.ralviro.teacher.bean.LoginTypeInfo;

import java.util.List;

public class LoginTypeListAdapter extends RecyclerView.Adapter<LoginTypeListAdapter.LoginTypeViewHolder> {

    /**
     * Id of the highlighted login type; -1 means no row is highlighted.
     */
    private int schoolId;
    private List<LoginTypeInfo> mData;
    private Context context;
    private clickItemListener clickItemListener;

    public LoginTypeListAdapter(List<LoginTypeInfo> mData, Context context,int schoolId) {
        this.mData = mData;
        this.context = context;
        this.schoolId = schoolId;
    }

    @Override
    public LoginTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_login_type_list, parent, false);
        return new LoginTypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LoginTypeViewHolder holder, int position) {
        LoginTypeInfo info = mData.get(position);
        holder.nameTextView.setText(info.getName());

        // The color is set on every path, so a reused holder never keeps the highlight of the row
        // it showed before. Example: with schoolId 5 and item ids 3, 5, 7, only the second row
        // gets the highlight color.
        if (schoolId != -1) {

            if (schoolId == info.getId()) {
                holder.nameTextView.setTextColor(context.getResources().getColor(R.color._0ad4cf));
            } else {
                holder.nameTextView.setTextColor(context.getResources().getColor(R.color._333333));
            }
        }else{
            holder.nameTextView.setTextColor(context.getResources().getColor(R.color._333333));
        }
        holder.nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickItemListener) {
                    // position is the value captured when this row was bound, not re-read at tap
                    // time.
                    clickItemListener.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
        notifyDataSetChanged();
        if (null != clickItemListener){
            clickItemListener.scroll(schoolId);
        }
    }

    public void setClickItemListener(LoginTypeListAdapter.clickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface clickItemListener {
        void click(int position);
        void scroll(int schoolId);
    }

    public static class LoginTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTextView)
        TextView nameTextView;

        public LoginTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
