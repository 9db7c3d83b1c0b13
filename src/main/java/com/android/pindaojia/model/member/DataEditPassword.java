/*
 * Gson target for a password-edit response whose top level holds code, msg and an UPSW string.
 */
package com.android.pindaojia.model.member;

public class DataEditPassword {

    private int code;
    private String msg;
    private String UPSW;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUPSW() {
        return UPSW;
    }
}
