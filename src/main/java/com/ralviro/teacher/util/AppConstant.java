/*
 * Shared constants: storage folder names, selection and request-type codes, agreement page URLs,
 * delay times and the wrong-topic category labels.
 */
package com.ralviro.teacher.util;

import com.ralviro.teacher.MyApplication;

public class AppConstant {

    public static final String FILE_STORE_PATH = "ytws";
    public static final String TEST_AUDIO_STORE_PATH = "test";
    public static final String APK_DIR_STORE_PATH = "upapk";

    public static final int SEE_WORK_SELECT_STATUS = 1;
    public static final int SEE_WORK_SELECT_CLASS = 2;
    public static final int SEE_WORK_SELECT_TYPE = 3;


    //buggly id
    public static String BUGGLY_ID = "YOUR_BUGLY_APP_ID";

    public static String CAPTCHAID = "YOUR_CAPTCHA_ID";
    /**
     * FORGET and REGISTER are string codes, unlike the int SEE_WORK_SELECT values above.
     */
    public static String FORGET = "2";
    public static String REGISTER = "1";


    public static final String DROP_DOWN_REFRESH = "1";
    public static final String LOAD_MORE = "2";

    //网络请求返回的结果码
    public static int SUCCESS_CODE = 200;


    /**
     * These three URLs are concatenated once, when this class is initialized, from the
     * application's realYuMing; a later change to realYuMing does not update them.
     */
    public static String PRIVACY_URL = MyApplication.getInstance().realYuMing+"/privacy/agreement";
    public static String REGISTER_URL = MyApplication.getInstance().realYuMing+"/registe/agreement";
    public static String BUY_URL = MyApplication.getInstance().realYuMing+"/buy/agreement";



    public static final long DELAYMILLIS = 100;
    public static final int FINISH_REFRESH_TIME = 800;

    public static String WRONG_TOPIC_ALL="全部";
    public static String WRONG_TOPIC_LISTEN="听说";
    public static String WRONG_TOPIC_READ="读写";




}
