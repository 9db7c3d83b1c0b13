/*
 * A response whose data is a list of entries with id, name and thumbnail, with no further wrapping
 * object. Both classes override toString to print JSON-like text.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SortNationData {

    private int code;
    private String msg;
    private List<Nationdata> data;

    @Override
    public String toString() {
        // The list prints through its own toString, so a single entry with id 3 gives
        // {"code":0,"msg":"ok","data":[{"id":"3","catname":"a","thumb":"b"}]}.
        return "{" +
                "\"code\":" + code +
                ",\"msg\":\"" + msg + "\"" +
                ",\"data\":" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Nationdata> getData() {
        return data;
    }

    public static class Nationdata {

        private String id;
        private String catname;
        private String thumb;

        @Override
        public String toString() {
            return "{" +
                    "\"id\":\"" + id + "\"" +
                    ",\"catname\":\"" + catname + "\"" +
                    ",\"thumb\":\"" + thumb + "\"" +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getCatname() {
            return catname;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
