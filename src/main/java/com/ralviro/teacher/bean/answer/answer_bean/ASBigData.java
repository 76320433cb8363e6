/*
 * Maps the data object of the answer reply, with a getter and setter per field. The two scores are
 * doubles and the paper itself is a nested ASData.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

/**
 * The data object of the answer reply: the score, the full mark, whether answers are hidden and the paper.
 */
public class ASBigData {
    private double total;
    private double full;
    /**
     * A plain flag; this class only stores it and does not act on it.
     */
    private boolean is_hide;
    private ASData data;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getFull() {
        return full;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public boolean isIs_hide() {
        return is_hide;
    }

    public void setIs_hide(boolean is_hide) {
        this.is_hide = is_hide;
    }

    public ASData getData() {
        return data;
    }

    public void setData(ASData data) {
        this.data = data;
    }
}
