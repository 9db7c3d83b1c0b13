/*
 * Response listing stores: a status code, a message and a DataBean whose list holds one ListBean
 * per store.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class CollectStore {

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

        /**
         * One store with its sid, name, logo and fav count. Every field is a string, including the
         * count, so it must be parsed before any arithmetic.
         */
        public static class ListBean {

            private String sid;
            private String store_name;
            private String store_logo;
            private String store_fav_num;

            public String getSid() {
                return sid;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public String getStore_fav_num() {
                return store_fav_num;
            }
        }
    }
}
