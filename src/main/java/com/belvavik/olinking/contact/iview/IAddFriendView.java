/*
 * View callbacks for adding a friend: the response to the add request, and the response to a check
 * of whether a mobile number is registered, passed together with a PickBean.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.PickBean;

public interface IAddFriendView extends IBaseView {

    void showAddFriendResult(ResponseObject response);

    void showCheckMobileIsRegisterResult(ResponseObject response, PickBean bean);
}
