/*
 * Binds the item_search_employee_of_selector layout, whose root must be a RelativeLayout, to typed
 * fields for a CheckBox, a PortraitView and two TextViews. The inflate overloads create the tree
 * and pass its root to bind. bind looks up the four required IDs in a fixed order and builds the
 * binding only if none is missing; otherwise it throws NullPointerException naming the first
 * missing ID.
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

public final class ItemSearchEmployeeOfSelectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under cb_check must be a CheckBox or a subclass. The binding only holds it and sets
     * no checked state or listener.
     */
    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final PortraitView pvAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgName;

    /**
     * Private, so only bind calls it after every lookup has succeeded. tvName and tvOrgName share
     * a type, so their argument order matters.
     */
    private ItemSearchEmployeeOfSelectorBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbCheck, @NonNull PortraitView pvAvatar, @NonNull TextView tvName,
            @NonNull TextView tvOrgName) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.pvAvatar = pvAvatar;
        this.tvName = tvName;
        this.tvOrgName = tvOrgName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchEmployeeOfSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; with null, parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ItemSearchEmployeeOfSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root even when attaching, and parent still
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.item_search_employee_of_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEmployeeOfSelectorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Exiting with break keeps the missing ID in id for the code after the block.
        missingId: {
            // Checks go cb_check, pv_avatar, tv_name, tv_org_name. With tv_name and tv_org_name
            // both absent, the message names tv_name only.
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

            id = R.id.tv_org_name;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            // Reached only when all four views were found. The cast to RelativeLayout fails with
            // ClassCastException if the root is another type.
            return new ItemSearchEmployeeOfSelectorBinding((RelativeLayout) rootView, cbCheck,
                    pvAvatar, tvName, tvOrgName);
        }
        // Produces a name such as com.belvavik.olinking:id/tv_org_name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
