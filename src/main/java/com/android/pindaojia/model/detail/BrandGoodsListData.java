/*
 * Response for a brand goods list: a status code and a message wrapping one DataBean, which
 * carries a single row object and a list of brands.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class BrandGoodsListData {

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
         * Single record with a thumb image and a category name, read through getThumb and
         * getCatname.
         */
        private RowBean row;
        private List<Brand_list> brand_list;

        public RowBean getRow() {
            return row;
        }

        public List<Brand_list> getBrand_list() {
            return brand_list;
        }

        public static class RowBean {

            private String thumb;
            private String catname;

            public String getThumb() {
                return thumb;
            }

            public String getCatname() {
                return catname;
            }
        }

        public static class Brand_list {

            private String id;
            private String catname;

            /**
             * Only Brand_list has a constructor, so its entries can also be built in code from an
             * id and a name; its fields have no setters.
             */
            public Brand_list(String id, String catname) {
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
    }
}
