/*
 * Models a response whose data object, of nested type SortXianshiData, holds a list of timed goods
 * entries. Each entry has id, name, thumbnail, price and team price, start and end times as text,
 * and an int run time and scale.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SortKillData {

    private int code;
    private String msg;
    private SortXianshiData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public SortXianshiData getData() {
        return data;
    }

    /**
     * It is declared inside SortKillData, so outside code refers to it as
     * SortKillData.SortXianshiData.
     */
    public static class SortXianshiData {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String thumb;
            private String price;
            private String team_price;
            /**
             * Start and end times arrive as strings while run_time is an int, so comparing them
             * needs both strings parsed first.
             */
            private String start_time;
            private String end_time;
            private int run_time;
            private int scale;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getRun_time() {
                return run_time;
            }

            public int getScale() {
                return scale;
            }
        }
    }
}
