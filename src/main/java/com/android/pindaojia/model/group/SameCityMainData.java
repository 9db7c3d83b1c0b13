/*
 * Models a response that bundles four lists: categories (id and name), thumb images, nav entries
 * and ad images. Thumb and ad entries each carry just a path. A nav entry nests its image as an
 * object with its own path, so reaching that path takes getImg().getPath(), with a null check on
 * the image in between.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SameCityMainData {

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
        private List<ThumbBean> thumb;
        private List<NavBean> nav;
        private List<AdBean> ad;

        public List<Cat_ListBean> getCat_list() {
            return cat_list;
        }

        public List<ThumbBean> getThumb() {
            return thumb;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public static class Cat_ListBean {

            private String id;
            private String catname;

            /**
             * Only the category entries can be built in code; the constructor stores both values
             * without checks.
             */
            public Cat_ListBean(String id, String catname) {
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

        /**
         * ThumbBean, AdBean and the nested ImgBean are separate classes with the same single path
         * field, so code that accepts one type cannot accept the others.
         */
        public static class ThumbBean {

            private String path;

            public String getPath() {
                return path;
            }
        }

        public static class NavBean {

            private String id;
            private String title;
            private ImgBean img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public ImgBean getImg() {
                return img;
            }

            public static class ImgBean {

                private String path;

                public String getPath() {
                    return path;
                }
            }
        }

        public static class AdBean {

            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
