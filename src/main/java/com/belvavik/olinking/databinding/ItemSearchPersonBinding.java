/*
 * Binds the item_search_person layout, whose root must be a RelativeLayout, to typed fields for a
 * CheckBox, a PortraitView and two TextViews. inflate builds the tree and passes its root to bind.
 * bind checks the four required IDs in order and returns a binding only when all are present;
 * otherwise it throws NullPointerException naming the first absent one.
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

public final class ItemSearchPersonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final PortraitView pvAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPosition;

    /**
     * Only bind calls this constructor, after null checks on every view. tvName and tvPosition
     * share a type, so their order must match the call in bind.
     */
    private ItemSearchPersonBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
            @NonNull PortraitView pvAvatar, @NonNull TextView tvName, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.pvAvatar = pvAvatar;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false; true calls addView on it.
     */
    @NonNull
    public static ItemSearchPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent, while parent still
        // provides LayoutParams.
        View root = inflater.inflate(R.layout.item_search_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPersonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id still holding the ID that was not found.
        missingId: {
            // Order is cb_check, pv_avatar, tv_name, tv_position. If only tv_position is missing,
            // the first three succeed and the fourth check throws.
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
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

            id = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // Runs only after all four lookups returned non-null. rootView must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ItemSearchPersonBinding((RelativeLayout) rootView, cbCheck, pvAvatar,
                    tvName, tvPosition);
        }
        // Gives a name such as com.belvavik.olinking:id/tv_position for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
