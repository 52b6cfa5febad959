/*
 * Shows attendance record details in a RecyclerView, one row per entry, with an appeal button
 * whose label, colours and enabled state follow each entry's appeal status. onCreateViewHolder
 * inflates the rows, and onBindViewHolder fills each one from the list entry at that position. A
 * tap on the button goes to the listener set through setAppealClickListener, along with the
 * holder's current adapter position. updateList swaps in a new list and redraws every row.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.attendance.AttendanceRecordDetailBean;

import java.util.List;

public class AttendanceRecordTimeAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as it is, so the item count and the bound rows read whatever it
     * holds at that moment.
     */
    private List<AttendanceRecordDetailBean.DataBean> list;
    private AppealClickListener appealClickListener;

    private static final int ITEM = 0;
    private static final int FOOTER = 1;
    private Context context;
    /**
     * Compared with "1" and "2" to decide whether the abnormal time is written into the row.
     */
    private String type;

    public AttendanceRecordTimeAdapter(Context context, String type, List<AttendanceRecordDetailBean.DataBean> list) {
        this.context = context;
        this.type = type;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer view types get the load-more layout, and every other view type gets an attendance
        // record row.
        if (viewType == FOOTER) {
        return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_footer_loadmore, parent, false));
        }
        return new AttendanceRecordViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance_record_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttendanceRecordViewHolder) {
            AttendanceRecordViewHolder attendanceRecordViewHolder = (AttendanceRecordViewHolder) holder;
            // Joins date, week and time with single spaces, so the values D, W and T give "D W T".
            String date = list.get(position).getDate() + " " + list.get(position).getWeek() + " " + list.get(position).getTime();
            attendanceRecordViewHolder.date_tv.setText(date);
            attendanceRecordViewHolder.name_tv.setText(list.get(position).getShiftName());
            attendanceRecordViewHolder.status_tv.setText(list.get(position).getAbnormalName());
            // For any other type, the time text is not set here.
            if (type.equals("1") || type.equals("2")) {
                attendanceRecordViewHolder.time_tv.setText(list.get(position).getAbnormalTime());
            }
            // Recycled holders may still have the button hidden from a previous item
            attendanceRecordViewHolder.appeal.setVisibility(View.VISIBLE);
            // Status 0 shows the appeal label with the main button background. Statuses 1 to 3
            // show a fixed, disabled label on the secondary background, each with its own text
            // colour. A status outside 0–3 matches no case, so only the visibility set above
            // applies.
            switch (list.get(position).getAppealStatus()) {
                case 0:
                    attendanceRecordViewHolder.appeal.setText(context.getString(R.string.appeal));
                    // With appealEnable equal to 1 the button can be tapped. Any other value hides
                    // it with GONE, so it takes no space in the row.
                    if (list.get(position).getAppealEnable() == 1) {
                        attendanceRecordViewHolder.appeal.setEnabled( true);
                    } else {
                        attendanceRecordViewHolder.appeal.setVisibility(View.GONE);
                        attendanceRecordViewHolder.appeal.setEnabled( false);
                    }
                    attendanceRecordViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button));
                    attendanceRecordViewHolder.appeal.setTextColor(Color.WHITE);
                    break;
                case 1:
                    attendanceRecordViewHolder.appeal.setText(context.getString(R.string.appeal_pending));
                    attendanceRecordViewHolder.appeal.setEnabled( false);
                    attendanceRecordViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                    attendanceRecordViewHolder.appeal.setTextColor(Color.parseColor("#F66000"));
                    break;
                case 2:
                    attendanceRecordViewHolder.appeal.setText(context.getString(R.string.appeal_passed));
                    attendanceRecordViewHolder.appeal.setEnabled( false);
                    attendanceRecordViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                    attendanceRecordViewHolder.appeal.setTextColor(Color.parseColor("#008000"));
                    break;
                case 3:
                    attendanceRecordViewHolder.appeal.setText(context.getString(R.string.appeal_fail));
                    attendanceRecordViewHolder.appeal.setEnabled( false);
                    attendanceRecordViewHolder.appeal.setBackground(context.getResources().getDrawable(R.drawable.button2));
                    attendanceRecordViewHolder.appeal.setTextColor(Color.parseColor("#FF0000"));
                    break;
            }
            // A new listener is set on each bind, which replaces the one left from the holder's
            // previous item.
            attendanceRecordViewHolder.appeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the index reflects inserts or
                    // removals made since binding. It is RecyclerView.NO_POSITION (-1) once the
                    // row has been removed.
                    appealClickListener.appealClick(view, attendanceRecordViewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEM.
        return ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and redraws all rows, since no item-level change events are
     * sent.
     */
    public void updateList(List<AttendanceRecordDetailBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * ButterKnife.bind fills these fields from the row view through the matching view binding
     * class.
     */
    class AttendanceRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView date_tv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.status_tv)
        TextView status_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.appeal)
        Button appeal;

        AttendanceRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped button and that row's adapter position.
     */
    public interface AppealClickListener{
        void appealClick(View view, int position);
    }

    public void setAppealClickListener(AppealClickListener appealClickListener) {
        this.appealClickListener = appealClickListener;
    }

}
