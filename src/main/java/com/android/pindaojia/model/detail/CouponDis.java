/*
 * Holds a coupon's amount, title and time as strings set once in the constructor; there are no
 * setters.
 */
package com.android.pindaojia.model.detail;

public class CouponDis {

    private String amount;
    private String title;
    private String time;

    public CouponDis(String amount, String title, String time) {
        this.amount = amount;
        this.title = title;
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
