/*
 * Receives the server response to a request to rename a group.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IEditGroupNameView extends IBaseView {
    void showModifyGroupNameResult(ResponseObject response);
}
