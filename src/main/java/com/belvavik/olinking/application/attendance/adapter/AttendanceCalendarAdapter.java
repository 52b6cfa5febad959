/*
 * Shows attendance punch entries as rows in a RecyclerView, one DataBean per row.
 * onCreateViewHolder inflates the row layout and binds its views into an AttendanceViewHolder.
 * onBindViewHolder then picks the row's content from the bean: an outer entry when getOuter() is
 * 1, otherwise an on-work or off-work punch with an abnormal status, an appeal button state and
 * optional address, Wi-Fi and machine lines. The appeal button reports the row's adapter position
 * to the listener passed to setAppealClickListener. updateData swaps the list and redraws every
 * row.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.attendance.AttendanceMonthBean;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCalendarAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 when the constructor is given null.
     */
    private List<AttendanceMonthBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private AppealClickListener appealClickListener;

    public AttendanceCalendarAdapter(Context context, List<AttendanceMonthBean.DataBeanX.DataBean> dataBeanList) {
        this.context = context;
        // The constructor copies the items into its own list, so later changes to the caller's
        // list do not reach the adapter.
        if (dataBeanList != null) {
            this.dataBeanList.addAll(dataBeanList);
        }
    }

    /**
     * Unlike the constructor, this keeps the caller's list itself as the backing list. A null
     * argument keeps the current data but still redraws all rows.
     */
    public void updateData(List<AttendanceMonthBean.DataBeanX.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            this.dataBeanList = dataBeanList;
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row root's layout params are resolved against it.
        return new AttendanceViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_attendance_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        // Holders are recycled, so a new listener is set on every bind. It reads
        // getAdapterPosition when the click happens rather than the bound position, so the
        // reported index follows any moves made after binding.
        attendanceViewHolder.appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appealClickListener.appealClick(holder.getAdapterPosition());
            }
        });

            // An outer entry shows only the label, time and address. The Wi-Fi, machine, appeal
            // and status views are hidden here, and the address is shown without the empty check
            // used in the other branch.
            if (dataBeanList.get(position).getOuter() == 1) {
                attendanceViewHolder.shifts_flag.setText(context.getString(R.string.field));
                String time = context.getString(R.string.field_check_in_time) + (dataBeanList.get(position).getTime());
                attendanceViewHolder.shifts_time_tv.setText(time);
                attendanceViewHolder.shifts_location.setVisibility(View.VISIBLE);
                attendanceViewHolder.shifts_location_tv.setText(dataBeanList.get(position).getAddress());//考勤地点
                attendanceViewHolder.shifts_wifi.setVisibility(View.GONE);
                attendanceViewHolder.shifts_attendance_machine.setVisibility(View.GONE);
                attendanceViewHolder.appeal.setVisibility(View.GONE);
                attendanceViewHolder.shifts_status_tv.setVisibility(View.GONE);//显示旷工等情况
            } else {
                attendanceViewHolder.shifts_status_tv.setVisibility(View.VISIBLE);
                // The status text is red for every entry that is not outer, even when the status
                // string ends up empty.
                attendanceViewHolder.shifts_status_tv.setTextColor(context.getResources().getColor(R.color.red_text));
                String type = "";
                // A type of 1 picks the start-work label and the check-in prefix. Any other value,
                // 0 included, picks the off-work pair.
                if (dataBeanList.get(position).getType() == 1) {
                    attendanceViewHolder.shifts_flag.setText(context.getString(R.string.start_work));
                    type = context.getString(R.string.check_in_time);
                } else {
                    attendanceViewHolder.shifts_flag.setText(context.getString(R.string.off_work));
                    type = context.getString(R.string.check_out_time);
                }

                // Abnormal codes 1 to 5 each map to one status string. Any other value sets empty
                // text, so a recycled row does not keep an earlier status.
                switch (dataBeanList.get(position).getAbnormal()) {
                    case 1:
                        attendanceViewHolder.shifts_status_tv.setText(context.getString(R.string.late));
                        break;
                    case 2:
                        attendanceViewHolder.shifts_status_tv.setText(context.getString(R.string.leave_early));
                        break;
                    case 3:
                        attendanceViewHolder.shifts_status_tv.setText(context.getString(R.string.unchecked_in));
                        break;
                    case 4:
                        attendanceViewHolder.shifts_status_tv.setText(context.getString(R.string.unchecked_out));
                        break;
                    case 5:
                        attendanceViewHolder.shifts_status_tv.setText(context.getString(R.string.absenteeism));
                        break;
                    default:
                        attendanceViewHolder.shifts_status_tv.setText("");
                        break;
                }

                // The appeal button appears only when getAppealEnable() is exactly 1.
                if (dataBeanList.get(position).getAppealEnable() != 1) {
                    attendanceViewHolder.appeal.setVisibility(View.GONE);
                } else {
                    // A state of 0 is the only one that leaves the button enabled, so only it can
                    // reach the click listener. States 1 to 3 disable the button and give it the
                    // button2 background with its own text colour. Any other value changes
                    // nothing, so the button stays as the previous bind left it.
                    switch (dataBeanList.get(position).getAppeal()) {
                        case 0:
                            attendanceViewHolder.appeal.setVisibility(View.VISIBLE);
                            attendanceViewHolder.appeal.setEnabled(true);//申诉为可用状态
                            attendanceViewHolder.appeal.setText(context.getString(R.string.appeal));
                            attendanceViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button));
                            attendanceViewHolder.appeal.setTextColor(Color.WHITE);
                            break;
                        case 1:
                            attendanceViewHolder.appeal.setVisibility(View.VISIBLE);
                            attendanceViewHolder.appeal.setEnabled(false);
                            attendanceViewHolder.appeal.setText(context.getString(R.string.appeal_pending));
                            attendanceViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                            attendanceViewHolder.appeal.setTextColor(Color.parseColor("#F66000"));
                            break;
                        case 2:
                            attendanceViewHolder.appeal.setVisibility(View.VISIBLE);
                            attendanceViewHolder.appeal.setEnabled(false);
                            attendanceViewHolder.appeal.setText(context.getString(R.string.appeal_passed));
                            attendanceViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                            attendanceViewHolder.appeal.setTextColor(Color.parseColor("#008000"));
                            break;
                        case 3:
                            attendanceViewHolder.appeal.setVisibility(View.VISIBLE);
                            attendanceViewHolder.appeal.setEnabled(false);
                            attendanceViewHolder.appeal.setText(context.getString(R.string.appeal_fail));
                            attendanceViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                            attendanceViewHolder.appeal.setTextColor(Color.parseColor("#FF0000"));
                            break;
                        default:
                            break;
                    }
                }

                // The prefix and the raw time are joined with nothing between them. For example,
                // if getTime() returns "08:58", the text is the check-in or check-out prefix
                // followed directly by "08:58".
                String time = type + (dataBeanList.get(position).getTime());
                attendanceViewHolder.shifts_time_tv.setText(time);
                // TextUtils.isEmpty is also true for null. A null or empty address hides the whole
                // location group, not just its text.
                if (dataBeanList.get(position).getAddress() == null || TextUtils.isEmpty(dataBeanList.get(position).getAddress())) {
                    attendanceViewHolder.shifts_location.setVisibility(View.GONE);
                } else {
                    attendanceViewHolder.shifts_location.setVisibility(View.VISIBLE);
                    attendanceViewHolder.shifts_location_tv.setText(dataBeanList.get(position).getAddress());//考勤地点
                }

                // The Wi-Fi group follows the same rule as the address: it is hidden when the
                // value is null or empty.
                if (dataBeanList.get(position).getWifi() == null || TextUtils.isEmpty(dataBeanList.get(position).getWifi())) {
                    attendanceViewHolder.shifts_wifi.setVisibility(View.GONE);
                } else {
                    attendanceViewHolder.shifts_wifi.setVisibility(View.VISIBLE);
                    attendanceViewHolder.shifts_wifi_tv.setText(dataBeanList.get(position).getWifi());
                }

                // The machine group follows the same rule: it is hidden when the value is null or
                // empty.
                if (dataBeanList.get(position).getMachine() == null || TextUtils.isEmpty(dataBeanList.get(position).getMachine())) {
                    attendanceViewHolder.shifts_attendance_machine.setVisibility(View.GONE);
                } else {
                    attendanceViewHolder.shifts_attendance_machine.setVisibility(View.VISIBLE);
                    attendanceViewHolder.shifts_attendance_machine_tv.setText(dataBeanList.get(position).getMachine());
                }
            }
            // Only the last row hides the guide line, so the line stops at the final entry. With 3
            // items, only position 2 hides it. The else branch shows the line again on a recycled
            // holder that was once last.
            if (position == dataBeanList.size() - 1) {
                attendanceViewHolder.view_guide_line.setVisibility(View.GONE);
            } else {
                attendanceViewHolder.view_guide_line.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list is current, so it changes only through updateData or
        // through changes to the list that updateData received.
        return dataBeanList.size();
    }


    /**
     * The fields are package-private so the generated binding class can assign them directly.
     */
    class AttendanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shifts_flag)
        TextView shifts_flag;
        @BindView(R.id.view_guide_line)
        View view_guide_line;
        @BindView(R.id.shifts_time_tv)
        TextView shifts_time_tv;
        @BindView(R.id.shifts_status_tv)
        TextView shifts_status_tv;
        @BindView(R.id.appeal)
        Button appeal;
        @BindView(R.id.shifts_location)
        LinearLayout shifts_location;
        @BindView(R.id.shifts_location_tv)
        TextView shifts_location_tv;
        @BindView(R.id.shifts_wifi)
        LinearLayout shifts_wifi;
        @BindView(R.id.shifts_wifi_tv)
        TextView shifts_wifi_tv;
        @BindView(R.id.shifts_attendance_machine)
        LinearLayout shifts_attendance_machine;
        @BindView(R.id.shifts_attendance_machine_tv)
        TextView shifts_attendance_machine_tv;

        AttendanceViewHolder(View view) {
            super(view);
            // This fills every @BindView field before the holder is first bound. It throws if the
            // row layout lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The click handler calls this listener without a null check, so it must be set before any
     * appeal button can be tapped.
     */
    public void setAppealClickListener(AppealClickListener appealClickListener){
        this.appealClickListener = appealClickListener;
    }

    public interface AppealClickListener{
        /**
         * pos is the holder's adapter position at the moment of the tap.
         */
        void appealClick(int pos);
    }
}
