/*
 * Describes a response whose single DataBean holds goods name, prices and image as text, team
 * counts and status, share link and text, and lists of members, step key/value pairs, open teams
 * and two element types borrowed from MainDetail.DataBean. Prices and most counts are Strings
 * while id, goods_id, team_max and end_time are ints, so absent ints read 0 and absent Strings or
 * lists read null. MemberBean alone has a constructor, which lets callers build member entries in
 * code.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class ShareDetail {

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

        private int id;
        private int goods_id;
        private String goods_typeid;
        private String goods_name;
        private String goods_img_cover;
        private String goods_price;
        private String goods_team_price;
        private String AA_team_price;
        private String team_save;
        private String team_status;
        private String team_num_no;
        private String team_num_no_msg;
        private String team_num_yes;
        /**
         * team_max is an int while the related team_num_no and team_num_yes are Strings, so
         * comparing them needs the Strings parsed first, with null and non-numeric text handled.
         */
        private int team_max;
        /**
         * end_time is an int with no unit fixed here; it reads 0 when absent, which callers cannot
         * tell apart from an explicit 0.
         */
        private int end_time;
        private String share_links;
        private String share_content;
        private List<MemberBean> member;
        private List<StepArrayBean> step_array;
        private List<TeamListBean> team_list;
        /**
         * These two lists reuse the element types of MainDetail.DataBean rather than declaring
         * their own, so a change to those nested classes also changes how this payload is read.
         */
        private List<MainDetail.DataBean.SpArrBean> sp_arr;
        private List<MainDetail.DataBean.GoodsItemBean> goods_item;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_typeid() {
            return goods_typeid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img_cover() {
            return goods_img_cover;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_team_price() {
            return goods_team_price;
        }

        public String getAA_team_price() {
            return AA_team_price;
        }

        public String getTeam_save() {
            return team_save;
        }

        public String getTeam_status() {
            return team_status;
        }

        public String getTeam_num_no() {
            return team_num_no;
        }

        public String getTeam_num_no_msg() {
            return team_num_no_msg;
        }

        public String getTeam_num_yes() {
            return team_num_yes;
        }

        public int getTeam_max() {
            return team_max;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getShare_links() {
            return share_links;
        }

        public String getShare_content() {
            return share_content;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public List<StepArrayBean> getStep_array() {
            return step_array;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public List<MainDetail.DataBean.SpArrBean> getSp_arr() {
            return sp_arr;
        }

        public List<MainDetail.DataBean.GoodsItemBean> getGoods_item() {
            return goods_item;
        }

        public static class MemberBean {

            private String mid;
            private String avatar;
            private String mobile;
            private String c_time;

            /**
             * The only constructor fills avatar and mobile, sets c_time to the empty string rather
             * than null, and leaves mid null, so members built here differ from parsed ones by a
             * null mid.
             */
            public MemberBean(String avatar, String mobile) {
                this.avatar = avatar;
                this.mobile = mobile;
                this.c_time = "";
            }

            public String getMid() {
                return mid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public String getC_time() {
                return c_time;
            }
        }

        public static class StepArrayBean {

            /**
             * Each step is a String key/value pair, kept in the list order as supplied.
             */
            private String step_key;
            private String step_value;

            public String getStep_key() {
                return step_key;
            }

            public String getStep_value() {
                return step_value;
            }
        }

        public static class TeamListBean {

            private String id;
            private String username;
            private String avatar;
            private String team_num;
            private String team_num_yes;
            /**
             * A per-team int end_time like the outer one, while team_num and team_num_yes stay
             * Strings.
             */
            private int end_time;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getTeam_num_yes() {
                return team_num_yes;
            }

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
