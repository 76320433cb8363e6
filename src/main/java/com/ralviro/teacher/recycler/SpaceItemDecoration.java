/*
 * Adds fixed spacing around each item of a RecyclerView laid out by a LinearLayoutManager. The
 * last item also gets spacing at its far end in the scroll direction.
 */
package com.ralviro.teacher.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Any layout manager that is not a LinearLayoutManager makes this cast throw. A null
        // layout manager fails on the next line.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //最后一项在滚动方向的末端额外留出间距
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // With 5 items, only the view at adapter position 4 gets the extra bottom gap. A view
            // with no adapter position reports -1 and never matches.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            // Only top is set on every item, so the gap between two neighbours is topBottom once
            // rather than twice.
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;

        } else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }

    }
}
