/*
 * Models a response whose data holds a list of entries with id, name, thumbnail, sale text, end
 * day text and an int end time. All three classes override toString to print JSON-like text. Each
 * outer class reaches the inner one through string concatenation, so printing the root prints the
 * whole tree.
 */
package com.android.pindaojia.model.group;

import java.util.List;

public class SortBrandData {

    private int code;
    private String msg;
    private DataBean data;

    @Override
    public String toString() {
        // Concatenating data calls DataBean.toString, which prints the list as [e1, e2] using each
        // element's own toString. For code 1, msg ok and an empty list, the result is
        // {"code":1,"msg":"ok","data":{"list":[]}}.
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

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        @Override
        public String toString() {
            return "{" +
                    "\"list\":" + list +
                    '}';
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String catname;
            private String thumb;
            private String sale;
            private String end_day;
            private int end_time;

            @Override
            public String toString() {
                // String fields are wrapped in quotes and end_time is not, so a null string prints
                // as null inside quotes, while the int always prints as a bare number such as 0.
                return "{" +
                        "\"id\":\"" + id + "\"" +
                        ",\"catname\":\"" + catname + "\"" +
                        ",\"thumb\":\"" + thumb + "\"" +
                        ",\"sale\":\"" + sale + "\"" +
                        ",\"end_day\":\"" + end_day + "\"" +
                        ",\"end_time\":" + end_time +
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

            public String getSale() {
                return sale;
            }

            public String getEnd_day() {
                return end_day;
            }

            public int getEnd_time() {
                return end_time;
            }
        }
    }
}
