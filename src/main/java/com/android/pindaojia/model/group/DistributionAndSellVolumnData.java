/*
 * Models a response whose data holds one list of goods entries, each with id, name, cover image,
 * team price, discount price, team number and sell figure. Each entry implements the adapter
 * library's MultiItemEntity, so a list of them can be handed straight to a multi-type adapter,
 * which asks each item for its view type before choosing a layout.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DistributionAndSellVolumnData {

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

        private List<distributionAndsellvolumn> list;

        public List<distributionAndsellvolumn> getList() {
            return list;
        }

        public static class distributionAndsellvolumn implements MultiItemEntity {

            /**
             * Backs getItemType. Nothing in this class sets it, so it keeps the int default of 0
             * unless the populated data supplies a value, and in that case every entry reports the
             * same type.
             */
            private int itemType;
            private String id;
            private String name;
            private String img_cover;
            private String team_price;
            private double discount_price;
            private String team_num;
            private String sell;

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

            public String getImg_cover() {
                return img_cover;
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
        }
    }
}
