/*
 * Lets a model object supply the String that a picker wheel shows for it.
 */
package com.belvavik.olinking.customerview.timepicker.model;

public interface IPickerViewData {

    String getPickerViewText();
}
