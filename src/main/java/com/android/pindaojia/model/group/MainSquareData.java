/*
 * Models a response whose data is one list of square posts. Each post joins the posting user (name
 * and photo), the goods (name, type name, price, team price and an image list), two team figures,
 * and the post's own text and time. Every value except the image list is a String, so any
 * arithmetic on prices or counts needs parsing first.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class MainSquareData {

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

            /**
             * Each entry keeps two separate ids, common_id and extension_id; nothing in this class
             * links one to the other.
             */
            private String common_id;
            private String extension_id;
            private String username;
            private String photo;
            /**
             * Unlike the single photo string, thumbnails arrive as a list, so an entry may carry
             * zero, one or many images. The getter returns null when no list was set.
             */
            private List<String> thumb;
            private String goods_name;
            private String goods_typename;
            private String price;
            private String team_price;
            private String team_num;
            private String team_num_yes;
            private String square_desc;
            private String square_time;

            public String getCommon_id() {
                return common_id;
            }

            public String getExtension_id() {
                return extension_id;
            }

            public String getUsername() {
                return username;
            }

            public String getPhoto() {
                return photo;
            }

            public List<String> getThumb() {
                return thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_typename() {
                return goods_typename;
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

            public String getTeam_num_yes() {
                return team_num_yes;
            }

            public String getSquare_desc() {
                return square_desc;
            }

            public String getSquare_time() {
                return square_time;
            }
        }
    }
}
