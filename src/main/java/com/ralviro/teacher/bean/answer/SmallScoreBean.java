/*
 * Groups one sub-question's title and score with its answer options and the id of the correct
 * option.
 */
package com.ralviro.teacher.bean.answer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmallScoreBean implements Serializable {
    public String questionTitle;
    public String score;
    public int rightAnswer_id;// controller = 1的相同的分
    public List<LookWordSelectAnsweranswerBean> mAnswerData = new ArrayList<>();
}
