package com.belvavik.jcsealsdk.iview;

/**
 * 签章验证的结果：签章图片的 key
 */
public interface ICheckSignView {
    void showSignImage(String iconKey);
}
