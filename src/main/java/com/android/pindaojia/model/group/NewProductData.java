/*
 * Models a response with three lists. Two are lists of user entries that carry only a photo
 * string; the third is a list of goods entries with id, name, thumbnail, team price, discount
 * price, team number and sell count. The goods entries implement the adapter library's
 * MultiItemEntity, so they can feed a multi-type list adapter directly.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewProductData {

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
         * user1 and user2 share the UserBean type. They stay as two lists, and no code here merges
         * them.
         */
        private List<UserBean> user1;
        private List<UserBean> user2;
        private List<ListBean> list;

        public List<UserBean> getUser1() {
            return user1;
        }

        public List<UserBean> getUser2() {
            return user2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {

            private String photo;

            public String getPhoto() {
                return photo;
            }
        }

        public static class ListBean implements MultiItemEntity {

            /**
             * Returned by getItemType. Nothing in this class sets it, so it keeps the int default
             * of 0 unless the data is populated with a value.
             */
            private int itemType;
            private String id;
            private String name;
            private String thumb;
            private String team_price;
            private double discount_price;
            private String team_num;
            private String sell_num;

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

            public String getTeam_price() {
                return team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getSell_num() {
                return sell_num;
            }
        }
    }
}
