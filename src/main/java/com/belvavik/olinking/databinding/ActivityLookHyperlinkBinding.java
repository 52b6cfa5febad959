/*
 * Gives the activity_look_hyperlink layout typed handles to a ProgressWebView, a TitleView, an
 * MKLoader and two LinearLayout containers, all under a LinearLayout root. inflate builds the tree
 * and passes its root to bind. bind finds each required child by id, and either constructs the
 * binding or throws with the name of the first id not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is set to
 * a view already found.
 */
public final class ActivityLookHyperlinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWebViewLoadFailed;

    @NonNull
    public final LinearLayout llWebViewLoading;

    @NonNull
    public final MKLoader progressBar;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final ProgressWebView webview;

    private ActivityLookHyperlinkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
            @NonNull MKLoader progressBar, @NonNull TitleView titleView,
            @NonNull ProgressWebView webview) {
        this.rootView = rootView;
        this.llWebViewLoadFailed = llWebViewLoadFailed;
        this.llWebViewLoading = llWebViewLoading;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLookHyperlinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without layout params from any container and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLookHyperlinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout's root rather than the parent.
        // When attachToParent is true, the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_look_hyperlink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLookHyperlinkBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in this order and stop at the first null. If progress_bar were missing, id
        // would still hold R.id.progress_bar when the block is left, and title_view and webview
        // would not be searched.
        missingId: {
            id = R.id.ll_web_view_load_failed;
            // findChildViewById looks only below the root, not at the root itself, and yields null
            // instead of throwing when nothing matches.
            LinearLayout llWebViewLoadFailed = ViewBindings.findChildViewById(rootView, id);
            if (llWebViewLoadFailed == null) {
                break missingId;
            }

            id = R.id.ll_web_view_loading;
            LinearLayout llWebViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (llWebViewLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.webview;
            ProgressWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null. The root must be a LinearLayout
            // for this cast to succeed.
            return new ActivityLookHyperlinkBinding((LinearLayout) rootView, llWebViewLoadFailed,
                    llWebViewLoading, progressBar, titleView, webview);
        }
        // The id left by the failed lookup is turned into its resource name so the exception text
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
