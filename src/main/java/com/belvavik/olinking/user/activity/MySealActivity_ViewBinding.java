/*
 * Connects MySealActivity to its views. Four typed lookups fill the title, loader, switch and
 * seal-layout fields, and two text views get debounced listeners that call the activity's redirect
 * handlers. Each binding instance can be unbound only once, and unbind() clears the four fields
 * and both listeners.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuyenmonkey.mkloader.MKLoader;

public class MySealActivity_ViewBinding implements Unbinder {
  private MySealActivity target;

  private View sealDeviceView;

  private View sealSettingView;

  /**
   * Uses the decor view as the search root, so the layout must already be inflated into the
   * window.
   */
  public MySealActivity_ViewBinding(MySealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySealActivity_ViewBinding(final MySealActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException naming the field if the id is missing or the
    // view has another class, so layout and field types must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_my_seal, "field 'mTitle'", TitleView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.mk_loader, "field 'mLoader'", MKLoader.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_frigerprint, "field 'mSwitch'", SwitchButton.class);
    target.llSeal = Utils.findRequiredViewAsType(source, R.id.ll_seal, "field 'llSeal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seal_device, "method 'redirectToSealDevice'");
    sealDeviceView = view;
    // The debouncing listener drops a click that arrives before the main thread runs the reset
    // posted after the previous click, so a fast double tap calls redirectToSealDevice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.redirectToSealDevice(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seal_setting, "method 'redirectToSealSetting'");
    sealSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.redirectToSealSetting(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MySealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLoader = null;
    target.mSwitch = null;
    target.llSeal = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    sealDeviceView.setOnClickListener(null);
    sealDeviceView = null;
    sealSettingView.setOnClickListener(null);
    sealSettingView = null;
  }
}
