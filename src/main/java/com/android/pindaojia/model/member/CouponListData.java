/*
 * Gson target for a coupon-list response whose data is a JSON array of coupon entries, each with
 * b_title, b_amount, b_start_time and b_end_time strings.
 */
package com.android.pindaojia.model.member;

import java.util.List;

public class CouponListData {

    private int code;
    private String msg;
    /**
     * Null when data is missing; the times and amounts stay unparsed text.
     */
    private List<Mineyouhuiquandata> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Mineyouhuiquandata> getData() {
        return data;
    }

    public static class Mineyouhuiquandata {

        private String b_title;
        private String b_amount;
        private String b_start_time;
        private String b_end_time;

        public String getB_title() {
            return b_title;
        }

        public String getB_amount() {
            return b_amount;
        }

        public String getB_start_time() {
            return b_start_time;
        }

        public String getB_end_time() {
            return b_end_time;
        }
    }
}
