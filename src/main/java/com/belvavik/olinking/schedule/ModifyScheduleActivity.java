/*
 * Edits an existing schedule passed in as a serialized extra and sends the changes to
 * ModifySchedulePresenter to save, or asks it to cancel the schedule. getBundleValues copies the
 * schedule into the views and into plain fields such as address, detailStr, repeatType, wranType,
 * wranMethod and the real start and end dates. Click handlers, picker callbacks and
 * onActivityResult keep updating those same fields. saveModify reads them, plus a few switch and
 * radio states, into scheduleVo, which already holds any participant changes, and hands it to the
 * presenter. A voice note is either recorded in a popup after a microphone permission check or
 * downloaded, and the IModifyScheduleView callbacks at the end close the screen when a response
 * reports success.
 */
package com.belvavik.olinking.schedule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.bean.SchedulePerson;
import com.belvavik.olinking.bean.vo.ScheduleVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.BasePopupWindow;
import com.belvavik.olinking.customerview.DateTimePickerDialog;
import com.belvavik.olinking.customerview.DefRecordButton;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.timepicker.TimePickerView;
import com.belvavik.olinking.presenter.ModifySchedulePresenter;
import com.belvavik.olinking.schedule.iview.IModifyScheduleView;
import com.belvavik.olinking.utils.MediaPlayerManager;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen for changing one schedule; start() is the way in, because it supplies the "schedule"
 * extra that getBundleValues reads and most handlers later use.
 */
public class ModifyScheduleActivity extends AbstractBaseActivity implements IModifyScheduleView {
    public static final int REQUEST_CODE_MODIFY = 0x201;

    @BindView(R.id.title)
    TitleView titleView;
    @BindView(R.id.et_theme)
    EditText mEtTheme;
    @BindView(R.id.rb_importance)
    RadioButton rbImportant;
    @BindView(R.id.rb_not_importance)
    RadioButton rbNotImportant;
    @BindView(R.id.rb_urgency)
    RadioButton rbUrgency;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.siv_location)
    SimpleItemView tvLocation;
    @BindView(R.id.siv_pure_date)
    SimpleItemView tvPureDate;
    @BindView(R.id.siv_start_time)
    SimpleItemView tvStartTime;
    @BindView(R.id.siv_end_time)
    SimpleItemView tvEndTime;
    @BindView(R.id.ll_voice)
    LinearLayout vLayoutVoice;
    @BindView(R.id.iv_voice)
    ScheduleAudioPlayButton vIvVoice;
    @BindView(R.id.tv_audio_duration)
    TextView mAudioDuration;
    @BindView(R.id.iv_record)
    ImageView vIvRecord;
    @BindView(R.id.sb_ios_allday)
    SwitchButton sbAllDay;
    @BindView(R.id.sb_ios_public)
    SwitchButton rbPublic;
    @BindView(R.id.sb_ios_remind)
    SwitchButton rbRemind;
    @BindView(R.id.siv_remind_time)
    SimpleItemView tvRemindTime;
    @BindView(R.id.siv_remind_method)
    SimpleItemView tvRemindMethod;
    @BindView(R.id.siv_detail)
    SimpleItemView tvDetail;
    @BindView(R.id.tv_participate)
    SimpleItemView tvParticipants;
    @BindView(R.id.siv_repeat_type)
    SimpleItemView tvRepeat;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    @BindView(R.id.tv_creator)
    SimpleItemView tvCreator;
    @BindView(R.id.iv_delete)
    ImageView vIvDelete;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.layout_more_button)
    LinearLayout sbMore;

    /**
     * 定义提醒时间
     */
    private int wranType;
    /**
     * Minutes before the start time for a custom reminder. It comes from the stored reminder time
     * or from the custom input window, and saveModify sends it only when wranType is 4.
     */
    private int mRemindAheadMinitus;
    /**
     * Rebuilt by showDatePicker on every tap of the pure date row, so it always reflects the
     * current range and selection calendars.
     */
    private TimePickerView mPvTime;
    private AlertView remindTimeAlertView;
    private AlertView repeatTypeAlertView;

    /**
     * 定义提醒方式
     */
    private AlertView remindMethodAlertView;

    /**
     * 定义重复方式
     */
    private int repeatType;
    /**
     * Created on the first recording request and reused afterwards; onDoCancelRecord sets it back
     * to null so the next request builds a fresh window.
     */
    private BasePopupWindow recordWindow;
    private PopupWindow mCustomMinuteInputWindow;
    /**
     * Selection and range calendars for the pure date picker. The siv_pure_date case must set them
     * before showDatePicker reads them.
     */
    private Calendar mSelectedDate;
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * Schedule read from the intent; its id is used for saving, cancelling and downloading the
     * voice file.
     */
    private Schedule schedule;
    /**
     * These Date objects are changed in place by selectTime, and saveModify compares them to
     * reject an end before the start.
     */
    private Date mRealStartDate;
    private Date mRealEndDate;
    /**
     * Value sent as the file key on save. It holds the stored key for an existing note, the local
     * path after a new recording, or null after the note is deleted.
     */
    private String voiceKey;
    private String address;
    private String detailStr;
    private ModifySchedulePresenter mPresenter;
    /**
     * Local path of a playable voice file. It stays null while a download is pending, and in that
     * state tapping play only sets autoPlayFlag.
     */
    private String voiceLocalPath;
    private ScheduleVo scheduleVo;
    /**
     * Set when play is tapped before the file is available, so onfinishVoiceDownload starts
     * playback once a path arrives.
     */
    private boolean autoPlayFlag;
    /**
     * Start date shown in the pure date picker; the picker's select callback overwrites its time
     * in place.
     */
    private Date mDate;
    private String partIds = GlobalInfoOA.getInstance().getEmpId();
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * Reminder method flags in the order app, web, email. saveModify reads index 0, 1 and 2 in
     * that order, so the order must match getBundleValues.
     */
    private boolean[] wranMethod;

    /**
     * The schedule travels as a Serializable extra under "schedule". The caller gets
     * REQUEST_CODE_MODIFY back, and RESULT_OK is set only in showModifyResult.
     */
    public static void start(Activity context, Schedule schedule) {
        Intent intent = new Intent(context, ModifyScheduleActivity.class);
        intent.putExtra("schedule", schedule);
        context.startActivityForResult(intent, REQUEST_CODE_MODIFY);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_schedule);
    }

    @Override
    public void initData() {
        // registerForActivityResult must be called before the activity is started, so the
        // permission launcher is registered here during setup rather than in the click handler.
        mPresenter = new ModifySchedulePresenter(this);
        scheduleVo = new ScheduleVo();
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (result) {
                showRecordWindow();
            } else {
                // A refused permission falls back to the popup that shows the refused-microphone
                // message.
                PopupWindows.requestPermission(this, getString(R.string.refused_microphone_permissions), null);
            }
        });

        // Defaults are now and now plus 30 minutes (1,800,000 ms), so a 10:00 start gives a 10:30
        // end. getBundleValues then overwrites both for a schedule that is not whole-day.
        tvStartTime.setContent(DateUtils.format(new Date(), "yyyy-MM-dd HH:mm"));
        tvEndTime.setContent(DateUtils.format(new Date(System.currentTimeMillis() + 30 * 60 * 1000), "yyyy-MM-dd HH:mm"));
        getBundleValues();
        initSelectView();
        initTimePickView();
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleView.setIVRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectView.changeDialogStatus();
            }
        });
        tvDetail.getContent().setMaxLines(1);
        tvDetail.getContent().setEllipsize(TextUtils.TruncateAt.END);
        tvLocation.getContent().setMaxLines(1);
        tvLocation.getContent().setEllipsize(TextUtils.TruncateAt.END);
        tvCreator.setContent(GlobalInfoOA.getInstance().getUserName());
        // The title is limited to 30 characters and passes through the emoji filter.
        mEtTheme.setFilters(new InputFilter[]{FilterUtils.lengthFilter(30), FilterUtils.emojiFilter()});
        sbMore.setVisibility(View.GONE);
        layoutMore.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the title-bar menu with two items; the position passed to onSelected is the list
     * index, so 0 saves and 1 asks to cancel.
     */
    private void initSelectView() {
        List<ListBean> list = new ArrayList<>();
        list.add(new ListBean(R.mipmap.icon_save_grey, getString(R.string.common_save)));
        list.add(new ListBean(R.mipmap.icon_cancel_schedule, getString(R.string.string_cancel_schedule)));
        mSelectView.init(null, list, 0, 0);
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
        mSelectView.setOnStatusSelectListener(new SelectView.OnStatusSelectListener() {
            @Override
            public void onSelected(int position) {
                if (position == 0) {
                    saveModify();
                    addActionEvent("保存日程", 3);
                } else if (position == 1) {
                    cancelSchedule();
                }
            }

            @Override
            public void onShowOrHide(boolean show) {

            }
        });
    }

    /**
     * Checks the title and the time order, then copies the fields and view states into scheduleVo.
     * Equal start and end pass, because only a start strictly after the end is rejected.
     */
    private void saveModify() {
        String theme = mEtTheme.getText().toString().trim();
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showToast(this, getString(R.string.require_schedule_title));
            return;
        }

        if (mRealStartDate.compareTo(mRealEndDate) > 0) {
            ToastUtils.showToast(this, getString(R.string.string_end_time_must_more_than_start_time));
            return;
        }

        scheduleVo.setId(schedule.getId());
        scheduleVo.setTheme(theme);
        scheduleVo.setContent(detailStr);
        // The rows show "yyyy-MM-dd HH:mm", so ":00" adds the seconds; a row ending in 09:30 is
        // sent ending in 09:30:00.
        scheduleVo.setStartTimeStr(tvStartTime.getContentText() + ":00");
        scheduleVo.setEndTimeStr(tvEndTime.getContentText() + ":00");
        scheduleVo.setWholeDay(sbAllDay.isChecked() ? 1 : 0);
        scheduleVo.setWranDayTime(tvPureDate.getContentText());
        scheduleVo.setFileKey(voiceKey);
        scheduleVo.setUrgency(rbUrgency.isChecked() ? 1 : 0);
        scheduleVo.setImportance(rbImportant.isChecked() ? 1 : 0);
        scheduleVo.setAddress(address);
        scheduleVo.setRepeatType(repeatType);
        scheduleVo.setWranType(wranType);
        // Only the custom reminder (wranType 4) carries a minute count; types 1 to 3 are presets
        // taken from alert_time_arrays.
        if (wranType == 4) {
            scheduleVo.setMinNumber(mRemindAheadMinitus);
        }
        scheduleVo.setUrgency(rbUrgency.isChecked() ? 1 : 0);
        scheduleVo.setImportance(rbImportant.isChecked() ? 1 : 0);
        // Each method flag is sent as 1 only when the remind switch is on and that method is
        // checked. With the switch off, all three are 0 while wranType is still sent.
        if (wranMethod != null) {
            scheduleVo.setApp(rbRemind.isChecked() && wranMethod[0] ? 1 : 0);
            scheduleVo.setWeb(rbRemind.isChecked() && wranMethod[1] ? 1 : 0);
            scheduleVo.setEmail(rbRemind.isChecked() && wranMethod[2] ? 1 : 0);
        }
        scheduleVo.setIsShow(rbPublic.isChecked() ? 1 : 0);
        mPresenter.saveModifySchedule(scheduleVo);
    }

    /**
     * Nothing happens until the confirmation popup is answered; the loading dialog is then shown
     * before the presenter is asked to cancel by schedule id.
     */
    private void cancelSchedule() {
        super.showSimplePopWindow(getString(R.string.string_cancel_schedule_alert), null, getResources().getStringArray(R.array.yes_no_arrays), view -> {
            showLoading("");
            mPresenter.cancelSchedule(schedule.getId());
        });
    }

    @SuppressLint("SetTextI18n")
    private void getBundleValues() {
        schedule = (Schedule) getIntent().getSerializableExtra("schedule");
        if (schedule != null) {
            // A stored value of 1 means enabled; any other value becomes false.
            wranMethod = new boolean[]{schedule.getApp() == 1, schedule.getWeb() == 1, schedule.getEmail() == 1};
            address = schedule.getAddress();
            detailStr = schedule.getContent();
            repeatType = schedule.getRepeatType();
            mDate = new Date(schedule.getStartTime());
            mRealStartDate = new Date(schedule.getStartTime());
            mRealEndDate = new Date(schedule.getEndTime());
            mEtTheme.setText(schedule.getTheme());
            tvRepeat.setContent(schedule.getRepeatTimeStr());
            tvDetail.setContent(schedule.getContent());
            if (!TextUtils.isEmpty(schedule.getFileKey())) {
                voiceKey = schedule.getFileKey();
                vLayoutVoice.setVisibility(View.VISIBLE);
                vIvRecord.setVisibility(View.GONE);
                // The voice file is looked up under FileUtils.allocateSavePath as the key plus
                // ".aac". If it is missing, a download is requested and voiceLocalPath stays null;
                // otherwise the path and duration are filled in at once.
                File saveFile = new File(FileUtils.allocateSavePath(this), schedule.getFileKey() + ".aac");
                if (!saveFile.exists()) {
                    mPresenter.downloadVoice(schedule.getId(), schedule.getFileKey());
                } else {
                    voiceLocalPath = saveFile.getAbsolutePath();
                    mAudioDuration.setVisibility(View.VISIBLE);
                    // The duration is in milliseconds and is cut to whole seconds, so 4500 becomes
                    // "4''".
                    int second = (int) (MediaPlayerManager.getInstance().getAudioDuration(this, saveFile.getAbsolutePath()) / 1000);
                    mAudioDuration.setText(second + "''");
                }
            }
            if (schedule.getWholeDay() == 1) {
                tvPureDate.setVisibility(View.VISIBLE);
                tvPureDate.setContent(schedule.getPureDateStr());
                tvStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
                sbAllDay.setChecked(true);
            } else {
                tvPureDate.setVisibility(View.GONE);
                tvStartTime.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                // The pure date row gets the part of the start time string before the first space,
                // which is the date part.
                tvPureDate.setContent(schedule.getStartTimeString().substring(0, schedule.getStartTimeString().indexOf(' ')));
                tvStartTime.setContent(DateUtils.format(new Date(schedule.getStartTime()), "yyyy-MM-dd HH:mm"));
                tvEndTime.setContent(DateUtils.format(new Date(schedule.getEndTime()), "yyyy-MM-dd HH:mm"));
                sbAllDay.setChecked(false);
            }
            // Builds the participant line from every person whose schedule user differs from the
            // create user, so the creator's own entry is left out; names are joined with '、'.
            if (schedule.getPeoples() != null && schedule.getPeoples().size() > 0) {
                StringBuilder sb = new StringBuilder();
                List<SchedulePerson> peoples = schedule.getPeoples();
                for (int i = 0; i < peoples.size(); i++) {
                    SchedulePerson person = peoples.get(i);
                    if (!person.getScheduleUser().equals(person.getCreateUser())) {
                        if (sb.length() > 0) {
                            sb.append('、');
                        }
                        sb.append(person.getsName());
                    }
                }
                tvParticipants.setContent(sb.toString());
            }
            rbUrgency.setChecked(schedule.getUrgency() == 1);
            rbNormal.setChecked(schedule.getUrgency() == 0);
            rbImportant.setChecked(schedule.getImportance() == 1);
            rbNotImportant.setChecked(schedule.getImportance() == 0);

            if (TextUtils.isEmpty(schedule.getAddress())) {
                tvLocation.setContent(getString(R.string.string_click_to_input));
            } else {
                tvLocation.setContent(schedule.getAddress());
            }
            rbPublic.setChecked(schedule.getIsShow() == 1);
            wranType = schedule.getWranType();
            // Stored types 1 to 3 map to alert_time_arrays indexes 0 to 2, matching
            // clickOnAlertTime's position + 1. Other types leave the row text unchanged.
            if (schedule.getWranType() >= 1 && schedule.getWranType() <= 3) {
                String[] timeText = getResources().getStringArray(R.array.alert_time_arrays);
                tvRemindTime.setContent(timeText[schedule.getWranType() - 1]);
            } else if (schedule.getWranType() == 4) {
                Date date = DateUtils.parse(schedule.getWranTimeString(), "yyyy-MM-dd HH:mm:ss");
                // Minutes are the start minus the stored reminder time; for a 10:00 start and a
                // 09:45 reminder, 900,000 ms divided by 60 and 1000 gives 15. A negative result
                // sets the field but leaves the row text as it was.
                mRemindAheadMinitus = (int) ((mRealStartDate.getTime() - date.getTime()) / 60 / 1000);
                if (mRemindAheadMinitus >= 0) {
                    tvRemindTime.setContent(getString(R.string.string_ahead_pointed_minutes, mRemindAheadMinitus));
                }
            }

            // SMS counts here for the switch and the summary, though wranMethod holds only the
            // app, web and email flags.
            if (schedule.getWeb() == 1 || schedule.getApp() == 1 || schedule.getSms() == 1 || schedule.getEmail() == 1) {
                rbRemind.setChecked(true);
                StringBuilder sb = new StringBuilder();
                if (schedule.getApp() == 1) {
                    sb.append(getString(R.string.app));
                    sb.append('、');
                }
                if (schedule.getWeb() == 1) {
                    sb.append(getString(R.string.web));
                    sb.append('、');
                }
                if (schedule.getSms() == 1) {
                    sb.append(getString(R.string.string_sms));
                    sb.append('、');
                }
                if (schedule.getEmail() == 1) {
                    sb.append(getString(R.string.string_email));
                    sb.append('、');
                }
                // Every label is followed by '、', so cutting at the last one drops the trailing
                // separator; app plus email gives the two labels joined by one '、'.
                tvRemindMethod.setContent(sb.toString().substring(0, sb.toString().lastIndexOf('、')));
            } else {
                rbRemind.setChecked(false);
            }
        }
    }

    private void initTimePickView() {
        // Calendar months are zero-based, so (0, 1) is January 1 and (11, 31) is December 31.
        // These bounds are replaced by the siv_pure_date case before the picker is built.
        mSelectedDate = Calendar.getInstance();
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mStartDate.set(2013, 0, 1);
        mEndDate.set(2020, 11, 31);
    }

    @OnClick({R.id.iv_record, R.id.iv_voice, R.id.iv_delete})
    public void clickOnRecord(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                // When the permission is missing, an explanation popup comes first. Button 0
                // (cancel) shows the refused message, and any other button launches the system
                // request, whose result reaches the launcher callback in initData.
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    showRecordWindow();
                } else {
                    PopupWindows.showPopWindow(this, getString(R.string.request_microphone_permissions), "",
                            new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (dialog, which) -> {
                                if (which == 0) {
                                    PopupWindows.requestPermission(this, getString(R.string.refused_microphone_permissions), null);
                                } else {
                                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                                }
                            });
                }
                break;
            case R.id.iv_voice:
                if (!TextUtils.isEmpty(voiceLocalPath)) {
                    // The animation starts only if playFile reports that playback began, and the
                    // completion callback stops it.
                    boolean isPlaying = MediaPlayerManager.getInstance().playFile(this, voiceLocalPath, mp -> vIvVoice.stopPlayAnimation());
                    if (isPlaying) {
                        vIvVoice.playAudioAnimation();
                    }
                } else {
                    autoPlayFlag = true;
                }
                break;
            case R.id.iv_delete:
                //删除语音
                voiceKey = null;
                voiceLocalPath = null;
                vLayoutVoice.setVisibility(View.GONE);
                vIvRecord.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A new window is built only when none exists; otherwise the existing one is shown again at
     * the bottom of the content view.
     */
    private void showRecordWindow() {
        if (recordWindow == null) {
            recordWindow = PopupWindows.showRecordWindow(this, new OnFinishRecordListener());
        } else {
            recordWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.siv_location, R.id.siv_pure_date, R.id.siv_start_time, R.id.siv_end_time, R.id.siv_repeat_type,
            R.id.tv_participate, R.id.siv_detail})
    public void onAnnonationClick(View view) {
        switch (view.getId()) {
            case R.id.siv_detail:
                InputActivity.start(this, getString(R.string.input_detail), getString(R.string.limit_300_characters_maximum), detailStr, 10);
                break;
            case R.id.siv_location:
                // The location editor receives the row text, which is the click-to-input prompt
                // when the schedule had no address.
                InputActivity.start(this, getString(R.string.input_location), getString(R.string.require_location_limit_300), tvLocation.getContentText(), 12);
                break;
            case R.id.siv_pure_date:
                // The picker range is limited to the year of mDate, and the wheel opens on mDate
                // itself. For a date on March 5 the month is 2 because Calendar months start at 0.
                int yearMin = getDateYear(mDate);
                int monthMin = getDateMonth(mDate);
                int dayMin = getDateDay(mDate);
                mStartDate.set(yearMin, 0, 1);
                mEndDate.set(yearMin, 11, 31);
                mSelectedDate.set(yearMin, monthMin, dayMin);
                showDatePicker(tvPureDate.getContent(), mDate);
                mPvTime.show();
                break;
            case R.id.siv_repeat_type:
                // A new sheet is built on each tap. The chosen position is stored as repeatType
                // directly, so entry 2 becomes repeatType 2, and the row shows that entry.
                repeatTypeAlertView = new AlertView(null, null, null, null, getResources().getStringArray(R.array.alert_repeat_arrays),
                        this, AlertView.Style.ActionSheet, new com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        repeatType = position;
                        tvRepeat.setContent(getResources().getStringArray(R.array.alert_repeat_arrays)[position]);
                        repeatTypeAlertView.dismissImmediately();
                    }
                });
                repeatTypeAlertView.setCancelable(true);
                repeatTypeAlertView.show();
                break;
            case R.id.siv_start_time:
                selectTime(0);
                break;
            case R.id.siv_end_time:
                selectTime(1);
                break;
            case R.id.tv_participate:
                // The creator's entry is skipped so the participant editor only receives the other
                // people.
                ArrayList<SchedulePerson> checkedPeoples = new ArrayList<>();
                if (schedule.getPeoples() != null && schedule.getPeoples().size() > 0) {
                    for (SchedulePerson people : schedule.getPeoples()) {
                        if (people.getCreateUser().equals(people.getScheduleUser())) {
                            continue;
                        }
                        checkedPeoples.add(people);
                    }
                }
                ModifyParticipantActivity.start(this, checkedPeoples, true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the date-time dialog at the current start (type 0) or end (any other type) and writes
     * the choice into both the row text and the matching real date.
     */
    private void selectTime(final int type) {
        long startTime = (type == 0 ? mRealStartDate : mRealEndDate).getTime();
        DateTimePickerDialog pickerDialog = new DateTimePickerDialog(this, startTime);
        pickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(long selectedTime) {
                if (type == 0) {
                    tvStartTime.setContent(DateUtils.format(new Date(selectedTime), "yyyy-MM-dd HH:mm"));
                    mRealStartDate.setTime(selectedTime);
                } else {
                    tvEndTime.setContent(DateUtils.format(new Date(selectedTime), "yyyy-MM-dd HH:mm"));
                    mRealEndDate.setTime(selectedTime);
                }
            }
        });
        pickerDialog.show();
    }

    /**
     * Callbacks from the record button in recordWindow.
     */
    class OnFinishRecordListener implements DefRecordButton.OnFinishedRecordListener {
        @Override
        public void onFinishedRecord(String path, long maxSecond) {
            // A new recording's local path also serves as the key sent on save.
            voiceKey = path;
            voiceLocalPath = path;
            vLayoutVoice.setVisibility(View.VISIBLE);
            mAudioDuration.setVisibility(View.VISIBLE);
            // maxSecond is divided by 1000 for the label, so 4500 shows as "4''".
            int second = (int) (maxSecond / 1000);
            mAudioDuration.setText(second + "''");
            vIvRecord.setVisibility(View.GONE);
        }

        @Override
        public void onDoCancelRecord() {
            // Dismissing alone would keep the window for reuse; clearing it makes showRecordWindow
            // create a new one next time.
            recordWindow.dismiss();
            recordWindow = null;
        }

        @Override
        public void onScrollUpToCancel(boolean isUp) {

        }
    }

    @Override
    public void showModifyResult(ResponseObject result) {
        showFailureMsg(result.getCode());
        if (result.isSuccessfully()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onfinishVoiceDownload(String localPath) {
        this.voiceLocalPath = localPath;
        if (autoPlayFlag) {
            MediaPlayerManager.getInstance().playFile(this, localPath, null);
        }
        mAudioDuration.setVisibility(View.VISIBLE);
        int second = (int) (MediaPlayerManager.getInstance().getAudioDuration(this, voiceLocalPath) / 1000);
        mAudioDuration.setText(second + "''");
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.iv_delete)
    public void clickOnDeleteRecord(View view) {
        vLayoutVoice.setVisibility(View.GONE);
        vIvRecord.setVisibility(View.VISIBLE);
    }

    @OnCheckedChanged(R.id.sb_ios_allday)
    public void allDayCheckChanged(CompoundButton view, boolean isChecked) {
        tvStartTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        tvEndTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        tvPureDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of these helpers reads one field from a fresh Calendar set to the date. getDateMonth
     * returns the zero-based month, which is what Calendar.set expects in the siv_pure_date case.
     */
    private int getDateYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    private int getDateMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    private int getDateDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @OnClick(R.id.siv_remind_time)
    public void clickOnAlertTime(View view) {
        // Builds a new sheet on every tap; item positions index alert_time_arrays.
        remindTimeAlertView = new AlertView(null, null, getString(R.string.common_cancel), null,
                getResources().getStringArray(R.array.alert_time_arrays), this,
                AlertView.Style.ActionSheet, new com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 3 is the custom entry. It asks for minutes; wranType becomes 4 when they
                // are confirmed. Negative positions change nothing and only dismiss.
                if (position != 3) {
                    if (position >= 0) {
                        tvRemindTime.setContent(getResources().getStringArray(R.array.alert_time_arrays)[position]);
                        // Presets store position + 1, so entry 0 becomes wranType 1, and
                        // getBundleValues maps it back with wranType - 1.
                        wranType = position + 1;
                    }
                    remindTimeAlertView.dismissImmediately();
                } else {
                    showCustomTimeInputWindow();
                }
            }
        });
        remindTimeAlertView.setCancelable(true);
        remindTimeAlertView.show();
    }

    private void showCustomTimeInputWindow() {
        // The window and its listeners are built once and reused on later taps, so the text in the
        // field stays from the previous entry.
        if (mCustomMinuteInputWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_schdule_remind_time, null);
            mCustomMinuteInputWindow = new PopupWindow(this);
            mCustomMinuteInputWindow.setContentView(contentView);
            mCustomMinuteInputWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mCustomMinuteInputWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the minute field take input and the keyboard while the window is
            // open.
            mCustomMinuteInputWindow.setFocusable(true);
            mCustomMinuteInputWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rounded_white_bg));
            mCustomMinuteInputWindow.setOutsideTouchable(false);
            mCustomMinuteInputWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            final EditText etTime = contentView.findViewById(R.id.et_times);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCustomMinuteInputWindow.dismiss();

                }
            });
            contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etTime.getText().toString())) {
                        ToastUtils.showToast(ModifyScheduleActivity.this, getString(R.string.input_value_can_not_be_empty));
                    } else {
                        // Confirming stores the typed minutes and switches to the custom type 4,
                        // which is the only type for which saveModify sends the minute count.
                        mRemindAheadMinitus = Integer.parseInt(etTime.getText().toString());
                        wranType = 4;
                        tvRemindTime.setContent(getString(R.string.string_ahead_pointed_minutes, mRemindAheadMinitus));
                        mCustomMinuteInputWindow.dismiss();
                    }
                }
            });
            mCustomMinuteInputWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The window is dimmed to 0.6 before showing, and this listener restores full
                    // opacity however the window closes.
                    PopupWindows.setWindowAlpha(ModifyScheduleActivity.this, 1.0f);
                }
            });
        }
        PopupWindows.setWindowAlpha(this, 0.6f);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        mCustomMinuteInputWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.siv_remind_method)
    public void clickOnAlertWay(View view) {
        // The sheet is built once with wranMethod as its initial checked states and reused on
        // later taps.
        if (remindMethodAlertView == null) {
            remindMethodAlertView = new AlertView(null, null, getString(R.string.confirm), null, getResources()
                    .getStringArray(R.array.alert_way_arrays), wranMethod, this, AlertView.Style.WithCheckbox,
                    new com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                // confirm button: build the summary of the checked methods
                                case -1:
                                    // Position -1 is the confirm button. The checked labels are
                                    // joined with "/", and the string_remind text is then removed
                                    // from the result, so checking app and email gives the two
                                    // shortened labels joined by "/".
                                    String methodStr = "";
                                    for (int i = 0; i < wranMethod.length; i++) {
                                        if (wranMethod[i]) {
                                            if (TextUtils.isEmpty(methodStr)) {
                                                methodStr += getResources().getStringArray(R.array.alert_way_arrays)[i];
                                            } else {
                                                methodStr += "/" + getResources().getStringArray(R.array.alert_way_arrays)[i];
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(methodStr)) {
                                        methodStr = methodStr.replaceAll(getString(R.string.string_remind), "");
                                        tvRemindMethod.setContent(methodStr);
                                    } else {
                                        // With nothing checked, the row shows the please-select
                                        // prompt.
                                        tvRemindMethod.setContent(getString(R.string.string_please_select));
                                    }
                                    break;
                                case 0:
                                    // Checkbox positions pass the new checked state as a boxed
                                    // Boolean in o.
                                    wranMethod[0] = (boolean) o;
                                    break;
                                case 1:
                                    wranMethod[1] = (boolean) o;
                                    break;
                                case 2:
                                    wranMethod[2] = (boolean) o;
                                    break;
                                case 3:
                                    wranMethod[3] = (boolean) o;
                                    break;
                            }
                        }
                    });
            remindMethodAlertView.setCancelable(true);
        }
        remindMethodAlertView.show();
    }

    @OnCheckedChanged(R.id.sb_ios_remind)
    public void remindCheckChanged(CompoundButton view, boolean isChecked) {
        // Only toggles visibility. wranType is still sent on save when the switch is off; the
        // method flags are then sent as 0.
        tvRemindMethod.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        tvRemindTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void showDatePicker(final TextView textView, final Date realDate) {
        // Shows the year, month and day wheels only, within mStartDate to mEndDate and opening on
        // mSelectedDate. Selecting a date writes the "yyyy-MM-dd" text to the given view and moves
        // realDate in place.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                textView.setText(DateUtils.format(date, "yyyy-MM-dd"));
                realDate.setTime(date.getTime());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.common_cancel))//取消按钮文字
                .setSubmitText(getString(R.string.common_confirm))//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setRangDate(mStartDate, mEndDate)
                .setDate(mSelectedDate)//设置选中时间
                .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day),
                        getString(R.string.pickerview_hours), getString(R.string.pickerview_minutes), getString(R.string.pickerview_seconds))
                .isCenterLabel(false)
                .build();
    }

    /**
     * The isShow check keeps a second loading dialog from stacking on one already shown.
     */
    @Override
    public void showLoading(String message) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, message);
        }
    }

    @Override
    public void onBackPressed() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        PopupWindows.showSimplePopWindow(this, getString(R.string.tips_exit_no_save), "",
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, view -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10 and 12 match the detail and location editors started in onAnnonationClick. A
        // null data intent leaves the current values as they are.
        if (requestCode == 10 && data != null) {
            String contentText = data.getStringExtra("content");
            tvDetail.setContent(contentText);
            detailStr = contentText;
        } else if (requestCode == 12 && data != null) {
            String contentText = data.getStringExtra("content");
            tvLocation.setContent(contentText);
            address = contentText;
        } else if (requestCode == ModifyParticipantActivity.REQUEST_CODE_MODIFY_PARTICIPANT && data != null) {
            String delIds = data.getStringExtra("delIds");
            String addIds = data.getStringExtra("scheduleUser");
            Log.i("wmgPPP", delIds + "   " + addIds);
            scheduleVo.setDeleteEmpId(delIds);
            scheduleVo.setScheduleUser(addIds);
            String names = data.getStringExtra("names");
            tvParticipants.setContent(names);
        }
    }

    @Override
    public void showSaveModifyScheduleResult(ResponseObject responseObject) {
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            finish();
        }
    }
}
