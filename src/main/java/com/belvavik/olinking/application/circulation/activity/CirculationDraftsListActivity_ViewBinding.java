/*
 * Butter Knife binding for CirculationDraftsListActivity: it assigns the recycler, refresh layout
 * and no-data views to the activity's fields and routes clicks on the search view to the
 * activity's onClick through a debouncing listener. unbind throws if called twice; otherwise it
 * nulls those fields and detaches the click listener.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class CirculationDraftsListActivity_ViewBinding implements Unbinder {
    private CirculationDraftsListActivity target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the activity.
     */
    private View rlSearchView;

    public CirculationDraftsListActivity_ViewBinding(CirculationDraftsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CirculationDraftsListActivity_ViewBinding(final CirculationDraftsListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_work_notice_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        View view;
        // The quoted text names the bound method in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        rlSearchView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens
        // search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CirculationDraftsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.rlNoData = null;

        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
