/*
 * Declares group-chat operations as RxJava Observables: local reads of groups and members, a sync
 * keyed by a serverTime string, and membership changes such as exiting, joining, adding, removing
 * and renaming. Local reads return a bare GroupVo or List<GroupMember>; the other calls wrap
 * results in ResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.GroupInfo;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.bean.vo.GroupVo;

import java.util.List;

import rx.Observable;

public interface IGroupsDao extends IBaseDao {
    /**
     * @Description: 从本地拿群组
     * @param:
     * @return:
     */
    Observable<GroupVo> getLocalGroupsList();

    /**
     * @Description: 同步群组数据
     * @param:
     * @return:
     */
    Observable<ResponseObject<GroupVo>> syncGroupsDatas(String serverTime);

    /**
     * 根据群id获取群成员--网络
     * @param groupId
     * @return
     */
    Observable<ResponseObject<List<GroupMember>>> getGroupMembersById(String groupId);

    /**根据群id获取群成员--本地*/
    Observable<List<GroupMember>> getLocalGroupMembers(String groupId);

    /**退群*/
    Observable<ResponseObject> exitGroup(String groupId);
    /**踢人出群*/
    Observable<ResponseObject> removeGroupMember(String relationId, String groupId);
    /**添加群成员*/
    Observable<ResponseObject> addGroupMember(String relationId, String groupId);
    /**修改群名*/
    Observable<ResponseObject> modifyGroupName(String gId, String groupName);
    /**加入群**/
    Observable<ResponseObject> joinGroup(String groupId);

    /**
     * Takes a userId and groupName and yields a MessageGroup inside ResponseObject, whereas
     * exitGroup or joinGroup return ResponseObject with no payload type.
     */
    Observable<ResponseObject<MessageGroup>> startGroupChat(String userId, String groupName);

    /**获取群组信息*/
    Observable<ResponseObject<GroupInfo>> getGroupInfo(String groupId);
}
