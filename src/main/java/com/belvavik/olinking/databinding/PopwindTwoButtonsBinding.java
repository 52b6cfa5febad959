/*
 * Binds the popwind_two_buttons layout: a LinearLayout root with four TextViews (content, extra
 * text, negative and positive buttons) and a plain View held as verticalDeviderLine. The two
 * inflate overloads create the view tree without attaching it and then call bind. bind resolves
 * the five children by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Once built, the root and all five fields are fixed and non-null.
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

public final class PopwindTwoButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView tvShowContent;

    @NonNull
    public final TextView tvShowExtra;

    /**
     * Typed as plain View, so a view of any class with this id is accepted and no cast can fail
     * for it.
     */
    @NonNull
    public final View verticalDeviderLine;

    private PopwindTwoButtonsBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView negativeButton, @NonNull TextView positiveButton,
                                     @NonNull TextView tvShowContent, @NonNull TextView tvShowExtra,
                                     @NonNull View verticalDeviderLine) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.tvShowContent = tvShowContent;
        this.tvShowExtra = tvShowExtra;
        this.verticalDeviderLine = verticalDeviderLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwind_two_buttons, parent, false);
        // parent.addView runs only here, after inflation; the inflater never attaches the root
        // itself because it is passed false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindTwoButtonsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // Lookup order matters only for the message: negativeButton is checked first, so if both
        // buttons are missing the exception names negativeButton.
        missingId:
        {
            id = R.id.negativeButton;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.tv_show_content;
            TextView tvShowContent = ViewBindings.findChildViewById(rootView, id);
            if (tvShowContent == null) {
                break missingId;
            }

            id = R.id.tv_show_extra;
            TextView tvShowExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvShowExtra == null) {
                break missingId;
            }

            id = R.id.vertical_devider_line;
            // As a plain View lookup, this needs only the id to exist; the other lookups also need
            // the found view to be a TextView.
            View verticalDeviderLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalDeviderLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PopwindTwoButtonsBinding((LinearLayout) rootView, negativeButton,
                    positiveButton, tvShowContent, tvShowExtra, verticalDeviderLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
