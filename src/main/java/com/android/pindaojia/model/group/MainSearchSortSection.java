/*
 * Wraps search-sort categories for a sectioned list: a header section carries a title plus index,
 * catname and parentid, while an item section wraps one SubBeanX together with index2.
 */
package com.android.pindaojia.model.group;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MainSearchSortSection extends SectionEntity<MainSearchSortData.DataBean.SubBeanX> {



    private int index;
    private String catname;
    private String parentid;
    private int index2;

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    /**
     * Header form; index2 is left at 0.
     */
    public MainSearchSortSection(boolean isHeader, String header, int index, String catname,String parentid) {
        super(isHeader, header);
        this.index = index;
        this.catname=catname;
        this.parentid=parentid;
    }
    public int getIndex2() {
        return index2;
    }

    public void setIndex2(int index2) {
        this.index2 = index2;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    /**
     * Item form; index, catname and parentid stay 0 or null, so read only index2 and the wrapped
     * SubBeanX from item sections.
     */
    public MainSearchSortSection(MainSearchSortData.DataBean.SubBeanX t,int index2) {
        super(t);
        this.index2=index2;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
