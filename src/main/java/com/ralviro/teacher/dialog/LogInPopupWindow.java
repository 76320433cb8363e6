/*
 * Shows a full-width, content-height popup that lists login types in a vertical RecyclerView. The
 * list handed to LoginTypeListAdapter is the same instance that setListData later clears and
 * refills, so rows are replaced in place. Item clicks coming from the adapter are passed on by
 * position to the registered clickDataCallBack. The adapter's scroll requests carry a school id,
 * which is turned into a scroll to the row whose id matches it.
 */
package com.ralviro.teacher.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.LoginTypeListAdapter;
import com.ralviro.teacher.bean.LoginTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class LogInPopupWindow extends PopupWindow {
    private final RecyclerView mRecycleView;
    private Context context;
    private List<LoginTypeInfo> mRecycleViewData ;
    private LoginTypeListAdapter mAdapter;

    public void setClickDataCallBack(clickDataCallBack callBack) {
        clickDataCallBack = callBack;
    }

    /**
     * Stays null until setClickDataCallBack is called, and item clicks are dropped while it is
     * null.
     */
    private clickDataCallBack clickDataCallBack;


    /**
     * 效果类似于对话框的pop,
     *
     * @param context
     */
    public LogInPopupWindow(final Context context) {
        super(context);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.login_type_list, null);
        this.setContentView(v);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives key events such as back while it is shown.
        this.setFocusable(true);

        mRecycleView = v.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));

        mRecycleViewData = new ArrayList<>();

        // The list passed here is the same object that setListData clears and refills. The initial
        // school id of -1 is replaced on each setListData call.
        mAdapter = new LoginTypeListAdapter(mRecycleViewData, context,-1);
        mRecycleView.setAdapter(mAdapter);

        //将背景设置为透明
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        //设置弹窗外部是可点击的
        this.setOutsideTouchable(true);

        mAdapter.setClickItemListener(new LoginTypeListAdapter.clickItemListener() {
            @Override
            public void click(int postion) {

                if (clickDataCallBack!=null){
                    clickDataCallBack.clickData(postion);
                }
            }

            @Override
            public void scroll(int schoolId) {
                // An unmatched school id makes getPosition return 0, so the list scrolls to its
                // first row.
                int position = getPosition(mRecycleViewData, schoolId);
                mRecycleView.scrollToPosition(position);
            }
        });
    }

    /**
     * listData must be non-null, since addAll reads it. schoolId is forwarded to the adapter after
     * the rows are swapped.
     */
    public void setListData(List<LoginTypeInfo> listData,int schoolId) {
        if (mRecycleViewData ==null){return;}
        mRecycleViewData.clear();
        mRecycleViewData.addAll(listData);

        mAdapter.setSchoolId(schoolId);


    }




    public interface clickDataCallBack {
        public void clickData( int xuanzhong);
    }


    /**
     * Linear search for the first item whose getId equals id. For example, ids [3, 7, 9] with id 7
     * give 1, while id 5 gives 0, the same result as a match on the first row.
     */
    private int getPosition(List<LoginTypeInfo> list, int id) {
        int position = 0;
        for (int i=0;i<list.size();i++) {
            int dataid = list.get(i).getId();
            if (dataid == id) {
                position = i;
                break;
            }
        }
        return position;
    }

}
