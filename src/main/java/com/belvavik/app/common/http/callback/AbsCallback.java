package com.belvavik.app.common.http.callback;

import com.belvavik.app.common.http.convert.Converter;
import com.belvavik.app.common.http.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 请求回调的基类。convertSuccess 在子线程中执行，其余方法都在主线程中回调
 */
public abstract class AbsCallback<T> implements Converter<T> {

    /** 请求网络开始前 */
    public void onBefore(BaseRequest request) {
    }

    /** 请求成功 */
    public abstract void onSuccess(T t, Call call, Response response);

    /** 请求失败，响应错误，数据解析错误等；没有收到响应时 response 为 null */
    public void onError(Call call, Response response, Exception e) {
    }

    /** 请求结束，成功或失败后都会调用 */
    public void onAfter(T t, Exception e) {
    }

    /** 上传进度，networkSpeed 单位为字节/秒 */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** 下载进度，networkSpeed 单位为字节/秒 */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
