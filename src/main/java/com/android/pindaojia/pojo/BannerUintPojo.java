/*
 * A plain holder of three public text fields.
 */
package com.android.pindaojia.pojo;

/**
 * 轮播图/导航项的跳转信息，交给JumpUtils.jumpToEveryWhere
 */
public class BannerUintPojo {
    public String return_type;
    public String title;
    public String id;

    @Override
    public String toString() {
        // Concatenation prints an unset field as null instead of throwing, for example
        // return_type=null.
        return "BannerUintPojo{return_type=" + return_type + ", title=" + title + ", id=" + id + "}";
    }
}
