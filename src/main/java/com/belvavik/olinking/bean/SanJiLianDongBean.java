package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.List;

public class SanJiLianDongBean implements Serializable {
    private List<CityBean> cityList;
    private String pickerViewText;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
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

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
