/*
 * Keeps one process-wide binding to a messaging service and moves chat messages through it. init
 * binds the service and creates a latch that the connection callback releases. start waits on that
 * latch on a new thread, logs in, then keeps pulling JSON messages, parsing them and handing them
 * to registered listeners. send pushes one message over the binder on an io thread and reports
 * success or failure on the main thread, where the send status is set and listeners are told.
 * logout sets the shared stop flag, which ends the receive loop and the retry thread, then
 * unbinds.
 */
package com.belvavik.app.common.im.aidl;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belvavik.app.common.IMessageAccess;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description: Aidl服务管理
 */
public class MessageAccessManager {

    /**
     * Message.what code that the handler treats as a failed send; SEND_MESSAGE_SUCCESS is the
     * matching success code.
     */
    private static final int SEND_MESSAGE_FAIL = 1;


    private static final int SEND_MESSAGE_SUCCESS = 0;

    private static final String TAG = "消息服务管理器";

    /**
     * Released once the service connects; start() blocks on it before touching the binder, so
     * login never runs before a binder exists.
     */
    private CountDownLatch mCountDownLatch;

    private ComponentName componentName;
    /**
     * Volatile so the double-checked locking in getInstance() publishes a fully built instance to
     * other threads.
     */
    private static volatile MessageAccessManager instance;


    /**
     * Shared stop flag read by the receive loop in start() and by the resend thread; volatile so a
     * change made by logout() is seen on those threads.
     */
    public volatile boolean stop = false;

    /**
     * Binder proxy for the service; null until the service connects and again after a disconnect.
     */
    public IMessageAccess messageAccess;

    /**
     * Holds the result of bindService; it blocks repeat binds in init() and makes stopService() do
     * nothing when nothing is bound.
     */
    private boolean isBindService = false;

    private Application mContext;

    /**
     * Concurrent queue that the resend thread polls and refills.
     */
    private Queue<JcsMessage> resendQueue = new ConcurrentLinkedQueue<JcsMessage>();

    /**
     * Started by the constructor, so it runs for the life of the singleton until stop is set.
     */
    private ResendThread resendThread = new ResendThread();

    /**
     * Static but created by the private constructor; wrapped as a synchronized list because
     * listeners are added on callers' threads and read from the receive and resend threads.
     */
    private static List<MessageListener> mListenerList;


    /**
     * 消息发送监听器
     */
    public interface MessageListener {
        public void onMessageStatusChange(JcsMessage message);

        public void onAcceptMessage(JcsMessage message);
    }


    /**
     * Reachable only through getInstance(), so the retry thread starts and the listener list is
     * created once.
     */
    private MessageAccessManager() {
        resendThread.start();
        mListenerList = new ArrayList<>();
        mListenerList = Collections.synchronizedList(mListenerList);
    }

    /**
     * Bound to the main looper, so results posted by the resend thread get their success and
     * failure handling on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            JcsMessage message = (JcsMessage) msg.obj;
            switch (msg.what) {
                case SEND_MESSAGE_SUCCESS:
                    onMessageSendSuccessfully(message);
                    break;
                case SEND_MESSAGE_FAIL:
                    Log.i(TAG, "发送失败");
                    // The status is set to 2 here as well as in onMessageSendFail; for a type -1
                    // message only this line sets it, because onMessageSendFail returns early for
                    // that type.
                    message.setSendStatus(2);
                    onMessageSendFail(message);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The unlocked check skips the lock once the instance exists; the second check inside the lock
     * stops two threads from both constructing one.
     */
    public static MessageAccessManager getInstance() {
        if (null == instance) {
            synchronized (MessageAccessManager.class) {
                if (null == instance) {
                    instance = new MessageAccessManager();
                }
            }
        }

        return instance;
    }

    /**
     * Binds only while isBindService is false; after a successful bind, later calls do nothing
     * until logout() unbinds.
     */
    public void init(Application context) {
        if (!isBindService) {
            mContext = context;
            Intent intent = new Intent(context, MessageAccessService.class);
            Log.i(TAG, "初始化消息连接服务");
            // BIND_AUTO_CREATE starts the service if needed; a false result leaves isBindService
            // false, so a later init() tries again.
            isBindService = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // Disconnect replaces the latch with a fresh one, which the next connection releases.
            if (mCountDownLatch == null) {
                mCountDownLatch = new CountDownLatch(1);
            }
        }
    }

    /**
     * Connection callbacks publish the binder and release or reset the latch that start() waits
     * on.
     */
    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface gives a proxy for a remote binder, or the local object when the service
            // runs in the same process.
            messageAccess = IMessageAccess.Stub.asInterface(service);
            Log.i(TAG, "messageAccess==null?" + (messageAccess == null));
            if (mCountDownLatch != null) {
                mCountDownLatch.countDown();
            }
            // Kept so stopService() can pass the same name when it calls onServiceDisconnected by
            // hand.
            componentName = name;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "onServiceDisconnected");
            MessageAccessManager.this.messageAccess = null;
            // Replacing the released latch means the next start() waits for a new connection
            // instead of running against a null binder.
            mCountDownLatch = new CountDownLatch(1);
        }
    };


    private void stopService(Application context) {
        if (isBindService) {
            // Cleared first, so a repeat logout() does not unbind twice.
            isBindService = false;
            // Android does not call onServiceDisconnected for a deliberate unbind. It is called by
            // hand here so the binder is cleared and the latch is reset.
            connection.onServiceDisconnected(componentName);
            context.unbindService(connection);
        }
    }

    /**
     * 开启消息监听
     *
     * @param userId              ownerId
     * @param token               openfire token
     * @param deviceToken         本机token
     * @param deviceBrand
     * @param nowHost             openfire网关地址
     * @param nowPort             openfire端口
     */
    public synchronized void start(final String userId, final String token, final String deviceToken, final String deviceBrand, final String nowHost, final String nowPort) {
        // Reset so the receive loop can run again after an earlier logout.
        stop = false;
        Observable.just("start_to_accept_message:")
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Log.i(TAG, s + messageAccess);
                        try {
                            // init() must have run first, since the latch is created there.
                            mCountDownLatch.await();
                            Log.i(TAG, nowHost + ":" + nowPort + " before login：\r\n" + userId + "deviceBrand：" + deviceBrand );
                            // The login result also gates the loop: a failed login stores false in
                            // GlobalInfo and the thread finishes without reading messages.
                            boolean loginResult = messageAccess.login(userId, token, deviceToken, deviceBrand, nowHost, nowPort);
                            Log.i(TAG, nowHost + ":" + nowPort + "loginResult：" + loginResult);
                            GlobalInfo.getInstance().setOpenfireLogin(loginResult);
                            // Each pass calls accept() once; stop and a cleared binder are checked
                            // only between calls.
                            while (messageAccess != null && !stop && loginResult) {
                                String json = messageAccess.accept();
                                // Empty or null JSON is skipped and the loop polls again.
                                if (TextUtils.isEmpty(json)) {
                                    continue;
                                }
                                Log.i(TAG, "消息准备往监听器分发：" + json);
                                JcsMessage message = GsonUtils.Json2Java(json, JcsMessage.class);
                                // Messages that parse to null are dropped.
                                if (message != null){
                                    // 类型为-2且指定了deleteUserId的消息，只分发给该用户本人
                                    if (message.getDeleteUserId() == null || message.getDeleteUserId().equals(userId) || message.getContentType() != -2){
                                        // Worked cases for user u1: a type -2 message with
                                        // deleteUserId u2 is dropped; a type -2 message with
                                        // deleteUserId null or u1 is dispatched; any other type is
                                        // dispatched whatever deleteUserId holds.
                                        onReceiveMessage(message);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An interrupted wait, a RemoteException or any other failure is
                            // rethrown unchecked, and the receive loop ends either way.
                            Exceptions.propagate(new Throwable(e.toString()));
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage());
                    }
                });
    }

    /**
     * 注销用户
     *
     * @param userId
     */
    public void logout(String userId) {
        // Set before the remote logout, so the receive loop and the resend thread stop at their
        // next check.
        stop = true;
        // Read once into a local, so a disconnect on another thread cannot null it between the
        // check and the call.
        IMessageAccess messageAccess = this.messageAccess;
        if (messageAccess == null) {
            stopService(mContext);
            return;
        }

        try {
            messageAccess.logout(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Unbinding in finally runs after both a successful and a failed remote logout.
            stopService(mContext);
        }


    }

    /**
     * The lock covers only building the chain; the binder call itself runs later on an io thread.
     */
    public synchronized void send(final JcsMessage msg) {
        Observable.just(msg)
                .subscribeOn(Schedulers.io())
                .map(new Func1<JcsMessage, Boolean>() {
                    @Override
                    public Boolean call(JcsMessage jcsMessage) {
                        // With no binder the message is reported as failed, and no remote call is
                        // made.
                        if (messageAccess == null) {
                            return false;

                        }
                        boolean result = false;
                        String json = GsonUtils.Java2Json(jcsMessage);
                        try {
                            // The recipient id gets the _OLinking suffix before it goes to the
                            // service; the whole message travels as JSON.
                            result = messageAccess.send(jcsMessage.getFromId(), (jcsMessage.getToId() + "_OLinking"), json, jcsMessage.getFromType());
                        } catch (RemoteException e) {
                            // A RemoteException goes to the error action, which logs it and
                            // reports the message as failed.
                            Exceptions.propagate(new Throwable(e.toString()));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // Runs on the main thread because of observeOn, so listeners are notified
                        // there.
                        if (result) {
                            onMessageSendSuccessfully(msg);
                        } else {
                            onMessageSendFail(msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "send_message_fail##" + throwable.getMessage());
                        onMessageSendFail(msg);
                    }
                });
    }

    /**
     * Retry loop over resendQueue. A message for which TimeUtils.isNeededToResend returns false is
     * posted to the handler as failed. Otherwise it is sent again: a false result waits one second
     * and requeues it, and an exception requeues it at once.
     */
    class ResendThread extends Thread {
        @Override
        public void run() {
            super.run();
            JcsMessage message;
            String json;
            while (!stop) {
                message = resendQueue.poll();
                // When the queue is empty the thread sleeps two seconds and tries once more, so an
                // idle thread wakes every two seconds to check stop.
                if (message == null) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    message = resendQueue.poll();
                }
                if (message != null) {
                    if (!TimeUtils.isNeededToResend(new Timestamp(message.getStamp()))) {
                        Message.obtain(handler, SEND_MESSAGE_FAIL, message).sendToTarget();
                        continue;
                    }
                    // The stamp is refreshed before each attempt, so the resend check on the next
                    // retry measures from this attempt.
                    message.setStamp(System.currentTimeMillis());
                    json = GsonUtils.Java2Json(message);
                    try {
                        if (messageAccess.send(message.getFromId(), message.getToId(), json, message.getFromType())) {
                            Log.i(TAG, "消息重发成功：" + message.getContent());
                            // The handler runs onMessageSendSuccessfully on the main thread, while
                            // the status change below is sent from this thread.
                            Message.obtain(handler, SEND_MESSAGE_SUCCESS, message).sendToTarget();
                            message.setSendStatus(1);
                            onMessageStatusChange(message);
                        } else {
                            Log.e(TAG, "消息重发失败：" + message.getContent());
                            Thread.sleep(1000);
                            resendQueue.add(message);
                        }
                    } catch (Exception e) {
                        resendQueue.add(message);
                        Log.e(TAG, "消息重发失败：" + message.getContent());
                    }
                }
            }
            // After stop, every message still queued is marked status 2 and reported to the
            // listeners from this thread.
            while ((message = resendQueue.poll()) != null) {
                Log.i("setSendStatus", "实体消息55：");
                message.setSendStatus(2);
                onMessageStatusChange(message);
            }
        }
    }

    /**
     * 版本检测
     */
    public void CheckVersion() {
        try {
            // Sends empty ids and content with type 0; a RemoteException is rethrown unchecked to
            // the caller.
            messageAccess.send("", "", "", 0);
        } catch (RemoteException e) {
            Exceptions.propagate(new Throwable(e.toString()));
        }
    }

    /**
     * Type -1 messages are logged but get no status change and no listener callback; every other
     * type becomes status 2.
     */
    public void onMessageSendFail(JcsMessage message) {
        if (!TextUtils.isEmpty(message.getContent())) {
            Log.i(TAG, "消息发送失败：" + message.getContent() + "  " + message.getId() + "类型：" + message.getContentType());
        }
        if(message.getContentType() == -1){
            return;
        }

        Log.i("setSendStatus", "实体消息44：");
        message.setSendStatus(2);
        onMessageStatusChange(message);
    }

    /**
     * Type -3 is reported with status 2 even on success, type -5 is not reported at all, and every
     * other type gets status 1.
     */
    private void onMessageSendSuccessfully(JcsMessage message) {
        Log.i(TAG, "消息发送成功：\"" + message.getContent() + "\"类型：" + message.getContentType());
        if(message.getContentType() == -3){
            message.setSendStatus(2);
            onMessageStatusChange(message);
        }else if(message.getContentType() != -5){
            message.setSendStatus(1);
            onMessageStatusChange(message);
        }
    }

    /**
     * The contains() check keeps a listener from being added twice, so each listener gets one
     * callback per event.
     */
    public void registerListener(MessageListener messageListener) {
        if (!mListenerList.contains(messageListener)) {
            mListenerList.add(messageListener);
        }
    }

    private void onMessageStatusChange(JcsMessage message) {
        // Iterates over a copy, so a listener may register or unregister during its callback
        // without a ConcurrentModificationException.
        for (MessageListener listener : new ArrayList<>(mListenerList)) {
            listener.onMessageStatusChange(message);
        }
    }

    /**
     * Prepares incoming messages before dispatch: type -3 is marked status 2, and a type 3 voice
     * message has its base64 audio written to a file whose path replaces the content.
     */
    private void onReceiveMessage(JcsMessage message) {

        if (message.getContentType() == -3) {
            message.setSendStatus(2);
        }

        if(message.getContentType() == 3){
            //语音消息
            String content = message.getContent();

            File file;
            File dir;
            // For fromType 1 the audio is filed under the recipient's directory, otherwise under
            // the sender's.
            if(message.getFromType() == 1){
                dir = FileUtils.getAudioDir(GlobalInfo.getInstance().getGlobalContext(), message.getToId());
            }else{
                dir = FileUtils.getAudioDir(GlobalInfo.getInstance().getGlobalContext(), message.getFromId());
            }

            if(!dir.exists()){
                dir.mkdirs();
            }

            //解码
            byte[] bytes = Base64.decode(content.split("_")[2], Base64.NO_WRAP);
            Log.i("消息服务","语音大小："+bytes.length+"byte");
            // Content is read as underscore-separated fields: for p0_p1_p2, field p2 is decoded as
            // audio and the content becomes the file path followed by _p1.
            file = new File(dir, System.currentTimeMillis()+".aac");
            try {
                if(!file.exists()){
                    file.createNewFile();
                }

                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    outputStream.write(bytes);
                } finally {
                    outputStream.close();
                }
                // If writing fails, the IOException is only logged, the content keeps its base64
                // form, and the message is still dispatched.
                message.setContent(file.getAbsolutePath() + "_" + content.split("_")[1]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null only if the constructor never ran; looping over a copy shields the loop from
        // listeners registering or unregistering at the same time.
        if (mListenerList != null) {
        	Log.i("消息服务","往监听器分发消息listener count: " + mListenerList.size());
            for (MessageListener listener : new ArrayList<>(mListenerList)) {
                listener.onAcceptMessage(message);
            }
        }
    }

    /**
     * 取消消息监听
     *
     * @param jcsMessageListener
     */
    public void unRegisterListener(MessageListener jcsMessageListener) {
        mListenerList.remove(jcsMessageListener);
    }

    /**
     * 关闭监听器，除非确定不会再有消息推送到客户端
     */
    public void disableMessageListener() {
        // Drops every listener, so received messages and status changes reach no one until
        // listeners register again.
        mListenerList.clear();
    }

}
