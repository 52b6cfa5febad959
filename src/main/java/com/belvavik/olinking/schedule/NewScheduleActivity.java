/*
 * Creates a new schedule entry. The screen collects a title, either a timed range or a single
 * whole-day date, participants, location, details, an optional voice clip, a repeat type,
 * visibility and reminder settings, and hands them to NewSchedulePresenter as a ScheduleVo.
 * initData reads the optional start day from the intent, asks the presenter for an id (delivered
 * back through showScheduleId) and fills in default times. Pickers, action sheets and popups each
 * write into shared fields such as mRealStartDate, repeatType, wranType, wranMethod, partIds and
 * voiceKey. onNewSchedule validates those fields, copies them into vo and sets isCreatingSchedule;
 * the presenter callbacks showNewScheduleResult and showErrorMsg clear that flag, and the former
 * finishes the screen on success. Detail, location and participant choices come back through
 * onActivityResult, and the participant list is also kept in SPUtils while the screen lives so the
 * selector can be pre-filled.
 */
package com.belvavik.olinking.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.TextUtils;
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
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.ScheduleVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.BasePopupWindow;
import com.belvavik.olinking.customerview.DateTimePickerDialog;
import com.belvavik.olinking.customerview.DefRecordButton;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.customerview.timepicker.TimePickerView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.presenter.NewSchedulePresenter;
import com.belvavik.olinking.schedule.iview.INewScheduleView;
import com.belvavik.olinking.utils.MediaPlayerManager;
import com.belvavik.olinking.utils.PersonPicker;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：日程安排 新建日程
 */
public class NewScheduleActivity extends AbstractBaseActivity implements INewScheduleView {

    /**
     * Created in initData; it requests the schedule id and performs the save, and reports back
     * through the INewScheduleView callbacks.
     */
    private NewSchedulePresenter mPresenter;
    /**
     * Of the four priority radio buttons, only rbUrgency and rbImportant reach the saved vo, each
     * as a 1/0 flag.
     */
    @BindView(R.id.rb_urgency)
    RadioButton rbUrgency;
    @BindView(R.id.rb_importance)
    RadioButton rbImportant;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_not_importance)
    RadioButton rbNotImportant;
    /**
     * Shows the picked participant names joined with commas, as built in onActivityResult.
     */
    @BindView(R.id.tv_participate)
    SimpleItemView tvParticipants;
    /**
     * Visible only in whole-day mode; its text is sent as wranDayTime.
     */
    @BindView(R.id.siv_pure_date)
    SimpleItemView tvPureDate;
    @BindView(R.id.ll_voice)
    LinearLayout vLayoutVoice;
    @BindView(R.id.iv_record)
    ImageView vIvRecord;
    @BindView(R.id.iv_voice)
    ScheduleAudioPlayButton vIvVoice;
    @BindView(R.id.title)
    TitleView titleView;
    @BindView(R.id.et_theme)
    EditText mEtTheme;
    /**
     * Start and end rows hold "yyyy-MM-dd HH:mm" text, which onNewSchedule sends with ":00"
     * appended.
     */
    @BindView(R.id.siv_start_time)
    SimpleItemView tvStartTime;
    @BindView(R.id.siv_end_time)
    SimpleItemView tvEndTime;
    /**
     * Switches between the timed start/end rows and the single date row.
     */
    @BindView(R.id.sb_ios_allday)
    SwitchButton sbAllDay;
    @BindView(R.id.siv_location)
    SimpleItemView tvLocation;
    @BindView(R.id.siv_repeat_type)
    SimpleItemView tvRepeat;
    @BindView(R.id.siv_detail)
    SimpleItemView tvDetail;
    @BindView(R.id.iv_delete)
    ImageView vIvDelete;
    @BindView(R.id.tv_audio_duration)
    TextView mAudioDuration;
    @BindView(R.id.tv_creator)
    SimpleItemView tvCreator;
    @BindView(R.id.sb_ios_more)
    SwitchButton sbMore;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    /**
     * Its checked state is sent as isShow, 1 or 0.
     */
    @BindView(R.id.sb_ios_public)
    SwitchButton rbPublic;
    /**
     * Gates the three reminder channel flags on save and shows or hides the two remind rows.
     */
    @BindView(R.id.sb_ios_remind)
    SwitchButton rbRemind;
    @BindView(R.id.siv_remind_time)
    SimpleItemView tvRemindTime;
    @BindView(R.id.siv_remind_method)
    SimpleItemView tvRemindMethod;

    /**
     * The remind-method sheet is built once and reused, so its checkbox state persists; the
     * remind-time and repeat sheets are rebuilt on every tap.
     */
    private AlertView remindMethodAlertView;
    private AlertView remindTimeAlertView;
    private AlertView repeatTypeAlertView;
    //日程邀请的人的id
    private String partIds = GlobalInfoOA.getInstance().getEmpId() + ",";
    /**
     * Time of the last accepted save tap, for the two-second guard; isCreatingSchedule stays true
     * from sending a save until the presenter reports a result or an error.
     */
    private long currentTime;
    private boolean isCreatingSchedule;

    //刚开始打开窗口是默认半个小时
    private Date mRealStartDate;
    /**
     * Both real dates have minute precision because setDefaultLimitTime parses them back from a
     * HH:mm string; selectTime mutates them in place.
     */
    private Date mRealEndDate;
    //整天窗口默认时间
    private Date mWholeDayDate;
    /**
     * Rebuilt by showDatePicker each time the date row is tapped.
     */
    private TimePickerView mPvTime;

    //查看是哪天的时间
    private Calendar mSelectedDate;
    /**
     * mStartDate and mEndDate bound the date picker's range; the date-row handler resets them to
     * ten years either side of the base year before each picker is built.
     */
    private Calendar mEndDate;
    private Calendar mStartDate;
    /**
     * Day passed in through start(); null when the extra is absent, in which case the current day
     * is used.
     */
    private Date mDate;

    /**
     * One flag per entry of alert_way_arrays, sized in initData. The remind-method sheet receives
     * this same array, and its item callback writes into it; onNewSchedule reads indexes 0 to 2 as
     * app, web and email.
     */
    private boolean[] wranMethod;

    /**
     * Minutes ahead for a custom reminder; sent as minNumber only when wranType is 4.
     */
    private int mRemindAheadMinitus;
    /**
     * Built lazily on first use and then reused.
     */
    private PopupWindow mCustomMinuteInputWindow;
    /**
     * Reused between record taps; set back to null when recording is cancelled, so the next tap
     * creates a new window.
     */
    private BasePopupWindow recordWindow;

    /**
     * Path of the recording from OnFinishRecordListener, sent as fileKey; null after the delete
     * button.
     */
    private String voiceKey;

    /**
     * Index into alert_repeat_arrays; 0 until the user picks one.
     */
    private int repeatType;
    /**
     * Values 1 to 3 match the first three remind-time entries (position + 1); 4 means custom
     * minutes.
     */
    private int wranType = 1;
    /**
     * Created in initData; content and address are set as soon as those inputs return, and every
     * other field is set on save.
     */
    private ScheduleVo vo;
    /**
     * Set by showScheduleId; a save made before that callback arrives sends a null id.
     */
    private String scheduleId;
    /**
     * SPUtils key for the last participant list: written after a pick, read to pre-fill the
     * selector, removed in onDestroy.
     */
    private static final String newSchedulePickListKey = "newSchedulePickListKey";
    private List<PickBean> newSchedulePickList = new ArrayList<>();

    /**
     * Its result either opens the record window or shows the refused-microphone notice.
     */
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * The date travels as a Serializable extra under "date" and is read back by getBundleValues;
     * passing null leaves mDate null and the screen defaults to today.
     */
    public static void start(Context context, Date date) {
        Intent intent = new Intent(context, NewScheduleActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_schedule);
    }

    @Override
    public void initData() {
        // Must run first, because setDefaultLimitTime reads mDate.
        getBundleValues();
        vo = new ScheduleVo();
        mPresenter = new NewSchedulePresenter(this);
        // The id arrives later through showScheduleId.
        mPresenter.getScheduleId();

        // Fills mWholeDayDate and the default start/end before initTimePickView creates the picker
        // calendars.
        setDefaultLimitTime();
        initTimePickView();

        // Long detail and location texts are cut to one line with an ellipsis.
        tvDetail.getContent().setMaxLines(1);
        tvDetail.getContent().setEllipsize(TextUtils.TruncateAt.END);
        tvLocation.getContent().setMaxLines(1);
        tvLocation.getContent().setEllipsize(TextUtils.TruncateAt.END);

        titleView.setBackClickListener(v -> onBackPressed());
        titleView.setTvRightClickListener(v -> {
            // ignore repeated taps within two seconds
            if (!isCreatingSchedule && 2000 < (System.currentTimeMillis() - currentTime)) {
                // The timestamp is updated before validation, so a tap that onNewSchedule rejects
                // still blocks further taps for two seconds.
                currentTime = System.currentTimeMillis();
                onNewSchedule();
                addActionEvent("保存", 2);
            }
        });
        tvCreator.setContent(GlobalInfoOA.getInstance().getUserName());

        //语音权限
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // A grant opens the recorder at once; a refusal shows the refused-microphone
                // notice.
                if (isGranted) {
                    showRecordWindows();
                } else {
                    PopupWindows.requestPermission(NewScheduleActivity.this, getString(R.string.refused_microphone_permissions), null);
                }
            });

        // The title is capped at 30 characters and emoji are filtered out.
        mEtTheme.setFilters(new InputFilter[]{FilterUtils.lengthFilter(30),
            FilterUtils.emojiFilter()});

        // Sized from the same array the remind-method sheet lists; all entries start false, so no
        // channel is chosen until the user ticks one.
        wranMethod = new boolean[getResources().getStringArray(R.array.alert_way_arrays).length];

        addActionEvent("新建日程", 1);
    }

    /**
     * Reached from the save button and from the confirm choice of the back dialog. A validation
     * failure shows a toast and returns before isCreatingSchedule is set, so the user can correct
     * the input and save again.
     */
    private void onNewSchedule() {
        PersonPicker.getInstance().clearData();
        String theme = mEtTheme.getText().toString().trim();
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showToast(NewScheduleActivity.this, getString(R.string.require_schedule_title));
            return;
        }

        // Equal start and end pass; only a start strictly after the end is rejected.
        if (0 < mRealStartDate.compareTo(mRealEndDate)) {
            ToastUtils.showToast(NewScheduleActivity.this, getString(R.string.string_end_time_must_more_than_start_time));
            return;
        }
        vo.setId(scheduleId);
        vo.setTheme(theme);
        // Appending ":00" adds seconds, so "... 09:30" becomes "... 09:30:00". These times are
        // sent in whole-day mode too, alongside wranDayTime.
        vo.setStartTimeStr(tvStartTime.getContentText() + ":00");
        vo.setEndTimeStr(tvEndTime.getContentText() + ":00");
        if (sbAllDay.isChecked()) {
            vo.setWholeDay(1);
        } else {
            vo.setWholeDay(0);
        }
        vo.setWranDayTime(tvPureDate.getContentText());
        vo.setFileKey(voiceKey);
        vo.setUrgency(rbUrgency.isChecked() ? 1 : 0);
        vo.setImportance(rbImportant.isChecked() ? 1 : 0);
        vo.setRepeatType(repeatType);
        vo.setScheduleUser(partIds);

        vo.setWranType(wranType);
        // minNumber is filled only for the custom reminder type.
        if (wranType == 4) {
            vo.setMinNumber(mRemindAheadMinitus);
        }

        // Each channel is 1 only when the remind switch is on and that channel is ticked; with the
        // switch off, all three are 0 whatever is ticked.
        if (wranMethod != null) {
            vo.setApp(rbRemind.isChecked() && wranMethod[0] ? 1 : 0);
            vo.setWeb(rbRemind.isChecked() && wranMethod[1] ? 1 : 0);
            vo.setEmail(rbRemind.isChecked() && wranMethod[2] ? 1 : 0);
        }
        vo.setIsShow(rbPublic.isChecked() ? 1 : 0);

        // Set just before the request; showNewScheduleResult and showErrorMsg reset it.
        isCreatingSchedule = true;
        mPresenter.newAndSaveSchedule(vo);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        super.showErrorMsg(errorMsg);
        isCreatingSchedule = false;
    }

    private void getBundleValues() {
        // Cast from the Serializable extra put by start(); null if none was given.
        mDate = (Date) getIntent().getSerializableExtra("date");
    }

    /**
     * 初始化时间选择控件
     */
    private void initTimePickView() {
        // The fixed range set here is overwritten by the date-row click handler before any picker
        // is built.
        mSelectedDate = Calendar.getInstance();
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mStartDate.set(2013, 0, 1);
        mEndDate.set(2020, 11, 31);
    }

    /**
     * Without RECORD_AUDIO, an explanation popup comes first: position 0 (cancel) shows the
     * refused notice, and any other position launches the system request, whose answer goes to
     * permissionLauncher.
     */
    @OnClick(R.id.iv_record)
    public void clickOnRecord(View v) {
        int recordPermission = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        if (recordPermission != PackageManager.PERMISSION_GRANTED) {
            PopupWindows.showPopWindow(this, getString(R.string.request_microphone_permissions), "",
                new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (view, pos) -> {
                    if (pos != 0) {
                        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                    } else {
                        PopupWindows.requestPermission(NewScheduleActivity.this, getString(R.string.refused_microphone_permissions), null);
                    }
                });
        } else {
            showRecordWindows();
        }
    }

    /**
     * The first call creates the window through PopupWindows.showRecordWindow with a new listener;
     * later calls re-show the same window at the bottom of the content view.
     */
    private void showRecordWindows() {
        if (recordWindow == null) {
            recordWindow = PopupWindows.showRecordWindow(NewScheduleActivity.this, new OnFinishRecordListener());
        } else {
            recordWindow.showAtLocation((View) NewScheduleActivity.this.getWindow().getDecorView()
                .findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void showNewScheduleResult(ResponseObject responseObject) {
        // The flag is reset before anything else so a failed save can be retried; the code goes to
        // showFailureMsg, and the screen closes only on success.
        isCreatingSchedule = false;
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            finish();
        }
    }

    @Override
    public void showScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }


    @OnClick({R.id.iv_voice, R.id.siv_detail, R.id.siv_end_time, R.id.siv_location, R.id.siv_pure_date,
        R.id.siv_repeat_type, R.id.siv_start_time, R.id.tv_participate})
    public void onAnnonationClick(View v) {
        switch (v.getId()) {
            case R.id.siv_detail:
                // Request codes 10 and 12 are matched in onActivityResult to route the returned
                // text to the detail or the location row.
                InputActivity.start(NewScheduleActivity.this, getString(R.string.input_detail),
                    getString(R.string.limit_300_characters_maximum), tvDetail.getContentText(), 10);
                return;
            case R.id.siv_location:
                InputActivity.start(NewScheduleActivity.this, getString(R.string.input_location),
                    getString(R.string.require_location_limit_300), tvLocation.getContentText(), 12);
                return;
            case R.id.iv_voice:
                // Playback starts only when a recording is present and playFile returns true; the
                // animation then runs until the player's completion callback stops it.
                if (!TextUtils.isEmpty(voiceKey) && MediaPlayerManager.getInstance().
                    playFile(this, voiceKey, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            vIvVoice.stopPlayAnimation();
                        }
                    })) {
                    vIvVoice.playAudioAnimation();
                }
                return;
            case R.id.siv_start_time:
                // Type 0 edits the start time; type 1 edits the end time.
                selectTime(0);
                break;
            case R.id.siv_end_time:
                selectTime(1);
                break;
            case R.id.siv_pure_date:
                // The picker range is ten years either side of the year of the intent day (or of
                // mWholeDayDate when there is none): base year Y gives the start of Y-10 through
                // the end of Y+10. The wheel opens on mWholeDayDate, which the picker then updates
                // in place.
                Date baseDate = mDate != null ? mDate : mWholeDayDate;
                int nowSelectedYear = getDateYear(baseDate);
                int nowSelectedMonth = getDateMonth(baseDate);
                int nowSelectedDay = getDateDay(baseDate);
                mStartDate.set(nowSelectedYear - 10, 0, 1);
                mEndDate.set(nowSelectedYear + 10, 11, 31);
                mSelectedDate.setTime(mWholeDayDate);
                showDatePicker(tvPureDate.getContent(), mWholeDayDate);
                mPvTime.show();
                break;
            case R.id.siv_repeat_type:
                // A new sheet is built on every tap; the chosen position indexes
                // alert_repeat_arrays and is stored as repeatType.
                repeatTypeAlertView = new AlertView(null, null, getString(R.string.common_cancel), null,
                    getResources().getStringArray(R.array.alert_repeat_arrays), this,
                    AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object object, int position) {
                        // A negative position leaves repeatType and the row unchanged.
                        if (position < 0) {
                            return;
                        }
                        repeatType = position;
                        tvRepeat.setContent(getResources().getStringArray(R.array.alert_repeat_arrays)[position]);
                        repeatTypeAlertView.dismissImmediately();
                    }
                });
                repeatTypeAlertView.setCancelable(true);
                repeatTypeAlertView.show();
                break;
            case R.id.tv_participate:
                // The picker is cleared and then refilled with copies of the list last saved under
                // newSchedulePickListKey, so the selector opens with the previous participants; a
                // missing or empty list leaves it empty.
                PersonPicker.getInstance().clearData();
                newSchedulePickList = SPUtils.getObjectList(this, newSchedulePickListKey, PickBean.class);
                if (null != newSchedulePickList && 0 != newSchedulePickList.size()) {
                    for (int i = 0; i < newSchedulePickList.size(); i++) {
                        PickBean pickBean = new PickBean();
                        pickBean.setUserId(newSchedulePickList.get(i).getUserId());
                        pickBean.setEmpId(newSchedulePickList.get(i).getEmpId());
                        pickBean.setName(newSchedulePickList.get(i).getName());
                        pickBean.setAvatar(newSchedulePickList.get(i).getAvatar());
                        pickBean.setCompanyId(newSchedulePickList.get(i).getCompanyId());
                        pickBean.setSize(newSchedulePickList.get(i).getSize());
                        PersonPicker.getInstance().addData(pickBean);
                    }
                }
                // The picked list is read back in onActivityResult when SEARCH_CODE returns
                // RESULT_OK.
                PersonSelectorActivity.start(this, 0, 0, false, 0, false, "");
                break;
        }
    }


    /**
     * Opens the dialog on the current start or end. Picking a start always moves the end with it
     * (a start of 10:00 gives an end of 10:30); picking an end at or before the start is rejected
     * with a toast and nothing changes.
     */
    private void selectTime(final int type) {
        long selectedTime = 0;
        selectedTime = type == 0 ? mRealStartDate.getTime() : mRealEndDate.getTime();
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this, selectedTime);
        dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(long date) {
                if (type == 0) {
                    // Both the row text and the Date are updated, because onNewSchedule sends the
                    // text while validation and the next dialog read the Date.
                    tvStartTime.setContent(DateUtils.format(new Date(date), "yyyy-MM-dd HH:mm"));
                    mRealStartDate.setTime(date);
                    // end time defaults to half an hour after the start
                    date += 1000 * 60 * 30;
                    tvEndTime.setContent(DateUtils.format(new Date(date), "yyyy-MM-dd HH:mm"));
                    mRealEndDate.setTime(date);
                } else if (mRealStartDate.getTime() >= date) {
                    ToastUtils.showToast(NewScheduleActivity.this, getString(R.string.tip_end_date));
                } else {
                    tvEndTime.setContent(DateUtils.format(new Date(date), "yyyy-MM-dd HH:mm"));
                    mRealEndDate.setTime(date);
                }
            }
        });
        dateTimePickerDialog.show();
    }

    /**
     * 语音删除事件
     */
    @OnClick(R.id.iv_delete)
    public void clickOnDeleteRecord(View v) {
        // Restores the record button and drops voiceKey, so the save sends no file key; the
        // recorded file itself is not touched here.
        vLayoutVoice.setVisibility(View.GONE);
        vIvRecord.setVisibility(View.VISIBLE);
        voiceKey = null;
    }

    /**
     * 全天时间
     */
    @OnCheckedChanged(R.id.sb_ios_allday)
    public void allDayCheckChanged(CompoundButton compoundButton, boolean isCheck) {
        // Whole-day mode shows only the date row; timed mode shows only the start and end rows.
        tvStartTime.setVisibility(isCheck ? View.GONE : View.VISIBLE);
        tvEndTime.setVisibility(isCheck ? View.GONE : View.VISIBLE);
        tvPureDate.setVisibility(isCheck ? View.VISIBLE : View.GONE);

        // Turning it on shows the intent day or today, not the last date picked into
        // mWholeDayDate. Turning it off recomputes the default start and end from the current
        // time, dropping any times picked earlier.
        if (isCheck) {
            String pureDate = "";
            if (mDate != null) {
                pureDate = DateUtils.format(mDate, "yyyy-MM-dd");
            } else {
                pureDate = DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
            }
            tvPureDate.setContent(pureDate);
        } else {
            setDefaultLimitTime();
        }
    }

    /**
     * Called from initData and whenever whole-day mode is switched off. mWholeDayDate is a copy of
     * mDate, so the date picker's in-place updates never change mDate.
     */
    private void setDefaultLimitTime() {
        // datePart is either the pattern itself (no intent date) or the chosen day's text, and it
        // becomes the date portion of the start.
        String datePart = "yyyy-MM-dd";
        if (mDate != null) {
            datePart = DateUtils.format(mDate, "yyyy-MM-dd");
            mWholeDayDate = new Date(mDate.getTime());
        } else {
            mWholeDayDate = new Date(System.currentTimeMillis());
        }
        Date startDate = new Date(System.currentTimeMillis());
        // the start's date part comes from the chosen day, the time part from the current time
        String start = DateUtils.format(startDate, datePart + " HH:mm");
        // Parsing back from the minute string drops seconds and milliseconds.
        mRealStartDate = DateUtils.parse(start, "yyyy-MM-dd HH:mm");
        long time = mRealStartDate.getTime();
        // 1000 * 60 * 30 = 1,800,000 ms, half an hour after the start, on the next day when it is late
        time += 1000 * 60 * 30;
        Date endDate = new Date(time);
        String end = DateUtils.format(endDate, "yyyy-MM-dd HH:mm");
        mRealEndDate = DateUtils.parse(end, "yyyy-MM-dd HH:mm");
        // The rows get the same strings the Dates were parsed from, so text and Dates agree.
        tvStartTime.setContent(start);
        tvEndTime.setContent(end);
    }

    /**
     * Uses a Calendar in the default time zone.
     */
    private int getDateYear(Date date) {//获取年份
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int year = cd.get(Calendar.YEAR);
        return year;
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0.
     */
    private int getDateMonth(Date date) {//获取月份
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int month = cd.get(Calendar.MONTH);
        return month;
    }

    /**
     * Calendar.DATE is the day of the month.
     */
    private int getDateDay(Date date) {//获取日
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int day = cd.get(Calendar.DATE);
        return day;
    }

    @OnClick(R.id.siv_remind_time)
    public void clickOnAlertTime(View view) {
        // The sheet is rebuilt on every tap. Positions 0 to 2 set wranType to position + 1 (the
        // second entry gives 2), position 3 opens the custom-minutes input, and a negative
        // position just dismisses.
        remindTimeAlertView = new AlertView(null, null, getString(R.string.common_cancel), null,
            getResources().getStringArray(R.array.alert_time_arrays),
            NewScheduleActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position != 3) {
                    if (position >= 0) {
                        tvRemindTime.setContent(getResources().getStringArray(R.array.alert_time_arrays)[position]);
                        wranType = position + 1;
                    }
                    remindTimeAlertView.dismissImmediately();
                } else {
                    // custom number of minutes in advance
                    // The sheet is not dismissed on this branch; wranType becomes 4 only once the
                    // minutes are confirmed.
                    showCustomTimeInputWindow();
                }
            }
        });
        remindTimeAlertView.setCancelable(true);
        remindTimeAlertView.show();
    }

    /**
     * Dims the activity to 0.6 alpha while the window shows; the dismiss listener restores full
     * alpha however the window closes.
     */
    private void showCustomTimeInputWindow() {
        // Built once and reused, so the typed minutes stay in the field between openings.
        if (mCustomMinuteInputWindow == null) {
            View root = LayoutInflater.from(NewScheduleActivity.this).inflate(R.layout.dialog_schdule_remind_time, null);
            mCustomMinuteInputWindow = new PopupWindow(NewScheduleActivity.this);
            mCustomMinuteInputWindow.setContentView(root);
            mCustomMinuteInputWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mCustomMinuteInputWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mCustomMinuteInputWindow.setFocusable(true);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_rounded_white_bg);
            mCustomMinuteInputWindow.setBackgroundDrawable(drawable);
            mCustomMinuteInputWindow.setOutsideTouchable(false);
            mCustomMinuteInputWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            EditText etTime = (EditText) root.findViewById(R.id.et_times);
            root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomMinuteInputWindow.dismiss();
                }
            });
            root.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(etTime.getText().toString())) {
                        ToastUtils.showToast(NewScheduleActivity.this, getString(R.string.input_value_can_not_be_empty));
                        return;
                    }
                    // The number is shown through string_ahead_pointed_minutes (entering 15 fills
                    // the template with 15) and is later sent as minNumber.
                    mRemindAheadMinitus = Integer.parseInt(etTime.getText().toString());
                    tvRemindTime.setContent(getString(R.string.string_ahead_pointed_minutes, mRemindAheadMinitus));
                    wranType = 4;
                    // Cancelling instead leaves wranType and mRemindAheadMinitus as they were.
                    mCustomMinuteInputWindow.dismiss();
                }
            });
            mCustomMinuteInputWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming applied before each show, whichever button closed the
                    // window.
                    PopupWindows.setWindowAlpha(NewScheduleActivity.this, 1f);
                }
            });
        }
        PopupWindows.setWindowAlpha(NewScheduleActivity.this, 0.6f);
        View root = NewScheduleActivity.this.getWindow().getDecorView().findViewById(android.R.id.content);
        mCustomMinuteInputWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }


    @OnClick(R.id.siv_remind_method)
    public void clickOnAlertWay(View v) {
        // Built once, with wranMethod passed in as its checkbox state, and set not cancelable.
        if (remindMethodAlertView == null) {
            remindMethodAlertView = new AlertView(null, null, getString(R.string.confirm), null,
                getResources().getStringArray(R.array.alert_way_arrays),
                wranMethod, NewScheduleActivity.this, AlertView.Style.WithCheckbox, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Positions 0 to 2 carry the new checkbox value in o; -1 is the confirm
                    // button, which rebuilds the row text from the ticked entries.
                    switch (position) {
                        case 0:
                            wranMethod[0] = (Boolean) o;
                            break;
                        case 1:
                            wranMethod[1] = (Boolean) o;
                            break;
                        case 2:
                            wranMethod[2] = (Boolean) o;
                            break;
                        case -1://确定
                            // Ticked labels are joined with "/", so ticking the first and third
                            // gives "label0/label2". The string_remind text is then removed from
                            // the result, and with nothing ticked the row shows the please-select
                            // text.
                            String remindWay = "";
                            for (int i = 0; i < wranMethod.length; i++) {
                                if (!wranMethod[i]) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(remindWay)) {
                                    remindWay = remindWay.concat(getResources().getStringArray(R.array.alert_way_arrays)[i]);
                                } else {
                                    remindWay = remindWay.concat("/" + getResources().getStringArray(R.array.alert_way_arrays)[i]);
                                }
                            }
                            if (!TextUtils.isEmpty(remindWay)) {
                                tvRemindMethod.setContent(remindWay.replaceAll(getString(R.string.string_remind), ""));
                            } else {
                                tvRemindMethod.setContent(getString(R.string.string_please_select));
                            }
                            break;
                    }
                }
            });
            remindMethodAlertView.setCancelable(false);
        }
        remindMethodAlertView.show();
    }

    @OnCheckedChanged(R.id.sb_ios_more)
    public void moreCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        layoutMore.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        addActionEvent("更多选项", 2);
    }

    @OnCheckedChanged(R.id.sb_ios_remind)
    public void remindCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        // Switching off only hides the rows; wranType keeps its value, and on save the rbRemind
        // check zeroes the channel flags.
        tvRemindMethod.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        tvRemindTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            // Switching reminders on resets the shown text and wranType to the first entry.
            tvRemindTime.setContent(getResources().getStringArray(R.array.alert_time_arrays)[0]);
            wranType = 1;
        }
    }

    //选择日历
    private void showDatePicker(final TextView textView, final Date realDate) {
        // Builds a new year-month-day wheel on each call, using the current mStartDate/mEndDate
        // range and mSelectedDate as the starting day. On selection it writes the text, stores the
        // previous realDate in mSelectedDate, then overwrites realDate in place; from the date
        // row, realDate is mWholeDayDate.
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.format(date, "yyyy-MM-dd"));
                mSelectedDate.setTime(realDate);
                realDate.setTime(date.getTime());
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(new boolean[]{true, true, true, false, false, false})
            .setCancelText(getString(R.string.common_cancel))//取消按钮文字
            .setSubmitText(getString(R.string.common_confirm))//确认按钮文字
            .setContentSize(20).setTitleSize(20)
            .setTitleText("")
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setRangDate(mStartDate, mEndDate)
            .setDate(mSelectedDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Position 0 clears the picker and finishes;
        // position 1 runs the same save as the title button, and the screen then closes only if
        // that save succeeds.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        PopupWindows.showPopWindow(this, getString(R.string.save_this_schedule_or_not), "",
            new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, new PopupWindows.PopWinItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    switch (pos) {
                        case 0:
                            PersonPicker.getInstance().clearData();
                            finish();
                            break;
                        case 1:
                            onNewSchedule();
                            break;
                    }
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector also clears the picker's data.
        if (requestCode == PersonSelectorActivity.SEARCH_CODE && resultCode == Activity.RESULT_CANCELED) {
            PersonPicker.getInstance().clearData();
        }
        // Codes 10 and 12 come from the InputActivity launches; the text is stored both on the row
        // and directly on vo, so it reaches the save without being read again.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            String detail = data.getStringExtra("content");
            tvDetail.setContent(detail);
            vo.setContent(detail);
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            String location = data.getStringExtra("content");
            tvLocation.setContent(location);
            vo.setAddress(location);
        } else if (requestCode == PersonSelectorActivity.SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            List<PickBean> list = PersonPicker.getInstance().getPickedList();
            // partIds is reset to the creator's id first, so a new pick replaces the previous one.
            // With creator c and picks a and b, it becomes "c,a,b,", keeping its trailing comma.
            partIds = GlobalInfoOA.getInstance().getEmpId() + ",";
            if (list != null && list.size() > 0) {
                StringBuilder sb = new StringBuilder();

                // Each picked employee id is appended to partIds after the creator's id, and
                // names are collected for display.
                if (list != null && list.size() > 0) {
                    for (PickBean bean : list) {
                        partIds = partIds + bean.getEmpId() + ",";
                        sb.append(bean.getName()).append(',');
                    }
                }
                String partStr = sb.toString();
                // Drops the trailing comma from the names, so "a,b," becomes "a,b".
                partStr = partStr.substring(0, partStr.lastIndexOf(','));
                tvParticipants.setContent(partStr);
                // Saved so the next tap on the participant row can pre-fill the selector.
                SPUtils.setDataList(NewScheduleActivity.this, newSchedulePickListKey, list);
            } else {
                // An empty pick clears the row and leaves partIds as just the creator's id; the
                // saved list is not updated.
                tvParticipants.setContent("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the saved participant list means it lasts only as long as this screen.
        super.onDestroy();
        PersonPicker.getInstance().clearData();
        SPUtils.remove(this, newSchedulePickListKey);
    }

    /**
     * Receives the record window's events; the window itself is created in showRecordWindows.
     */
    class OnFinishRecordListener implements DefRecordButton.OnFinishedRecordListener {
        @Override
        public void onFinishedRecord(String audioPath, long time) {
            // The duration arrives in milliseconds and is truncated to whole seconds, so 4,700 ms
            // shows as 4 followed by ''.
            voiceKey = audioPath;
            vLayoutVoice.setVisibility(View.VISIBLE);
            vIvRecord.setVisibility(View.GONE);
            mAudioDuration.setText((int) (time / 1000) + "''");
        }

        @Override
        public void onScrollUpToCancel(boolean cancel) {
        }

        @Override
        public void onDoCancelRecord() {
            // Nulling the field makes the next record tap create a new window instead of
            // re-showing this one.
            recordWindow.dismiss();
            recordWindow = null;
        }
    }
}
