package com.belvavik.olinking.schedule;

import static com.belvavik.olinking.schedule.ScheduleSteps.confirm;
import static com.belvavik.olinking.host.AppHost.find;
import static com.belvavik.olinking.host.AppHost.openModule;
import static com.belvavik.olinking.schedule.ScheduleSteps.pickMenu;
import static com.belvavik.olinking.schedule.ScheduleSteps.showDay;
import static com.belvavik.olinking.schedule.ScheduleSteps.tapRow;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.schedule.ScheduleSteps.PhoneCalendar;
import com.belvavik.olinking.user.MeSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * P10 schedules and team dynamics, from login. The seed's schedule 73001 "Weekly meeting" is on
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
    public void createASchedule() throws Exception {
        Activity main = Login.asUser("wangfang", "Test1234");
        create(main, "Design review");
        Activity schedules = openModule(main, "Schedule");
        RecyclerView today = schedules.findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> find(today, "Design review") != null, 20000));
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
        create(main, "Budget talk");
        Activity detail = openToday(main, "Budget talk");

        pickMenu(detail, R.id.title_comment_base, 0);
        Intent edit = AppHost.nextStarted(detail);
        Activity modify = AppHost.start(edit);
        ((EditText) modify.findViewById(R.id.et_theme)).setText("Budget review");
        pickMenu(modify, R.id.title, 0);
        assertTrue(AppHost.runUntil(modify::isFinishing, 20000));

        Activity changed = openToday(main, "Budget review");
        pickMenu(changed, R.id.title_comment_base, 0);
        Activity modify2 = AppHost.start(AppHost.nextStarted(changed));
        pickMenu(modify2, R.id.title, 1);
        confirm();
        assertTrue(AppHost.runUntil(modify2::isFinishing, 20000));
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

    /** Creates a schedule for today from the calendar's "+", after the check for a missing title. */
    private static void create(Activity main, String theme) throws Exception {
        Activity schedules = openModule(main, "Schedule");
        AppHost.run(900);
        AppHost.tap(schedules.findViewById(R.id.iv_new_schedule));
        Activity form = AppHost.start(AppHost.nextStarted(schedules));
        AppHost.run(1000);
        AppHost.tap(form.findViewById(R.id.title).findViewById(R.id.tv_right));
        assertTrue(form.getString(R.string.require_schedule_title).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_theme)).setText(theme);
        AppHost.run(2100);
        AppHost.tap(form.findViewById(R.id.title).findViewById(R.id.tv_right));
        assertTrue(AppHost.runUntil(form::isFinishing, 20000));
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
