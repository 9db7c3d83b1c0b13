/*
 * Gson target for a cash-record response: data carries a total string and a list of entries, each
 * with addtime, amount and status_name.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class CashRecordData {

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

        private String total;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list instead.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String addtime;
            /**
             * The amount is text, so Gson accepts either a quoted or a bare number.
             */
            private String amount;
            private String status_name;

            public String getAddtime() {
                return addtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }
}
