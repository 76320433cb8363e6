/*
 * Connects the four views of a ContentAdapter.ItemViewHolder row to the holder's fields, and
 * releases them again through the Butterknife Unbinder contract.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.havscrollview.CustomHorizontalScrollView;
import com.example.havscrollview.MyRecyclerView;
import com.ralviro.teacher.R;

public class ContentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ContentAdapter.ItemViewHolder target;

    @UiThread
    public ContentAdapter$ItemViewHolder_ViewBinding(ContentAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.imgReturnBack = Utils.findRequiredViewAsType(source, R.id.img_return_back, "field 'imgReturnBack'", ImageView.class);
        target.tvLeftUsername = Utils.findRequiredViewAsType(source, R.id.tv_left_username, "field 'tvLeftUsername'", TextView.class);
        target.rvItemRight = Utils.findRequiredViewAsType(source, R.id.rv_item_right, "field 'rvItemRight'", MyRecyclerView.class);
        target.horItemScrollview = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview, "field 'horItemScrollview'", CustomHorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail with the exception instead of repeating
        // silently. The holder's fields are then nulled so the views are no longer referenced from
        // it.
        ContentAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgReturnBack = null;
        target.tvLeftUsername = null;
        target.rvItemRight = null;
        target.horItemScrollview = null;
    }
}
