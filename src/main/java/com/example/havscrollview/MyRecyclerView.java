/* Stand-in for the in-house havscrollview module (its source is not in the repo), rewritten from its call sites. */
package com.example.havscrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView used for the rows of the horizontally scrolling tables. Inside a horizontal
 * scroll view its width is left open, so every cell of the row is laid out and can be scrolled to.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A HorizontalScrollView measures its child with an UNSPECIFIED width. That spec becomes
        // AT_MOST with a bound of 536870911 pixels, which fits in a MeasureSpec's size bits, so
        // the list sizes itself to its content up to that bound.
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            widthSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
