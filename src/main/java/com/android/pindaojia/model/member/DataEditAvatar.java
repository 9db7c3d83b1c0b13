/*
 * Gson target for an avatar-edit response: code, msg and an avatar string at the top level, with
 * no data wrapper.
 */
package com.android.pindaojia.model.member;

public class DataEditAvatar {

    private int code;
    private String msg;
    private String avatar;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAvatar() {
        return avatar;
    }
}
