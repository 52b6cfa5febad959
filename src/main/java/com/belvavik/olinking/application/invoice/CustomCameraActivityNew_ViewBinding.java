/*
 * ButterKnife binding for CustomCameraActivityNew. The constructor finds the five annotated views
 * and assigns them to the activity's fields, and a missing required view makes Utils throw. unbind
 * clears the fields and can run only once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class CustomCameraActivityNew_ViewBinding implements Unbinder {
  private CustomCameraActivityNew target;

  @UiThread
  public CustomCameraActivityNew_ViewBinding(CustomCameraActivityNew target) {
    // With no root given, views are searched in the whole window, so setContentView must run
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCameraActivityNew_ViewBinding(CustomCameraActivityNew target, View source) {
    this.target = target;

    target.ll_scan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    target.change_ll = Utils.findRequiredViewAsType(source, R.id.change_ll, "field 'change_ll'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.vat_guide_focus = Utils.findRequiredViewAsType(source, R.id.vat_guide_focus, "field 'vat_guide_focus'", ImageView.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCameraActivityNew target = this.target;
    // The first unbind clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_scan = null;
    target.change_ll = null;
    target.title = null;
    target.vat_guide_focus = null;
    target.statusBarView = null;
  }
}
