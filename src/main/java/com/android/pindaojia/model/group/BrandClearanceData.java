/*
 * Holds a response envelope whose payload has an int etime, a list of category id/name pairs and a
 * list of item entries with id, name, image, team price, team count and sell text. ListBean
 * implements MultiItemEntity so the list can feed a multi-type adapter directly.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BrandClearanceData {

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

        private int etime;
        private List<Cat_listBean> cat_list;
        private List<ListBean> list;

        public int getEtime() {
            return etime;
        }

        public List<Cat_listBean> getCat_list() {
            return cat_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class Cat_listBean {

            private String id;
            private String catname;

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }

        public static class ListBean implements MultiItemEntity {

            /**
             * itemType has no setter or constructor, so getItemType returns what reflective
             * population wrote or the int default 0; the multi-item adapter picks each row's
             * layout from this value, so every entry lacking it shares the layout for type 0.
             */
            private int itemType;
            private String id;
            private String name;
            private String img_src;
            private String team_price;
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

            public String getImg_src() {
                return img_src;
            }

            public String getTeam_price() {
                return team_price;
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
