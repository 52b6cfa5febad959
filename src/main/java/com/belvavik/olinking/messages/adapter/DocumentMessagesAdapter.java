/*
 * Lists document messages in the given order, each row showing the message data and a full
 * timestamp. A date header appears above a row that starts a new day, and a divider below a row
 * whose next message falls on the same day. Both are decided on each bind from neighbouring
 * entries through TimeUtils.isSameDate, so the list must be ordered by time for the grouping to
 * make sense. Data only ever grows, through setDatas.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公文消息适配器
 */

public class DocumentMessagesAdapter extends RecyclerView.Adapter {

    List<LocalMessage> mList = new ArrayList<>();
    Context context;
    public DocumentMessagesAdapter(Context context){
        this.context = context;
    }
    /**
     * Appends rather than replaces, so a second call shows both batches; a null argument throws.
     */
    public void setDatas(List<LocalMessage> messages){
        if (mList == null){
            return;
        }
        mList.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentMsgsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_document_msgs,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DocumentMsgsViewHolder msgsViewHolder = (DocumentMsgsViewHolder) holder;
        LocalMessage message = mList.get(position);
        msgsViewHolder.tv_content.setText(message.getData());
        // The secondary date always shows, using the year-month-day hours-minute pattern from
        // resources.
        msgsViewHolder.tv_vice_date.setText(DateUtils.format(new Date(message.getStamp()),
                context.getString(R.string.format_year_month_day_hours_minute)));
        // Row 0 always shows the header.
        if (position == 0){
            msgsViewHolder.layout_date.setVisibility(View.VISIBLE);
            msgsViewHolder.tv_title_date.setText(
                    DateUtils.format(new Date(message.getStamp()),
                            context.getString(R.string.format_year_month_day_hours_minute)));
            // A divider shows only when a next row exists and falls on the same date; the last row
            // never gets one.
            if (position < mList.size() - 1){
                LocalMessage nextMessage = mList.get(position + 1);
                if(TimeUtils.isSameDate(message.getStamp(),nextMessage.getStamp())){
                    msgsViewHolder.view_divider.setVisibility(View.VISIBLE);
                }else{
                    msgsViewHolder.view_divider.setVisibility(View.GONE);
                }
            }else{
                msgsViewHolder.view_divider.setVisibility(View.GONE);
            }
        }
        else{
            LocalMessage preMessage = mList.get(position - 1);
            // 前后两条数据时间作比较
            if (!TimeUtils.isSameDate(preMessage.getStamp(),message.getStamp())){
                msgsViewHolder.layout_date.setVisibility(View.VISIBLE);
                msgsViewHolder.tv_title_date.setText(
                        DateUtils.format(new Date(message.getStamp()),
                                context.getString(R.string.format_year_month_day_hours_minute)));
            }else{
                msgsViewHolder.layout_date.setVisibility(View.GONE);
            }
            // Same divider rule as for row 0.
            if (position < mList.size() - 1){
                LocalMessage nextMessage = mList.get(position + 1);
                if(TimeUtils.isSameDate(message.getStamp(),nextMessage.getStamp())){
                    msgsViewHolder.view_divider.setVisibility(View.VISIBLE);
                }else{
                    msgsViewHolder.view_divider.setVisibility(View.GONE);
                }
            }else{
                msgsViewHolder.view_divider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class DocumentMsgsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_layout)
        RelativeLayout layout_date;
        @BindView(R.id.date_tv)
        TextView tv_title_date;
        @BindView(R.id.content_tv)
        TextView tv_content;
        @BindView(R.id.date_tv_vice)
        TextView tv_vice_date;
        @BindView(R.id.divider_space)
        View view_divider;
        DocumentMsgsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
