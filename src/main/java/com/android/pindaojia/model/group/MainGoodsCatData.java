/*
 * Models a response whose data carries two category lists: plain id/name entries, and recommended
 * entries that add a thumbnail. Only the plain entries can be built in code, through their
 * constructor, and only they implement Serializable.
 */
package com.android.pindaojia.model.group;

import java.io.Serializable;
import java.util.List;

public class MainGoodsCatData {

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

        private List<Cat_ListBean> cat_list;
        private List<Cat_Isrec> cat_isrec;

        public List<Cat_ListBean> getCat_list() {
            return cat_list;
        }

        public List<Cat_Isrec> getCat_isrec() {
            return cat_isrec;
        }

        /**
         * Implementing Serializable lets instances go through Java object serialization; both
         * fields are Strings, so the object serializes without extra work.
         */
        public static class Cat_ListBean implements Serializable {

            private String id;
            private String catname;

            /**
             * This is the only way in this file to create a category entry by hand; it stores both
             * values as given, with no null check.
             */
            public Cat_ListBean(String id, String catname) {
                this.id = id;
                this.catname = catname;
            }

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }

        public static class Cat_Isrec {

            private String id;
            private String catname;
            private String thumb;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
