/*
 * Binds the view_new_friend_delete layout, a LinearLayout root with one TextView, deleteNewFriend.
 * inflate creates the view tree unattached, adds it to a parent on request, and passes it to bind.
 * bind finds the text view by id or throws a NullPointerException naming that id.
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

public final class ViewNewFriendDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deleteNewFriend;

    private ViewNewFriendDeleteBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView deleteNewFriend) {
        this.rootView = rootView;
        this.deleteNewFriend = deleteNewFriend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewFriendDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewFriendDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_new_friend_delete, parent, false);
        // A non-null parent is required when this is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewFriendDeleteBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.delete_new_friend;
            // There is only one lookup, so whenever the throw below is reached it reports
            // delete_new_friend.
            TextView deleteNewFriend = ViewBindings.findChildViewById(rootView, id);
            if (deleteNewFriend == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ViewNewFriendDeleteBinding((LinearLayout) rootView, deleteNewFriend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
