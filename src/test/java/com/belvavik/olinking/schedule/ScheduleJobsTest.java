package com.belvavik.olinking.schedule;

import static com.belvavik.olinking.schedule.ScheduleSteps.confirm;
import static com.belvavik.olinking.schedule.ScheduleSteps.customMinutes;
import static com.belvavik.olinking.schedule.ScheduleSteps.customWindow;
import static com.belvavik.olinking.host.AppHost.find;
import static com.belvavik.olinking.host.AppHost.openModule;
import static com.belvavik.olinking.schedule.ScheduleSteps.pickDate;
import static com.belvavik.olinking.schedule.ScheduleSteps.pickMenu;
import static com.belvavik.olinking.schedule.ScheduleSteps.pickRemindWay;
import static com.belvavik.olinking.schedule.ScheduleSteps.showDay;
import static com.belvavik.olinking.schedule.ScheduleSteps.pickInSelector;
import static com.belvavik.olinking.schedule.ScheduleSteps.recordVoice;
import static com.belvavik.olinking.schedule.ScheduleSteps.tapInDialog;
import static com.belvavik.olinking.schedule.ScheduleSteps.tapRow;
import static com.belvavik.olinking.schedule.ScheduleSteps.through;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.schedule.ScheduleSteps.PhoneCalendar;
import com.belvavik.olinking.user.MeSteps;
import com.belvavik.olinking.utils.MediaPlayerManager;

import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Schedules and team dynamics, from login. The seed's schedule 73001 "Weekly meeting" is on
 * 2026-12-18, created by Zhang Wei with Li Na taking part (Demo Co). A phone's screen, tall enough
 * for the month and the day's list below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class ScheduleJobsTest {
    private static final LocalDate MEETING_DAY = LocalDate.of(2026, 12, 18);

    @Before
    public void allowCalendar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void monthShowsTheDaysSchedules() throws Exception {
        Activity schedules = openModule(Login.asUser("zhangwei", "Test1234"), "Schedule");
        showDay(schedules.findViewById(R.id.my_calendar_view), MEETING_DAY);
        RecyclerView day = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(day, "Weekly meeting") != null, 20000));
        // only the days that differ from the plain week carry a mark: Christmas as a holiday
        View month = schedules.findViewById(R.id.ncalendar);
        Set<org.joda.time.LocalDate> holidays = ReflectionHelpers.getField(month, "mHolidays");
        assertTrue(AppHost.runUntil(() -> holidays.contains(new org.joda.time.LocalDate(2026, 12, 25)), 20000));
        assertEquals(1, holidays.size());
        assertTrue(((Set<?>) ReflectionHelpers.getField(month, "mWorkdays")).isEmpty());
    }

    @Test
    public void monthGoesIntoThePhoneCalendar() throws Exception {
        PhoneCalendar phone = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        Activity main = MeSteps.meTab("zhangwei");
        Activity general = MeSteps.open(MeSteps.open(main, R.id.setting), R.id.general_setting);
        AppHost.tap(general.findViewById(R.id.sb_ios_add_schedule));
        openModule(main, "Schedule");
        assertTrue(AppHost.runUntil(() -> phone.titles().contains("Weekly meeting"), 20000));
    }

    @Test
    public void aDailyScheduleKeepsNoOtherOutOfThePhoneCalendar() throws Exception {
        PhoneCalendar phone = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        // besides the seed's meeting, Zhang Wei has a daily stand-up from the month's first day and a budget review later on
        scheduleLike("73001", "Daily stand-up", MEETING_DAY.withDayOfMonth(1) + " 09:00:00", MEETING_DAY.withDayOfMonth(1) + " 09:15:00", 1);
        scheduleLike("73001", "Budget review", MEETING_DAY.plusDays(4) + " 14:00:00", MEETING_DAY.plusDays(4) + " 15:00:00", 0);
        Activity main = MeSteps.meTab("zhangwei");
        Activity general = MeSteps.open(MeSteps.open(main, R.id.setting), R.id.general_setting);
        AppHost.tap(general.findViewById(R.id.sb_ios_add_schedule));
        openModule(main, "Schedule");
        assertTrue(AppHost.runUntil(() -> phone.titles().contains("Daily stand-up")
                && phone.titles().contains("Weekly meeting"), 20000));
        assertTrue(AppHost.runUntil(() -> phone.titles().contains("Budget review"), 5000));
    }

    /** A copy of a seeded schedule under another title and times, repeating so (0 once, 1 daily). */
    private static void scheduleLike(String seededId, String theme, String start, String end, int repeatType) throws Exception {
        com.google.gson.JsonObject s = AppHost.server().store.find("schedules", "id", seededId).deepCopy();
        s.remove("id");
        s.addProperty("theme", theme);
        s.addProperty("startTimeStr", start);
        s.addProperty("endTimeStr", end);
        s.addProperty("repeatType", repeatType);
        AppHost.server().store.add("schedules", s);
    }

    @Test
    public void createASchedule() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the phone's player reads a voice note as 1.3 s long (Robolectric decodes no audio)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1300, 0));
        Activity main = Login.asUser("wangfang", "Test1234");
        Activity form = newForm(main);
        // 15 minutes before by app, switched off and on again: it shows the first time, and saves it
        String[] times = form.getResources().getStringArray(R.array.alert_time_arrays);
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        AppHost.tap(form.findViewById(R.id.siv_remind_time));
        tapInDialog(times[2]);
        pickRemindWay(form, 0);
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        assertEquals(times[0], ((SimpleItemView) form.findViewById(R.id.siv_remind_time)).getContentText());
        // the time sheet's Cancel, and Custom with its minutes cancelled, keep the shown time (saved, seen in the editor)
        AppHost.tap(form.findViewById(R.id.siv_remind_time));
        tapInDialog(form.getString(R.string.common_cancel));
        customMinutes(form, null);
        assertEquals(times[0], ((SimpleItemView) form.findViewById(R.id.siv_remind_time)).getContentText());
        // the detail's input counts the characters left from 300 as it opens, down as typed, from 300 again when emptied
        AppHost.tap(form.findViewById(R.id.sb_ios_more));
        through(form, R.id.siv_detail, input -> {
            EditText text = input.findViewById(R.id.et_input);
            TextView left = input.findViewById(R.id.tv_limit);
            assertEquals(input.getString(R.string.input_limit, "300"), left.getText().toString());
            text.setText("Slides");
            assertEquals(input.getString(R.string.input_limit, "294"), left.getText().toString());
            text.setText("");
            assertEquals(input.getString(R.string.input_limit, "300"), left.getText().toString());
            text.setText("Bring the slides");
            AppHost.tap(input.findViewById(R.id.title).findViewById(R.id.tv_right));
        });
        // reopened, it counts from the text it holds
        through(form, R.id.siv_detail, input -> {
            TextView left = input.findViewById(R.id.tv_limit);
            assertEquals(input.getString(R.string.input_limit, "284"), left.getText().toString());
            AppHost.tap(input.findViewById(R.id.title).findViewById(R.id.tv_right));
        });
        // a voice note goes up with the schedule
        recordVoice(form);
        // 29: played again while it plays, the note's first player is let go, not left holding the audio
        AppHost.tap(form.findViewById(R.id.iv_voice));
        MediaPlayer playing = ReflectionHelpers.getField(MediaPlayerManager.getInstance(), "mMediaPlayer");
        AppHost.tap(form.findViewById(R.id.iv_voice));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        save(form, "Design review");

        Activity detail = openToday(main, "Design review");
        RecyclerView page = detail.findViewById(R.id.rv_comment);
        assertTrue(find(page, "Bring the slides") != null);
        assertTrue(page.findViewById(R.id.iv_voice).isShown());
        // the voice note is downloaded and its length shown; the rows read title first, start before end
        TextView length = page.findViewById(R.id.tv_audio_duration);
        assertTrue(AppHost.runUntil(() -> "1''".equals(length.getText().toString()), 20000));
        int title = page.findViewById(R.id.siv_title).getTop();
        int start = page.findViewById(R.id.siv_start_time).getTop();
        assertTrue(title < start && start < page.findViewById(R.id.siv_end_time).getTop());
        assertEquals(times[0], ((SimpleItemView) modify(detail).findViewById(R.id.siv_remind_time)).getContentText());
    }

    @Test
    public void aCancelledPressStopsTheRecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity form = newForm(Login.asUser("lina", "Test1234"));
        // the press on the record button is taken away (cancelled) mid-recording
        AppHost.tap(form.findViewById(R.id.iv_record));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View button = window.getContentView().findViewById(R.id.defRecordButton);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppHost.run(1300);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 10, 10, 0));
        AppHost.idle();
        // the recording ends as a cancel: its window closes and no audio file is kept
        assertFalse(window.isShowing());
        String[] kept = FileUtils.getAudioDir(form, "other").list();
        assertEquals(0, kept == null ? 0 : kept.length);
    }

    @Test
    public void aFormOpenedLateInTheDayEndsTheNextDay() throws Exception {
        // the phone's clock reads 23:45, so the default end, half an hour on, falls on the next day
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone calendarZone = DateTimeZone.getDefault();
        long day = Duration.ofDays(1).toMillis();
        long late = Math.floorMod(Duration.ofMinutes(23 * 60 + 45).toMillis() - System.currentTimeMillis(), day);
        int offset = (int) (late > day / 2 ? late - day : late);
        TimeZone.setDefault(new SimpleTimeZone(offset, "late"));
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis(offset));
        try {
            Activity form = newForm(Login.asUser("lina", "Test1234"));
            String start = ((SimpleItemView) form.findViewById(R.id.siv_start_time)).getContentText();
            String end = ((SimpleItemView) form.findViewById(R.id.siv_end_time)).getContentText();
            assertTrue(start + " to " + end, end.compareTo(start) > 0);
            save(form, "Late call");
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(calendarZone);
        }
    }

    @Test
    public void newScheduleReopensAsSet() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        Activity form = newForm(main);
        // all day on a day a week ahead, reminded 30 minutes ahead by e-mail; the public switch left off
        LocalDate day = LocalDate.now().plusWeeks(1);
        // the date row shows only once All day is on
        assertFalse(form.findViewById(R.id.siv_pure_date).isShown());
        AppHost.tap(form.findViewById(R.id.sb_ios_allday));
        AppHost.tap(form.findViewById(R.id.siv_pure_date));
        pickDate(form, day);
        // the reminder's rows show only once its switch is on
        assertFalse(remindRowsShown(form));
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        assertTrue(remindRowsShown(form));
        // the Custom minutes window takes no letters typed, only digits
        View window = customWindow(form);
        EditText minutes = window.findViewById(R.id.et_times);
        minutes.getText().append("ten");
        assertEquals("", minutes.getText().toString());
        minutes.getText().append("30");
        AppHost.tap(window.findViewById(R.id.btn_confirm));
        pickRemindWay(form, 2);
        save(form, "Payroll check");

        // listed on that day as all day, with that date in the detail and the editor
        Activity schedules = openModule(main, "Schedule");
        showDay(schedules.findViewById(R.id.my_calendar_view), day);
        RecyclerView list = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(list, "Payroll check") != null, 20000));
        assertTrue(find(AppHost.around(find(list, "Payroll check"), R.id.tv_time_mark), "全天") != null);
        tapRow(list, "Payroll check");
        Activity detail = AppHost.start(AppHost.nextStarted(schedules));
        assertTrue(AppHost.runUntil(() -> find(detail.findViewById(R.id.rv_comment), "Payroll check") != null, 20000));
        assertEquals(day.toString(), ((SimpleItemView) detail.findViewById(R.id.siv_pure_date)).getContentText());
        assertEquals(detail.getString(R.string.string_not_public),
                ((SimpleItemView) detail.findViewById(R.id.siv_public)).getContentText());
        Activity modify = modify(detail);
        assertTrue(remindRowsShown(modify));
        assertEquals(day.toString(), ((SimpleItemView) modify.findViewById(R.id.siv_pure_date)).getContentText());
        assertEquals(modify.getString(R.string.string_ahead_pointed_minutes, 30),
                ((SimpleItemView) modify.findViewById(R.id.siv_remind_time)).getContentText());
        assertEquals(modify.getString(R.string.string_email),
                ((SimpleItemView) modify.findViewById(R.id.siv_remind_method)).getContentText());
        assertFalse(((CompoundButton) modify.findViewById(R.id.sb_ios_public)).isChecked());
    }

    @Test
    public void viewCommentAndQuitASchedule() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        Activity schedules = openModule(main, "Schedule");
        showDay(schedules.findViewById(R.id.my_calendar_view), MEETING_DAY);
        RecyclerView day = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(day, "Weekly meeting") != null, 20000));
        tapRow(day, "Weekly meeting");
        Activity detail = AppHost.start(AppHost.nextStarted(schedules));
        RecyclerView page = detail.findViewById(R.id.rv_comment);
        assertTrue(AppHost.runUntil(() -> find(page, "Room 301") != null, 20000));
        // the location, cut to one line, opens in full
        AppHost.tap(page.findViewById(R.id.siv_location));
        Activity text = AppHost.start(AppHost.nextStarted(detail));
        assertTrue(find(text.findViewById(R.id.tv_detail), "Room 301") != null);

        CommentView input = detail.findViewById(R.id.comment_view);
        input.getEditText().setText("I will take the notes");
        AppHost.tap(detail.findViewById(R.id.btn_send));
        assertTrue(AppHost.runUntil(() -> find(page, "I will take the notes") != null, 20000));

        pickMenu(detail, R.id.title_comment_base, 1);
        confirm();
        assertTrue(AppHost.runUntil(detail::isFinishing, 20000));
        Activity again = openModule(main, "Schedule");
        showDay(again.findViewById(R.id.my_calendar_view), MEETING_DAY);
        AppHost.run(2000);
        assertNull(find(again.findViewById(R.id.rv_list), "Weekly meeting"));
    }

    @Test
    public void modifyThenCancelASchedule() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        // a reminder picked (app) and then switched off is saved as none
        Activity form = newForm(main);
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        pickRemindWay(form, 0);
        AppHost.tap(form.findViewById(R.id.sb_ios_remind));
        save(form, "Budget talk");

        // renamed, Wang Fang added, reminded by e-mail
        Activity modify = modify(openToday(main, "Budget talk"));
        assertFalse(remindRowsShown(modify));
        // Urgent, then Normal: one of the pair stays checked
        AppHost.tap(modify.findViewById(R.id.rb_urgency));
        AppHost.tap(modify.findViewById(R.id.rb_normal));
        assertFalse(((RadioButton) modify.findViewById(R.id.rb_urgency)).isChecked());
        ((EditText) modify.findViewById(R.id.et_theme)).setText("Budget review");
        through(modify, R.id.tv_participate, people -> {
            AppHost.tap(people.findViewById(R.id.title_modify_participant).findViewById(R.id.tv_right));
            pickInSelector(people, "50003", "Wang Fang");
            AppHost.tap(people.findViewById(R.id.title_back));
        });
        AppHost.tap(modify.findViewById(R.id.sb_ios_remind));
        pickRemindWay(modify, 2);
        // 5 minutes before, then Custom and Cancel in the minutes window: the 5 minutes are kept
        String[] times = modify.getResources().getStringArray(R.array.alert_time_arrays);
        AppHost.tap(modify.findViewById(R.id.siv_remind_time));
        tapInDialog(times[1]);
        customMinutes(modify, null);
        pickMenu(modify, R.id.title, 0);
        assertTrue(AppHost.runUntil(modify::isFinishing, 20000));

        // the e-mail reminder stays one; Wang Fang removed
        Activity changed = openToday(main, "Budget review");
        assertTrue(find(changed.findViewById(R.id.rv_comment), "Wang Fang") != null);
        Activity modify2 = modify(changed);
        assertEquals(modify2.getString(R.string.string_email),
                ((SimpleItemView) modify2.findViewById(R.id.siv_remind_method)).getContentText());
        assertEquals(times[1], ((SimpleItemView) modify2.findViewById(R.id.siv_remind_time)).getContentText());
        // Custom with 20 minutes confirmed, saved with the reminder off
        customMinutes(modify2, "20");
        through(modify2, R.id.tv_participate, people -> {
            View row = AppHost.around(find(people.findViewById(R.id.rv_schedule_participants), "Wang Fang"), R.id.iv_delete);
            AppHost.tap(row.findViewById(R.id.iv_delete));
            confirm();
            AppHost.tap(people.findViewById(R.id.title_back));
        });
        // the reminder switched off: saved as none, the editor reopens with it off
        AppHost.tap(modify2.findViewById(R.id.sb_ios_remind));
        pickMenu(modify2, R.id.title, 0);
        assertTrue(AppHost.runUntil(modify2::isFinishing, 20000));

        Activity without = openToday(main, "Budget review");
        // the page shows the stored copy (same title) until the server's answers
        assertTrue(AppHost.runUntil(() -> find(without.findViewById(R.id.rv_comment), "Wang Fang") == null, 20000));
        Activity modify3 = modify(without);
        assertFalse(((CompoundButton) modify3.findViewById(R.id.sb_ios_remind)).isChecked());
        assertFalse(remindRowsShown(modify3));
        AppHost.tap(modify3.findViewById(R.id.sb_ios_remind));
        assertEquals(modify3.getString(R.string.string_ahead_pointed_minutes, 20),
                ((SimpleItemView) modify3.findViewById(R.id.siv_remind_time)).getContentText());
        pickMenu(modify3, R.id.title, 1);
        confirm();
        assertTrue(AppHost.runUntil(modify3::isFinishing, 20000));
        Activity schedules = openModule(main, "Schedule");
        AppHost.run(2000);
        assertNull(find(schedules.findViewById(R.id.rv_list), "Budget review"));
    }

    @Test
    public void teamMembersSchedules() throws Exception {
        Activity team = openModule(Login.asUser("wangfang", "Test1234"), "Team calendar");
        showDay(team.findViewById(R.id.my_calendar_view), MEETING_DAY);
        RecyclerView day = team.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(day, "Zhang Wei") != null, 20000));
        assertTrue(find(day, "Weekly meeting") != null);
    }

    @Test
    public void participantsPickedAgainReplaceTheFirstPicks() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        Activity form = newForm(main);
        // Wang Fang picked; the selector opened again, Li Na picked in her place
        AppHost.tap(form.findViewById(R.id.tv_participate));
        pickInSelector(form, "50003", "Wang Fang");
        AppHost.tap(form.findViewById(R.id.tv_participate));
        pickInSelector(form, "50002", "Li Na");
        save(form, "Hiring sync");

        Activity detail = openToday(main, "Hiring sync");
        SimpleItemView people = detail.findViewById(R.id.siv_participants);
        assertTrue(people.getContentText(), AppHost.runUntil(() -> "Li Na".equals(people.getContentText()), 20000));
    }

    @Test
    public void anAllDayScheduleMadeTimedShowsItsTimes() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        Activity form = newForm(main);
        AppHost.tap(form.findViewById(R.id.sb_ios_allday));
        save(form, "Office move");
        Activity detail = openToday(main, "Office move");
        assertTrue(detail.findViewById(R.id.siv_pure_date).isShown());
        Activity modify = modify(detail);
        AppHost.tap(modify.findViewById(R.id.sb_ios_allday));
        pickMenu(modify, R.id.title, 0);
        assertTrue(AppHost.runUntil(modify::isFinishing, 20000));

        // opened again: the stored all-day copy shows first, then the server's timed one
        Activity again = openToday(main, "Office move");
        assertTrue(AppHost.runUntil(() -> again.findViewById(R.id.siv_start_time).isShown(), 20000));
        assertTrue(again.findViewById(R.id.siv_end_time).isShown());
        assertFalse(again.findViewById(R.id.siv_pure_date).isShown());
    }

    @Test
    public void monthlySchedulesShowOnlyOnTheirOwnDays() throws Exception {
        Activity main = Login.asUser("wangfang", "Test1234");
        LocalDate rent = LocalDate.now().plusMonths(1).withDayOfMonth(20);
        newMonthly(main, "Rent due", rent);
        newMonthly(main, "Team lunch", rent.withDayOfMonth(10));
        Activity schedules = openModule(main, "Schedule");
        showDay(schedules.findViewById(R.id.my_calendar_view), rent);
        RecyclerView day = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(day, "Rent due") != null, 20000));
        assertNull(find(day, "Team lunch"));
    }

    /** Saves an all-day schedule on this day, repeated monthly. */
    private static void newMonthly(Activity main, String theme, LocalDate day) throws Exception {
        Activity form = newForm(main);
        AppHost.tap(form.findViewById(R.id.sb_ios_allday));
        AppHost.tap(form.findViewById(R.id.siv_pure_date));
        pickDate(form, day);
        AppHost.tap(form.findViewById(R.id.sb_ios_more));
        AppHost.tap(form.findViewById(R.id.siv_repeat_type));
        tapInDialog(form.getResources().getStringArray(R.array.alert_repeat_arrays)[3]);
        save(form, theme);
    }

    /** Opens the new-schedule form from the calendar's "+". */
    private static Activity newForm(Activity main) throws Exception {
        Activity schedules = openModule(main, "Schedule");
        AppHost.run(900);
        AppHost.tap(schedules.findViewById(R.id.iv_new_schedule));
        Activity form = AppHost.start(AppHost.nextStarted(schedules));
        AppHost.run(1000);
        return form;
    }

    /** Saves the form for today under this title, after the check for a missing title. */
    private static void save(Activity form, String theme) throws Exception {
        AppHost.tap(form.findViewById(R.id.title).findViewById(R.id.tv_right));
        assertEquals(form.getString(R.string.require_schedule_title), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_theme)).setText(theme);
        AppHost.run(2100);
        AppHost.tap(form.findViewById(R.id.title).findViewById(R.id.tv_right));
        assertTrue(AppHost.runUntil(form::isFinishing, 20000));
    }

    /** Whether the reminder's time and method rows are shown (both, else neither). */
    private static boolean remindRowsShown(Activity form) {
        boolean time = form.findViewById(R.id.siv_remind_time).isShown();
        assertEquals(time, form.findViewById(R.id.siv_remind_method).isShown());
        return time;
    }

    /** Opens the modify screen from a schedule's menu. */
    private static Activity modify(Activity detail) throws Exception {
        pickMenu(detail, R.id.title_comment_base, 0);
        return AppHost.start(AppHost.nextStarted(detail));
    }

    /** Opens today's schedule with this title from the calendar; returns its detail screen. */
    private static Activity openToday(Activity main, String theme) throws Exception {
        Activity schedules = openModule(main, "Schedule");
        RecyclerView today = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(today, theme) != null, 20000));
        tapRow(today, theme);
        Activity detail = AppHost.start(AppHost.nextStarted(schedules));
        AppHost.runUntil(() -> find(detail.findViewById(R.id.rv_comment), theme) != null, 20000);
        return detail;
    }
}
