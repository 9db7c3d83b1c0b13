/*
 * Holds a response envelope with an extra boolean flag, whose payload carries payment and
 * common_id as plain Strings. flag is primitive, so it reads false when absent; wchatpaydone has
 * the same shape but holds payment as an object.
 */
package com.android.pindaojia.model.detail;

public class paydone {

    private boolean flag;
    private int code;
    private String msg;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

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

        private String payment;
        private String common_id;

        public String getPayment() {
            return payment;
        }

        public String getCommon_id() {
            return common_id;
        }
    }
}
