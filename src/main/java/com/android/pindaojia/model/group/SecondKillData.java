/*
 * Models a response whose data is a single list of goods entries with id, name, description,
 * thumbnail, price, team price, sell figure and an int scale. Each entry implements the adapter
 * library's MultiItemEntity, so the list can go straight into a multi-type adapter that picks a
 * layout from getItemType.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SecondKillData {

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

            private int itemType;
            private String id;
            private String name;
            private String desc;
            private String thumb;
            private String price;
            private String team_price;
            private String sell;
            /**
             * The only numeric field besides itemType. Prices and the sell figure stay as text, so
             * using them with scale in arithmetic needs parsing first.
             */
            private int scale;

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

            public String getDesc() {
                return desc;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getSell() {
                return sell;
            }

            public int getScale() {
                return scale;
            }
        }
    }
}
