package com.belvavik.olinking.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.host.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;

/** What a P10 user does on the phone: open a module, page and tap the calendar, pick menu items. */
final class ScheduleSteps {
    private ScheduleSteps() {
    }

    /** Taps the Applications tab, then the module with this name; returns the screen it opens. */
    static Activity openModule(Activity main, String name) throws Exception {
        main.findViewById(R.id.rb_application).performClick();
        RecyclerView grid = main.findViewById(R.id.module_recyclerview);
        AppHost.runUntil(() -> find(grid, name) != null, 20000);
        View cell = find(grid, name);
        while (cell.getParent() != grid) {
            cell = (View) cell.getParent();
        }
        AppHost.run(900);
        cell.performClick();
        AppHost.idle();
        return AppHost.start(AppHost.nextStarted(main));
    }

    /** The first shown view under root whose text is exactly this, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps a list row (the item view holding this text). */
    static void tapRow(RecyclerView list, String text) throws InterruptedException {
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        AppHost.run(900);
        v.performClick();
        AppHost.idle();
    }

    /** Pages a MyCalendarView to the month of day, then taps that day in the month grid. */
    static void showDay(View calendarView, LocalDate day) throws InterruptedException {
        YearMonth at = YearMonth.now();
        YearMonth month = YearMonth.from(day);
        while (!at.equals(month)) {
            AppHost.run(900);
            if (at.isAfter(month)) {
                calendarView.findViewById(R.id.tv_last_month).performClick();
                at = at.minusMonths(1);
            } else {
                calendarView.findViewById(R.id.tv_next_month).performClick();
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
        screen.findViewById(titleId).findViewById(R.id.ib_right).performClick();
        AppHost.idle();
        ListView menu = screen.findViewById(R.id.select_view).findViewById(R.id.lsv_status);
        shadowOf(menu).performItemClick(position);
        AppHost.idle();
    }

    /** Answers the confirmation popup that is showing with its confirming button. */
    static void confirm() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.negativeButton).performClick();
        AppHost.idle();
    }
}
