/*
 * Binds the message notification settings layout: a root LinearLayout, six LinearLayout groups,
 * five SwitchButton toggles and a TitleView, all held in public final fields. Either inflate
 * overload builds the tree and passes its root to bind, which looks up the twelve children by id
 * in declaration order. The private constructor runs only when every lookup succeeded. The first
 * absent id ends the search and is reported by name in a NullPointerException, so a returned
 * binding never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityMessageNotificationBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendanceNotification;

  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final LinearLayout llVibration;

  @NonNull
  public final LinearLayout newsNotification;

  @NonNull
  public final SwitchButton sbIosAttendanceNotification;

  @NonNull
  public final SwitchButton sbIosMsg;

  @NonNull
  public final SwitchButton sbIosNewsNotification;

  @NonNull
  public final SwitchButton sbIosSound;

  @NonNull
  public final SwitchButton sbIosViber;

  @NonNull
  public final TitleView title;

  /**
   * Private, so bind is the only way to build an instance and each field is assigned once from
   * arguments bind has already checked for null.
   */
  private ActivityMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendanceNotification, @NonNull LinearLayout detailLl,
      @NonNull LinearLayout llNotification, @NonNull LinearLayout llSound,
      @NonNull LinearLayout llVibration, @NonNull LinearLayout newsNotification,
      @NonNull SwitchButton sbIosAttendanceNotification, @NonNull SwitchButton sbIosMsg,
      @NonNull SwitchButton sbIosNewsNotification, @NonNull SwitchButton sbIosSound,
      @NonNull SwitchButton sbIosViber, @NonNull TitleView title) {
    this.rootView = rootView;
    this.attendanceNotification = attendanceNotification;
    this.detailLl = detailLl;
    this.llNotification = llNotification;
    this.llSound = llSound;
    this.llVibration = llVibration;
    this.newsNotification = newsNotification;
    this.sbIosAttendanceNotification = sbIosAttendanceNotification;
    this.sbIosMsg = sbIosMsg;
    this.sbIosNewsNotification = sbIosNewsNotification;
    this.sbIosSound = sbIosSound;
    this.sbIosViber = sbIosViber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching through the inflater would make it return parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is reassigned just before each lookup, so at any break it names exactly the view whose
    // lookup just failed.
    missingId: {
      id = R.id.attendance_notification;
      LinearLayout attendanceNotification = ViewBindings.findChildViewById(rootView, id);
      if (attendanceNotification == null) {
        break missingId;
      }

      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.ll_vibration;
      LinearLayout llVibration = ViewBindings.findChildViewById(rootView, id);
      if (llVibration == null) {
        break missingId;
      }

      id = R.id.news_notification;
      LinearLayout newsNotification = ViewBindings.findChildViewById(rootView, id);
      if (newsNotification == null) {
        break missingId;
      }

      // The five SwitchButton lookups follow the six LinearLayout ones, so a layout missing
      // several views reports the earliest in this order, e.g. a missing ll_sound is named even if
      // sb_ios_msg is also absent.
      id = R.id.sb_ios_attendance_notification;
      SwitchButton sbIosAttendanceNotification = ViewBindings.findChildViewById(rootView, id);
      if (sbIosAttendanceNotification == null) {
        break missingId;
      }

      id = R.id.sb_ios_msg;
      SwitchButton sbIosMsg = ViewBindings.findChildViewById(rootView, id);
      if (sbIosMsg == null) {
        break missingId;
      }

      id = R.id.sb_ios_news_notification;
      SwitchButton sbIosNewsNotification = ViewBindings.findChildViewById(rootView, id);
      if (sbIosNewsNotification == null) {
        break missingId;
      }

      id = R.id.sb_ios_sound;
      SwitchButton sbIosSound = ViewBindings.findChildViewById(rootView, id);
      if (sbIosSound == null) {
        break missingId;
      }

      id = R.id.sb_ios_viber;
      SwitchButton sbIosViber = ViewBindings.findChildViewById(rootView, id);
      if (sbIosViber == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMessageNotificationBinding((LinearLayout) rootView,
          attendanceNotification, detailLl, llNotification, llSound, llVibration, newsNotification,
          sbIosAttendanceNotification, sbIosMsg, sbIosNewsNotification, sbIosSound, sbIosViber,
          title);
    }
    // getResourceName turns the int id into its full package:type/entry name, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
