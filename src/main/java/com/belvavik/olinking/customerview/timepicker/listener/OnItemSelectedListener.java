package com.belvavik.olinking.customerview.timepicker.listener;

/**
 * on item select listener
 */
public interface OnItemSelectedListener {
    /**
     * Index of the chosen wheel item, in the same positions WheelAdapter uses.
     */
    void onItemSelected(int index);
}
