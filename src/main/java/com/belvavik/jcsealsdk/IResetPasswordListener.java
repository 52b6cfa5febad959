/*
 * Callback that a password-entry screen implements to clear its fields.
 */
package com.belvavik.jcsealsdk;

/**
 * 两次输入的签章密码不一致时，通知设定密码界面清空输入
 */
public interface IResetPasswordListener {
    void onResetPassword();
}
