/*
 * Binds the spinner_list_item layout, whose root is itself a TextView, so tvTintedSpinner and
 * getRoot both return that same view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class SpinnerListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, exposed under its own name.
     */
    @NonNull
    public final TextView tvTintedSpinner;

    private SpinnerListItemBinding(@NonNull TextView rootView, @NonNull TextView tvTintedSpinner) {
        this.rootView = rootView;
        this.tvTintedSpinner = tvTintedSpinner;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerListItemBinding bind(@NonNull View rootView) {
        // The check is explicit because @NonNull does not stop a null at run time; the message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the text view; after the null check, the only
        // failure is a ClassCastException for a root that is not a TextView.
        TextView tvTintedSpinner = (TextView) rootView;

        return new SpinnerListItemBinding((TextView) rootView, tvTintedSpinner);
    }
}
