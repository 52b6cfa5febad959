/*
 * Runs a bound background service that keeps one XMPP connection, built with Smack, for a single
 * user and passes chat messages between that server and binder clients. A client calls login,
 * which connects, reloads pending messages from the local database and drains the server's offline
 * store, then pulls messages one at a time through accept and sends with send. Incoming message
 * stanzas go from the Smack listener into acceptQueue, and one worker thread turns each into a
 * TempMessage, saves it and adds it to messageQueue, which accept reads. The flag stop, the
 * connection and the login fields are shared by the binder threads, that worker, the offline
 * loader and a Timer that retries failed or broken logins.
 */
package com.belvavik.app.common.im.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.IMessageAccess;
import com.belvavik.app.common.beans.AcceptMessage;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.beans.OpLoginBean;
import com.belvavik.app.common.beans.SSecretaryBean;
import com.belvavik.app.common.beans.TempMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.utils.GsonUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.offline.OfflineMessageHeader;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jxmpp.jid.impl.JidCreate;

import rx.Observable;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageAccessService extends Service {
    private static final String TAG = "消息服务";
    //消息队列为空时的等候间隔
    private static final long READ_INTERVAL_TIME = 1000;
    //等候新一轮加载数据库的间隔
    private static final long INTERVAL_TIME = 2 * 60 * 1000;
    /**
     * Messages ready for clients, oldest first; filled by the database reload and by the worker
     * thread, drained only by fetchMessageData.
     */
    private Queue<TempMessage> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * Raw stanzas handed from the Smack listener thread to the worker thread; a concurrent queue
     * lets both sides use it without locks.
     */
    private Queue<AcceptMessage> acceptQueue = new ConcurrentLinkedQueue<>();
    /**
     * Created in onCreate before the worker starts, because the worker saves every accepted
     * message through it.
     */
    private ServiceDBConnector dbConnector;

    //本地参数
    private String userId;
    /**
     * Holds the JSON login payload built in loginIm, not the raw token; "out_" plus this value is
     * also the receipt id sent when the service itself releases the connection.
     */
    private String userToken;
    private String deviceToken;
    private String deviceBrand;
    private String host;
    private String port;
    /**
     * Volatile because the worker thread writes it and binder threads read it in fetchMessageData
     * to decide when to reload from the database.
     */
    private volatile long lastTime;//上一次加载数据或接收消息的时刻

    //openfire相关参数
    private Timer reconnectTimer = new Timer();
    private StanzaListener stanzaListener;
    private ConnectionListener connectionListener;
    /**
     * Set to true while a failed retry has queued another ReconnectTasker, and back to false after
     * a successful one.
     */
    public boolean isTimerTaskRunning;
    private XMPPTCPConnection connection;
    /**
     * Number of retries that have failed in a row; it picks the retry delay and is reset on
     * success or when the connection closes.
     */
    private int reloginCount;

    //执行控制
    private volatile boolean stop = true;
    /**
     * Kept so onDestroy can unsubscribe from the worker started in onCreate.
     */
    private Subscription processSubscription;

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same stub, so all of them share one connection and one message
        // queue.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbConnector = new ServiceDBConnector(this);
        // Starts the worker thread that drains acceptQueue for the life of the service.
        doProcessAcceptedMessage();//运行消息处理任务
    }

    @Override
    public void onDestroy() {
        // Cleared first, so a retry task or offline batch already running does nothing more while
        // the connection is being torn down.
        stop = false;
        reconnectTimer.cancel();
        // Sends a receipt with the id "out_" plus the token, then disconnects; this returns at
        // once if no login ever happened.
        releaseConnection("out_" + userToken);
        if (processSubscription != null) {
            processSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * login and logout are synchronized on this stub, so they cannot interleave; accept is not
     * synchronized, and send locks the service instead.
     */
    private final IMessageAccess.Stub binder = new IMessageAccess.Stub() {
        /**
         * 登录im并且接受消息
         */
        @Override
        public synchronized boolean login(String userId, String userToken, String deviceToken,
                                          String deviceBrand, String host, String port) {
            return loginIm(userId, userToken, deviceToken, deviceBrand, host, port);
        }

        /**
         * 注销im
         */
        @Override
        public synchronized void logout(String activityName) {
            // The release runs before the flag is cleared; once stop is false, a retry task that
            // is already queued returns without logging in.
            releaseConnection(activityName);
            stop = false;
        }

        @Override
        public String accept() {
            // May block the calling binder thread for about one second when the queue is empty,
            // and returns null if nothing arrives.
            return fetchMessageData();
        }

        /**
         * 发送消息
         */
        @Override
        public boolean send(String me, String receiver, String message, int type) {
            return sendIm(me, receiver, message, type);
        }
    };

    /**
     * 这个类用作重连任务
     */
    class ReconnectTasker extends TimerTask {
        @Override
        public void run() {
            // Needs a prior login to have saved the credentials; with no userId or token nothing
            // is retried and the chain ends.
            if (stop && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken)) {
                boolean loginSuccess = loginIm(userId, userToken, deviceToken, deviceBrand, host, port);
                Log.i("消息服务", "openfire重连任务ReconnectTasker：" + loginSuccess);
                GlobalInfo.getInstance().setOpenfireLogin(loginSuccess);
                //在登录失败时，将重连加入定时器任务
                int delay = 7000;
                if (loginSuccess) {
                    isTimerTaskRunning = false;
                    reloginCount = 0;
                } else {
                    // Drops the failed connection and its listeners before the next attempt builds
                    // a new one.
                    releaseConnection("out_" + userToken);
                    reloginCount++;
                    isTimerTaskRunning = true;
                    if (reloginCount > 10) {
                        delay = 15000;
                    }
                    reconnectTimer.schedule(new ReconnectTasker(), delay);
                }
            }
        }
    }

    /**
     * 用server地址、端口及令牌登录到openfire
     *
     * @param userId  用户id
     * @param token   用户令牌
     * @param host    openfire的地址
     * @param port    openfire的端口
     */

    private boolean loginIm(String userId, String token, String deviceToken, String deviceBrand, String host, String port) {
        // Adds the suffix only when it is missing, so "42" becomes "42_OLinking" and a second
        // login with "42_OLinking" keeps that value unchanged.
        if (!userId.contains("_OLinking")) {
            userId = userId + "_OLinking";
        }
        this.host = host;
        this.port = port;
        stop = true;
        this.userId = userId;
        this.deviceToken = deviceToken;
        this.deviceBrand = deviceBrand;
        // A token that contains "{" is taken as a login payload that is already JSON. Any other
        // token is wrapped, together with the device token, the brand and the fixed device
        // "android", into JSON, and that JSON is used as the XMPP password.
        if (token.contains("{")) {
            this.userToken = token;
        } else {
            OpLoginBean opLoginBean = new OpLoginBean();
            opLoginBean.setDevice("android");
            opLoginBean.setPassword(token);
            opLoginBean.setToken(deviceToken);
            opLoginBean.setBrand(deviceBrand);
            this.userToken = GsonUtils.Java2Json(opLoginBean);
        }
        InetAddress addr;
        try {
            // The same host string is used as the XMPP domain and is also resolved here to the
            // socket address.
            addr = InetAddress.getByName(host);
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
                    .builder()
                    .setUsernameAndPassword(userId, this.userToken)
                    .setXmppDomain(host)
                    .setHostAddress(addr)
                    .setResource("android")
                    .setPort(Integer.parseInt(port))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                    .setDebuggerEnabled(false)
                    .setSendPresence(false)
                    .build();
            // A connection left from an earlier login is shut down at once, without a logout
            // receipt.
            if (connection != null) {
                try {
                    connection.instantShutdown();
                } catch (Exception e) {
                    Log.e("消息服务", "关闭旧连接异常： " + e);
                }
            }
            //链接并登陆到openfire
            connection = new XMPPTCPConnection(config);
            // Server replies, including offline-store queries, time out after 15 seconds.
            connection.setPacketReplyTimeout(15000);
            //注册消息接收监听器
            stanzaListener = getStanzaListener();
            // Only Message stanzas reach the listener; presence and IQ stanzas are ignored.
            connection.addAsyncStanzaListener(stanzaListener, new StanzaTypeFilter(Message.class));
            Log.i("消息服务", "消息接收监听器注册完成");
            //注册连接状态监听器
            connectionListener = getConnectionListener();
            connection.addConnectionListener(connectionListener);
            Log.i("消息服务", "消息连接状态监听器注册完成");
            //开始登录消息服务
            connection.connect();
            // connect must succeed before login; an exception from either jumps to the catch and
            // the method returns false.
            connection.login(userId, this.userToken);
            Log.i("消息服务", "登录消息服务连接成功：" + this.userId + " host:" + this.host);
            //从数据库中加载数据
            loadLocationMessageData();
            //从openfire中加载离线消息
            loadOfflineMessage();
            Log.i("消息服务", "Client Login-----完成");
            return true;
        } catch (Exception e) {
            Log.e("消息服务", "登录消息服务失败：" + e);
            GlobalInfo.getInstance().setOpenfireLogin(false);
            return false;
        }
    }

    /**
     * 加载离线消息，并自动删除
     *
     */
    private void loadOfflineMessage() {
        // When the server supports flexible retrieval, it keeps reading headers until none are
        // left, and fetches and deletes them in batches of 100. For example, 250 headers give
        // batches of 100, 100 and 50, and then headers are read again. Otherwise all messages are
        // fetched and deleted in one request, and finally available presence is sent.
        Observable.just(new OfflineMessageManager(connection))
                .subscribeOn(Schedulers.newThread())
                .subscribe(offlineManager -> {
                    try {
                        if (offlineManager.supportsFlexibleRetrieval()) {
                            while (stop) {
                                // A new manager is built for each round against the current
                                // connection, which may have been replaced by a later login.
                                OfflineMessageManager offlineManager2 = new OfflineMessageManager(connection);
                                List<OfflineMessageHeader> headers = offlineManager2.getHeaders();
                                if (headers == null || headers.isEmpty()) {
                                    break;
                                }
                                //每100条离线消息处理一次
                                List<String> nodes = new ArrayList<>();
                                int currentIndex = 0;
                                for (OfflineMessageHeader header : headers) {
                                    if (!stop) {
                                        break;
                                    }
                                    // The header stamp is used as the node id that getMessages and
                                    // deleteMessages expect.
                                    nodes.add(header.getStamp());
                                    currentIndex++;
                                    if (currentIndex >= 100) {
                                        // A copy is passed because nodes is cleared and reused
                                        // right after.
                                        doAccept(offlineManager2, new ArrayList<>(nodes));
                                        nodes.clear();
                                        currentIndex = 0;
                                    }
                                }
                                // Handles the final partial batch, and is skipped if stop was
                                // cleared during the loop.
                                if (currentIndex > 0 && stop) {
                                    doAccept(offlineManager2, nodes);
                                }
                            }
                        } else {
                            doAccept(offlineManager, null);
                        }
                        if (stop) {
                            connection.sendStanza(new Presence(Presence.Type.available));
                            Log.i("消息服务", "加载离线消息完成");
                        }
                    } catch (Exception e) {
                        // Any failure, including one rethrown by doAccept, ends the load; the
                        // error handler only logs it, and presence is not sent.
                        throw Exceptions.propagate(new Throwable(e.toString()));
                    }
                }, throwable -> Log.e("消息服务", "接收离线消息异常：" + throwable.getMessage()));
    }

    /**
     * With null nodes it fetches and deletes the whole offline store; with a list it handles only
     * those nodes. In the batch case a fetch or delete error is rethrown, which stops the caller's
     * loop; in the whole-store case it is only logged.
     */
    private void doAccept(OfflineMessageManager offlineManager, List<String> nodes) {
        Log.i("消息服务", "doAccept处理离线消息");
        if (!stop) {
            return;
        }
        List<Message> offlineMessageList = null;
        try {
            if (nodes == null) {
                offlineMessageList = offlineManager.getMessages();
            } else {
                offlineMessageList = offlineManager.getMessages(nodes);
            }
        } catch (Exception e) {
            Log.e("消息服务", "异常----------------offlineManager.getMessages()：" + e.toString());
            e.printStackTrace();
            if (nodes != null) {
                throw Exceptions.propagate(e);
            }
        }

        // Deletion happens only when the fetch returned messages, so a failed or empty fetch
        // deletes nothing. The fetched list is used here only for its size.
        if (offlineMessageList != null && !offlineMessageList.isEmpty()) {
            Log.i("消息服务", "发现(" + offlineMessageList.size() + ")条离线消息记录");
            try {
                if (nodes == null) {
                    offlineManager.deleteMessages();
                } else {
                    Log.i("消息服务", "即将删除离线消息，将删除 " + nodes.size() + " 条");
                    offlineManager.deleteMessages(nodes);
                }
            } catch (Exception e) {
                Log.e("消息服务", "异常----------------offlineManager.deleteMessages()：" + e.toString());
                e.printStackTrace();
                if (nodes != null) {
                    throw Exceptions.propagate(e);
                }
            }
        }
    }

    /**
     * 循环处理接收队列中的消息：
     * 1. 放入消息处理队列
     * 2. 消息放入数据库
     *
     */
    private void doProcessAcceptedMessage() {
        // One new thread polls acceptQueue without end, sleeping one second whenever it is empty.
        // It stops only when an exception escapes, for example an interrupt during the sleep,
        // which the error handler logs.
        processSubscription = Observable.just(acceptQueue)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<Queue<AcceptMessage>>() {
                    @Override
                    public void call(Queue<AcceptMessage> queue) {
                        do {
                            AcceptMessage acceptedMessage = queue.poll();
                            if (acceptedMessage == null) {
                                try {
                                    Thread.sleep(READ_INTERVAL_TIME);
                                } catch (InterruptedException e) {
                                    throw Exceptions.propagate(new Throwable(e.toString()));
                                }
                            } else {
                                doAcceptedMessage(acceptedMessage.getUserId(),
                                        acceptedMessage.getMessage(),
                                        acceptedMessage.isOffline());
                            }
                        } while (true);
                    }
                }, throwable -> Log.e("消息服务", "读取接收消息队列------" + throwable.getMessage()));
    }

    /**
     * 处理接收到的消息
     */
    private void doAcceptedMessage(String userId, Message message, boolean isOffline) {
        // Turns a chat or groupchat stanza into a TempMessage. It keeps the delivery receipt id as
        // the offline mark, parses the JSON body, rewrites type-13 messages, sends a receipt for
        // live messages, drops duplicates, saves the message and queues it for clients. Each early
        // return drops the message silently.
        if (message == null || userId == null) {
            return;
        }
        //只接收个人和群消息
        if (message.getType() != Message.Type.groupchat && message.getType() != Message.Type.chat) {
            return;
        }
        String content = message.getBody(), offlineMark = "undefine";
        try {
            // Uses the receipt extension id as the offline mark, or "undefine" when there is none;
            // a failed lookup or cast is ignored, so the default stays.
            DeliveryReceipt dr = (DeliveryReceipt) message.getExtension("urn:xmpp:receipts");
            if (dr != null) {
                Log.i("消息服务", "接收到的OpenFire消息>>>>>>>>>>>>>" + dr.getId());
                offlineMark = dr.getId();
            }
        } catch (Exception e) {
        }
        Log.i("消息服务", "处理接收到的消息：" + content);
        JcsMessage jcsMessage = GsonUtils.Json2Java(content, JcsMessage.class);
        // A body that is not valid JSON for JcsMessage, or an empty body, is dropped here.
        if (jcsMessage == null) {
            return;
        }
        jcsMessage.setOfflineMark(offlineMark);
        content = GsonUtils.Java2Json(jcsMessage);
        //首先判断转换后的文本是否为空
        if (!TextUtils.isEmpty(content) && !"null".equals(content.trim())) {
            Log.i("消息服务", "准备处理转换后的消息：" + content);
            //初始化
            TempMessage tempMessage = new TempMessage();
            tempMessage.setUserId(userId);
            tempMessage.setContent(content);
            //类型13的消息转换成普通消息
            JcsMessage daJcsMessage = tempMessage.getJcsMessage();
            // A type-13 message is parsed twice: its inner content as SSecretaryBean.Content and
            // the whole content as SSecretaryBean. The result is stored again as content type 1
            // from sender type 1 with the fixed id "100001", keeping type 13 and using the
            // creation date as the stamp.
            if (daJcsMessage.getType() == 13) {
                SSecretaryBean.Content sbaData = GsonUtils.Json2Java(daJcsMessage.getContent(), SSecretaryBean.Content.class);
                SSecretaryBean sbaBean = GsonUtils.Json2Java(tempMessage.getContent(), SSecretaryBean.class);
                daJcsMessage.setContentType(1);
                daJcsMessage.setContent(sbaData.getContent());
                daJcsMessage.setStamp(sbaBean.getCreateDate());
                daJcsMessage.setFromType(1);
                daJcsMessage.setFromId("100001");
                daJcsMessage.setType(13);
                daJcsMessage.setFromName(sbaData.getEmployeeName());
                Log.i("消息服务", "接收到的消息类型是：" + daJcsMessage.getType() + "标题：" + daJcsMessage.getTitle());
                tempMessage.setContent(GsonUtils.Java2Json(daJcsMessage));
            }
            //发送回执
            String stanza = message.getStanzaId();
            // Only live messages that have a stanza id get a receipt, and it is sent on an IO
            // thread so the worker does not wait on the network.
            if (!isOffline && !TextUtils.isEmpty(stanza)) {
                if (message.getType() == Message.Type.groupchat || message.getType() == Message.Type.chat) {
                    sendReceipt(message.getFrom().toString(), message.getTo().toString(), stanza);
                }
                Log.i("消息服务", "消息回执已发送：" + stanza + "类型：" + daJcsMessage.getContentType());
            }
            String key = daJcsMessage.getId();
            //消息已经存在，但是不是未知类型的消息，就把它丢弃
            if (dbConnector.isMessageExist(userId, key) && daJcsMessage.getContentType() != -1) {
                return;
            }
            tempMessage.setMessageKey(key);
            //将其放入数据库
            dbConnector.saveTempMessage(tempMessage);
            //更新最后接收时刻
            lastTime = System.currentTimeMillis();
            //加入消息队列
            messageQueue.add(tempMessage);
        }
    }

    /**
     * 向缓存加载数据
     */
    private void loadLocationMessageData() {
        // Clears and refills the queue on the calling thread, because Observable.from with no
        // scheduler emits at once; null rows are skipped and errors are only logged.
        Log.i("消息服务", "加载本地预处理消息数据库");
        lastTime = System.currentTimeMillis();
        messageQueue.clear();
        Observable.from(dbConnector.getTempMessageList(userId))
                .filter(tempMessage -> tempMessage != null)
                .subscribe(tempMessage -> messageQueue.add(tempMessage),
                        throwable -> Log.e("消息服务", throwable.getMessage()));
    }

    /**
     * 从该服务维护的消息对列中，获取消息，用于发送给手机
     */
    private String fetchMessageData() {
        //超过间隔时间未加载时，重新从数据库加载
        if (System.currentTimeMillis() - lastTime > INTERVAL_TIME) {
            loadLocationMessageData();
        }
        TempMessage tm = messageQueue.poll();

        if (tm == null) {//如果消息接收队列未能立刻获取可用的消息，休息一会儿
            try {
                Thread.sleep(READ_INTERVAL_TIME);
            } catch (InterruptedException e) {
                Log.e("消息服务", "读取消息队列-----" + e.getMessage());
            }
            tm = messageQueue.poll();//再尝试一遍
        }
        // A message stored for a different user is discarded, since it was already polled and is
        // not put back, and null is returned. A matching message gets status 1 in the database
        // before its content is returned.
        if (tm != null && tm.getUserId().compareTo(userId) == 0) {
            dbConnector.updateTempMessageStatus(tm.getUserId(), tm.getMessageKey(), 1);
            Log.i("消息服务", "消息预处理完成\r\n[userId=" + tm.getUserId() + ",key=" + tm.getMessageKey() + "]临时数据已删除，收取完成");
            return tm.getContent();
        }
        return null;
    }

    private synchronized boolean sendIm(String me, String receiver, String message, int type) {
        // Synchronized on the service, so sends run one at a time; it returns false unless the
        // connection is both connected and authenticated.
        if (connection == null || !connection.isConnected()
                || !connection.isAuthenticated()) {
            return false;
        }
        try {
            boolean sendSuccess = false;
            //个人消息发送
            if (type == 1) {
                // Type 1 goes as a one-to-one chat, types 2, 3 and 4 as groupchat, and any other
                // type returns false without sending.
                sendSuccess = sendCommonIm(me, receiver, message);
            }
            //群消息发送
            if (type == 2
                    || type == 3
                    || type == 4) {
                sendSuccess = sendGroupIm(me, receiver, message);
            }
            return sendSuccess;
        } catch (Exception e) {
            Log.e("消息服务", "发送消息失败：" + e);
            return false;
        }
    }

    /**
     * 发送个人消息
     */
    private boolean sendCommonIm(String me, String receiver, String message) {
        // Empty or null text is refused; the sender JID is me at host with resource android, and
        // any send error gives false instead of an exception.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            Message msg = new Message();
            msg.setFrom(JidCreate.from(me, host, "android"));
            msg.setTo(JidCreate.from(receiver, host, ""));
            msg.setBody(message);
            msg.setType(Message.Type.chat);
            connection.sendStanza(msg);
            Log.i("消息服务", "个人消息发送成功：" + msg.getBody());
            return true;
        } catch (Exception e) {
            Log.e("消息服务", "个人消息发送失败：" + e.getMessage());
            return false;
        }
    }

    /**
     * 群消息发送
     */
    private boolean sendGroupIm(String me, String receiver, String message) {
        // The room address is built as receiver at conference.host, and the message goes through
        // the MultiUserChat for that room; any error gives false.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            Message msg = new Message();
            msg.setFrom(JidCreate.from(me + "@" + host));
            msg.setTo(JidCreate.from(receiver + "@conference." + host + "/OLinking"));
            msg.setType(Message.Type.groupchat);
            msg.setBody(message);
            MultiUserChatManager mm = MultiUserChatManager.getInstanceFor(connection);
            org.jivesoftware.smackx.muc.MultiUserChat multiUserChat = mm.getMultiUserChat(JidCreate.entityBareFrom(receiver + "@conference." + host + "/OLinking"));
            multiUserChat.sendMessage(msg);
            Log.i("消息服务", "群消息发送成功：" + msg.getBody());
            return true;
        } catch (Exception e) {
            Log.e("消息服务", "群消息发送失败：" + e.getMessage());
            return false;
        }
    }

    /**
     * 移除连接
     */
    private void releaseConnection(String activityName) {
        // Sends a normal message whose receipt extension carries activityName; with no scheduler
        // this runs right away, before the disconnect. Then it disconnects, records the connection
        // state, removes both listeners and shuts the connection down. Each step catches its own
        // errors, so one failure does not skip the ones after it.
        if (connection == null) {
            return;
        }
        //发送注销回执
        Log.i("消息服务", "注销中---");
        Observable.just(new Message())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message rmsg) {
                        try {
                            rmsg.setType(Message.Type.normal);
                            rmsg.addExtension(new DeliveryReceipt(activityName));
                            connection.sendStanza(rmsg);
                            Log.i("消息服务", "releaseConnection回执发送成功");
                        } catch (Exception e) {
                            Log.e("消息服务", "releaseConnection回执发送失败" + "\r\n" + e.getMessage());
                        }
                    }
                });
        try {
            connection.disconnect();
        } catch (Exception e) {
            Log.e("消息服务", "断开连接异常： " + e);
        }
        // 设置OpenFire连接状态
        GlobalInfo.getInstance().setOpenfireLogin(connection.isConnected());
        Log.i("消息服务", "disconnected connection status: " + connection.isConnected());
        try {
            if (stanzaListener != null) {
                connection.removeAsyncStanzaListener(stanzaListener);
            }
            if (connectionListener != null) {
                connection.removeConnectionListener(connectionListener);
            }
        } catch (Exception e) {
            Log.e("消息服务", "注销消息监听器异常： " + e);
        }
        try {
            connection.instantShutdown();
        } catch (Exception e) {
            Log.e("消息服务", "注销消息连接实例异常： " + e.getMessage());
        }
        Log.i("消息服务", "清理消息环境数据完成");
    }

    /**
     * 异步线程发送回执
     */
    private void sendReceipt(String from, String to, String notificationId) {
        // The receipt swaps the addresses, so it goes from the original recipient back to the
        // original sender and carries the incoming stanza id.
        Observable.just(new Message())
                .subscribeOn(Schedulers.io())
                .subscribe(rmsg -> {
                    try {
                        rmsg.setFrom(JidCreate.from(to));
                        rmsg.setTo(JidCreate.from(from));
                        rmsg.setType(Message.Type.normal);
                        rmsg.addExtension(new DeliveryReceipt(notificationId));
                        connection.sendStanza(rmsg);
                        Log.i("消息服务", "回执发送成功:" + notificationId);
                    } catch (Exception e) {
                        Log.e("消息服务", "回执发送失败" + notificationId + "\r\n" + e.getMessage());
                    }
                });
    }


    /**
     * 获取消息监听器
     */
    private StanzaListener getStanzaListener() {
        return new StanzaListener() {
            @Override
            public void processStanza(Stanza packet) {
                // Only enqueues, so the Smack listener thread never waits on JSON parsing or
                // database work; the message is tagged with the userId current at the moment it
                // arrives.
                if (packet instanceof Message) {
                    acceptQueue.add(new AcceptMessage(userId, (Message) packet, false));
                }
            }
        };
    }

    /**
     * 获取消息连接状态监听器
     */
    private ConnectionListener getConnectionListener() {
        return new ConnectionListener() {
            public void connected(XMPPConnection connection) {
                Log.i("消息服务", "连接成功");
            }

            public void authenticated(XMPPConnection connection, boolean arg1) {
                Log.i("消息服务", "登录成功");
            }

            public void connectionClosed() {
                // Resets the retry counter; no reconnect is scheduled here.
                reloginCount = 0;
                GlobalInfo.getInstance().setOpenfireLogin(false);
                Log.i("消息服务", "连接正常关闭");
            }

            public void connectionClosedOnError(Exception exception) {
                GlobalInfo.getInstance().setOpenfireLogin(false);
                Log.e("消息服务", "连接异常断开尝试重新建立连接：" + exception);
                // A conflict stream error is not retried; any other error drops the connection and
                // schedules a retry in 7000 ms, which starts a ReconnectTasker chain.
                if (!"stream:error (conflict)".equals(exception.getMessage())) {
                    reloginCount = 0;
                    releaseConnection("out_" + userToken);
                    reconnectTimer.schedule(new ReconnectTasker(), 7000);
                }
            }

            public void reconnectionFailed(Exception arg0) {
                GlobalInfo.getInstance().setOpenfireLogin(false);
                Log.i("消息服务", "重新建立连接失败");
            }

            public void reconnectionSuccessful() {
                // After Smack reconnects by itself, the offline store is drained again and
                // presence is sent once more.
                loadOfflineMessage();
                Log.i("消息服务", "重新建立连接成功");
            }

            public void reconnectingIn(int arg0) {
                Log.i("消息服务", "正在重新建立连接");
            }
        };
    }
}
