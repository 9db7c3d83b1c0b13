/*
 * Carries a response envelope whose payload pairs carrier fields (express name, contact mobile,
 * express number) with a wuliu list of time-and-text entries. No setters exist, so values appear
 * only through reflective population, and absent fields stay null.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class SearchLogisticsData {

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

        private List<WuliuBean> wuliu;
        private String express;
        private String contact_mobile;
        private String express_num;

        public List<WuliuBean> getWuliu() {
            return wuliu;
        }

        public String getExpress() {
            return express;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getExpress_num() {
            return express_num;
        }

        public static class WuliuBean {

            /**
             * time is plain text; nothing here parses or sorts entries, so list order is whatever
             * was supplied.
             */
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
