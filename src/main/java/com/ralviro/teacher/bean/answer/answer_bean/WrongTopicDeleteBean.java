/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class WrongTopicDeleteBean {

}
