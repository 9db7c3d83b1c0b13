// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.model.IPickerViewData): an item that
// gives the text a picker wheel shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
