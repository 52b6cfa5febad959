/*
 * Callbacks for editing employee info: the loaded UserEmpInfo, and the results of the edit and
 * unregister requests. Those results come as NettyResponseObject rather than the ResponseObject
 * used by the other views here.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.UserEmpInfo;

public interface IEditEmpInfoView extends IBaseView {
    void showUserEmpInfo(UserEmpInfo userEmpInfo);

    void showEditResult(NettyResponseObject response);

    /**
     * 取消注册员工
     * @param response
     */
    void showUnregisterEmployee(NettyResponseObject response);
}
