/*
 * Binds the workmate activity's title bar, search field and index list to views under a root view;
 * unbind clears those fields again.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class WorkmateActivity_ViewBinding implements Unbinder {
    private WorkmateActivity target;

    public WorkmateActivity_ViewBinding(WorkmateActivity target) {
        // Looks views up from the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    public WorkmateActivity_ViewBinding(WorkmateActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_workmate, "field 'mTitle'", TitleView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search_person, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkmateActivity target = this.target;
        // Throws on a second call because the first one set target to null; the fields are then
        // cleared through the local copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEditText = null;
        target.mRecyclerView = null;
    }
}
