package com.belvavik.olinking.schedule;

import static com.belvavik.olinking.host.AppHost.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.PhoneProvider;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** What a P10 user does on the phone: page and tap the calendar, pick menu items. */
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

    /** Answers the confirmation popup that is showing with its confirming button. */
    static void confirm() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(popup.getContentView().findViewById(R.id.negativeButton));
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
