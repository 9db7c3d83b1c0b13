/*
 * Holds one coupon's values as strings. They are fixed at construction, except coupon_id, which is
 * the only field with a setter.
 */
package com.android.pindaojia.model.detail;

public class CouponUse {

    private String id;
    private String discount;
    private String need_amount;
    private String title;
    private String time;
    private String coupon_id;

    /**
     * All six parameters are strings, so passing them in the wrong order still compiles; the order
     * is id, discount, need_amount, title, time, coupon_id.
     */
    public CouponUse(String id, String discount, String need_amount, String title, String time, String coupon_id) {
        this.id = id;
        this.discount = discount;
        this.need_amount = need_amount;
        this.title = title;
        this.time = time;
        this.coupon_id = coupon_id;
    }

    public String getId() {
        return id;
    }

    public String getDiscount() {
        return discount;
    }

    public String getNeed_amount() {
        return need_amount;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
