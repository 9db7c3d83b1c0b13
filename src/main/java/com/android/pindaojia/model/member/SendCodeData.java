/*
 * Holds only the code and msg that SendCodeDataCallback parses; there is no data body.
 */
package com.android.pindaojia.model.member;

public class SendCodeData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
