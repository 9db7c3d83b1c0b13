/*
 * Gson target for a fans-list response: data holds an ivt_count string and a list of entries, each
 * with username, photo and c_time.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class FansListData {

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
         * ivt_count is a separate key, not derived from the list, so it need not equal
         * getList().size().
         */
        private String ivt_count;
        private List<ListBean> list;

        public String getIvt_count() {
            return ivt_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String username;
            private String photo;
            private String c_time;

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
