/*
 * Builds a body-less GET request. It parses the base url, appends every url parameter as a query
 * parameter, and attaches the inherited headers and tag. It fills both BaseRequest hooks: one
 * returns no body, and the other ignores the body argument.
 */
package com.belvavik.app.common.http.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @Description: Get请求，参数拼接在url之后
 */
public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        // GET carries no body, so null is returned here and generateRequest never reads its
        // argument.
        return null;
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for any string that is not a well-formed http or https url,
        // so the failure surfaces here before any call is made.
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Each value of a key becomes its own pair: key id with values 1 and 2 yields id=1&id=2,
        // appended after any query already in url. addQueryParameter percent-encodes both name and
        // value.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(buildHeaders())
                .tag(tag)
                .get()
                .build();
    }
}
