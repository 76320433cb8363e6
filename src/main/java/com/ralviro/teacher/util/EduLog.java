package com.ralviro.teacher.util;

/**
 * Info logging as the media and download code calls it; delegates to LogUtil.
 */
public class EduLog {

    public static void i(String tag, String msg) {
        LogUtil.i(tag, msg);
    }
}
