/*
 * Contract for a login view that is handed the response object of a web login.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IWebLoginView extends IBaseView {

    void showLoginWebResult(ResponseObject responseObject);
}
