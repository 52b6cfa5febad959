/*
 * Inflates or wraps the item_footer_main_contact layout and keeps its LinearLayout root; no child
 * views are looked up, so binding succeeds for any LinearLayout root.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ItemFooterMainContactBinding implements ViewBinding {
    /**
     * Holds the root of the inflated layout; bind casts to LinearLayout, so a root of any other
     * type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemFooterMainContactBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFooterMainContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemFooterMainContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_footer_main_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFooterMainContactBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ItemFooterMainContactBinding((LinearLayout)rootView);
        }
    }
}
