/*
 * Callbacks for joining a group: the GroupInfo to display, and the response to the join request.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.GroupInfo;

public interface IJoinGroupView extends IBaseView {

    void showGroupInfo(GroupInfo groupInfo);

    void showJoinGroupResult(ResponseObject response);
}
