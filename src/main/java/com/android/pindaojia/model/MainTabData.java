/*
 * Plain holder for a tab or category entry with getters only; each constructor fills a leading
 * part of name, id, img and anurl.
 */
package com.android.pindaojia.model;

/**
 * 标签/分类项：名称、id（或参数），图片和跳转类型anurl
 */
public class MainTabData {
    private String name;
    private String id;
    private String img;
    private String anurl;

    /**
     * img and anurl stay null here, so callers of getImg or getAnurl must handle null for entries
     * built this way.
     */
    public MainTabData(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public MainTabData(String name, String id, String img) {
        this.name = name;
        this.id = id;
        this.img = img;
    }

    public MainTabData(String name, String id, String img, String anurl) {
        this.name = name;
        this.id = id;
        this.img = img;
        this.anurl = anurl;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getAnurl() {
        return anurl;
    }
}
