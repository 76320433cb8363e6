/*
 * Static helper that forwards dp-to-pixel conversion to DimmensUtils, adding no logic.
 */
package com.ralviro.teacher.util;

import android.content.Context;

/**
 * Same conversion as DimmensUtils.dip2px.
 */
public class DipUtil {

    public static int dip2px(Context context, float dpValue) {
        return DimmensUtils.dip2px(context, dpValue);
    }
}
