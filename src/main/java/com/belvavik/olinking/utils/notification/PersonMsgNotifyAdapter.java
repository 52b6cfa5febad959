/*
 * Produces the notification id, tag, displayed data and tap target for messages keyed by their
 * sender, the fromId. getId turns fromId into a small positive number, which getPendingIntent also
 * uses as its request code, so each sender gets one notification slot and one pending intent.
 * getData takes its id and title from the sender and its text from retrieveMessage. The private
 * makeIntentStack and the static push-extra variant both open ChatActivity with a fixed chat_type
 * of 1 and the sender's icon. The static variant falls back to restarting MainActivity when no
 * extras arrive.
 */
package com.belvavik.olinking.utils.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.UMessage;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.messages.impl.ChatActivity;

public class PersonMsgNotifyAdapter implements NotificationAdapter {

    @Override
    public String getTag() {
        return "MsgOfPerson";
    }

    @Override
    public int getId(JcsMessage message) {
        // A null or empty fromId yields id 1, so all such messages collapse into one notification.
        int rs = 1;
        // The sender id is the key, so all messages from one sender replace each other's
        // notification regardless of their recipient.
        String key = message.getFromId();
        if (TextUtils.isEmpty(key))
            return rs;
        else if (key.hashCode() < 0)
            rs = -key.hashCode();
        else rs = key.hashCode();
        // Halves the value by right shifts until it is no more than 65536. For example, 150000
        // becomes 75000 and then 37500. Distinct senders can therefore collide on one id.
        while (rs > (int) Math.pow(2, 16))
            rs = rs >> 1;
        return rs;
    }

    @Override
    public PendingIntent getPendingIntent(Context context, JcsMessage message) {
        // The request code is the sender's notification id, so each new PendingIntent replaces only
        // that sender's previous one with the latest extras. FLAG_IMMUTABLE meets the mutability
        // requirement on recent Android.
        return PendingIntent.getActivities(
                context,
                getId(message),
                this.makeIntentStack(message, context),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public NotificationData getData(Context context, JcsMessage message) {
        NotificationData data = new NotificationData();
        // The id and title identify the sender, which matches the key used by getId.
        data.setUId(message.getFromId());
        data.setTitle(message.getFromName());
        data.setContent(retrieveMessage(context, message));
        return data;
    }

    /**
     * 消息体的格式化
     */
    String retrieveMessage(Context context, JcsMessage message) {
        String rs = "";
        // For the content types listed first, the message's text is shown as is. Other known types
        // map to fixed string resources, and unknown types show undefined_message_in_list.
        switch (message.getContentType()) {
            case -5:
            case -4:
            case -3:
            case -2:
            case 1:
            case 9:
                rs = message.getContent();
                break;
            case 0:
                rs = context.getString(R.string.message_notify);
                break;
            case 2:
                rs = context.getString(R.string.message_picture);
                break;
            case 3:
                rs = context.getString(R.string.message_audio);
                break;
            case -1:
                rs = context.getString(R.string.recall_message);
                break;
            case 4:
                rs = context.getString(R.string.message_video);
                break;
            case 5:
                rs = context.getString(R.string.message_file);
                break;
            case 7:
                rs = context.getString(R.string.approval_message);
                break;
            case 8:
                rs = context.getString(R.string.message_car);
                break;
            case 6:
                rs = context.getString(R.string.message_location);
                break;
            case 10:
                rs = context.getString(R.string.string_share_message);
                break;
            default:
                rs = context.getString(R.string.undefined_message_in_list);
                break;
        }
        return rs;
    }

    /**
     * 构造一个进入实体
     */
    private Intent[] makeIntentStack(JcsMessage message, Context context) {
        // The single intent opens ChatActivity for the sender. It passes the sender's icon and a
        // constant chat_type of 1, not a value read from the message.
        Intent[] rs = new Intent[1];
        rs[0] = new Intent(context, ChatActivity.class);
        rs[0].putExtra("user_id", message.getFromId());
        rs[0].putExtra("user_name", message.getFromName());
        rs[0].putExtra("user_icon", message.getFromIcon());
        rs[0].putExtra("chat_type", 1);
        rs[0].addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed to launch from a notification outside an activity.
        // RESET_TASK_IF_NEEDED resets the task as the app comes forward.
        rs[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return rs;
    }

    /**
     * 为友盟推送补充的修改intent的方法，无需适配器方式进行
     *
     * @param extra   推送附带的数据，为空时回到主界面
     * @param context
     * @return
     */
    public static Intent makeIntentStack(UMessage.Extra extra, Context context) {
        //没有附带数据时重启主界面
        if (extra == null) {
            // With no extras, the MainActivity task is restarted and any existing activities in it
            // are cleared.
            return

                    Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        }
        // Unlike the adapter path, this intent gets no flags or category here. chat_type is fixed
        // at 1 rather than parsed from the extras.
        Intent rs = new Intent(context, ChatActivity.class);
        rs.putExtra("user_id", extra.getFromId());
        rs.putExtra("user_name", extra.getFromName());
        rs.putExtra("user_icon", extra.getFromIcon());
        rs.putExtra("chat_type", 1);
        return rs;
    }
}
