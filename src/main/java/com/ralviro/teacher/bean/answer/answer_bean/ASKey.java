package com.ralviro.teacher.bean.answer.answer_bean;

import java.io.Serializable;

/**
 * An element of ASSound_parm.key. No field of it is read.
 */
public class ASKey implements Serializable {
}
