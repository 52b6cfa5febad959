package com.belvavik.jcsealsdk.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvavik.jcsealsdk.bean.SealResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把签章服务返回的 JSON 解析成 SealResponse&lt;T&gt;，T 取自匿名子类的泛型参数。
 * 两个回调都在主线程执行（由 HttpUtils 切换）：resultCode 为 1 时 onSuccess；否则 onFailure，
 * statusCode 为服务的 resultCode（网络或 HTTP 错误时为 HTTP 状态码，无响应为 0）。
 */
public abstract class GsonResponseHandler<T> {

    /** 调用方给这次请求的标记 */
    private final int tag;

    public GsonResponseHandler(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public abstract void onSuccess(int statusCode, SealResponse<T> response);

    public abstract void onFailure(int statusCode, String error_msg);

    /**
     * 按子类声明的 T 解析返回体
     */
    SealResponse<T> parse(String body) {
        Type superType = getClass().getGenericSuperclass();
        Type dataType = Object.class;
        if (superType instanceof ParameterizedType) {
            dataType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        Type responseType = TypeToken.getParameterized(SealResponse.class, dataType).getType();
        return new Gson().fromJson(body, responseType);
    }
}
