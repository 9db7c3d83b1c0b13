/*
 * Gson target for an address-list response whose data is a JSON array of address entries, not an
 * object. Every entry field, including the ids and is_default, is a String, so Gson also accepts
 * numeric JSON values for them and stores them as text.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class AddressListData {

    private int code;
    private String msg;
    /**
     * Null when the data key is missing or JSON null.
     */
    private List<AddressData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AddressData> getData() {
        return data;
    }

    public static class AddressData {

        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        private String city_id;
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
