/*
 * Builds every server endpoint URL the app uses by joining the application's realYuMing base
 * address with a fixed path. All constants are static finals, so each is computed once, in textual
 * order, when this class is first used. After that they never change, even if realYuMing is
 * changed later. getBaseUrl is called once per constant and writes a debug log line on every call.
 * MyApplication.getInstance() must already return the application object at that first use,
 * because static initialization reads its field.
 */
package com.ralviro.teacher.http;

import android.util.Log;

import com.ralviro.teacher.MyApplication;

/**
 * No instance state; callers only read the static constants and call getBaseUrl.
 */
public final class NetWorkModle {
    /**
     * The path is appended exactly as written with no separator added. For base "B", the result is
     * "B/api/edu/v1/teacher/login", so any slash between host and path comes from the path text
     * itself or from the end of the base.
     */
    public static final String USER_TEACHER_LOGIN = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/login").toString();
    public static final String DIFFER_TYPE_LOGIN_PATH = new StringBuilder(getBaseUrl()).append("/api/edu/v1/login/entrance/list").toString();
    public static final String USER_REGISTER = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/register").toString();
    /**
     * This path and several below have no leading slash, unlike the "/api/..." ones. With base "B"
     * the result is "Bdjc/v1/province/list/0", so these join correctly only if the base address
     * ends with a slash.
     */
    public static final String GET_PROVIENCE = new StringBuilder(getBaseUrl()).append("djc/v1/province/list/0").toString();
    /**
     * Constants ending in a slash, such as this one, end on a path separator, so any text appended
     * to them begins a new path segment.
     */
    public static final String GET_CITY = new StringBuilder(getBaseUrl()).append("edu/v1/city/list/").toString();
    public static final String GET_AREA = new StringBuilder(getBaseUrl()).append("edu/v1/area/list/").toString();
    public static final String GET_SCHOOL_NEW = new StringBuilder(getBaseUrl()).append("djc/v1/school/list/").toString();
    public static final String GET_CODE = new StringBuilder(getBaseUrl()).append("edu/v1/code/get").toString();
    public static final String CREATE_CLASS = new StringBuilder(getBaseUrl()).append("edu/v1/class/create").toString();
    public static final String UPDATE_CLASS = new StringBuilder(getBaseUrl()).append("edu/v1/class/edit").toString();
    public static final String UPDATE = new StringBuilder(getBaseUrl()).append("app/v1/version/update").toString();
    public static final String USER_FORGET_PWD = new StringBuilder(getBaseUrl()).append("edu/v1/teacher/passwd/edit").toString();
    public static final String USER_DETAIL = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/message/detail").toString();
    public static final String LOGO_OUT = new StringBuilder(getBaseUrl()).append("edu/v1/teacher/logout").toString();
    public static final String CLASS_LIST = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/class/list").toString();
    public static final String SEE_HOMEWORK_TITLE_INFO = new StringBuilder(getBaseUrl()).append("/api/homework/v1/homework/info/").toString();
    public static final String CHECK_LIST = new StringBuilder(getBaseUrl()).append("/api/homework/v1/teacher/package/homework/list/").toString();
    public static final String PACKAGE_DETAIL = new StringBuilder(getBaseUrl()).append("/api/homework/v1/teacher/package/homework/refresh").toString();
    public static final String STUDENT_LIST = new StringBuilder(getBaseUrl()).append("api/edu/v1/class/student/list").toString();
    public static final String DELETE_CLASS = new StringBuilder(getBaseUrl()).append("edu/v1/teacher/class/del").toString();
    public static final String DELETE_STUDENT = new StringBuilder(getBaseUrl()).append("edu/v1/class/student/del").toString();
    public static final String EDIT_STUDENT_INFO = new StringBuilder(getBaseUrl()).append("edu/v1/class/student/edit").toString();
    public static final String TRAIN_RECORD_STUDENT = new StringBuilder(getBaseUrl()).append("homework/v1/student/exercise/record").toString();
    public static final String DELETE_HOMEWORK = new StringBuilder(getBaseUrl()).append("/api/homework/v1/homework/delete").toString();
    public static final String CHANGE_HOMEWORK = new StringBuilder(getBaseUrl()).append("/api/homework/v1/homework/edit").toString();
    public static final String SCORE_LIST = new StringBuilder(getBaseUrl()).append("homework/v1/score/student/v2_list/").toString();
    public static final String SOUND_MARK_AND_SENETENCE_LIST = new StringBuilder(getBaseUrl()).append("/api/homework/v1/score/other/list/").toString();
    public static final String USER_FEED_BACK_PATH = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/feedback/create").toString();
    public static final String CLASS_TRANFER_PATH = new StringBuilder(getBaseUrl()).append("/api/edu/v1/class/transfer").toString();
    public static final String CLASS_TRANFER_TEACHER_LIST_PATH = new StringBuilder(getBaseUrl()).append("/api/edu/v1/check/teacher/message").toString();
    public static final String CLASS_COMPLETE_OR_RESOTRE_PATH = new StringBuilder(getBaseUrl()).append("api/edu/v1/class/status/change").toString();
    public static final String USER_UPDATE_IMAGE = new StringBuilder(getBaseUrl()).append("edu/v1/teacher/avatar").toString();
    public static final String SCORE_RETURN_BACK = new StringBuilder(getBaseUrl()).append("homework/v1/homework/return").toString();
    public static final String SCORE_SINGLE_REFRESH = new StringBuilder(getBaseUrl()).append("homework/v1/homework/refresh/").toString();
    public static final String UPLOAD_POINT_MESSAGE = new StringBuilder(getBaseUrl()).append("app/v1/record/user/log").toString();
    public static final String WRONG_TOPIC_LIST_PATH = new StringBuilder(getBaseUrl()).append("/api/homework/v1/wrongnote/list").toString();
    public static final String WRONG_TOPIC_DELETE_DATA_PATH = new StringBuilder(getBaseUrl()).append("/api/homework/v1/wrongnote/delete").toString();
    public static final String WRONG_TOPIC_DETAIL_PATH = new StringBuilder(getBaseUrl()).append("/api/homework/v1/wrongnote/history").toString();
    public static final String LOOK_WRONG_TOPIC_ANSWER_PATH = new StringBuilder(getBaseUrl()).append("/api/homework/v1/wrongnote/detail").toString();
    public static final String LOOK_ANSWER_PATH = new StringBuilder(getBaseUrl()).append("/api/homework/v1/score/detail/").toString();
    public static final String GET_TEACHER_LEVEL = new StringBuilder(getBaseUrl()).append("/api/edu/v1/teacher/level/").toString();
    public static final String DELETE_HOMEWORK_PACKAGE = new StringBuilder(getBaseUrl()).append("/api/homework/v1/teacher/package/delete").toString();
    public static final String EDIT_HOMEWORK_PACKAGE = new StringBuilder(getBaseUrl()).append("/api/homework/v1/teacher/package/edit").toString();
    public static final String NOTICE_HOMEWORK = new StringBuilder(getBaseUrl()).append("/api/homework/v1/homework/notice").toString();

    /**
     * Reads realYuMing from the application object on every call and does no caching or
     * validation. If that value is null, the new StringBuilder(String) calls above throw a
     * NullPointerException, and the class fails to initialize.
     */
    public static String getBaseUrl() {
        // Logs the base address at debug level each time it is read, so during class
        // initialization one line is written per constant.
        Log.d("xt::", "------获取到的域名=" + MyApplication.getInstance().realYuMing);
        // The field is read a second time here rather than reusing the value just logged.
        return MyApplication.getInstance().realYuMing;
    }
}
