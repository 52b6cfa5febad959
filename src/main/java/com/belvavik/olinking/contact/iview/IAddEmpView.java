/*
 * Callback a view implements to receive the server response to an add-employee request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IAddEmpView extends IBaseView {

    void showAddEmployeeResult(ResponseObject response);
}
