/*
 * Gives typed references to the views of the item_remove_seleted_persion layout, whose root must
 * be a RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind finds
 * each required ID in turn, then either builds the binding through the private constructor or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemRemoveSeletedPersionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PortraitView pvAvatar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so only bind creates instances, and only after all three views have been found
     * non-null.
     */
    private ItemRemoveSeletedPersionBinding(@NonNull RelativeLayout rootView,
            @NonNull PortraitView pvAvatar, @NonNull TextView tvDelete, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.pvAvatar = pvAvatar;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemoveSeletedPersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemRemoveSeletedPersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than parent, while parent
        // still provides LayoutParams for it.
        View root = inflater.inflate(R.layout.item_remove_seleted_persion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemoveSeletedPersionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // break missingId exits with id holding the ID that was not found, which the code after
        // the block reports.
        missingId: {
            // Checks run in the order pv_avatar, tv_delete, tv_name. If both tv_delete and tv_name
            // are absent, only tv_delete is named.
            id = R.id.pv_avatar;
            PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRemoveSeletedPersionBinding((RelativeLayout) rootView, pvAvatar,
                    tvDelete, tvName);
        }
        // Converts the ID into package:type/entry form for the message, such as
        // com.belvavik.olinking:id/tv_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
