/*
 * Binds the three annotated views of MP4PreviewActivity and clears them again. The single-argument
 * constructor searches the window's decor view, and unbind nulls the fields.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class MP4PreviewActivity_ViewBinding implements Unbinder {
    private MP4PreviewActivity target;

    public MP4PreviewActivity_ViewBinding(MP4PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MP4PreviewActivity_ViewBinding(MP4PreviewActivity target, View source) {
        this.target = target;

        // Each lookup fails with the named field when the id is absent, and the typed lookups also
        // check the view's class.
        target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", UniversalVideoView.class);
        target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    }

    @Override
    public void unbind() {
        MP4PreviewActivity target = this.target;
        // target is nulled before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoLayout = null;
        target.mVideoView = null;
        target.mMediaController = null;
    }
}
