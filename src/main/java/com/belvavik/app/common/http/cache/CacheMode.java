package com.belvavik.app.common.http.cache;

/**
 * 缓存模式。本客户端不做响应缓存，只有 NO_CACHE 一种。
 */
public enum CacheMode {
    /** 不使用缓存，每次都请求网络 */
    NO_CACHE
}
