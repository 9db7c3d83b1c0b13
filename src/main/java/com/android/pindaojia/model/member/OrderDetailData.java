/*
 * Gson target for a single order's detail. The top level carries code, msg and kf_online beside
 * data, and data holds order identity, status, delivery contact, goods and price fields. Gson
 * fills the private fields by reflection from keys spelled like the field names; there are no
 * setters.
 */
package com.android.pindaojia.model.member;

public class OrderDetailData {

    private int code;
    private String msg;
    /**
     * kf_online sits beside data, not inside it, so it is read from the top level.
     */
    private String kf_online;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getKf_online() {
        return kf_online;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * order_id and goods_id are ints here, while OrderListData keeps id and good_id as
         * strings; a JSON string holding digits still parses, but any other text makes Gson throw.
         */
        private int order_id;
        private String order_sn;
        private int goods_id;
        private String bid;
        private String common_id;
        private String status_common;
        /**
         * status_id defaults to 0 when missing, and status_name is a separate key that this class
         * does not derive from it.
         */
        private int status_id;
        private String status_name;
        private String is_rate;
        private String name;
        private String mobile;
        private String area;
        private String address;
        private String goods_name;
        private String goods_img_src;
        /**
         * The price and quantity strings from here through preferential_price are stored as text,
         * not parsed or summed by this class.
         */
        private String goods_sell_price;
        private String goods_buy_num;
        private String goods_spec;
        private String order_amount;
        private String total_price;
        private String preferential_price;
        /**
         * amount and discount_amount are doubles that default to 0.0 when absent; as binary
         * floating point they can't hold every decimal money value exactly, e.g. 0.1 is stored as
         * an approximation.
         */
        private double amount;
        private double discount_amount;
        private String pay_name;
        private String c_time;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getBid() {
            return bid;
        }

        public String getCommon_id() {
            return common_id;
        }

        public String getStatus_common() {
            return status_common;
        }

        public int getStatus_id() {
            return status_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getIs_rate() {
            return is_rate;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img_src() {
            return goods_img_src;
        }

        public String getGoods_sell_price() {
            return goods_sell_price;
        }

        public String getGoods_buy_num() {
            return goods_buy_num;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public double getAmount() {
            return amount;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
