/*
 * Typed reply for the record list: Response supplies the outer fields, and the type argument Data
 * tells the parser the shape of the payload.
 */
package com.ralviro.teacher.bean;

import com.ralviro.teacher.rxhttp.entity.Response;

import java.util.List;

/**
 * The whole practice record reply (TRAIN_RECORD_STUDENT): code, errors and one page of records.
 */
public class JsonRootBean extends Response<JsonRootBean.Data> {

    /**
     * The record count over all pages and the records of the requested page.
     */
    public static class Data {
        /**
         * Counts the records of all pages, unlike data_list, which holds only the requested page.
         */
        private int total_num;
        /**
         * Starts null until set, so a reply without the key leaves no list at all.
         */
        private List<Data_list> data_list;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public List<Data_list> getData_list() {
            return data_list;
        }

        public void setData_list(List<Data_list> data_list) {
            this.data_list = data_list;
        }
    }
}
