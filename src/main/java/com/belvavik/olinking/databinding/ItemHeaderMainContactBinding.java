/*
 * Binds the item_header_main_contact layout, a LinearLayout root with an ImageView, four nested
 * LinearLayout sections and a TextView. inflate builds the tree detached, adds it to a parent only
 * on request, and then calls bind, which resolves the six children in declaration order. The first
 * child not found stops the search and raises a NullPointerException naming its id, so a returned
 * binding has every field non-null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemHeaderMainContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNewFriend;

    /**
     * The four section fields are typed LinearLayout, so the generic lookup in bind is checked
     * against that type; a different view class at these ids fails with ClassCastException when
     * assigned.
     */
    @NonNull
    public final LinearLayout layoutEnterprisePortal;

    @NonNull
    public final LinearLayout layoutFriends;

    @NonNull
    public final LinearLayout layoutGroups;

    @NonNull
    public final LinearLayout layoutNewFriends;

    @NonNull
    public final TextView titleMyCompany;

    private ItemHeaderMainContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewFriend,
        @NonNull LinearLayout layoutEnterprisePortal, @NonNull LinearLayout layoutFriends,
        @NonNull LinearLayout layoutGroups, @NonNull LinearLayout layoutNewFriends,
        @NonNull TextView titleMyCompany) {
        this.rootView = rootView;
        this.ivNewFriend = ivNewFriend;
        this.layoutEnterprisePortal = layoutEnterprisePortal;
        this.layoutFriends = layoutFriends;
        this.layoutGroups = layoutGroups;
        this.layoutNewFriends = layoutNewFriends;
        this.titleMyCompany = titleMyCompany;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeaderMainContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemHeaderMainContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_header_main_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderMainContactBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Order is iv_new_friend, the four layouts, then title_my_company; example: if only
        // layout_groups is absent, lookups stop after three successes with id equal to
        // R.id.layout_groups, and layout_new_friends and title_my_company are never searched.
        missingId: {
            id = R.id.iv_new_friend;
            ImageView ivNewFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivNewFriend == null) {
                break missingId;
            }

            id = R.id.layout_enterprise_portal;
            LinearLayout layoutEnterprisePortal = ViewBindings.findChildViewById(rootView, id);
            if (layoutEnterprisePortal == null) {
                break missingId;
            }

            id = R.id.layout_friends;
            LinearLayout layoutFriends = ViewBindings.findChildViewById(rootView, id);
            if (layoutFriends == null) {
                break missingId;
            }

            id = R.id.layout_groups;
            LinearLayout layoutGroups = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroups == null) {
                break missingId;
            }

            id = R.id.layout_new_friends;
            LinearLayout layoutNewFriends = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewFriends == null) {
                break missingId;
            }

            id = R.id.title_my_company;
            TextView titleMyCompany = ViewBindings.findChildViewById(rootView, id);
            if (titleMyCompany == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; passing a view of another type to bind fails
            // here, after all six lookups succeed.
            return new ItemHeaderMainContactBinding((LinearLayout) rootView, ivNewFriend,
                    layoutEnterprisePortal, layoutFriends, layoutGroups, layoutNewFriends,
                    titleMyCompany);
        }
        // Only reached by a break; id is the last value assigned before it, which is the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
