/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class ASMeta {
}
