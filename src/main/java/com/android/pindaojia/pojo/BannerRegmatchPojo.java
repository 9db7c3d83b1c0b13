/*
 * A plain holder with public fields and no behavior; callers write and read the fields directly.
 */
package com.android.pindaojia.pojo;

/**
 * 正则匹配结果：X0为整个匹配，X1~X3为分组
 */
public class BannerRegmatchPojo {
    public String X0;
    public String X1;
    public String X2;
    public String X3;
}
