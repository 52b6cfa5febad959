/*
 * Wraps android.util.Log with level constants and a default tag. Each method has an overload that
 * takes its own tag. Info, warn and error calls log only when their level is at least LEVEL,
 * verbose calls always log, and debug calls do nothing.
 */
package com.belvavik.olinking.utils;

import android.util.Log;

/**
 * Log 管理类
 */
public abstract class LogUtils {

    /**
     * Mutable and shared by every single-argument overload.
     */
    public static String tag = "OA";
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    /**
     * With LEVEL at VERBOSE (1), each guard below (3, 4, 5 >= 1) passes.
     */
    public static final int LEVEL = VERBOSE;


    public static void v(String msg) {

        Log.v(tag, msg);
    }

    public static void v(String tag, String msg) {

        Log.v(tag, msg);
    }

    /**
     * Empty bodies, so debug messages are dropped at any level.
     */
    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String msg) {
        if (LogUtils.INFO >= LEVEL)
            Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (LogUtils.INFO >= LEVEL)
            Log.i(tag, msg);
    }

    public static void w(String msg) {
        if (LogUtils.WARN >= LEVEL)
            Log.w(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LogUtils.WARN >= LEVEL)
            Log.w(tag, msg);
    }

    public static void e(String msg) {
        if (LogUtils.ERROR >= LEVEL)
            Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LogUtils.ERROR >= LEVEL)
            Log.e(tag, msg);
    }
}
