/*
 * Models one Gson-parsed list response: an envelope with flag, code, msg and time around a
 * MainListdata, which carries list_total, list_type and a list of Mainlistdata items. Each item
 * implements MultiItemEntity, so a multi-type adapter asks getItemType which layout to use, with
 * ONE and DOUBLE as the two named values. Gson fills fields by JSON key name; because Mainlistdata
 * has no no-argument constructor, parsed items are created without running either of its
 * constructors.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MainList  {

    /**
     * Payload; stays null when the response has no data key, so callers check it before use.
     */
    private MainListdata data;
    private boolean flag;
    private int code;
    private String msg;
    /**
     * Declared int like code, so a JSON value with a fraction or beyond int range makes Gson throw
     * instead of parsing.
     */
    private int time;

    public MainListdata getData() {
        return data;
    }

    public void setData(MainListdata data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

   /**
    * Inner payload. list_total and list_type are plain ints, and list stays null if the key is
    * missing, so it must be checked before iterating.
    */
   public static class MainListdata  {

        private int list_total;
        private int list_type;
        private List<Mainlistdata> list;

        public int getList_type() {
            return list_type;
        }

        public void setList_type(int list_type) {
            this.list_type = list_type;
        }

        public int getList_total() {
            return list_total;
        }

        public void setList_total(int list_total) {
            this.list_total = list_total;
        }

        public List<Mainlistdata> getList() {
            return list;
        }

        public void setList(List<Mainlistdata> list) {
            this.list = list;
        }

       public static class Mainlistdata implements MultiItemEntity {
           /**
            * Named values for itemType, 0 for ONE and 1 for DOUBLE; nothing here restricts
            * itemType to them.
            */
           public static final int ONE = 0;
           public static final int DOUBLE = 1;
           private String typeid;
           private String img_cover;
           /**
            * Has no setter, so only the constructors or Gson (via an itemType key) set it; a
            * parsed item without that key reports 0, which equals ONE.
            */
           private int itemType;

           /**
            * Multi-type adapters call this for each item to choose its view type.
            */
           @Override
           public int getItemType() {
               return itemType;
           }
           public String getTypeid() {
               return typeid;
           }

           public void setTypeid(String typeid) {
               this.typeid = typeid;
           }

           public String getImg_cover() {
               return img_cover;
           }

           public void setImg_cover(String img_cover) {
               this.img_cover = img_cover;
           }

           /**
            * Builds an item that has only its type; every other field stays null or 0, e.g. new
            * Mainlistdata(DOUBLE) yields itemType 1 and a null name.
            */
           public Mainlistdata(int itemType) {
               this.itemType = itemType;
           }

            private String id;
            private String name;
            private String thumb;
            private String price;
            private String team_price;
            /**
             * The only price held as a double while the others are Strings, so its JSON value has
             * to be readable as a number for Gson to parse the item.
             */
            private double discount_price;
            private String team_num;
            private int luck_num;
            private String team_people_num;
            private String end_time;
            private String start_time;
            private int run_time;


            /**
             * Full constructor for building items by hand. The parameter order differs from the
             * field order (typeid comes second, thumb after discount_price), and img_cover is not
             * a parameter, so it stays null.
             */
            public Mainlistdata(int itemType, String id, String typeid, String name, String price, String team_price, double discount_price, String thumb, String team_num, String team_people_num, int luck_num, String end_time, String start_time, int run_time) {
                this.itemType = itemType;
                this.id = id;
                this.typeid = typeid;
                this.name = name;
                this.price = price;
                this.team_price = team_price;
                this.discount_price = discount_price;
                this.thumb = thumb;
                this.team_num = team_num;
                this.team_people_num = team_people_num;
                this.luck_num = luck_num;
                this.end_time = end_time;
                this.start_time = start_time;
                this.run_time = run_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public void setTeam_price(String team_price) {
                this.team_price = team_price;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(double discount_price) {
                this.discount_price = discount_price;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTeam_num() {
                return team_num;
            }

            public void setTeam_num(String team_num) {
                this.team_num = team_num;
            }
            public String getTeam_people_num() {
                return team_people_num;
            }

            public void setTeam_people_num(String team_people_num) {
                this.team_people_num = team_people_num;
            }

            public int getLuck_num() {
                return luck_num;
            }

            public void setLuck_num(int luck_num) {
                this.luck_num = luck_num;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getRun_time() {
                return run_time;
            }

            public void setRun_time(int run_time) {
                this.run_time = run_time;
            }
        }
    }

}
