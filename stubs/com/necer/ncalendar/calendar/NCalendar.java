// Stand-in for NCalendar 2.x as forked for this app (com.necer.ncalendar, not served): a month calendar that
// folds into a week strip. It is a vertical layout: the calendar on top, the layout's own children (the list)
// below. Tapping a day selects it; a horizontal swipe or toLastPager/toNextPager pages by month (by week when
// folded); dragging the list up folds the calendar, dragging down while the list is at its top unfolds it.
// Days can carry a point (setPoint), a holiday/workday badge and a custom text (setCustomLunarList); date
// strings are "yyyy-MM-dd" (zero padding optional). The listener gets the selected day at once and on changes.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.ncalendar.bean.LunarBean;
import com.necer.ncalendar.listener.OnCalendarChangedListener;
import com.necer.ncalendar.utils.Utils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the library, which pages months and weeks in swipeable pagers and folds the month view
 * gradually as the list scrolls, this stub draws a single page. It repaints that page when the
 * selection moves, and switches between the month and week layouts in one step.
 */
public class NCalendar extends LinearLayout {

    private final CalendarView mCalendarView;
    private LocalDate mSelected = new LocalDate();
    private boolean mWeekMode;
    private OnCalendarChangedListener mListener;
    private final Set<LocalDate> mPoints = new HashSet<>();
    private final Set<LocalDate> mHolidays = new HashSet<>();
    private final Set<LocalDate> mWorkdays = new HashSet<>();
    private final Map<LocalDate, String> mLunar = new HashMap<>();
    private final GestureDetector mFoldDetector;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mCalendarView = new CalendarView(context);
        addView(mCalendarView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFoldDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                if (dy > 0 && !mWeekMode) {
                    setWeekMode(true);
                    return true;
                }
                if (dy < 0 && mWeekMode && !listCanScrollUp()) {
                    setWeekMode(false);
                    return true;
                }
                return false;
            }
        });
    }

    private boolean listCanScrollUp() {
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // the list below still gets its touches; the detector only watches them
        if (ev.getY() > mCalendarView.getBottom()) {
            mFoldDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The selected day, at the start of that day. */
    public DateTime getDate() {
        return mSelected.toDateTimeAtStartOfDay();
    }

    public void setDate(DateTime dateTime) {
        select(dateTime.toLocalDate());
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mListener = listener;
        if (listener != null) {
            listener.onCalendarChanged(getDate());
        }
    }

    public void toLastPager() {
        select(mWeekMode ? mSelected.minusWeeks(1) : mSelected.minusMonths(1));
    }

    public void toNextPager() {
        select(mWeekMode ? mSelected.plusWeeks(1) : mSelected.plusMonths(1));
    }

    public void toToday() {
        select(new LocalDate());
    }

    public boolean isWeekMode() {
        return mWeekMode;
    }

    public void setWeekMode(boolean weekMode) {
        if (mWeekMode != weekMode) {
            mWeekMode = weekMode;
            mCalendarView.requestLayout();
            mCalendarView.invalidate();
        }
    }

    /** Days that get a point under their number. */
    public void setPoint(List<String> days) {
        fill(mPoints, days);
    }

    public void setHolidayList(List<String> days) {
        fill(mHolidays, days);
    }

    public void setWorkdayList(List<String> days) {
        fill(mWorkdays, days);
    }

    /** Texts shown under the day numbers, keyed by date. */
    public void setCustomLunarList(Map<String, LunarBean> lunarList) {
        mLunar.clear();
        if (lunarList != null) {
            for (Map.Entry<String, LunarBean> e : lunarList.entrySet()) {
                LocalDate day = Utils.parseDay(e.getKey());
                if (day != null && e.getValue() != null && e.getValue().getText() != null) {
                    mLunar.put(day, e.getValue().getText());
                }
            }
        }
        mCalendarView.invalidate();
    }

    private void fill(Set<LocalDate> set, List<String> days) {
        set.clear();
        if (days != null) {
            for (String d : days) {
                LocalDate day = Utils.parseDay(d);
                if (day != null) {
                    set.add(day);
                }
            }
        }
        mCalendarView.invalidate();
    }

    private void select(LocalDate day) {
        if (day == null || day.equals(mSelected)) {
            return;
        }
        mSelected = day;
        mCalendarView.invalidate();
        if (mListener != null) {
            mListener.onCalendarChanged(getDate());
        }
    }

    /** The first day shown: the Sunday on or before the 1st of the month (or of the selected week). */
    private LocalDate firstShown() {
        LocalDate start = mWeekMode ? mSelected : mSelected.withDayOfMonth(1);
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    private int rows() {
        if (mWeekMode) {
            return 1;
        }
        LocalDate first = mSelected.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    /** The calendar itself: a weekday header, then the rows of days. */
    private class CalendarView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final String[] weekdays;
        private final GestureDetector detector;

        CalendarView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
            String[] shortDays = new DateFormatSymbols().getShortWeekdays();
            weekdays = new String[7];
            for (int i = 0; i < 7; i++) {
                weekdays[i] = shortDays[Calendar.SUNDAY + i];
            }
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    LocalDate day = dayAt(e.getX(), e.getY());
                    if (day != null) {
                        select(day);
                    }
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (Math.abs(vx) > Math.abs(vy)) {
                        if (vx < 0) {
                            toNextPager();
                        } else {
                            toLastPager();
                        }
                        return true;
                    }
                    if (vy < 0 && !mWeekMode) {
                        setWeekMode(true);
                    } else if (vy > 0 && mWeekMode) {
                        setWeekMode(false);
                    }
                    return true;
                }
            });
        }

        private float headerHeight() {
            return 30 * density;
        }

        private float rowHeight() {
            return 48 * density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (headerHeight() + rows() * rowHeight()));
        }

        LocalDate dayAt(float x, float y) {
            if (y < headerHeight() || getWidth() == 0) {
                return null;
            }
            int row = (int) ((y - headerHeight()) / rowHeight());
            int col = (int) (x / (getWidth() / 7f));
            if (row >= rows() || col > 6) {
                return null;
            }
            return firstShown().plusDays(row * 7 + col);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
            paint.setTextSize(12 * sp);
            paint.setColor(Color.GRAY);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(weekdays[i], cell * i + cell / 2, headerHeight() * 0.65f, paint);
            }
            LocalDate today = new LocalDate();
            LocalDate day = firstShown();
            float rowH = rowHeight();
            for (int r = 0; r < rows(); r++) {
                for (int c = 0; c < 7; c++, day = day.plusDays(1)) {
                    float cx = cell * c + cell / 2;
                    float top = headerHeight() + r * rowH;
                    boolean inMonth = mWeekMode || day.getMonthOfYear() == mSelected.getMonthOfYear();
                    if (day.equals(mSelected)) {
                        paint.setColor(0xFF3F8BF5);
                        canvas.drawCircle(cx, top + rowH * 0.4f, Math.min(cell, rowH) * 0.36f, paint);
                    }
                    paint.setTextSize(16 * sp);
                    paint.setColor(day.equals(mSelected) ? Color.WHITE : day.equals(today) ? 0xFF3F8BF5
                            : inMonth ? Color.BLACK : Color.LTGRAY);
                    canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, top + rowH * 0.45f, paint);
                    String lunar = mLunar.get(day);
                    if (lunar != null) {
                        paint.setTextSize(9 * sp);
                        canvas.drawText(lunar, cx, top + rowH * 0.68f, paint);
                    }
                    if (mHolidays.contains(day) || mWorkdays.contains(day)) {
                        paint.setTextSize(9 * sp);
                        paint.setColor(mHolidays.contains(day) ? 0xFFE94B4B : 0xFF888888);
                        canvas.drawText(mHolidays.contains(day) ? "休" : "班", cx + cell * 0.3f, top + rowH * 0.22f, paint);
                    }
                    if (mPoints.contains(day)) {
                        paint.setColor(day.equals(mSelected) ? Color.WHITE : 0xFF3F8BF5);
                        canvas.drawCircle(cx, top + rowH * 0.85f, 2.5f * density, paint);
                    }
                }
            }
        }
    }
}
