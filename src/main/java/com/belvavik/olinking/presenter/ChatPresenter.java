/*
 * Presents one chat screen. It reads and writes the local message store through an IMessageDao,
 * builds outgoing JcsMessage objects and hands them to MessageAccessManager for delivery, and
 * reports results back to an IChatView or to the search and month-record views passed in per call.
 * Every message built by the six-argument createMessage is saved locally as a side effect, and
 * most send methods show the message in the view around the moment it is sent. Database reads run
 * on the io scheduler and deliver on the Android main thread, while many send paths run
 * synchronously on the caller's thread and use Observable.just only to route exceptions to
 * showErrorMsg. Attachments are fetched by resolving a URL through ApprovalDao and streaming it
 * with OkGo.
 */
package com.belvavik.olinking.presenter;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.FileCallback;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CustomApplicationPermissionBean;
import com.belvavik.olinking.bean.DayRecord;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.messages.iview.IMonthRecordView;
import com.belvavik.olinking.messages.iview.ISearchMessageView;
import com.belvavik.olinking.messages.util.ActiveMessagePool;
import com.belvavik.olinking.utils.LogUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Extends BasePresenterImpl for addSubscription, which only the local-history loaders use; every
 * other stream here is subscribed without being registered through it.
 */
public class ChatPresenter extends BasePresenterImpl  {

    /**
     * View that receives results and errors. Only the three-argument constructor sets it, so with
     * the context-only constructor it stays null and any method that reaches it, error handlers
     * included, needs the other constructor.
     */
    private IChatView iChatView;
    /**
     * Written into every created message as its fromType; it stays 0 when the context-only
     * constructor is used.
     */
    private int chatType;
    /**
     * Local store behind every query, save and update here; each constructor creates its own
     * MessageDao.
     */
    private IMessageDao iMessageDao;
    /**
     * Used for string resources in saveMessage and sendInvitationMessage; downloadFile takes its
     * own Context argument, which shadows this field.
     */
    private Context context;

    /**
     * Constructor for a chat screen; chatType is the value stamped as fromType on every outgoing
     * message this presenter creates.
     */
    public ChatPresenter(IChatView iChatView,int chatType,Context context){
        this.iChatView = iChatView;
        this.iMessageDao = new MessageDao();
        this.chatType = chatType;
        this.context = context;
    }

    /**
     * Leaves iChatView null and chatType at 0, so it only suits callers that use paths which never
     * reach iChatView, such as messageRead.
     */
    public ChatPresenter(Context context){
        this.iMessageDao = new MessageDao();
        this.context = context;
    }

    /**
     * 加载本地聊天记录
     * @param toType 消息对象类型
     */
    public void loadLocalMessages(final int toType, final String fromId){
        // Loads the conversation's stored history: queryMessage runs with no stamp and the flag
        // false on the io scheduler, and the list is delivered on the main thread to
        // showLocalMessageList, which replaces what the view shows.
        addSubscription(
                Observable.just(fromId)
                .map(new Func1<String, List<LocalMessage>>() {
                    @Override
                    public List<LocalMessage> call(String s) {
                        return iMessageDao.queryMessage(toType,s,null,false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LocalMessage>>() {
                    @Override
                    public void call(List<LocalMessage> localMessages) {
                        iChatView.showLocalMessageList(localMessages);
                    }
                },e -> iChatView.showErrorMsg("ChatPresenter##loadLocalMessages"+e.getMessage()))
        );
    }

    /**
     * 查询图片消息
     * @param toType 消息对象类型
     * @param fromId
     */
    public void queryImageMessage(final int toType, final String fromId){
        // Same pattern as loadLocalMessages, but through queryImageMessage with the flag true, and
        // the list goes only to showLocalImageMessageList.
        addSubscription(
                Observable.just(fromId)
                        .map(new Func1<String, List<LocalMessage>>() {
                            @Override
                            public List<LocalMessage> call(String s) {
                                return iMessageDao.queryImageMessage(toType,s,null,true);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<LocalMessage>>() {
                            @Override
                            public void call(List<LocalMessage> localMessages) {
                                LogUtils.d("benditupian","图片列表"+localMessages);
                                iChatView.showLocalImageMessageList(localMessages);
                            }
                        },e -> iChatView.showErrorMsg("ChatPresenter##queryImageMessage"+e.getMessage()))
        );
    }


    /**
     * 加载某天本地聊天记录
     * @param toType 消息对象类型
     */
    public void loadLocalMessagesByDate(final Long sStamp, final Long eStamp, final int toType, final String fromId){
        // Loads messages between sStamp and eStamp through queryMessage2 and replaces the list
        // with showLocalMessageList; loadMoreLocalMessages2 runs the same query but appends
        // through showMoreLocalMessageList.
        addSubscription(
                Observable.just(fromId)
                        .map(new Func1<String, List<LocalMessage>>() {
                            @Override
                            public List<LocalMessage> call(String s) {
                                return iMessageDao.queryMessage2(toType,s,sStamp,eStamp);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<LocalMessage>>() {
                            @Override
                            public void call(List<LocalMessage> localMessages) {
                                iChatView.showLocalMessageList(localMessages);
                            }
                        },e -> iChatView.showErrorMsg("ChatPresenter##loadLocalMessagesByDate"+e.getMessage()))
        );
    }

    /**
     * 保存消息到本地
     * @param message
     */
    public void saveMessage(JcsMessage message){
        // Saves asynchronously: the message is held for 100 ms and then written, so this method
        // returns before the record exists, and a caller can still change the same JcsMessage
        // during that window.
        Observable.just(message)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<JcsMessage>() {
                    @Override
                    public void call(JcsMessage jcsMessage) {
                        LogUtils.i("baocunshuju","保存数据----："+jcsMessage.getSendStatus()+"类1型"+jcsMessage.getContentType());
                        LogUtils.i("baocunshuju","保存数据++++++++++++："+new LocalMessage(jcsMessage).getSendStatus());

                        // Only a type -1 message whose fromId equals the logged-in user's ID has
                        // its content replaced by the recalled-message tip before saving; any
                        // other message is saved unchanged. For a type -1 message getFromId() must
                        // not be null, or the exception ends up in showErrorMsg instead of a save.
                        if(jcsMessage.getContentType()==-1 && jcsMessage.getFromId().equals(GlobalInfoOA.getInstance().getUserId())){
                            jcsMessage.setContent(context.getString(R.string.tips_recalled_message));
                        }
                        // The LocalMessage is built here, after the delay, so the saved row
                        // reflects the JcsMessage as it is at write time.
                        iMessageDao.saveMessage(new LocalMessage(jcsMessage));
                    }
                },e -> iChatView.showErrorMsg("ChatPresenter##saveMessage"+e.getMessage()));
    }

    /**
     * 下拉加载更多本地消息
     * @param toType 聊天类型
     * @param fromId 发送者ID
     * @param stamp 时间
     */
    public void loadMoreLocalMessages(final int toType, final String fromId, final Long stamp){
        addSubscription(
                Observable.just(fromId)
                .map(new Func1<String, List<LocalMessage>>() {
                    @Override
                    public List<LocalMessage> call(String s) {
                        // Passes the given stamp and the flag true to the same queryMessage that
                        // loadLocalMessages calls with a null stamp and false, and appends the
                        // result through showMoreLocalMessageList.
                        return iMessageDao.queryMessage(toType,s,stamp,true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LocalMessage>>() {
                    @Override
                    public void call(List<LocalMessage> localMessages) {
                        iChatView.showMoreLocalMessageList(localMessages);
                    }
                },e -> iChatView.showErrorMsg("ChatPresenter##loadMoreLocalMessages"+e.getMessage()))
        );
    }

    /**
     * 下拉加载更多本地消息
     * @param toType 聊天类型
     * @param fromId 发送者ID
     * @param sStamp 开始时间
     * @param eStamp 结束时间
     */
    public void loadMoreLocalMessages2(final int toType, final String fromId, final Long sStamp, final Long eStamp){
        addSubscription(
                Observable.just(fromId)
                        .map(new Func1<String, List<LocalMessage>>() {
                            @Override
                            public List<LocalMessage> call(String s) {
                                return iMessageDao.queryMessage2(toType,s,sStamp,eStamp);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<LocalMessage>>() {
                            @Override
                            public void call(List<LocalMessage> localMessages) {
                                iChatView.showMoreLocalMessageList(localMessages);
                            }
                        },e -> iChatView.showErrorMsg("ChatPresenter##loadMoreLocalMessages2"+e.getMessage()))
        );
    }


    /**
     * 修改语音消息的读取状态
     * @param message 消息
     */
    public void audioMessageRead(JcsMessage message){
        // No scheduler is set, so the update runs synchronously on the caller's thread; a database
        // exception is routed to showErrorMsg.
        Observable.just(message)
                .subscribe(new Action1<JcsMessage>() {
                    @Override
                    public void call(JcsMessage jcsMessage) {
                        LocalMessage localMessage = new LocalMessage(jcsMessage);
                        // greenDAO's update matches the row by its primary key, so the
                        // LocalMessage built from jcsMessage must carry the key of an existing
                        // row. markAudio then records the message's status by its ID.
                        GreenDaoHelper.getDaoSession().getLocalMessageDao().update(new LocalMessage(jcsMessage));

                        MessageDao messageDao = new MessageDao();
                        messageDao.markAudio(jcsMessage.getId(),jcsMessage.getStatus());
                    }
                },e -> iChatView.showErrorMsg("ChatPresenter##audioMessageRead"+e.getMessage()));
    }

    /**
     * 更新最新的一条消息
     * @param toId 对方Id
     * @param currentMessage 最新消息
     */
    public void updateLatestMessage(String toId,JcsMessage currentMessage){
        // Finds the frequent-contact entry whose freqId is the current user ID concatenated with
        // toId, so user "u1" and toId "g9" match freqId "u1g9", and points its latest message at
        // currentMessage. Only the first match is updated. A match with a null currentMessage ends
        // the method unchanged, and no match changes nothing. Runs synchronously on the caller's
        // thread.
        List<FreqContact> list = iMessageDao.getFreqContacts();
        if(list!=null && !list.isEmpty()){
            for(FreqContact contact : list){
                if(contact.getFreqId().equals(GlobalInfoOA.getInstance().getUserId()+toId)){
                    if(currentMessage!=null){
                        contact.setLatestMsgId(currentMessage.getId());
                        iMessageDao.updateFreqContact_1(contact,new LocalMessage(currentMessage));
                        break;
                    }else{
                        return;
                    }
                }
            }
        }
    }

    /**
     * 发送文本消息
     * @param toId 接收p2p的ID或者群ID
     * @param toName p2p对应人的名字或者群组名字
     * @param toIcon 头像
     * @param msg 消息
     */
    public void sendTextMessage(String toId,String toName,String toIcon,String msg){
        // The message is created (and thereby saved), shown, then sent, all on the calling thread;
        // Observable.just only turns an exception from these steps into showErrorMsg. Content type
        // 1 is the only type searchMessages keeps.
        Observable.just(msg)
                .subscribe(s -> {
                    JcsMessage jcsMessage = createMessage(toId,toName,toIcon,1,msg,null);
                    iChatView.onSendMessage(jcsMessage);
                    MessageAccessManager.getInstance().send(jcsMessage);
                },e->iChatView.showErrorMsg("ChatPresenter##sendTextMessage"+e.getMessage()));

    }

    /**
     * 送邀请加入群消息
     * @param toId 接收p2p的ID或者群ID
     * @param toName p2p对应人的名字或者群组名字
     * @param toIcon 头像
     * @param groupName 群名字
     * @param inviteUserId 被邀请人的ID
     */
    public void sendInvitationMessage(String toId,String toName,String toIcon,String groupName,String inviteUserId){
        // Builds two content type -5 messages carrying inviteUserId as both deleteUserId and
        // joinId. The first gets the wording for other members and is sent but not saved. The
        // second gets the sender's own wording and is only shown and saved, never sent. The
        // seven-argument createMessage does not save, which is why saveMessage is called
        // explicitly for the second.
        Observable.just(groupName)
                .subscribe(object -> {
                    JcsMessage jcsMessage = createMessage(toId,toName,toIcon,-5,groupName,null,inviteUserId);
                    jcsMessage.setContent(String.format(context.getString(R.string.invitation_into_group),GlobalInfoOA.getInstance().getUserName(),groupName));
                    MessageAccessManager.getInstance().send(jcsMessage);

                    JcsMessage jcsMessage2 = createMessage(toId,toName,toIcon,-5,groupName,null,inviteUserId);
                    jcsMessage2.setContent(String.format(context.getString(R.string.invitation_into_group_myself),groupName));
                    iChatView.onSendMessage(jcsMessage2);
                    saveMessage(jcsMessage2);

                },e->iChatView.showErrorMsg("ChatPresenter##sendInvitationMessage"+e.getMessage()));
    }

    /**
     * 发送撤回消息
     * @param toId 接收p2p的ID或者群ID
     * @param toName p2p对应人的名字或者群组名字
     * @param toIcon 头像
     * @param msg 消息
     * @param msgId 消息ID
     * @param pastTime 消息发送的时间
     */
    public void sendBackTextMessage(String toId,String toName,String toIcon,String msg,String msgId,long pastTime){
        // Sends a content type -1 message whose ID is msgId, so it refers to the recalled message;
        // it is neither shown nor saved here.
        Observable.just(msg)
                .subscribe(s -> {
                    JcsMessage jcsMessage = createMessage(toId,toName,toIcon,-1,msg,null,msgId,pastTime);
                    // The builder first sets pastTime and then overwrites it with the current
                    // time, so this line puts the original send time back; the sent recall carries
                    // pastTime.
                    jcsMessage.setStamp(pastTime);
                    MessageAccessManager.getInstance().send(jcsMessage);
                },e->iChatView.showErrorMsg("ChatPresenter##sendBackTextMessage"+e.getMessage()));
    }

    /**
     * 重新发送文本消息
     * @param jcsMessage 消息
     */
    public void resendTextMessage(JcsMessage jcsMessage){
        // Refreshes the stamp to now before sending again; the message is neither shown nor saved
        // again here.
        jcsMessage.setStamp(System.currentTimeMillis());
        MessageAccessManager.getInstance().send(jcsMessage);
    }


    /**
     * 发送语音消息
     * @param toId 接收p2p的ID或者群ID
     * @param toName p2p对应人的名字或者群组名字
     * @param toIcon 头像
     * @param audioPath 语音地址
     * @param time 时长
     */
    public void sendAudioMessage(String toId,String toName,String toIcon,String audioPath,long time){
        // Reads the recording on the io scheduler and encodes the content as path_duration_base64,
        // with NO_WRAP keeping the Base64 on one line. For path "a.amr", time 12 and bytes
        // encoding to XYZ, the content is "a.amr_12_XYZ". The message is then created, saved,
        // shown and sent on the main thread, with localData set to the audio path.
        Observable.just(audioPath)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, byte[]>() {
                    @Override
                    public byte[] call(String s) {
                        return FileUtils.getFileToByte(new File(s));
                    }
                })
                .map(bytes -> {
                    return audioPath +"_"+time+ "_"
                            +
                            Base64.encodeToString(bytes, Base64.NO_WRAP);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    JcsMessage jcsMessage = createMessage(toId,toName,toIcon,3,s,audioPath);
                    iChatView.onSendMessage(jcsMessage);
                    MessageAccessManager.getInstance().send(jcsMessage);

                },e->{iChatView.showErrorMsg("ChatPresenter##sendAudioMessage"+e.getMessage());});
    }

    /**
     * 重新发送语音消息
     * @param jcsMessage 消息
     */
    public void resendAudioMessage(JcsMessage jcsMessage){
        // Rebuilds the content from the path and duration in the first two underscore-separated
        // fields, so the Base64 part is re-read from the file rather than reused. With content
        // "a.amr_12_XYZ", datas[0] is "a.amr" and datas[1] is "12". Empty content, fewer than two
        // fields or an empty path end the method without any effect.
        String content = jcsMessage.getContent();
        if(TextUtils.isEmpty(content)) return;
        String[] datas = content.split("_");
        if(datas.length<2) return;
        if(TextUtils.isEmpty(datas[0])) return;
        String audioPath = datas[0];
        String time = datas[1];
        Observable.just(audioPath)
                .subscribeOn(Schedulers.io())
                .map(s -> FileUtils.getFileToByte(new File(s)))
                .map(bytes -> {
                    return audioPath +"_"+time + "_"
                            +
                            Base64.encodeToString(bytes, Base64.NO_WRAP);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The same message object, ID included, is shown and sent again with the
                    // refreshed content; its stamp is left as it was, unlike resendTextMessage.
                    jcsMessage.setContent(s);
                    iChatView.onSendMessage(jcsMessage);
                    MessageAccessManager.getInstance().send(jcsMessage);
                },e->{iChatView.showErrorMsg("ChatPresenter##resendAudioMessage"+e.getMessage());});

    }
    /**
     * 发送审批消息(工作圈转发审批消息)
     * @param form 表单
     */
    public void sendApprovalMessage(String toId,String toName, String toIcon, ApprovalFormDetailVo form){
        // The form is serialized to JSON on the calling thread before the Observable exists, so an
        // exception there reaches the caller rather than showErrorMsg. The JSON becomes the
        // content of a type 7 message.
        Observable.just(GsonUtils.Java2Json(form))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        JcsMessage jcsMessage = createMessage(toId,toName,toIcon,7,s,null);
                        iChatView.onSendMessage(jcsMessage);
                        MessageAccessManager.getInstance().send(jcsMessage);
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##sendApprovalMessage"+e.getMessage()));
    }


    /**
     * 发送新闻消息(工作圈转发新闻消息)
     * @param news 新闻
     */
    public void sendNewsMessage(String toId,String toName, String toIcon, NewsDetailVo news){
        // Same flow as sendApprovalMessage, with the news JSON sent as a type 9 message.
        Observable.just(GsonUtils.Java2Json(news))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        JcsMessage jcsMessage = createMessage(toId,toName,toIcon,9,s,null);
                        iChatView.onSendMessage(jcsMessage);
                        MessageAccessManager.getInstance().send(jcsMessage);
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##sendNewsMessage"+e.getMessage()));
    }
    /**
     * 发送图片消息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param toIcon 接收头像
     * @param picPaths 相册选中的图片
     */
    public void sendPictureMessage(String toId,String toName,String toIcon,List<MediaItem> picPaths){
        // A null or empty list does nothing.
        if(picPaths==null || picPaths.isEmpty()) return;

        // Each picture whose file exists becomes its own type 2 message with no content and the
        // file path as localData; missing files are dropped without notice.
        Observable.from(picPaths)
                .filter(new Func1<MediaItem, Boolean>() {
                    @Override
                    public Boolean call(MediaItem mediaItem) {
                        return new File(mediaItem.getPath()).exists();
                    }
                })
                .subscribe(new Action1<MediaItem>() {
                    @Override
                    public void call(MediaItem mediaItem) {
                        File picture = new File(mediaItem.getPath());
                        JcsMessage jcsMessage = createMessage(toId,toName,toIcon,2,null,picture.getPath());
                        iChatView.onSendMessage(jcsMessage);
                        // The message is already saved and shown before the upload starts; a
                        // NetworkErrorException is only printed, leaving the message for
                        // resendPictureMessage to retry.
                        try{
                            com.belvavik.olinking.utils.FileUtils.uploadImage("png",picture,jcsMessage);
                        }catch (NetworkErrorException e){
                            e.printStackTrace();
                        }
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##sendPictureMessage"+e.getMessage()));
    }


    /**
     * 重新发送图片消息
     * @param jcsMessage 消息
     */
    public void resendPictureMessage(final JcsMessage jcsMessage){
        // Chooses the retry path from the content. Empty content means the upload did not
        // complete, so the local file is uploaded again if it still exists; otherwise the message
        // is sent again as it is. Without a local path nothing happens.
        if(TextUtils.isEmpty(jcsMessage.getLocalData())) return;
        if(TextUtils.isEmpty(jcsMessage.getContent())){//判断文件上传是否成功
            File file = new File(jcsMessage.getLocalData());
            if(!file.exists()) return;
            Observable.just(file)
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            try{
                                com.belvavik.olinking.utils.FileUtils.uploadImage("png",file,jcsMessage);
                            }catch (NetworkErrorException e){
                                e.printStackTrace();
                            }
                        }
                    });
        }else{
            MessageAccessManager.getInstance().send(jcsMessage);
        }
    }

    /**
     * 发送文件消息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param toIcon 接收头像
     * @param filePaths 选中的文件
     */
    public void sendFileMessage(String toId,String toName,String toIcon,List<File> filePaths){
        // A null or empty list does nothing. Each file with a non-empty path becomes a type 5
        // message whose content is the file name and whose localData is the full path, and it is
        // shown and then uploaded. Unlike sendPictureMessage, file existence is not checked here.
        if(filePaths==null || filePaths.isEmpty()) return;

        Observable.from(filePaths)
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return !TextUtils.isEmpty(file.getPath());
                    }
                })
                .subscribe(new Action1<File>() {
                               @Override
                               public void call(File mediaFile) {
                                   JcsMessage jcsMessage = createMessage(toId,toName,toIcon,5,mediaFile.getName(),mediaFile.getPath());
                                   iChatView.onSendMessage(jcsMessage);
                                   com.belvavik.olinking.utils.FileUtils.uploadFile(mediaFile,jcsMessage);
                               }
                           },
                        e->iChatView.showErrorMsg("ChatPresenter##sendFileMessage"+e.getMessage()));

    }

    /**
     * 重新发送文件消息
     * @param jcsMessage 消息
     */
    public void resendFileMessage(final JcsMessage jcsMessage){
        // Decides by content, read as "name*fileId". Empty content ends the method. A non-empty
        // part after the first "*" means the file ID is known, so the message is sent again as it
        // is. Anything else falls through to uploading the local file again if it exists.
        if(TextUtils.isEmpty(jcsMessage.getLocalData())) return;

        if(TextUtils.isEmpty(jcsMessage.getContent())){//判断文件上传是否成功
            return;
        }else if(jcsMessage.getContent().contains("*")){
            // split drops trailing empty strings, so "a.pdf*" gives one part and skips this block,
            // while "a.pdf**b" gives ["a.pdf", "", "b"] and reaches the empty-ID branch.
            String[] data = jcsMessage.getContent().split("\\*");
            if(data.length >= 2){
                String fileId = data[1];
                if(!TextUtils.isEmpty(fileId)){//判断续传的文件Id是否不为空
                    MessageAccessManager.getInstance().send(jcsMessage);
                    return;
                }else{
                    String fileName = jcsMessage.getContent().substring(0,jcsMessage.getContent().length());
                    jcsMessage.setContent(fileName);
                }
            }
        }
            // Reached when the content has no "*", splits into fewer than two parts, or has an
            // empty ID part; a missing local file ends the method.
            File file = new File(jcsMessage.getLocalData());
            if (!file.exists()) return;
            Observable.just(file)
                    .subscribe(new Action1<File>() {
                        @Override
                        public void call(File file) {
                            com.belvavik.olinking.utils.FileUtils.uploadFile(file, jcsMessage);
                        }
                    });
    }

    /**
     * 转发文件消息
     * @param jcsMessage 消息
     */
    public void forwardFileMessage(JcsMessage jcsMessage){
        // Copies recipient, content type, content and local path into a new message with a fresh
        // sequence ID, which createMessage saves; the thumbnails are copied afterwards. The copy
        // is sent before it is shown.
        JcsMessage jcsMessage2 = createMessage(jcsMessage.getToId(),jcsMessage.getToName(),jcsMessage.getToIcon(),jcsMessage.getContentType(),jcsMessage.getContent(),jcsMessage.getLocalData());
        jcsMessage2.setThumb(jcsMessage.getThumb());
        jcsMessage2.setThumbUrl(jcsMessage.getThumbUrl());
        MessageAccessManager.getInstance().send(jcsMessage2);
        iChatView.onSendMessage(jcsMessage2);
    }


    /**
     * 发送位置信息
     * @param locationStatus 所在地区
     * @param toId 接收ID
     * @param toIcon 接收头像
     * @param toName 接收名字
     */
    public void sendLocationMessage(String locationStatus, String toId, String toIcon, String toName){
        // locationStatus becomes the content of a type 6 message. filterMessageToAdater tests
        // getType(), a different field from the content type set here.
        Observable.just(locationStatus)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        JcsMessage jcsMessage = createMessage(toId,toName,toIcon,6,locationStatus,null);
                        iChatView.onSendMessage(jcsMessage);
                        MessageAccessManager.getInstance().send(jcsMessage);
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##sendLocationMessage"+e.getMessage()));
    }

    /**
     * 发送名片信息
     * @param parterList 多人名片之人的ID
     * @param toId 接收ID
     * @param toName 接收名字
     * @param toIcon 接收头像
     */
    public void sendCardMessage(List<PickBean> parterList, String toId, String toName, String toIcon){
        // Sends one type 8 message per picked person, each holding the JSON of a single card. The
        // same CardMap is reused, and the seven fields set here are overwritten on each pass
        // before map2Json. An empty avatar is sent as "", and department and occupation are always
        // empty. A null or empty list sends nothing.
        if(parterList!=null && !parterList.isEmpty()){
            CardMap cardMap = new CardMap();
            for(PickBean pickBean : parterList){
                cardMap.setType(pickBean.getType());
                cardMap.setIcon(TextUtils.isEmpty(pickBean.getAvatar())? "" : pickBean.getAvatar());
                cardMap.setName(pickBean.getName());
                cardMap.setUserId(pickBean.getUserId());
                cardMap.setTotalpeople(pickBean.getSize());
                cardMap.setDepartment("");
                cardMap.setOccupation("");
                JcsMessage jcsMessage = createMessage(toId,toName,toIcon,8,cardMap.map2Json(),null);
                iChatView.onSendMessage(jcsMessage);
                MessageAccessManager.getInstance().send(jcsMessage);
            }
        }
    }
    /**
     * 发送模块信息
     * @param module 模块信息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param toIcon 接收头像
     */
    public void sendModuleMessage(com.belvavik.olinking.bean.Module module, String toId, String toName, String toIcon){
        // A null module sends nothing; otherwise its JSON is the content of a type 10 message that
        // is shown and then sent.
        if(module!=null){
            JcsMessage jcsMessage = createMessage(toId,toName,toIcon,10,GsonUtils.Java2Json(module),null);
            iChatView.onSendMessage(jcsMessage);
            MessageAccessManager.getInstance().send(jcsMessage);
        }
    }

    /**
     * 创建消息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param content 发送内容
     * @param localData 本地文件路径
     */
    private JcsMessage createMessage(String toId,String toName,String toIcon,int contentType,String content,String localData){
        // Fills a new outgoing message from the logged-in user's profile and the arguments, with a
        // fresh sequence number as ID and the current time as stamp, and saves it through
        // saveMessage before returning. The save runs 100 ms later, so fields a caller sets right
        // after this returns can end up in the saved row, depending on timing.
        JcsMessage jcsMessage = new JcsMessage();
        jcsMessage.setId(GlobalInfo.getInstance().getSeqNo());
        jcsMessage.setFromId(GlobalInfoOA.getInstance().getUserId());
        jcsMessage.setFromName(GlobalInfoOA.getInstance().getUserName());
        // A user with no name is sent under the common new-message string, so fromName is never
        // empty.
        if(TextUtils.isEmpty(jcsMessage.getFromName())){
            jcsMessage.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        }
        jcsMessage.setToId(toId);
        jcsMessage.setToName(toName);
        jcsMessage.setToIcon(toIcon);
        jcsMessage.setContent(content);
        jcsMessage.setStamp(System.currentTimeMillis());
        jcsMessage.setFromType(chatType);
        jcsMessage.setContentType(contentType);
        jcsMessage.setLocalData(localData);
        jcsMessage.setFromIcon(GlobalInfoOA.getInstance().getIconKey());
        LogUtils.i("baocunshuju","保存数据："+jcsMessage.getSendStatus());
        saveMessage(jcsMessage);
        return jcsMessage;
    }

    /**
     * 创建消息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param content 发送内容
     * @param localData 本地文件路径
     */
    private JcsMessage createMessage(String toId,String toName,String toIcon,int contentType,String content,String localData,String msgId,long pastTime){
        // Recall variant: it takes the recalled message's ID instead of a new sequence number and,
        // unlike the six-argument version, does not save.
        JcsMessage jcsMessage = new JcsMessage();
        jcsMessage.setId(msgId); //被撤回消息的ID
        jcsMessage.setFromId(GlobalInfoOA.getInstance().getUserId());
        jcsMessage.setFromName(GlobalInfoOA.getInstance().getUserName());
        if(TextUtils.isEmpty(jcsMessage.getFromName())){
            jcsMessage.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        }
        jcsMessage.setStamp(pastTime); //被撤回消息原始时间
        LogUtils.d("shijianchehui","撤回时间："+pastTime);
        jcsMessage.setToId(toId);
        jcsMessage.setToName(toName);
        jcsMessage.setToIcon(toIcon);
        jcsMessage.setContent(content);
        jcsMessage.setStamp(System.currentTimeMillis()); //撤回消息当前时间
        jcsMessage.setFromType(chatType);
        jcsMessage.setContentType(contentType);
        jcsMessage.setLocalData(localData);
        jcsMessage.setFromIcon(GlobalInfoOA.getInstance().getIconKey());
        LogUtils.i("baocunshuju","保存数据："+jcsMessage.getSendStatus());
        return jcsMessage;
    }


    /**
     * 创建消息
     * @param toId 接收ID
     * @param toName 接收名字
     * @param content 发送内容
     * @param localData 本地文件路径
     */
    private JcsMessage createMessage(String toId,String toName,String toIcon,int contentType,String content,String localData,String userId){
        // Invitation variant: it uses a new sequence ID like the six-argument version, records
        // userId as both deleteUserId and joinId, and does not save.
        JcsMessage jcsMessage = new JcsMessage();
        jcsMessage.setId(GlobalInfo.getInstance().getSeqNo());
        jcsMessage.setFromId(GlobalInfoOA.getInstance().getUserId());
        jcsMessage.setFromName(GlobalInfoOA.getInstance().getUserName());
        if(TextUtils.isEmpty(jcsMessage.getFromName())){
            jcsMessage.setFromName(TApplication.getApplication().getString(R.string.common_new_message));
        }
        jcsMessage.setToId(toId);
        jcsMessage.setToName(toName);
        jcsMessage.setDeleteUserId(userId);
        jcsMessage.setJoinId(userId);
        jcsMessage.setToIcon(toIcon);
        jcsMessage.setContent(content);
        jcsMessage.setStamp(System.currentTimeMillis());
        jcsMessage.setFromType(chatType);
        jcsMessage.setContentType(contentType);
        jcsMessage.setLocalData(localData);
        jcsMessage.setFromIcon(GlobalInfoOA.getInstance().getIconKey());
        return jcsMessage;
    }

    /**
     * Streams url into downloadPath/fileName with a request tagged with this presenter object, and
     * reports progress for jcsMessage through ActiveMessagePool; downloadFile is its only caller
     * here.
     */
    private void download(final JcsMessage jcsMessage,final String downloadPath,final String fileName, final String url){

        GetRequest request = (GetRequest) OkGo.get(url).tag(this);
        request.timeConsumingExecute(300000L, new FileCallback(downloadPath,fileName) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                LogUtils.i("wmgFile",file.getName());

                // Reports 100 only after the file is written. It then records the path on the
                // message and in the store through updateThumb, keyed by sender and message ID.
                ActiveMessagePool.getInstance().notify(jcsMessage,100);
                jcsMessage.setLocalData(downloadPath+ File.separator+fileName);
                iMessageDao.updateThumb(jcsMessage.getFromId(),jcsMessage.getId(),downloadPath+ File.separator+fileName);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // Percent is computed in long arithmetic, so 100*currentSize does not overflow for
                // large files; 512 of 2048 bytes gives 25. An unknown total of 0 or less reports
                // 0.
                int percent = totalSize > 0 ? (int) (100*currentSize/totalSize) : 0;
                LogUtils.i("upload2",currentSize+"  "+totalSize+"  "+progress+"  "+networkSpeed+"  "+percent);
                // A download that reaches 100 percent is shown as 99 until onSuccess reports 100,
                // so the view never shows completion before the file is saved.
                if(percent < 100){
                    ActiveMessagePool.getInstance().notify(jcsMessage,percent);
                }else if(percent == 100){
                    ActiveMessagePool.getInstance().notify(jcsMessage,99);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error is shown with the HTTP status code when a response exists, otherwise
                // with the exception message alone; the progress pool is not updated on failure.
                super.onError(call, response, e);
                if(response!=null){
                    iChatView.showErrorMsg("ChatPresenter##download code "+ response.code()+"\r\n"+e.getMessage());
                }else{
                    iChatView.showErrorMsg("ChatPresenter##download \r\n"+e.getMessage());
                }
                LogUtils.i("wmgFile",e.toString());
            }
        });
    }


    /**
     * 下载文件消息
     * @param jcsMessage
     * @param position
     */
    public void downloadFile(Context context, JcsMessage jcsMessage, int position){
        // Opens an already downloaded file instead of fetching it again. context must be an
        // Activity because of the cast, and the file is opened on that Activity's UI thread.
        if(!TextUtils.isEmpty(jcsMessage.getLocalData())){
            String localPath = jcsMessage.getLocalData();
            File file = new File(localPath);
            if(file.exists()){//先从本地判断文件是否存在，如果存在则直接打开
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.openFile(file,context);
                    }
                });
               return;
            }
        }

        // Content must be "name*attachId", so "a.pdf*abc" yields "a.pdf" and "abc". Content
        // without "*", "a.pdf*" (the trailing empty part is dropped) or an empty ID ends the
        // method without any effect. getContent() must not be null.
        if(!jcsMessage.getContent().contains("*")) return;
        String[] datas = jcsMessage.getContent().split("\\*");
        if(datas.length < 2) return;
        String fileAttach = datas[1];
        if(TextUtils.isEmpty(fileAttach)) return;

        ApprovalDao approvalDao = new ApprovalDao();
        // downloadAttach returns the URL to fetch as its data; its result is handled on a new
        // thread, not the main thread.
        approvalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(),"123456",fileAttach)
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<ResponseObject<String>>() {
                               @Override
                               public void call(ResponseObject<String> responseObject) {
                                   if(responseObject.isSuccessfully()){
                                       String savePath = FileUtils.allocateSavePath(context);//文件下载路径
                                       // The saved name is the last path element of datas[0], so
                                       // "docs/a.pdf" is stored as "a.pdf". An empty name, "." or
                                       // ".." is rejected so the target cannot resolve to the save
                                       // directory itself or its parent.
                                       String fileName = new File(datas[0]).getName();
                                       if(TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) return;
                                       download(jcsMessage,savePath,fileName,responseObject.getData());
                                   }else{
                                       // showFailureMsg receives the server's response code.
                                       iChatView.showFailureMsg(responseObject.getCode());
                                   }
                               }
                           },
                        e -> iChatView.showErrorMsg("ChatPresenter##downloadFile: "+e.getMessage())
                );
    }


    /**
     * 更新消息的原图地址
     * @param msgId 消息ID
     * @param imageUrl 原图地址
     */
    public void updateOriginalImageUrl(final String msgId,final String imageUrl){
        // The empty string only starts the stream; observeOn moves the update onto the io
        // scheduler.
        Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        iMessageDao.updateOriginalImageUrl(msgId,imageUrl);
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##updateOriginalImageUrl: "+e.getMessage()));
    }

    /**
     * 同步将消息添加到adapter
     * @param jcsMessage
     */
    public synchronized void filterMessageToAdater(JcsMessage jcsMessage,Context context){
        // The view is called on the main thread, and messages whose getType() is 6 or 10 are not
        // added. synchronized only covers scheduling the work, since the adding itself happens
        // later on the main thread.
        Observable.just(jcsMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Action1<JcsMessage>() {
                    @Override
                    public void call(JcsMessage jcsMessage) {
                        if(jcsMessage.getType()!=6 && jcsMessage.getType()!= 10){
                            iChatView.addMessageToAdapter(jcsMessage);
                        }
                    }
                },e->iChatView.showErrorMsg("ChatPresenter##filterMessageToAdater: "+e.getMessage()));

    }

    /**
     * 搜索聊天信息
     * @param searchMessageView
     * @param searchKey 搜索关键字
     * @param fromId 消息发送者ID
     * @param timeStamp 时间标识
     * @param searchType 搜索类型
     */
    public void searchMessages(ISearchMessageView searchMessageView,String searchKey,String fromId,Long timeStamp,int searchType,String userId){
        // Queries by keyword with no time bound on a new thread, then keeps only content type 1
        // messages before showing them on the main thread.
        iMessageDao.getMessagesByWordkey(searchKey,fromId,null,searchType,userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LocalMessage>>() {
                               @Override
                               public void call(List<LocalMessage> localMessages) {
                                   // Removes items in place while iterating; stepping i back after
                                   // a removal keeps the shifted next element from being skipped.
                                   // For types [1, 2, 1], the removal at i = 1 sets i back to 0,
                                   // so the loop checks index 1 again, which now holds the last
                                   // message.
                                   for(int i = 0 ; i < localMessages.size() ; i ++){
                                       LocalMessage localMessage = localMessages.get(i);
                                       if(localMessage.getContentType()!=1){
                                           localMessages.remove(localMessage);
                                           i--;
                                       }
                                   }
                                   searchMessageView.showSearchResult(localMessages);
                               }
                           },
                        e->searchMessageView.showErrorMsg("ChatPresenter##searchMessages: "+e.getMessage()));
    }


    /**
     * 加载关键字所在月份的记录
     * @param monthRecordView
     * @param fromId 消息发送者ID
     * @param month 传入日期的月份
     */
    public void loadMonthRecord(IMonthRecordView monthRecordView,String fromId,String month){
        // Loads the DayRecord for fromId and month on a new thread and delivers it on the main
        // thread to the view passed in.
        iMessageDao.getMonthRecord(fromId,month)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DayRecord>() {
                               @Override
                               public void call(DayRecord dayRecord) {
                                   monthRecordView.showMonthRecord(dayRecord);

                               }
                           },
                        e->iChatView.showErrorMsg("ChatPresenter##loadMonthRecord: "+e.getMessage()));
    }



    /**
     * 检查群是否存在
     * @param groupId
     */
    public void checkGroup(String groupId){
        // A null group result is ignored; otherwise the group settings are shown.
        iMessageDao.checkGroup(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jcsGroupObject -> {
                    if(jcsGroupObject!=null){
                        iChatView.showGroupSetting(jcsGroupObject);
                    }
                },e -> iChatView.showErrorMsg("ChatPresenter##checkGroup: "+e.getMessage()));
    }


    /**
     * 设为已读
     * @param fromId 消息发送者ID
     * @param type 消息类型
     */
    public void messageRead(String fromId,int type){
        // Runs synchronously on the caller's thread.
        iMessageDao.messageRead(fromId,type);
    }

    /**
     * 获取模块的权限信息
     * @param companyId
     * @param userId
     * @param moduleId
     * @param moduleName
     * @param version
     */
    public void getApplicationPermission(String companyId,String userId,String moduleId,String moduleName,String url,String version,IChatView.IAppPermissionView appPermissionView){
        // The response is handled on the main thread, and a null response or null data means no
        // permission. On any error the view gets the same fixed connection-timeout text, and the
        // error message is reported to the server through CommonDao, whose result is only logged.
        iMessageDao.getApplicationPermission(companyId,userId,moduleId,moduleName,url,version)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CustomApplicationPermissionBean>>() {
                               @Override
                               public void call(ResponseObject<CustomApplicationPermissionBean> customApplicationPermissionBeanResponseObject) {
                                   if (customApplicationPermissionBeanResponseObject == null || customApplicationPermissionBeanResponseObject.getData() == null) {
                                        appPermissionView.noApplicationPermission();
                                   } else {
                                       appPermissionView.showApplicationPermission(customApplicationPermissionBeanResponseObject.getData());
                                   }
                               }
                           },
                        e-> {
                            appPermissionView.getApplicationPermissionError("网络连接超时");
                            CommonDao commonDao = new CommonDao();
                            commonDao.sendErrorBackToService("ChatPresenter##getApplicationPermission: "+e.getMessage())
                                    .subscribe(new Action1<Integer>() {
                                        @Override
                                        public void call(Integer integer) {
                                            // Logs whether the server's reply was 1.
                                            LogUtils.i("send error "+(integer==1));
                                        }
                                    },e1->LogUtils.e("ChatPresenter##sendErrorBackToService##"+e1.getMessage()));
                        });
    }
}
