/*
 * Shows employees' total times as bars. Each row shows the name, the hours with a localized
 * suffix, and a progress bar scaled against the first entry, which also shows the star. The list
 * is held by reference and is replaced as a whole through updateList, which redraws every row.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.attendance.AttendanceChartBean;

import java.util.List;

public class AttendanceChartAdapter extends RecyclerView.Adapter {
    private List<AttendanceChartBean.DataBean> list;
    private Context context;

    public AttendanceChartAdapter(Context context,List<AttendanceChartBean.DataBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_attendance_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AttendanceChartViewHolder h = (AttendanceChartViewHolder) holder;
        // The first row is the scale's reference. It gets 1000, the value an equal time maps to in
        // later rows, unless its time is 0.0, which gives an empty bar.
        if(position==0){
            h.iv_star.setVisibility(View.VISIBLE);
            if(list.get(position).getTotalTime() == 0.0)
                h.progressbar.setProgress(0);
            else
                h.progressbar.setProgress(1000);
        }else {
            // Each later row divides its time by the first row's time, scales the result to
            // thousandths and rounds it, e.g. 6.0 against 8.0 gives 0.75 and so 750.
            double percent = list.get(position).getTotalTime()/list.get(0).getTotalTime();
            long longPercent = Math.round(percent*1000);
            h.progressbar.setProgress((int)longPercent);
            h.iv_star.setVisibility(View.GONE);
        }
        // The double is concatenated as is, so 8.0 shows as "8.0" followed by the hours string.
        String totalTime = list.get(position).getTotalTime()+context.getString(R.string.common_hours);
        h.tv_name.setText(list.get(position).getEmpName());
        h.tv_times.setText(totalTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(List<AttendanceChartBean.DataBean> list){
        this.list = list;
        notifyDataSetChanged();

    }

    class AttendanceChartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_star)
        ImageView iv_star;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.tv_times)
        TextView tv_times;

        AttendanceChartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
