/*
 * Wires the NewScheduleActivity form to its fields and event handlers, and undoes that wiring on
 * unbind. The constructor looks up each view by id under one root view, checks its type and stores
 * it on the activity. Views that carry a handler are also kept in this class's own fields so their
 * listeners can be removed later. Taps on the item rows and on the voice, delete and record views
 * go through debounced click listeners, and three switches report through checked-change
 * listeners. unbind may run once: it nulls the activity's fields, then removes every listener
 * added here.
 */
package com.belvavik.olinking.schedule;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public class NewScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null so that a second call
   * throws.
   */
  private NewScheduleActivity target;

  /**
   * Each view that received a listener, one field per handler binding. unbind needs them because
   * it clears the activity's own fields first.
   */
  private View startTimeView;
  private View endTimeView;
  private View pureDateView;
  private View detailView;
  private View participateView;
  private View locationView;
  private View repeatTypeView;
  private View remindTimeView;
  private View remindMethodView;
  private View allDayView;
  private View moreView;
  private View remindView;
  private View voiceView;
  private View deleteRecordView;
  private View recordView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public NewScheduleActivity_ViewBinding(NewScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewScheduleActivity_ViewBinding(final NewScheduleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if no view with this id exists under source or if its type does not
    // match. The quoted text only names the field in that error message.
    target.mEtTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'mEtTheme'", EditText.class);
    // Views with a handler are found and cast in two steps so the plain View can be kept for
    // unbind. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.siv_start_time, "field 'tvStartTime' and method 'onAnnonationClick'");
    target.tvStartTime = Utils.castView(view, R.id.siv_start_time, "field 'tvStartTime'", SimpleItemView.class);
    startTimeView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run again
    // after one is handled, so a quick double tap reaches onAnnonationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    // This row and the date, detail, participants, location and repeat rows below all call the
    // same onAnnonationClick. The tapped view, passed as its argument, is the only thing that
    // differs between those calls.
    view = Utils.findRequiredView(source, R.id.siv_end_time, "field 'tvEndTime' and method 'onAnnonationClick'");
    target.tvEndTime = Utils.castView(view, R.id.siv_end_time, "field 'tvEndTime'", SimpleItemView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_pure_date, "field 'tvPureDate' and method 'onAnnonationClick'");
    target.tvPureDate = Utils.castView(view, R.id.siv_pure_date, "field 'tvPureDate'", SimpleItemView.class);
    pureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_detail, "field 'tvDetail' and method 'onAnnonationClick'");
    target.tvDetail = Utils.castView(view, R.id.siv_detail, "field 'tvDetail'", SimpleItemView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_participate, "field 'tvParticipants' and method 'onAnnonationClick'");
    target.tvParticipants = Utils.castView(view, R.id.tv_participate, "field 'tvParticipants'", SimpleItemView.class);
    participateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_location, "field 'tvLocation' and method 'onAnnonationClick'");
    target.tvLocation = Utils.castView(view, R.id.siv_location, "field 'tvLocation'", SimpleItemView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_repeat_type, "field 'tvRepeat' and method 'onAnnonationClick'");
    target.tvRepeat = Utils.castView(view, R.id.siv_repeat_type, "field 'tvRepeat'", SimpleItemView.class);
    repeatTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    // Unlike the rows above, the two remind rows each route to a handler of their own.
    view = Utils.findRequiredView(source, R.id.siv_remind_time, "field 'tvRemindTime' and method 'clickOnAlertTime'");
    target.tvRemindTime = Utils.castView(view, R.id.siv_remind_time, "field 'tvRemindTime'", SimpleItemView.class);
    remindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnAlertTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_remind_method, "field 'tvRemindMethod' and method 'clickOnAlertWay'");
    target.tvRemindMethod = Utils.castView(view, R.id.siv_remind_method, "field 'tvRemindMethod'", SimpleItemView.class);
    remindMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnAlertWay(v);
      }
    });
    // The switch is stored as a SwitchButton, but its listener is set through a CompoundButton
    // cast, which relies on SwitchButton being a CompoundButton. A toggle calls allDayCheckChanged
    // with the new checked state.
    view = Utils.findRequiredView(source, R.id.sb_ios_allday, "field 'sbAllDay' and method 'allDayCheckChanged'");
    target.sbAllDay = Utils.castView(view, R.id.sb_ios_allday, "field 'sbAllDay'", SwitchButton.class);
    allDayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.allDayCheckChanged(button, isChecked);
      }
    });
    // Same pattern as the all-day switch; a toggle calls moreCheckChanged.
    view = Utils.findRequiredView(source, R.id.sb_ios_more, "field 'sbMore' and method 'moreCheckChanged'");
    target.sbMore = Utils.castView(view, R.id.sb_ios_more, "field 'sbMore'", SwitchButton.class);
    moreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.moreCheckChanged(button, isChecked);
      }
    });
    // Views without a handler are found and typed in one step and are not kept in this class, so
    // unbind only nulls their activity fields.
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
    target.rbUrgency = Utils.findRequiredViewAsType(source, R.id.rb_urgency, "field 'rbUrgency'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbImportant = Utils.findRequiredViewAsType(source, R.id.rb_importance, "field 'rbImportant'", RadioButton.class);
    target.rbNotImportant = Utils.findRequiredViewAsType(source, R.id.rb_not_importance, "field 'rbNotImportant'", RadioButton.class);
    // The remind switch reports its new state to remindCheckChanged.
    view = Utils.findRequiredView(source, R.id.sb_ios_remind, "field 'rbRemind' and method 'remindCheckChanged'");
    target.rbRemind = Utils.castView(view, R.id.sb_ios_remind, "field 'rbRemind'", SwitchButton.class);
    remindView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.remindCheckChanged(button, isChecked);
      }
    });
    // Bound with no listener, so nothing here reacts when this switch is toggled.
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.sb_ios_public, "field 'rbPublic'", SwitchButton.class);
    target.vLayoutVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'vLayoutVoice'", LinearLayout.class);
    // The voice play button shares onAnnonationClick with the item rows above.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'vIvVoice' and method 'onAnnonationClick'");
    target.vIvVoice = Utils.castView(view, R.id.iv_voice, "field 'vIvVoice'", ScheduleAudioPlayButton.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'mAudioDuration'", TextView.class);
    // The delete and record image views each have a separate handler.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'vIvDelete' and method 'clickOnDeleteRecord'");
    target.vIvDelete = Utils.castView(view, R.id.iv_delete, "field 'vIvDelete'", ImageView.class);
    deleteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnDeleteRecord(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'vIvRecord' and method 'clickOnRecord'");
    target.vIvRecord = Utils.castView(view, R.id.iv_record, "field 'vIvRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnRecord(v);
      }
    });
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", SimpleItemView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before touching anything else, so a repeated
    // call fails the null check instead of working on views a second time.
    NewScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.mEtTheme = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPureDate = null;
    target.tvDetail = null;
    target.tvParticipants = null;
    target.tvLocation = null;
    target.tvRepeat = null;
    target.tvRemindTime = null;
    target.tvRemindMethod = null;
    target.sbAllDay = null;
    target.sbMore = null;
    target.layoutMore = null;
    target.titleView = null;
    target.rbUrgency = null;
    target.rbNormal = null;
    target.rbImportant = null;
    target.rbNotImportant = null;
    target.rbRemind = null;
    target.rbPublic = null;
    target.vLayoutVoice = null;
    target.vIvVoice = null;
    target.mAudioDuration = null;
    target.vIvDelete = null;
    target.vIvRecord = null;
    target.tvCreator = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable. Each stored view is cleared right after its listener is
    // removed.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    pureDateView.setOnClickListener(null);
    pureDateView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    participateView.setOnClickListener(null);
    participateView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    repeatTypeView.setOnClickListener(null);
    repeatTypeView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    remindMethodView.setOnClickListener(null);
    remindMethodView = null;
    ((CompoundButton) allDayView).setOnCheckedChangeListener(null);
    allDayView = null;
    ((CompoundButton) moreView).setOnCheckedChangeListener(null);
    moreView = null;
    ((CompoundButton) remindView).setOnCheckedChangeListener(null);
    remindView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    deleteRecordView.setOnClickListener(null);
    deleteRecordView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
