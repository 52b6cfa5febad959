/*
 * Takes the RecyclerView with id rv from the given root view and puts it into
 * OurPublicsFragment.mRecyclerView; unbind clears that field again.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OurPublicsFragment_ViewBinding implements Unbinder {
    private OurPublicsFragment target;

    public OurPublicsFragment_ViewBinding(OurPublicsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv view, or if that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OurPublicsFragment target = this.target;
        // The target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
