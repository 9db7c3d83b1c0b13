/*
 * A response envelope whose data is a single string instead of a nested object.
 */
package com.android.pindaojia.model.group;

public class SortHeadThumbData {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
