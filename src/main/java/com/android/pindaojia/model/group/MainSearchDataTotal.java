/*
 * Holds a single category name, read through its only getter.
 */
package com.android.pindaojia.model.group;

public class MainSearchDataTotal {

    private String catname;

    public String getCatname() {
        return catname;
    }
}
