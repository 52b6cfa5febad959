/*
 * Binds a FavoriteNewsListActivity's view fields to views found by id under a root view, and sends
 * clicks on the search text view to the activity's redirectToSearch through a debouncing listener.
 * unbind undoes this by clearing the fields and that listener, and may run only once per binding.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FavoriteNewsListActivity_ViewBinding implements Unbinder {
    private FavoriteNewsListActivity target;

    private View searchView;

    public FavoriteNewsListActivity_ViewBinding(FavoriteNewsListActivity target) {
        // Uses the window's decor view as the root, so every id must be present in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteNewsListActivity_ViewBinding(final FavoriteNewsListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_favorite_list, "field 'mTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'redirectToSearch'");
        target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
        // Kept so unbind can detach the click listener later.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redirectToSearch(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.rv_favorite_list, "field 'mRecyclerView'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType
                (source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteNewsListActivity target = this.target;
        // A second unbind throws, because the next line nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSearch = null;
        target.mRecyclerView = null;
        target.empty_view = null;

        // Removing the listener stops a late click from calling redirectToSearch on an unbound
        // activity.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
