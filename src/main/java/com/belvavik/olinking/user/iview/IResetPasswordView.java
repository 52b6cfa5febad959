/*
 * View callback receiving the server response to a password reset.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IResetPasswordView extends IBaseView {
    void showResetResult(ResponseObject resultBean);
}
