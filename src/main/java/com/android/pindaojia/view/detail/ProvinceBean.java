/*
 * Pairs an id with a display name; the picker shows only getPickerViewText, and getId is kept for
 * the caller.
 */
package com.android.pindaojia.view.detail;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 地区（省 / 区），选择器显示名称
 */
public class ProvinceBean implements IPickerViewData {
    private String id;
    private String name;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
