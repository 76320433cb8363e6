/*
 * Maps the data object of the wrong-question list reply to one list of WrongnoteListBean rows.
 * Each row is a plain holder with a getter and setter per field, filled as the reply gives it.
 */
package com.ralviro.teacher.bean;

import java.util.List;

/**
 * The data object of the wrong-question list reply; its rows are WrongnoteListBean.
 */
public class WrongBean {
    /**
     * Starts null until set; a reply without the key leaves it null rather than empty.
     */
    private List<WrongnoteListBean> wrongnote_list;

    public List<WrongnoteListBean> getWrongnote_list() {
        return wrongnote_list;
    }

    public void setWrongnote_list(List<WrongnoteListBean> wrongnote_list) {
        this.wrongnote_list = wrongnote_list;
    }

    /**
     * One wrong question: its title, where it came from, the paper and when it was answered.
     */
    public static class WrongnoteListBean {
        private int wrongnote_id;
        private String title;
        /**
         * come_from and paper_name are free strings taken as given.
         */
        private String come_from;
        private String paper_name;
        /**
         * Kept as the reply's text; no date parsing happens here.
         */
        private String time;

        public int getWrongnote_id() {
            return wrongnote_id;
        }

        public void setWrongnote_id(int wrongnote_id) {
            this.wrongnote_id = wrongnote_id;
        }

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
