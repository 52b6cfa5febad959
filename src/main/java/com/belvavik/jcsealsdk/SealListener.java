/*
 * Result callback with one success method and one failure method, both taking strings.
 */
package com.belvavik.jcsealsdk;

/**
 * SealManager 对外回调：成功时给出结果，失败时给出错误码和说明
 */
public interface SealListener {
    void onSuccessfully(String result);

    void onError(String errorCode, String message);
}
