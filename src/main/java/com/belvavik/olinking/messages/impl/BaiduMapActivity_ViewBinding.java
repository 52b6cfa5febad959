/*
 * Connects a BaiduMapActivity to the views in its layout and routes four click events to its
 * methods. The constructor looks up each view by id under the source view, casts it to the field's
 * type and stores it in the activity. It also attaches debouncing click listeners that call
 * confirm, cancelSearch, clickOnRelocate and cancel. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind clears every field and listener, and it can
 * succeed only once per binding.
 */
package com.belvavik.olinking.messages.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;

/**
 * Each private View field holds one clickable view, so its listener can still be removed after the
 * activity's own fields are nulled.
 */
public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  private View view2131296337;

  private View view2131296344;

  private View view2131296384;

  private View view2131296462;

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window. The layout
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the view is missing or has
    // the wrong type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'confirm'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    // The anonymous listener below captures target, so this reference is what lets unbind detach
    // it and release the activity.
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'cancelSearch'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.search_null_tv = Utils.findRequiredViewAsType(source, R.id.search_null_tv, "field 'search_null_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'vIvReloacte' and method 'clickOnRelocate'");
    target.vIvReloacte = Utils.castView(view, R.id.iv, "field 'vIvReloacte'", ImageView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the relocate handler passes the clicked view on; the other handlers call
        // no-argument methods.
        target.clickOnRelocate(p0);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.rl_mk_loader, "field 'loader'", RelativeLayout.class);
    // This view has a click handler but no activity field, so the private field is its only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.search = null;
    target.ok = null;
    target.cancel_tv = null;
    target.search_null_tv = null;
    target.vIvReloacte = null;
    target.loader = null;

    // Listeners are detached after the fields are cleared, so each view stops calling into the
    // activity once unbind returns.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
