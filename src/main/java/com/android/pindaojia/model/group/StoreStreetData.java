/*
 * Models a response whose data holds a category list of id/name entries and a list of store
 * entries, each with a logo, a goods count and a goods sale figure. Store entries implement the
 * adapter library's MultiItemEntity, so the store list can feed a multi-type adapter directly.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StoreStreetData {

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

        private List<Cat_ListBean> cat_list;
        private List<ListBean> list;

        public List<Cat_ListBean> getCat_list() {
            return cat_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class Cat_ListBean {

            private String id;
            private String catname;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }

        /**
         * Store entries carry no id or name of their own, only a logo and two figures held as
         * strings, so nothing in this class can match them to categories.
         */
        public static class ListBean implements MultiItemEntity {

            private int itemType;
            private String logo;
            private String goods_num;
            private String goods_sale;

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getLogo() {
                return logo;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_sale() {
                return goods_sale;
            }
        }
    }
}
