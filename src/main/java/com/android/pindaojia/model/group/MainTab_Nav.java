/*
 * A response envelope whose data holds one list of entries, each a title, an image string and an
 * anurl string. Values are exposed only through getters; there are no setters, constructors or
 * defaults, so absent fields read as null.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class MainTab_Nav {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;
            private String img;
            private String anurl;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getAnurl() {
                return anurl;
            }
        }
    }
}
