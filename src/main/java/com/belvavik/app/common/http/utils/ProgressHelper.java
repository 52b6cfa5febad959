/*
 * Static helpers that attach progress listeners to OkHttp objects. A request body is handed to a
 * ProgressRequestBody together with its listener. The client method hands back the same client it
 * was given.
 */
package com.belvavik.app.common.http.utils;

import com.belvavik.app.common.http.model.ProgressRequestBody;
import com.belvavik.app.common.http.okserver.listener.ProgressRequestListener;
import com.belvavik.app.common.http.okserver.listener.ProgressResponseListener;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * @Description: File upload and download functional class
 */

public class ProgressHelper {

    /**
     * 给requestBody添加上传文件监听
     */
    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressRequestListener listener){
        // The original body and the listener both go to the ProgressRequestBody constructor.
        return new ProgressRequestBody(requestBody,listener);
    }

    /**
     * 原样返回client，不添加下载监听
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, ProgressResponseListener listener){
        return client;
    }
}
