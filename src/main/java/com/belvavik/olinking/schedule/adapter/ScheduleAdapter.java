/*
 * Shows one day's schedules in a RecyclerView as a header row at position 0 followed by one row
 * per SimpleSchedule, so adapter position p maps to list index p-1. addDatas stores the day and
 * the items together. That day is then passed to every time query during binding, and it decides
 * the start, end or all-day labels for schedules that span several dates. Rows the user may open
 * pass clicks on to the listener, while private rows show placeholder text and only a toast on
 * click.
 */
package com.belvavik.olinking.schedule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日程列表展示Adapter
 */


public class ScheduleAdapter extends RecyclerView.Adapter {

    /**
     * Only the difference between the two values matters: getItemViewType returns TYPE_HEADER for
     * position 0 and TYPE_SCHEDULE everywhere else, and onCreateViewHolder inflates a different
     * layout for each.
     */
    private static final int TYPE_HEADER = 10;
    private static final int TYPE_SCHEDULE = 20;

    private final List<SimpleSchedule> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    private Context mContext;
    private boolean isMe;
    private Date curDate;

    public ScheduleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list and stores the date used to format times. With null data, both the list
     * and the previous date stay unchanged.
     */
    public void addDatas(Date date, List<SimpleSchedule> data) {
        if (data == null) {
            return;
        }
        curDate = date;
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_header, parent, false);
            return new HeaderViewHolder(viewHeader);
        } else {
            View scheduleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_schedule, parent, false);
            return new ScheduleViewHolder(scheduleView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row keeps its inflated layout unchanged; only schedule rows are bound.
        if (!(holder instanceof ScheduleViewHolder)) {
            return;
        }
        final ScheduleViewHolder svh = (ScheduleViewHolder) holder;
        // The connector lines are hidden at the two ends of the timeline. With 3 schedules,
        // position 1 hides the upper line and position 3, which equals the list size, hides the
        // lower one.
        svh.viewLineUp.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);
        svh.viewLineDown.setVisibility(position == mList.size() ? View.INVISIBLE : View.VISIBLE);

        final SimpleSchedule data = mList.get(position - 1);

        // The theme and the click-through are allowed when the schedule is marked visible (isShow
        // equals 1) or the user has joined it.
        if (data.getIsShow() == 1 || data.isJoin()) {

            svh.tvContent.setText(data.getTheme());
            svh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // getAdapterPosition counts the header, so the listener receives the list
                        // index plus one.
                        mListener.onItemClick(svh.getAdapterPosition(), data);
                    }
                }
            });
        } else {
            svh.tvContent.setText(mContext.getString(R.string.string_private_schedule));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.string_private_schedule_no_allow_view_detail));
                }
            });
        }
        // The mark is hidden first because holders are recycled; the branches below turn it back
        // on only where needed.
        svh.tvTimeMark.setVisibility(View.GONE);
        // For a multi-day schedule, each time is shown only if it is visible for curDate. When
        // both are visible, the end branch runs last, so the mark reads 结束 rather than 开始. When
        // neither is visible, the row is labeled 全天.
        if (data.isCrossDate()) {
            if (data.isStartTimeViseble(curDate)) {
                svh.tvStart.setVisibility(View.VISIBLE);
                svh.tvStart.setText(data.getRealStartDateStr(curDate));
                svh.tvTimeMark.setVisibility(View.VISIBLE);
                svh.tvTimeMark.setText("开始");
            } else {
                svh.tvStart.setVisibility(View.GONE);
            }
            if (data.isEndTimeViseble(curDate)) {
                svh.tvEnd.setVisibility(View.VISIBLE);
                svh.tvEnd.setText(data.getRealEndDateStr(curDate));
                svh.tvEnd.setTextColor(Color.parseColor("#333333"));
                svh.tvTimeMark.setVisibility(View.VISIBLE);
                svh.tvTimeMark.setText("结束");
            } else {
                svh.tvEnd.setVisibility(View.GONE);
            }
            if (!data.isStartTimeViseble(curDate) && !data.isEndTimeViseble(curDate)) {
                svh.tvTimeMark.setVisibility(View.VISIBLE);
                svh.tvTimeMark.setText("全天");
            }
        } else {
            String start = data.getRealStartDateStr(curDate);
            String end = data.getRealEndDateStr(curDate);
            // A single-day schedule from 00:00 to 23:59 counts as all-day: both times are hidden
            // and only the 全天 mark shows. Any other range shows both times and no mark.
            if ("00:00".equals(start) && "23:59".equals(end)) {
                svh.tvEnd.setVisibility(View.GONE);
                svh.tvStart.setVisibility(View.GONE);
                svh.tvStart.setText(start);
                svh.tvEnd.setText(end);
                svh.tvTimeMark.setVisibility(View.VISIBLE);
                svh.tvTimeMark.setText("全天");
            } else {
                svh.tvEnd.setVisibility(View.VISIBLE);
                svh.tvStart.setVisibility(View.VISIBLE);
                svh.tvStart.setText(start);
                svh.tvEnd.setText(end);
                svh.tvTimeMark.setVisibility(View.GONE);
            }
        }
        // Each flag shows its icon only when it equals 1; any other value hides the icon.
        svh.ivImportance.setVisibility(data.getImportance() == 1 ? View.VISIBLE : View.GONE);
        svh.ivUrgency.setVisibility(data.getUrgency() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // No header appears without schedules: an empty list gives 0 rows instead of a lone
        // header, otherwise the count is the list size plus one.
        if (mList.size() == 0) {
            return 0;
        }
        return mList.size() + 1;
    }

    /**
     * Empties the list and refreshes, which removes the header too because getItemCount then
     * returns 0. curDate keeps its previous value.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_SCHEDULE;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_header)
        TextView mHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_time)
        TextView tvStart;
        @BindView(R.id.end_time)
        TextView tvEnd;
        @BindView(R.id.tv_time_mark)
        TextView tvTimeMark;
        @BindView(R.id.time_ll)
        LinearLayout time_ll;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView tvContent;
        @BindView(R.id.view_line_up)
        View viewLineUp;
        @BindView(R.id.view_line_down)
        View viewLineDown;
        @BindView(R.id.iv_importance)
        ImageView ivImportance;
        @BindView(R.id.iv_urgency)
        ImageView ivUrgency;

        ScheduleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SimpleSchedule sd);
    }
}
