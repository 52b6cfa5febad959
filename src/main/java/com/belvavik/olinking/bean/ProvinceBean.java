/*
 * Picker entry carrying a numeric id, a name, a description and an extra others string;
 * getPickerViewText supplies the name as the text the picker uses for this entry.
 */
package com.belvavik.olinking.bean;

import com.belvavik.olinking.customerview.timepicker.model.IPickerViewData;
import java.io.Serializable;

public class ProvinceBean implements IPickerViewData, Serializable {
    private long id;
    private String name;
    private String description;
    private String others;

    /**
     * No empty constructor exists, so every instance starts with all four values given; the
     * setters can still replace them afterwards.
     */
    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
