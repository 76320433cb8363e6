/*
 * Returns the absolute path of a private app directory from Context.getDir in MODE_PRIVATE, which
 * creates it if absent. An empty or "null" path asks getDir for the empty name.
 */
package com.ralviro.filestoragesystemmodule;

import android.content.Context;

import com.ralviro.filestoragesystemmodule.util.StringUtils;

/**
 * 内部存储空间只能自己使用，其他app无法访问，无需权限访问。
 * 路径通过{@link android.content.Context#getDir(String, int)}获取。
 */

public class InternalStorage {

    /**
     * 内部存储中某个文件夹
     *
     * @param context
     * @param path
     * @return
     */
    public static String getInternalStorageSavePath(Context context, String path) {

        // A null context is rejected up front with an explicit message rather than failing inside
        // getDir.
        if (context == null) {
            throw new NullPointerException("context is NullPointerException");
        }

        if (StringUtils.isEmpty(path)) {
            return context.getDir("", Context.MODE_PRIVATE).getAbsolutePath();
        } else {
            return context.getDir(path, Context.MODE_PRIVATE).getAbsolutePath();
        }
    }

}
