/* Stand-in for jzxiang pickerview's Type: which fields the picker shows (only ALL, date and time, is used). */
package com.jzxiang.pickerview.data;

public enum Type {
    /**
     * Only ALL exists here, while the library's Type also offers narrower choices such as
     * YEAR_MONTH_DAY and HOURS_MINS.
     */
    ALL
}
