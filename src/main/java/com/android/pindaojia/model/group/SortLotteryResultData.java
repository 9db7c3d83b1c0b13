/*
 * Models a response whose data pairs one goods record (name, cover image, price and team price)
 * with a list of person records. Each person record holds username, avatar, mobile and order
 * number strings. The goods is a single object and the people are a list, so each needs its own
 * null check.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SortLotteryResultData {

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

        private GoodsBean goods;
        private List<ListBean> list;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class GoodsBean {

            private String name;
            private String img_cover;
            private String price;
            private String team_price;

            public String getName() {
                return name;
            }

            public String getImg_cover() {
                return img_cover;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }
        }

        /**
         * All four fields are strings, including the order number, so leading zeros or letters in
         * it survive unchanged.
         */
        public static class ListBean {

            private String username;
            private String avatar;
            private String mobile;
            private String order_sn;

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOrder_sn() {
                return order_sn;
            }
        }
    }
}
