/* Stand-in for the in-house havscrollview module (its source is not in the repo), rewritten from its call sites. */
package com.example.havscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll change, so several of them can be kept in
 * step, and reports a tap (touch down and up without moving past the touch slop).
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Receives every scroll change, and null means none is reported. Setting a new listener
     * replaces the old one.
     */
    private OnCustomScrollChangeListener onCustomScrollChangeListener;
    private OnClickMyScrollListener onClickMyScrollListener;
    /**
     * The scaled touch slop from ViewConfiguration, in pixels for this screen's density, which the
     * tap test compares against.
     */
    private final int touchSlop;
    /**
     * Touch point of the last ACTION_DOWN, kept until the matching ACTION_UP is compared with it.
     */
    private float downX;
    private float downY;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        onCustomScrollChangeListener = listener;
    }

    public void setOnClickMyScrollListener(OnClickMyScrollListener listener) {
        onClickMyScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own scroll state is updated before the listener hears of
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onCustomScrollChangeListener != null) {
            // Passes this view along, so a listener shared by several views can tell which one
            // moved.
            onCustomScrollChangeListener.onCustomScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Super still handles every event, so dragging and flinging keep working, and its result
        // is combined below.
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only the down and up points are compared, on both axes. With a slop of 8, a down
                // at (100,50) and an up at (106,52) is a tap, but an up at (110,50) is not.
                if (onClickMyScrollListener != null
                        && Math.abs(ev.getX() - downX) <= touchSlop
                        && Math.abs(ev.getY() - downY) <= touchSlop) {
                    onClickMyScrollListener.onClickMyScrollListener(this);
                }
                break;
            default:
                break;
        }
        // Keep receiving the gesture (even with no child to scroll) while a tap listener is set.
        return handled || onClickMyScrollListener != null;
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface OnClickMyScrollListener {
        void onClickMyScrollListener(View v);
    }
}
