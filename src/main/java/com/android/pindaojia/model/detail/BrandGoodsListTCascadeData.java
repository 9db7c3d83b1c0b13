/*
 * Response whose DataBean holds a list of goods items for a list that mixes row layouts. Each
 * ListBean reports its itemType through MultiItemEntity, which a multi-type adapter from the same
 * library uses to pick the layout for each row.
 */
package com.android.pindaojia.model.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BrandGoodsListTCascadeData {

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

        public static class ListBean implements MultiItemEntity {

            /**
             * Nothing in this class assigns itemType, so it is 0 unless it is filled in from
             * outside.
             */
            private int itemType;
            private String id;
            private String name;
            private String thumb;
            private String img_src;
            /**
             * price and team_price are strings, so any arithmetic on them needs parsing first.
             */
            private String price;
            private String team_price;
            /**
             * Unlike the other prices, which are strings, discount_price is a double and stays 0.0
             * until set.
             */
            private double discount_price;
            private String team_num;
            private String sell;
            /**
             * end_time is kept as a string here, unlike the int end_time in
             * MainDetail.TeamListBean.
             */
            private String end_time;

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getImg_src() {
                return img_src;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getSell() {
                return sell;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
