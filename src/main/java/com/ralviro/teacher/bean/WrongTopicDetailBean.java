/*
 * Maps the detail reply of one wrong question: its title, its source and paper, the can_do flag,
 * the score against the full mark, and a list of earlier attempts as HistoryBean rows. The
 * question's scores are doubles, while each history score is kept as a string.
 */
package com.ralviro.teacher.bean;

import java.util.List;

/**
 * The data object of the wrong-question detail reply: the question, its score and its answer history.
 */
public class WrongTopicDetailBean {
    private String title;
    private String come_from;
    private String paper_name;
    private int paper_id;
    private boolean can_do;
    /**
     * Doubles, so fractional scores keep their fraction.
     */
    private double total;
    private double full;
    /**
     * Starts null until set, so a reply without history leaves no list at all.
     */
    private List<HistoryBean> history;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCome_from() {
        return come_from;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public boolean isCan_do() {
        return can_do;
    }

    public void setCan_do(boolean can_do) {
        this.can_do = can_do;
    }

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

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * One earlier attempt: when it was made and the score it got (kept as the server wrote it).
     */
    public static class HistoryBean {
        /**
         * Kept as the reply's text; no date parsing is done.
         */
        private String time;
        /**
         * A string, unlike the double total above, so a value arrives exactly as written: "7.5"
         * stays "7.5", with no rounding or formatting.
         */
        private String total;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
