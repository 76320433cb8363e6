package com.ralviro.teacher.bean.answer.answer_bean;

import java.io.Serializable;

/**
 * An element of ASSound_parm.lm. No field of it is read.
 */
public class ASLm implements Serializable {
}
