/*
 * Lists leave records. Each row shows the date and weekday, then either the start time alone or
 * the start time joined by a dash to the part of the end time after its first space. updateList
 * swaps the list by reference and redraws all rows. getItemViewType yields ITEM everywhere, so
 * every row is a record row bound from the list.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.attendance.AttendanceRecordLeaveBean;

import java.util.List;

public class AttendanceRecordLeaveAdapter extends RecyclerView.Adapter {
    private List<AttendanceRecordLeaveBean.DataBean> list;

    private static final int ITEM = 0;//正常内容
    private static final int FOOTER = 1;//底部

    public AttendanceRecordLeaveAdapter(List<AttendanceRecordLeaveBean.DataBean> list){
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only FOOTER gets the load-more layout; ITEM and any other value get a record row.
        if (viewType == FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_loadmore, parent, false));
        } else {
            return new AttendanceRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_record_detail_2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AttendanceRecordViewHolder) {
            AttendanceRecordViewHolder h = (AttendanceRecordViewHolder) holder;
            String dateWeek = list.get(position).getDate() + " " + list.get(position).getWeek();
            h.date_tv.setText(dateWeek);
            // endTime is dereferenced right away, so each entry needs a non-null end time.
            String endTime = list.get(position).getEndTime();
            int index = 0;
            // The start time shows alone when nothing follows the first space. For example, "X "
            // has its space at 1 and length 2 <= 2. With "X 17:00" the index is 2 and the row
            // shows the start, a dash and "17:00". When endTime has no space, indexOf gives -1, so
            // the index is 0 and a non-empty end time is appended whole.
            if(endTime.length() <= endTime.indexOf(' ')+1){
                String time = list.get(position).getStartTime();
                h.content_tv.setText(time);
            }else {
                index = endTime.indexOf(' ')+1;
                String time = list.get(position).getStartTime() + "-" + endTime.substring(index);
                h.content_tv.setText(time);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    public void updateList(List<AttendanceRecordLeaveBean.DataBean> list){
        this.list = list;
        notifyDataSetChanged();

    }

    class FooterViewHolder extends RecyclerView.ViewHolder{

        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AttendanceRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        TextView date_tv;
        @BindView(R.id.content_tv)
        TextView content_tv;

        AttendanceRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
