/*
 * Chooses a save directory for the app. Each getSavePath call first refreshes two flags from
 * Environment.getExternalStorageState, then hands off to ExternalStorageSystem when external
 * storage is mounted read-write, and to InternalStorage otherwise. One shared instance holds those
 * flags, so they reflect only the latest call. The class also has a reflective lookup of storage
 * volumes by removability, plus UTF-8 URL encoding and decoding helpers.
 */
package com.ralviro.filestoragesystemmodule;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.ralviro.filestoragesystemmodule.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 根据外部存储状态选择保存路径：
 *     ---Environment.MEDIA_MOUNTED 是一个常量值（mounted），表示SD卡正常挂载，即可读可写
 *     ---Environment.MEDIA_MOUNTED_READ_ONLY 表示SD卡正常挂载，但不可写入
 *     外部存储可读可写时使用外部存储，否则使用内部存储。
 */

public class FileStoreSystem {

    private static final String TAG = "FileStoreSystem";

    private static final FileStoreSystem ourInstance = new FileStoreSystem();

    public static FileStoreSystem getInstance() {
        return ourInstance;
    }

    /**
     * Both flags are rewritten by updateExternalStorageState before every read, so their initial
     * false values never decide a path.
     */
    private boolean mExternalStorageAvailable = false;              //外存是否可用
    private boolean mExternalStorageWriteable = false;              //外存是否可写

    private FileStoreSystem() {
    }

    /**
     * 获取保存路径
     * @param context
     * @param path
     * @return
     */
    public String getSavePath(Context context, String path) {

        // Storage can be mounted or removed between calls, so the state is refreshed here. A
        // read-only mount counts as unusable and falls through to internal storage.
        updateExternalStorageState();

        // 1.外部存储可以使用
        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            return ExternalStorageSystem.getExternalStorageSavePath(path, context);
        }

        // 2.外部存储不能使用, 使用内部存储
        return InternalStorage.getInternalStorageSavePath(context, path);

    }


    /**
     * 获取保存路径
     * @param context
     * @param dir
     * @param fileName
     * @return
     */
    public String getSavePath(Context context, String dir, String fileName) {

        updateExternalStorageState();

        // 1.外部存储可以使用
        if (mExternalStorageAvailable && mExternalStorageWriteable) {
            // dir and fileName are joined for the external branch: dir "img" and fileName "a.png"
            // give "img/a.png" under the external files directory. An empty fileName leaves just
            // dir.
            String pathName = dir;
            if (!StringUtils.isEmpty(fileName)) {
                pathName = dir + "/" + fileName;
            }
            return ExternalStorageSystem.getExternalStorageSavePath(pathName, context);
        }

        // 2.外部存储不能使用, 使用内部存储
        String pathName = dir;
        if (!StringUtils.isEmpty(fileName)) {
            pathName = fileName;
        }
        return InternalStorage.getInternalStorageSavePath(context, pathName);
    }


    /**
     * A read-only mount sets available but not writable, a full mount sets both, and any other
     * state (removed, unmounted, checking and so on) clears both.
     */
    private void updateExternalStorageState() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
    }

    public static boolean isSDCardMount() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 通过反射遍历StorageVolume，返回第一个可卸载属性与removable一致的存储路径
     * @param context
     * @param removable 是否可被卸载的
     * @return
     */
    private static String getStoragePath(Context context, boolean removable) {
        // getVolumeList, getPath and isRemovable are reached through reflection. The loop returns
        // the first volume whose removability equals the argument; removable true gives the first
        // removable volume. null results when none match or any reflective step fails.
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        try {
            Class<?> storageValueClass = Class.forName("android.os.storage.StorageVolume");

            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");

            Method getPath = storageValueClass.getMethod("getPath");

            Method isRemovable = storageValueClass.getMethod("isRemovable");

            Object result = getVolumeList.invoke(storageManager);

            for (int i = 0; i < Array.getLength(result); i++) {
                Object storageValue = Array.get(result, i);

                String path = (String) getPath.invoke(storageValue);

                boolean isRemove = (boolean) isRemovable.invoke(storageValue);

                if (removable == isRemove) {
                    return path;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getEncode(String string){
        String result = "";

        try {
            // Uses UTF-8 form encoding, so "a b/c" becomes "a+b%2Fc". If the charset lookup fails,
            // the empty string is returned.
            result = URLEncoder.encode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return  result;
    }

    public String getDncode(String string){
        String result = "";

        try {
            // Reverses getEncode, turning "+" back into a space and percent escapes into UTF-8
            // characters. A failure yields the empty string.
            result = URLDecoder.decode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return  result;
    }




}
