package com.belvavik.olinking.utils.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that routes incoming messages to an adapter by tag and posts one notification per
 * derived id.
 */
public class NotificationUtil {
    private static volatile NotificationUtil
            mNotificationUtil;
    private        Context mContext = null;
    /**
     * Read from GlobalInfoOA on each use, so it follows later changes to the user id.
     */
    private static String selfUserId() {
        return GlobalInfoOA.getInstance().getUserId();
    }
    private static NotificationManager
            mNotificationManager;
    private static NotificationCompat.Builder mBuilder;
    /**
     * Changing the channel id creates a separate channel; the user's settings on the old one do
     * not carry over.
     */
    private static final String CHANNEL_ID        = "123";
    private static final String YOUR_CHANNEL_NAME = "新消息";


    //flag是通知id，由消息关键属性缩减得到
    private static int mFlag = 1;
    //适配器表，按标签索引
    private static Map<String, NotificationAdapter> mAdapterMaps = new HashMap<>();

    private static String INGORE = "ingore";


    private NotificationUtil() {
        mContext = TApplication.getApplication();
        // With no context or no user id, no adapters are registered, so acceptMessage later stops
        // at the missing adapter.
        if (mContext == null)
            return;
        if (TextUtils.isEmpty(selfUserId()))
            return;
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new
                    NotificationChannel(CHANNEL_ID,
                    YOUR_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(false);
            channel.enableVibration(true);
            // The channel makes no sound but still vibrates and shows lights.
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        PersonMsgNotifyAdapter personMsgNotifyAdapter = new PersonMsgNotifyAdapter();
        mAdapterMaps.put(personMsgNotifyAdapter.getTag(), personMsgNotifyAdapter);
        GroupMsgNotifyAdapter groupMsgNotifyAdapter = new GroupMsgNotifyAdapter();
        mAdapterMaps.put(groupMsgNotifyAdapter.getTag(), groupMsgNotifyAdapter);
        WorkMsgNotifyAdapter workMsgNotifyAdapter = new WorkMsgNotifyAdapter();
        mAdapterMaps.put(workMsgNotifyAdapter.getTag(), workMsgNotifyAdapter);

    }

    /**
     * 设置路由过滤
     */
    private String setFilter(JcsMessage message) {
        switch (message.getFromType()) {
            case 0:
                return "MsgOfWork";
            case 1:
                if (selfUserId().equals(message.getFromId()))
                    return INGORE;
                return "MsgOfPerson";
            case 2:
            case 3:
            case 4:
                if (selfUserId().equals(message.getFromId()))
                    return INGORE;
                return "MsgOfGroup";
            default:
                return INGORE;
        }
    }

    /**
     * 获取工具类的实例
     */
    public static NotificationUtil getInstance() {
        if (mNotificationUtil == null) {
            // Double-checked locking; the volatile field makes the constructed instance visible to
            // other threads.
            synchronized (NotificationUtil.class) {
                if (mNotificationUtil == null)
                    mNotificationUtil = new NotificationUtil();
            }
        }
        return mNotificationUtil;
    }

    public void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }


    /**
     * 消息推送处理
     */
    public void acceptMessage(JcsMessage message) {
        String key = setFilter(message);
        if (TextUtils.isEmpty(key)) {
            LogUtils.e("messageWarning", "no Adapter defined!");
            return;
        }
        if (INGORE.equals(key)) {
            LogUtils.i("messageTip", "ignore message from yourself!");
            return;
        }
        NotificationAdapter adapter = mAdapterMaps.get(key);
        if (adapter == null) {
            LogUtils.e("messageWarning", "adapter not initialized!");
            return;
        }
        //设置key
        mFlag = adapter.getId(message);
        //组装并显示Notification
        this.notice(adapter.getPendingIntent(mContext, message), adapter.getData(mContext, message));
    }

    /**
     * 更新通知
     */
    private void notice(PendingIntent intent, NotificationData data) {
        // The builder is shared across messages, so any field not set here keeps its value from
        // the previous notification.
        mBuilder
                .setContentIntent(intent)
                .setContentTitle(data.getTitle())
                .setContentText(data.getContent())
                .setTicker("新消息提醒")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.icon_logo);

        Notification n = mBuilder.build();

        if (
                android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")
                        ||
                        android.os.Build.MANUFACTURER.equalsIgnoreCase("MI 6")

        ) {
            try {
                // Only on the manufacturers matched above, sets the badge to the unread count
                // clamped to 0..99, e.g. 150 shows 99. Any reflection failure is printed and the
                // notification is still posted.
                Field field = n.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(n);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                int count = GlobalInfoOA.getInstance().getUnreadCount();
                if (count <= 0) {
                    method.invoke(extraNotification, 0);
                } else {
                    method.invoke(extraNotification, Math.max(0, Math.min(count, 99)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mNotificationManager != null) {
            // Reusing an id replaces the notification already shown for that chat.
            mNotificationManager.notify(mFlag, n);
        }
    }

    /**
     * 定向删除通知
     *
     * @param key  应当删除id的根参数
     * @param type 为0或1时由key计算id，否则id为1
     */
    public void clearTheNotification(String key, int type) {
        if (TextUtils.isEmpty(key))
            return;
        int rs = 1;
        // Types 0 and 1 must derive the id exactly as the adapters' getId does; any other type
        // cancels id 1.
        switch (type) {
            case 0:
            case 1:
                if (key.hashCode() < 0) {
                    rs = -key.hashCode();
                } else {
                    rs = key.hashCode();
                }
                while (rs > (int) Math.pow(2, 16)) {
                    rs = rs >> 1;
                }
                break;
        }
        if (mNotificationManager != null) {
            mNotificationManager.cancel(rs);
        }
    }
}
