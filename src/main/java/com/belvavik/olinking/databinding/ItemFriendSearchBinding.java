/*
 * Binds the item_friend_search layout: inflate builds the view tree, optionally adds it to a
 * parent, and hands it to bind, which finds a checkbox, a portrait view and two text views under
 * the RelativeLayout root. bind runs the lookups in a fixed order inside a labeled block and stops
 * at the first missing view, so a returned binding holds four non-null children.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemFriendSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final PortraitView pvFriend;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    private ItemFriendSearchBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
        @NonNull PortraitView pvFriend, @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.pvFriend = pvFriend;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent but attachToRoot false, so the parent only shapes layout
        // parameters; adding the view happens in the next step, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_friend_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if cb_check and pv_friend resolve but tv_name does not, id still holds
        // R.id.tv_name when the break fires, so the error names tv_name and tv_phone is never
        // searched.
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.pv_friend;
            PortraitView pvFriend = ViewBindings.findChildViewById(rootView, id);
            if (pvFriend == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            return new ItemFriendSearchBinding((RelativeLayout) rootView, cbCheck, pvFriend,
                    tvName, tvPhone);
        }
        // Reached only through a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
