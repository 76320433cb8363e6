/* Stand-in for the in-house havscrollview module (its source is not in the repo), rewritten from its call sites. */
package com.example.havscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView used for the rows of the horizontally scrolling tables.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
