/*
 * One recorded choice on an ASItems entry: the chosen answer_id, whether it was right, and a
 * content string, all stored and read through plain accessors.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class ASRecord {
    /**
     * 191          已选的答案选项ID
     */
    private int answer_id;
    /**
     * false          该选择是否正确
     */
    private boolean is_right;
    /**
     *        不知道这是什么
     */
    private String content;
    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setIs_right(boolean is_right) {
        this.is_right = is_right;
    }

    /**
     * Defaults to false, so a record whose flag was never set reads as wrong.
     */
    public boolean getIs_right() {
        return is_right;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

}
