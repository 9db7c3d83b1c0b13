/*
 * Holds the reply that SeaAmoyMainCallback parses with Gson: code, msg and a DataBean of five
 * lists, each element mapped to one nested type. Every field is filled by reflection from the JSON
 * key with the same name, so renaming a field breaks its mapping. A list missing from the reply
 * stays null rather than empty, so callers must check it before iterating.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class SeaAmoyMain {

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
        private List<Ad_list> ad_list;
        private List<Nav_top> nav_top;
        private List<Country_list> country_list;
        /**
         * Reuses Ad_list for its elements, so each entry carries only a path; it differs from
         * ad_list only by its JSON key.
         */
        private List<Ad_list> ad_list_topic;

        public List<Cat_list> getCat_list() {
            return cat_list;
        }

        public List<Ad_list> getAd_list() {
            return ad_list;
        }

        public List<Nav_top> getNav_top() {
            return nav_top;
        }

        public List<Country_list> getCountry_list() {
            return country_list;
        }

        public List<Ad_list> getAd_list_topic() {
            return ad_list_topic;
        }

        public static class Cat_list {

            private String id;
            private String catname;

            /**
             * Cat_list is the only nested type with a constructor, so code can build entries
             * directly as well as receive them from JSON.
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

        public static class Ad_list {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class Nav_top {

            private String name;
            private String img;
            private String anurl;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getAnurl() {
                return anurl;
            }
        }

        /**
         * Has the same id and catname keys as Cat_list plus a thumb; the two are separate types
         * with no shared base.
         */
        public static class Country_list {

            private String id;
            private String catname;
            private String thumb;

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
