/*
 * A response envelope whose data holds a single list of category entries with id and name. Unlike
 * the entry type in MainGoodsCatData, this one has no constructor, does not implement
 * Serializable, and has no recommended list beside it.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class MainGoodsCatDataTwo {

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

        public List<Cat_ListBean> getCat_list() {
            return cat_list;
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
    }
}
