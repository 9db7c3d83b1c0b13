/*
 * Gson target for a refund-list response: data wraps a list of refund entries, each with
 * refund_id, order_sn, goods name and thumb, buy_num, order_amount, and status, status_name,
 * status_shipping and type values.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class OrderRefoundData {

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

        public static class ListBean {

            /**
             * refund_id is text, so ids with leading zeros or beyond int range keep their exact
             * form.
             */
            private String refund_id;
            private String order_sn;
            private String goods_name;
            private String goods_thumb;
            private String buy_num;
            private String order_amount;
            /**
             * status, status_shipping and type are ints that default to 0 when missing, so an
             * absent key reads the same as a real 0.
             */
            private int status;
            /**
             * status_name is its own key, not computed from status.
             */
            private String status_name;
            private int status_shipping;
            private int type;

            public String getRefund_id() {
                return refund_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public int getStatus_shipping() {
                return status_shipping;
            }

            public int getType() {
                return type;
            }
        }
    }
}
