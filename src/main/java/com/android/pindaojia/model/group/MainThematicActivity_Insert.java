/*
 * Models a response whose data is a list of groups, each with an id, a name and a list of goods
 * entries (goods id, name, cover image, price and team price). The goods entry type also carries a
 * type marker that is set locally, so one list can mix goods from the response with entries
 * created by hand.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class MainThematicActivity_Insert {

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

        public static class ListBean {

            private String id;
            private String name;
            private List<ApplyBean> apply_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ApplyBean> getApply_list() {
                return apply_list;
            }

            public static class ApplyBean {

                // 本地标记，不来自接口："1" 表示列表末尾的“查看更多”项
                public transient String type;
                private String goods_id;
                private String name;
                private String img_cover;
                private String price;
                private String team_price;

                /**
                 * Builds a placeholder entry. Only type is set, so the getters for goods id, name,
                 * image and prices all return null, and that is what tells it apart from a real
                 * goods entry.
                 */
                public ApplyBean(String type) {
                    this.type = type;
                }

                public String getGoods_id() {
                    return goods_id;
                }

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
        }
    }
}
