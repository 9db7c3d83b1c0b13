/*
 * Models a response whose DataBean holds five coupon lists sharing one CouponBean type, a goods
 * summary, one address, a list of take entries, and leader_discount, deposit, balance and tip as
 * Strings. Nested classes expose getters only, so every field is set reflectively and stays null
 * when missing, lists included. Money values and thresholds are all text, so any arithmetic on
 * them needs parsing with null and non-numeric input handled.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class paydetail {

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
         * The five coupon lists share CouponBean, which carries no status field, so the list a
         * coupon came from is the only record of its group; nothing here moves coupons between
         * lists.
         */
        private List<CouponBean> useable;
        private List<CouponBean> disable;
        private List<CouponBean> seller_useable;
        private List<CouponBean> seller_unreceive;
        private List<CouponBean> seller_disable;
        private GoodsBean goods;
        /**
         * address is a single object, not a list, so it is null when absent; take, by contrast, is
         * a list of id, name and address entries.
         */
        private AddressBean address;
        private List<TakeBean> take;
        private String leader_discount;
        private String deposit;
        private String balance;
        private String tip;

        public List<CouponBean> getUseable() {
            return useable;
        }

        public List<CouponBean> getDisable() {
            return disable;
        }

        public List<CouponBean> getSeller_useable() {
            return seller_useable;
        }

        public List<CouponBean> getSeller_unreceive() {
            return seller_unreceive;
        }

        public List<CouponBean> getSeller_disable() {
            return seller_disable;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<TakeBean> getTake() {
            return take;
        }

        public String getLeader_discount() {
            return leader_discount;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getBalance() {
            return balance;
        }

        public String getTip() {
            return tip;
        }

        public static class GoodsBean {

            private String store_name;
            private String name;
            private String thumb;
            private String price;
            private String spec_name;

            public String getStore_name() {
                return store_name;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getSpec_name() {
                return spec_name;
            }
        }

        public static class AddressBean {

            private String id;
            private String name;
            private String mobile;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class TakeBean {

            private String id;
            private String name;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class CouponBean {

            /**
             * id and coupon_id are two distinct fields; nothing here links them, so code must pick
             * the one its caller expects.
             */
            private String id;
            private String amount;
            /**
             * amount and need_amount are Strings, so comparing them numerically means parsing both
             * first.
             */
            private String need_amount;
            private String title;
            private String expire_time;
            private String coupon_id;

            public String getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }

            public String getNeed_amount() {
                return need_amount;
            }

            public String getTitle() {
                return title;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getCoupon_id() {
                return coupon_id;
            }
        }
    }
}
