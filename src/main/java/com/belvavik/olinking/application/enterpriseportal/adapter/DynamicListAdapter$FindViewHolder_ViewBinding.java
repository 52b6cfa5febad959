/*
 * Attaches the five views of a DynamicListAdapter.FindViewHolder and detaches them. The
 * constructor finds the logo image and the four text views by id inside the inflated item and
 * assigns them to the holder. unbind forgets the holder, then nulls each of those fields so the
 * holder no longer holds them.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class DynamicListAdapter$FindViewHolder_ViewBinding implements Unbinder {
    private DynamicListAdapter.FindViewHolder target;

    @UiThread
    public DynamicListAdapter$FindViewHolder_ViewBinding(DynamicListAdapter.FindViewHolder target, View source) {
        this.target = target;

        // A required lookup throws at bind time if the id is missing or the view is not the
        // expected type.
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
        target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.FindViewHolder target = this.target;
        // Throws on a repeated unbind, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were assigned in the constructor.
        target.iv_logo = null;
        target.tv_title = null;
        target.tv_describe = null;
        target.tv_view_count = null;
        target.tv_time = null;
    }
}
