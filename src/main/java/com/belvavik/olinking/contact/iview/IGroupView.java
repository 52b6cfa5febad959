/*
 * Callbacks for the group list: GroupVo data, a send-permission response that comes with the
 * group's id, name and owner, and the MessageGroup of a newly started group. showErrorMsg is
 * declared again from IBaseView, and queryLocalData is a callback that carries no data.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupVo;

public interface IGroupView extends IBaseView {
    void showGroupList(GroupVo vo);

    void onIsCanSendMessage(ResponseObject response, String groupId, String groupName, String owner);

    void showStartGroupResult(MessageGroup group, String groupName, String owner);

    @Override
    void showErrorMsg(String message);

    void queryLocalData();
}
