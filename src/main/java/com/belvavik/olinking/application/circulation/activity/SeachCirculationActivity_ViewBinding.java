/*
 * Connects a SeachCirculationActivity to seven views of its layout and routes the cancel button's
 * clicks to the activity's cancle method. The constructor finds each view by id, checks its type
 * and stores it in the matching activity field; unbind nulls those fields and removes the click
 * listener. unbind can run once per binding.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.SearchHistotyView;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public class SeachCirculationActivity_ViewBinding implements Unbinder {
    private SeachCirculationActivity target;

    /**
     * Cancel button kept here so unbind can detach its listener.
     */
    private View view7f0900be;

    @UiThread
    public SeachCirculationActivity_ViewBinding(SeachCirculationActivity target) {
        // Binds against the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeachCirculationActivity_ViewBinding(final SeachCirculationActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The button is looked up once and serves both the field and the listener; a missing id
        // fails here with a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancle'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        view7f0900be = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls cancle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancle(p0);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
        target.iv_delete_history = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
        target.search_history_view = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'search_history_view'", SearchHistotyView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeachCirculationActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mBtnCancel = null;
        target.mEtSearch = null;
        target.iv_delete_history = null;
        target.search_history_view = null;
        target.rlNoData = null;

        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous class.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
    }
}
