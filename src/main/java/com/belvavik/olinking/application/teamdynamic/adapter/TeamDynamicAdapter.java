/*
 * Backs the team-dynamic RecyclerView: adapter position 0 is a header, and each later position
 * maps to the list entry one index lower. A null list entry stands for the load-more footer. The
 * activity replaces or appends rows with addDatas, adds the footer with setIsLoading, and removes
 * it with setLoadFinish. Binding fills each row with a name, avatar and content, and sets the
 * start, end or all-day label from the row's times relative to curDate. Private entries are masked
 * unless isMe.
 */
package com.belvavik.olinking.application.teamdynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.TeamDynamicDayListBean;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamDynamicAdapter extends RecyclerView.Adapter {
    /**
     * The three view types only need distinct values.
     */
    private static final int TYPE_HEADER = 10;//消息头部
    private static final int TYPE_SCHEDULE = 20;
    private static final int TYPE_FOOTER = 15;//消息底部

    /**
     * Rows for one day; a null entry may appear only as the last element, as the loading footer.
     */
    private final List<TeamDynamicDayListBean.DynamicList> mList;
    /**
     * Day the times are shown for; it is updated only when a non-null list arrives.
     */
    private Date curDate;
    private OnItemClickListener mListener;
    private Context mContext;
    private boolean isMe;

    public TeamDynamicAdapter(Context context, boolean isMe) {
        mList = new ArrayList<>();
        mContext = context;
        this.isMe = isMe;
    }

    /**
     * A null list is ignored and leaves both the rows and curDate unchanged.
     */
    public void addDatas(Date date, List<TeamDynamicDayListBean.DynamicList> list, boolean isLoad) {
        if (list == null) {
            return;
        }
        curDate = date;
        if (isLoad) {
            mList.addAll(list);
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setIsLoading() {
        // Adds a footer only when rows exist and the last one is not already a footer. An empty
        // list stays empty, so getItemCount stays 0.
        if (!mList.isEmpty() && mList.get(mList.size()-1) != null) {
            mList.add(null);
        }
        notifyDataSetChanged();
    }


    /**
     * Removes a trailing footer only when more than one entry exists. It does not notify; the
     * addDatas call that follows does.
     */
    public void setLoadFinish() {
        if (mList != null && 1 < mList.size()) {
            if (mList.get(mList.size() - 1) == null) {
                mList.remove(mList.size() - 1);
            }
        }
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_loadmore, parent, false);
            return new FooterViewHolder(view);
        } else {
            return  new TeamDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_dynamic_list, parent, false));
        }
    }

    /**
     * Shared field overwritten on each bind; click handlers use getAdapterPosition at click time
     * instead.
     */
    int position;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Adapter position 3 maps to list index 2. Position 0, the header, also reads index 0, but
        // a header holder fails the instanceof check below, so nothing is bound.
        if (i > 0){
            position = i - 1;
        } else {
            position = i;
        }
        if (mList.get(position) == null) { //说明这个item是footer，默认不进行操作
            return;
        }
        TeamDynamicDayListBean.DynamicList item = mList.get(position);
        if (holder instanceof TeamDynamicViewHolder) {
            TeamDynamicViewHolder svh = ((TeamDynamicViewHolder) holder);
            // Hides the timeline connector above the first row and below the last entry. With a
            // footer appended, the footer is the last entry, so the last real row keeps its lower
            // line.
            svh.viewLineUp.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            svh.viewLineDown.setVisibility(position + 1 == mList.size() ? View.INVISIBLE : View.VISIBLE);
            //如果这个不是当前用户，并且这个schedule的isShow为0，则表示这个是私密日程，我们不允许点开查看详情
            if (!isMe && item.getIsShow() == 0){
                svh.tvContent.setText(mContext.getString(R.string.string_private_schedule));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast(mContext,mContext.getString(R.string.string_private_schedule_no_allow_view_detail));
                    }
                });
            }else {
                svh.tvContent.setText(item.getTheme());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (mListener != null) {
                                // The reported position counts the header, so the first row
                                // reports 1.
                                mListener.onItemClick(svh.getAdapterPosition(), item);
                            }
                    }
                });
            }
            String startHourAndMinute = "";
            if (item.getStartTime() != null) {
                // Characters 11 to 15, which are HH:mm for a "yyyy-MM-dd HH:mm:ss" string; a
                // string shorter than 16 characters throws.
                startHourAndMinute = item.getStartTime().substring(11, 16);
            }
            svh.tvUserName.setText(item.getName());
            svh.pvAvatar.loadImage(item.getPersonIcon(), item.getName());
            svh.llUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactsInfoActivity.invoke(mContext,item.getUserId(),
                            item.getName(), item.getPersonIcon());
                }
            });
            // Reset on every bind because holders are recycled and may still carry a label from an
            // earlier row.
            svh.tvTimeMark.setVisibility(View.GONE);
            // For an entry spanning several days, start and end are shown only when they fall on
            // curDate. When both do, the end label overwrites the start label in tvTimeMark.
            if (item.isCrossDate()) {
                if (item.isStartTimeViseble(curDate)) {
                    svh.tvStart.setVisibility(View.VISIBLE);
                    String realStartDate = item.getRealStartDateStr(curDate);
                    svh.tvStart.setText(realStartDate);
                    svh.tvTimeMark.setVisibility(View.VISIBLE);
                    svh.tvTimeMark.setText("开始");
                } else {
                    svh.tvStart.setVisibility(View.GONE);
                }
                if (item.isEndTimeViseble(curDate)) {
                    svh.tvEnd.setVisibility(View.VISIBLE);
                    String realEndDate = item.getRealEndDateStr(curDate);
                    svh.tvEnd.setText(realEndDate);
                    svh.tvEnd.setTextColor(Color.parseColor("#333333"));
                    svh.tvTimeMark.setVisibility(View.VISIBLE);
                    svh.tvTimeMark.setText("结束");
                } else {
                    svh.tvEnd.setVisibility(View.GONE);
                }

                //实际开始时间和实际结束时间都不可见，则为全天
                if (!item.isStartTimeViseble(curDate) && !item.isEndTimeViseble(curDate)) {
                    svh.tvTimeMark.setVisibility(View.VISIBLE);
                    svh.tvTimeMark.setText("全天");
                }
            } else {
                String startTime = item.getRealStartDateStr(curDate);
                String endTime = item.getRealEndDateStr(curDate);
                // A same-day entry from "00:00" to "23:59" is shown as all-day, with both times
                // hidden.
                if ("00:00".equals(startTime) && "23:59".equals(endTime)) {
                    svh.tvEnd.setVisibility(View.GONE);
                    svh.tvStart.setVisibility(View.GONE);
                    svh.tvStart.setText(startTime);
                    svh.tvEnd.setText(endTime);
                    svh.tvTimeMark.setVisibility(View.VISIBLE);
                    svh.tvTimeMark.setText("全天");
                } else {
                    svh.tvEnd.setVisibility(View.VISIBLE);
                    svh.tvStart.setVisibility(View.VISIBLE);
                    svh.tvStart.setText(startTime);
                    svh.tvEnd.setText(endTime);
                    svh.tvTimeMark.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() == 0) {
            return 0;
        }
        // One extra slot for the header; an empty list yields 0, so no header is drawn.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) //第一项用来显示header
            return TYPE_HEADER;
        // List index is position minus one, the same mapping onBindViewHolder uses.
        if (mList.get(position - 1) == null) {
            return TYPE_FOOTER;
        }
        return TYPE_SCHEDULE;
    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
        // Notifies even when nothing was removed, so the view always redraws empty.
        notifyDataSetChanged();

    }

    /**
     * Holder for a schedule row; ButterKnife assigns its annotated views in the constructor.
     */
    class TeamDynamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.start_time)
        TextView tvStart;
        @BindView(R.id.end_time)
        TextView tvEnd;
        @BindView(R.id.tv_time_mark)
        TextView tvTimeMark;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_tean_dynamic_content)
        TextView tvContent;
        @BindView(R.id.view_top)
        View viewLineUp;
        @BindView(R.id.view_bottom)
        View viewLineDown;
        @BindView(R.id.iv_user_icon)
        PortraitView pvAvatar;
        @BindView(R.id.ll_user_icon)
        LinearLayout llUserIcon;

        TeamDynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_header)
        TextView mHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer has no annotated fields; its layout is drawn as is and never bound.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the adapter position, header included, and the clicked entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TeamDynamicDayListBean.DynamicList item);
    }
}
