/*
 * Binds the video-folder activity's title view and folder list into its fields, and clears them on
 * unbind, which throws if it is called a second time.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class SelectVideoFolderActivity_ViewBinding implements Unbinder {
    private SelectVideoFolderActivity target;

    public SelectVideoFolderActivity_ViewBinding(SelectVideoFolderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectVideoFolderActivity_ViewBinding(SelectVideoFolderActivity target, View source) {
        this.target = target;

        // Both lookups use the same ids as the image-folder binding, so the video activity's
        // layout must provide title_select_image_folders and rv_image_folders as a TitleView and a
        // RecyclerView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_select_image_folders, "field 'mTitle'", TitleView.class);
        target.mRvVideoFolder = Utils.findRequiredViewAsType(source, R.id.rv_image_folders, "field 'mRvVideoFolder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectVideoFolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRvVideoFolder = null;
    }
}
