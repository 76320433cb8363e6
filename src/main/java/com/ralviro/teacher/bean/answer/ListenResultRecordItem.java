package com.ralviro.teacher.bean.answer;

/**
 * One result row pairing the user's text with the correct text. isRight is false until it is set.
 */
public class ListenResultRecordItem {
    public String userContent;
    public String rightContent;
    public boolean isRight;
}
