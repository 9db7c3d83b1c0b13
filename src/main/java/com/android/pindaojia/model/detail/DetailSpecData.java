/*
 * Holds six private string fields: id, spec, thumb, price, team_price and stock.
 */
package com.android.pindaojia.model.detail;

public class DetailSpecData {

    private String id;
    private String spec;
    private String thumb;
    private String price;
    private String team_price;
    private String stock;


}
