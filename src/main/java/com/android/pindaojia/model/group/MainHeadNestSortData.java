/*
 * Holds one category tile, built only through its five-argument constructor: id, name, thumbnail
 * string, an int drawable and a link.
 */
package com.android.pindaojia.model.group;

public class MainHeadNestSortData {

    private String id;
    private String catname;
    private String thumb;
    private int drawable;
    private String link;

    /**
     * Stores each argument unchanged; no value is checked, so nulls pass straight through to the
     * getters.
     */
    public MainHeadNestSortData(String id, String catname, String thumb, int drawable, String link) {
        this.id = id;
        this.catname = catname;
        this.thumb = thumb;
        this.drawable = drawable;
        this.link = link;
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

    public int getDrawable() {
        return drawable;
    }
}
