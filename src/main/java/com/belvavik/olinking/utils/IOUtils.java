/*
 * Closes a stream or other Closeable, does nothing for null, and discards any exception from
 * close.
 */
package com.belvavik.olinking.utils;

import java.io.Closeable;

/**
 * 流的关闭
 */
public class IOUtils {

    /**
     * 关闭，忽略异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
