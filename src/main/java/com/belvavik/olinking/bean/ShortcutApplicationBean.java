/*
 * Serializable shortcut entry: an icon, a name and a nested EntranceBean holding three strings,
 * appEntranceAndroid, ionicKey and ionicHttp. The entrance stays null until setEntrance runs, so
 * code that reads a value through getEntrance must check it for null first.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ShortcutApplicationBean implements Serializable {
    private String icon;
    private String name;
    private EntranceBean entrance;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntranceBean getEntrance() {
        return entrance;
    }

    public void setEntrance(EntranceBean entrance) {
        this.entrance = entrance;
    }

    /**
     * Static nested type, so it can be built and serialized without a ShortcutApplicationBean;
     * none of its three strings depends on another.
     */
    public static class EntranceBean implements Serializable {
        private String appEntranceAndroid;
        private String ionicKey;
        private String ionicHttp;

        public String getAppEntranceAndroid() {
            return appEntranceAndroid;
        }

        public void setAppEntranceAndroid(String appEntranceAndroid) {
            this.appEntranceAndroid = appEntranceAndroid;
        }

        public String getIonicKey() {
            return ionicKey;
        }

        public void setIonicKey(String ionicKey) {
            this.ionicKey = ionicKey;
        }

        public String getIonicHttp() {
            return ionicHttp;
        }

        public void setIonicHttp(String ionicHttp) {
            this.ionicHttp = ionicHttp;
        }
    }
}
