/*
 * Links PPTPreviewActivity's annotated fields to the views with matching ids under a root view,
 * and attaches click listeners that call back and onClick. unbind clears those fields and
 * listeners, and it can run only once per binding.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.tuyenmonkey.mkloader.MKLoader;

public class PPTPreviewActivity_ViewBinding implements Unbinder {
  private PPTPreviewActivity target;

  private View view2131297070;

  private View view2131297068;

  public PPTPreviewActivity_ViewBinding(PPTPreviewActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PPTPreviewActivity_ViewBinding(final PPTPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ppt_preview, "field 'mViewPager'", CustomerViewPager.class);
    // A required lookup fails, with this description in its message, if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.vName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_auto_play, "field 'mAutoplay' and method 'onClick'");
    target.mAutoplay = Utils.castView(view, R.id.iv_auto_play, "field 'mAutoplay'", ImageView.class);
    view2131297068 = view;
    // The debounced listener turns rapid repeated taps on the autoplay button into one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mTitle'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", MKLoader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ppt_thumb, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PPTPreviewActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBack = null;
    target.vName = null;
    target.mAutoplay = null;
    target.mTitle = null;
    target.mProgress = null;
    target.mRecyclerView = null;

    // Clearing the listeners releases the anonymous classes that reference the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
