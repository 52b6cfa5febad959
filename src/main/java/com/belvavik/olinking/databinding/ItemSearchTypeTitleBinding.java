/*
 * Binds the item_search_type_title layout, whose root must be a LinearLayout, to a nested
 * LinearLayout and a title TextView. inflate builds the tree and passes it to bind. bind looks up
 * both IDs and returns a binding only if both are found; otherwise it throws NullPointerException
 * naming the missing one.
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

public final class ItemSearchTypeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested LinearLayout held apart from the root. The binding attaches no click handling to
     * it.
     */
    @NonNull
    public final LinearLayout llChoiceAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, after both lookups succeeded.
     */
    private ItemSearchTypeTitleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llChoiceAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llChoiceAll = llChoiceAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ItemSearchTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root, with parent used only for its LayoutParams.
        View root = inflater.inflate(R.layout.item_search_type_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTypeTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a failed lookup, break leaves id set to the missing ID for the message.
        missingId: {
            // ll_choice_all is checked before tv_title. If both are absent, only ll_choice_all is
            // named.
            id = R.id.ll_choice_all;
            LinearLayout llChoiceAll = ViewBindings.findChildViewById(rootView, id);
            if (llChoiceAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSearchTypeTitleBinding((LinearLayout) rootView, llChoiceAll, tvTitle);
        }
        // Turns the ID into a name such as com.belvavik.olinking:id/tv_title for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
