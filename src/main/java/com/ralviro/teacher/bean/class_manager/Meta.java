/*
 * Declares no members, so an instance holds no data at all.
 */
package com.ralviro.teacher.bean.class_manager;

public class Meta {
}
