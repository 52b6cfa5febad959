/*
 * Backs the group settings screen. It loads a group's members and details, adds and removes
 * members, leaves a group, and builds chat messages about those changes. Each network call comes
 * from IGroupsDao or from an HTTP POST as an Observable, is observed on the Android main thread,
 * and reports to the IGroupSettingView. Messages are built by createMessage, sent through
 * MessageAccessManager, and stored by saveMessage on an IO thread after a 100 ms delay. The
 * 8-argument createMessage saves as a side effect, so sendTextMessage both sends and stores its
 * message.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.OrgGroudBean;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.contact.iview.IGroupSettingView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGroupsDao;
import com.belvavik.olinking.dao.impl.GroupsDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no state between calls beyond the view, DAO and context, so each request method can be
 * called on its own and in any order.
 */
public class GroupSettingPresenter extends BasePresenterImpl {

    private IGroupSettingView iGroupSettingView;
    /**
     * Created fresh per presenter in the constructor and used by all group requests except
     * getGroupById2, which posts directly.
     */
    private IGroupsDao iGroupsDao;
    /**
     * Used to resolve the invitation and move_group string resources, so it must stay valid while
     * messages are being built and saved.
     */
    private Context context;


    public GroupSettingPresenter(IGroupSettingView iGroupSettingView, Context context) {
        this.iGroupSettingView = iGroupSettingView;
        this.iGroupsDao = new GroupsDao();
        this.context = context;
    }

    /**
     * Requests the member list of groupId and hands it to the view. A successful response with
     * null data shows nothing, and a failed one shows only its code.
     */
    public void getGroupMember(String groupId) {
        iGroupsDao.getGroupMembersById(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<GroupMember>>>() {
                    @Override
                    public void call(ResponseObject<List<GroupMember>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                iGroupSettingView.showGroupMembers(listResponseObject.getData());
                            }
                        } else {
                            iGroupSettingView.showFailureMsg(listResponseObject.getCode());
                        }

                        // This check runs after every response, success or not, and reads time,
                        // parameters and interface from HttpHelper, not from this response. The
                        // threshold is 5*60*1000*1000 = 300,000,000 in whatever unit
                        // getRequestTime returns, which still fits in an int, and the message
                        // shows that time divided by 1000.
                        if (HttpHelper.getRequestTime()>5*60*1000*1000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iGroupSettingView.showErrorMsg("慢请求:"+(float)HttpHelper.getRequestTime()/1000+"秒;参数:"+HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iGroupSettingView.showErrorMsg("GroupSettingPresenter##getGroupMember##" + throwable.getMessage());
                });
    }

    /**
     * selectPeople is not sent to the server. It and memberIds are handed back to the view
     * together with the response.
     */
    public void addGroupMember(String groupId, String memberIds,String selectPeople) {
        iGroupsDao.addGroupMember(groupId, memberIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject listResponseObject) {
                        // A null response skips the view update but still runs the slow-request
                        // check below.
                        if (listResponseObject != null) {
                            iGroupSettingView.showAddMemberResult(listResponseObject,selectPeople, memberIds);
                        }
                        if (HttpHelper.getRequestTime()>5*60*1000*1000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iGroupSettingView.showErrorMsg("慢请求:"+(float)HttpHelper.getRequestTime()/1000+"秒;参数:"+HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iGroupSettingView.showErrorMsg("GroupSettingPresenter##addGroupMember##" + throwable.getMessage());
                });
    }

    /**
     * Mirrors addGroupMember. Only groupId and memberIds go to the DAO, and userName is handed
     * back to the view with the result.
     */
    public void removeGroupMember(String groupId, String memberIds,String userName) {
        iGroupsDao.removeGroupMember(groupId, memberIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject listResponseObject) {
                        if (listResponseObject != null) {
                            iGroupSettingView.showRemoveMemberResult(listResponseObject, memberIds,userName);
                        }
                        if (HttpHelper.getRequestTime()>5*60*1000*1000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iGroupSettingView.showErrorMsg("慢请求:"+(float)HttpHelper.getRequestTime()/1000+"秒;参数:"+HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iGroupSettingView.showErrorMsg("GroupSettingPresenter##removeGroupMember##" + throwable.getMessage());
                });
    }

    /**
     * Observable.just with no scheduler runs the action synchronously on the calling thread. An
     * exception thrown while building or sending goes to the error action instead of the caller.
     */
    public void sendTextMessage(String toId, String toName, String toIcon, String content, String memberIds,String realName) {
        Observable.just(content)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // Content type -2 through the 8-argument overload, so a local save
                            // with realName is already scheduled before send is called.
                            JcsMessage message = createMessage(toId, toName, toIcon, -2, content, null,memberIds,realName);
                            MessageAccessManager.getInstance().send(message);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            iGroupSettingView.showErrorMsg("GroupSettingPresenter##sendTextMessage##" + throwable.getMessage());
                        }
                    });
    }

    /**
     * Produces two separate messages, each with its own sequence id: one is sent to the group, the
     * other is only stored locally for the current user.
     */
    public void sendInvitationMessage(String toId, String toName, String toIcon, String groupName, String memberIds) {
        Observable.just(groupName)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // The 7-argument overload does not save, so this sent copy gets no
                            // local record of its own. Its content is then replaced with text
                            // naming the current user and the group.
                            JcsMessage inviation = createMessage(toId, toName, toIcon, -5, groupName, null,memberIds);
                            inviation.setContent(String.format(context.getString(R.string.invitation_into_group), GlobalInfoOA.getInstance().getUserName(), groupName));
                            MessageAccessManager.getInstance().send(inviation);

                            // Stored but not sent. Type -5 means saveMessage leaves its content
                            // untouched, which is why an empty realName is enough here.
                            JcsMessage toMYselfInvitation = createMessage(toId, toName, toIcon, -5, groupName, null, memberIds);
                            toMYselfInvitation.setContent(String.format(context.getString(R.string.invitation_into_group_myself), groupName));
                            saveMessage(toMYselfInvitation,"");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            iGroupSettingView.showErrorMsg("GroupSettingPresenter##sendInvitationMessage##" + throwable.getMessage());
                        }
                    });
    }


    /**
     * Fills in a message from the current user to toId and returns it without saving. delUserId is
     * written to both the delete-user id and the join id.
     */
    private JcsMessage createMessage(String toId, String toName, String toIcon, int msgType, String content, String locationMapFile,String delUserId) {
        JcsMessage message = new JcsMessage();

        message.setId(GlobalInfo.getInstance().getSeqNo());
        message.setFromId(GlobalInfoOA.getInstance().getUserId());
        message.setFromName(GlobalInfoOA.getInstance().getUserName());
        // An empty sender name falls back to the common_new_message string, so the stored message
        // never has a blank sender.
        if (TextUtils.isEmpty(message.getFromName()))
            message.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        message.setToId(toId);
        message.setToName(toName);
        message.setDeleteUserId(delUserId);
        message.setJoinId(delUserId);
        message.setToIcon(toIcon);
        message.setContent(content);
        message.setStamp(System.currentTimeMillis());
        message.setFromType(2);
        message.setContentType(msgType);
        message.setLocalData(locationMapFile);
        message.setFromIcon(GlobalInfoOA.getInstance().getIconKey());

        return message;
    }

    /**
     * Same as the 7-argument overload, except that no join id is set and saveMessage is scheduled
     * with realName before returning. Calling this twice for one message would store it twice.
     */
    private JcsMessage createMessage(String toId, String toName, String toIcon, int msgType, String content, String locationMapFile,String delUserId,String realName) {
        JcsMessage message = new JcsMessage();

        message.setId(GlobalInfo.getInstance().getSeqNo());
        message.setFromId(GlobalInfoOA.getInstance().getUserId());
        message.setFromName(GlobalInfoOA.getInstance().getUserName());
        if (TextUtils.isEmpty(message.getFromName()))
            message.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        message.setToId(toId);
        message.setToName(toName);
        message.setDeleteUserId(delUserId);
        message.setToIcon(toIcon);
        message.setContent(content);
        message.setStamp(System.currentTimeMillis());
        message.setFromType(2);
        message.setContentType(msgType);
        message.setLocalData(locationMapFile);
        message.setFromIcon(GlobalInfoOA.getInstance().getIconKey());
        saveMessage(message,realName);
        return message;
    }


    /**
     * Returns at once. Storage happens on an IO thread at least 100 ms later, as a LocalMessage
     * written through a new MessageDao.
     */
    public void saveMessage(final JcsMessage message,String realName) {
        Observable.just(message)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JcsMessage>() {
                    @Override
                    public void call(JcsMessage jcsMessage) {
                        Log.i("baocunshuju","保存数据----："+message.getSendStatus()+"类2型"+message.getContentType());
                        Log.i("baocunshuju","保存数据++++++++++++："+new LocalMessage(message).getSendStatus());
                        // For type -2 messages from the current user, the stored text becomes
                        // move_group formatted with realName. This mutates the same instance that
                        // sendTextMessage already passed to send. A null from id throws here and
                        // ends in the error action.
                        if (jcsMessage.getContentType() == -2 && jcsMessage.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {
                            jcsMessage.setContent(context.getString(R.string.move_group, realName));
                        }
                        new MessageDao().saveMessage(new LocalMessage(jcsMessage));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iGroupSettingView.showErrorMsg("GroupSettingPresenter##saveMessage##" + throwable.getMessage());
                    }
                });
    }

    /**
     * The view receives every non-null result, whether it succeeded or failed. Only a successful
     * exit triggers local cleanup.
     */
    public void exitGroup(final String groupId) {
        iGroupsDao.exitGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (responseObject != null) {
                            iGroupSettingView.showExitGroupResult(responseObject);
                            if (responseObject.isSuccessfully()) {
                                // Deletes the local contact for groupId with type 2 on an IO
                                // thread. Nothing waits for it and no error action is attached.
                                Observable.just("")
                                        .subscribeOn(Schedulers.io())
                                        .map(new Func1<String, Object>() {
                                            @Override
                                            public Object call(String s) {
                                                new MessageDao().deleteContact(groupId, 2);
                                                return s;
                                            }
                                        })//在其他线程进行相关耗时操作
                                        .subscribe();
                            }
                        }
                    }
                }, throwable -> {
                    iGroupSettingView.showErrorMsg("GroupSettingPresenter##exitGroup##" + throwable.getMessage());
                });
    }

    public void getGroupById(String id) {
        // A null id returns silently, with no request and no view callback.
        if (id==null)return;
        getGroupById2(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<OrgGroudBean>>() {
                    @Override
                    public void call(ResponseObject<OrgGroudBean> responseObject) {
                        if (responseObject.isSuccessfully()) {
                            iGroupSettingView.onIsOrgGroup(responseObject.getData());
                        } else {
                            iGroupSettingView.showFailureMsg(responseObject.getCode());
                        }

                        // The same slow-request report as the member methods. It runs whether or
                        // not the lookup succeeded.
                        if (HttpHelper.getRequestTime()>5*60*1000*1000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iGroupSettingView.showErrorMsg("慢请求:"+(float)HttpHelper.getRequestTime()/1000+"秒;参数:"+HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:",HttpHelper.getRequestInterface());
                        }

                    }
                }, throwable -> {
                    iGroupSettingView.showErrorMsg("GroupSettingPresenter##getGroupById##" + throwable.getMessage());
                });
    }

    /**
     * Posts groupId to URL_GET_GROUP_BY_ID and parses the data as OrgGroudBean. The map step
     * returns each response, including null, exactly as it arrived.
     */
    public Observable<ResponseObject<OrgGroudBean>> getGroupById2(String id) {
        String urlGetOrganizationList =UrlConstants.getInstance().URL_GET_GROUP_BY_ID;

        PostRequest postRequest = OkGo.<ResponseObject<List<OrgGroudBean>>>post(urlGetOrganizationList);
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", id);
        NettyHttpRequestUtils.setPostParams(postRequest, map);
        return HttpHelper.getRepData(postRequest, OrgGroudBean.class)
                .map(new Func1<ResponseObject<OrgGroudBean>, ResponseObject<OrgGroudBean>>() {
                    @Override
                    public ResponseObject<OrgGroudBean> call(ResponseObject<OrgGroudBean> orgGroudBeanResponseObject) {
                        if (orgGroudBeanResponseObject != null) {
                            orgGroudBeanResponseObject.getData();
                        }
                        return orgGroudBeanResponseObject;
                    }
                });
    }
}
