/*
 * Wires two activity fields to views looked up by id in a source view, and gives the cancel view a
 * debounced click listener that forwards to the activity's cancel method. The one-argument
 * constructor uses the window's decor view as that source. Call unbind only once: it clears the
 * fields and the listener so the binding stops holding the activity.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

/**
 * Binds the views of GlobalSearchActivity and routes cancel clicks to cancel().
 */
public class GlobalSearchActivity_ViewBinding implements Unbinder {
    private GlobalSearchActivity target;

    private View viewCancel;

    public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The cancel view is kept in a field only so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GlobalSearchActivity target = this.target;
        // A second unbind call throws here because target is set to null before the views are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRecyclerView = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
