/*
 * Static accessors for the private SharedPreferences file "user_login", which holds the
 * authorization token, the phone number, a first-login flag and profile fields. Each method
 * reopens the file by name, so the class keeps no state and all methods see the same values.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.ralviro.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取工具类
 */
public class SharedPrefenceUtils {
    public static String getAuthorization(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // Returns "" until setAuthorization has been called.
        return preferences.getString("authorization", "");
    }

    public static void setAuthorization(Context context, String authorization) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("authorization", authorization);
        editor.apply();
    }

    public static String[] getUserPwdAndName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        // setUserMessage removes "user_pwd", so after it runs the second element is "" unless
        // another writer stored a value. The array order is phone first, then password.
        String user_pwd = preferences.getString("user_pwd", "");
        String user_phone = preferences.getString("user_phone", "");
        return new String[]{user_phone, user_pwd};
    }

    /**
     * Keeps only the phone number: the password is not stored (login keeps the token), and one
     * stored before is removed.
     */
    public static void setUserMessage(Context context, String pwd, String phone) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("user_pwd");
        editor.putString("user_phone", phone);
        editor.apply();
    }

    /**
     * Removing the key makes getFirstLogin fall back to its default of true, the same as never
     * having set it.
     */
    public static void deleteFirstLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("first_login");
        editor.apply();
    }

    public static void setFirstLogin(Context context, boolean first_login) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("first_login", first_login);
        editor.apply();
    }

    public static boolean getFirstLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        return preferences.getBoolean("first_login", true);
    }

    /**
     * The id is stored as a string, and getUserID parses it back to an int.
     */
    public static void seUserMsg(Context context, String avatar, String name, String school, String id) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("avatar", avatar);
        editor.putString("name", name);
        editor.putString("id", id);
        editor.putString("school", school);
        editor.apply();
    }

    public static String[] getUserMsg(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);
        String avatar = preferences.getString("avatar", "");
        String name = preferences.getString("name", "");
        String id = preferences.getString("id", "");
        String school = preferences.getString("school", "");
        // The array order is avatar, name, school, id. This matches the parameter order of
        // seUserMsg, not the order of the reads above.
        return new String[]{avatar, name, school , id};
    }

    /**
     * 获取教师id
     *
     * @param context
     * @return
     */
    public static int getUserID(Context context)
    {

        SharedPreferences preferences = context.getSharedPreferences("user_login", Context.MODE_PRIVATE);

        // Defaults to "0" when no id was saved, giving 0. A stored id that is not a decimal
        // integer, including "", makes Integer.parseInt throw NumberFormatException.
        String uid = preferences.getString("id", "0");
        int teacher_id = Integer.parseInt(uid);
        return teacher_id;
    }
}
