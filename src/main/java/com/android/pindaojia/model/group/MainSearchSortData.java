/*
 * Models a Gson-parsed category tree: an envelope (flag, code, msg, time) around a list of
 * DataBean, each holding a list of SubBeanX, each holding a list of SubBean whose own sub is an
 * untyped Object. Every level implements Serializable and overrides toString to print its fields
 * as JSON-shaped text, nesting children through List.toString. The constructors on DataBean and
 * SubBeanX serve construction by hand; Gson fills fields by key name and does not call them.
 */
package com.android.pindaojia.model.group;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at every level, so the whole tree can go through Java serialization as long as the
 * list implementations and the SubBean.sub values are serializable too.
 */
public class MainSearchSortData implements Serializable {

    /**
     * Envelope fields; code and time are ints, so a JSON value for them with a fraction or beyond
     * int range makes Gson fail.
     */
    private boolean flag;
    private int code;
    private String msg;
    private int time;
    /**
     * Top-level categories; null when the response lacks a data key, which toString then prints as
     * an unquoted null, while an empty list prints as [].
     */
    private List<DataBean> data;

    /**
     * Prints data first, then flag, code, msg and time, and quotes only msg, inserted as-is; e.g.
     * data=[], flag=true, code=200, msg "ok", time=5 gives
     * {"data":[],"flag":true,"code":200,"msg":"ok","time":5}, and a null msg prints as "null" in
     * quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "\"data\":" + data +
                ",\"flag\":" + flag +
                ",\"code\":" + code +
                ",\"msg\":\"" + msg + "\"" +
                ",\"time\":" + time +
                '}';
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One first-level category; sub holds its SubBeanX children and is null when the JSON has no
     * sub key.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String catname;
        private String parentid;
        private String arrchildid;
        private String child;
        private String thumb;
        private String ismenu;
        private String isrec;
        private String thumb_rec;
        private List<SubBeanX> sub;

        /**
         * Quotes every String field, null ones included as "null", and prints sub through
         * List.toString; e.g. id "3", catname "Tea", other strings null and sub empty give
         * {"id":"3","catname":"Tea","parentid":"null",...,"sub":[]}.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"id\":\"" + id + "\"" +
                    ",\"catname\":\"" + catname + "\"" +
                    ",\"parentid\":\"" + parentid + "\"" +
                    ",\"arrchildid\":\"" + arrchildid + "\"" +
                    ",\"child\":\"" + child + "\"" +
                    ",\"thumb\":\"" + thumb + "\"" +
                    ",\"ismenu\":\"" + ismenu + "\"" +
                    ",\"isrec\":\"" + isrec + "\"" +
                    ",\"thumb_rec\":\"" + thumb_rec + "\"" +
                    ",\"sub\":" + sub +
                    '}';
        }

        /**
         * Sets only id and catname, so the other eight fields stay null; there is no no-argument
         * constructor, and Gson does not need one.
         */
        public DataBean(String id, String catname) {
            this.id = id;
            this.catname = catname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getArrchildid() {
            return arrchildid;
        }

        public void setArrchildid(String arrchildid) {
            this.arrchildid = arrchildid;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getIsmenu() {
            return ismenu;
        }

        public void setIsmenu(String ismenu) {
            this.ismenu = ismenu;
        }

        public String getIsrec() {
            return isrec;
        }

        public void setIsrec(String isrec) {
            this.isrec = isrec;
        }

        public String getThumb_rec() {
            return thumb_rec;
        }

        public void setThumb_rec(String thumb_rec) {
            this.thumb_rec = thumb_rec;
        }

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }

        /**
         * Second-level category with the same nine String fields as DataBean; its sub list holds
         * SubBean items, and its toString uses the same layout and quoting.
         */
        public static class SubBeanX implements Serializable {
            @Override
            public String toString() {
                return "{" +
                        "\"id\":\"" + id + "\"" +
                        ",\"catname\":\"" + catname + "\"" +
                        ",\"parentid\":\"" + parentid + "\"" +
                        ",\"arrchildid\":\"" + arrchildid + "\"" +
                        ",\"child\":\"" + child + "\"" +
                        ",\"thumb\":\"" + thumb + "\"" +
                        ",\"ismenu\":\"" + ismenu + "\"" +
                        ",\"isrec\":\"" + isrec + "\"" +
                        ",\"thumb_rec\":\"" + thumb_rec + "\"" +
                        ",\"sub\":" + sub +
                        '}';
            }

            private String id;
            private String catname;
            private String parentid;
            private String arrchildid;
            private String child;
            private String thumb;
            private String ismenu;
            private String isrec;
            private String thumb_rec;
            private List<SubBean> sub;

            /**
             * Sets all ten fields in declaration order; the sub list is stored as the same
             * reference, so later changes to that list show through this object.
             */
            public SubBeanX(String id, String catname, String parentid, String arrchildid, String child, String thumb, String ismenu, String isrec, String thumb_rec, List<SubBean> sub) {
                this.id = id;
                this.catname = catname;
                this.parentid = parentid;
                this.arrchildid = arrchildid;
                this.child = child;
                this.thumb = thumb;
                this.ismenu = ismenu;
                this.isrec = isrec;
                this.thumb_rec = thumb_rec;
                this.sub = sub;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCatname() {
                return catname;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getArrchildid() {
                return arrchildid;
            }

            public void setArrchildid(String arrchildid) {
                this.arrchildid = arrchildid;
            }

            public String getChild() {
                return child;
            }

            public void setChild(String child) {
                this.child = child;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getIsmenu() {
                return ismenu;
            }

            public void setIsmenu(String ismenu) {
                this.ismenu = ismenu;
            }

            public String getIsrec() {
                return isrec;
            }

            public void setIsrec(String isrec) {
                this.isrec = isrec;
            }

            public String getThumb_rec() {
                return thumb_rec;
            }

            public void setThumb_rec(String thumb_rec) {
                this.thumb_rec = thumb_rec;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            /**
             * Third level, with no explicit constructor, so Java supplies a no-argument one; its
             * children are not given a typed class.
             */
            public static class SubBean implements Serializable {
                @Override
                public String toString() {
                    // Same layout as the levels above, but sub prints through its own runtime
                    // toString, e.g. an ArrayList gives [] and a map gives {key=value} rather than
                    // JSON.
                    return "{" +
                            "\"id\":\"" + id + "\"" +
                            ",\"catname\":\"" + catname + "\"" +
                            ",\"parentid\":\"" + parentid + "\"" +
                            ",\"arrchildid\":\"" + arrchildid + "\"" +
                            ",\"child\":\"" + child + "\"" +
                            ",\"thumb\":\"" + thumb + "\"" +
                            ",\"ismenu\":\"" + ismenu + "\"" +
                            ",\"isrec\":\"" + isrec + "\"" +
                            ",\"thumb_rec\":\"" + thumb_rec + "\"" +
                            ",\"sub\":" + sub +
                            '}';
                }

                private String id;

                private String catname;
                private String parentid;
                private String arrchildid;
                private String child;

                private String thumb;
                private String ismenu;
                private String isrec;
                private String thumb_rec;
                /**
                 * Typed as Object, so Gson picks the Java type from the JSON: a map, list, string,
                 * number (as Double), boolean or null.
                 */
                private Object sub;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCatname() {
                    return catname;
                }

                public void setCatname(String catname) {
                    this.catname = catname;
                }

                public String getParentid() {
                    return parentid;
                }

                public void setParentid(String parentid) {
                    this.parentid = parentid;
                }

                public String getArrchildid() {
                    return arrchildid;
                }

                public void setArrchildid(String arrchildid) {
                    this.arrchildid = arrchildid;
                }

                public String getChild() {
                    return child;
                }

                public void setChild(String child) {
                    this.child = child;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getIsmenu() {
                    return ismenu;
                }

                public void setIsmenu(String ismenu) {
                    this.ismenu = ismenu;
                }

                public String getIsrec() {
                    return isrec;
                }

                public void setIsrec(String isrec) {
                    this.isrec = isrec;
                }

                public String getThumb_rec() {
                    return thumb_rec;
                }

                public void setThumb_rec(String thumb_rec) {
                    this.thumb_rec = thumb_rec;
                }

                /**
                 * Callers need to check the runtime type before casting, since Gson may have
                 * stored a map, list or scalar here.
                 */
                public Object getSub() {
                    return sub;
                }

                public void setSub(Object sub) {
                    this.sub = sub;
                }
            }
        }
    }
}
