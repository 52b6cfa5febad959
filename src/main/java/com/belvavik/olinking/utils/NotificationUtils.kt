/*
 * Turns incoming JcsMessage objects into status-bar notifications through one lazily created
 * instance. acceptMessage classifies each message by fromType and sender into a key and looks up
 * the adapter registered under that key. The adapter supplies the notification id, the tap
 * PendingIntent and the title and content, which notice renders into a custom RemoteViews layout
 * and posts. The NotificationManager, the builder, the last used id and the adapter map live in
 * the companion and are filled by the constructor, so instance must be read before anything else.
 */
package com.belvavik.olinking.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.belvavik.app.common.beans.JcsMessage
import com.belvavik.olinking.R
import com.belvavik.olinking.core.GlobalInfoOA
import com.belvavik.olinking.core.TApplication
import com.belvavik.olinking.user.activity.GeneralSettingActivity
import com.belvavik.olinking.user.activity.SettingsActivity
import com.belvavik.olinking.utils.notification.GroupMsgNotifyAdapter
import com.belvavik.olinking.utils.notification.NotificationAdapter
import com.belvavik.olinking.utils.notification.NotificationData
import com.belvavik.olinking.utils.notification.PersonMsgNotifyAdapter
import com.belvavik.olinking.utils.notification.WorkMsgNotifyAdapter

/**
 * 通知栏消息管理
 */
class NotificationUtils private constructor() {

    private val mContext: Context


    init {
        mContext = TApplication.getApplication()
        mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //创建通知渠道，关闭提示音
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on API 26 and later only; the channel has lights and vibration but no sound,
            // and creating it again with the same id on later starts does not reset settings the
            // user has already changed.
            val notificationChannel = NotificationChannel(CHANNEL_ID, YOUR_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.setShowBadge(false)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(null, null)
            // 最后在notificationmanager中创建该通知渠道
            mNotificationManager!!.createNotificationChannel(notificationChannel)
        }
        // Initial builder so the lateinit field is set; notice and showReplyNotification each
        // replace it with a fresh one before building.
        mBuilder = NotificationCompat.Builder(mContext, CHANNEL_ID)

        //注册各类消息的通知适配器
        val personAdapter = PersonMsgNotifyAdapter()
        // Each adapter is stored under its own getTag value; setFilter returns fixed strings, so
        // those strings must equal the tags or acceptMessage finds no adapter.
        mAdapterMaps[personAdapter.getTag()] = personAdapter
        val groupAdapter = GroupMsgNotifyAdapter()
        mAdapterMaps[groupAdapter.getTag()] = groupAdapter
        val workAdapter = WorkMsgNotifyAdapter()
        mAdapterMaps[workAdapter.getTag()] = workAdapter
    }

    /**
     * fromType 0 always gives "MsgOfWork"; 1 gives "MsgOfPerson" and 2, 3 or 4 give "MsgOfGroup",
     * but only when fromId differs from the current user id. Any other type, or a message from the
     * current user, yields INGORE; e.g. fromType 3 with fromId equal to the own id returns INGORE.
     */
    private fun setFilter(msg: JcsMessage): String {
        var filter = INGORE
        when (msg.fromType) {
            0 -> filter = "MsgOfWork"
            1 -> if (mSelfUserId != msg.fromId) {
                filter = "MsgOfPerson"
            }
            2, 3, 4 -> if (mSelfUserId != msg.fromId) {
                filter = "MsgOfGroup"
            }
        }
        return filter
    }

    fun cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager!!.cancelAll()
        }
    }

    /**
     * Sets the shared mFlag before notice runs, so the notification is posted under the adapter's
     * id.
     */
    fun acceptMessage(jcsMessage: JcsMessage) {
        val filterResult = setFilter(jcsMessage)
        if (TextUtils.isEmpty(filterResult)) {
            LogUtils.e("messageWarning", "no Adapter defined!")
            return
        }
        // Messages from the user and unknown fromType values both end here without posting
        // anything.
        if (INGORE == filterResult) {
            LogUtils.i("messageTip", "ignore message from yourself!")
            return
        }
        val adapter = mAdapterMaps[filterResult]
        if (adapter == null) {
            LogUtils.e("messageWarning", "adapter not initialized!")
            return
        }
        //通知栏id
        mFlag = adapter.getId(jcsMessage)
        val pi = adapter.getPendingIntent(mContext, jcsMessage)
        val nd = adapter.getData(mContext, jcsMessage)
        notice(pi, nd)
    }

    /**
     * Builds the notification from the adapter data and posts it under the current mFlag.
     */
    private fun notice(pi: PendingIntent, nd: NotificationData) {
        //RemoteView跨进程
        val notifyView = RemoteViews("com.belvavik.olinking", R.layout.layout_notification)
        notifyView.setTextViewText(R.id.notification_title, nd.title)
        notifyView.setTextViewText(R.id.notification_text, nd.content)

        val intent = Intent.makeRestartActivityTask(ComponentName(mContext, SettingsActivity::class.java))
        // Request codes 0 and 1 keep the two PendingIntents distinct although both intents are
        // equal; with one code the second FLAG_CANCEL_CURRENT call would cancel the first.
        val piNotificationMainActivity = PendingIntent.getActivities(mContext, 0, arrayOf(intent),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val intentChannel = Intent.makeRestartActivityTask(ComponentName(mContext, SettingsActivity::class.java))
        val piNotificationChannelActivity = PendingIntent.getActivities(mContext, 1, arrayOf(intentChannel),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The two buttons in the custom layout get their own click targets, while a tap elsewhere
        // on the notification fires the adapter's pi.
        notifyView.setOnClickPendingIntent(R.id.tv_lookup_right_now, piNotificationMainActivity)
        notifyView.setOnClickPendingIntent(R.id.btn_channel, piNotificationChannelActivity)

        // A new builder per call keeps actions or content of an earlier notification from carrying
        // over.
        mBuilder = NotificationCompat.Builder(mContext, CHANNEL_ID)
        mBuilder.setContentIntent(pi)
                .setContent(notifyView)
                .setTicker("新消息提醒")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.icon_logo)
        val notification = mBuilder.build()
        //小米角标
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.MANUFACTURER.equals("MI 6", ignoreCase = true)) {
            // On devices whose manufacturer string matches the checked values, the badge count is
            // set by reflection on the built Notification; if the field or method is absent the
            // exception is printed and the notification is still posted.
            try {
                val field = notification.javaClass.getDeclaredField("extraNotification")
                val extraObject = field.get(notification)
                val method = extraObject.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                var unreadCount = GlobalInfoOA.getInstance().unreadCount
                // Clamps the unread count to 0..99, e.g. -3 gives 0, 42 stays 42 and 150 gives 99.
                unreadCount = if (unreadCount <= 0) 0 else Math.max(0, Math.min(unreadCount, 99))
                method.invoke(extraObject, unreadCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Posting with an id already shown replaces that notification instead of adding a second
        // one.
        if (mNotificationManager != null) {
            mNotificationManager!!.notify(mFlag, notification)
        }
    }

 /**
  * Posts fixed text with two actions, the first carrying a RemoteInput field under KEY_TEXT_REPLY;
  * it reuses the mFlag left by the last acceptMessage, or 1 if none ran, so it replaces whatever
  * is shown under that id.
  */
 fun showReplyNotification() {
        val KEY_TEXT_REPLY = "key_text_reply"
        val replyLabel = "请输入你的回复内容"
        val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY).run {
            setLabel(replyLabel)
            build()
        }
        val intent = Intent.makeRestartActivityTask(ComponentName(mContext, SettingsActivity::class.java))
        // FLAG_MUTABLE is needed because the system adds the typed reply text to this intent when
        // the action fires.
        val replyPendingIntent =
                PendingIntent.getActivities(mContext, 0, arrayOf(intent),
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
        val intent1 = Intent.makeRestartActivityTask(ComponentName(mContext, GeneralSettingActivity::class.java))
        val piNotificationChannelActivity = PendingIntent.getActivities(mContext, 0, arrayOf(intent1),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
        // Create the reply action and add the remote input.
        val action =
                NotificationCompat.Action.Builder(null,
                        "回复1", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .build()


        val action2 = NotificationCompat.Action.Builder(null ,
                "回复3", piNotificationChannelActivity).build()
        mBuilder = NotificationCompat.Builder(mContext, CHANNEL_ID)
        mBuilder.setContentIntent(replyPendingIntent)
                .setContentTitle("标题啊")
                .setContentText("内容吗")
                .setTicker("新消息提醒")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.icon_logo)
                .addAction(action)
                .addAction(action2)
        val notification = mBuilder.build()
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.MANUFACTURER.equals("MI 6", ignoreCase = true)) {
            try {
                val field = notification.javaClass.getDeclaredField("extraNotification")
                val extraObject = field.get(notification)
                val method = extraObject.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                var unreadCount = GlobalInfoOA.getInstance().unreadCount
                unreadCount = if (unreadCount <= 0) 0 else Math.max(0, Math.min(unreadCount, 99))
                method.invoke(extraObject, unreadCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        if (mNotificationManager != null) {
            mNotificationManager!!.notify(mFlag, notification)
        }
    }

    /**
     * 清除群,人的通知栏
     *
     * @param userId ID
     */
    fun clearTheNotification(userId: String, type: Int) {
        // For type 0 or 1 the id is the hash of userId folded into a non-negative value of at most
        // 65536; any other type cancels id 1, and an empty userId cancels nothing.
        if (TextUtils.isEmpty(userId))
            return
        var id = 1
        //先转为int hashCode
        if (type == 0 || type == 1) {
            id = userId.hashCode()
            //如果是负数，取绝对值
            if (id < 0) {
                id = -id
            }
            //右移直到不超过2的16次方
            while (id > Math.pow(2.0, 16.0).toInt()) {
                // Example: a hash of 200000 becomes 100000 and then 50000, which is at most 65536
                // and ends the loop.
                id = id shr 1
            }
        }
        if (mNotificationManager != null) {
            mNotificationManager!!.cancel(id)
        }
    }

    companion object {

        private val YOUR_CHANNEL_NAME = "新消息"
        private val CHANNEL_ID = "123"

        /**
         * Volatile lets the double-checked lock in instance publish a fully constructed object to
         * other threads.
         */
        @Volatile
        private var mNotificationUtil: NotificationUtils? = null
        private var mNotificationManager: NotificationManager? = null
        private lateinit var mBuilder: NotificationCompat.Builder
        /**
         * Id for the next notify call; acceptMessage updates it and showReplyNotification reads it
         * unchanged.
         */
        private var mFlag = 1
        private val INGORE = "ingore"
        /**
         * Read from GlobalInfoOA on each use, so a later change of userId is seen here.
         */
        private val mSelfUserId get() = GlobalInfoOA.getInstance().userId
        /**
         * Keyed by adapter tag; filled once in the constructor and only read afterwards.
         */
        private val mAdapterMaps = HashMap<String, NotificationAdapter>()

        val instance: NotificationUtils
            get() {
                if (mNotificationUtil == null) {
                    synchronized(NotificationUtils::class.java) {
                        // Second null check inside the lock, so two threads racing past the first
                        // check still construct only one instance.
                        if (mNotificationUtil == null) {
                            mNotificationUtil = NotificationUtils()
                        }
                    }
                }
                return mNotificationUtil!!
            }
    }
}
