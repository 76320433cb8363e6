/*
 * Builds a path under the app's own directory on external storage. With no sub-path it returns
 * that directory; otherwise it appends "/" and the sub-path. FileStoreSystem calls it when
 * external storage is mounted writable.
 */
package com.ralviro.filestoragesystemmodule;

import android.content.Context;

import com.ralviro.filestoragesystemmodule.util.StringUtils;

/**
 * {@link Context#getExternalFilesDir(String)}传null，即可获得外部存储上app专属的可读写目录。
 * 最好是放一些缓存的文件数据。
 */

public class ExternalStorageSystem {
    private static final String TAG = "ExternalStorageSystem";


    /**
     * 放一些缓存的文件数据
     * @param path
     * @param context
     * @return context.getExternalFilesDir(null).getAbsolutePath()，path非空时再拼接 "/" + path
     */
    public static String getExternalStorageSavePath(String path, Context context) {

        String pathName = "";
        pathName= context.getExternalFilesDir(null).getAbsolutePath();     //外部存储的app专属目录

        if (StringUtils.isEmpty(path)) {
            return pathName;
        }
        pathName = pathName + "/" + path;
        return pathName;
    }








}
