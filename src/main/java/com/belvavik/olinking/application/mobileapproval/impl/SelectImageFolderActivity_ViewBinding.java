/*
 * Binds the image-folder activity's title view and folder list into its fields, and clears both on
 * unbind. Lookups use the window's decor view unless a root is given, and a missing or mistyped
 * view throws at bind time.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class SelectImageFolderActivity_ViewBinding implements Unbinder {
    private SelectImageFolderActivity target;

    public SelectImageFolderActivity_ViewBinding(SelectImageFolderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectImageFolderActivity_ViewBinding(SelectImageFolderActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_select_image_folders, "field 'mTitle'", TitleView.class);
        target.mRvImageFolders = Utils.findRequiredViewAsType(source, R.id.rv_image_folders, "field 'mRvImageFolders'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectImageFolderActivity target = this.target;
        // A second unbind finds target already null and throws; clearing target first is what
        // makes the call one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRvImageFolders = null;
    }
}
