/*
 * Holds one OkHttpClient with 15-second connect, read and write timeouts, built when the object is
 * created, and keeps the given Context beside it.
 */
package com.belvavik.olinking.utils.glidehttps;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HTTPSUtils {
    private OkHttpClient client;
    public Context mContext;

    public OkHttpClient getInstance() {
        return client;
    }

    public HTTPSUtils(Context context) {
        super();
        mContext = context;
        // Each HTTPSUtils builds its own client, so getInstance returns the same client only when
        // called on the same object.
        client = new OkHttpClient()
                .newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

}
