/*
 * Binds the search_history_content_layout, a LinearLayout root that contains a Flowlayout and an
 * ImageView. bind resolves those two children by id and takes the root itself as
 * llHisSearchContent, so that field and getRoot return the same object. A missing child stops bind
 * with a NullPointerException carrying its resource name; otherwise every field is set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.Flowlayout;

public final class SearchHistoryContentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Flowlayout flowLayout;

    @NonNull
    public final ImageView ivDeleteHistory;

    /**
     * Refers to the root view rather than to a child, because bind assigns it from the root.
     */
    @NonNull
    public final LinearLayout llHisSearchContent;

    private SearchHistoryContentLayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull Flowlayout flowLayout, @NonNull ImageView ivDeleteHistory,
                                              @NonNull LinearLayout llHisSearchContent) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.ivDeleteHistory = ivDeleteHistory;
        this.llHisSearchContent = llHisSearchContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHistoryContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_history_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryContentLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        missingId:
        {
            // Flowlayout is checked before ivDeleteHistory, so if both are missing the message
            // names flow_layout.
            id = R.id.flow_layout;
            Flowlayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.iv_delete_history;
            ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteHistory == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, so it needs no missing-id check and
            // cannot lead to the exception below; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llHisSearchContent = (LinearLayout) rootView;

            return new SearchHistoryContentLayoutBinding((LinearLayout) rootView, flowLayout,
                    ivDeleteHistory, llHisSearchContent);
        }
        // Only the two child lookups above can lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
