/*
 * Holds a single shared string constant used as a fixed message.
 */
package com.ralviro.teacher.contact;

public class PointsContact {

    public static final String APP_ERROR = "app报错出现问题";

}
