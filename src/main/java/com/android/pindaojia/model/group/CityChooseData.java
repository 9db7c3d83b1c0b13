/*
 * Holds a response made of an integer code, a message string and a list of id/name entries; fields
 * are private with getters only and no setters or constructors, so nothing in this code assigns
 * them.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class CityChooseData {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
