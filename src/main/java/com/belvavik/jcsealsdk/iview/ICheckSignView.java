package com.belvavik.jcsealsdk.iview;

/**
 * 签章验证的结果：签章图片的 key，或失败时的错误码和说明
 */
public interface ICheckSignView {
    void showSignImage(String iconKey);

    void showError(String errorCode, String message);
}
