/*
 * Holds the three child views of the popwind_record layout under a FrameLayout root: a
 * DefRecordButton, an ImageView and a TextView. inflate builds the view tree and hands it to bind,
 * which resolves each child by id and fails with a NullPointerException naming the first id it
 * cannot find. Instances come only from bind, so all three public fields are set and non-null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.DefRecordButton;

public final class PopwindRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DefRecordButton defRecordButton;

    @NonNull
    public final ImageView ivCancelRecord;

    @NonNull
    public final TextView tv;

    private PopwindRecordBinding(@NonNull FrameLayout rootView,
                                 @NonNull DefRecordButton defRecordButton,
                                 @NonNull ImageView ivCancelRecord, @NonNull TextView tv) {
        this.rootView = rootView;
        this.defRecordButton = defRecordButton;
        this.ivCancelRecord = ivCancelRecord;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindRecordBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and attaching happens separately, so bind sees
        // the same root view either way.
        View root = inflater.inflate(R.layout.popwind_record, parent, false);
        // When attachToParent is true a parent is required here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindRecordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.defRecordButton;
            // findChildViewById is generic, so a view found under this id but of another class
            // fails at this assignment with ClassCastException rather than returning null.
            DefRecordButton defRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (defRecordButton == null) {
                break missingId;
            }

            id = R.id.iv_cancel_record;
            ImageView ivCancelRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelRecord == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new PopwindRecordBinding((FrameLayout) rootView, defRecordButton, ivCancelRecord,
                    tv);
        }
        // Reached only through a break, with id still holding the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
