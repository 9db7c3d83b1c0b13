/*
 * A response envelope whose data is a single record rather than a list: an int id, a message text
 * and an avatar string. Its id is an int, unlike the String ids elsewhere in this package.
 */
package com.android.pindaojia.model.group;

public class MainNewOrderMsgData {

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

        private int id;
        private String message;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
