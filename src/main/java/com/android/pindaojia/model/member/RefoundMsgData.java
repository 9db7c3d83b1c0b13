/*
 * Holds the reply that RefoundMsgDataCallback parses with Gson: code, msg and a DataBean of five
 * text fields (name, mobile, address, express and express_num). There are no setters, so values
 * come only from JSON keys of the same names, and any absent key reads back as null.
 */
package com.android.pindaojia.model.member;

public class RefoundMsgData {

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

        private String name;
        private String mobile;
        private String address;
        private String express;
        private String express_num;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getExpress() {
            return express;
        }

        public String getExpress_num() {
            return express_num;
        }
    }
}
