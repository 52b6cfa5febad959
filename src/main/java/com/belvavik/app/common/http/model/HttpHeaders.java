/*
 * Holds request headers as one value per name, and drops any null name or value.
 */
package com.belvavik.app.common.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description: 请求头，同名的头后放入的覆盖先放入的
 */
public class HttpHeaders {

    /**
     * Insertion-ordered: a repeated name takes the new value but keeps the position of its first
     * put.
     */
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /**
     * Copies through put(key, value), so entries merge over existing ones and the incoming values
     * win.
     */
    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public String remove(String key) {
        return headersMap.remove(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
