/*
 * Binds the item_index layout, a LinearLayout root holding one TextView; inflate creates the view
 * and optionally attaches it, and bind finds the TextView or throws naming its id.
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

public final class ItemIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null in every instance, since the constructor is reached only after the lookup succeeds.
     */
    @NonNull
    public final TextView tvIndexName;

    private ItemIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndexName) {
        this.rootView = rootView;
        this.tvIndexName = tvIndexName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndexBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // With a single lookup, any failure reports R.id.tv_index_name.
        missingId: {
            id = R.id.tv_index_name;
            TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
            return new ItemIndexBinding((LinearLayout) rootView, tvIndexName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
