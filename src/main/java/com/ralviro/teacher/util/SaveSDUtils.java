/*
 * Static helpers for file paths, storage and memory figures. Save paths are handed to the
 * FileStoreSystem singleton under the fixed folder name "YTVideo". Removable-storage checks read
 * the SECONDARY_STORAGE environment variable. Space and RAM figures come from StatFs and
 * ActivityManager and are turned into readable text with Formatter.formatFileSize.
 * getSDCardTotalStorage rounds a raw byte count up to a nominal card size. No state is kept
 * between calls, so every call queries the system afresh and the results follow the current mount
 * and usage state.
 */
package com.ralviro.teacher.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.ralviro.filestoragesystemmodule.FileStoreSystem;
import com.ralviro.teacher.MyApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SaveSDUtils {

    private static final int INTERNAL_STORAGE = 0;
    private static final int EXTERNAL_STORAGE = 1;

    /**
     * 获取在存储路径
     *
     * @param context
     * @param name
     * @return
     */
    public static String getSavePath( Context context, String name) {
        // The folder name "YTVideo" is fixed here, so callers choose only the file name; the path
        // itself is built by FileStoreSystem.
        FileStoreSystem fileStoreSystem = FileStoreSystem.getInstance();
        String filePath = fileStoreSystem.getSavePath(context, "YTVideo", name);
        return filePath;
    }

    /**
     * 获取在存储路径
     *
     * @param name
     * @return
     */
    public static String getSavePath( String name) {

        FileStoreSystem fileStoreSystem = FileStoreSystem.getInstance();
        // Uses the application instance as the context, so this overload can be called from code
        // that holds no Context.
        String filePath = fileStoreSystem.getSavePath(MyApplication.getInstance(), "YTVideo", name);

        return filePath;


    }


    /**
     * 获取SECONDARY_STORAGE中第一个存在的目录
     * @return exFile
     */
    public static File getRemovableStorage(){
        File exFile = null;
        String secondaryStorage = System.getenv("SECONDARY_STORAGE");

        // When SECONDARY_STORAGE is unset or empty the method returns null without touching the
        // file system.
        if (!TextUtils.isEmpty(secondaryStorage)) {
            // The variable may list several mount points separated by ':'. For example
            // "/storage/sdcard1:/storage/usb0" is tried left to right, and the first entry that
            // exists as a directory wins. Missing entries and plain files are skipped, and if none
            // qualify the result is null.
            String[] allPaths = secondaryStorage.split(":");
            for (int i=0; i<allPaths.length; i++){
                String currentPath = allPaths[i];
                File testFile = new File(currentPath);
                if (testFile.isDirectory()){
                    exFile = testFile;
                    break;
                }
            }
        }

        return exFile;
    }

    /**
     * 判断File对象是否在SDCard上
     * @param file
     * @return boolean
     */
    public static boolean isFileOnRemovableStorage(File file){
        boolean onRemovableStorage = false;
        // Each call re-reads the environment and re-checks the directories. With no removable
        // storage found, the result is false.
        File removableStorage = getRemovableStorage();
        if (removableStorage != null){
            try {
                // The canonical path resolves symbolic links and '..' parts before the prefix
                // test, so a path that reaches the card through a link still counts. If resolving
                // fails with IOException, the result stays false.
                String canonicalPath = file.getCanonicalPath();
                if (canonicalPath.startsWith(removableStorage.getAbsolutePath())) {
                    onRemovableStorage = true;
                } else {
                    onRemovableStorage = false;
                }
            } catch (IOException e) {
            }
        }

        return onRemovableStorage;
    }


    /**
     * 判断sdcard是否被挂载
     */
    public static boolean isSDCardMount() {
        // Only the fully mounted state counts; a read-only mount or a removed card gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 手机/外置SD卡块大小和磁盘可用块大小
     * @param context
     * @param type  0 表示手机内置存储   1表示外置sd卡
     */
    public static String getStorageInfo(Context context, int type) {
        String path = getStoragePath(context, type);
        // TextUtils.isEmpty covers both null and "", so StatFs is only built for a non-empty path
        // while external storage is mounted.
        if (!isSDCardMount() || TextUtils.isEmpty(path) || path == null) {
            return "无外置SD卡";
        }
        File sdcardDir = new File(path);
        StatFs sf = new StatFs(sdcardDir.getPath());

        // StatFs reports in blocks, so byte sizes are block count times block size. For example,
        // 1,000 available blocks of 4,096 bytes give 4,096,000 bytes before formatting. The
        // multiplication is done in long.
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getBlockCountLong();
        long availCount = sf.getAvailableBlocksLong();
        return "可用/总共：" + Formatter.formatFileSize(context, availCount * blockSize) + "/" + Formatter.formatFileSize(context, blockCount * blockSize);
    }

    /**
     * 获取RAM运行内存大小描述
     * @param context
     * @return
     */
    public static String getRAMInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills in the MemoryInfo passed to it, so its fields are only meaningful
        // after this call; totalMem and availMem are in bytes.
        activityManager.getMemoryInfo(memoryInfo);
        long blockSize = memoryInfo.totalMem;
        long availCount = memoryInfo.availMem;
        return "可用/总共：" + Formatter.formatFileSize(context, availCount) + "/" + Formatter.formatFileSize(context, blockSize);
    }



    /**
     * 获取RAM运行内存总大小
     * @param context
     * @return
     */
    public static String getTotalRAM(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // A fresh MemoryInfo is filled on every call, so the figure is the memory state at the
        // moment of the call; the same holds for getAvailableRAM.
        am.getMemoryInfo(info);
        long totalMemorySize = info.totalMem; //手机RAM运行内存总大小
        return Formatter.formatFileSize(context, totalMemorySize);
    }

    /**
     * 获取RAM运行内存可用大小
     * @param context
     * @return
     */
    public static String getAvailableRAM(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);

        long avaialbeMemorySize = info.availMem; //手机RAM运行内存可用空间大小
        return Formatter.formatFileSize(context, avaialbeMemorySize);
    }

    /**
     * 获取内置ROM总大小
     * @param context
     * @return
     */
    public static String getTotalExternalMemorySize(Context context) {
        // Measures the volume holding Environment.getExternalStorageDirectory(); total bytes are
        // block count times block size.
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getBlockCountLong();
        return Formatter.formatFileSize(context, blockCount * blockSize);
    }

    /**
     * 获取内置ROM可用大小
     * @param context
     * @return
     */
    public static String getAvailableExternalMemorySize(Context context) {
        // Available blocks count only the space usable by apps, which can be less than the free
        // blocks, because part of the free space can be reserved for the system.
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        return Formatter.formatFileSize(context, availCount * blockSize);
    }

    /**
     * 计算SD卡一共多大
     * @param size
     * @return
     */
    public static String getSDCardTotalStorage(long size) {
        double MB = 1024 * 1024;//定义MB的计算常量
        double KB = 1024;//定义KB的计算常量

        // size is in bytes, so M is megabytes and G is gigabytes, both as fractions. For example,
        // 15,032,385,536 bytes give M = 14,336 and G = 14.0.
        double M = size / MB;

        double G = M / KB;

        String totalSize;

        if (G > 1) {

            // The value is rounded up before the buckets are checked. So 14.0 stays 14 and 14.2
            // becomes 15, and both map to 16.0. Because g is a double, results read like "16.0GB".
            double g = Math.ceil(G);//向上取整

            if (g > 1 && g < 3) {
                g = 2.0;
                totalSize = g + "GB";
            } else if (g > 2 && g < 5) {
                g = 4.0;
                totalSize = g + "GB";
            } else if (g >= 5 && g < 10) {
                g = 8.0;
                totalSize = g + "GB";
            } else if (g >= 10 && g < 18) {
                g = 16.0;
                totalSize = g + "GB";
            } else if (g >= 18 && g < 34) {
                g = 32.0;
                totalSize = g + "GB";
            } else if (g >= 34 && g < 50) {
                g = 48.0;
                totalSize = g + "GB";
            } else if (g >= 50 && g < 66) {
                g = 64.0;
                totalSize = g + "GB";
            } else if (g >= 66 && g < 130) {
                g = 128.0;
                totalSize = g + "GB";
            } else {
                // Sizes of 130 or more after rounding are shown unchanged, e.g. a ceiling of 200
                // gives "200.0GB".
                totalSize = g + "GB";
            }
        } else {

            // Sizes up to exactly 1 GB land here. M of 300 gives "512MB", and M of 50 or less is
            // printed raw, e.g. "12.5MB". Exactly 1,024 MB fails the first test and comes out as
            // "1024.0MB".
            if (M >= 515 && M < 1024) {
                totalSize = "1GB";
            } else if (M >= 260 && M < 515) {
                totalSize = "512MB";
            } else if (M >= 130 && M < 260) {
                totalSize = "256MB";
            } else if (M >= 70 && M < 130) {
                totalSize = "128MB";
            } else if (M > 50 && M < 70) {
                totalSize = "64MB";
            } else {
                totalSize = M + "MB";
            }

        }
        return totalSize;
    }

    /*
     * 得到手机内置存储卡路径和外置SD卡路径
     * isRemoveable true:可移动sd卡(外置) flase：手机内置存储
     */
    private static String getStoragePath(Context mContext, boolean isRemoveable) {
        String path = null;
        //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        Class<?> storageVolumeClazz;
        try {
            /*    包装唯一的共享/外部存储器 */
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            //利用反射获得类的隐藏方法
            Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            //执行方法，得到StorageVolume
            Object result = getVolumeList.invoke(mStorageManager);
            int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageVolumeElement = Array.get(result, i);
                //利用getPath()获得手机内置存储卡路径和外置SD卡路径
                path = (String) getPath.invoke(storageVolumeElement);
                boolean removable = (Boolean) isRemovable.invoke(storageVolumeElement);
                //调用isRemovable(),true返回SD卡，false返回手机内置存储卡路径
                if (isRemoveable == removable) {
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

    /**
     * 按存储类型获取路径，目前始终返回null
     */
    public static String getStoragePath(Context context, int type) {
        return null;
    }
}
