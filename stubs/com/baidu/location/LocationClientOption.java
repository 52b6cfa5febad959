// Stand-in for the Baidu Location SDK (not served): the options of a LocationClient.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGnss;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;
    boolean autoNotify;
    int autoNotifyMinTime;
    int autoNotifyMinDistance;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; below 1000 means one fix per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    /** Fixes whenever the position changes: at most every minTimeInterval ms, after minDistance metres. */
    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        autoNotify = true;
        autoNotifyMinTime = minTimeInterval;
        autoNotifyMinDistance = minDistance;
    }
}
