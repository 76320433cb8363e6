/*
 * Stores and reads a few app settings in the private SharedPreferences file "myShareData": the
 * school id as an int, and the login type, grade level, privacy agreement and permission flag as
 * strings. The sp field caches the preferences object. Every save assigns it again, and every
 * getter loads it lazily if no save has run yet, so a getter may be called first. Saves use
 * commit, which writes synchronously before returning.
 */
package com.ralviro.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存数据到SharedPreference
 */
public class SetAndGetValue {
    /**
     * Shared by all getters and setters; once set, it always points at the "myShareData" file.
     */
    private SharedPreferences sp;
    private Context context;

    public SetAndGetValue(Context context) {
        super();
        this.context = context;
    }
    public void saveSchoolId(int schoolId) {
        sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("schoolId", schoolId);
        // commit blocks until the write finishes; its boolean result is not checked.
        edit.commit();
    }

    public int getSchoolId()
    {
        if (sp == null) {
            sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        }
        // Returns -1 when no school id has been saved.
        return sp.getInt("schoolId", -1);

    }

    /**
     * 设置登录方式
     */
    public void saveLoginType(String type) {
        sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("LoginType", type);
        edit.commit();
    }

    public String getLoginType()
    {
        if (sp == null) {
            sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        }
        // An empty string means nothing was saved; the getters for level, privacy and permission
        // below use the same default.
        return sp.getString("LoginType", "");

    }

    /**
     * 保存方案规划时学生年级level
     */
    public void saveLevel(String level) {
        sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("level", level);
        edit.commit();
    }
    /**
     * 获取方案规划时学生年级level
     */
    public String getLevel()
    {
        if (sp == null) {
            sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        }
        return sp.getString("level", "");

    }

    /**
     * 保存是否同意隐私协议
     */
    public void saveAgreementPrivacy(String isPrivacy) {
        sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // The agreement is kept as a string, not a boolean, so readers must compare against the
        // exact string the saving code wrote.
        edit.putString("privacy", isPrivacy);
        edit.commit();
    }
    /**
     * 获取是否同意隐私协议
     */
    public String getAgreementPrivacy()
    {
        if (sp == null) {
            sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        }
        return sp.getString("privacy", "");

    }

    /**
     * 保存是否授权
     */
    public void saveStartPermission(String isPermission) {
        sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("isPermission", isPermission);
        edit.commit();
    }
    /**
     * 获取是否同意授权
     */
    public String getStartPermission()
    {
        if (sp == null) {
            sp = context.getSharedPreferences("myShareData", Context.MODE_PRIVATE);
        }
        return sp.getString("isPermission", "");

    }

}
