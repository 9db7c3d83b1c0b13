/*
 * Models a response for one topic page: a topic object holding a list of image strings, a category
 * list of id/name entries, and a goods list. Goods entries implement the adapter library's
 * MultiItemEntity, so they can go into a multi-type adapter. The category type has a constructor,
 * so entries can also be created in code next to those from the response.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ThematicAGoodsData {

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

        private TopicBean topic;
        private List<Cat_listDataBean> cat_list;
        private List<ListDataBean> list;

        public TopicBean getTopic() {
            return topic;
        }

        public List<Cat_listDataBean> getCat_list() {
            return cat_list;
        }

        public List<ListDataBean> getList() {
            return list;
        }

        /**
         * The thumbs list is the topic's only field. The getter returns null when nothing is set,
         * and an empty list is also possible, so callers need both checks before showing images.
         */
        public static class TopicBean {

            private List<String> thumbs;

            public List<String> getThumbs() {
                return thumbs;
            }
        }

        public static class Cat_listDataBean {

            private String id;
            private String catname;

            public Cat_listDataBean(String id, String catname) {
                this.id = id;
                this.catname = catname;
            }

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }
        }

        public static class ListDataBean implements MultiItemEntity {

            private int itemType;
            private String id;
            private String name;
            /**
             * The image field here is img_src, while other goods models in this package use
             * img_cover or thumb, so the same adapter code cannot read them interchangeably.
             */
            private String img_src;
            private String price;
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

            public String getPrice() {
                return price;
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
