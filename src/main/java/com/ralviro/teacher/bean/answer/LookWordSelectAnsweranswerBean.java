/*
 * One selectable answer: its text, correctness flag and numeric answer id.
 */
package com.ralviro.teacher.bean.answer;

import java.io.Serializable;

public class LookWordSelectAnsweranswerBean implements Serializable {
    public String text;
    public boolean is_right;
    public int answer_id;
}
