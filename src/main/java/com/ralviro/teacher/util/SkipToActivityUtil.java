/*
 * Starts two screens with explicit intents from the Context given to the constructor, passing the
 * arguments as intent extras under fixed keys.
 */
package com.ralviro.teacher.util;

import android.content.Context;
import android.content.Intent;

import com.ralviro.teacher.activity.LookSimulationAnswerActivity;
import com.ralviro.teacher.activity.login.RegisterAuditActivity;

/**
 * Activity跳转工具类
 */
public class SkipToActivityUtil {
    private Context context;

    public SkipToActivityUtil(Context context) {
        this.context = context;
    }

    /**
     * 跳转到查看答案界面
     */
    public void skipToLookDifferentTypeAnswerActivity(int score_id, String title, boolean isExam, int wrongBookId) {
        Intent intent = new Intent(context, LookSimulationAnswerActivity.class);
        intent.putExtra("score_id", score_id);
        intent.putExtra("title", title);
        intent.putExtra("isExam", isExam);
        // wrongBookId travels under the key "wrongnote_id", so the receiving screen must read that
        // key, not the parameter name.
        intent.putExtra("wrongnote_id", wrongBookId);
        context.startActivity(intent);
    }

    /**
     * 跳转到注册审核Activity
     *
     * @param examine_status 注册审核状态
     */
    public void skipToRegisterAuditActivity(int examine_status) {
        Intent intent = new Intent(context, RegisterAuditActivity.class);
        // The status is passed as an int extra under "examine_status", and the receiving activity
        // decides what each value means.
        intent.putExtra("examine_status", examine_status);
        context.startActivity(intent);
    }
}
