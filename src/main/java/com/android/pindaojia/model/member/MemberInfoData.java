/*
 * Gson target for a member-info response. Unlike most sibling models it has no msg field, so Gson
 * ignores a msg key in the JSON. data nests a MemberBean with the member's profile strings, plus
 * commission strings and five int counters.
 */
package com.android.pindaojia.model.member;

public class MemberInfoData {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the member key is missing, so callers check it before reading profile fields.
         */
        private MemberBean member;
        private String commission_total;
        private String commission;
        /**
         * msgUnreadCount is a String while the neighbouring counters are ints, so it arrives
         * unparsed.
         */
        private String msgUnreadCount;
        /**
         * These five counters default to 0 when their keys are absent, so 0 can't tell a missing
         * key from a real zero.
         */
        private int dfkCount;
        private int dfhCount;
        private int dshCount;
        private int dpjCount;
        private int tkCount;
        private String scomss;

        public MemberBean getMember() {
            return member;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public String getCommission() {
            return commission;
        }

        public String getMsgUnreadCount() {
            return msgUnreadCount;
        }

        public int getDfkCount() {
            return dfkCount;
        }

        public int getDfhCount() {
            return dfhCount;
        }

        public int getDshCount() {
            return dshCount;
        }

        public int getDpjCount() {
            return dpjCount;
        }

        public int getTkCount() {
            return tkCount;
        }

        public String getScomss() {
            return scomss;
        }

        public static class MemberBean {

            private String mid;
            private String nickname;
            private String photo;
            private String mobile;

            public String getMid() {
                return mid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
