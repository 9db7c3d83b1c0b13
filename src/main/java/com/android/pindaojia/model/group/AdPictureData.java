/*
 * Holds a response envelope whose payload is a list of ad entries, each with a path and an anurl
 * String; the list and its fields stay null when absent, and no getter copies or checks them.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class AdPictureData {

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

        private List<AdBean> ad;

        public List<AdBean> getAd() {
            return ad;
        }

        public static class AdBean {

            private String path;
            private String anurl;

            public String getPath() {
                return path;
            }

            public String getAnurl() {
                return anurl;
            }
        }
    }
}
