/*
 * Models the goods detail response as a tree of nested types that all implement Serializable, so
 * the whole MainDetail can go through Java serialization. The top level carries the status code
 * and message, the goods DataBean, a join_common_id and a TeamBean. DataBean in turn holds the
 * store, tj_list items, the team list, step pairs, sp_arr names and goods items. Every type
 * exposes getters only, so values arrive from outside the class, and every price field is a
 * string.
 */
package com.android.pindaojia.model.detail;

import java.io.Serializable;
import java.util.List;

public class MainDetail implements Serializable {

    private int code;
    private String msg;
    private DataBean data;
    private int join_common_id;
    /**
     * Separate from DataBean.team_list: TeamBean is a single object with its own team_price, while
     * team_list holds many TeamListBean entries.
     */
    private TeamBean team;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getJoin_common_id() {
        return join_common_id;
    }

    public TeamBean getTeam() {
        return team;
    }

    /**
     * Each nested class used by a field must stay Serializable; a non-serializable value in any
     * field would make serializing MainDetail throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * id and typeid are ints here, while StoreBean and TjList keep their ids as strings.
         */
        private int id;
        private int typeid;
        private String name;
        private String thumb;
        /**
         * thumbs is a list alongside the single thumb string; both stay null if never filled.
         */
        private List<String> thumbs;
        /**
         * price, team_price and team_price_total are strings, so comparisons or sums need parsing
         * first.
         */
        private String price;
        private String team_price;
        private String team_price_total;
        private String team_num;
        private String team_people_num;
        private String deposit;
        private String desc;
        private String rule;
        private String content;
        /**
         * url, share_content, share_comss and kf_online are plain strings, and no format is
         * checked here.
         */
        private String url;
        private String share_content;
        private String share_comss;
        private String kf_online;
        /**
         * is_fav is the only boolean here; its getter is named isIs_fav after the field name.
         */
        private boolean is_fav;
        /**
         * goods_tip is a list of strings and stays null if never assigned.
         */
        private List<String> goods_tip;
        /**
         * A single store object, unlike the list fields that follow.
         */
        private StoreBean store;
        private List<TjList> tj_list;
        private List<TeamListBean> team_list;
        private List<StepArrayBean> step_array;
        private List<SpArrBean> sp_arr;
        /**
         * Each entry carries its own spec, thumb, price, team_price, stock and spec_array.
         */
        private List<GoodsItemBean> goods_item;

        public int getId() {
            return id;
        }

        public int getTypeid() {
            return typeid;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getPrice() {
            return price;
        }

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_price_total() {
            return team_price_total;
        }

        public String getTeam_num() {
            return team_num;
        }

        public String getTeam_people_num() {
            return team_people_num;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDesc() {
            return desc;
        }

        public String getRule() {
            return rule;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_comss() {
            return share_comss;
        }

        public String getKf_online() {
            return kf_online;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public List<String> getGoods_tip() {
            return goods_tip;
        }

        public StoreBean getStore() {
            return store;
        }

        public List<TjList> getTj_list() {
            return tj_list;
        }

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public List<StepArrayBean> getStep_array() {
            return step_array;
        }

        public List<SpArrBean> getSp_arr() {
            return sp_arr;
        }

        public List<GoodsItemBean> getGoods_item() {
            return goods_item;
        }

        /**
         * Store summary; goods_total and sell_total are strings, not numbers.
         */
        public static class StoreBean implements Serializable {

            private String id;
            private String name;
            private String logo;
            private String goods_total;
            private String sell_total;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getGoods_total() {
                return goods_total;
            }

            public String getSell_total() {
                return sell_total;
            }
        }

        /**
         * Entry in tj_list with an id, a name, a cover image, a price and a team_price, all
         * strings.
         */
        public static class TjList implements Serializable {

            private String id;
            private String name;
            private String img_cover;
            private String price;
            private String team_price;

            public String getId() {
                return id;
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

        /**
         * Entry in team_list; team_num and team_num_yes are strings, while end_time is an int.
         */
        public static class TeamListBean implements Serializable {

            private String id;
            private String username;
            private String avatar;
            private String team_num;
            private String team_num_yes;
            /**
             * The only int among this type's fields; it is 0 when unset.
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

        /**
         * A key/value pair of strings from step_array.
         */
        public static class StepArrayBean implements Serializable {

            private String step_key;
            private String step_value;

            public String getStep_key() {
                return step_key;
            }

            public String getStep_value() {
                return step_value;
            }
        }

        /**
         * Wraps a single name; sp_arr is a list of these.
         */
        public static class SpArrBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GoodsItemBean implements Serializable {

            private String spec;
            private String thumb;
            private String price;
            private String team_price;
            private String stock;
            /**
             * A nested list, so each goods item can carry several spec values.
             */
            private List<SpecArrayBean> spec_array;

            public String getSpec() {
                return spec;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getStock() {
                return stock;
            }

            public List<SpecArrayBean> getSpec_array() {
                return spec_array;
            }

            /**
             * Holds one spec_value string; this is the deepest nested type in MainDetail.
             */
            public static class SpecArrayBean implements Serializable {

                private String spec_value;

                public String getSpec_value() {
                    return spec_value;
                }
            }
        }
    }

    /**
     * Top-level team summary with a string team_price and team_num_yes next to an int team_max.
     */
    public static class TeamBean implements Serializable {

        private String team_price;
        private String team_num_yes;
        /**
         * team_max is an int while team_num_yes is a string, so comparing them means parsing
         * team_num_yes first.
         */
        private int team_max;

        public String getTeam_price() {
            return team_price;
        }

        public String getTeam_num_yes() {
            return team_num_yes;
        }

        public int getTeam_max() {
            return team_max;
        }
    }
}
