/*
 * Binds the activity_look_invoice_attachment layout, whose root is a ConstraintLayout, to typed
 * handles for a Button, a zoomable PhotoView, a ProgressBar and a TitleView. inflate creates the
 * tree and passes its root to bind. bind resolves each child by id and returns a binding only when
 * all four exist; otherwise it throws with the first missing id's name.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityLookInvoiceAttachmentBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it; a layout with any other root
     * type fails that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final PhotoView ivPpt;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TitleView title;

    private ActivityLookInvoiceAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnUpload, @NonNull PhotoView ivPpt, @NonNull ProgressBar progressBar,
            @NonNull TitleView title) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.ivPpt = ivPpt;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLookInvoiceAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor sized by a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLookInvoiceAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the call returns the inflated root. The parent, when given, only
        // supplies layout params until the addView below, which requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_look_invoice_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLookInvoiceAttachmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Each null result leaves id at the id just tried. For example, a missing iv_ppt exits
        // with id equal to R.id.iv_ppt and skips the progress_bar and title lookups.
        missingId: {
            id = R.id.btn_upload;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // rather than throwing when nothing matches.
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.iv_ppt;
            PhotoView ivPpt = ViewBindings.findChildViewById(rootView, id);
            if (ivPpt == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TitleView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached once all four children are found; the cast requires the layout's root
            // to be a ConstraintLayout.
            return new ActivityLookInvoiceAttachmentBinding((ConstraintLayout) rootView, btnUpload,
                    ivPpt, progressBar, title);
        }
        // Converts the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
