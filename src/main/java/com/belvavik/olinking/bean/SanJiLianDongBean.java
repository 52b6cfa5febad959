/*
 * First level of a nested picker tree: a name plus a list of CityBean children, each holding a
 * name and a list of area strings. Only this level implements IPickerViewData; CityBean does not,
 * so its name is read through getName.
 */
package com.belvavik.olinking.bean;

import com.belvavik.olinking.customerview.timepicker.model.IPickerViewData;
import java.io.Serializable;
import java.util.List;

public class SanJiLianDongBean implements IPickerViewData, Serializable {
    private List<CityBean> cityList;
    private String name;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, so callers share it with this object.
         */
        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
