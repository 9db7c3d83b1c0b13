/*
 * Gson target for a response carrying code, msg and a data object that holds a list of goods
 * entries. Gson fills the private fields by reflection from JSON keys spelled like the field
 * names, and the getters are the only way to read them. There are no setters, so an instance is
 * not changed after parsing.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class ThematicAGoodsOneCascadeData {

    /**
     * A primitive int, so it stays 0 when the JSON has no code key.
     */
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
         * Null, not empty, when data has no list key, so callers check for null before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String img_src;
            /**
             * price and team_price are kept as text, so any numeric formatting or comparison
             * happens outside this class.
             */
            private String price;
            private String team_price;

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
        }
    }
}
