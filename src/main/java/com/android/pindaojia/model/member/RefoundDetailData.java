/*
 * Holds the reply that RefoundDetailDataCallback parses with Gson: an outer code and msg, and a
 * DataBean with its own msg and a reason, all filled from JSON keys of the same names.
 */
package com.android.pindaojia.model.member;

public class RefoundDetailData {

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

        private String msg;
        private String reason;

        public String getMsg() {
            return msg;
        }

        public String getReason() {
            return reason;
        }
    }
}
