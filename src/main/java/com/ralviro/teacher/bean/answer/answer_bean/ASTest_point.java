package com.ralviro.teacher.bean.answer.answer_bean;

/**
 * The test point of an ASInfos. No field of it is read.
 */
public class ASTest_point {
}
