/*
 * Empty class with no fields, so it carries no values.
 */
package com.ralviro.teacher.bean.seework_title;

public class Meta {
}
