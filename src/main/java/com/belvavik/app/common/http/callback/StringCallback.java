/*
 * Gives callbacks their data as the response body text, by handing each successful response to a
 * new StringConvert.
 */
package com.belvavik.app.common.http.callback;

import com.belvavik.app.common.http.convert.StringConvert;

import okhttp3.Response;

/**
 * @Description: 返回字符串类型的数据
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return StringConvert.create().convertSuccess(response);
    }
}
