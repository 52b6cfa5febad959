/*
 * Binds `PortraitView`'s two annotated children by id into its fields in the ButterKnife style.
 * `unbind` clears both fields, and a second call throws.
 */
package com.belvavik.olinking.customerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortraitView_ViewBinding implements Unbinder {
    private PortraitView target;

    public PortraitView_ViewBinding(PortraitView target) {
        // The view itself is the root searched for its children.
        this(target, target);
    }

    public PortraitView_ViewBinding(PortraitView target, View source) {
        this.target = target;

        target.tv_portrait = Utils.findRequiredViewAsType(source, R.id.text_portrait,
                "field 'tv_portrait'", TextView.class);
        target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.image_portrait,
                "field 'iv_portrait'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        PortraitView target = this.target;
        // The target is cleared before the fields, so repeated unbinding is reported rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_portrait = null;
        target.iv_portrait = null;
    }
}
