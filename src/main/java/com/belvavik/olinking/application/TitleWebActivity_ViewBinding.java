/*
 * Connects a TitleWebActivity to the fourteen views of its layout and later releases them. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * takes any root view. Either way, each id is looked up under that root and the match is assigned
 * to the activity field of the same role. unbind clears those fields and the stored target so the
 * activity no longer holds the views, and it can run only once per binding.
 */
package com.belvavik.olinking.application;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.customerview.TitleViewApplicationt;

public class TitleWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as its record that the
   * bindings were already cleared.
   */
  private TitleWebActivity target;

  @UiThread
  public TitleWebActivity_ViewBinding(TitleWebActivity target) {
    // Searches the whole window tree, so the activity's content view must already be set when this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleWebActivity_ViewBinding(TitleWebActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be of the given class.
    // Otherwise Butter Knife throws IllegalStateException, and the quoted field name appears in
    // its message.
    target.title_view_app = Utils.findRequiredViewAsType(source, R.id.title_view_app, "field 'title_view_app'", TitleViewApplicationt.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    target.btn_refresh_web = Utils.findRequiredViewAsType(source, R.id.btn_refresh_web, "field 'btn_refresh_web'", Button.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextViewCorner.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.application_name = Utils.findRequiredViewAsType(source, R.id.application_name, "field 'application_name'", TextView.class);
    target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.rl_no_permission = Utils.findRequiredViewAsType(source, R.id.rl_no_permission, "field 'rl_no_permission'", RelativeLayout.class);
    target.btn_jump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btn_jump'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled. A second call finds null and
    // throws instead of touching an activity whose views were already cleared.
    TitleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references, so any later use of these fields in the activity sees
    // null.
    target.title_view_app = null;
    target.mWebView = null;
    target.rl_no_data = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.rl_webview = null;
    target.btn_refresh_web = null;
    target.tv_icon = null;
    target.icon = null;
    target.application_name = null;
    target.ll_loading_view = null;
    target.iv_loading = null;
    target.rl_no_permission = null;
    target.btn_jump = null;
  }
}
