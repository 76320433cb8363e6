package com.ralviro.teacher.util;

import android.content.Context;

/**
 * dp to pixel conversion for the screen's density.
 */
public class DimmensUtils {

    /**
     * Rounded to the nearest pixel, e.g. 10dp at density 3 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
