/*
 * Holds the reply that TeamListDataCallback parses with Gson: code, msg and a MineTuanData that
 * wraps a list of MineTuandata rows. Each row carries ids, an order number, a name, a thumbnail, a
 * team size, a price and two status texts, all as Strings, plus one boolean. Fields have no
 * setters and take their values only from JSON keys of the same names, so an absent key leaves
 * null or false.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class TeamListData {

    private int code;
    private String msg;
    /**
     * The JSON key is the field name data; MineTuanData is only its Java type, so the type can be
     * renamed without effect but the field cannot.
     */
    private MineTuanData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineTuanData getData() {
        return data;
    }

    public static class MineTuanData {

        private List<MineTuandata> list;

        public List<MineTuandata> getList() {
            return list;
        }

        public static class MineTuandata {

            private String id;
            private String common_id;
            private String order_sn;
            private String name;
            private String thumb;
            private String team_num;
            private String sell_price;
            private String status_common;
            private String status_name;
            private boolean issue;

            public String getId() {
                return id;
            }

            public String getCommon_id() {
                return common_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTeam_num() {
                return team_num;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getStatus_common() {
                return status_common;
            }

            public String getStatus_name() {
                return status_name;
            }

            public boolean isIssue() {
                return issue;
            }
        }
    }
}
