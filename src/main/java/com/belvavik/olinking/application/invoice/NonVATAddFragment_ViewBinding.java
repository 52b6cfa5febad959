/*
 * Connects NonVATAddFragment's layout to the fragment. It looks up three views into the fragment's
 * fields and routes clicks on five views to onBtnClick through ButterKnife's debouncing listener,
 * which drops rapid repeat clicks. unbind reverses this by clearing the fields and listeners, and
 * it may be called only once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class NonVATAddFragment_ViewBinding implements Unbinder {
  /**
   * Also marks the bound state: it is null after unbind, which makes a second unbind throw.
   */
  private NonVATAddFragment target;

  private View viewInvoiceType;

  private View btnSure;

  private View llPhotoRecognition;

  private View llPhotoMixRecognition;

  private View ivTips;

  public NonVATAddFragment_ViewBinding(NonVATAddFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, so a renamed id fails at bind time.
    target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
    target.other_add = Utils.findRequiredViewAsType(source, R.id.other_add, "field 'other_add'", LinearLayout.class);
    // view_invoice_type is both a bound field and a click source, so it gets a field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.view_invoice_type, "field 'view_invoice_type' and method 'onBtnClick'");
    target.view_invoice_type = Utils.castView(view, R.id.view_invoice_type, "field 'view_invoice_type'", LinearLayout.class);
    viewInvoiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onBtnClick'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_recognition, "method 'onBtnClick'");
    llPhotoRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_mix_recognition, "method 'onBtnClick'");
    llPhotoMixRecognition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onBtnClick'");
    ivTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NonVATAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invoice_type = null;
    target.other_add = null;
    target.view_invoice_type = null;

    // Listeners are removed so the views no longer reach the fragment through these inner listener
    // classes.
    viewInvoiceType.setOnClickListener(null);
    viewInvoiceType = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
    llPhotoRecognition.setOnClickListener(null);
    llPhotoRecognition = null;
    llPhotoMixRecognition.setOnClickListener(null);
    llPhotoMixRecognition = null;
    ivTips.setOnClickListener(null);
    ivTips = null;
  }
}
