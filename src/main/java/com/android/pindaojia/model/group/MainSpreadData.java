/*
 * Describes one response that feeds several blocks at once: a list of square entries (a
 * description plus a goods name), a kill block with an int end time and an image string, and four
 * spread blocks. Spread3 to Spread5 share an id-plus-thumbs shape, while Spread2 has only thumbs,
 * so only the latter three can point at a specific id. Nothing here gives the blocks a default, so
 * each getter returns null until its field is set.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class MainSpreadData {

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

        private List<SquareBean> square;
        private Kill kill;
        private Spread2 spread2;
        private Spread3 spread3;
        private Spread4 spread4;
        private Spread5 spread5;

        public List<SquareBean> getSquare() {
            return square;
        }

        public Kill getKill() {
            return kill;
        }

        public Spread2 getSpread2() {
            return spread2;
        }

        public Spread3 getSpread3() {
            return spread3;
        }

        public Spread4 getSpread4() {
            return spread4;
        }

        public Spread5 getSpread5() {
            return spread5;
        }

        /**
         * Each square entry pairs a description with a goods name and nothing else, so it cannot
         * identify the goods it mentions.
         */
        public static class SquareBean {

            private String square_desc;
            private String goods_name;

            public String getSquare_desc() {
                return square_desc;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }

        public static class Kill {

            private int etime;
            private String thumbs;

            public int getEtime() {
                return etime;
            }

            public String getThumbs() {
                return thumbs;
            }
        }

        public static class Spread2 {

            private String thumbs;

            public String getThumbs() {
                return thumbs;
            }
        }

        /**
         * Spread3, Spread4 and Spread5 are separate classes with identical fields, so a change to
         * one shape must be repeated in the others if they are to stay alike.
         */
        public static class Spread3 {

            private String id;
            private String thumbs;

            public String getId() {
                return id;
            }

            public String getThumbs() {
                return thumbs;
            }
        }

        public static class Spread4 {

            private String id;
            private String thumbs;

            public String getId() {
                return id;
            }

            public String getThumbs() {
                return thumbs;
            }
        }

        public static class Spread5 {

            private String id;
            private String thumbs;

            public String getId() {
                return id;
            }

            public String getThumbs() {
                return thumbs;
            }
        }
    }
}
