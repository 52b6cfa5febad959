package com.belvavik.olinking.schedule;

import static com.belvavik.olinking.host.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.PhoneProvider;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.bean.PickBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** What a schedule user does on the phone: page and tap the calendar, pick menu items. */
final class ScheduleSteps {
    private ScheduleSteps() {
    }

    /** Taps a list row (the item view holding this text). */
    static void tapRow(RecyclerView list, String text) throws InterruptedException {
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        AppHost.run(900);
        AppHost.tap(v);
        AppHost.idle();
    }

    /** Pages a MyCalendarView to the month of day, then taps that day in the month grid. */
    static void showDay(View calendarView, LocalDate day) throws InterruptedException {
        YearMonth at = YearMonth.now();
        YearMonth month = YearMonth.from(day);
        while (!at.equals(month)) {
            AppHost.run(900);
            if (at.isAfter(month)) {
                AppHost.tap(calendarView.findViewById(R.id.tv_last_month));
                at = at.minusMonths(1);
            } else {
                AppHost.tap(calendarView.findViewById(R.id.tv_next_month));
                at = at.plusMonths(1);
            }
        }
        AppHost.run(300);
        View grid = ((ViewGroup) calendarView.findViewById(R.id.ncalendar)).getChildAt(0);
        float density = grid.getResources().getDisplayMetrics().density;
        LocalDate first = day.withDayOfMonth(1);
        int cell = first.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7f;
        float y = 30 * density + (cell / 7 + 0.5f) * 48 * density;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /** Opens a screen's action menu from the title's right icon and picks the item at position. */
    static void pickMenu(Activity screen, int titleId, int position) {
        AppHost.tap(screen.findViewById(titleId).findViewById(R.id.ib_right));
        AppHost.idle();
        ListView menu = screen.findViewById(R.id.select_view).findViewById(R.id.lsv_status);
        AppHost.tapItem(menu, position);
        AppHost.idle();
    }

    /** Turns the date wheels that a date row opened over the screen to this day and confirms it. */
    static void pickDate(Activity screen, LocalDate day) {
        ViewGroup wheels = screen.findViewById(R.id.timepicker);
        ((NumberPicker) wheels.getChildAt(0)).setValue(day.getYear());
        ((NumberPicker) wheels.getChildAt(1)).setValue(day.getMonthValue());
        ((NumberPicker) wheels.getChildAt(2)).setValue(day.getDayOfMonth());
        AppHost.tap(screen.findViewById(R.id.btnSubmit));
    }

    /** Answers the confirmation popup that is showing with its confirming button. */
    static void confirm() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(popup.getContentView().findViewById(R.id.negativeButton));
        AppHost.idle();
    }

    /** What a user does on a screen that another one opened for a result, ending with leaving it. */
    interface Step {
        void on(Activity screen) throws Exception;
    }

    /** Taps a row that opens a screen for a result, does the step there and hands the screen's result back. */
    static void through(Activity from, int row, Step step) throws Exception {
        AppHost.tap(from.findViewById(row));
        Intent opened = AppHost.nextStarted(from);
        Activity screen = AppHost.start(opened);
        step.on(screen);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppHost.idle();
    }

    /** Picks one employee in the person selector that the screen has opened (the selector's own job is tested with the contacts). */
    static void pickInSelector(Activity screen, String empId, String name) {
        Intent selector = AppHost.nextStarted(screen);
        assertEquals(PersonSelectorActivity.class.getName(), selector.getComponent().getClassName());
        PickBean bean = new PickBean();
        bean.setEmpId(empId);
        bean.setName(name);
        PersonPicker.getInstance().clearData();
        PersonPicker.getInstance().addDataNoLimit(bean);
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, null);
        AppHost.idle();
    }

    /** Taps the shown text of the dialog on top (a check box or a button). */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.tap(find(dialog.getWindow().getDecorView(), text));
    }

    /** Picks this entry of the reminder's ways on a schedule form and confirms the sheet. */
    static void pickRemindWay(Activity form, int entry) {
        AppHost.tap(form.findViewById(R.id.siv_remind_method));
        tapInDialog(form.getResources().getStringArray(R.array.alert_way_arrays)[entry]);
        tapInDialog(form.getString(R.string.confirm));
    }

    /** Picks Custom as the reminder's time; returns its minutes window, open. */
    static View customWindow(Activity form) {
        AppHost.tap(form.findViewById(R.id.siv_remind_time));
        tapInDialog(form.getResources().getStringArray(R.array.alert_time_arrays)[3]);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks Custom as the reminder's time; types and confirms these minutes in its window, or cancels it (null). */
    static void customMinutes(Activity form, String minutes) {
        View window = customWindow(form);
        if (minutes != null) {
            ((EditText) window.findViewById(R.id.et_times)).getText().append(minutes);
        }
        AppHost.tap(window.findViewById(minutes == null ? R.id.btn_cancel : R.id.btn_confirm));
    }

    /** Records a voice note: taps the microphone and holds the record button a little over a second. */
    static void recordVoice(Activity form) throws InterruptedException {
        AppHost.tap(form.findViewById(R.id.iv_record));
        View button = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.defRecordButton);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppHost.run(1300);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.idle();
    }

    /** The phone's calendar (Robolectric has none): one calendar of the owner; events as the app puts them. */
    public static class PhoneCalendar extends PhoneProvider {
        private final Map<Long, ContentValues> events = new ConcurrentHashMap<>();
        private final AtomicLong lastId = new AtomicLong();

        List<String> titles() {
            List<String> out = new ArrayList<>();
            events.values().forEach(v -> out.add(v.getAsString(CalendarContract.Events.TITLE)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL});
            if (uri.getPath().startsWith("/calendars")) {
                c.addRow(new Object[]{1L, CalendarContract.Calendars.CAL_ACCESS_OWNER});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = lastId.incrementAndGet();
            events.put(id, values);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return events.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }
    }
}
