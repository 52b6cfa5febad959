/*
 * Callbacks for creating a department: the response to fetching an org code, and the response to
 * the create request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

/**
 * @description 新建部门
 */
public interface INewDepartmentView extends IBaseView {

    void showResultForGetOrgCode(ResponseObject response);

    void showResultForNewDepartment(ResponseObject response);
}
