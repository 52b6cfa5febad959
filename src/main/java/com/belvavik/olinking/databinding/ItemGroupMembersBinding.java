/*
 * Binds the item_group_members layout: a FrameLayout root holding a delete ImageView, a
 * PortraitView and a name TextView. inflate creates the tree without attaching it, optionally adds
 * it to the parent, then delegates to bind, which can also be called directly on a tree inflated
 * some other way.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemGroupMembersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final PortraitView pvAvatar;

    @NonNull
    public final TextView tvName;

    private ItemGroupMembersBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
        @NonNull PortraitView pvAvatar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.pvAvatar = pvAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent, so the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root is added at most once, by addView below, and only
        // when asked; a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_group_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMembersBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups run delete icon, avatar, name; example: a layout lacking pv_avatar leaves id at
        // R.id.pv_avatar, so that id is reported and tv_name is never searched.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.pv_avatar;
            PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if the root is another view type.
            return new ItemGroupMembersBinding((FrameLayout) rootView, ivDelete, pvAvatar,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
