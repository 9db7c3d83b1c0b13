/*
 * Holds a response envelope of code, message and payload, where the payload carries a total count
 * and a list of entries with nickname, avatar, time, content and star text. The classes have no
 * setters, so values arrive only by reflective population and stay null or 0 when absent.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class Pingjia {

    private int code;
    private String msg;
    private PingjiaData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PingjiaData getData() {
        return data;
    }

    public static class PingjiaData {

        /**
         * A count kept apart from list; nothing here derives it from list.size(), so the two can
         * differ.
         */
        private int list_total;
        private List<Pingjiadata> list;

        public int getList_total() {
            return list_total;
        }

        public List<Pingjiadata> getList() {
            return list;
        }

        public static class Pingjiadata {

            private String nickname;
            private String avatar;
            private String c_time;
            private String content;
            /**
             * star is text, so a caller wanting a number must parse it and handle null or
             * non-numeric input.
             */
            private String star;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getC_time() {
                return c_time;
            }

            public String getContent() {
                return content;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
