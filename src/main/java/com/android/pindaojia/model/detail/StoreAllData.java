/*
 * Holds one goods record with timing, pricing and group fields. The record is filled all at once
 * through a fourteen-argument constructor and is then read or changed through getters and setters.
 * It has no behaviour beyond storage.
 */
package com.android.pindaojia.model.detail;

public class StoreAllData {
    private String start_time;
    private String datelog;
    private String id;
    private String typeid;
    private String name;
    private String price;
    private String team_price;
    /**
     * A double, while price and team_price are strings, so comparing these prices requires parsing
     * the strings first.
     */
    private double discount_price;
    private String thumb;
    private String team_num;
    private String team_people_num;
    /**
     * luck_num and run_time are ints; every field other than these and discount_price is a String.
     */
    private int luck_num;
    private String end_time;
    private int run_time;

    /**
     * Declaring this constructor removes the implicit no-argument one, so callers must pass all
     * fourteen values. Their order differs from the getter order, with discount_price eighth and
     * luck_num twelfth, so swapping two String arguments still compiles.
     */
    public StoreAllData(String start_time, String datelog, String id, String typeid, String name, String price, String team_price, double discount_price, String thumb, String team_num, String team_people_num, int luck_num, String end_time, int run_time) {
        this.start_time = start_time;
        this.datelog = datelog;
        this.id = id;
        this.typeid = typeid;
        this.name = name;
        this.price = price;
        this.team_price = team_price;
        this.discount_price = discount_price;
        this.thumb = thumb;
        this.team_num = team_num;
        this.team_people_num = team_people_num;
        this.luck_num = luck_num;
        this.end_time = end_time;
        this.run_time = run_time;
    }

    /**
     * Returns the int from the constructor or from the last setter call; nothing in this class
     * checks its range.
     */
    public int getRun_time() {
        return run_time;
    }

    public void setRun_time(int run_time) {
        this.run_time = run_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getLuck_num() {
        return luck_num;
    }

    public void setLuck_num(int luck_num) {
        this.luck_num = luck_num;
    }

    public String getTeam_people_num() {
        return team_people_num;
    }

    public void setTeam_people_num(String team_people_num) {
        this.team_people_num = team_people_num;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Returns the double exactly as stored; any formatting for display is left to callers.
     */
    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getTeam_price() {
        return team_price;
    }

    public void setTeam_price(String team_price) {
        this.team_price = team_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatelog() {
        return datelog;
    }

    public void setDatelog(String datelog) {
        this.datelog = datelog;
    }
}
