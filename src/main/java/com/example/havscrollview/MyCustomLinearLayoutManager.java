/* Stand-in for the in-house havscrollview module (its source is not in the repo), rewritten from its call sites. */
package com.example.havscrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager used with MyRecyclerView.
 */
public class MyCustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Uses LinearLayoutManager's context-only constructor, so the list is laid out vertically and
     * not reversed.
     */
    public MyCustomLinearLayoutManager(Context context) {
        super(context);
    }
}
