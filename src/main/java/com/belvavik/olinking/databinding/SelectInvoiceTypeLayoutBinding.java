/*
 * Binds the select_invoice_type_layout, a LinearLayout root holding a RecyclerView and a TextView.
 * inflate creates the tree unattached, optionally adds it to a parent, and passes it to bind. bind
 * looks up list and then textView, and throws a NullPointerException with the resource name of the
 * first one that is missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class SelectInvoiceTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The RecyclerView found under R.id.list; bind does not set its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textView;

    private SelectInvoiceTypeLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView list, @NonNull TextView textView) {
        this.rootView = rootView;
        this.list = list;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectInvoiceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectInvoiceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root here; the root is attached below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.select_invoice_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectInvoiceTypeLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.list;
            // If a view with this id exists but is not a RecyclerView, the assignment throws
            // ClassCastException instead of breaking out.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null.
            return new SelectInvoiceTypeLayoutBinding((LinearLayout) rootView, list, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
