/*
 * Each test logs in through the host as a seeded user, uses `standAt` to set where the phone is
 * (if it needs a location), opens the Attendance module and drives it with the `AppHost` taps and
 * waits. Every wait is a bounded `runUntil` poll, and most outcomes are checked by the toast shown
 * or by counts and texts in lists. `statistics`, `signButton` and `photo` are the shared steps:
 * the first reaches the statistics screen without setting a location, the second picks the clock
 * button shown, the third writes the picture that stands in for the camera's result.
 */
package com.belvavik.olinking.application.attendance;

import static com.belvavik.olinking.host.AppHost.find;
import static com.belvavik.olinking.host.AppHost.openModule;
import static com.belvavik.olinking.application.attendance.AttendanceSteps.standAt;
import static com.belvavik.olinking.application.attendance.AttendanceSteps.toMonth;
import static com.belvavik.olinking.application.attendance.AttendanceSteps.toastIs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.YearMonth;

/**
 * Attendance, from login: clock in and out where the shift is, the refusal far from it, an
 * out-of-office check-in with a photo, the calendar, the statistics with a category's records, the
 * ranking, and an appeal. The seed's shift 71001 (Demo Co) lies at 116.397470, 39.908823; its
 * December 2026 holds Zhang Wei's clocks of Dec 1 and a late clock-in of Dec 2. A phone's screen, tall
 * enough for the statistics pages' lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class AttendanceJobsTest {
    /**
     * The month the statistics tests page to with `toMonth`, since the seed's late clock-in,
     * missed clock-in and ranking hours all lie in it.
     */
    private static final YearMonth SEEDED = YearMonth.of(2026, 12);

    @Test
    public void clockInThenOutAtTheOffice() throws Exception {
        Activity main = Login.asUser("wangfang", "Test1234");
        // This is about 0.00003° east and 0.00002° south of the shift's point, a few metres, so
        // the clock-in falls within the shift's range.
        standAt(116.39750, 39.90880);
        Activity screen = openModule(main, "Attendance");
        TextView clock = screen.findViewById(R.id.text_clock);
        // The clock text starts as the `view_text_clock` string; the test waits up to 20 s for it
        // to change before any sign button is tapped.
        assertTrue(AppHost.runUntil(() -> !clock.getText().toString().equals(screen.getString(R.string.view_text_clock)), 20000));

        AppHost.tap(signButton(screen, R.id.start_shifts_sign));
        assertTrue(AppHost.runUntil(() -> toastIs("Clocked in"), 20000));

        // After the clock-in the shift row shows its clock-out button; this waits up to 10 s for
        // it.
        AppHost.runUntil(() -> signButton(screen, R.id.off_shifts_sign) != null, 10000);
        AppHost.tap(signButton(screen, R.id.off_shifts_sign));
        AppHost.idle();
        // Clocking out can raise a popup first. When one is showing, its negative button is
        // tapped, and the test expects the clocked-out toast in both cases.
        PopupWindow earlyLeave = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (earlyLeave != null && earlyLeave.isShowing()) {
            AppHost.tap(earlyLeave.getContentView().findViewById(R.id.negativeButton));
        }
        assertTrue(AppHost.runUntil(() -> toastIs("Clocked out"), 20000));
    }

    @Test
    public void clockFarFromTheOfficeIsRefused() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        // About 5° of longitude and 8.7° of latitude from the shift's point, hundreds of
        // kilometres, so the clock-in must be refused.
        standAt(121.47370, 31.23040);
        Activity screen = openModule(main, "Attendance");
        TextView clock = screen.findViewById(R.id.text_clock);
        assertTrue(AppHost.runUntil(() -> !clock.getText().toString().equals(screen.getString(R.string.view_text_clock)), 20000));

        AppHost.tap(signButton(screen, R.id.start_shifts_sign));
        // The tip is read from the app's resources, so the check follows that string rather than a
        // copy of it.
        String tip = screen.getString(R.string.tip_sign_location_error);
        assertTrue(AppHost.runUntil(() -> toastIs(tip), 20000));
    }

    @Test
    @Config(shadows = AttendanceSteps.PhoneGeocoder.class)
    public void outOfOfficeCheckInWithAPhoto() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        // About 0.0025° east and 0.0062° north of the shift's point, roughly 200 m and 690 m,
        // which puts the user away from the office.
        standAt(116.40000, 39.91500);
        // The camera permission is granted up front, so tapping the attachment button is expected
        // to start the camera screen for a result (read back below).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = openModule(main, "Attendance");
        TextView clock = screen.findViewById(R.id.text_clock);
        assertTrue(AppHost.runUntil(() -> !clock.getText().toString().equals(screen.getString(R.string.view_text_clock)), 20000));
        AppHost.tap(screen.findViewById(R.id.tv_check_on_trip));
        Activity field = AppHost.start(AppHost.nextStarted(screen));

        TextView save = field.findViewById(R.id.title).findViewById(R.id.tv_right);
        AppHost.tap(save);
        // Saving before any photo is added is refused at once, so the toast is checked without
        // waiting.
        assertTrue(toastIs(field.getString(R.string.tip_add_photo)));

        AppHost.tap(field.findViewById(R.id.tv_add_attachment));
        // The camera screen never runs; its intent is answered here with `RESULT_OK` and the
        // written file as the `data` extra.
        Intent camera = shadowOf(field).getNextStartedActivityForResult().intent;
        shadowOf(field).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        RecyclerView photos = field.findViewById(R.id.rv);
        assertTrue(AppHost.runUntil(() -> photos.getAdapter().getItemCount() == 1, 20000));
        ((EditText) field.findViewById(R.id.et)).setText("Visiting a customer");
        AppHost.tap(save);
        // A successful save closes the out-of-office screen, so `isFinishing` is the sign that it
        // went through.
        assertTrue(AppHost.runUntil(field::isFinishing, 20000));

        // the statistics count the new out-of-office clock of this month
        AppHost.tap(screen.findViewById(R.id.title).findViewById(R.id.tv_right));
        Activity stats = AppHost.start(AppHost.nextStarted(screen));
        View outer = stats.findViewById(R.id.field_attendance);
        // The out-of-office count on the statistics page reads 1 once the new clock is counted.
        assertTrue(AppHost.runUntil(() -> find(outer, "1") != null, 20000));
    }

    @Test
    @Config(shadows = AttendanceSteps.PhoneGeocoder.class)
    public void aTappedTripPhotoIsTheOnePreviewed() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        standAt(116.40000, 39.91500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = openModule(main, "Attendance");
        TextView clock = screen.findViewById(R.id.text_clock);
        assertTrue(AppHost.runUntil(() -> !clock.getText().toString().equals(screen.getString(R.string.view_text_clock)), 20000));
        AppHost.tap(screen.findViewById(R.id.tv_check_on_trip));
        Activity field = AppHost.start(AppHost.nextStarted(screen));
        RecyclerView photos = field.findViewById(R.id.rv);
        // Two photos are added one at a time, and each pass waits until the list holds `n` of them
        // before the next is added.
        for (int n = 1; n <= 2; n++) {
            AppHost.tap(field.findViewById(R.id.tv_add_attachment));
            Intent camera = shadowOf(field).getNextStartedActivityForResult().intent;
            shadowOf(field).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
            // `count` is a final copy of the loop counter so the lambda can read it.
            int count = n;
            assertTrue(AppHost.runUntil(() -> photos.getAdapter().getItemCount() == count, 20000));
        }
        String[] shown = new String[2];
        for (int row = 0; row < 2; row++) {
            int at = row;
            // Scrolling makes the row's view holder exist, and the test waits for it before
            // tapping.
            photos.scrollToPosition(at); // the list is wider than the screen
            assertTrue(AppHost.runUntil(() -> photos.findViewHolderForAdapterPosition(at) != null, 20000));
            // Cleared so the `nextStarted` below returns the preview started by this tap, not the
            // camera or an earlier preview.
            shadowOf(field).clearNextStartedActivities();
            AppHost.tap(photos.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv));
            // Each row's tap starts a preview whose `PreviewData` names the file it shows.
            shown[row] = ((PreviewData) AppHost.nextStarted(field).getSerializableExtra("data")).getFilePath();
        }
        assertNotEquals("each photo previews itself", shown[0], shown[1]);
    }

    @Test
    public void calendarShowsTodaysClock() throws Exception {
        Activity main = Login.asUser("lina", "Test1234");
        // Clocks in at the office first, so today has exactly one clock for the calendar's list.
        standAt(116.39750, 39.90880);
        Activity screen = openModule(main, "Attendance");
        TextView clock = screen.findViewById(R.id.text_clock);
        assertTrue(AppHost.runUntil(() -> !clock.getText().toString().equals(screen.getString(R.string.view_text_clock)), 20000));
        AppHost.tap(signButton(screen, R.id.start_shifts_sign));
        assertTrue(AppHost.runUntil(() -> toastIs("Clocked in"), 20000));

        AppHost.tap(screen.findViewById(R.id.title).findViewById(R.id.tv_right));
        Activity stats = AppHost.start(AppHost.nextStarted(screen));
        RecyclerView today = stats.findViewById(R.id.my_calendar_view).findViewById(R.id.rv_list);
        assertTrue(AppHost.runUntil(() -> today.getAdapter().getItemCount() == 1, 20000));
    }

    @Test
    public void statisticsAndTheLateRecords() throws Exception {
        Activity stats = statistics("zhangwei");
        ViewGroup tabs = stats.findViewById(R.id.tab);
        // The tab strip must be exactly as tall as its first tab.
        assertEquals("the pages start under the tabs", tabs.getChildAt(0).getHeight(), tabs.getHeight());
        // The month arrows are looked up in the page that holds the late counter and handed to
        // `toMonth`.
        View page = AppHost.around(stats.findViewById(R.id.late), R.id.ll_prev);
        toMonth(page.findViewById(R.id.ll_prev), page.findViewById(R.id.ll_next), SEEDED);
        View late = stats.findViewById(R.id.late);
        // The seed's one late clock-in of Dec 2 makes the counter read 1.
        assertTrue(AppHost.runUntil(() -> find(late, "1") != null, 20000));

        AppHost.tap(late);
        Activity detail = AppHost.start(AppHost.nextStarted(stats));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertTrue(AppHost.runUntil(() -> rows.getAdapter().getItemCount() == 1, 20000));
        // Lets the row bind its texts before they are searched.
        AppHost.idle();
        // The seed's late clock-in is shown as 20 minutes late.
        assertNotNull(find(rows, "20 min"));

        // a missed clock-in has no time to tell: its row shows none
        AppHost.tap(stats.findViewById(R.id.un_checked_in));
        Activity missed = AppHost.start(AppHost.nextStarted(stats));
        RecyclerView missedRows = missed.findViewById(R.id.recyclerView);
        assertTrue(AppHost.runUntil(() -> find(missedRows, "Not clocked in") != null, 20000));
        // The first row's time text is empty.
        assertEquals("", ((TextView) missedRows.getChildAt(0).findViewById(R.id.time_tv)).getText().toString());
    }

    @Test
    public void rankingListsTheCompanyByHours() throws Exception {
        Activity stats = statistics("zhangwei");
        RecyclerView ranking = stats.findViewById(R.id.recyclerView);
        View chart = AppHost.around(ranking, R.id.ll_prev);
        toMonth(chart.findViewById(R.id.ll_prev), chart.findViewById(R.id.ll_next), SEEDED);
        // At least three users are ranked. The first two rows are checked below by name, in order
        // of hours.
        assertTrue(AppHost.runUntil(() -> ranking.getAdapter().getItemCount() >= 3, 20000));
        AppHost.idle();
        // Li Na's 5.5 hours of Dec 1 before Zhang Wei's 3.1
        assertTrue(find(ranking.getChildAt(0), "Li Na") != null);
        assertTrue(find(ranking.getChildAt(1), "Zhang Wei") != null);
    }

    @Test
    public void appealALateClockIn() throws Exception {
        Activity stats = statistics("zhangwei");
        View page = AppHost.around(stats.findViewById(R.id.late), R.id.ll_prev);
        toMonth(page.findViewById(R.id.ll_prev), page.findViewById(R.id.ll_next), SEEDED);
        View late = stats.findViewById(R.id.late);
        assertTrue(AppHost.runUntil(() -> find(late, "1") != null, 20000));
        AppHost.tap(late);
        Activity detail = AppHost.start(AppHost.nextStarted(stats));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        String appealText = detail.getString(R.string.appeal);
        assertTrue(AppHost.runUntil(() -> find(rows, appealText) != null, 20000));
        AppHost.run(900);
        AppHost.tap(find(rows, appealText));
        Activity appeal = AppHost.start(AppHost.nextStarted(detail));

        TextView submit = appeal.findViewById(R.id.title).findViewById(R.id.tv_right);
        AppHost.tap(submit);
        // An appeal with no text is refused with a toast, checked at once. After the text is set,
        // the second submit is expected to close the screen.
        assertTrue(toastIs(appeal.getString(R.string.tip_add_appeal_content)));
        ((EditText) appeal.findViewById(R.id.et)).setText("The metro was stopped");
        AppHost.tap(submit);
        assertTrue(AppHost.runUntil(appeal::isFinishing, 20000));

        // the record now shows the pending appeal
        Activity again = AppHost.start(new Intent(detail.getIntent()));
        RecyclerView rows2 = again.findViewById(R.id.recyclerView);
        String pending = again.getString(R.string.appeal_pending);
        assertTrue(AppHost.runUntil(() -> find(rows2, pending) != null, 20000));
    }

    /** Logs in, opens Attendance (no fix needed to look) and its statistics from the title. */
    private static Activity statistics(String account) throws Exception {
        // All seeded accounts in these tests share this password.
        Activity main = Login.asUser(account, "Test1234");
        Activity screen = openModule(main, "Attendance");
        AppHost.tap(screen.findViewById(R.id.title).findViewById(R.id.tv_right));
        Activity stats = AppHost.start(AppHost.nextStarted(screen));
        // Gives the statistics screen 500 ms to load before callers look at it.
        AppHost.run(500);
        return stats;
    }

    /** The single sign button on a day without a shift, else the shown button of the shift list. */
    private static View signButton(Activity screen, int rowButton) {
        // When `sign_rl` is shown, its single button is returned for either `rowButton`.
        if (screen.findViewById(R.id.sign_rl).getVisibility() == View.VISIBLE) {
            return screen.findViewById(R.id.attendance_sign);
        }
        RecyclerView rows = screen.findViewById(R.id.rv_attendance_record);
        // Only rows the list has laid out are checked; null comes back when none shows the button.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View b = rows.getChildAt(i).findViewById(rowButton);
            if (b != null && b.getVisibility() == View.VISIBLE) {
                return b;
            }
        }
        return null;
    }

    /** The picture the camera screen hands back. */
    private static File photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip.png");
        // A 40 by 30 picture in one colour; the PNG format is lossless, so the quality of 100 has
        // no effect.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        // The stream is closed before the file is returned, so the PNG is fully written when it is
        // read.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
