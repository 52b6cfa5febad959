/*
 * Lists field attendance records, one row each, with date, weekday and time on one line and the
 * address below. The list is held by reference, and updateList swaps it and redraws every row.
 * getItemViewType returns ITEM for every position and getItemCount counts only the records, so
 * onCreateViewHolder always takes the record branch and each row binds from the list.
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
import com.belvavik.olinking.bean.attendance.AttendanceRecordFieldBean;

import java.util.List;

public class AttendanceRecordFieldAdapter extends RecyclerView.Adapter {
    private List<AttendanceRecordFieldBean.DataBean> list;

    private static final int ITEM = 0;//正常内容
    private static final int FOOTER = 1;//底部

    public AttendanceRecordFieldAdapter(List<AttendanceRecordFieldBean.DataBean> list){
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the FOOTER view type gets the load-more layout; any other value, including ITEM,
        // gets a record row.
        if (viewType == FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_loadmore, parent, false));
        } else {
            return new AttendanceRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_record_detail_2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check lets non-record holders pass without binding, while record rows
        // read the entry at the same position.
        if(holder instanceof AttendanceRecordViewHolder) {
            AttendanceRecordViewHolder h = (AttendanceRecordViewHolder) holder;
            // The three fields are joined with single spaces into one line.
            String dateWeek = list.get(position).getDate() + " " + list.get(position).getWeek()+" "+list.get(position).getTime();
            h.date_tv.setText(dateWeek);
            h.content_tv.setText(list.get(position).getAddress());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns ITEM, so rows map one to one onto list entries.
        return ITEM;
    }

    public void updateList(List<AttendanceRecordFieldBean.DataBean> list){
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
