/*
 * Shows contact search results as one RecyclerView list split into up to four sections (friends,
 * internal contacts, partner contacts and groups), each preceded by a header row. setData copies
 * the lists from a SearchContactsVo and works out where each section starts. getItemCount,
 * getItemViewType and onBindViewHolder all map a position to a section and an index through those
 * start positions, so the three must stay consistent with setData. In multiple-choice mode person
 * rows show a checkbox mirrored from the shared PersonPicker singleton and clicks toggle that
 * selection. Otherwise clicks go to OnSearchResultClickListener, and matches of the search text in
 * names are coloured.
 */
package com.belvavik.olinking.contact.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ContactsInfo;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

public class SearchContactsAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType. TYPE_INNER and TYPE_PARTNER share one layout
     * and holder, and TYPE_TYPE marks a section header row.
     */
    private static final int TYPE_FRIEND = 0;
    private static final int TYPE_INNER = 1;
    private static final int TYPE_PARTNER = 2;
    private static final int TYPE_GROUP = 3;
    private static final int TYPE_TYPE = 4;

    private Context mContext;
    /**
     * Backing lists for the four sections. They are created empty in the constructor and refilled
     * in place by setData, so they are never null.
     */
    private List<ContactsInfo> mFriendList;
    private List<ContactsInfo> mInnerContactsList;
    private List<ContactsInfo> mPartnerContactsList;
    private List<ContactsInfo> mGroupList;

    /**
     * Adapter position of each section's first data row, with its header one position earlier. 0
     * means the section is absent; this works because position 0 is always a header whenever any
     * section exists.
     */
    private int friendStartPos;
    private int innerStartPos;
    private int partnerStartPos;
    private int groupStartPos;

    /** 搜索结果中需要高亮的字符 */
    private String hightLightText;

    /**
     * Fixed at construction. When true, person rows show checkboxes bound to PersonPicker and
     * setData leaves groups out.
     */
    private boolean multipleChoose;

    private OnSearchResultClickListener onSearchResultClickListener;

    /**
     * Every start position begins at 0 and every list begins empty, so getItemCount returns 0
     * until setData is called.
     */
    public SearchContactsAdapter(Context context,boolean multipleChoose) {
        this.mContext = context;
        this.multipleChoose = multipleChoose;
        mFriendList = new ArrayList<>();
        mInnerContactsList = new ArrayList<>();
        mPartnerContactsList = new ArrayList<>();
        mGroupList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_FRIEND) {
            // Inflating with attachToRoot false takes layout params from the parent but lets
            // RecyclerView add the view itself. The final else below serves TYPE_TYPE and any
            // other code.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_search, parent, false);
            return new FriendViewHolder(itemView);
        } else if (viewType == TYPE_INNER || viewType == TYPE_PARTNER) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_person, parent, false);
            return new EmployeeContactsViewHolder(itemView);
        } else if (viewType == TYPE_GROUP) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_groups, parent, false);
            return new GroupViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_type, parent, false);
            return new TypeViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows: the label depends on which section starts right after this position. The
        // last else covers the group header, the only header left once the other three are ruled
        // out.
        if (holder instanceof TypeViewHolder) {
            TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
            if (friendStartPos > 0 && position == friendStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.common_friend));
            } else if (innerStartPos > 0 && position == innerStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_inner_contacts));
            } else if (partnerStartPos > 0 && position == partnerStartPos - 1) {
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_partner_contacts));
            } else {
                typeViewHolder.tvType.setText(mContext.getString(R.string.string_group));
            }
        } else if (holder instanceof FriendViewHolder) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            // Index within the section is position minus its start; with friendStartPos 1,
            // position 2 reads the second friend.
            ContactsInfo friend = mFriendList.get(position - friendStartPos);
            // The checkbox is set from PersonPicker on every bind, not kept in the holder, because
            // a recycled holder would otherwise still show the check of the row it last displayed.
            if (multipleChoose){
                PickBean person = new PickBean();
                person.setUserId(friend.getId());
                person.setName(friend.getName());
                person.setAvatar(friend.getIcon());
                //判断之前是否已经选择过此人
                if (PersonPicker.getInstance().contains(person)){
                    friendViewHolder.cb_check.setChecked(true);
                }else {
                    friendViewHolder.cb_check.setChecked(false);
                }
                friendViewHolder.cb_check.setVisibility(VISIBLE);
            }else {
                friendViewHolder.cb_check.setVisibility(GONE);
            }
            String name = friend.getName();
            // Only the first occurrence is coloured. For the name "Zhang San" and search text
            // "San", startIndex is 6 and endIndex 9, colouring characters 6 to 8.
            int startIndex = name.indexOf(hightLightText);
            if (startIndex > -1) {
                int endIndex = startIndex + hightLightText.length();
                SpannableStringBuilder span = new SpannableStringBuilder(name);
                // SPAN_EXCLUSIVE_INCLUSIVE excludes text inserted before the span's start and
                // includes text inserted at its end.
                span.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_hight_light)), startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                friendViewHolder.tvName.setText(span);
            } else {
                friendViewHolder.tvName.setText(friend.getName());
            }
            friendViewHolder.pvAvatar.loadImage(friend.getIcon(), friend.getName());
            // The listener captures this bind's friend and holder; rebinding the holder replaces
            // it. Nothing happens on click unless a listener is set, even in multiple-choice mode.
            friendViewHolder.itemView.setOnClickListener(v -> {
                if (onSearchResultClickListener != null) {
                    if (multipleChoose){
                        PickBean person = new PickBean();
                        person.setUserId(friend.getId());
                        person.setName(friend.getName());
                        person.setAvatar(friend.getIcon());
                        // The current checkbox state decides the toggle. Checked rows are
                        // unchecked and removed from PersonPicker by id; unchecked rows are
                        // checked and added. The full refresh that follows rebinds every row from
                        // PersonPicker.
                        if (friendViewHolder.cb_check.isChecked()){
                            friendViewHolder.cb_check.setChecked(false);
                            PersonPicker.getInstance().removeData("",friend.getId());
                        }else {
                            friendViewHolder.cb_check.setChecked(true);
                            PersonPicker.getInstance().addData(person);
                        }
                        //刷新UI
                        notifyDataSetChanged();
                    }else {
                        onSearchResultClickListener.onFriendClick(friend.getId(),friend.getName(),friend.getIcon());
                    }
                }
            });
        } else if (holder instanceof EmployeeContactsViewHolder) {
            EmployeeContactsViewHolder employeeContactsViewHolder = (EmployeeContactsViewHolder) holder;
            ContactsInfo contactsInfo;
            // Inner and partner rows share this holder, so the position range decides which list
            // to read. Inner rows come before partner rows, and headers never reach here, so only
            // the upper bound is tested. When innerStartPos is 0, every row here is a partner row.
            if (innerStartPos > 0 && position < innerStartPos + mInnerContactsList.size()) {
                contactsInfo = mInnerContactsList.get(position - innerStartPos);
                if (multipleChoose){
                    PickBean person = new PickBean();
                    person.setUserId(contactsInfo.getId());
                    person.setName(contactsInfo.getName());
                    person.setAvatar(contactsInfo.getIcon());
                    //判断之前是否已经选择过此人
                    if (PersonPicker.getInstance().contains(person)) {
                        employeeContactsViewHolder.cb_check.setChecked(true);
                    } else {
                        employeeContactsViewHolder.cb_check.setChecked(false);
                    }
                    employeeContactsViewHolder.cb_check.setVisibility(VISIBLE);
                }else {
                    employeeContactsViewHolder.cb_check.setVisibility(GONE);
                }
                String name = contactsInfo.getName();
                int startIndex = name.indexOf(hightLightText);
                if (startIndex == -1) {
                    employeeContactsViewHolder.tvName.setText(contactsInfo.getName());
                } else {
                    int endIndex = startIndex + hightLightText.length();
                    SpannableStringBuilder span = new SpannableStringBuilder(name);
                    span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)), startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    employeeContactsViewHolder.tvName.setText(span);
                }
                employeeContactsViewHolder.tvPosition.setText(contactsInfo.getPosition());
                employeeContactsViewHolder.pvAvatar.loadImage(contactsInfo.getIcon(), contactsInfo.getName());
                employeeContactsViewHolder.itemView.setOnClickListener(v -> {
                    if (onSearchResultClickListener != null) {
                        if (multipleChoose){
                            PickBean person = new PickBean();
                            person.setUserId(contactsInfo.getId());
                            person.setName(contactsInfo.getName());
                            person.setAvatar(contactsInfo.getIcon());
                            if (employeeContactsViewHolder.cb_check.isChecked()){
                                employeeContactsViewHolder.cb_check.setChecked(false);
                                PersonPicker.getInstance().removeData("", contactsInfo.getId());
                            }else {
                                employeeContactsViewHolder.cb_check.setChecked(true);
                                PersonPicker.getInstance().addData(person);
                            }
                            //刷新UI
                            notifyDataSetChanged();
                        }else {
                            // In single-choice mode an inner contact click reports id, name and
                            // icon through onCompangContactsClick.
                            onSearchResultClickListener.onCompangContactsClick(contactsInfo.getId(), contactsInfo.getName(), contactsInfo.getIcon());
                        }
                    }
                });
            } else {
                // Partner rows are indexed from partnerStartPos. The rest repeats the inner branch
                // step for step, except that single-choice clicks go to onPartnerContactsClick.
                contactsInfo = mPartnerContactsList.get(position - partnerStartPos);
                if (multipleChoose){
                    PickBean person = new PickBean();
                    person.setUserId(contactsInfo.getId());
                    person.setName(contactsInfo.getName());
                    person.setAvatar(contactsInfo.getIcon());
                    //判断之前是否已经选择过此人
                    if (PersonPicker.getInstance().contains(person)){
                        employeeContactsViewHolder.cb_check.setChecked(true);
                    }else {
                        employeeContactsViewHolder.cb_check.setChecked(false);
                    }
                    employeeContactsViewHolder.cb_check.setVisibility(VISIBLE);
                }else {
                    employeeContactsViewHolder.cb_check.setVisibility(GONE);
                }
                String name = contactsInfo.getName();
                int startIndex = name.indexOf(hightLightText);
                if (startIndex == -1) {
                    employeeContactsViewHolder.tvName.setText(contactsInfo.getName());
                } else {
                    int endIndex = startIndex + hightLightText.length();
                    SpannableStringBuilder span = new SpannableStringBuilder(name);
                    span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)), startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                    employeeContactsViewHolder.tvName.setText(span);
                }
                employeeContactsViewHolder.tvPosition.setText(contactsInfo.getPosition());
                employeeContactsViewHolder.pvAvatar.loadImage(contactsInfo.getIcon(), contactsInfo.getName());
                employeeContactsViewHolder.itemView.setOnClickListener(v -> {
                    if (onSearchResultClickListener != null) {
                        if (multipleChoose){
                            PickBean person = new PickBean();
                            person.setUserId(contactsInfo.getId());
                            person.setName(contactsInfo.getName());
                            person.setAvatar(contactsInfo.getIcon());
                            if (employeeContactsViewHolder.cb_check.isChecked()){
                                employeeContactsViewHolder.cb_check.setChecked(false);
                                PersonPicker.getInstance().removeData("",contactsInfo.getId());
                            }else {
                                employeeContactsViewHolder.cb_check.setChecked(true);
                                PersonPicker.getInstance().addData(person);
                            }
                            //刷新UI
                            notifyDataSetChanged();
                        }else {
                            onSearchResultClickListener.onPartnerContactsClick(contactsInfo.getId(), contactsInfo.getName(), contactsInfo.getIcon());
                        }
                    }
                });
            }
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder mGroupViewHolder = (GroupViewHolder) holder;
            // Group rows are indexed from groupStartPos, and no checkbox is involved, since groups
            // are listed only when multipleChoose is false.
            ContactsInfo group = mGroupList.get(position - groupStartPos);
            /*
             * type = 2 : 使用群组图标，不显示类型标签
             * type = 4 ：所属机构
             * type = 3 ：所属公司
             */
            if (group.getType() == 2) {
                mGroupViewHolder.tv_groud_type.setVisibility(GONE);
                mGroupViewHolder.pvIcon.setImageResource(R.mipmap.icon_groups);
            } else if (group.getType() == 4) {
                // Type 4 passes no icon URL, only the group name.
                mGroupViewHolder.pvIcon.loadCompanyIcon(null,group.getName());
                mGroupViewHolder.tv_groud_type.setVisibility(VISIBLE);
                mGroupViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_org));
            } else if (group.getType() == 3) {
                mGroupViewHolder.pvIcon.loadCompanyIcon(group.getIcon(),group.getName());
                mGroupViewHolder.tv_groud_type.setVisibility(VISIBLE);
                mGroupViewHolder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_company));
            } else {
                // Any type other than 2, 3 or 4 loads the group's own icon and hides the type
                // label.
                mGroupViewHolder.pvIcon.loadCompanyIcon(group.getIcon(),group.getName());
                mGroupViewHolder.tv_groud_type.setVisibility(GONE);
            }

            String name = group.getName();
            int startIndex = name.indexOf(hightLightText);
            if (startIndex == -1) {
                mGroupViewHolder.tvName.setText(group.getName());
            } else {
                int endIndex = startIndex + hightLightText.length();
                SpannableStringBuilder span = new SpannableStringBuilder(name);
                span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)), startIndex, endIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                mGroupViewHolder.tvName.setText(span);
            }

            mGroupViewHolder.itemView.setOnClickListener(v -> {
                if (onSearchResultClickListener != null) {
                    // Groups report only id and name.
                    onSearchResultClickListener.onGroupClick(group.getId(), group.getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One header row is added for each present section. With 2 friends, 3 inner contacts, no
        // partners and 1 group, this returns 2+3+0+1+3 = 9.
        int typeCount = 0;
        if (friendStartPos > 0) {
            ++typeCount;
        }
        if (innerStartPos > 0) {
            ++typeCount;
        }
        if (partnerStartPos > 0) {
            ++typeCount;
        }
        if (groupStartPos > 0) {
            ++typeCount;
        }
        return mFriendList.size() + mInnerContactsList.size() + mPartnerContactsList.size() + mGroupList.size() + typeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // A position inside a section's data range gets that section's type; every other position
        // is a header. In the example above, friendStartPos 1, innerStartPos 4 and groupStartPos 8
        // make positions 0, 3 and 7 headers.
        if (friendStartPos > 0 && position >= friendStartPos && position < friendStartPos + mFriendList.size()) {
            return TYPE_FRIEND;
        } else if (innerStartPos > 0 && position >= innerStartPos && position < innerStartPos + mInnerContactsList.size()) {
            return TYPE_INNER;
        } else if (partnerStartPos > 0 && position >= partnerStartPos && position < partnerStartPos + mPartnerContactsList.size()) {
            return TYPE_PARTNER;
        } else if (groupStartPos > 0 && position >= groupStartPos && position < groupStartPos + mGroupList.size()) {
            return TYPE_GROUP;
        } else {
            return TYPE_TYPE;
        }
    }

    /**
     * Replaces all results with those in vo and highlights searchText in names. A null vo returns
     * at once and leaves the previous results and highlight text unchanged.
     */
    public void setData(SearchContactsVo vo, String searchText) {
        if (vo == null) {
            return;
        }
        // Stored before any rebinding because every row bind searches names for it.
        this.hightLightText = searchText;

        mFriendList.clear();
        mGroupList.clear();
        mInnerContactsList.clear();
        mPartnerContactsList.clear();

        // Reset so that sections missing from the new result take no positions and get no header.
        friendStartPos = 0;
        innerStartPos = 0;
        partnerStartPos = 0;
        groupStartPos = 0;

        if (vo.getFriendList() != null && vo.getFriendList().size() > 0) {
            mFriendList.addAll(vo.getFriendList());
            // Friends always come first, so their header is position 0 and their rows start at 1.
            friendStartPos = 1;
        }
        if (vo.getCompanyContacts() != null && vo.getCompanyContacts().size() > 0) {
            mInnerContactsList.addAll(vo.getCompanyContacts());
            if (friendStartPos > 0) {
                // Each later section starts after the last row of the nearest earlier present
                // section, plus one for its own header. With friendStartPos 1 and 2 friends,
                // innerStartPos is 1+2+1 = 4.
                innerStartPos = friendStartPos + mFriendList.size() + 1;
            } else {
                innerStartPos = 1;
            }
        }
        if (vo.getPartnerContacts() != null && vo.getPartnerContacts().size() > 0) {
            mPartnerContactsList.addAll(vo.getPartnerContacts());
            if(innerStartPos>0){
                partnerStartPos = innerStartPos + mInnerContactsList.size() + 1;
            }else
            if (friendStartPos > 0) {
                partnerStartPos = friendStartPos + mFriendList.size() + 1;
            } else {
                partnerStartPos = 1;
            }
        }
        // Groups are dropped in multiple-choice mode. Otherwise their start chains from partner,
        // inner or friend, whichever is the last present section. For example, innerStartPos 4
        // with 3 inner contacts and no partners gives groupStartPos 8.
        if (multipleChoose==false && vo.getGroupList() != null && vo.getGroupList().size() > 0) {
            mGroupList.addAll(vo.getGroupList());
            if(partnerStartPos>0){
                groupStartPos = partnerStartPos + mPartnerContactsList.size() + 1;
            }else
            if(innerStartPos>0){
                groupStartPos = innerStartPos + mInnerContactsList.size() + 1;
            }else
            if (friendStartPos > 0) {
                groupStartPos = friendStartPos + mFriendList.size() + 1;
            } else {
                groupStartPos = 1;
            }
        }
        // Every position may have shifted, so the whole list is refreshed rather than individual
        // ranges.
        notifyDataSetChanged();
    }

    public void setOnSearchResultClickListener(OnSearchResultClickListener listener) {
        this.onSearchResultClickListener = listener;
    }

    /**
     * Callbacks for single-choice clicks, one per kind of row. Person rows pass id, name and icon;
     * group rows pass id and name.
     */
    public interface OnSearchResultClickListener {
        void onFriendClick(String id, String name, String icon);

        void onCompangContactsClick(String id, String name, String icon);

        void onPartnerContactsClick(String id, String name, String icon);

        void onGroupClick(String id, String name);
    }

    /**
     * Holder for a section header row, showing the section label.
     */
    class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;

        TypeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a friend row: avatar, highlighted name and the multiple-choice checkbox.
     */
    class FriendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_friend)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cb_check;

        FriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for both internal and partner contact rows. It adds the contact's position text to
     * the friend row's fields.
     */
    class EmployeeContactsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.cb_check)
        CheckBox cb_check;

        EmployeeContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a group row: icon, highlighted name and an optional type label.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_org_icon)
        PortraitView pvIcon;
        @BindView(R.id.tv_group_name)
        TextView tvName;
        @BindView(R.id.tv_groud_type)
        TextView tv_groud_type;

        GroupViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
