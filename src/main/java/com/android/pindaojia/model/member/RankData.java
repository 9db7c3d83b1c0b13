/*
 * Holds the reply that RankDataCallback parses with Gson: a status code and message, plus a
 * DataBean with a photo, sort fields, a note and a list of ListBean rows that each carry a
 * nickname, photo and num. There are no setters, so Gson fills the private fields by reflection,
 * and each field name must equal its JSON key; a key missing from the reply leaves its field null
 * or 0.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class RankData {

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

        private String photo;
        /**
         * Gson stores a JSON number given for these String fields as its text, so callers parse it
         * themselves.
         */
        private String sort;
        private String sort_num;
        private String note;
        private List<ListBean> list;

        public String getPhoto() {
            return photo;
        }

        public String getSort() {
            return sort;
        }

        public String getSort_num() {
            return sort_num;
        }

        public String getNote() {
            return note;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nickname;
            private String photo;
            private String num;

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
