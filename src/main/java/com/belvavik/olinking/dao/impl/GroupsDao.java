/*
 * Caches group chat data from the server in the local greenDAO database and reads it back as
 * RxJava Observables. Network methods post a form built by NettyHttpRequestUtils.setPostParams.
 * Where results are cached, a map step writes the returned groups or members into the session's
 * DAOs and then passes the response on unchanged, so nothing is stored until the caller
 * subscribes. Cached groups are tied to the signed-in user through GlobalInfoOA's user id: sync
 * and group creation stamp it on each MessageGroup, and getLocalGroupsList filters by it.
 * Deletions from sync and from leaving a group both go through deleteGroupsFromLocal.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.GroupInfo;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.bean.vo.GroupVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.greendao.DaoSession;
import com.belvavik.olinking.greendao.FreqContactDao;
import com.belvavik.olinking.greendao.GroupMemberDao;
import com.belvavik.olinking.greendao.MessageGroupDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@SuppressWarnings("unchecked")
public class GroupsDao implements IGroupsDao {
    /**
     * Reads only the local cache that getGroupMembersById fills. The query runs when the returned
     * Observable is subscribed and emits one list, which is empty if nothing was cached for the
     * group.
     */
    @Override
    public Observable<List<GroupMember>> getLocalGroupMembers(String groupId) {
        return GreenDaoHelper.getDaoSession().getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupId))
                .rx()
                .list();
    }

    @Override
    public Observable<ResponseObject<List<GroupMember>>> getGroupMembersById(String groupId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_GROUP_MEMBERS);
        Map postBody = new HashMap();
        postBody.put("groupId", groupId);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        // Members are saved only when the response reports success and carries data. A failed
        // response passes through without touching the database.
        return HttpHelper.getRepList(postRequest, GroupMember.class)
                .map(new Func1<ResponseObject<List<GroupMember>>, ResponseObject<List<GroupMember>>>() {
                    @Override
                    public ResponseObject<List<GroupMember>> call(ResponseObject<List<GroupMember>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                for (GroupMember groupMember : listResponseObject.getData()) {
                                    // The row id is built from the group and user ids, for example
                                    // group "g1" and user "u7" give "g1_u7". Fetching the same
                                    // member again therefore yields the same id, and
                                    // insertOrReplace overwrites that row.
                                    groupMember.setId(groupMember.getGroupId()+"_"+groupMember.getUserId());
                                    GreenDaoHelper.getDaoSession().getGroupMemberDao().insertOrReplace(groupMember);
                                }
                            }
                        }
                        return listResponseObject;
                    }
                });
    }

    @Override
    public Observable<GroupVo> getLocalGroupsList() {
        // Loads the GroupVo whose key is the current user id, which is the key syncGroupsDatas
        // stores it under. It then fills the GroupVo's rows from the MessageGroup table.
        return GreenDaoHelper.getDaoSession().getGroupVoDao().rx()
                .load(GlobalInfoOA.getInstance().getUserId())
                .map(new Func1<GroupVo, GroupVo>() {
                    @Override
                    public GroupVo call(GroupVo groupVo) {
                        // A GroupVo is stored only after a sync has returned at least one group.
                        // Until then this step receives null and passes it straight through
                        // without rows.
                        if(groupVo != null) {
                            List<MessageGroup> list = GreenDaoHelper.getDaoSession().getMessageGroupDao()
                                    .queryBuilder()
                                    .where(MessageGroupDao.Properties.UserId.eq(GlobalInfoOA.getInstance().getUserId()))
                                    .list();
                            // Rows are read from the MessageGroup table rather than from the
                            // stored GroupVo. Groups added by startGroupChat or removed by
                            // deleteGroupsFromLocal therefore show up here.
                            groupVo.setRows(list);
                        }
                        return groupVo;
                    }
                });
    }

    /**
     * Applies the server's group changes to the cache, with deletions first and then inserts or
     * replacements.
     */
    @Override
    public Observable<ResponseObject<GroupVo>> syncGroupsDatas(String date) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_GROUP_LIST);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("queryTime", "");
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getRepData(postRequest, GroupVo.class)
                .map(new Func1<ResponseObject<GroupVo>, ResponseObject<GroupVo>>() {
                    @Override
                    public ResponseObject<GroupVo> call(ResponseObject<GroupVo> groupVoResponseObject) {
                        // Unlike the other network methods, this does not check isSuccessfully.
                        // Any response that carries data is applied.
                        if (groupVoResponseObject != null && groupVoResponseObject.getData() != null) {
                            GroupVo groupVo = groupVoResponseObject.getData();
//                            处理网络过来的群组
//                            1.先将网络请求过来的删除掉 若有
                            if (!TextUtils.isEmpty(groupVo.getDeleteIds())) {
                                // Deletes run before inserts. An id that appears both in deleteIds
                                // and in rows, say "g1", therefore ends up stored, because its
                                // insert runs last.
                                deleteGroupsFromLocal(groupVo.getDeleteIds());
                            }
//                                2.若添加不为空则插入数据
                            if (groupVo.getRows() != null && !groupVo.getRows().isEmpty()) {
                                DaoSession session = GreenDaoHelper.getDaoSession();
                                // Each group is stamped with the current user id so that the
                                // UserId filter in getLocalGroupsList finds it.
                                for (MessageGroup messageGroup : groupVo.getRows()) {
                                    messageGroup.setUserId(GlobalInfoOA.getInstance().getUserId());
                                    session.getMessageGroupDao().insertOrReplace(messageGroup);
                                }
                                // The GroupVo is keyed by the user id, which getLocalGroupsList
                                // loads by. It is saved only when rows is non-empty, so a sync
                                // that only deletes leaves the stored GroupVo as it was.
                                groupVo.setUserId(GlobalInfoOA.getInstance().getUserId());
                                session.getGroupVoDao().insertOrReplace(groupVo);
                            }
                        }
                        return groupVoResponseObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject<MessageGroup>> startGroupChat(String memberIds, String mName) {
        MessageGroup messageGroup = new MessageGroup();
        messageGroup.setUserId(GlobalInfoOA.getInstance().getUserId());
        // The group is sent as a JSON string under the single form field "messageGroup", built
        // from the member ids and name passed in.
        messageGroup.setType(0);
        messageGroup.setMemberIds(memberIds);
        messageGroup.setName(mName);
        Map<String, Object> params = new HashMap<>();
        params.put("messageGroup", GsonUtils.Java2Json(messageGroup));
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_START_GROUP_CHAT);
        NettyHttpRequestUtils.setPostParams(postRequest, params);
        return HttpHelper.getRepData(postRequest, MessageGroup.class)
                .map(new Func1<ResponseObject<MessageGroup>, ResponseObject<MessageGroup>>() {
                    @Override
                    public ResponseObject<MessageGroup> call(ResponseObject<MessageGroup> messageGroupResponseObject) {
                        if (messageGroupResponseObject.isSuccessfully()) {
                            if (messageGroupResponseObject.getData() != null) {
                                MessageGroup group = messageGroupResponseObject.getData();
                                group.setUserId(GlobalInfoOA.getInstance().getUserId());
                                // The server's copy is cached, not the local object built above.
                                // It is tagged with the current user id so that local reads pick
                                // it up.
                                GreenDaoHelper.getDaoSession().getMessageGroupDao().insertOrReplaceInTx(group);
                            }
                        }
                        return messageGroupResponseObject;
                    }
                });
    }

    /**
     * Posts the ids as given and returns the server response. The local member cache is not
     * updated, so getGroupMembersById must run again to refresh it.
     */
    @Override
    public Observable<ResponseObject> addGroupMember(String groupId, String memberIds) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_ADD_GROUP_MEMBER);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("groupId", groupId);
        postBody.put("memberIds", memberIds);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getResponseObject(postRequest);
    }

    /**
     * Sends the same form as addGroupMember to the removal URL. Local member rows are likewise
     * left unchanged.
     */
    @Override
    public Observable<ResponseObject> removeGroupMember(String groupId, String memberIds) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_REMOVE_GROUP_MEMBER);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("groupId", groupId);
        postBody.put("memberIds", memberIds);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getResponseObject(postRequest);
    }

    /**
     * The parameters are final because the anonymous mapper reads them after the request
     * completes.
     */
    @Override
    public Observable<ResponseObject> modifyGroupName(final String groupId, final String groupName) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_MODIFY_GROUP_NAME);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("groupId", groupId);
        postBody.put("groupName", groupName);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getResponseObject(postRequest)
                .map(new Func1<ResponseObject, ResponseObject>() {
                    @Override
                    public ResponseObject call(ResponseObject responseObject) {
                        if(responseObject.isSuccessfully()){
                            DaoSession daoSession = GreenDaoHelper.getDaoSession();
                            // The group is renamed locally only after the server accepts the
                            // change. A group that is not in the cache is skipped without error.
                            MessageGroup group = daoSession.getMessageGroupDao().load(groupId);
                            if(group != null){
                                group.setName(groupName);
                                daoSession.getMessageGroupDao().update(group);
                            }
                            // Frequent-contact entries whose ContactId is the group id hold their
                            // own copy of the name, so each one is updated to match.
                            List<FreqContact> list = daoSession.getFreqContactDao().queryBuilder().where(FreqContactDao.Properties.ContactId.eq(groupId)).list();
                            if(list != null && list.size() > 0){
                                for (FreqContact contact :
                                        list) {
                                    contact.setName(groupName);
                                    daoSession.getFreqContactDao().update(contact);
                                }
                            }
                        }
                        return responseObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject> exitGroup(final String groupId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_EXIT_GROUP);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("groupId", groupId);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getResponseObject(postRequest)
                .map(new Func1<ResponseObject, ResponseObject>() {
                    @Override
                    public ResponseObject call(ResponseObject responseObject) {
                        if(responseObject.isSuccessfully()) {
                            // On success the group is removed from the cache through the same
                            // helper that sync uses. A single id splits into a one-element list.
                            deleteGroupsFromLocal(groupId);
                            // The group's contact entry is also removed, through MessageDao.
                            new MessageDao().deleteContact(groupId,2);

                        }
                        return responseObject;
                    }
                });
    }

    /**
     * Returns the server's group details without caching them.
     */
    @Override
    public Observable<ResponseObject<GroupInfo>> getGroupInfo(String groupId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_GROUP_INFO);
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("groupId", groupId);
        NettyHttpRequestUtils.setPostParams(postRequest, postBody);
        return HttpHelper.getRepData(postRequest, GroupInfo.class);
    }

    @Override
    public Observable<ResponseObject> joinGroup(String groupId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_JOIN_GROUP);
        Map<String,Object> postBody = new HashMap<>();
        postBody.put("groupId",groupId);
        // Unlike the other member calls, this sends the current user id explicitly alongside the
        // group id.
        postBody.put("userId",GlobalInfoOA.getInstance().getUserId());
        NettyHttpRequestUtils.setPostParams(postRequest,postBody);
        return HttpHelper.getResponseObject(postRequest);
    }

    /**
     * Splits a comma-separated id list and deletes each MessageGroup row by key, so "g1,g2"
     * deletes g1 and then g2. No scheduler is set, so this runs on the calling thread. Member rows
     * for those groups stay in the GroupMember table.
     */
    private void deleteGroupsFromLocal(String deleteIds) {
        Observable.from(deleteIds.split(","))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String groupId) {
                        GreenDaoHelper.getDaoSession().getMessageGroupDao().deleteByKey(groupId);
                        Log.e("tree", "call: 从本地中删除群成功：groupId = " + groupId);
                    }
                });
    }
}
