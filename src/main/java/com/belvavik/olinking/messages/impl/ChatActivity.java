/*
 * Runs one conversation screen. initData reads the chat partner from the intent, builds
 * ChatPresenter and ChatAdapter, and registers with MessageAccessManager. It then marks the chat
 * read and asks for local history, which the presenter returns through the IChatView callbacks;
 * the first showLocalMessageList also sends any content the screen was opened with. Message taps
 * and long presses come back through the click-listener methods, pickers started from the
 * attachment panel return through onActivityResult, and incoming messages are kept only when
 * isThisChat matches them. userId, userName, userIcon and chatType are passed to every send call.
 */
package com.belvavik.olinking.messages.impl;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.XhsEmoticonsKeyBoard;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.contact.impl.GroupCardActivity;
import com.belvavik.olinking.contact.impl.GroupSettingActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DefRecordButton;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.messages.adapter.ChatAdapter;
import com.belvavik.olinking.messages.adapter.SimpleAppsGridView;
import com.belvavik.olinking.messages.iview.IChatView;
import com.belvavik.olinking.messages.util.OnMessageLongClickListener;
import com.belvavik.olinking.messages.util.OnMessageShortClickListener;
import com.belvavik.olinking.presenter.ChatPresenter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页（单聊chat_type=1，群聊2/3/4）：本地记录分页显示，收发文本、语音、图片、文件、位置、名片，
 * 进入时可带着要分享的文件、应用、新闻或审批直接发出
 */
public class ChatActivity extends AbstractBaseActivity implements IChatView, OnMessageShortClickListener,
        OnMessageLongClickListener, MessageAccessManager.MessageListener {

    /**
     * 长按消息时消息在左边还是右边
     */
    public enum Drection {
        Left, Right
    }

    /**
     * The id under which the attachment grid is added to the keyboard's function layout and later
     * toggled.
     */
    private static final int FUNC_TYPE_APPS = 1;
    /**
     * Shared by the gallery and the camera; onActivityResult tells them apart by the type of the
     * "data" extra.
     */
    private static final int REQUEST_PHOTO = 101;
    private static final int REQUEST_FILE = 102;
    private static final int REQUEST_LOCATION = 103;
    private static final int REQUEST_CARD = 104;
    private static final int REQUEST_ORIGINAL_IMAGE = 105;
    /**
     * Used for the microphone permission request, not for an activity result.
     */
    private static final int REQUEST_RECORD_AUDIO = 106;

    XhsEmoticonsKeyBoard ekBar;
    TitleView mTitle;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    FrameLayout mLayoutContent;

    /**
     * The chat partner, taken from the intent in initData; in groups, userName is replaced when
     * the group is renamed.
     */
    private String userId;
    private String userName;
    private String userIcon;
    private int chatType;
    private ChatPresenter mPresenter;
    private ChatAdapter mAdapter;
    /**
     * Used only to delete a message locally from the long-press menu.
     */
    private final MessageDao mMessageDao = new MessageDao();
    /** 打开时带来的内容已发出 */
    private boolean sharedSent;

    /**
     * 分享文件、应用或新闻到聊天
     */
    public static void start(Context context, String userId, String userName, String userIcon, int chatType, List<File> fileList) {
        Intent intent = makeIntent(context, userId, userName, userIcon, chatType, -1);
        if (fileList != null) {
            // Copied into an ArrayList because Intent.putExtra needs a Serializable, and the List
            // type does not declare that.
            intent.putExtra("fileList", new ArrayList<>(fileList));
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String userId, String userName, String userIcon, int chatType, Module module) {
        Intent intent = makeIntent(context, userId, userName, userIcon, chatType, -1);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    public static void start(Context context, String userId, String userName, String userIcon, int chatType, NewsDetailVo news) {
        Intent intent = makeIntent(context, userId, userName, userIcon, chatType, -1);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * @param form 要发出的审批，可为空
     * @param news 要发出的新闻，可为空
     * @param from 打开来源，-1为普通打开
     */
    public static void start(Context context, String userId, String userName, String userIcon, int chatType, ApprovalFormDetailVo form, NewsDetailVo news, int from) {
        Intent intent = makeIntent(context, userId, userName, userIcon, chatType, from);
        intent.putExtra("form", form);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * 新建群后进入群聊并发出邀请消息
     *
     * @param isInvite  是否发邀请消息
     * @param idList    被邀请人的ID
     * @param groupName 群名
     */
    public static void start(Context context, String userId, String userName, String userIcon, int chatType, ApprovalFormDetailVo form, NewsDetailVo news, int from, boolean isInvite, String idList, String groupName) {
        Intent intent = makeIntent(context, userId, userName, userIcon, chatType, from);
        intent.putExtra("form", form);
        intent.putExtra("news", news);
        intent.putExtra("isInvite", isInvite);
        intent.putExtra("idList", idList);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    private static Intent makeIntent(Context context, String userId, String userName, String userIcon, int chatType, int from) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_icon", userIcon);
        intent.putExtra("chat_type", chatType);
        intent.putExtra("from", from);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 当前聊天对象的ID（单聊为对方用户ID，群聊为群ID）
     */
    public String getUserId_2() {
        return userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before super.onCreate, so after a recreation the flag already holds its
            // saved value when the history arrives, and the shared content is not sent a second
            // time.
            sharedSent = savedInstanceState.getBoolean("sharedSent", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag stops a rotation or a restore from resending content that was already
        // shared.
        outState.putBoolean("sharedSent", sharedSent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("user_name");
        userIcon = getIntent().getStringExtra("user_icon");
        // The chat type defaults to 1, a single chat, when the extra is absent.
        chatType = getIntent().getIntExtra("chat_type", 1);
        // Without a partner id nothing can be loaded or sent, so the screen closes before the
        // presenter is built; later methods such as onPause must therefore allow a null presenter.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        mTitle.setTitleText(userName);
        mTitle.setBackClickListener(v -> finish());

        mPresenter = new ChatPresenter(this, chatType, this);
        mAdapter = new ChatAdapter(this, mRecyclerView);
        mAdapter.addTargetIcon(userIcon);
        mAdapter.addOnItemShortClickListener(this);
        mAdapter.addOnItemLongClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 从底部排起：上面的图片加载变高时，最新的消息仍在底部可见
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Older history is requested before the stamp of the oldest shown message. With no
            // messages there is nothing older and no result will arrive, so the spinner is stopped
            // here.
            JcsMessage first = mAdapter.getFirstItem();
            if (first == null) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            mPresenter.loadMoreLocalMessages(chatType, userId, first.getStamp());
        });

        ekBar.getFuncLayout().addFuncView(FUNC_TYPE_APPS, new SimpleAppsGridView(this, this::onAppItemClick));
        ekBar.getBtnSend().setOnClickListener(v -> {
            String text = ekBar.getEtChat().getText().toString();
            // 输入框为空时发送键打开附件面板
            if (TextUtils.isEmpty(text.trim())) {
                ekBar.getFuncLayout().toggleFuncView(FUNC_TYPE_APPS, ekBar.getEtChat());
                return;
            }
            mPresenter.sendTextMessage(userId, userName, userIcon, text);
            // The input is cleared only after non-blank text has been handed to the presenter.
            ekBar.getEtChat().setText("");
        });

        ekBar.getBtnVoice().setOnClickListener(v -> recordVoice());

        // Registering before the history load means live messages already reach onAcceptMessage
        // while the history is loading; onDestroy unregisters.
        MessageAccessManager.getInstance().registerListener(this);
        mPresenter.messageRead(userId, chatType);
        mPresenter.loadLocalMessages(chatType, userId);
    }

    /**
     * 把打开时带来的文件、应用、新闻、审批或邀请发出去
     */
    @SuppressWarnings("unchecked")
    private void sendSharedContent() {
        Serializable files = getIntent().getSerializableExtra("fileList");
        // Each kind of shared content is checked separately, so one intent can send files, a
        // module, news, an approval and an invitation, in that order.
        if (files instanceof List && !((List<File>) files).isEmpty()) {
            sendFiles((List<File>) files);
        }
        Module module = (Module) getIntent().getSerializableExtra("module");
        if (module != null) {
            mPresenter.sendModuleMessage(module, userId, userName, userIcon);
        }
        NewsDetailVo news = (NewsDetailVo) getIntent().getSerializableExtra("news");
        if (news != null) {
            mPresenter.sendNewsMessage(userId, userName, userIcon, news);
        }
        ApprovalFormDetailVo form = (ApprovalFormDetailVo) getIntent().getSerializableExtra("form");
        if (form != null) {
            mPresenter.sendApprovalMessage(userId, userName, userIcon, form);
        }
        if (getIntent().getBooleanExtra("isInvite", false)) {
            mPresenter.sendInvitationMessage(userId, userName, userIcon,
                    getIntent().getStringExtra("groupName"), getIntent().getStringExtra("idList"));
        }
    }

    /**
     * 图片按图片消息发，其余按文件消息发
     */
    private void sendFiles(List<File> files) {
        List<MediaItem> pictures = new ArrayList<>();
        List<File> others = new ArrayList<>();
        for (File file : files) {
            // Locale.ROOT keeps lower-casing independent of the device language, so "PHOTO.JPG"
            // always matches ".jpg".
            String name = file.getName().toLowerCase(Locale.ROOT);
            // Example: a.PNG and b.pdf give one picture send with a.PNG and one file send with
            // b.pdf.
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
                MediaItem item = new MediaItem();
                item.setPath(file.getPath());
                item.setName(file.getName());
                pictures.add(item);
            } else {
                others.add(file);
            }
        }
        if (!pictures.isEmpty()) {
            mPresenter.sendPictureMessage(userId, userName, userIcon, pictures);
        }
        if (!others.isEmpty()) {
            mPresenter.sendFileMessage(userId, userName, userIcon, others);
        }
    }

    /**
     * 语音：有录音权限时弹出按住录音的窗口，录完发出语音消息
     */
    private void recordVoice() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // After asking for the permission the method returns, so recording starts only on a
            // later press once the permission has been granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        PopupWindows.showRecordWindow(this, new DefRecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, long recordTime) {
                // The finished recording's path and length go straight into an audio message; the
                // cancel callbacks do nothing.
                mPresenter.sendAudioMessage(userId, userName, userIcon, audioPath, recordTime);
            }

            @Override
            public void onDoCancelRecord() {
            }

            @Override
            public void onScrollUpToCancel(boolean cancel) {
            }
        });
    }

    private void onAppItemClick(int position) {
        // Grid positions: 0 gallery, 1 camera, 2 file manager, 3 location picker, 4 contact-card
        // picker; any other position only resets the panel.
        switch (position) {
            case 0:
                SelectImageFolderActivity.start(this, false, true, false, 9, 0, REQUEST_PHOTO);
                break;
            case 1:
                startActivityForResult(new Intent(this, com.belvavik.olinking.customerview.CameraViewActivity.class), REQUEST_PHOTO);
                break;
            case 2:
                // Started without one of this class's request codes; its result is handled by the
                // onActivityResult branch that matches any request returning a "fileList" extra.
                FileManagerActivity.start(this, "", 9, 0, null);
                break;
            case 3:
                BaiduMapActivity.start(this, REQUEST_LOCATION);
                break;
            case 4:
                ContactsPickMainActivity.invoke(this, 0, 2, 1, REQUEST_CARD);
                break;
            default:
                break;
        }
        // The keyboard panel is reset whatever was chosen.
        ekBar.reset();
    }

    /**
     * 点击标题：单聊进入聊天设置，群聊先确认群还在再进入群设置
     */
    public void layoutClick() {
        if (chatType == 1) {
            MessageSettingActivity.start(this, userId, userIcon, userName, chatType);
        } else {
            // The group check runs asynchronously, and its answer comes back in showGroupSetting.
            mPresenter.checkGroup(userId);
        }
    }

    @Override
    public void showGroupSetting(NettyResponseObject nettyResponseObject) {
        // Only the result code "000000" opens the group settings; any other code is shown as a
        // failure.
        if ("000000".equals(nettyResponseObject.getResultCode())) {
            GroupSettingActivity.invoke(this, userId, userName, userIcon);
        } else {
            showFailureMsg(nettyResponseObject.getResultCode());
        }
    }

    @Override
    public void showLocalImageMessageList(List<LocalMessage> imageMessageList) {
    }

    @Override
    public void showLocalMessageList(List<LocalMessage> messageList) {
        // The history replaces the adapter's contents in ascending stamp order, then the list
        // scrolls to the newest message.
        mAdapter.setDatas(sortByStamp(messageList));
        scrollToBottom();
        // 打开时带来的内容在历史记录显示后才发：先发的会被随后到的历史记录盖掉
        if (!sharedSent) {
            sharedSent = true;
            sendSharedContent();
        }
    }

    @Override
    public void showMoreLocalMessageList(List<LocalMessage> localMessageList) {
        // The spinner stops even when nothing older was found.
        mSwipeRefreshLayout.setRefreshing(false);
        if (localMessageList != null && !localMessageList.isEmpty()) {
            mAdapter.addData(sortByStamp(localMessageList));
        }
    }

    private List<LocalMessage> sortByStamp(List<LocalMessage> list) {
        // Sorts a copy, so the caller's list is not reordered, and null yields an empty list.
        // Example: stamps 30, 10, 20 become 10, 20, 30, oldest first.
        List<LocalMessage> sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.sort(sorted, (o1, o2) -> Long.compare(o1.getStamp(), o2.getStamp()));
        return sorted;
    }

    @Override
    public void onSendMessage(JcsMessage message) {
        // Posted to the main thread, so the presenter may call this from any thread.
        runOnUiThread(() -> {
            mAdapter.addData(message);
            scrollToBottom();
        });
    }

    @Override
    public void relayMessageResult(JcsMessage message) {
        // Relayed messages meant for another conversation are dropped.
        if (isThisChat(message)) {
            onSendMessage(message);
        }
    }

    @Override
    public void addMessageToAdapter(JcsMessage message) {
        // Unlike onSendMessage, this changes the adapter directly, so it must run on the main
        // thread.
        mAdapter.addData(message);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // The guard avoids scrolling to position -1 on an empty list.
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 消息是否属于当前会话
     */
    private boolean isThisChat(JcsMessage message) {
        if (message == null) {
            return false;
        }
        // userId cannot be null here, because initData closes the screen on an empty id before the
        // listener is registered.
        if (chatType == 1) {
            // In a single chat the message must have fromType 1 and involve the partner as sender
            // or receiver, which covers both incoming messages and the user's own outgoing ones.
            // Example: with userId "u2", a message from "u2" to "me" matches.
            return message.getFromType() == 1 && (userId.equals(message.getFromId()) || userId.equals(message.getToId()));
        }
        // In a group chat, any message addressed to the group id belongs here, whoever sent it.
        return userId.equals(message.getToId());
    }

    @Override
    public void onAcceptMessage(JcsMessage message) {
        if (isThisChat(message)) {
            // Matching incoming messages pass through the presenter before they reach the adapter.
            mPresenter.filterMessageToAdater(message, this);
        }
    }

    @Override
    public void onMessageStatusChange(JcsMessage message) {
        if (isThisChat(message)) {
            // The row refresh is posted to the main thread, where the adapter must be changed.
            runOnUiThread(() -> mAdapter.refreshData(message));
        }
    }

    @Override
    public void onPictureClick(View v, int position, JcsMessage jcsMessage) {
        Intent intent = new Intent(this, OriginalImageActivity.class);
        String local = jcsMessage.getLocalData();
        // A local copy is used only if its file still exists; otherwise the remote URL from the
        // content is opened, and isNetRes tells the viewer which case applies.
        boolean isLocal = !TextUtils.isEmpty(local) && new File(local).exists();
        intent.putExtra("isNetRes", !isLocal);
        intent.putExtra("url", isLocal ? local : jcsMessage.getContent());
        intent.putExtra("msgId", jcsMessage.getId());
        // The position goes to the viewer and comes back in its result, so the original-image URL
        // of this row can be updated.
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_ORIGINAL_IMAGE);
    }

    @Override
    public void onAudioClick(View v, int position, JcsMessage jcsMessage) {
        mAdapter.playAudio(v, position, jcsMessage);
        // A single tap both starts playback and marks the audio read.
        mPresenter.audioMessageRead(jcsMessage);
    }

    @Override
    public void onBDMapClick(View v, int position, JcsMessage jcsMessage) {
        // The content is the underscore-separated location string that BaiduMapDetailActivity
        // parses.
        BaiduMapDetailActivity.start(this, jcsMessage.getContent());
    }

    @Override
    public void onApprovalClick(View v, int position, JcsMessage jcsMessage, String url) {
        // The content is parsed as approval JSON; a null result stops here without opening
        // anything.
        ApprovalFormDetailVo form = GsonUtils.Json2Java(jcsMessage.getContent(), ApprovalFormDetailVo.class);
        if (form == null) {
            return;
        }
        Intent intent = new Intent(this, ApprovalDetailActivity.class);
        intent.putExtra("id", form.getId());
        intent.putExtra("status", form.getStatus());
        // The company and employee ids come from the global session, not from the message.
        intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
        intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
        intent.putExtra("name", form.getWorkflowName());
        startActivity(intent);
    }

    @Override
    public void onFileClick(View v, int position, JcsMessage jcsMessage) {
        mPresenter.downloadFile(this, jcsMessage, position);
    }

    @Override
    public void onCardClick(View v, int position, JcsMessage jcsMessage, CardMap cardMap) {
        if (cardMap == null) {
            return;
        }
        // 名片类型1为个人，其余为群
        if (cardMap.getType() == 1) {
            ContactsInfoActivity.invoke(this, cardMap.getUserId(), cardMap.getName(), cardMap.getIcon());
        } else {
            GroupCardActivity.start(this, cardMap.getUserId(), cardMap.getName(), cardMap.getTotalpeople());
        }
    }

    @Override
    public void onNewsShareClick(View v, int position, JcsMessage jcsMessage, NewsDetailVo newsDetail) {
        // 新闻卡片的内容里带着新闻ID
        String newsId = null;
        // A parse failure is reported and leaves newsId null, so nothing opens.
        try {
            newsId = new org.json.JSONObject(jcsMessage.getContent()).optString("id");
        } catch (Exception e) {
            showErrorMsg("ChatActivity##onNewsShareClick" + e.getMessage());
        }
        if (newsDetail == null || TextUtils.isEmpty(newsId)) {
            return;
        }
        com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity.start(this, newsId,
                newsDetail.getTitle(), newsDetail.getPublisher(), newsDetail.getPublishTimeString(),
                GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId());
    }

    @Override
    public void onResendClick(View v, int position, JcsMessage jcsMessage) {
        // Only pictures (2), audio (3) and files (5) have their own resend path; every other
        // content type is resent as text.
        switch (jcsMessage.getContentType()) {
            case 2:
                mPresenter.resendPictureMessage(jcsMessage);
                break;
            case 3:
                mPresenter.resendAudioMessage(jcsMessage);
                break;
            case 5:
                mPresenter.resendFileMessage(jcsMessage);
                break;
            default:
                mPresenter.resendTextMessage(jcsMessage);
                break;
        }
    }

    @Override
    public void onModuleClick(View v, int position, JcsMessage jcsMessage, Module module) {
        if (module != null) {
            com.belvavik.olinking.application.TitleWebActivity.start(this, module, null);
        }
    }

    /**
     * 长按消息：文本可复制，自己发的消息可撤回（撤回消息沿用原消息的ID和发送时间，双方都显示为已撤回），所有消息可从本地删除
     */
    private void showMessageMenu(JcsMessage jcsMessage, boolean canCopy) {
        List<String> items = new ArrayList<>();
        // Entries are built in the order copy, recall, delete, and the click index is mapped back
        // using that order.
        if (canCopy) {
            items.add(getString(android.R.string.copy));
        }
        // Only the sender of a message gets the recall entry.
        boolean canRecall = GlobalInfoOA.getInstance().getUserId().equals(jcsMessage.getFromId());
        if (canRecall) {
            items.add(getString(R.string.string_revoke));
        }
        items.add(getString(R.string.common_delete));
        new AlertDialog.Builder(this)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (canCopy && which == 0) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("message", jcsMessage.getContent()));
                        ToastUtils.showToast(this, getString(R.string.copy_success));
                    } else if (canRecall && which == items.size() - 2) {
                        mPresenter.sendBackTextMessage(userId, userName, userIcon, getString(R.string.tips_recalled_message),
                                jcsMessage.getId(), jcsMessage.getStamp());
                    } else {
                        // Delete removes the message from the local database and from the list
                        // only.
                        mMessageDao.deleteMessage(jcsMessage.getId());
                        mAdapter.reMoveMessage(jcsMessage);
                    }
                })
                .show();
    }

    @Override
    public void onTextLongClick(View v, int position, JcsMessage jcsMessage, Drection direction) {
        // Text messages are the only ones offered the copy entry.
        showMessageMenu(jcsMessage, true);
    }

    @Override
    public void onPictureLongClick(View v, int position, JcsMessage jcsMessage, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onAudioLongClick(View v, int position, JcsMessage jcsMessage, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onBDMapLongClick(View v, int position, JcsMessage jcsMessage, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onApprovalLongClick(View v, int position, JcsMessage jcsMessage, String approvalUrl, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onFileLongClick(View v, int position, JcsMessage jcsMessage, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onCardLongClick(View v, int position, JcsMessage jcsMessage, CardMap cardMap, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onNewsShareLongClick(View v, int position, JcsMessage jcsMessage, NewsDetailVo newsDetail, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    public void onModuleLongClick(View v, int position, JcsMessage jcsMessage, Module module, Drection direction) {
        showMessageMenu(jcsMessage, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tried in order and the first match wins; the photo branch does not check
        // resultCode and acts whenever data comes back.
        if (requestCode == REQUEST_PHOTO && data != null) {
            // 选图页多选时"data"为MediaItem列表；拍照页"data"为File
            Serializable result = data.getSerializableExtra("data");
            // Example: a gallery multi-select returns a List of MediaItem, which is sent as it is;
            // a camera shot returns one File, which sendFiles routes by extension.
            if (result instanceof List) {
                mPresenter.sendPictureMessage(userId, userName, userIcon, (List<MediaItem>) result);
            } else if (result instanceof File) {
                List<File> files = new ArrayList<>();
                files.add((File) result);
                sendFiles(files);
            }
        } else if (resultCode == RESULT_OK && data != null && data.getSerializableExtra("fileList") != null) {
            sendFiles((List<File>) data.getSerializableExtra("fileList"));
        } else if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null) {
            // Unlike the other send calls, this one takes the icon before the name.
            mPresenter.sendLocationMessage(data.getStringExtra("location"), userId, userIcon, userName);
        } else if (requestCode == REQUEST_CARD && resultCode == RESULT_OK && data != null) {
            Serializable list = data.getSerializableExtra(ContactsPickMainActivity.KEY_LIST_RESULT);
            if (list instanceof List) {
                mPresenter.sendCardMessage((List<PickBean>) list, userId, userName, userIcon);
            }
        } else if (requestCode == REQUEST_ORIGINAL_IMAGE && resultCode == 100 && data != null) {
            String originalUrl = data.getStringExtra("originalUrl");
            int position = data.getIntExtra("position", -1);
            if (!TextUtils.isEmpty(originalUrl) && position >= 0) {
                mAdapter.updateOriginalUrl(position, originalUrl);
                // The message id is read from the row at the same position after it has been
                // updated.
                mPresenter.updateOriginalImageUrl(mAdapter.getItemMsg(position).getId(), originalUrl);
            }
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(GroupSettingActivity.class)) {
            if (resultCode == RESULT_OK) {
                // 已退出群
                finish();
            } else if (resultCode == ResultCodeCnsts.ACTIVITY(GroupSettingActivity.class) && data != null) {
                onSettingResult(data);
            }
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(MessageSettingActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(MessageSettingActivity.class) && data != null) {
            // The message-settings screen can ask for the shown history to be cleared.
            if (data.getBooleanExtra("clear", false)) {
                mAdapter.clearDatas();
            }
        }
    }

    private void onSettingResult(Intent data) {
        if (data.getBooleanExtra("clear", false)) {
            mAdapter.clearDatas();
        }
        String groupName = data.getStringExtra("groupName");
        if (!TextUtils.isEmpty(groupName)) {
            // The new group name is kept in userName too, so later sends carry it.
            userName = groupName;
            mTitle.setTitleText(groupName);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard handles back first by closing its panel or input, and the activity closes
        // only when the keyboard did not consume it.
        if (ekBar != null && ekBar.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (mPresenter != null) {
            // Marking the chat read again on pause covers messages that arrived while the screen
            // was open; the null check covers an early finish in initData.
            mPresenter.messageRead(userId, chatType);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops MessageAccessManager from calling into a destroyed activity.
        MessageAccessManager.getInstance().unRegisterListener(this);
        super.onDestroy();
    }
}
