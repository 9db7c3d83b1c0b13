/*
 * Gson target for a message-list response: data wraps a list of messages, each with id,
 * message_title and message_content strings.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class MessageList {

    private int code;
    private String msg;
    private MineMessageData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineMessageData getData() {
        return data;
    }

    public static class MineMessageData {

        /**
         * Null when data has no list key, and empty for an empty JSON array.
         */
        private List<MineMessagedata> list;

        public List<MineMessagedata> getList() {
            return list;
        }

        public static class MineMessagedata {

            private String id;
            private String message_title;
            private String message_content;

            public String getId() {
                return id;
            }

            public String getMessage_title() {
                return message_title;
            }

            public String getMessage_content() {
                return message_content;
            }
        }
    }
}
