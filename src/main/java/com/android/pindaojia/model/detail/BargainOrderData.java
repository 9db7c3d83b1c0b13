/*
 * Holds a single string, log_id, with a plain getter and setter.
 */
package com.android.pindaojia.model.detail;

public class BargainOrderData {

    private String log_id;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }
}
