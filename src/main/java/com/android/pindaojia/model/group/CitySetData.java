/*
 * A response envelope of code, message and one data object carrying a zone string and a city
 * string; every field is read through a getter and has no setter or constructor.
 */
package com.android.pindaojia.model.group;

public class CitySetData {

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

        private String zone;
        private String city;

        public String getZone() {
            return zone;
        }

        public String getCity() {
            return city;
        }
    }
}
