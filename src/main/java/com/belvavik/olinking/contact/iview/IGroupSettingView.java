/*
 * Callbacks for a group's settings page: the member list, the responses to adding and removing
 * members, the response to leaving the group, and an OrgGroudBean for onIsOrgGroup. The add and
 * remove results arrive together with the group id and owner they concern.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.OrgGroudBean;
import com.belvavik.olinking.bean.vo.GroupMember;

import java.util.List;

public interface IGroupSettingView extends IBaseView {
    void showGroupMembers(List<GroupMember> results);

    void showAddMemberResult(ResponseObject response, String groupId, String owner);

    void showRemoveMemberResult(ResponseObject response, String groupId, String owner);

    void showExitGroupResult(ResponseObject response);

    void onIsOrgGroup(OrgGroudBean data);
}
