/*
 * Represents a response envelope whose payload combines a business summary (name, logo, sell
 * total), a favourite flag, a goods total, a kf_online text field and a list of coupons with
 * amount, need amount, end time and an is_has text flag.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class StoreMessage {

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

        private String kf_online;
        private BusinessBean business;
        private String goods_total;
        /**
         * is_fav is a primitive boolean, so an absent value reads false; its getter is named
         * isIs_fav from the is prefix plus the field name.
         */
        private boolean is_fav;
        private List<CouponBean> coupon;

        public String getKf_online() {
            return kf_online;
        }

        public BusinessBean getBusiness() {
            return business;
        }

        public String getGoods_total() {
            return goods_total;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public static class BusinessBean {

            private String name;
            private String logo;
            private String sell_total;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getSell_total() {
                return sell_total;
            }
        }

        /**
         * A separate type from paydetail.DataBean.CouponBean with different fields (end_time and
         * is_has here; title, expire_time and coupon_id there), so neither can stand in for the
         * other.
         */
        public static class CouponBean {

            private String id;
            private String amount;
            private String need_amount;
            private String end_time;
            private String is_has;

            public String getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public String getNeed_amount() {
                return need_amount;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIs_has() {
                return is_has;
            }
        }
    }
}
