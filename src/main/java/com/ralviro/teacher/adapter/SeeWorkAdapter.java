/*
 * Lists homework entries and shows only the first Homework of each HEData, using the context and
 * mRecycleViewData list inherited from BaseEmptyViewAdapter, whose hooks it overrides. Binding
 * stores the row position as the item view's tag and routes the row's clicks to this adapter.
 * onClick reads the tag back, looks up the same entry and passes its homework id, its type and the
 * whole HEData to the item listener. Package entries show the package name and class names; other
 * entries show the category, the name and a formatted count line.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.bean.homework_and_exam.Homework;

import java.util.List;

public class SeeWorkAdapter extends BaseEmptyViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    protected OnItemClickListener onItemClickListener;

    public SeeWorkAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_see_work_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are not touched here.
        if (holder instanceof ViewHolder){
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this);

            HEData heData = mRecycleViewData.get(position);
            List<Homework> homework = null == heData ? null : heData.getHomework();
            if (homework == null || homework.size() <= 0) {
                // A row with no homework is left blank, not with the holder's previous row, and
                // loses its tag, so onClick ignores a tap on it.
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.textModuleName.setText("");
                viewHolder.textWorkName.setText("");
                viewHolder.textNumber.setText("");
                holder.itemView.setTag(null);
                return;
            }
            Homework homeworkModel = homework.get(0);
            int no_commit = homeworkModel.getNo_commit();
            int had_commit = homeworkModel.getHad_commit();
            int type = homeworkModel.getType();
            String paper_cat = homeworkModel.getPaper_cat();
            String classes = homeworkModel.getClasses();
            String paper_name = homeworkModel.getPaper_name();

            // For a package entry the homework counts read above go unused; only the HEData name
            // and class names are shown.
            if (heData.isIs_package()){
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.textModuleName.setText("作业包");
                viewHolder.textWorkName.setText(heData.getName());
                viewHolder.textNumber.setText(heData.getClasses_name());
            }else{
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.textModuleName.setText(paper_cat);
                viewHolder.textWorkName.setText(paper_name);

                String textFormat = context.getResources().getString(R.string.str_number_see_work);
                // The format string receives the classes, the committed count, the total and the
                // state label for type; for 12 committed and 3 not committed the total is 15.
                // Html.fromHtml turns any markup in that resource into styled text.
                String format = String.format(textFormat, classes, had_commit, (had_commit + no_commit), getText(type));
                viewHolder.textNumber.setText(Html.fromHtml(format));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (null != tag){
            // A non-null tag is the position from the last bind, which had at least one homework
            // at that time; the lookup below again takes the first one.
            int position = (Integer) tag;
            Homework item = mRecycleViewData.get(position).getHomework().get(0);
            int homework_id = item.getHomework_id();
            int type = item.getType();
            if (null != onItemClickListener){
                onItemClickListener.onClick(homework_id, type,mRecycleViewData.get(position));
            }
        }
    }

    /**
     * Maps type 1, 2 and 3 to the three state labels; any other value yields an empty string.
     */
    private String getText(int type) {
        String string = "";
        switch (type) {
            case 1:
                string = "正在进行";
                break;
            case 2:
                string = "已截止";
                break;
            case 3:
                string = "未进行";
                break;
        }
        return string;
    }

    @Override
    public int getEmptyString() {
        return R.string.str_empty_homework_ing;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_module_name)
        TextView textModuleName;
        @BindView(R.id.text_work_name)
        TextView textWorkName;
        @BindView(R.id.text_number)
        TextView textNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void onClick(int homework_id,int type, HEData data);
    }
}
