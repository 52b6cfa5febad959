/*
 * Binds the notification settings screen's rows and switches to fields of
 * MessageNotificationActivity, and routes taps on five rows to its click handlers. The
 * two-argument constructor looks up each required view by id under the source view, casts it where
 * a typed field needs it, and keeps every clicked view in a private field. unbind clears the
 * activity's fields, detaches those listeners and drops the target, so it can run only once per
 * binding.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.kyleduo.switchbutton.SwitchButton;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  /**
   * Each of these five views is kept only so unbind can remove the click listener set on it.
   */
  private View notificationLayoutView;

  private View soundLayoutView;

  private View vibrationLayoutView;

  private View newsNotificationView;

  private View attendanceNotificationView;

  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationActivity_ViewBinding(final MessageNotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // handler so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'vNotificationLayout' and method 'clickOnNotification'");
    target.vNotificationLayout = Utils.castView(view, R.id.ll_notification, "field 'vNotificationLayout'", LinearLayout.class);
    notificationLayoutView = view;
    // The debouncing listener drops repeated clicks delivered in quick succession, so a double tap
    // reaches clickOnNotification only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNotification(p0);
      }
    });
    target.detail_ll = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detail_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sound, "field 'vSoundLayout' and method 'clickOnSound'");
    target.vSoundLayout = Utils.castView(view, R.id.ll_sound, "field 'vSoundLayout'", LinearLayout.class);
    soundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vibration, "field 'vVibrationLayout' and method 'clickOnVibration'");
    target.vVibrationLayout = Utils.castView(view, R.id.ll_vibration, "field 'vVibrationLayout'", LinearLayout.class);
    vibrationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnVibration(p0);
      }
    });
    target.vNotification = Utils.findRequiredViewAsType(source, R.id.sb_ios_msg, "field 'vNotification'", SwitchButton.class);
    target.vSound = Utils.findRequiredViewAsType(source, R.id.sb_ios_sound, "field 'vSound'", SwitchButton.class);
    target.vVibration = Utils.findRequiredViewAsType(source, R.id.sb_ios_viber, "field 'vVibration'", SwitchButton.class);
    target.newsNotification = Utils.findRequiredViewAsType(source, R.id.sb_ios_news_notification, "field 'newsNotification'", SwitchButton.class);
    target.attendanceNotification = Utils.findRequiredViewAsType(source, R.id.sb_ios_attendance_notification, "field 'attendanceNotification'", SwitchButton.class);
    // This row is bound for clicks only and sets no field on the activity; its switch is bound
    // separately to newsNotification above.
    view = Utils.findRequiredView(source, R.id.news_notification, "method 'clickOnNewsNotification'");
    newsNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnNewsNotification(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_notification, "method 'clickOnAttendanceNotification'");
    attendanceNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnAttendanceNotification(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // target doubles as the "still bound" flag: a second unbind finds it null and throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNotificationLayout = null;
    target.detail_ll = null;
    target.vSoundLayout = null;
    target.vVibrationLayout = null;
    target.vNotification = null;
    target.vSound = null;
    target.vVibration = null;
    target.newsNotification = null;
    target.attendanceNotification = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // the activity after unbinding.
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    soundLayoutView.setOnClickListener(null);
    soundLayoutView = null;
    vibrationLayoutView.setOnClickListener(null);
    vibrationLayoutView = null;
    newsNotificationView.setOnClickListener(null);
    newsNotificationView = null;
    attendanceNotificationView.setOnClickListener(null);
    attendanceNotificationView = null;
  }
}
