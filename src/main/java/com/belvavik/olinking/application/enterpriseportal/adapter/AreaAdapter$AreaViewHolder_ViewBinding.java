/*
 * Connects the two views of an AreaAdapter.AreaViewHolder to the row layout and disconnects them
 * again. The constructor looks each view up by id in the source view and stores it in the holder's
 * fields. unbind first drops its own holder reference, then nulls those fields.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class AreaAdapter$AreaViewHolder_ViewBinding implements Unbinder {
    private AreaAdapter.AreaViewHolder target;

    @UiThread
    public AreaAdapter$AreaViewHolder_ViewBinding(AreaAdapter.AreaViewHolder target, View source) {
        this.target = target;

        // ButterKnife's required lookup fails at bind time if the id is absent or the view has
        // another type, so a bad layout shows up here and not at first use.
        target.rl_area_list_item_bg = Utils.findRequiredViewAsType(source, R.id.rl_area_list_item_bg, "field 'rl_area_list_item_bg'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        AreaAdapter.AreaViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_area_list_item_bg = null;
        target.tvName = null;
    }
}
