/*
 * Produces the notification id, tag, displayed data and tap target for messages keyed by their
 * recipient id, the toId. getId turns toId into a small positive number, and getPendingIntent
 * reuses that number as its request code, so one recipient shares a single notification slot and a
 * single pending intent. getData fills a NotificationData from toId, toName and the text chosen by
 * retrieveMessage. The static makeIntentStack builds the same chat intent from push extras, or
 * restarts the main screen when there are none.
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

public class GroupMsgNotifyAdapter implements NotificationAdapter {

    @Override
    public String getTag() {
        return "MsgOfGroup";
    }

    @Override
    public int getId(JcsMessage message) {
        // With an empty or null toId every such message gets id 1 and shares one notification.
        int rs = 1;
        // The recipient id is the key, so all messages sent to the same toId replace one another's
        // notification.
        String key = message.getToId();
        if (TextUtils.isEmpty(key))
            return rs;
        else if (key.hashCode() < 0)
            rs = -key.hashCode();
        else rs = key.hashCode();
        // Shifting right halves the value until it is at most 65536. For example, a hash of 200000
        // becomes 100000, then 50000, which is returned. Different toIds can end on the same id.
        while (rs > (int) Math.pow(2, 16))
            rs = rs >> 1;
        return rs;
    }

    @Override
    public PendingIntent getPendingIntent(Context context, JcsMessage message) {
        // A request code per chat makes each new PendingIntent replace only that chat's previous
        // one, carrying the latest extras; recent Android requires the mutability flag.
        return PendingIntent.getActivities(context, this.getId(message), this.makeIntentStack(message, context), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public NotificationData getData(Context context, JcsMessage message) {
        NotificationData data = new NotificationData();
        // The id and title come from the recipient side of the message, not from the sender.
        data.setUId(message.getToId());
        data.setTitle(message.getToName());
        data.setContent(this.retrieveMessage(context, message));
        return data;
    }

    /**
     * 消息体的格式化
     */
    String retrieveMessage(Context context, JcsMessage message) {
        String rs = "";
        // For the content types listed first, the message's own text is shown. Each other known
        // type shows a fixed string resource, and any unlisted type falls back to
        // undefined_message_in_list.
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
    Intent[] makeIntentStack(JcsMessage message, Context context) {
        // The one-element stack opens ChatActivity on the recipient conversation. The chat_type
        // extra is copied from the message's fromType.
        Intent[] rs = new Intent[1];
        rs[0] = new Intent(context, ChatActivity.class);
        rs[0].putExtra("user_id", message.getToId());
        rs[0].putExtra("user_name", message.getToName());
        rs[0].putExtra("chat_type", message.getFromType());
        rs[0].addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the activity start from a notification, outside any running activity.
        // RESET_TASK_IF_NEEDED resets the task when the app is brought forward.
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
            // Clears any existing task and opens MainActivity as its new root.
            return Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        }
        Intent rs = new Intent(context, ChatActivity.class);
        rs.putExtra("user_id", extra.getToId());
        rs.putExtra("user_name", extra.getToName());
        // fromType arrives as a String here, and parseInt throws NumberFormatException if it is
        // not a decimal integer.
        rs.putExtra("chat_type", Integer.parseInt(extra.getFromType()));
        return rs;
    }
}
