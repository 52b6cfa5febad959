/*
 * Connects the views of a schedule-editing screen to fields of ModifyScheduleActivity, and sends
 * their click and check events to the activity's handler methods. The constructor finds each view
 * by resource id under a root view and casts it to the field's type. For each interactive view it
 * also keeps a private reference and installs a listener that calls the activity. unbind must be
 * called once, after construction. It nulls the activity's view fields and uses the kept
 * references to remove every listener installed here.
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
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the activity between construction and unbind. The view fields below exist only so unbind
 * can later detach the listeners it installed.
 */
public class ModifyScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyScheduleActivity target;

  /**
   * Each of these fields is the same object as the matching activity field. They are kept
   * separately so listener removal still works even if the activity has replaced its own field.
   */
  private View startTimeView;
  private View endTimeView;
  private View pureDateView;
  private View detailView;
  private View participateView;
  private View locationView;
  private View repeatView;
  private View remindTimeView;
  private View remindMethodView;
  private View allDaySwitchView;
  private View remindSwitchView;
  private View voiceView;
  private View deleteView;
  private View recordView;

  public ModifyScheduleActivity_ViewBinding(ModifyScheduleActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The activity's
    // content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyScheduleActivity_ViewBinding(final ModifyScheduleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted description, if the id
    // is absent or the view has another type. A layout missing any of these ids therefore fails
    // here instead of leaving a null field.
    target.mEtTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'mEtTheme'", EditText.class);
    // Views with a handler are found as a plain View first, then cast for the field. The same
    // object also gets the listener.
    view = Utils.findRequiredView(source, R.id.siv_start_time, "field 'tvStartTime' and method 'onAnnonationClick'");
    target.tvStartTime = Utils.castView(view, R.id.siv_start_time, "field 'tvStartTime'", SimpleItemView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls the handler once. The anonymous listener captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    // The start time, end time, pure date, detail, participants, location and repeat views all
    // call onAnnonationClick. That handler can only tell them apart through the id of v.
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
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnnonationClick(v);
      }
    });
    // The remind time and remind method views each have their own handler instead of sharing
    // onAnnonationClick.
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
    // Toggle switches forward check changes, not clicks, so the listener is a
    // CompoundButton.OnCheckedChangeListener and the cast requires the view to be a
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.sb_ios_allday, "field 'sbAllDay' and method 'allDayCheckChanged'");
    target.sbAllDay = Utils.castView(view, R.id.sb_ios_allday, "field 'sbAllDay'", SwitchButton.class);
    allDaySwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Receives the new state directly. The handler does not need to read sbAllDay again to
        // learn whether the switch is on.
        target.allDayCheckChanged(button, isChecked);
      }
    });
    // These views are only bound, with no listener, so no extra reference is kept for unbind.
    target.sbMore = Utils.findRequiredViewAsType(source, R.id.layout_more_button, "field 'sbMore'", LinearLayout.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TitleView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    // The four priority radio buttons are bound one by one. Nothing here groups them or listens
    // for their selection.
    target.rbUrgency = Utils.findRequiredViewAsType(source, R.id.rb_urgency, "field 'rbUrgency'", RadioButton.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbImportant = Utils.findRequiredViewAsType(source, R.id.rb_importance, "field 'rbImportant'", RadioButton.class);
    target.rbNotImportant = Utils.findRequiredViewAsType(source, R.id.rb_not_importance, "field 'rbNotImportant'", RadioButton.class);
    // The field name starts with rb, but the view is cast to SwitchButton and wired like the
    // all-day switch.
    view = Utils.findRequiredView(source, R.id.sb_ios_remind, "field 'rbRemind' and method 'remindCheckChanged'");
    target.rbRemind = Utils.castView(view, R.id.sb_ios_remind, "field 'rbRemind'", SwitchButton.class);
    remindSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.remindCheckChanged(button, isChecked);
      }
    });
    // The public switch is bound without a listener, so its state is only read from the field.
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.sb_ios_public, "field 'rbPublic'", SwitchButton.class);
    target.vLayoutVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'vLayoutVoice'", LinearLayout.class);
    // The voice, delete and record views all call clickOnRecord, so that handler must branch on v
    // to act correctly.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'vIvVoice' and method 'clickOnRecord'");
    target.vIvVoice = Utils.castView(view, R.id.iv_voice, "field 'vIvVoice'", ScheduleAudioPlayButton.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnRecord(v);
      }
    });
    target.mAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'mAudioDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'vIvDelete', method 'clickOnRecord', and method 'clickOnDeleteRecord'");
    target.vIvDelete = Utils.castView(view, R.id.iv_delete, "field 'vIvDelete'", ImageView.class);
    deleteView = view;
    // The delete view runs two handlers in a fixed order: clickOnRecord first, then
    // clickOnDeleteRecord. Any state clickOnRecord changes is visible to the delete handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnRecord(v);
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
    // The creator item is bound last and with no listener, so it serves only for display here.
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", SimpleItemView.class);
  }

  /**
   * Each step assumes the constructor completed. After a partial construction some kept views
   * would be null, and unbind would throw NullPointerException.
   */
  @Override
  public void unbind() {
    ModifyScheduleActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops referencing the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind. Reading any of them
    // afterwards yields null.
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
    target.mSelectView = null;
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
    // Removing each listener breaks the link from the view back to the activity captured in the
    // anonymous class. Nulling the kept reference then frees the view from this binding.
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
    repeatView.setOnClickListener(null);
    repeatView = null;
    remindTimeView.setOnClickListener(null);
    remindTimeView = null;
    remindMethodView.setOnClickListener(null);
    remindMethodView = null;
    ((CompoundButton) allDaySwitchView).setOnCheckedChangeListener(null);
    allDaySwitchView = null;
    ((CompoundButton) remindSwitchView).setOnCheckedChangeListener(null);
    remindSwitchView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    // A single null listener removes both handlers of the delete view, since one listener object
    // calls both.
    deleteView.setOnClickListener(null);
    deleteView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
