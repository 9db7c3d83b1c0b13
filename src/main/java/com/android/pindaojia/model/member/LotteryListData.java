/*
 * Gson target for a response whose data object holds a list of order-like entries. Each entry has
 * order_sn, goods details, buy_num, goods_spec, order_amount and status fields. Gson fills the
 * private fields by reflection from keys spelled like the field names, and getters are the only
 * way out.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class LotteryListData {

    private int code;
    private String msg;
    private MineChoujiangData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineChoujiangData getData() {
        return data;
    }

    public static class MineChoujiangData {

        private List<MineChoujiangdata> list;

        public List<MineChoujiangdata> getList() {
            return list;
        }

        public static class MineChoujiangdata {

            private String id;
            private String order_sn;
            private String goods_id;
            private String name;
            private String thumb;
            private String buy_num;
            private String goods_spec;
            private String order_amount;
            /**
             * status_id is the one int field here: a missing key leaves 0, and a JSON string that
             * is not a number makes Gson throw, which fails the whole parse.
             */
            private int status_id;
            private String status_name;
            /**
             * status_id, status_name and status_order are three separate keys; nothing here keeps
             * them consistent with each other.
             */
            private String status_order;
            /**
             * is_rate and goods_isComment are strings, so any flag test compares text, not a
             * boolean.
             */
            private String is_rate;
            private String goods_isComment;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public int getStatus_id() {
                return status_id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getStatus_order() {
                return status_order;
            }

            public String getIs_rate() {
                return is_rate;
            }

            public String getGoods_isComment() {
                return goods_isComment;
            }
        }
    }
}
