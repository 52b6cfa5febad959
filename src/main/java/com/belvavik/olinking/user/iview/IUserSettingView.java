/*
 * View callback receiving a settings change result as an int code.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IUserSettingView extends IBaseView {

    void showSettingResult(int result);
}
