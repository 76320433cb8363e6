/*
 * Static text helpers. They provide emptiness checks that also treat the literal "null" as empty,
 * grade and question-type labels, conversion between half-width and full-width characters,
 * byte-size formatting, number classification for recognized speech, and mapping an option index
 * to a letter.
 */
package com.ralviro.teacher.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * String的工具类
 */
public class StringUtils {
    /**
     * Numerals one to nine, used for both the 年级 and the 高 labels in getGradeText.
     */
    static char[] numArray = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

    private static final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
    private static final int MB = 1024 * 1024;//定义MB的计算常量
    private static final int KB = 1024;//定义KB的计算常量

    public static boolean isEmpty(String string) {
        // Besides null and "", the four-letter text "null" counts as empty.
        return TextUtils.isEmpty(string) || string.equals("null");
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 根据int年级数字返回一年级…九年级、高一、高二等
     *
     * @param grade 1-9为x年级，10及以上为高x
     * @return 年级文字
     */
    public static String getGradeText(int grade) {
        String gradeText;
        if (grade <= 9) {
            // Grades 1 to 9 index the array directly, so 3 gives "三年级". Values below 1 throw
            // ArrayIndexOutOfBoundsException.
            gradeText = numArray[grade - 1] + "年级";
        } else {
            // From 10 up, the index is grade minus 10, so 10 gives "高一" and 12 gives "高三". Grades
            // above 18 run past the array and throw.
            gradeText = "高" + numArray[grade - numArray.length - 1];
        }
        return gradeText;
    }


    /**
     * 半角转换为全角
     *
     * @param input
     * @return
     */
    public static String ToSBC(String input) {
        // 半角转全角：
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\177') {
                // ASCII below 0x7F shifts by 65248 (0xFEE0) into the full-width block, e.g. 'A'
                // (0x41) becomes 0xFF21. Space is handled separately because its full-width form
                // U+3000 is not at that offset.
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 全角转换为半角
     *
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);
        return returnString;
    }

    /**
     * 题目类型
     *
     * @param type
     * @return
     */
    public static String getTypeString(String type) {
        String name;
        // type must be a decimal integer, or parseInt throws NumberFormatException. Codes other
        // than 1, 3, 4, 5 and 6, including 2, give "".
        switch (Integer.parseInt(type)) {
            case 1:
                name = "听后选择";
                break;
            case 3:
                name = "听后记录";
                break;
            case 4:
                name = "听后回答";
                break;
            case 5:
                name = "听后转述";
                break;
            case 6:
                name = "朗读短文";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String bytes2kb(long bytes) {
        DecimalFormat format = new DecimalFormat("###.0");
        // Picks the largest unit with at least one whole unit and prints one decimal. So 1,536
        // bytes give "1.5KB" and 1,048,576 give "1.0MB"; below 1,024 the raw count is printed,
        // such as "512B".
        long gb = bytes / GB;
        if (gb >= 1)
            return (format.format((double) bytes / GB) + "GB");
        long mb = bytes / MB;
        if (mb >= 1)
            return (format.format((double) bytes / MB) + "MB");
        long kb = bytes / KB;
        if (kb >= 1)
            return (format.format((double) bytes / KB) + "KB");
        return (bytes + "B");
    }



    /**
     *
     * 检测语音识别，发音结果类型，整数？百分数？小数？
     * @return
     */
    public static String checkNumberType(String result){
        if (result == null || result.isEmpty()){
            return "非数字";
        }else {
            try {
                // parse reads a number from the start of the text using the default locale's
                // separators and ignores what follows, so "12abc" counts as a whole number. Text
                // that does not begin with a number throws ParseException and gives "非数字".
                Number number = NumberFormat.getInstance(Locale.getDefault()).parse(result);
                // The percent check looks at the raw text, so "50%" is reported as a percentage
                // whatever its value.
                if (result.contains("%")){
                    return "百分数" ;
                }else {
                    // The remainder modulo 1 is zero only for whole values, so 3.0 gives 整数 and
                    // 3.5 gives 小数.
                    double num = number.doubleValue() % 1;
                    if (num == 0.0) {
                        return "整数";
                    } else {
                        return "小数";
                    }
                }
            } catch (ParseException e) {
                return "非数字";
            }
        }

    }

    /**
     * 把int型转换成英语字母
     * @param select
     * @return
     */
    public static String int2letter(int select){
        String result = "";
        // Option indices 0 to 3 map to A to D; any other value gives "".
        switch (select){
            case 0:
                result = "A";
                break;
            case 1:
                result = "B";
                break;
            case 2:
                result = "C";
                break;
            case 3:
                result = "D";
                break;
        }
        return result;
    }


}
