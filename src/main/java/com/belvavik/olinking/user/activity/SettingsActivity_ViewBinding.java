/*
 * Connects SettingsActivity's five clickable views to its handler methods: security, notification,
 * chat setting, general setting and exit login. The constructor finds each view by id in the root
 * view and keeps it in its own field. It then sets a debouncing listener that calls the matching
 * method. unbind removes each listener in the same order and drops the view references. It may run
 * only once; a second call throws IllegalStateException. No fields of the activity are assigned,
 * only click handlers.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131297856;

  private View view2131297501;

  private View view2131296553;

  private View view2131296924;

  private View view2131296532;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.security, "method 'clickOnSecurity'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSecurity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'clickOnNotification'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNotification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_setting, "method 'clickOnNChatSetting'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNChatSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_setting, "method 'clickOnGeneralSetting'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnGeneralSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_exit_login, "method 'exitLogin'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The target is cleared right after this check, so any second unbind throws here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
