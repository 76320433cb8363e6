/*
 * Has no members; an instance carries no data.
 */
package com.ralviro.teacher.bean.classlist;

public class Meta {
}
