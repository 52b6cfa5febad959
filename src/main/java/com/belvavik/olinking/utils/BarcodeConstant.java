/*
 * Holds the prefixes for user and group QR payloads and parses such payloads by splitting them on
 * underscores.
 */
package com.belvavik.olinking.utils;

/**
 * 二维码常量类
 *
 */

public abstract class BarcodeConstant {

    public static final String USER_INFO_HEADER = "OLinking_user_id_";
    public static final String GROUP_INFO_HEADER = "OLinking_group_id_";

    public static String getBarcodeInfo(String str) {
        String[] split = str.split("_");
        String info = "";
        // For example, "OLinking_user_id_42_x" splits into five parts: getBarcodeInfo gives "42_x"
        // and getIdValue gives "42". Fewer parts give an empty string.
        if (str.startsWith("OLinking") && split.length >= 5) {
            info = split[3] + "_" + split[4];
        }
        return info;
    }

    public static String getIdValue(String str) {
        String[] split = str.split("_");
        String id = "";
        if (str.startsWith("OLinking") && split.length >= 5) {
            id = split[3];
        }
        return id;
    }

}
