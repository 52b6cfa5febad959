/*
 * Binds the recycler view with id rv_current_company into CurrentCompanyFragment and fails if the
 * layout lacks it; unbind sets the field back to null and throws IllegalStateException if it is
 * called a second time.
 */
package com.belvavik.olinking.contact.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class CurrentCompanyFragment_ViewBinding implements Unbinder {
    private CurrentCompanyFragment target;

    public CurrentCompanyFragment_ViewBinding(CurrentCompanyFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_current_company, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurrentCompanyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
