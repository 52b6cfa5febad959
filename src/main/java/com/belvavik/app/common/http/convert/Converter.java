/*
 * Single-method contract that turns an okhttp Response into a value of type T, and may throw while
 * doing so.
 */
package com.belvavik.app.common.http.convert;

import okhttp3.Response;

/**
 * @Description: 把网络响应转换成需要的类型，在子线程中调用
 */
public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
