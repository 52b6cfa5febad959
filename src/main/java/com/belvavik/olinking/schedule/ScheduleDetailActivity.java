/*
 * Displays one schedule as the header of a comment screen and offers edit and exit actions for it.
 * Its id, company, owning employee and receiver come from the launching intent. init reads them,
 * may switch the global current company, and creates ScheduleDetailPresenter. Each onResume asks
 * the presenter for the schedule, which calls back showScheduleDetailInfo to fill the header views
 * bound in getViewHolder. The cached schedule field gates the edit, exit and full-text actions. A
 * voice note is played from a local .aac file, or downloaded first; a tap made before the download
 * finishes sets autoPlayFlag so onfinishVoiceDownload plays it.
 */
package com.belvavik.olinking.schedule;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.CommentBaseActivity;
import com.belvavik.olinking.base.CommentBaseAdapter;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.Schedule;
import com.belvavik.olinking.bean.SchedulePerson;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ScheduleAudioPlayButton;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.presenter.ScheduleDetailPresenter;
import com.belvavik.olinking.schedule.iview.IScheduleDetailView;
import com.belvavik.olinking.utils.MediaPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：日程详情
 */
public class ScheduleDetailActivity extends CommentBaseActivity implements IScheduleDetailView, View.OnClickListener {

    /**
     * Header rows bound in getViewHolder and filled by showScheduleDetailInfo, so that method
     * needs getViewHolder to have run first.
     */
    private SimpleItemView tvTitle;
    private SimpleItemView tvDetail;
    private SimpleItemView tvStartTime;
    private SimpleItemView tvEndTime;
    private SimpleItemView tvParticipants;
    private SimpleItemView tvUrgency;
    private SimpleItemView tvImportance;
    private SimpleItemView tvRepeat;
    private SimpleItemView tvLocation;
    private SimpleItemView tvPureDate;
    private SimpleItemView tvPublic;
    /**
     * Shown only when the schedule has a file key; tapping it plays the voice note and animates
     * until playback completes.
     */
    private ScheduleAudioPlayButton vIvVoice;
    /**
     * Shows the voice length in whole seconds followed by two apostrophes, for example "5''".
     */
    private TextView mAudioDuration;
    private SimpleItemView tvCreator;
    private View headerView;

    /**
     * Read from the "id" extra; returned as the business id for comments and passed to every
     * presenter request.
     */
    private String scheduleId;
    private ScheduleDetailPresenter mPresenter;
    /**
     * Keeps the holder that getViewHolder returns.
     */
    private CommentBaseAdapter.CommentHeaderViewHolder holder;
    /**
     * 获取语音本地路径
     */
    private String voiceLocalPath;
    /**
     * 是否下载完成后自动播放
     */
    private boolean autoPlayFlag;
    /**
     * Latest schedule from the presenter, or null until the first load; edit, exit and the
     * full-text views check it before use.
     */
    private Schedule schedule;
    /**
     * Intent extras read in init; onResume sends companyId and receiverId to the presenter, and
     * empId is compared with the current employee id.
     */
    private String companyId;
    private String empId;
    private String receiverId;

    /**
     * init reads the employee id under the key "employeeId", not "empId".
     */
    public static void start(Context context, String id, String companyId, String empId, String receiverId) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("employeeId", empId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setTitle(getString(R.string.string_schedule_detail));
        setTitleRightDrableVisable(View.VISIBLE);
        addActionEvent("查看日程", 1);
        companyId = getIntent().getStringExtra("companyId");
        empId = getIntent().getStringExtra("employeeId");
        receiverId = getIntent().getStringExtra("receiverId");
        // With a company id and a non-empty company list, each entry whose id matches becomes the
        // current company in GlobalInfoOA and SharedPreferences; if none match, nothing changes.
        if (!TextUtils.isEmpty(companyId) && GlobalInfoOA.getInstance().getCompanyList() != null && !GlobalInfoOA.getInstance().getCompanyList().isEmpty()) {
            for (ComEmpData data : GlobalInfoOA.getInstance().getCompanyList()) {
                if (data.getId().equals(companyId)) {
                    GlobalInfoOA.getInstance().setCompanyId(companyId);
                    GlobalInfoOA.getInstance().setEmpId(data.getEmpId());
                    GlobalInfoOA.getInstance().setCompanyName(data.getFullName());
                    GlobalInfoOA.getInstance().setCompanyIcon(data.getCompanyIcon());
                    SPUtils.putString(this, "company_id", companyId);
                    SPUtils.putString(this, "company_full_name", data.getFullName());
                    SPUtils.putString(this, "empId", data.getEmpId());
                    SPUtils.putString(this, "company_icon", data.getCompanyIcon());
                }
            }
        } else {
            // Without a company id or a company list, the intent values become current as they
            // are, with receiverId used as the employee id.
            GlobalInfoOA.getInstance().setCompanyId(companyId);
            GlobalInfoOA.getInstance().setEmpId(receiverId);
        }
        // Runs after the company switch above, so it compares the intent's employeeId with the
        // employee id of the company just selected.
        if (!GlobalInfoOA.getInstance().getEmpId().equals(empId)) {
            setTitleRightDrawable(-1);
        }
        scheduleId = getIntent().getStringExtra("id");
        // Created last; onResume skips loading while this is still null.
        mPresenter = new ScheduleDetailPresenter(this);
    }

    @Override
    public void initSelectView(final SelectView selectView) {
        // The order the items are added sets the indices onSelected tests: 0 is edit and 1 is
        // exit.
        final List<ListBean> list = new ArrayList<>();
        list.add(new ListBean(R.mipmap.ic_edit_grey, getString(R.string.string_edit_schedule)));
        list.add(new ListBean(R.mipmap.icon_exit_schedule, getString(R.string.string_exit_schedule)));
        selectView.init(null, list, 0, 0);
        selectView.setLsvLayoutParams(Gravity.END, 10);
        selectView.setOnStatusSelectListener(new SelectView.OnStatusSelectListener() {
            @Override
            public void onShowOrHide(boolean b) {
            }

            @Override
            public void onSelected(int position) {
                if (position == 0) {
                    modifySchedule();
                    addActionEvent("修改日程", 2);
                } else if (position == 1) {
                    exitSchedule();
                    addActionEvent("退出日程", 2);
                }
            }
        });
    }

    @Override
    public boolean getIsWebViewLoadFinish() {
        // Always true: the header is built from native views, with no page to wait for.
        return true;
    }

    @Override
    public String getBusinessId() {
        return scheduleId;
    }

    @Override
    public String getModuleId() {
        // Fixed module id returned together with getBusinessId.
        return "2";
    }

    @Override
    public NewsDetailVo getNewsDetial() {
        // No news detail exists for a schedule, so none is returned.
        return null;
    }

    @Override
    public CommentBaseAdapter.CommentHeaderViewHolder getViewHolder() {
        // Inflated without a parent; the returned holder is also kept in the holder field.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_schedule_comment_header, null);
        tvTitle = (SimpleItemView) headerView.findViewById(R.id.siv_title);
        tvDetail = (SimpleItemView) headerView.findViewById(R.id.siv_detail);
        tvStartTime = (SimpleItemView) headerView.findViewById(R.id.siv_start_time);
        tvEndTime = (SimpleItemView) headerView.findViewById(R.id.siv_end_time);
        tvParticipants = (SimpleItemView) headerView.findViewById(R.id.siv_participants);
        tvUrgency = (SimpleItemView) headerView.findViewById(R.id.siv_urgency);
        tvImportance = (SimpleItemView) headerView.findViewById(R.id.siv_importance);
        tvRepeat = (SimpleItemView) headerView.findViewById(R.id.siv_repeat);
        tvLocation = (SimpleItemView) headerView.findViewById(R.id.siv_location);
        tvPureDate = (SimpleItemView) headerView.findViewById(R.id.siv_pure_date);
        tvPublic = (SimpleItemView) headerView.findViewById(R.id.siv_public);
        vIvVoice = (ScheduleAudioPlayButton) headerView.findViewById(R.id.iv_voice);
        mAudioDuration = (TextView) headerView.findViewById(R.id.tv_audio_duration);
        tvCreator = (SimpleItemView) headerView.findViewById(R.id.siv_creator);
        // Detail and location are cut to one line with an ellipsis; tapping either opens
        // ScheduleTextDetailActivity with the full text.
        tvDetail.getContent().setMaxLines(1);
        tvDetail.getContent().setEllipsize(TextUtils.TruncateAt.END);
        tvLocation.getContent().setMaxLines(1);
        tvLocation.getContent().setEllipsize(TextUtils.TruncateAt.END);
        tvDetail.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvParticipants.setOnClickListener(this);
        return (holder = new CommentBaseAdapter.CommentHeaderViewHolder(headerView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新页面数据
        if (mPresenter != null) {
            mPresenter.getScheduleDetail(scheduleId, companyId, receiverId);
        }
    }

    private void modifySchedule() {
        // The creator check comes first, so a loaded schedule owned by someone else shows
        // only_creator_error; a schedule not yet loaded shows loading_error.
        if (schedule != null && !schedule.getCreator()) {
            ToastUtils.showToast(this, getString(R.string.only_creator_error));
            return;
        }
        if (schedule == null) {
            ToastUtils.showToast(this, getString(R.string.loading_error));
            return;
        }
        ModifyScheduleActivity.start(this, schedule);
    }

    private void exitSchedule() {
        // The reverse of modifySchedule: only non-creators may leave, and only after the
        // confirmation popup runs the listener that calls the presenter.
        if (schedule != null && schedule.getCreator()) {
            ToastUtils.showToast(this, getString(R.string.creator_exit_error));
            return;
        }
        if (schedule == null) {
            ToastUtils.showToast(this, getString(R.string.loading_error));
            return;
        }

        PopupWindows.showSimplePopWindow(
                ScheduleDetailActivity.this,
                getString(R.string.confirm_exit_schedule),
                null,
                getResources().getStringArray(R.array.yes_no_arrays), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.exitSchedule(scheduleId);
                }
            });
    }

    @Override
    public void showScheduleDetailInfo(Schedule schedule) {
        // Stored before the views are filled, so the menu and click handlers see this load.
        this.schedule = schedule;
        tvTitle.setContent(schedule.getTheme());
        tvDetail.setContent(schedule.getContent());
        // The voice note is cached as fileKey + ".aac" in the save directory. If the file exists,
        // its path and duration are used at once. Otherwise the presenter downloads it, and
        // onfinishVoiceDownload sets the path and duration.
        if (!TextUtils.isEmpty(schedule.getFileKey())) {
            vIvVoice.setVisibility(View.VISIBLE);
            vIvVoice.setOnClickListener(this);
            File file = new File(FileUtils.allocateSavePath(this), schedule.getFileKey() + ".aac");
            if (file.exists()) {
                voiceLocalPath = file.getAbsolutePath();
                mAudioDuration.setVisibility(View.VISIBLE);
                // The duration in milliseconds is divided by 1000 with integer truncation: 5800 ms
                // is shown as 5''.
                mAudioDuration.setText((int) (MediaPlayerManager.getInstance().getAudioDuration(this, voiceLocalPath) / 1000) + "''");
            } else {
                mPresenter.downloadVoice(schedule.getId(), schedule.getFileKey());
            }
        } else {
            vIvVoice.setVisibility(View.GONE);
            mAudioDuration.setVisibility(View.GONE);
        }
        // Start and end are epoch milliseconds, formatted to the minute.
        tvStartTime.setContent(DateUtils.format(new Date(schedule.getStartTime()), "yyyy-MM-dd HH:mm"));
        tvEndTime.setContent(DateUtils.format(new Date(schedule.getEndTime()), "yyyy-MM-dd HH:mm"));
        // Only 0 means normal; any other value shows urgent (and important on the next line).
        tvUrgency.setContent(schedule.getUrgency() == 0 ? getString(R.string.string_normal) : getString(R.string.string_urgent));
        tvImportance.setContent(schedule.getImportance() == 0 ? getString(R.string.string_normal) : getString(R.string.string_important));
        String[] repeatType = getResources().getStringArray(R.array.alert_repeat_arrays);
        // repeatType indexes the alert_repeat_arrays resource; a value at or past its length shows
        // "unknown type" instead of throwing.
        if (schedule.getRepeatType() < repeatType.length) {
            tvRepeat.setContent(repeatType[schedule.getRepeatType()]);
        } else {
            tvRepeat.setContent("unknown type");
        }
        tvPublic.setContent(getString(schedule.getIsShow() == 1 ? R.string.string_public : R.string.string_not_public));
        // A whole-day schedule shows only the pure date string in place of the start and end rows.
        if (schedule.getWholeDay() == 1) {
            tvPureDate.setVisibility(View.VISIBLE);
            tvStartTime.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
            tvPureDate.setContent(schedule.getPureDateStr());
        } else {
            tvPureDate.setVisibility(View.GONE);
            tvStartTime.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
        }
        tvLocation.setContent(schedule.getAddress());
        // The person whose scheduleUser equals the schedule's createUser goes to the creator row;
        // all others are joined with '、'. Example: [A (creator), B, C] gives creator A and
        // participants "B、C". With a null or empty list, both rows keep their previous text.
        if (schedule.getPeoples() != null && schedule.getPeoples().size() > 0) {
            StringBuilder sb = new StringBuilder();
            List<SchedulePerson> peoples = schedule.getPeoples();
            for (int i = 0; i < peoples.size(); i++) {
                SchedulePerson schedulePerson = peoples.get(i);
                if (schedulePerson.getScheduleUser().equals(schedule.getCreateUser())) {
                    //创建人
                    tvCreator.setContent(schedulePerson.getsName());
                } else {
                    if (sb.length() > 0) {
                        sb.append('、');
                    }
                    sb.append(schedulePerson.getsName());
                }
            }
            tvParticipants.setContent(sb.toString());
        }
    }

    @Override
    public void showQuitScheduleResult(ResponseObject response) {
        // The message for any code is shown first; only code "009003" also closes the screen.
        showFailureMsg(response.getCode());
        if ("009003".equals(response.getCode())) {
            finish();
        }
    }

    @Override
    public void onfinishVoiceDownload(String localPath) {
        // Stored so a later tap on the voice button can play the file directly.
        voiceLocalPath = localPath;
        if (autoPlayFlag) {
            // Plays a tap made before the download finished, with no completion listener, so the
            // button animation is not run here.
            MediaPlayerManager.getInstance().playFile(this, localPath, null);
        }
        mAudioDuration.setVisibility(View.VISIBLE);
        mAudioDuration.setText((int) (MediaPlayerManager.getInstance().getAudioDuration(this, localPath) / 1000) + "''");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice:
                // Only a path starting with "/storage" is played. Otherwise the tap is remembered
                // through autoPlayFlag for onfinishVoiceDownload.
                if (voiceLocalPath != null && !TextUtils.isEmpty(voiceLocalPath) && voiceLocalPath.startsWith("/storage")) {
                    boolean play = MediaPlayerManager.getInstance().playFile(this, voiceLocalPath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            vIvVoice.stopPlayAnimation();
                        }
                    });
                    // The animation starts only if playFile reports that playback began, and the
                    // completion listener stops it.
                    if (play) {
                        vIvVoice.playAudioAnimation();
                    }
                } else {
                    autoPlayFlag = true;
                }
                break;
            case R.id.siv_detail:
                if (schedule != null) {
                    ScheduleTextDetailActivity.start(this, schedule.getContent(), getString(R.string.string_schedule_detail));
                }
                break;
            case R.id.siv_location:
                if (schedule != null) {
                    ScheduleTextDetailActivity.start(this, schedule.getAddress(), getString(R.string.string_location));
                }
                break;
            case R.id.siv_participants:
                // Leaves out each person whose scheduleUser equals their own createUser. If the
                // schedule is not loaded, the list is empty and is still opened, with false as the
                // third argument.
                ArrayList<SchedulePerson> data = new ArrayList<>();
                if (schedule != null && schedule.getPeoples() != null && schedule.getPeoples().size() > 0) {
                    for (SchedulePerson schedulePerson : schedule.getPeoples()) {
                        if (schedulePerson.getScheduleUser().equals(schedulePerson.getCreateUser())) {
                            continue;
                        }
                        data.add(schedulePerson);
                    }
                }
                ModifyParticipantActivity.start(this, data, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from ModifyScheduleActivity closes this screen as well.
        if (requestCode == ModifyScheduleActivity.REQUEST_CODE_MODIFY && resultCode == RESULT_OK) {
            finish();
        }
    }
}
