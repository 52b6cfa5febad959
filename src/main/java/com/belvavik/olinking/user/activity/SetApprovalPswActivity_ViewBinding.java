/*
 * Connects SetApprovalPswActivity's views through ButterKnife. The constructor finds three views
 * in the given root and stores them in the activity's fields. It also adds a debouncing click
 * listener that calls clickOnModifyDigitalPsw. unbind clears those fields and removes the
 * listener, and it may run only once.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;

public class SetApprovalPswActivity_ViewBinding implements Unbinder {
  private SetApprovalPswActivity target;

  /**
   * Keeps the modify-digital-password view only so that unbind can remove the click listener set
   * on it.
   */
  private View view2131297404;

  public SetApprovalPswActivity_ViewBinding(SetApprovalPswActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetApprovalPswActivity_ViewBinding(SetApprovalPswActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_digital_psw, "field 'vModifyDigitalPsw' and method 'clickOnModifyDigitalPsw'");
    target.vModifyDigitalPsw = Utils.castView(view, R.id.modify_digital_psw, "field 'vModifyDigitalPsw'", HorizontalItemsView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnModifyDigitalPsw(p0);
      }
    });
    target.llTouchID = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'llTouchID'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetApprovalPswActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.vModifyDigitalPsw = null;
    target.llTouchID = null;

    view2131297404.setOnClickListener(null);
    view2131297404 = null;
  }
}
