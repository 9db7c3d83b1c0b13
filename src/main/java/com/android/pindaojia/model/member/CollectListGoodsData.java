/*
 * Gson target for a collected-goods response: code, msg and a data object whose list holds one
 * entry per collected item, each with its own id, mid and the goods id, name, thumb, team price
 * and team num.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class CollectListGoodsData {

    private int code;
    private String msg;
    private MineCollectData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MineCollectData getData() {
        return data;
    }

    public static class MineCollectData {

        private List<MineCollectdata> list;

        public List<MineCollectdata> getList() {
            return list;
        }

        /**
         * Differs from the enclosing MineCollectData only in the case of one letter; the two names
         * are distinct Java types.
         */
        public static class MineCollectdata {

            private String id;
            private String mid;
            private String goods_id;
            private String goods_name;
            private String goods_thumb;
            /**
             * Team price and team num stay strings; Gson fills them from JSON strings or numbers
             * alike.
             */
            private String goods_team_price;
            private String goods_team_num;

            public String getId() {
                return id;
            }

            public String getMid() {
                return mid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_team_price() {
                return goods_team_price;
            }

            public String getGoods_team_num() {
                return goods_team_num;
            }
        }
    }
}
