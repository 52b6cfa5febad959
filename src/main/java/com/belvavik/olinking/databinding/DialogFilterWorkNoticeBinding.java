/*
 * Binds the dialog_filter_work_notice layout: a LinearLayout root, six RadioButtons, the
 * RadioGroup rg_filter_work_notice and one TextView. Callers obtain the binding either by
 * inflating through an inflate overload or by calling bind on a view that is already inflated.
 * bind checks the ids one by one in a fixed order and builds the binding only after all eight have
 * been found. A missing view ends the search with a NullPointerException naming its resource.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DialogFilterWorkNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RadioButton is found by its own id anywhere under the root, not through
   * rgFilterWorkNotice. Binding does not depend on which container holds the button.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAnnouncement;

  @NonNull
  public final RadioButton rbApprovalNotice;

  @NonNull
  public final RadioButton rbAttendanceNotice;

  @NonNull
  public final RadioButton rbCirculation;

  @NonNull
  public final RadioButton rbScheduleNotice;

  /**
   * The group is held as a separate field next to its buttons. Code that reads the group and code
   * that reads a single button reach the same view objects.
   */
  @NonNull
  public final RadioGroup rgFilterWorkNotice;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor only stores what bind passes in, in parameter order. Six of its parameters
   * share the RadioButton type, so swapping two arguments in bind would compile and silently
   * mislabel the fields.
   */
  private DialogFilterWorkNoticeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAnnouncement, @NonNull RadioButton rbApprovalNotice,
      @NonNull RadioButton rbAttendanceNotice, @NonNull RadioButton rbCirculation,
      @NonNull RadioButton rbScheduleNotice, @NonNull RadioGroup rgFilterWorkNotice,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbAnnouncement = rbAnnouncement;
    this.rbApprovalNotice = rbApprovalNotice;
    this.rbAttendanceNotice = rbAttendanceNotice;
    this.rbCirculation = rbCirculation;
    this.rbScheduleNotice = rbScheduleNotice;
    this.rgFilterWorkNotice = rgFilterWorkNotice;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterWorkNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it has no container layout params until something
    // adds it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterWorkNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. Attaching is done separately by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_work_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterWorkNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id still holds the
    // last value assigned: if rb_circulation is absent, the break happens there, and
    // rb_circulation is named even if later views are missing too.
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_announcement;
      RadioButton rbAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rbAnnouncement == null) {
        break missingId;
      }

      id = R.id.rb_approval_notice;
      RadioButton rbApprovalNotice = ViewBindings.findChildViewById(rootView, id);
      if (rbApprovalNotice == null) {
        break missingId;
      }

      id = R.id.rb_attendance_notice;
      RadioButton rbAttendanceNotice = ViewBindings.findChildViewById(rootView, id);
      if (rbAttendanceNotice == null) {
        break missingId;
      }

      id = R.id.rb_circulation;
      RadioButton rbCirculation = ViewBindings.findChildViewById(rootView, id);
      if (rbCirculation == null) {
        break missingId;
      }

      id = R.id.rb_schedule_notice;
      RadioButton rbScheduleNotice = ViewBindings.findChildViewById(rootView, id);
      if (rbScheduleNotice == null) {
        break missingId;
      }

      id = R.id.rg_filter_work_notice;
      // findChildViewById is generic. The declared RadioGroup type drives an implicit cast, so a
      // view of another class under this id throws ClassCastException instead of returning null.
      RadioGroup rgFilterWorkNotice = ViewBindings.findChildViewById(rootView, id);
      if (rgFilterWorkNotice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the type that getRoot
      // returns.
      return new DialogFilterWorkNoticeBinding((LinearLayout) rootView, rbAll, rbAnnouncement,
          rbApprovalNotice, rbAttendanceNotice, rbCirculation, rbScheduleNotice, rgFilterWorkNotice,
          tvCancel);
    }
    // Only the first missing id in lookup order reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
