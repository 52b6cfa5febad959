/*
 * Binds FieldAttendanceActivity's title, clock and location text, attachment list, input box with
 * its limit label, and the add-attachment view, whose clicks go to the activity's onClick. The
 * add-attachment view is also kept in a binding field, so unbind can remove its listener after
 * nulling the activity's fields. The lookups throw on a missing or mistyped id, and unbind may run
 * only once.
 */
package com.belvavik.olinking.application.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class FieldAttendanceActivity_ViewBinding implements Unbinder {
  private FieldAttendanceActivity target;

  private View viewAddAttachment;

  public FieldAttendanceActivity_ViewBinding(FieldAttendanceActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FieldAttendanceActivity_ViewBinding(final FieldAttendanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.text_clock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'text_clock'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", EditText.class);
    target.vLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'vLimit'", TextView.class);
    // Fetched untyped so one instance serves both the cast into mTvAddAttachment and the listener
    // reference kept below.
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'mTvAddAttachment' and method 'onClick'");
    target.mTvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'mTvAddAttachment'", TextView.class);
    viewAddAttachment = view;
    // Debouncing wrapper drops clicks that arrive too soon after an accepted one before forwarding
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FieldAttendanceActivity target = this.target;
    // A repeated unbind stops here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.text_clock = null;
    target.location_tv = null;
    target.rv = null;
    target.editText = null;
    target.vLimit = null;
    target.mTvAddAttachment = null;

    // Uses the binding's own reference because mTvAddAttachment on the activity is already null;
    // otherwise the listener keeps holding the activity.
    viewAddAttachment.setOnClickListener(null);
    viewAddAttachment = null;
  }
}
