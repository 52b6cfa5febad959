/*
 * Callbacks for a single-login session: an error toast, file login and an exit prompt.
 */
package com.belvavik.olinking.login.iview;

import com.belvavik.olinking.base.IBaseView;

public interface SingleLoginView extends IBaseView {

    void toastErrorMsg(String msg);

    void openFileLogin();

    void exitLogin(String msg, String sure, String cancel);

}
