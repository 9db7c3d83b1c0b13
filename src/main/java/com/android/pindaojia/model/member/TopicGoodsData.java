/*
 * Holds the reply that TopicGoodsDataCallback parses with Gson: code, msg and a DataBean listing
 * goods rows of id, name, thumbnail, team size, team price and sold count, all as text.
 */
package com.android.pindaojia.model.member;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TopicGoodsData {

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

        public static class ListBean implements MultiItemEntity {

            private String id;
            private String name;
            private String thumb;
            private String team_num;
            private String team_price;
            private String sell_num;
            /**
             * itemType has no setter, so it is either read from an itemType key in the JSON or
             * left at 0; the multi-type list adapter picks each row's layout from this value
             * through getItemType.
             */
            private int itemType;

            public String getId() {
                return id;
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

            public String getTeam_price() {
                return team_price;
            }

            public String getSell_num() {
                return sell_num;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
