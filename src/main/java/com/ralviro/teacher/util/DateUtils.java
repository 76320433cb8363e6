package com.ralviro.teacher.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts between epoch milliseconds and date text in the device time zone.
 */
public class DateUtils {

    /**
     * Formats millis with the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Parses time with the given pattern into epoch millis; 0 when it does not parse.
     */
    public static long getLongTimes(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
