/*
 * Callback after all chat messages are cleared; does not extend IBaseView.
 */
package com.belvavik.olinking.user.iview;

public interface IChatSettingView {
    void showResultForClearAllMsgs();
}
