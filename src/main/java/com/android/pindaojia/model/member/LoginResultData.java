/*
 * Gson target for a login response: code, msg and a data object with UID, UNAME, UPSW, avatar and
 * ZONE strings.
 */
package com.android.pindaojia.model.member;

public class LoginResultData {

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

        /**
         * Gson matches upper-case field names as spelled, so the response keys must be UID, UNAME,
         * UPSW and ZONE exactly.
         */
        private String UID;
        private String UNAME;
        private String UPSW;
        private String avatar;
        private String ZONE;

        public String getUID() {
            return UID;
        }

        public String getUNAME() {
            return UNAME;
        }

        public String getUPSW() {
            return UPSW;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getZONE() {
            return ZONE;
        }
    }
}
