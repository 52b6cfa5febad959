/*
 * Binds the item_schedule_participant layout, whose root must be a RelativeLayout, to typed fields
 * for a delete image, a PortraitView and a name TextView. inflate builds the tree and hands it to
 * bind, which looks up each ID in order. It returns a binding only when all three are found;
 * otherwise it throws NullPointerException naming the first missing one.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemScheduleParticipantBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as ImageView, so the view under iv_delete must be an ImageView or a subclass. Any
     * other class fails in bind with ClassCastException.
     */
    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final PortraitView pvAvatar;

    @NonNull
    public final TextView tvName;

    /**
     * Reached only from bind, which has checked every argument for null. The constructor only
     * stores references.
     */
    private ItemScheduleParticipantBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDelete, @NonNull PortraitView pvAvatar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.pvAvatar = pvAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduleParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, because true leads to
     * parent.addView on null.
     */
    @NonNull
    public static ItemScheduleParticipantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, not parent; parent still shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_schedule_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleParticipantBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a failed lookup, break leaves id set to the missing ID for the message below.
        missingId: {
            // Order is iv_delete, pv_avatar, tv_name. If pv_avatar is missing, iv_delete is found
            // first and then the exception names pv_avatar.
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

            return new ItemScheduleParticipantBinding((RelativeLayout) rootView, ivDelete,
                    pvAvatar, tvName);
        }
        // getResourceName yields a name such as com.belvavik.olinking:id/pv_avatar for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
