/*
 * Binds the item_image_folder layout: a LinearLayout root with a logo ImageView and two TextViews,
 * one for a count and one for a name. Both inflate overloads funnel into bind, which finds the
 * three children in order and returns them together, or throws naming the first one absent.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ItemImageFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFolderLogo;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private ItemImageFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFolderLogo,
        @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivFolderLogo = ivFolderLogo;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, so no parent layout parameters apply to
        // the root.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attachment to this method; with attachToParent true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_image_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageFolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Example: with iv_folder_logo present and tv_count missing, the break leaves id at
        // R.id.tv_count and tv_name is never searched.
        missingId: {
            id = R.id.iv_folder_logo;
            ImageView ivFolderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivFolderLogo == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise ClassCastException.
            return new ItemImageFolderBinding((LinearLayout) rootView, ivFolderLogo, tvCount,
                    tvName);
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
