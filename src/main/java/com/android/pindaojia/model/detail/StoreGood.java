/*
 * Wraps a response envelope whose payload is a list of goods entries with ids, name, prices,
 * thumbnail, team counts and start and end times. The classes expose only getters and no
 * constructors, so entries are filled reflectively and missing fields keep Java defaults.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class StoreGood {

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

            private String id;
            private String typeid;
            private String name;
            private String price;
            private String team_price;
            /**
             * discount_price is the only numeric price: a double reading 0.0 when absent, while
             * price and team_price are Strings reading null, so arithmetic mixing them needs
             * parsing first.
             */
            private double discount_price;
            private String thumb;
            private String team_num;
            private String team_people_num;
            /**
             * luck_num and run_time are ints defaulting to 0, whereas end_time and start_time are
             * Strings; no conversion between them happens here.
             */
            private int luck_num;
            private String end_time;
            private String start_time;
            private int run_time;

            public String getId() {
                return id;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getTeam_people_num() {
                return team_people_num;
            }

            public int getLuck_num() {
                return luck_num;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getRun_time() {
                return run_time;
            }
        }
    }
}
