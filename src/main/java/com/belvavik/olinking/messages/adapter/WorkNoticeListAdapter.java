/*
 * Shows work notices in a RecyclerView using two lists: mOriginList holds every notice received,
 * with duplicate ids removed, and mList holds the subset for the current tab, which is what the
 * rows display. updateData replaces everything and returns to tab 0, addData puts new notices in
 * front of the full list and reapplies the current tab through filterData, and removeData drops a
 * notice from both lists. Each rebuild runs an RxJava chain with no scheduler, so it finishes on
 * the calling thread before the method returns. Rows pick their icon and visible fields from the
 * notice's message type or numeric type, and matches of the search text are shown in colour
 * through HTML.
 */
package com.belvavik.olinking.messages.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkNoticeListAdapter extends RecyclerView.Adapter<WorkNoticeListAdapter.WorkNoticeViewHolder> {

    /**
     * Used as the context for icon loading in every row.
     */
    private Activity activity;
    /**
     * The rows currently shown, which is the current tab's subset of mOriginList; bound positions
     * index into this list.
     */
    private List<WorkNoticeData> mList = new LinkedList<>();
    /**
     * Every notice kept, with duplicate ids removed; filterData reads from this list, so a notice
     * missing here drops out at the next filter.
     */
    private List<WorkNoticeData> mOriginList = new LinkedList<>();

    /**
     * Rows respond to taps only while this is set.
     */
    private OnNoticeItemClickListener onNoticeItemClickListener;
    //选中的搜索字段
    private String heightLightText;
    // The tab chosen in filterData, kept so addData shows new notices under the same filter.
    private int filterType;

    public WorkNoticeListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WorkNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_notice_list, parent, false);
        return new WorkNoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkNoticeViewHolder holder, int position) {
        // position indexes mList, so the filtered list, not mOriginList, decides what each row
        // shows.
        final WorkNoticeData workNoticeData = mList.get(position);

        //是否已读 0:未读 1:已读
        if (workNoticeData.getIsRead() == 0) {
            holder.unread.setVisibility(View.VISIBLE);
        } else {
            holder.unread.setVisibility(View.GONE);
        }

        // An empty message type selects the layout by numeric type code; otherwise the row is
        // driven by the notice's own message type, status and icon text.
        if (TextUtils.isEmpty(workNoticeData.getMessageType())) {
                //审批
                if(workNoticeData.getType()== 5){
                    GlideImageLoader.loadIcon(activity, R.mipmap.message_icon_approval, holder.icon, R.mipmap.default_notification_icon);
                    holder.tvDetailTitle.setVisibility(View.VISIBLE);
                    holder.tvCreator.setText(workNoticeData.getEmployeeName());
                    holder.tvCreator.setVisibility(View.VISIBLE);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(workNoticeData.getStatusString());
                    String name=workNoticeData.getWorkflowName();

                    // Matches in the workflow name are wrapped in a coloured font tag and parsed
                    // as HTML. For the name "Leave form" and the search "Leave", the title shows
                    // "Leave" in #FF9966 followed by " form". A null name clears the title.
                    if(name!=null){
                        if(heightLightText!=null){
                            if (!name.contains(heightLightText)) {
                                holder.tvDetailTitle.setText(name);
                            } else {
                                holder.tvDetailTitle.setText(Html.fromHtml(name.replace(heightLightText, "<font color=\"#FF9966\">" + heightLightText + "</font>")));
                            }
                        } else {
                            holder.tvDetailTitle.setText(name);
                        }
                    } else {
                        holder.tvDetailTitle.setText(null);
                    }
                }
                //抄送
                else if (workNoticeData.getType()== 17||workNoticeData.getType()==7) {

                    //抄送
                    if(workNoticeData.getType()==7){
                        GlideImageLoader.loadIcon(activity, R.mipmap.message_icon_schedule, holder.icon, R.mipmap.default_notification_icon);
                    }else{
                        GlideImageLoader.loadIcon(activity, R.mipmap.message_icon_circulation, holder.icon, R.mipmap.default_notification_icon);
                    }
                    holder.tvDetailTitle.setVisibility(View.VISIBLE);
                    holder.tvDetailTitle.setText(workNoticeData.getApplName());
                    holder.tvCreator.setVisibility(View.VISIBLE);
                    holder.tvCreator.setText(workNoticeData.getEmployeeName());
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(workNoticeData.getStatusString());
                }
                //新闻
                else if (workNoticeData.getType()==8||workNoticeData.getType()==9) {
                    GlideImageLoader.loadIcon(activity, R.mipmap.message_icon_news, holder.icon, R.mipmap.default_notification_icon);
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(workNoticeData.getStatusString());
                    holder.tvDetailTitle.setVisibility(View.VISIBLE);
                    holder.tvDetailTitle.setText(workNoticeData.getApplName());
                    holder.tvCreator.setVisibility(View.VISIBLE);
                    holder.tvCreator.setText(workNoticeData.getEmployeeName());
                }
                //出勤
                else if (workNoticeData.getType()==11||workNoticeData.getType()==12) {
                    GlideImageLoader.loadIcon(activity, R.mipmap.message_icon_attendance, holder.icon, R.mipmap.default_notification_icon);
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.tvDetailTitle.setVisibility(View.VISIBLE);
                    holder.tvDetailTitle.setText(workNoticeData.getApplName());
                    holder.tvCreator.setVisibility(View.VISIBLE);
                    holder.tvCreator.setText(workNoticeData.getEmployeeName());
                }
                else{
                    GlideImageLoader.loadIcon(activity, workNoticeData.getMessageIcon(), holder.icon, R.mipmap.default_notification_icon);
                    holder.tvStatus.setVisibility(View.GONE);
                    holder.tvDetailTitle.setVisibility(View.GONE);
                    holder.tvCreator.setVisibility(View.GONE);
                }
                holder.tvTypeTitle.setText(workNoticeData.getTypeTitle());
        } else {
            // Here the icon comes from the notice through loadMicIcon, and the status and creator
            // show only when their text is non-empty.
            GlideImageLoader.loadMicIcon(activity, workNoticeData.getMessageIcon(), holder.icon, R.mipmap.default_notification_icon);

            if (TextUtils.isEmpty(workNoticeData.getMessageStatus())) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(workNoticeData.getMessageStatus());
            }
            if (TextUtils.isEmpty(workNoticeData.getEmployeeName())) {
                holder.tvCreator.setVisibility(View.GONE);
            } else {
                holder.tvCreator.setText(workNoticeData.getEmployeeName());
                holder.tvCreator.setVisibility(View.VISIBLE);
            }
            //标题赋值
            if (workNoticeData.getMessageType().contains("审批")) {
                holder.tvDetailTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(heightLightText) || !workNoticeData.getWorkflowName().contains(heightLightText)) {
                    holder.tvDetailTitle.setText(workNoticeData.getWorkflowName());
                } else {
                    holder.tvDetailTitle.setText(Html.fromHtml(workNoticeData.getWorkflowName().replace(heightLightText, "<font color=\"#FF9966\">" + heightLightText + "</font>")));
                }
            } else if (!TextUtils.isEmpty(workNoticeData.getApplName())) {
                holder.tvDetailTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(heightLightText) || !workNoticeData.getApplName().contains(heightLightText)) {
                    holder.tvDetailTitle.setText(workNoticeData.getApplName());
                } else {
                    holder.tvDetailTitle.setText(Html.fromHtml(workNoticeData.getApplName().replace(heightLightText, "<font color=\"#FF9966\">" + heightLightText + "</font>")));
                }
            } else {
                holder.tvDetailTitle.setVisibility(View.GONE);
            }

            holder.tvTypeTitle.setText(workNoticeData.getMessageType());
        }

        //内容赋值
        String content = workNoticeData.getContent();
        // Content is highlighted the same way as titles; a null content sets null text, which
        // leaves the view empty.
        if (content != null) {
            if(heightLightText!=null){
                if (!content.contains(heightLightText)) {
                    holder.tvContent.setText(content);
                } else {
                    holder.tvContent.setText(Html.fromHtml(content.replace(heightLightText, "<font color=\"#FF9966\">" + heightLightText + "</font>")));
                }
            } else {
                holder.tvContent.setText(workNoticeData.getContent());
            }
        }else{
            holder.tvContent.setText(workNoticeData.getContent());
        }
        // getStamp is passed as milliseconds since the epoch, the unit the Timestamp constructor
        // takes.
        holder.tvTime.setText(TimeUtils.getChatTimeString(new Timestamp(workNoticeData.getStamp())));

        // A tap marks the notice object itself as read before refreshing the row, so the unread
        // dot disappears without reloading data. Without a listener, taps do nothing and the
        // notice is not marked read.
        holder.noticeItem.setOnClickListener(v -> {
            if (onNoticeItemClickListener != null) {
                onNoticeItemClickListener.onNoticeItemClick(workNoticeData);
                //设置已读变化 刷新
                workNoticeData.setIsRead(1);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removal matches by equals in both lists, so the notice leaves both the current tab and the
     * full set; the whole list is then refreshed.
     */
    public void removeData(WorkNoticeData data) {
        mList.remove(data);
        mOriginList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live displayed list, not a copy: it holds only the current tab's notices, and
     * changes made by the caller alter what the adapter shows without a refresh.
     */
    public List<WorkNoticeData> getAllNotice() {
        return mList;
    }

    /**
     * The search text is stored before the null check, so even a null list changes the
     * highlighting used at the next bind.
     */
    public void updateData(List<WorkNoticeData> list, String heightLightText) {
        this.heightLightText = heightLightText;
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list == null) {
            LogUtils.i("工作通知", "updateData数据为空");
            return;
        }

        LogUtils.i("工作通知", "updateData" + list.size());

        // distinct keys on getId and keeps the first notice with each id; for ids [a, b, a] the
        // shown list becomes [a, b].
        Observable.from(list).distinct(new Func1<WorkNoticeData, String>() {
            @Override
            public String call(WorkNoticeData workNotice) {
                return workNotice.getId();
            }
        }).toList().subscribe(new Action1<List<WorkNoticeData>>() {
            @Override
            public void call(List<WorkNoticeData> newList) {
                if (newList != null) {
                    LogUtils.i("工作通知", "updateData" + newList.size());
                }

                // Both lists are replaced by the same deduplicated contents and the tab resets to
                // 0, so after updateData every notice is shown until filterData is called.
                mList.clear();
                mOriginList.clear();
                filterType = 0;

                mList.addAll(newList);
                mOriginList.addAll(newList);

                notifyDataSetChanged();
            }
        }, error -> {
            LogUtils.e("工作通知", "WorkNoticeListAdapter updateData error : " + error.getMessage());

            CommonDao commonDao = new CommonDao();
            commonDao.sendErrorBackToService(error.getMessage())
                    .subscribe(new Action1<Integer>() {
                                   @Override
                                   public void call(Integer integer) {
                                       if (integer == 1) {
                                           LogUtils.i("error send back successfully");
                                       }
                                   }
                               }, errorSecond -> LogUtils.e("WorkNoticeListAdapter##sendErrorBackToService##"
                            + errorSecond.getMessage()));
        });
    }

    public void addData(List<WorkNoticeData> list, String heightLightText) {
        this.heightLightText = heightLightText;
        if (mList == null) {
            mList = new LinkedList<>();
        }

        if (list != null) {
            // New notices go in front of the kept ones, so the newer copy wins when distinct keeps
            // the first of each id: kept [x id 1, y id 2] plus new [z id 2] becomes [z, x].
            mOriginList.addAll(0, list);
        }

        // toList buffers every item before the subscriber runs, so clearing mOriginList, the source
        // being iterated, is safe here.
        Observable.from(mOriginList).distinct(new Func1<WorkNoticeData, String>() {
            @Override
            public String call(WorkNoticeData workNotice) {
                return workNotice.getId();
            }
        }).toList().subscribe(new Action1<List<WorkNoticeData>>() {
            @Override
            public void call(List<WorkNoticeData> newList) {
                mOriginList.clear();
                mOriginList.addAll(newList);
                // Reapplying the stored tab rebuilds mList from the refreshed full list, so the
                // view stays on the user's current filter.
                filterData(filterType);
            }
        }, error -> LogUtils.e("WorkNoticeListAdapter", "addData error : " + error.getMessage()));

    }

    /**
     * Tab codes are: 0 for all notices, 1 for type 5, 2 for types 8 and 9, 3 for type 7, 4 for
     * types 11 and 12, and 5 for type 17. Any other tab code matches nothing and empties the list.
     * Unlike updateData, this method leaves mOriginList as it is, so switching tabs never loses
     * notices.
     */
    public void filterData(int type) {
        filterType = type;
        Observable.from(mOriginList).filter(new Func1<WorkNoticeData, Boolean>() {
            @Override
            public Boolean call(WorkNoticeData workNoticeData) {
                switch (type) {
                    case 0:
                        return true;
                    case 1:
                        return workNoticeData.getType() == 5 ? true : false;
                    case 2:
                        return workNoticeData.getType() == 9
                                || workNoticeData.getType() == 8 ? true : false;
                    case 3:
                        return workNoticeData.getType() == 7 ? true : false;
                    case 4:
                        return workNoticeData.getType() == 11
                                || workNoticeData.getType() == 12 ? true : false;
                    case 5:
                        return workNoticeData.getType() == 17 ? true : false;
                }
                return false;
            }
        }).toList().subscribe(new Action1<List<WorkNoticeData>>() {
            @Override
            public void call(List<WorkNoticeData> newList) {
                mList.clear();
                mList.addAll(newList);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds one row's views. The fields stay package-private so the ButterKnife binding can assign
     * them when bind runs in the constructor.
     */
    static class WorkNoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_lookup_right_now)
        TextView tvLookup;
        @BindView(R.id.tv_person_name)
        TextView tvCreator;
        @BindView(R.id.rl_notice_item)
        RelativeLayout noticeItem;
        @BindView(R.id.iv_unread)
        ImageView unread;
        @BindView(R.id.iv_icon)
        CircleImageView icon;

        WorkNoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped notice; the adapter marks it read right after this call returns.
     */
    public interface OnNoticeItemClickListener {
        void onNoticeItemClick(WorkNoticeData data);
    }

    public void setOnNoticeItemClickListener(OnNoticeItemClickListener listener) {
        this.onNoticeItemClickListener = listener;
    }
}
