package com.belvavik.jcsealsdk.iview;

import android.content.Context;

/**
 * 注册流程（短信验证码、注册设备）的界面。结果码为签章服务的 resultCode，1 为成功，2 为发送次数超限。
 */
public interface IRegisterView {

    Context getContext();

    void showLoading();

    void hideLoading();

    void showToast(String message);

    default void showErr() {
    }

    /**
     * 注册设备的结果：成功时 message 为注册码
     */
    void showRegisterResult(int resultCode, String message);

    /**
     * 发送验证码的结果，默认转给只看结果码的 showSendCodeResult(int)
     */
    default void showSendCodeResult(int resultCode, String message) {
        showSendCodeResult(resultCode);
    }

    default void showSendCodeResult(int resultCode) {
    }

    /**
     * 校验验证码的结果，默认转给只看结果码的 showCheckMessageCodeResult(int)
     */
    default void showCheckMessageCodeResult(int resultCode, String message) {
        showCheckMessageCodeResult(resultCode);
    }

    default void showCheckMessageCodeResult(int resultCode) {
    }
}
