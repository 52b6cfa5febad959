/*
 * Wraps the layout shown when the enterprise plaza has no data, whose root is a LinearLayout, and
 * exposes only that root. Both inflate methods end in bind, which rejects a null view and casts it
 * to LinearLayout.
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

public final class LayoutNoDataEnterprisePlazaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutNoDataEnterprisePlazaBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoDataEnterprisePlazaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoDataEnterprisePlazaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root. When
        // attachToParent is true, parent must be non-null because addView is called on it next.
        View root = inflater.inflate(R.layout.layout_no_data_enterprise_plaza, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoDataEnterprisePlazaBinding bind(@NonNull View rootView) {
        // Because @NonNull is only an annotation, this explicit check is what turns a null view
        // into a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a LinearLayout. No child views are
        // looked up.
        return new LayoutNoDataEnterprisePlazaBinding((LinearLayout) rootView);
    }
}
