/*
 * Binds the notification layout, whose root is a RelativeLayout, to its text views, buttons and
 * large icon image. Both inflate methods end in bind, which looks up each child by id and builds
 * the binding only when all are found. rlNoticeItem is the root itself, not a child lookup, so it
 * and rootView refer to the same object. The first missing id is reported by name in a
 * NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class LayoutNotificationBinding implements ViewBinding {
    /**
     * This is the root cast to RelativeLayout and returned by getRoot. It is the same object
     * stored in rlNoticeItem.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final Button btnChannel;
    @NonNull
    public final ImageView notificationLargeIcon;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final TextView notificationTitle;
    /**
     * rlNoticeItem is never looked up by id. bind fills it with the root view, so changes made
     * through it affect the whole layout.
     */
    @NonNull
    public final RelativeLayout rlNoticeItem;
    /**
     * tvLookupRightNow is typed as Button, not TextView.
     */
    @NonNull
    public final Button tvLookupRightNow;

    /**
     * The constructor is private and only stores its arguments. bind passes the same root object
     * for both rootView and rlNoticeItem.
     */
    private LayoutNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
                                      @NonNull Button btnChannel, @NonNull ImageView notificationLargeIcon, @NonNull TextView notificationText,
                                      @NonNull TextView notificationTitle, @NonNull RelativeLayout rlNoticeItem, @NonNull Button tvLookupRightNow) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.btnChannel = btnChannel;
        this.notificationLargeIcon = notificationLargeIcon;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.rlNoticeItem = rlNoticeItem;
        this.tvLookupRightNow = tvLookupRightNow;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it after
     * inflating with attachToRoot set to false.
     */
    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind requires the given view to be a RelativeLayout, because it is cast twice below. All
     * five child ids it looks up must exist beneath it.
     */
    @NonNull
    public static LayoutNotificationBinding bind(@NonNull View rootView) {
        // id holds the most recently looked-up id, so it names the missing view when the chain
        // stops.
        int id;
        missingId:
        {
            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText != null) {
                id = R.id.btn_channel;
                Button btnChannel = ViewBindings.findChildViewById(rootView, id);
                if (btnChannel != null) {
                    id = R.id.notification_large_icon;
                    ImageView notificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
                    if (notificationLargeIcon != null) {
                        id = R.id.notification_text;
                        TextView notificationText = ViewBindings.findChildViewById(rootView, id);
                        if (notificationText != null) {
                            id = R.id.notification_title;
                            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
                            if (notificationTitle != null) {
                                // The root is used directly as rlNoticeItem, so no null check or
                                // lookup is needed and id is left unchanged.
                                RelativeLayout rlNoticeItem = (RelativeLayout) rootView;

                                // The lookup for this button comes after the root assignment. If
                                // it is missing, id still points at tv_lookup_right_now and the
                                // error names it.
                                id = R.id.tv_lookup_right_now;
                                Button tvLookupRightNow = ViewBindings.findChildViewById(rootView, id);
                                if (tvLookupRightNow != null) {
                                    return new LayoutNotificationBinding((RelativeLayout) rootView, bottomText, btnChannel, notificationLargeIcon,
                                            notificationText, notificationTitle, rlNoticeItem, tvLookupRightNow);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id of the first missing view to its resource name. For example, a missing
        // btn_channel gives a name ending in id/btn_channel.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
