/*
 * Binds R.layout.dialog_share, keeping its LinearLayout root and five TextViews (tvEnContacts,
 * tvQqFriends, tvQzone, tvWechatFriends, tvWechatMoment) as public final fields. inflate builds
 * the tree and passes it to bind, which resolves each TextView by id in a fixed order. If any
 * TextView is absent, bind throws a NullPointerException naming it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEnContacts;

    @NonNull
    public final TextView tvQqFriends;

    @NonNull
    public final TextView tvQzone;

    @NonNull
    public final TextView tvWechatFriends;

    @NonNull
    public final TextView tvWechatMoment;

    /**
     * Private; bind supplies only views it has already found, so no field is null.
     */
    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnContacts,
            @NonNull TextView tvQqFriends, @NonNull TextView tvQzone,
            @NonNull TextView tvWechatFriends, @NonNull TextView tvWechatMoment) {
        this.rootView = rootView;
        this.tvEnContacts = tvEnContacts;
        this.tvQqFriends = tvQqFriends;
        this.tvQzone = tvQzone;
        this.tvWechatFriends = tvWechatFriends;
        this.tvWechatMoment = tvWechatMoment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater. The parent, if any, only supplies layout params,
        // and addView performs the attach, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched, so on break it is the first missing one. If
        // tv_en_contacts and tv_qq_friends resolve but tv_qzone does not, the error names tv_qzone
        // and the two wechat ids are never looked up.
        missingId: {
            id = R.id.tv_en_contacts;
            TextView tvEnContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvEnContacts == null) {
                break missingId;
            }

            id = R.id.tv_qq_friends;
            TextView tvQqFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvQqFriends == null) {
                break missingId;
            }

            id = R.id.tv_qzone;
            TextView tvQzone = ViewBindings.findChildViewById(rootView, id);
            if (tvQzone == null) {
                break missingId;
            }

            id = R.id.tv_wechat_friends;
            TextView tvWechatFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatFriends == null) {
                break missingId;
            }

            id = R.id.tv_wechat_moment;
            TextView tvWechatMoment = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatMoment == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DialogShareBinding((LinearLayout) rootView, tvEnContacts, tvQqFriends,
                    tvQzone, tvWechatFriends, tvWechatMoment);
        }
        // Converts the missing id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
