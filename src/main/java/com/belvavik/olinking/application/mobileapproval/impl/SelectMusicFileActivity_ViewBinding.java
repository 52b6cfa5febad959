/*
 * Binds the music-selection activity's title view and recycler view into its fields, and nulls
 * them on unbind. The one-argument constructor searches the window's decor view, and either
 * constructor throws if an id is missing or has the wrong type.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class SelectMusicFileActivity_ViewBinding implements Unbinder {
    private SelectMusicFileActivity target;

    public SelectMusicFileActivity_ViewBinding(SelectMusicFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectMusicFileActivity_ViewBinding(SelectMusicFileActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_select_music, "field 'mTitle'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectMusicFileActivity target = this.target;
        // Throws on a repeated call because the first unbind has already set target to null, so
        // the activity's fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
    }
}
