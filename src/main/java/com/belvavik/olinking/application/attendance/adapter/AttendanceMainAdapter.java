/*
 * Shows one day's attendance as up to three rows in a RecyclerView, one row for each slot returned
 * by getClass1, getClass2 and getClass3 of a single AttendanceDaily.TodayDataBean. getItemCount
 * takes the row count from the highest non-null slot. onBindViewHolder sets each row's shift name,
 * check-in and check-out times, status texts and colors, Wi-Fi, address and machine lines, sign
 * buttons and the guide line beneath it. Taps on the two sign buttons go to the start and off
 * listeners with the row's current adapter position, and those listeners are read at tap time, so
 * both must be set by then. update swaps in a new bean and rebinds every row.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.attendance.AttendanceDaily;

public class AttendanceMainAdapter extends RecyclerView.Adapter<AttendanceMainAdapter.AttendanceMainViewHolder> {

    /**
     * The single bean behind every row, with each position reading a different slot of it. It must
     * not be null, since getItemCount and onBindViewHolder dereference it without a check.
     */
    private AttendanceDaily.TodayDataBean todayDataBean;
    /**
     * Used only while binding, to load string and color resources.
     */
    private Context context;
    /**
     * The lambdas set in onBindViewHolder read this field at tap time rather than bind time, so a
     * listener set after rows are bound still takes effect.
     */
    private StartShiftClickListener startShiftClickListener;
    private OffShiftClickListener offShiftClickListener;

    /**
     * Receives the tapped start sign button and the adapter position of its row.
     */
    public interface StartShiftClickListener {
        void startShiftClick(View v, int position);
    }

    public void setStartShiftClickListener(StartShiftClickListener startShiftClickListener) {
        this.startShiftClickListener = startShiftClickListener;
    }

    /**
     * Receives the tapped off sign button and the adapter position of its row.
     */
    public interface OffShiftClickListener {
        void offShiftClick(View v, int position);
    }

    public void setOffShiftClickListener(OffShiftClickListener offShiftClickListener) {
        this.offShiftClickListener = offShiftClickListener;
    }

    /**
     * Returns the bean now shown, which is whichever was most recently passed to the constructor
     * or to update.
     */
    public AttendanceDaily.TodayDataBean getContent() {
        return todayDataBean;
    }

    /**
     * The bean passed here is shown as is until update replaces it.
     */
    public AttendanceMainAdapter(Context context, AttendanceDaily.TodayDataBean todayDataBean) {
        this.context = context;
        this.todayDataBean = todayDataBean;
    }

    @NonNull
    @Override
    public AttendanceMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params. The holder's constructor then binds all the row's
        // views.
        return new AttendanceMainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceMainViewHolder holder, int position) {
        // Names longer than four characters are cut to their first four plus "...". A
        // seven-character name becomes its first four characters followed by "...", while a
        // four-character name is shown unchanged.
        String shiftName;
        if (todayDataBean.getShiftName().length() > 4) {
            shiftName = todayDataBean.getShiftName().substring(0, 4) + "...";
        } else {
            shiftName = todayDataBean.getShiftName();
        }
        // Both the start and the off label of the row show the same shortened name.
        holder.start_shifts_tv.setText(shiftName);
        holder.off_shifts_tv.setText(shiftName);
        // Listeners are set on every bind because holders are recycled. getAdapterPosition is read
        // when the tap happens, so the reported position matches the row's place at that moment,
        // which is NO_POSITION (-1) while a layout update is pending.
        holder.start_shifts_sign.setOnClickListener(view -> startShiftClickListener.startShiftClick(view, holder.getAdapterPosition()));
        holder.off_shifts_sign.setOnClickListener(view -> offShiftClickListener.offShiftClick(view, holder.getAdapterPosition()));
        // Each position binds only when its own slot exists. Position 0 reads getClass1, and the
        // branches below for 1 and 2 repeat the same steps on getClass2 and getClass3.
        if (position == 0 && todayDataBean.getClass1() != null) {
            // clockEnable picks which sign button is offered: 0 hides both, 1 shows only the start
            // button, and 2 shows only the off button. Any other value changes neither button, so
            // they keep whatever visibility the holder last had.
            switch (todayDataBean.getClass1().getClockEnable()) {
                case 0:
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.start_shifts_sign.setVisibility(View.VISIBLE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.off_shifts_sign.setVisibility(View.VISIBLE);
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    break;
            }
            // Both texts are built by the branches below and assigned together once every case has
            // settled which text applies.
            String startTimeText;
            String offTimeText;
            // A non-null start crux means a check-in is recorded. The name and time turn black
            // here, and the status and details come from the crux.
            if (todayDataBean.getClass1().getWorkStartCrux() != null) {
                holder.start_shifts_tv.setTextColor(Color.BLACK);
                holder.start_shifts_time_tv.setTextColor(Color.BLACK);

                // substring(10) keeps the characters from index 10 on, so a 19-character time
                // keeps its last 9. The value must have at least 10 characters or the call throws.
                startTimeText = context.getString(R.string.check_in_time) + todayDataBean.getClass1().getWorkStartCrux().getTime().substring(10);

                // Abnormal 0 clears the status text. Any non-zero value shows getAbnormalName in
                // red.
                if (todayDataBean.getClass1().getWorkStartCrux().getAbnormal() == 0) {
                    holder.start_shifts_status_tv.setText("");
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Value 3 also puts the scheduled getWorkStart text back in place of the
                    // recorded time and greys the name and time, overriding the black set above.
                    // The status is still shown in red.
                    if (todayDataBean.getClass1().getWorkStartCrux().getAbnormal() == 3){
                        startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass1().getWorkStart();
                        holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.start_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.start_shifts_status_tv.setText(todayDataBean.getClass1().getWorkStartCrux().getAbnormalName());
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }

                // Each of the three detail lines is shown only when its text is non-empty and is
                // hidden otherwise, so a recycled row never keeps details from an earlier bind.
                if (todayDataBean.getClass1().getWorkStartCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkStartCrux().getWifi())) {
                    holder.start_shifts_wifi_tv.setText(todayDataBean.getClass1().getWorkStartCrux().getWifi());
                    holder.start_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass1().getWorkStartCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkStartCrux().getAddress())) {
                    holder.start_shifts_location_tv.setText(todayDataBean.getClass1().getWorkStartCrux().getAddress());
                    holder.start_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass1().getWorkStartCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkStartCrux().getMachine())) {
                    holder.start_shifts_attendance_machine_tv.setText(todayDataBean.getClass1().getWorkStartCrux().getMachine());
                    holder.start_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                // With no start crux, the row shows the scheduled start time and a grey
                // unchecked-in status, and all three start detail lines are hidden.
                startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass1().getWorkStart();
                holder.start_shifts_status_tv.setText(context.getString(R.string.unchecked_in));
                holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_location.setVisibility(View.GONE);
                holder.start_shifts_wifi.setVisibility(View.GONE);
                holder.start_shifts_attendance_machine.setVisibility(View.GONE);
            }

            // The off side follows the start side step for step, with abnormal value 4 taking the
            // role that 3 has above.
            if (todayDataBean.getClass1().getWorkEndCrux() != null) {

                holder.off_shifts_tv.setTextColor(Color.BLACK);
                holder.off_shifts_time_tv.setTextColor(Color.BLACK);
                // The same substring(10) rule applies here: the recorded time must have at least
                // 10 characters.
                offTimeText = context.getString(R.string.check_out_time) + todayDataBean.getClass1().getWorkEndCrux().getTime().substring(10);

                if (todayDataBean.getClass1().getWorkEndCrux().getAbnormal() == 0) {
                    holder.off_shifts_status_tv.setText("");
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Value 4 replaces the recorded time with the scheduled getWorkEnd text and
                    // greys the name and time, while the status stays red.
                    if (todayDataBean.getClass1().getWorkEndCrux().getAbnormal() == 4){
                        offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass1().getWorkEnd();
                        holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.off_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.off_shifts_status_tv.setText(todayDataBean.getClass1().getWorkEndCrux().getAbnormalName());
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }
                // The off detail lines follow the same non-empty rule as the start ones.
                if (todayDataBean.getClass1().getWorkEndCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkEndCrux().getWifi())) {
                    holder.off_shifts_wifi_tv.setText(todayDataBean.getClass1().getWorkEndCrux().getWifi());
                    holder.off_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass1().getWorkEndCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkEndCrux().getAddress())) {
                    holder.off_shifts_location_tv.setText(todayDataBean.getClass1().getWorkEndCrux().getAddress());
                    holder.off_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass1().getWorkEndCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass1().getWorkEndCrux().getMachine())) {
                    holder.off_shifts_attendance_machine_tv.setText(todayDataBean.getClass1().getWorkEndCrux().getMachine());
                    holder.off_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                // With no end crux, the off details are hidden and the row shows the scheduled end
                // time with a grey unchecked-out status.
                holder.off_shifts_location.setVisibility(View.GONE);
                holder.off_shifts_wifi.setVisibility(View.GONE);
                holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass1().getWorkEnd();
                holder.off_shifts_status_tv.setText(context.getString(R.string.unchecked_out));
                holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
            }

            // Both times are set here, after every branch has chosen its text, so each path fills
            // them exactly once.
            holder.start_shifts_time_tv.setText(startTimeText);
            holder.off_shifts_time_tv.setText(offTimeText);

            // The guide line below this row is shown only when a following slot exists. Row 2
            // always hides it.
            if (todayDataBean.getClass2() != null) {
                holder.view_guide_line2.setVisibility(View.VISIBLE);
            } else {
                holder.view_guide_line2.setVisibility(View.GONE);
            }

        } else if (position == 1 && todayDataBean.getClass2() != null) {
            // Same clockEnable rule as position 0: 0 hides both buttons, 1 shows start, 2 shows
            // off.
            switch (todayDataBean.getClass2().getClockEnable()) {
                case 0:
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.start_shifts_sign.setVisibility(View.VISIBLE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.off_shifts_sign.setVisibility(View.VISIBLE);
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    break;
            }
            String startTimeText;
            String offTimeText;
            // A recorded start in slot 2 turns the text black and shows the crux time, which must
            // have at least 10 characters.
            if (todayDataBean.getClass2().getWorkStartCrux() != null) {
                holder.start_shifts_tv.setTextColor(Color.BLACK);
                holder.start_shifts_time_tv.setTextColor(Color.BLACK);

                startTimeText = context.getString(R.string.check_in_time) + todayDataBean.getClass2().getWorkStartCrux().getTime().substring(10);

                if (todayDataBean.getClass2().getWorkStartCrux().getAbnormal() == 0) {
                    holder.start_shifts_status_tv.setText("");
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Abnormal 3 reverts to the scheduled start time in grey, as in position 0.
                    if (todayDataBean.getClass2().getWorkStartCrux().getAbnormal() == 3){
                        startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass2().getWorkStart();
                        holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.start_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.start_shifts_status_tv.setText(todayDataBean.getClass2().getWorkStartCrux().getAbnormalName());
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }

                if (todayDataBean.getClass2().getWorkStartCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkStartCrux().getWifi())) {
                    holder.start_shifts_wifi_tv.setText(todayDataBean.getClass2().getWorkStartCrux().getWifi());
                    holder.start_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass2().getWorkStartCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkStartCrux().getAddress())) {
                    holder.start_shifts_location_tv.setText(todayDataBean.getClass2().getWorkStartCrux().getAddress());
                    holder.start_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass2().getWorkStartCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkStartCrux().getMachine())) {
                    holder.start_shifts_attendance_machine_tv.setText(todayDataBean.getClass2().getWorkStartCrux().getMachine());
                    holder.start_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                // With no start crux in slot 2, the row shows the scheduled time, an unchecked-in
                // status and no start details.
                startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass2().getWorkStart();
                holder.start_shifts_status_tv.setText(context.getString(R.string.unchecked_in));
                holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_location.setVisibility(View.GONE);
                holder.start_shifts_wifi.setVisibility(View.GONE);
                holder.start_shifts_attendance_machine.setVisibility(View.GONE);
            }

            // A recorded end in slot 2 follows the same rules as in position 0.
            if (todayDataBean.getClass2().getWorkEndCrux() != null) {

                holder.off_shifts_tv.setTextColor(Color.BLACK);
                holder.off_shifts_time_tv.setTextColor(Color.BLACK);
                offTimeText = context.getString(R.string.check_out_time) + todayDataBean.getClass2().getWorkEndCrux().getTime().substring(10);

                if (todayDataBean.getClass2().getWorkEndCrux().getAbnormal() == 0) {
                    holder.off_shifts_status_tv.setText("");
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Abnormal 4 reverts to the scheduled end time in grey.
                    if (todayDataBean.getClass2().getWorkEndCrux().getAbnormal() == 4) {
                        offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass2().getWorkEnd();
                        holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.off_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.off_shifts_status_tv.setText(todayDataBean.getClass2().getWorkEndCrux().getAbnormalName());
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }
                if (todayDataBean.getClass2().getWorkEndCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkEndCrux().getWifi())) {
                    holder.off_shifts_wifi_tv.setText(todayDataBean.getClass2().getWorkEndCrux().getWifi());
                    holder.off_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass2().getWorkEndCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkEndCrux().getAddress())) {
                    holder.off_shifts_location_tv.setText(todayDataBean.getClass2().getWorkEndCrux().getAddress());
                    holder.off_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass2().getWorkEndCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass2().getWorkEndCrux().getMachine())) {
                    holder.off_shifts_attendance_machine_tv.setText(todayDataBean.getClass2().getWorkEndCrux().getMachine());
                    holder.off_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                holder.off_shifts_location.setVisibility(View.GONE);
                holder.off_shifts_wifi.setVisibility(View.GONE);
                holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                // With no end crux in slot 2, the row shows the scheduled end time and a grey
                // unchecked-out status.
                offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass2().getWorkEnd();
                holder.off_shifts_status_tv.setText(context.getString(R.string.unchecked_out));
                holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
            }

            // Both times are set once here, as in position 0.
            holder.start_shifts_time_tv.setText(startTimeText);
            holder.off_shifts_time_tv.setText(offTimeText);

            // For this row the guide line depends on whether getClass3 exists.
            if (todayDataBean.getClass3() != null) {
                holder.view_guide_line2.setVisibility(View.VISIBLE);
            } else {
                holder.view_guide_line2.setVisibility(View.GONE);
            }

        } else if (position == 2 && todayDataBean.getClass3() != null) {
            // Same clockEnable mapping as the other rows.
            switch (todayDataBean.getClass3().getClockEnable()) {
                case 0:
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.start_shifts_sign.setVisibility(View.VISIBLE);
                    holder.off_shifts_sign.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.off_shifts_sign.setVisibility(View.VISIBLE);
                    holder.start_shifts_sign.setVisibility(View.GONE);
                    break;
            }
            String startTimeText;
            String offTimeText;
            if (todayDataBean.getClass3().getWorkStartCrux() != null) {
                holder.start_shifts_tv.setTextColor(Color.BLACK);
                holder.start_shifts_time_tv.setTextColor(Color.BLACK);

                // The recorded check-in time must have at least 10 characters for substring(10).
                startTimeText = context.getString(R.string.check_in_time) + todayDataBean.getClass3().getWorkStartCrux().getTime().substring(10);

                if (todayDataBean.getClass3().getWorkStartCrux().getAbnormal() == 0) {
                    holder.start_shifts_status_tv.setText("");
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Abnormal 3 reverts to the scheduled start time in grey, while the status
                    // stays red.
                    if (todayDataBean.getClass3().getWorkStartCrux().getAbnormal() == 3){
                        startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass3().getWorkStart();
                        holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.start_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.start_shifts_status_tv.setText(todayDataBean.getClass3().getWorkStartCrux().getAbnormalName());
                    holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }

                if (todayDataBean.getClass3().getWorkStartCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkStartCrux().getWifi())) {
                    holder.start_shifts_wifi_tv.setText(todayDataBean.getClass3().getWorkStartCrux().getWifi());
                    holder.start_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass3().getWorkStartCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkStartCrux().getAddress())) {
                    holder.start_shifts_location_tv.setText(todayDataBean.getClass3().getWorkStartCrux().getAddress());
                    holder.start_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass3().getWorkStartCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkStartCrux().getMachine())) {
                    holder.start_shifts_attendance_machine_tv.setText(todayDataBean.getClass3().getWorkStartCrux().getMachine());
                    holder.start_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.start_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                // With no start crux in slot 3, the row shows the scheduled time, an unchecked-in
                // status and no start details.
                startTimeText = context.getString(R.string.start_work_time) + todayDataBean.getClass3().getWorkStart();
                holder.start_shifts_status_tv.setText(context.getString(R.string.unchecked_in));
                holder.start_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.start_shifts_location.setVisibility(View.GONE);
                holder.start_shifts_wifi.setVisibility(View.GONE);
                holder.start_shifts_attendance_machine.setVisibility(View.GONE);
            }

            if (todayDataBean.getClass3().getWorkEndCrux() != null) {

                holder.off_shifts_tv.setTextColor(Color.BLACK);
                holder.off_shifts_time_tv.setTextColor(Color.BLACK);
                // The recorded check-out time must have at least 10 characters for substring(10).
                offTimeText = context.getString(R.string.check_out_time) + todayDataBean.getClass3().getWorkEndCrux().getTime().substring(10);

                if (todayDataBean.getClass3().getWorkEndCrux().getAbnormal() == 0) {
                    holder.off_shifts_status_tv.setText("");
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    // Abnormal 4 reverts to the scheduled end time in grey.
                    if (todayDataBean.getClass3().getWorkEndCrux().getAbnormal() == 4){
                        offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass3().getWorkEnd();
                        holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                        holder.off_shifts_time_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                    }
                    holder.off_shifts_status_tv.setText(todayDataBean.getClass3().getWorkEndCrux().getAbnormalName());
                    holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                }
                if (todayDataBean.getClass3().getWorkEndCrux().getWifi() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkEndCrux().getWifi())) {
                    holder.off_shifts_wifi_tv.setText(todayDataBean.getClass3().getWorkEndCrux().getWifi());
                    holder.off_shifts_wifi.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_wifi.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass3().getWorkEndCrux().getAddress() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkEndCrux().getAddress())) {
                    holder.off_shifts_location_tv.setText(todayDataBean.getClass3().getWorkEndCrux().getAddress());
                    holder.off_shifts_location.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_location.setVisibility(View.GONE);
                }
                if (todayDataBean.getClass3().getWorkEndCrux().getMachine() != null && !TextUtils.isEmpty(todayDataBean.getClass3().getWorkEndCrux().getMachine())) {
                    holder.off_shifts_attendance_machine_tv.setText(todayDataBean.getClass3().getWorkEndCrux().getMachine());
                    holder.off_shifts_attendance_machine.setVisibility(View.VISIBLE);
                } else {
                    holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                }

            } else {
                holder.off_shifts_location.setVisibility(View.GONE);
                holder.off_shifts_wifi.setVisibility(View.GONE);
                holder.off_shifts_attendance_machine.setVisibility(View.GONE);
                // With no end crux in slot 3, the row shows the scheduled end time and a grey
                // unchecked-out status.
                offTimeText = context.getString(R.string.off_work_time) + todayDataBean.getClass3().getWorkEnd();
                holder.off_shifts_status_tv.setText(context.getString(R.string.unchecked_out));
                holder.off_shifts_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
                holder.off_shifts_status_tv.setTextColor(context.getResources().getColor(R.color.textColor_grey_666666));
            }

            // Both times are set once here, as in the other rows.
            holder.start_shifts_time_tv.setText(startTimeText);
            holder.off_shifts_time_tv.setText(offTimeText);

            // Row 2 is the last slot, so no guide line follows it.
            holder.view_guide_line2.setVisibility(View.GONE);
        }

    }

    /**
     * The count comes from the highest non-null slot, checked from slot 3 downward. If only
     * getClass1 and getClass2 are set, the result is 2 and positions 0 and 1 get bound; if no slot
     * is set, the list is empty.
     */
    @Override
    public int getItemCount() {
        if (todayDataBean.getClass3() != null) {
            return 3;
        } else if (todayDataBean.getClass2() != null) {
            return 2;
        } else if (todayDataBean.getClass1() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the id of the bean now shown.
     */
    public String getId() {
        return todayDataBean.getId();
    }

    /**
     * notifyDataSetChanged makes RecyclerView read getItemCount again and rebind every visible
     * row, so the row count may grow or shrink with the new bean.
     */
    public void update(AttendanceDaily.TodayDataBean todayDataBean) {
        this.todayDataBean = todayDataBean;
        notifyDataSetChanged();
    }

    /**
     * An inner holder whose package-private fields are filled by ButterKnife.bind and read
     * directly by onBindViewHolder.
     */
    class AttendanceMainViewHolder extends RecyclerView.ViewHolder {

        /**
         * The divider under the row, whose visibility follows whether a later slot exists.
         */
        @BindView(R.id.view_guide_line2)
        View view_guide_line2;
        @BindView(R.id.start_shifts_tv)
        TextView start_shifts_tv;
        @BindView(R.id.start_shifts_time_tv)
        TextView start_shifts_time_tv;
        @BindView(R.id.start_shifts_status_tv)
        TextView start_shifts_status_tv;
        /**
         * The start sign button, whose listener and visibility are set on each bind.
         */
        @BindView(R.id.start_shifts_sign)
        Button start_shifts_sign;
        /**
         * The start detail containers are shown or hidden, while the matching _tv fields carry
         * their text.
         */
        @BindView(R.id.start_shifts_location)
        LinearLayout start_shifts_location;
        @BindView(R.id.start_shifts_wifi)
        LinearLayout start_shifts_wifi;
        @BindView(R.id.start_shifts_attendance_machine)
        LinearLayout start_shifts_attendance_machine;
        @BindView(R.id.start_shifts_location_tv)
        TextView start_shifts_location_tv;
        @BindView(R.id.start_shifts_wifi_tv)
        TextView start_shifts_wifi_tv;
        @BindView(R.id.start_shifts_attendance_machine_tv)
        TextView start_shifts_attendance_machine_tv;
        @BindView(R.id.off_shifts_tv)
        TextView off_shifts_tv;
        @BindView(R.id.off_shifts_time_tv)
        TextView off_shifts_time_tv;
        @BindView(R.id.off_shifts_status_tv)
        TextView off_shifts_status_tv;
        /**
         * The off sign button, whose listener and visibility are set on each bind.
         */
        @BindView(R.id.off_shifts_sign)
        Button off_shifts_sign;
        /**
         * The off detail containers are shown or hidden, while the matching _tv fields carry their
         * text.
         */
        @BindView(R.id.off_shifts_location)
        LinearLayout off_shifts_location;
        @BindView(R.id.off_shifts_wifi)
        LinearLayout off_shifts_wifi;
        @BindView(R.id.off_shifts_attendance_machine)
        LinearLayout off_shifts_attendance_machine;
        @BindView(R.id.off_shifts_location_tv)
        TextView off_shifts_location_tv;
        @BindView(R.id.off_shifts_wifi_tv)
        TextView off_shifts_wifi_tv;
        @BindView(R.id.off_shifts_attendance_machine_tv)
        TextView off_shifts_attendance_machine_tv;

        AttendanceMainViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is filled before the holder's first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

}
