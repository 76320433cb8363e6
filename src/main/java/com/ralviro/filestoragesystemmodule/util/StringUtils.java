/*
 * Treats null, "" and the four-character text "null" all as empty.
 */
package com.ralviro.filestoragesystemmodule.util;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string) || string.equals("null");
    }
}
