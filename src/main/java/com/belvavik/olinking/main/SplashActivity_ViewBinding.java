/*
 * Looks up three SplashActivity views, a web view container, an image and a button, and stores
 * them in the activity's fields. unbind nulls those fields and drops the activity reference so it
 * can run only once. There are no click listeners, so nothing else needs detaching.
 */
package com.belvavik.olinking.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    target.splashView = Utils.findRequiredViewAsType(source, R.id.splash_view, "field 'splashView'", ImageView.class);
    target.leapfrog = Utils.findRequiredViewAsType(source, R.id.leapfrog, "field 'leapfrog'", Button.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_webview = null;
    target.splashView = null;
    target.leapfrog = null;
  }
}
