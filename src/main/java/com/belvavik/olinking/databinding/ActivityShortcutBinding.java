/*
 * Gives typed access to the activity_shortcut layout: four Button and SwitchMaterial pairs plus a
 * TitleView, held in final public fields. inflate builds the view tree and passes its root to
 * bind. bind looks up all nine children by id and only then constructs the object, so a caller
 * never sees a partly filled binding. The root must be a LinearLayout, and the instance holds
 * nothing but these view references.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approvalAdd;

  @NonNull
  public final SwitchMaterial approvalSwitch;

  @NonNull
  public final Button attendanceAdd;

  @NonNull
  public final SwitchMaterial attendanceSwitch;

  @NonNull
  public final Button circulationAdd;

  @NonNull
  public final SwitchMaterial circulationSwitch;

  @NonNull
  public final Button scanAdd;

  @NonNull
  public final SwitchMaterial scanSwitch;

  @NonNull
  public final TitleView title;

  /**
   * Reachable only through bind, which has already checked that every view exists.
   */
  private ActivityShortcutBinding(@NonNull LinearLayout rootView, @NonNull Button approvalAdd,
      @NonNull SwitchMaterial approvalSwitch, @NonNull Button attendanceAdd,
      @NonNull SwitchMaterial attendanceSwitch, @NonNull Button circulationAdd,
      @NonNull SwitchMaterial circulationSwitch, @NonNull Button scanAdd,
      @NonNull SwitchMaterial scanSwitch, @NonNull TitleView title) {
    this.rootView = rootView;
    this.approvalAdd = approvalAdd;
    this.approvalSwitch = approvalSwitch;
    this.attendanceAdd = attendanceAdd;
    this.attendanceSwitch = attendanceSwitch;
    this.circulationAdd = circulationAdd;
    this.circulationSwitch = circulationSwitch;
    this.scanAdd = scanAdd;
    this.scanSwitch = scanSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no container layout params and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, because inflating with attach set to true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_shortcut, parent, false);
    // A true flag with a null parent fails on this dereference before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends early at the first missing view, so later ids are never checked, and
    // id keeps the one that failed.
    missingId: {
      id = R.id.approval_add;
      Button approvalAdd = ViewBindings.findChildViewById(rootView, id);
      if (approvalAdd == null) {
        break missingId;
      }

      id = R.id.approval_switch;
      SwitchMaterial approvalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (approvalSwitch == null) {
        break missingId;
      }

      id = R.id.attendance_add;
      Button attendanceAdd = ViewBindings.findChildViewById(rootView, id);
      if (attendanceAdd == null) {
        break missingId;
      }

      id = R.id.attendance_switch;
      SwitchMaterial attendanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSwitch == null) {
        break missingId;
      }

      id = R.id.circulation_add;
      Button circulationAdd = ViewBindings.findChildViewById(rootView, id);
      if (circulationAdd == null) {
        break missingId;
      }

      id = R.id.circulation_switch;
      SwitchMaterial circulationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (circulationSwitch == null) {
        break missingId;
      }

      id = R.id.scan_add;
      Button scanAdd = ViewBindings.findChildViewById(rootView, id);
      if (scanAdd == null) {
        break missingId;
      }

      id = R.id.scan_switch;
      SwitchMaterial scanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scanSwitch == null) {
        break missingId;
      }

      // The same R.id.title constant appears in other bindings. Each lookup is confined to the
      // tree under its own rootView, so they do not clash.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root type; any other root type throws
      // ClassCastException here.
      return new ActivityShortcutBinding((LinearLayout) rootView, approvalAdd, approvalSwitch,
          attendanceAdd, attendanceSwitch, circulationAdd, circulationSwitch, scanAdd, scanSwitch,
          title);
    }
    // Example: with approval_add present and approval_switch absent, id equals
    // R.id.approval_switch, and the message names that entry in the form
    // package:id/approval_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
