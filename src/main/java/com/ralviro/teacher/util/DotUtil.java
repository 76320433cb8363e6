package com.ralviro.teacher.util;

import java.text.DecimalFormat;

/**
 * Number to display text with one decimal, as the score tables show it (9 gives "9.0").
 */
public class DotUtil {

    public static String getFloatValue(double value) {
        return new DecimalFormat("0.0").format(value);
    }
}
