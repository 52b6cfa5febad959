/*
 * Shows one global search result list built from up to six sections in a fixed order: friends,
 * in-company contacts, partner contacts, groups, chat messages and work notices. Each section has
 * a title row above it. Each section is tracked by a start index, which is the adapter position of
 * its first data row; its title sits at start minus one, and a start of zero means the section is
 * empty. setData lays out the four contact sections, setMessageData places messages after the last
 * contact section, and setWorkNoticeData places notices after the messages, so they need to be
 * called in that order. getItemCount, getItemViewType and onBindViewHolder all map an adapter
 * position back to a list index by subtracting these starts, and clicks are reported through
 * OnSearchResultClickListener.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ContactsInfo;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder picks the row kind by testing the
 * holder's class with instanceof rather than by reading the view type.
 */
public class GlobalSearchAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType. TYPE_INNER and TYPE_PARTNER share one layout
     * and holder class. TYPE_TYPE is the fallback for any position outside every data range, which
     * is a section title row.
     */
    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_INNER = 1;
    private static final int TYPE_PARTNER = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_MESSAGE = 4;
    private static final int TYPE_WORK_NOTICE = 5;
    private static final int TYPE_TYPE = 6;

    private Context mContext;
    /**
     * Chat messages matched by the search, filled by setMessageData. The field is final, so the
     * list is only ever cleared and refilled.
     */
    private final List<LocalMessage> mData = new ArrayList<>();
    /**
     * Work notices, filled by setWorkNoticeData after duplicate ids have been dropped.
     */
    private List<WorkNoticeData> mList = new ArrayList<>();

    private List<ContactsInfo> mPartnerContactsList;
    private List<ContactsInfo> mInnerContactsList;
    private List<ContactsInfo> mFriendList;
    private List<ContactsInfo> mGroupList;

    /**
     * Start of the friends section. setData sets it to 1 when any friend matched, so the friends
     * title is at position 0; otherwise it is 0.
     */
    private int friendStartPos;
    private int innerStartPos;
    private int partnerStartPos;
    private int groupStartPos;
    /**
     * Start of the chat message section, which indexes mData; it is set by setMessageData.
     */
    private int contactStartPos;
    /**
     * Start of the work notice section, which indexes mList; it is set only inside
     * setWorkNoticeData.
     */
    private int workStartPos;
    /**
     * Search keyword used for every highlight on every row; only setData assigns it.
     */
    private String heightLightText;
    private OnSearchResultClickListener onSearchResultClickListener;

    public GlobalSearchAdapter(Context context) {
        this.mContext = context;
        mFriendList = new ArrayList<>();
        mInnerContactsList = new ArrayList<>();
        mPartnerContactsList = new ArrayList<>();
        mGroupList = new ArrayList<>();
    }

    /**
     * Replaces the message rows and places their section right after the last non-empty contact
     * section, so the contact starts from setData must already be current. Example: 2 friends and
     * no other contacts give friendStartPos 1, so contactStartPos = 1 + 2 + 1 = 4 and the message
     * title sits at 3. With no contact section at all, messages start at 1 under a title at 0. A
     * null or empty list leaves contactStartPos at 0, which hides the section.
     */
    public void setMessageData(List<LocalMessage> data) {
        mData.clear();
        contactStartPos = 0;
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            contactStartPos = 0;
            // Sections are checked from last to first, so the nearest preceding non-empty section
            // decides the start.
            if (groupStartPos > 0) {
                // 群组数据大于0
                contactStartPos = groupStartPos + mGroupList.size() + 1;
            } else if (partnerStartPos > 0) {
                // 合作伙伴数据大于0
                contactStartPos = partnerStartPos + mPartnerContactsList.size() + 1;
            } else if (innerStartPos > 0) {
                // 内部联系人数据大于0
                contactStartPos = innerStartPos + mInnerContactsList.size() + 1;
            } else if (friendStartPos > 0) {
                // 好友数据大于0
                contactStartPos = friendStartPos + mFriendList.size() + 1;
            } else {
                contactStartPos = 1;
            }
        }
        // A full refresh is used because every later position may have shifted.
        notifyDataSetChanged();
    }

    /**
     * Inflates one layout per view type. Inner and partner rows share item_search_person and one
     * holder class. The remaining code, TYPE_TYPE, gets the section title layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FRIEND) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_friend_search, parent, false);
            holder = new FriendViewHolder(v);
        } else if (viewType == TYPE_INNER || viewType == TYPE_PARTNER) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_person, parent, false);
            holder = new EmployeeContactsViewHolder(v);
        } else if (viewType == TYPE_GROUP) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_groups, parent, false);
            holder = new GroupViewHolder(v);
        } else if (viewType == TYPE_MESSAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_search_messages, parent, false);
            holder = new LViewHolder(v);
        } else if (viewType == TYPE_WORK_NOTICE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_notice_list, parent, false);
            holder = new WorkNoticeViewHolder(v);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_type, parent, false);
            holder = new TypeViewHolder(v);
        }
        return holder;
    }

    /**
     * Turns the adapter position into a list index by subtracting the start of that row's section.
     * Click listeners are set again on every bind because holders are recycled, and each listener
     * must capture the item currently bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeViewHolder) {
            // A title row is recognised by its position being one less than a section start;
            // sections are checked in display order.
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            // 分类标题位于各分类数据的前一行
            if (friendStartPos > 0 && position == friendStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.common_friend));
            } else if (innerStartPos > 0 && position == innerStartPos - 1) {
                // 内部联系人
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_inner_contacts));
            } else if (partnerStartPos > 0 && position == partnerStartPos - 1) {
                // 合作伙伴联系人
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_partner_contacts));
            } else if (groupStartPos > 0 && position == groupStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_group));
            } else if (contactStartPos > 0 && position == contactStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.chat_record));
            } else if (workStartPos > 0 && position == workStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_work_notice));
            }
        } else if (holder instanceof FriendViewHolder) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            // Friends begin at friendStartPos, so position 1 maps to index 0. Names pass through
            // Html.fromHtml so the keyword is shown highlighted.
            final ContactsInfo info = mFriendList.get(position - friendStartPos);
            friendViewHolder.tvName.setText(Html.fromHtml(getHighLightKeyString(info.getName(), heightLightText)));
            friendViewHolder.pvAvatar.loadImage(info.getIcon(), info.getName());
            friendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchResultClickListener != null) {
                        onSearchResultClickListener.onFriendClick(info.getId(), info.getName(), info.getIcon());
                    }
                }
            });
        } else if (holder instanceof EmployeeContactsViewHolder) {
            // Inner and partner rows share this holder, so the list is chosen by position. Inner
            // contacts come first, so any position below the end of the inner range is an inner
            // row. Example: innerStartPos 4 with 3 entries covers positions 4 to 6, and position 8
            // with partnerStartPos 8 falls through to partner index 0.
            EmployeeContactsViewHolder employeeHolder = (EmployeeContactsViewHolder) holder;
            // 内部联系人
            if (innerStartPos > 0 && position < innerStartPos + mInnerContactsList.size()) {
                final ContactsInfo inner = mInnerContactsList.get(position - innerStartPos);
                employeeHolder.tvName.setText(Html.fromHtml(getHighLightKeyString(inner.getName(), heightLightText)));
                employeeHolder.tvPosition.setText(inner.getPosition());
                employeeHolder.pvAvatar.loadImage(inner.getIcon(), inner.getName());
                employeeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSearchResultClickListener != null) {
                            onSearchResultClickListener.onCompanyContactsClick(inner.getId(), inner.getName(), inner.getIcon());
                        }
                    }
                });
            } else {
                // 合作伙伴
                final ContactsInfo partner = mPartnerContactsList.get(position - partnerStartPos);
                employeeHolder.tvName.setText(Html.fromHtml(getHighLightKeyString(partner.getName(), heightLightText)));
                employeeHolder.tvPosition.setText(partner.getPosition());
                employeeHolder.pvAvatar.loadImage(partner.getIcon(), partner.getName());
                employeeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSearchResultClickListener != null) {
                            onSearchResultClickListener.onPartnerContactsClick(partner.getId(), partner.getName(), partner.getIcon());
                        }
                    }
                });
            }
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            final ContactsInfo info = mGroupList.get(position - groupStartPos);
            // Types 3 and 4 show the group type label, with text taken from string resources, and
            // type 4 loads no icon URL. Type 2 hides the label and loads no icon here. Any other
            // type loads the icon and hides the label.
            if (info.getType() == 2) {
                groupViewHolder.tv_groud_type.setVisibility(View.GONE);
            } else if (info.getType() == 4) {// 组织群组
                groupViewHolder.pvIcon.loadCompanyIcon(null, info.getName());
                groupViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
                groupViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_org));
            } else if (info.getType() == 3) {// 企业群组
                groupViewHolder.pvIcon.loadCompanyIcon(info.getIcon(), info.getName());
                groupViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
                groupViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_company));
            } else {
                groupViewHolder.pvIcon.loadCompanyIcon(info.getIcon(), info.getName());
                groupViewHolder.tv_groud_type.setVisibility(View.GONE);
            }
            groupViewHolder.tvName.setText(Html.fromHtml(getHighLightKeyString(info.getName(), heightLightText)));
            groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchResultClickListener != null) {
                        onSearchResultClickListener.onGroupClick(info.getId(), info.getName());
                    }
                }
            });
        } else if (holder instanceof LViewHolder) {
            final LViewHolder lViewHolder = (LViewHolder) holder;
            // Messages begin at contactStartPos, so the index is position minus contactStartPos.
            final LocalMessage data = mData.get(position - contactStartPos);
            // When the signed-in user is the recipient, the row shows the sender; otherwise it
            // shows the recipient. Either way the row names the other party of the message.
            if (GlobalInfoOA.getInstance().getUserId().equals(data.getToId())) {
                // The id "100001" gets the fixed logol_type_secretary portrait. Any other party
                // gets its own icon.
                if ("100001".equals(data.getFromId())) {
                    lViewHolder.vName.setText(data.getFromName());
                    lViewHolder.vPortrait.setImageResource(R.mipmap.logol_type_secretary);
                } else {
                    lViewHolder.vName.setText(data.getFromName());
                    lViewHolder.vPortrait.loadImage(data.getFromIcon(), data.getFromName());
                }
            } else {
                if ("100001".equals(data.getToId())) {
                    lViewHolder.vName.setText(data.getToName());
                    lViewHolder.vPortrait.setImageResource(R.mipmap.logol_type_secretary);
                } else {
                    lViewHolder.vName.setText(data.getToName());
                    lViewHolder.vPortrait.loadImage(data.getToIcon(), data.getToName());
                }
            }
            // The group label follows the message's fromType using the same 2, 3 and 4 rules as
            // group rows, but no icon is changed here.
            if (data.getFromType() == 2) {
                lViewHolder.tv_groud_type.setVisibility(View.GONE);
            } else if (data.getFromType() == 4) {// 组织群组
                lViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
                lViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_org));
            } else if (data.getFromType() == 3) {// 企业群组
                lViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
                lViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_company));
            } else {
                lViewHolder.tv_groud_type.setVisibility(View.GONE);
            }
            // The snippet is the sender name, a full-width colon and the message text, escaped and
            // highlighted by the three-argument getHighLightKeyString. The sender name is used
            // even when the row is titled with the recipient.
            lViewHolder.vMessage.setText(Html.fromHtml(getHighLightKeyString(data.getFromName(), data.getData(), heightLightText)));
            // The stamp is read as epoch milliseconds by new Date and formatted with the
            // month-day-hour-minute pattern from resources.
            lViewHolder.vTime.setText(DateUtils.format(new Date(data.getStamp()),
                    mContext.getString(R.string.format_month_day_hours_minute)));
            lViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchResultClickListener != null) {
                        // Reports the same other party the row shows, and passes the message's
                        // fromType in both cases.
                        if (GlobalInfoOA.getInstance().getUserId().equals(data.getToId())) {
                            onSearchResultClickListener.onMessageClick(data.getFromId(), data.getFromName(), data.getFromIcon(), data.getFromType());
                        } else {
                            onSearchResultClickListener.onMessageClick(data.getToId(), data.getToName(), data.getToIcon(), data.getFromType());
                        }
                    }
                }
            });
        } else if (holder instanceof WorkNoticeViewHolder) {
            // Notices begin at workStartPos, so the index is position minus workStartPos.
            final WorkNoticeData data = mList.get(position - workStartPos);
            WorkNoticeViewHolder viewholder = (WorkNoticeViewHolder) holder;
            // An isRead value of 0 shows the unread marker; any other value hides it.
            if (data.getIsRead() == 0) {
                viewholder.iv_unread.setVisibility(View.VISIBLE);
            } else {
                viewholder.iv_unread.setVisibility(View.GONE);
            }
            // 审批
            if (data.getType() == 5) {
                // Each type branch sets the visibility of every optional view it uses, since a
                // recycled holder may still carry another type's state. Only this branch
                // highlights the keyword in the detail title.
                viewholder.vIccon.setImageResource(R.mipmap.message_icon_approval);
                viewholder.tvDetailTitle.setVisibility(View.VISIBLE);
                viewholder.tvCreator.setText(data.getEmployeeName());
                viewholder.tvCreator.setVisibility(View.VISIBLE);
                viewholder.tvStatus.setVisibility(View.VISIBLE);
                viewholder.tvStatus.setText(data.getStatusString());
                viewholder.tvDetailTitle.setText(Html.fromHtml(getHighLightKeyString(data.getWorkflowName(), heightLightText)));
            } else if (data.getType() == 7) {// 日程
                viewholder.vIccon.setImageResource(R.mipmap.message_icon_schedule);
                viewholder.tvDetailTitle.setVisibility(View.VISIBLE);
                viewholder.tvDetailTitle.setText(data.getApplName());
                viewholder.tvCreator.setVisibility(View.GONE);
                viewholder.tvStatus.setVisibility(View.VISIBLE);
                viewholder.tvStatus.setText(data.getStatusString());
            } else if (data.getType() == 8 || data.getType() == 9) {
                viewholder.vIccon.setImageResource(R.mipmap.message_icon_schedule);
                viewholder.tvStatus.setVisibility(View.VISIBLE);
                viewholder.tvStatus.setText(data.getStatusString());
                viewholder.tvDetailTitle.setVisibility(View.VISIBLE);
                viewholder.tvDetailTitle.setText(data.getApplName());
                viewholder.tvCreator.setVisibility(View.VISIBLE);
                viewholder.tvCreator.setText(data.getEmployeeName());
            } else if (data.getType() == 11 || data.getType() == 12) {
                viewholder.vIccon.setImageResource(R.mipmap.message_icon_attendance);
                viewholder.tvStatus.setVisibility(View.GONE);
                viewholder.tvDetailTitle.setVisibility(View.VISIBLE);
                viewholder.tvDetailTitle.setText(data.getApplName());
                viewholder.tvCreator.setVisibility(View.VISIBLE);
                viewholder.tvCreator.setText(data.getEmployeeName());
            } else {
                viewholder.vIccon.setImageResource(R.mipmap.message_icon_approval);
                viewholder.tvStatus.setVisibility(View.GONE);
                viewholder.tvDetailTitle.setVisibility(View.GONE);
                viewholder.tvCreator.setVisibility(View.GONE);
            }
            viewholder.tvTypeTitle.setText(data.getTypeTitle());
            // The notice time goes through TimeUtils.getChatTimeString, with the stamp wrapped as
            // a Timestamp in milliseconds.
            viewholder.tvTime.setText(TimeUtils.getChatTimeString(new Timestamp(data.getStamp())));
            // The listener is attached to the inner rl_notice_item layout rather than itemView,
            // and it hands the whole WorkNoticeData to the listener.
            viewholder.rl_notice_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchResultClickListener != null) {
                        onSearchResultClickListener.onNoticeItemClick(data);
                    }
                }
            });
            // Content is highlighted with a plain substring test and replace on the raw text
            // rather than getHighLightKeyString. When the keyword appears, every occurrence is
            // wrapped and the result is parsed as HTML; text without the keyword is set unchanged.
            String content = data.getContent();
            if (!content.contains(heightLightText)) {
                viewholder.tvContent.setText(content);
            } else {
                // 设置高亮
                viewholder.tvContent.setText(Html.fromHtml(content.replace(heightLightText, "<font color=\"#FF9966\">" + heightLightText + "</font>")));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every data row plus one title row per non-empty section. Contact sections are
        // detected by a non-zero start, and the message and notice sections by list size. Example:
        // 2 friends, 3 groups and 4 messages give 9 data rows and 3 titles, 12 rows in all.
        int size = 0;
        if (friendStartPos > 0) {
            size++;
        }
        if (innerStartPos > 0) {
            size++;
        }
        if (partnerStartPos > 0) {
            size++;
        }
        if (groupStartPos > 0) {
            size++;
        }
        if (mData.size() > 0) {
            size++;
        }
        if (mList.size() > 0) {
            size++;
        }
        return mFriendList.size() + mInnerContactsList.size() + mPartnerContactsList.size() + mGroupList.size()
                + mData.size() + mList.size() + size;
    }

    /**
     * Tests each section's half-open range from start to start plus size, in display order, and
     * returns TYPE_TYPE for anything else, which are the title rows. With 2 friends, 3 groups and
     * 4 messages, groups start at 4 and messages at 8. Position 3 lies in no range and becomes the
     * group title, and position 5 is TYPE_GROUP.
     */
    @Override
    public int getItemViewType(int position) {
        if (friendStartPos > 0 && position >= friendStartPos && position < friendStartPos + mFriendList.size()) {
            // 好友信息
            return TYPE_FRIEND;
        } else if (innerStartPos > 0 && position >= innerStartPos && position < innerStartPos + mInnerContactsList.size()) {
            // 本企业
            return TYPE_INNER;
        } else if (partnerStartPos > 0 && position >= partnerStartPos && position < partnerStartPos + mPartnerContactsList.size()) {
            // 合作伙伴
            return TYPE_PARTNER;
        } else if (groupStartPos > 0 && position >= groupStartPos && position < groupStartPos + mGroupList.size()) {
            // 群组信息
            return TYPE_GROUP;
        } else if (mData.size() > 0 && position >= contactStartPos && position < contactStartPos + mData.size()) {
            // 聊天记录信息
            return TYPE_MESSAGE;
        } else if (mList.size() > 0 && position >= workStartPos && position < workStartPos + mList.size()) {
            // 工作通知
            return TYPE_WORK_NOTICE;
        }
        return TYPE_TYPE;
    }

    /**
     * Replaces all search results for a new keyword. It clears every list, including messages and
     * notices, and lays out the four contact sections one after another. Each start is the
     * previous non-empty section's start plus its size plus one for the next title. A null vo is
     * ignored, leaving the previous results and keyword in place. Example: 0 friends, 5 inner and
     * 2 partners give innerStartPos 1 and partnerStartPos 1 + 5 + 1 = 7; with 1 group,
     * groupStartPos is 7 + 2 + 1 = 10.
     */
    public void setData(final SearchContactsVo vo, String key) {
        if (vo == null) {
            return;
        }
        // The key is stored before the lists are filled, so every later bind highlights it,
        // including message and notice rows added afterwards.
        heightLightText = key;
        mFriendList.clear();
        mGroupList.clear();
        mInnerContactsList.clear();
        mPartnerContactsList.clear();
        // Messages and notices are cleared here as well, so setMessageData and setWorkNoticeData
        // have to be called again after each setData.
        mData.clear();
        mList.clear();
        friendStartPos = 0;
        innerStartPos = 0;
        partnerStartPos = 0;
        groupStartPos = 0;
        if (vo.getFriendList() != null && vo.getFriendList().size() > 0) {
            mFriendList.addAll(vo.getFriendList());
            friendStartPos = 1;
        }
        // 处理内部联系人位置信息
        if (vo.getCompanyContacts() != null && vo.getCompanyContacts().size() > 0) {
            mInnerContactsList.addAll(vo.getCompanyContacts());
            innerStartPos = friendStartPos > 0 ? friendStartPos + mFriendList.size() + 1 : 1;
        }
        // 处理合作伙伴位置信息
        if (vo.getPartnerContacts() != null && vo.getPartnerContacts().size() > 0) {
            mPartnerContactsList.addAll(vo.getPartnerContacts());
            // 企业内部数据有
            if (innerStartPos > 0) {
                partnerStartPos = innerStartPos + mInnerContactsList.size() + 1;
            } else {
                if (friendStartPos > 0) {  // 朋友数据有企业内部数据没有
                    partnerStartPos = friendStartPos + mFriendList.size() + 1;
                } else {
                    partnerStartPos = 1;
                }
            }
        }
        //处理群组位置信息
        if (vo.getGroupList() != null && vo.getGroupList().size() > 0) {
            mGroupList.addAll(vo.getGroupList());
            // 合作伙伴数据大于0
            if (partnerStartPos > 0) {
                groupStartPos = partnerStartPos + mPartnerContactsList.size() + 1;
            } else if (innerStartPos > 0) {
                // 内部联系人数据大于0
                groupStartPos = innerStartPos + mInnerContactsList.size() + 1;
            } else if (friendStartPos > 0) {
                // 好友数据大于0
                groupStartPos = friendStartPos + mFriendList.size() + 1;
            } else {
                groupStartPos = 1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @param src      源字符串
     * @param keywords 高亮关键字
     * @return 生成后的HTML文本
     */
    private String getHighLightKeyString(String src, String keywords) {
        // Wraps every occurrence of keywords in a font colour tag for Html.fromHtml; src is passed
        // through without HTML escaping. An empty keyword returns src unchanged, and a null src
        // returns null. Example: src abcab with keyword ab yields the tagged ab, then c, then the
        // tagged ab.
        String keywordsFormat = "<font color=\"#FF9966\">%s</font>";
        if (TextUtils.isEmpty(keywords)) {
            return src;
        }

        if (src == null) {
            return null;
        }

        if (!src.contains(keywords)) {
            return src;
        }

        // A whole-string match is formatted directly; this gives the same text the replace below
        // would produce.
        if (src.equals(keywords)) {
            return String.format(keywordsFormat, keywords);
        }
        return src.replace(keywords, String.format(keywordsFormat, keywords));
    }

    /**
     * 生成searchbar框中的高亮文本
     *
     * @param name    用户名
     * @param msg     消息内容
     * @param keyword 高亮关键字
     * @return 生成后的HTML文本
     */
    private String getHighLightKeyString(String name, String msg, String keyword) {
        // Joins name and message with a full-width colon, HTML-escapes each plain segment and the
        // keyword, and wraps each match in the font tag, so only the highlight is parsed as
        // markup. A null name leaves just the message. A null msg with a name gives the name, the
        // colon and the text null. If both are null, the result is null. An empty keyword returns
        // the whole string escaped.
        String keywordsFoamt = "<font color=\"#FF9966\">%s</font>";
        String msgString = msg;
        if (name != null) {
            msgString = name + "：" + msgString;
        }
        if (msgString == null) {
            return null;
        }
        if (TextUtils.isEmpty(keyword)) {
            return TextUtils.htmlEncode(msgString);
        }
        // The text is HTML-escaped, so only the highlight is rendered as markup.
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        // Scans left to right without overlapping matches, resuming after each one; keyword is
        // non-empty here, so start always advances. Example: for Li：a<b with keyword b, Li：a< is
        // escaped to Li：a&lt;, the tagged b at index 5 is appended, and the tail is empty.
        while ((index = msgString.indexOf(keyword, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(msgString.substring(start, index)));
            sb.append(String.format(keywordsFoamt, TextUtils.htmlEncode(keyword)));
            start = index + keyword.length();
        }
        return sb.append(TextUtils.htmlEncode(msgString.substring(start))).toString();
    }

    /**
     * Replaces the notice rows with the given list, dropping later entries that repeat an id and
     * keeping first occurrences in order. The section goes after the messages or, if there are
     * none, after the last non-empty contact section. With no scheduler, the Rx chain runs
     * synchronously, so mList and workStartPos are settled before notifyDataSetChanged. Example:
     * contactStartPos 8 with 4 messages gives workStartPos 8 + 4 + 1 = 13. A null or empty list
     * leaves workStartPos 0.
     */
    public void setWorkNoticeData(List<WorkNoticeData> list) {
        mList.clear();
        workStartPos = 0;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            // distinct compares the values returned by getId, so of two notices with equal ids
            // only the first is kept.
            Observable.from(mList)
                    .distinct(new Func1<WorkNoticeData, String>() {
                        @Override
                        public String call(WorkNoticeData workNoticeData) {
                            return workNoticeData.getId();
                        }
                    })
                    .toList()
                    .subscribe(new Action1<List<WorkNoticeData>>() {
                        @Override
                        public void call(List<WorkNoticeData> workNoticeData) {
                            // toList emits only after the whole source has been iterated, so
                            // clearing mList here does not disturb that iteration.
                            mList.clear();
                            workStartPos = 0;
                            mList.addAll(workNoticeData);
                            // 聊天记录数据大于0
                            if (contactStartPos > 0) {
                                workStartPos = contactStartPos + mData.size() + 1;
                            } else if (groupStartPos > 0) {
                                // 群组信息大于0
                                workStartPos = groupStartPos + mGroupList.size() + 1;
                            } else if (partnerStartPos > 0) {
                                // 合作伙伴数据大于0
                                workStartPos = partnerStartPos + mPartnerContactsList.size() + 1;
                            } else if (innerStartPos > 0) {
                                // 内部联系人数据大于0
                                workStartPos = innerStartPos + mInnerContactsList.size() + 1;
                            } else if (friendStartPos > 0) {
                                // 好友数据大于0
                                workStartPos = friendStartPos + mFriendList.size() + 1;
                            } else {
                                workStartPos = 1;
                            }
                        }
                    }, e -> {
                        // Errors are only logged and are not rethrown.
                        Log.e("WorkNoticeListAdapter", "addData error : " + e.getMessage());
                    });

        }
        notifyDataSetChanged();
    }

    /**
     * Empties every list, resets the four contact starts and the notice start, then redraws. The
     * list ends up with no rows, because every count and title depends on a non-empty list or a
     * non-zero start.
     */
    public void clearData() {
        mData.clear();
        mList.clear();
        mFriendList.clear();
        mGroupList.clear();
        mInnerContactsList.clear();
        mPartnerContactsList.clear();
        friendStartPos = 0;
        innerStartPos = 0;
        partnerStartPos = 0;
        groupStartPos = 0;
        workStartPos = 0;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept. Each click handler reads it and checks it for null at click time,
     * so it can be set or replaced after rows are bound.
     */
    public void setOnSearchResultClickListener(OnSearchResultClickListener onSearchResultClickListener) {
        this.onSearchResultClickListener = onSearchResultClickListener;
    }

    /**
     * Friend row; ButterKnife binds the avatar and name views from item_friend_search in the
     * constructor.
     */
    static class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_friend)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        FriendViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Shared by inner and partner contact rows; binds the avatar, name and position views from
     * item_search_person.
     */
    static class EmployeeContactsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        EmployeeContactsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Group row from item_my_groups: icon, name, and a type label shown only for some group types.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_org_icon)
        PortraitView pvIcon;
        @BindView(R.id.tv_group_name)
        TextView tvName;
        @BindView(R.id.tv_groud_type)
        TextView tv_groud_type;

        GroupViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Section title row holding only the title text chosen in onBindViewHolder.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;

        TypeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Chat message row: the other party's name and portrait, the time, the highlighted snippet and
     * the group type label.
     */
    static class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView vName;
        @BindView(R.id.pv_avatar)
        PortraitView vPortrait;
        @BindView(R.id.tv_time)
        TextView vTime;
        @BindView(R.id.tv_message)
        TextView vMessage;
        @BindView(R.id.tv_groud_type)
        TextView tv_groud_type;

        LViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }


    /**
     * Work notice row from item_work_notice_list; clicks are handled on rl_notice_item rather than
     * the whole item view.
     */
    static class WorkNoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        CircleImageView vIccon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @BindView(R.id.tv_person_name)
        TextView tvCreator;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_unread)
        ImageView iv_unread;
        @BindView(R.id.tv_lookup_right_now)
        TextView tvLookup;
        @BindView(R.id.rl_notice_item)
        RelativeLayout rl_notice_item;

        WorkNoticeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 选取某一条搜索结果的时候
     */
    public interface OnSearchResultClickListener {

        /**
         * 点击好友
         */
        void onFriendClick(String id, String name, String icon);

        /**
         * 点击本企业
         */
        void onCompanyContactsClick(String id, String name, String icon);

        /**
         * 点击合作伙伴
         */
        void onPartnerContactsClick(String id, String name, String icon);

        /**
         * 点击群组信息
         */
        void onGroupClick(String id, String title);

        /**
         * 点击消息信息
         */
        void onMessageClick(String id, String name, String icon, int type);

        /**
         * 点击通知信息
         */
        void onNoticeItemClick(WorkNoticeData data);
    }

}
