/*
 * Response holding a status code, a message and a list of banner entries, exposed through getters
 * only.
 */
package com.android.pindaojia.model.detail;

import java.util.List;

public class Banner {

    /**
     * Status code reported with the response; this class attaches no meaning to particular values.
     */
    private int code;
    private String msg;
    private List<Bannerdata> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Bannerdata> getData() {
        return data;
    }

    /**
     * One banner entry; thumb and link can be read and replaced through their accessors.
     */
    public static class Bannerdata {

        private String thumb;
        private String link;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
