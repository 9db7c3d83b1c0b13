/*
 * Models a response whose data holds two category lists: plain id/name entries, and recommended
 * entries that also carry a thumbnail. Only the recommended type has a constructor, so code can
 * add hand-made recommended entries next to those read from the response.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SeaAmoyListData {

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

        private List<Cat_listBean> cat_list;
        private List<Cat_isrecBean> cat_isrec;

        public List<Cat_listBean> getCat_list() {
            return cat_list;
        }

        public List<Cat_isrecBean> getCat_isrec() {
            return cat_isrec;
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

        public static class Cat_isrecBean {

            private String id;
            private String catname;
            private String thumb;

            /**
             * Stores the three values as given, with no checks. This is the reverse of
             * MainGoodsCatData, where the plain category type is the one with a constructor.
             */
            public Cat_isrecBean(String id, String catname, String thumb) {
                this.id = id;
                this.catname = catname;
                this.thumb = thumb;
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
        }
    }
}
