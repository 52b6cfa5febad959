/*
 * Answers connectivity questions from Android system services: whether an active network is
 * connected, whether Wi-Fi is switched on, and the link speed and BSSID of the current Wi-Fi
 * connection. The two Wi-Fi detail methods go through getWifiInfo, which returns null when the
 * context is null or Wi-Fi is off. Each of them turns that null into a neutral value, 0 or an
 * empty string, so neither returns null.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态
 */
public class NetWorkTypeUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is active but still connecting or disconnected counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * WiFi 是否打开
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 当前 WiFi 的连接速度（Mbps），没有连接 WiFi 时为 0
     */
    public static int getWifiSpeed(Context context) {
        WifiInfo info = getWifiInfo(context);
        // A negative link speed is reported as 0, the same value used when there is no Wi-Fi info.
        return info == null || info.getLinkSpeed() < 0 ? 0 : info.getLinkSpeed();
    }

    /**
     * 已连接 WiFi 的 MAC 地址（BSSID），未连接时为空串
     */
    public static String getConnectedWifiMacAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        // A null BSSID and the fixed address 02:00:00:00:00:00 both give the empty string, the
        // same result as having no Wi-Fi info.
        if (info == null || info.getBSSID() == null || "02:00:00:00:00:00".equals(info.getBSSID())) {
            return "";
        }
        return info.getBSSID();
    }

    private static WifiInfo getWifiInfo(Context context) {
        // Checking isWifiEnabled first means getConnectionInfo is never called while the radio is
        // off.
        if (context == null || !isWifiEnabled(context)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }
}
