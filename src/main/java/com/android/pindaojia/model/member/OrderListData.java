/*
 * Gson target for an order-list response: data holds a list of order entries with id, order_sn,
 * good_id, goods name, thumb, buy_num, spec, amount, pay_code and status values.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class OrderListData {

    private int code;
    private String msg;
    private MineOrderdata data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineOrderdata getData() {
        return data;
    }

    public static class MineOrderdata {

        private List<MineOrderlistdata> list;

        public List<MineOrderlistdata> getList() {
            return list;
        }

        public static class MineOrderlistdata {

            private String id;
            private String order_sn;
            /**
             * The key is good_id, without an s, unlike goods_id in sibling models; Gson matches it
             * as spelled.
             */
            private String good_id;
            private String name;
            private String thumb;
            private String buy_num;
            private String goods_spec;
            /**
             * order_amount stays text, so no rounding happens while parsing.
             */
            private String order_amount;
            private String pay_code;
            /**
             * status_id, is_rate and refund are ints: a missing key gives 0, and a non-numeric
             * JSON string makes Gson throw for the whole response.
             */
            private int status_id;
            private String status_name;
            /**
             * is_rate is an int here but a String in LotteryListData, so code handling both
             * compares them differently.
             */
            private int is_rate;
            private int refund;

            public String getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getGood_id() {
                return good_id;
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

            public String getPay_code() {
                return pay_code;
            }

            public int getStatus_id() {
                return status_id;
            }

            public String getStatus_name() {
                return status_name;
            }

            public int getIs_rate() {
                return is_rate;
            }

            public int getRefund() {
                return refund;
            }
        }
    }
}
