/*
 * Holds a response envelope of code, message and a payload carrying only common_id as a String,
 * which stays null when absent.
 */
package com.android.pindaojia.model.detail;

public class paydonetoshare {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String common_id;

        public String getCommon_id() {
            return common_id;
        }
    }
}
