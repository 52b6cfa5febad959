/*
 * Wraps the view tree of R.layout.dialog_purview_description in an object with typed references to
 * its LinearLayout root and five required children. Both inflate overloads end in bind, which
 * looks up each child by id once. Callers then read the public final fields instead of searching
 * the tree again, and these references never change for the life of the instance.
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

public final class DialogPurviewDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final TextView disagree;

    @NonNull
    public final LinearLayout selCancel;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so bind is the only way to create an instance, and bind has already confirmed that
     * every argument is non-null.
     */
    private DialogPurviewDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
            @NonNull TextView agreementTv, @NonNull TextView disagree,
            @NonNull LinearLayout selCancel, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.agree = agree;
        this.agreementTv = agreementTv;
        this.disagree = disagree;
        this.selCancel = selCancel;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurviewDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout params are not resolved against any container;
        // this is the same as calling the three-argument form with null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurviewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. The parent is supplied only so the
        // root gets matching layout params, and the real attach happens in addView below. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_purview_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurviewDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first view
        // that was not found. For example, if agree and agreement_tv exist but disagree does not,
        // the exception names disagree and the last two ids are never checked.
        missingId: {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.agreement_tv;
            TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.disagree;
            TextView disagree = ViewBindings.findChildViewById(rootView, id);
            if (disagree == null) {
                break missingId;
            }

            id = R.id.sel_cancel;
            LinearLayout selCancel = ViewBindings.findChildViewById(rootView, id);
            if (selCancel == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a LinearLayout.
            return new DialogPurviewDescriptionBinding((LinearLayout) rootView, agree, agreementTv,
                    disagree, selCancel, titleTv);
        }
        // Turns the failing numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
