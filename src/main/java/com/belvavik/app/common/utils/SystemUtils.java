/*
 * Device helpers built on static platform calls. isFastAction is the only stateful one, and it
 * keeps the last accepted time in a static field shared by every caller.
 */
package com.belvavik.app.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 系统相关的工具：防重复点击、状态栏高度、本机IP、系统版本和品牌、存储是否可用
 */
public class SystemUtils {

    private static long lastActionTime;

    /**
     * 距上一次允许的操作超过interval毫秒时返回true并记下本次时间，否则返回false（点击过快）
     */
    public static synchronized boolean isFastAction(long interval) {
        long now = System.currentTimeMillis();
        // Blocks only while the interval has not passed and the clock has not gone backwards. With
        // interval 500 and last 1000, a call at 1300 returns false and leaves last at 1000, so a
        // call at 1600 passes and sets it to 1600.
        if (now - lastActionTime < interval && now >= lastActionTime) {
            return false;
        }
        lastActionTime = now;
        return true;
    }

    /** 状态栏高度，单位像素 */
    public static int getStatusBarHeight(Context context) {
        // Reads the framework's own status_bar_height dimension by name; an id of 0 means it is
        // absent, and 0 pixels is returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /** 本机的IPv4地址（非回环），没有时返回null */
    public static String getIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the first non-loopback IPv4 address in enumeration order, which may belong
            // to any interface, such as Wi-Fi, cellular or a VPN.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Errors from the interface lookup, such as SocketException, end in null.
            e.printStackTrace();
        }
        return null;
    }

    /** 系统API版本号 */
    public static int getBuildLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** 手机品牌 */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /** 给定路径所在的存储是否存在且有剩余空间 */
    public static boolean isStorageAvailable(String path) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        try {
            StatFs statFs = new StatFs(path);
            // StatFs throws IllegalArgumentException for a path it cannot query, which is reported
            // as unavailable.
            return statFs.getAvailableBytes() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
