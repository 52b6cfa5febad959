/*
 * Manages groups and chats. It loads groups locally and then syncs them from the server, starts
 * group chats, and asks the server whether a friend can be messaged. initChat seeds chat data: it
 * makes sure a welcome message from contact 100001 exists and syncs all groups. It stores groups
 * of type 1 or 2 as frequent contacts, registers them in the GlobalInfoOA singleton, and asks the
 * view to reread local data. Network work goes through a GroupsDao created in each constructor.
 * Frequent contacts and messages go through the GreenDao session.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.vo.GroupVo;
import com.belvavik.olinking.contact.iview.IGroupView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.dao.impl.GroupsDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.greendao.FreqContactDao;
import com.belvavik.olinking.greendao.LocalMessageDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GroupMainPresenter extends BasePresenterImpl {

    /**
     * Set only by the two-argument constructor. initChat reads it when it has to build the welcome
     * message, so that path needs this constructor.
     */
    private Context context;
    /**
     * Becomes true the first time initChat stores a message group and is never reset. For this
     * presenter's lifetime, only the first group of type 1 or 2 it sees becomes GlobalInfoOA's
     * message group.
     */
    boolean isAdd = false;
    private IGroupView iGroupView;
    private IGroupsDao iGroupsDao;

    public GroupMainPresenter(IGroupView iGroupView) {
        this.iGroupView = iGroupView;
        iGroupsDao = new GroupsDao();
    }

    public GroupMainPresenter(IGroupView iGroupView, Context context) {
        this.context = context;
        this.iGroupView = iGroupView;
        iGroupsDao = new GroupsDao();
    }

    /**
     * Uses the same two-stage load as the friend list. The local GroupVo is shown on the main
     * thread, and its query time, or null when there is no local data, keys the server sync. A
     * successful sync with data replaces what is shown, and a failed one passes its code to
     * showFailureMsg.
     */
    public void getGroupList() {
        iGroupsDao.getLocalGroupsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<GroupVo, String>() {
                    @Override
                    public String call(GroupVo localFriendsVo) {
                        if (localFriendsVo != null) {
                            iGroupView.showGroupList(localFriendsVo);
                            return localFriendsVo.getQueryTime();
                        }
                        return null;
                    }
                }).flatMap(new Func1<String, Observable<ResponseObject<GroupVo>>>() {
            @Override
            public Observable<ResponseObject<GroupVo>> call(String localTime) {
                return iGroupsDao.syncGroupsDatas(localTime);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<GroupVo>>() {
                    @Override
                    public void call(ResponseObject<GroupVo> friendsVoResponseObject) {
                        if (friendsVoResponseObject.isSuccessfully()) {
                            if (friendsVoResponseObject.getData() != null) {
                                iGroupView.showGroupList(friendsVoResponseObject.getData());
                            }
                        } else {
                            iGroupView.showFailureMsg(friendsVoResponseObject.getCode());
                        }
                    }
                }, e -> iGroupView.showErrorMsg("GroupMainPresenter##getGroupList##"+e.getMessage()));
    }

    /**
     * The member ids and display name are handed back to the view with the created group so it can
     * open the chat. A slow-request report follows when HttpHelper's recorded time exceeds
     * 300000000.
     */
    public void startGroupChat(final String selectedMemberIds, final String groupName, String intervationPersonsName) {
        iGroupsDao.startGroupChat(selectedMemberIds, groupName).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<MessageGroup>>() {
                    @Override
                    public void call(ResponseObject<MessageGroup> messageGroupResponseObject) {
                        if (messageGroupResponseObject.isSuccessfully()) {
                            iGroupView.showStartGroupResult(messageGroupResponseObject.getData(), intervationPersonsName, selectedMemberIds);
                        } else {
                            iGroupView.showFailureMsg(messageGroupResponseObject.getCode());
                        }
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int speed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iGroupView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" +HttpHelper.getRequestParams() + ";" +  speed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> iGroupView.showErrorMsg("GroupMainPresenter##startGroupChat##"+e.getMessage()));
    }


    /**
     * Null responses are filtered out, so the view is only called with an actual response. The
     * friend id, group name and icon are forwarded unchanged.
     */
    public void onGetIsCanSendMessage(String friendId, String groupName, String chatIcon) {
        isCanSendMessage(friendId).observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<ResponseObject, Boolean>() {
                    @Override
                    public Boolean call(ResponseObject responseObject) {
                        return responseObject != null;
                    }
                }).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iGroupView.onIsCanSendMessage(responseObject, friendId, groupName, chatIcon);
            }
        }, e -> iGroupView.showErrorMsg("GroupMainPresenter##onGetIsCanSendMessage##"+e.getMessage()));
    }

    /**
     * Builds a POST to the can-send-message URL with the friend id under the key friUserId. It
     * returns the response stream without subscribing, so the caller chooses the threading and
     * triggers the request.
     */
    public Observable<ResponseObject> isCanSendMessage(String friendId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_IS_CAN_SEND_MESSAGE);
        Map<String, Object> map = new HashMap<>();
        map.put("friUserId", friendId);
        NettyHttpRequestUtils.setPostParams(request, map);
        return HttpHelper.getResponseObject(request).map(new Func1<ResponseObject, ResponseObject>() {
            @Override
            public ResponseObject call(ResponseObject responseObject) {
                responseObject.isSuccessfully();
                return responseObject;
            }
        });
    }



    /**
     * The GlobalInfoOA frequent-contact list is cleared first and rebuilt from the synced groups.
     * The local database queries below run synchronously on the calling thread before the sync
     * starts.
     */
    public void initChat() {
        final GlobalInfoOA globalData = GlobalInfoOA.getInstance();
        globalData.clearFreqContact();
        // 获取默认的秘书联系人
        String freqId = GlobalInfoOA.getInstance().getUserId() + "100001";
        final FreqContactDao frequentContactDao = GreenDaoHelper.getDaoSession().getFreqContactDao();
        final FreqContact secretaryLocalContact = frequentContactDao.queryBuilder().where(FreqContactDao.Properties.FreqId.eq(freqId)).unique();
        // A welcome message is inserted only when there is no local secretary contact and no
        // earlier message from 100001 whose data contains any of the three welcome phrases. The
        // inserted text matches one of those phrases, so repeated calls do not add another.
        if (secretaryLocalContact == null) {
            // 本地没有秘书聊天记录，插入这条系统记录
            LocalMessage localMessage = GreenDaoHelper.getDaoSession().getLocalMessageDao().queryBuilder()
                    .whereOr(LocalMessageDao.Properties.Data.like("%欢迎使用Olinking%"),
                            LocalMessageDao.Properties.Data.like("%欢迎登录Olinking%"),
                            LocalMessageDao.Properties.Data.like("%欢迎再次登录Olinking%"))
                    .where(LocalMessageDao.Properties.FromId.eq("100001")
                    ).limit(1).unique();
            if (localMessage == null) {
                // The current time in milliseconds serves as the message id, and the user id
                // followed by that value serves as its local id.
                String messageId = String.valueOf(System.currentTimeMillis());
                LocalMessage message = new LocalMessage();
                message.setContentType(1);
                message.setData("欢迎登录Olinking！如果您在使用的过程中有任何的问题和建议，请与我们联系。");
                message.setFromId("100001");
                message.setFromName(context.getString(com.belvavik.olinking.R.string.secretary));
                message.setFromType(1);
                message.setStatus(0);
                message.setStamp(System.currentTimeMillis());
                message.setOwnerId(GlobalInfoOA.getInstance().getUserId());
                message.setToId(GlobalInfoOA.getInstance().getUserId());
                message.setId(messageId);
                message.setLocalId(GlobalInfoOA.getInstance().getUserId() + messageId);
                new MessageDao().saveMessage(message);
            }
        }
        // The view rereads local data once before the sync so the seeded message appears at once,
        // and again after a sync that returns data.
        iGroupView.queryLocalData();
        iGroupsDao.syncGroupsDatas("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object != null && object.getData() != null) {
                        GroupVo groupVo = object.getData();
                        if (groupVo.getRows() != null && !groupVo.getRows().isEmpty()) {
                            globalData.addFreqContactToListOfMyGroup(groupVo.getRows());
                            for (MessageGroup group : groupVo.getRows()) {
                                // Each group of type 1 or 2 that has no frequent contact for this
                                // owner gets a new one. Its type is the group type plus 2, so 1
                                // becomes 3 and 2 becomes 4. Disturb is set to 1 and freqId is the
                                // user id plus the group id. The contact is saved and added to
                                // GlobalInfoOA's list.
                                if (group.getType() == 1 || group.getType() == 2) {
                                    if (!isAdd) {
                                        globalData.setMessageGroup(group);
                                        isAdd = true;
                                    }
                                    FreqContact item = queryContacts_l(group.getId());
                                    if (item == null) {
                                        item = new FreqContact();
                                        item.setType(group.getType() + 2);
                                        item.setDisturb(1);
                                        item.setCompanyId(group.getCompanyId());
                                        item.setName(group.getName());
                                        item.setContactId(group.getId());
                                        item.setFreqId(GlobalInfoOA.getInstance().getUserId() + group.getId());
                                        item.setOwnerId(GlobalInfoOA.getInstance().getUserId());
                                        item.setIcon(group.getCompanyIcon());
                                        frequentContactDao.insertOrReplaceInTx(item);
                                        globalData.addFreqContactToList(item);
                                    }
                                }
                            }
                        }
                        iGroupView.queryLocalData();
                    }
                }, e->  iGroupView.showErrorMsg("GroupMainPresenter##initChat##"+e.getMessage()));
    }

    /**
     * Returns the first frequent contact owned by the current user with the given contact id, or
     * null when none matches.
     */
    public FreqContact queryContacts_l(String contactId) {
        //根据id查询联系人信息
        List<FreqContact> list = GreenDaoHelper.getDaoSession().getFreqContactDao().queryBuilder()
                .where(FreqContactDao.Properties.OwnerId.eq(GlobalInfoOA.getInstance().getUserId()),
                        FreqContactDao.Properties.ContactId.eq(contactId)).list();
        if (list != null && list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
