/*
 * Binds the item_image_grid layout: a ConstraintLayout root with a CheckBox, a thumbnail
 * ImageView, a video ImageView and a plain View called mask. inflate creates the view detached,
 * optionally adds it to the parent, and passes it to bind, which resolves the four children in
 * order and returns a binding only when every one is found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemImageGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivVideo;

    /**
     * Typed as plain View, so any view class at R.id.mask passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View mask;

    private ItemImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheck,
        @NonNull ImageView ivThumb, @NonNull ImageView ivVideo, @NonNull View mask) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.ivThumb = ivThumb;
        this.ivVideo = ivVideo;
        this.mask = mask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGridBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: if cb_check, iv_thumb and iv_video resolve but mask does not, id holds
        // R.id.mask when the block exits and that id is reported.
        missingId: {
            id = R.id.cb_check;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; another type causes ClassCastException.
            return new ItemImageGridBinding((ConstraintLayout) rootView, cbCheck, ivThumb, ivVideo,
                    mask);
        }
        // Reached only through a break; the exception is a NullPointerException carrying the
        // resource name of the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
