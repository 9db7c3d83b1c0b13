/*
 * Gson target for an about-us response: code and msg at the top level, and a data object carrying
 * content and tel strings.
 */
package com.android.pindaojia.model.member;

public class AboutUs {

    private int code;
    private String msg;
    /**
     * Null if the response omits data.
     */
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

        private String content;
        private String tel;

        public String getContent() {
            return content;
        }

        public String getTel() {
            return tel;
        }
    }
}
