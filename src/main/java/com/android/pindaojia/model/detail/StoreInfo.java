/*
 * Holds a response envelope whose payload wraps one business record: name, note, zone, qrcode
 * text, creation time text and a list of brand strings.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class StoreInfo {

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

        private BusinessBean business;

        public BusinessBean getBusiness() {
            return business;
        }

        public static class BusinessBean {

            private String name;
            private String note;
            private String zone;
            private String qrcode;
            private String c_time;
            /**
             * brand is null when absent rather than empty, so iterating it needs a null check; the
             * getter returns the held list itself, not a copy.
             */
            private List<String> brand;

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getZone() {
                return zone;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getC_time() {
                return c_time;
            }

            public List<String> getBrand() {
                return brand;
            }
        }
    }
}
