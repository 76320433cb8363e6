/*
 * Shows short toasts, either through the application instance, so callers need no Context, or
 * through a Context the caller passes in.
 */
package com.ralviro.teacher.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.Toast;

import com.ralviro.teacher.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 土司的工具类
 */
public class ToastUtil {
    /**
     * 显示Toast
     *
     * @param info
     */
    public static void showToast(String info) {
        // Uses MyApplication.getInstance() as the context, so it works from code that holds no
        // Activity. Toast.LENGTH_SHORT fixes the display time.
        Toast.makeText(MyApplication.getInstance(), info, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String info){
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }
    /**
     * 检查是否开启通知权限
     * @param context
     * @return
     */
    private static boolean isNotificationEnabled(Context context) {
        AppOpsManager appOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue =appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
