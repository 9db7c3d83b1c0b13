/*
 * Gson target for a commission response: data holds commission_total and commission strings plus a
 * list of entries, each with its own whereFrom, desc, addtime, total and commission.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class CashData {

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
         * Amounts arrive as text and are not parsed here, so Gson takes either JSON strings or
         * numbers for them.
         */
        private String commission_total;
        private String commission;
        private List<ListBean> list;

        public String getCommission_total() {
            return commission_total;
        }

        public String getCommission() {
            return commission;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * whereFrom is camel-case unlike its snake_case siblings, so the JSON key must be
             * spelled exactly this way for Gson to fill it.
             */
            private String whereFrom;
            private String desc;
            private String addtime;
            private String total;
            private String commission;

            public String getWhereFrom() {
                return whereFrom;
            }

            public String getDesc() {
                return desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTotal() {
                return total;
            }

            public String getCommission() {
                return commission;
            }
        }
    }
}
