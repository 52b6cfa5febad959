/*
 * Reads the response body as text and closes the response after the read.
 */
package com.belvavik.app.common.http.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: 把响应体读成字符串（按响应声明的编码，默认UTF-8）
 */
public class StringConvert implements Converter<String> {

    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        // A response without a body yields null, not an exception.
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            // Runs even if reading throws, so the connection is released either way.
            response.close();
        }
    }
}
