/*
 * Holds a response envelope whose payload has a category list and a list of sections, each with
 * id, name, thumbnail, sale text and its own goods list. Sections implement MultiItemEntity for a
 * multi-type adapter, and the constructors on Cat_list and Goods_list let callers add entries
 * built in code rather than parsed.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BrandDiscountMainData {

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

        private List<Cat_list> cat_list;
        private List<ListBean> list;

        public List<Cat_list> getCat_list() {
            return cat_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class Cat_list {

            private String id;
            private String catname;

            /**
             * Builds a category entry in code from an id and a name; nothing checks either for
             * null.
             */
            public Cat_list(String id, String catname) {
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

        public static class ListBean implements MultiItemEntity {

            /**
             * As in BrandClearanceData, itemType has no setter, so getItemType yields the
             * populated value or 0, which selects the adapter layout.
             */
            private int itemType;
            private String id;
            private String catname;
            private String thumb;
            private String sale;
            private List<Goods_list> goods_list;

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getId() {
                return id;
            }

            public String getCatname() {
                return catname;
            }

            public String getThumb() {
                return thumb;
            }

            public String getSale() {
                return sale;
            }

            public List<Goods_list> getGoods_list() {
                return goods_list;
            }

            public static class Goods_list {

                // 本地标记，不来自接口："1" 表示列表末尾的“查看更多”项
                public transient String type;
                private String id;
                private String name;
                private String img_cover;
                private String team_price;

                /**
                 * Builds a marker entry with only type set; id, name, img_cover and team_price
                 * stay null, so code rendering goods must test type before reading them.
                 */
                public Goods_list(String type) {
                    this.type = type;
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
            }
        }
    }
}
