/*
 * Connects AppealActivity's view fields to the views in its layout and sends clicks on the
 * add-attachment view to the activity's onClick. The constructor looks up each required view by id
 * under a root view, stores it on the activity and installs a debouncing click listener. unbind
 * clears those fields and the listener, and works only once.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View viewAddAttachment;

  public AppealActivity_ViewBinding(AppealActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.shift_name_tv = Utils.findRequiredViewAsType(source, R.id.shift_name_tv, "field 'shift_name_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.mHcvAttachment = Utils.findRequiredViewAsType(source, R.id.hcv_attachment, "field 'mHcvAttachment'", ScrollView.class);
    // Fetched untyped first so the same instance can be cast into the activity field and also kept
    // by this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'mTvAddAttachment' and method 'onClick'");
    target.mTvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'mTvAddAttachment'", TextView.class);
    viewAddAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", EditText.class);
    target.vLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'vLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.shift_name_tv = null;
    target.time_tv = null;
    target.mHcvAttachment = null;
    target.mTvAddAttachment = null;
    target.editText = null;
    target.vLimit = null;

    // Removed through the binding's own reference because the activity field is already null;
    // otherwise the anonymous listener keeps holding the activity.
    viewAddAttachment.setOnClickListener(null);
    viewAddAttachment = null;
  }
}
