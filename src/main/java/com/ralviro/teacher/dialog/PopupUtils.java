/*
 * Toggles a dropdown selection popup under an anchor view and keeps it in static fields.
 * setupPopup either closes the open popup or builds a new one from the given items and selection,
 * flipping the arrow image to match. Item clicks go to one static SelectItemCallBack shared by
 * every popup, and a tap on the background image closes the popup. The popup height is the screen
 * height minus a fixed offset, while the list itself is capped at half the screen.
 */
package com.ralviro.teacher.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.SeekWorkSelectRecycleViewAdapter;
import com.ralviro.teacher.bean.classlist.SeekWorkSelectBean;
import com.ralviro.teacher.util.DipUtil;

import java.util.List;

public class PopupUtils {
    private static PopupWindow popupWindow;
    private static SeekWorkSelectRecycleViewAdapter adapter;
    /**
     * Static, so it is kept across popups until it is replaced. Clicks are dropped while it is
     * null.
     */
    private static SelectItemCallBack callBack;

    public static void setSelectItemCallBack(SelectItemCallBack callBack_) {
        callBack = callBack_;
    }

    public static void setupPopup(final Context context, final ImageView mSpinCallBackImageView, View view, List<SeekWorkSelectBean> mRegulatoryContentBean, int select, String tag) {
        // A second call while the popup is showing only closes it and resets the arrow, and the
        // other arguments are ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            setRow(context, mSpinCallBackImageView, R.mipmap.down_row);
        } else {
            popupWindow = new PopupWindow(context);
            View rootView = LayoutInflater.from(context).inflate(R.layout.custom_popup_layout, null);
            RecyclerView mSeeWorkSelectRecycleView = rootView.findViewById(R.id.mSeeWorkSelectRecycleView);
            ImageView mBgImageView = rootView.findViewById(R.id.mBgImageView);
            mSeeWorkSelectRecycleView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new SeekWorkSelectRecycleViewAdapter(mRegulatoryContentBean, select, context, tag);
            mSeeWorkSelectRecycleView.setAdapter(adapter);
            // The up arrow marks the open state, and the two close paths here set it back to the
            // down arrow.
            setRow(context, mSpinCallBackImageView, R.mipmap.up_new_row);


            adapter.setMyItemClickListener(new SeekWorkSelectRecycleViewAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(int tag, SeekWorkSelectBean mRegulatoryContentBean, int position) {
                    if (callBack != null) {
                        callBack.clickContent(tag, mRegulatoryContentBean, position);
                    }
                }
            });
            mBgImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // closePopWindow does not touch the arrow, so it is reset explicitly here.
                    PopupUtils.closePopWindow();
                    setRow(context, mSpinCallBackImageView, R.mipmap.down_row);
                }
            });

            popupWindow.setContentView(rootView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            int screenH = getScreenHeight(context);
            // 测量View 的宽和高
            rootView.measure(0, 0);
            int measuredHeight = rootView.getMeasuredHeight();

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // This height is overwritten by the setHeight call below.
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // 屏幕的高度
            int height = screenH;

            // RecyclerView 的实际高度
            int mMianHeight = 0;

            // For example, a screen 2000 px high caps the list at 1000 px, so a 600 px natural
            // height is kept while 1500 px becomes 1000.
            mMianHeight = Math.min(height / 2, measuredHeight);

            int dip2px = DipUtil.dip2px(context, 102);
            // The popup spans the screen height minus the result of DipUtil.dip2px(context, 102).
            int finalHeight = screenH - dip2px;

            popupWindow.setHeight(finalHeight);

            ViewGroup.LayoutParams layoutParams = mSeeWorkSelectRecycleView.getLayoutParams();
            layoutParams.height = mMianHeight;
            mSeeWorkSelectRecycleView.setLayoutParams(layoutParams);

            adapter.notifyDataSetChanged();
            popupWindow.showAsDropDown(view);
        }
    }


    private static void setRow(Context context, ImageView mSpinCallBackImageView, int resId) {
        mSpinCallBackImageView.setImageResource(resId);
    }

    /**
     * Closing this way leaves the arrow image as it was.
     */
    public static void closePopWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();

        }
    }


    public interface SelectItemCallBack {
        void clickContent(int tag, SeekWorkSelectBean mSubjectContentListBean, int postion);
    }

    /**
     * 获取屏幕高度(px)
     */

    private static int getScreenHeight(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }

        // If there is no WindowManager, the metrics stay unfilled and the returned height is 0.
        return metric.heightPixels;

    }
}
