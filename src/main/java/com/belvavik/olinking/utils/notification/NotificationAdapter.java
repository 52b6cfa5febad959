/*
 * Sets out what each kind of message notification supplies: a tag and an integer id to post under,
 * the data to display, and the PendingIntent fired on tap.
 */
package com.belvavik.olinking.utils.notification;

import android.app.PendingIntent;
import android.content.Context;

import com.belvavik.app.common.beans.JcsMessage;

public interface NotificationAdapter {

    int getId(JcsMessage message);

    PendingIntent getPendingIntent(Context context, JcsMessage message);

    NotificationData getData(Context context, JcsMessage message);

    String getTag();

}
