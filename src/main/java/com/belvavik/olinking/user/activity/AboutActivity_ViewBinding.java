/*
 * Wires AboutActivity to its layout: the version label goes into a field, and six views forward
 * clicks to matching activity methods through debouncing listeners. Each clicked view is also kept
 * in a field so that unbind can detach its listener. unbind then clears the label field and those
 * view references, and it may run only once.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Binds the version label and the six click targets of the about screen.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so that unbind can remove the listener. The same holds for the five view fields
   * below.
   */
  private View viewUpdate;

  private View viewCopyQq;

  private View viewPhoneCall;

  private View viewWebAdd;

  private View viewService;

  private View viewPrivacy;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied to its field before the next
    // lookup overwrites it.
    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mTvVersion'", TextView.class);
    // findRequiredView throws if update_btn is absent, and the string names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'onCheckVersion'");
    viewUpdate = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onCheckVersion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckVersion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_qq, "method 'copyQQ'");
    viewCopyQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyQQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_call, "method 'phoneCall'");
    viewPhoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneCall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_add, "method 'webAdd'");
    viewWebAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_provision, "method 'service'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_provision, "method 'privacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of calling methods on views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    // The anonymous listeners refer to the activity, so removing them keeps the views from holding
    // it after unbind.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCopyQq.setOnClickListener(null);
    viewCopyQq = null;
    viewPhoneCall.setOnClickListener(null);
    viewPhoneCall = null;
    viewWebAdd.setOnClickListener(null);
    viewWebAdd = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
