/*
 * Drives one RecyclerView for a group settings screen: a grid of member cells, then one or two
 * control cells, then a single footer with the group name, barcode, top chat and avoid disturb
 * switches, chat record rows, report and leave button. Positions are derived from the member count
 * and the mode, so getItemCount, getItemViewType and onBindViewHolder must agree on the same
 * layout. Taps on the control cells and footer rows go through onClick, which forwards them to the
 * registered listener by view id. The remove cell is the exception: it only toggles deleteFlag
 * inside the adapter. The setters store a value and ask the RecyclerView to rebind.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.CheckItemView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.SimpleItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupSettingAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    //群组成员区显示模式   正常模式  管理员模式
    public static final int MODE_NORMAL = 0;
    /**
     * MODE_NORMAL appends one control cell (add) after the members. MODE_MANAGER appends two (add
     * and remove).
     */
    public static final int MODE_MANAGER = 1;
    //是否是部门群
    private boolean isOrgGroup = true;
    /**
     * Both control cells reuse the member view type and layout. Only the footer has its own type.
     */
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_FOOTER = 3;
    /**
     * Starts as 0, that is MODE_NORMAL, until setData is called.
     */
    private int mode;
    /**
     * Owned by the adapter: setData copies into it rather than keeping the caller's list. getmList
     * hands out this same reference, so changes made through it appear only after a notify call.
     */
    private List<GroupMember> mList;
    private Context context;
    //是否是删除模式
    private boolean deleteFlag;
    private OnItemClickListener onItemClickListener;
    /**
     * The group name and the two switch states below are read only when the footer binds.
     */
    private String groupName;
    private boolean isTop;
    private boolean isQuiet;

    /**
     * Implemented by the screen hosting the adapter. Every call site checks for a null listener
     * first, so events are dropped while none is registered.
     */
    public interface OnItemClickListener {
        void onAddEvent();
        /**
         * The name is an empty string when the member has no user info.
         */
        void onRemoveEvent(String id,String name);
        void onLookUpRecord();

        void onEmptyRecord();

        void onEditGroupName();

        void onBarcodeClick();

        void onReport();

        void onDeleteAndExit();

        void onTopCheck(boolean isCheck);

        void onAvoidDisturb(boolean isCheck);

        /**
         * The name and image are empty strings when the member has no user info.
         */
        void onMemberClick(String memberId,String memberName,String memberImage);
    }

    public GroupSettingAdapter(Context context,String groupName) {
        this.context = context;
        this.groupName = groupName;
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Control cells share TYPE_MEMBER, so any other type inflates the footer.
        if (viewType == TYPE_MEMBER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_group_members, parent, false);
            return new MemberViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_group_setting_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder groupHolder = (MemberViewHolder) holder;
            // Holders are recycled between member, add and remove cells, so every branch below
            // sets the visibility of all three views itself. The avatar is hidden first and shown
            // only where a branch needs it.
            groupHolder.pvAdapter.setVisibility(View.GONE);
            // Example with 4 members in MODE_MANAGER: positions 0 to 3 are members, 4 is add, 5 is
            // remove and 6 is the footer. In MODE_NORMAL, position 5 would already be the footer,
            // so the final else branch is reached only in manager mode.
            if (position < mList.size()) {//显示组员头像
                groupHolder.tvName.setVisibility(View.VISIBLE);
                groupHolder.pvAdapter.setVisibility(View.VISIBLE);
                GroupMember groupMember = mList.get(position);
                // A member without user info keeps its position, but both its avatar and its name
                // are hidden.
                if(groupMember.getUserInfo()!=null){
                    groupHolder.pvAdapter.loadImage(UrlConstants.genUrlByKey(groupMember.getUserInfo().getIcon()), groupMember.getUserInfo().getRealName());
                    groupHolder.tvName.setText(groupMember.getUserInfo().getRealName());
                }else{
                    groupHolder.pvAdapter.setVisibility(View.GONE);
                    groupHolder.tvName.setVisibility(View.GONE);
                }
                // This per-member listener replaces the shared add/remove listener that a recycled
                // cell may still carry.
                groupHolder.pvAdapter.setOnClickListener(view->{
                    if(onItemClickListener!=null){
                        onItemClickListener.onMemberClick(groupMember.getUserId(),groupMember.getUserInfo()==null?"":groupMember.getUserInfo().getRealName(),groupMember.getUserInfo()==null?"":groupMember.getUserInfo().getIcon());
                    }
                });
                // The current user, taken from GlobalInfoOA, never gets a delete icon, so this
                // grid offers no way to remove yourself.
                if (deleteFlag && !groupMember.getUserId().equals(GlobalInfoOA.getInstance().getUserId())) {//删除模式下，不显示当前用户的删除按钮
                    groupHolder.ivDelete.setVisibility(View.VISIBLE);
                    groupHolder.ivDelete.setOnClickListener(v->{
                        if(onItemClickListener!=null){
                            String memberName = groupMember.getUserInfo()==null?"":groupMember.getUserInfo().getRealName();
                            onItemClickListener.onRemoveEvent(groupMember.getUserId(),memberName);
                        }
                    });
                } else {
                    groupHolder.ivDelete.setVisibility(View.GONE);
                }
            } else if (position == mList.size()) {//显示添加按钮
                groupHolder.tvName.setVisibility(View.INVISIBLE);
                groupHolder.pvAdapter.setImageResource(R.mipmap.icon_add_member);
                // The add and remove cells both use the pv_avatar id, so onClick tells them apart
                // by this tag string.
                groupHolder.pvAdapter.setTag("add");
                groupHolder.pvAdapter.setOnClickListener(this);
                groupHolder.ivDelete.setVisibility(View.GONE);
                //如果不是部门群，则显示添加按钮
                if (!isOrgGroup) {
                    groupHolder.pvAdapter.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.pvAdapter.setVisibility(View.GONE);
                }
            } else {//显示删除按钮
                groupHolder.tvName.setVisibility(View.INVISIBLE);
                groupHolder.pvAdapter.setTag("remove");
                groupHolder.pvAdapter.setImageResource(R.mipmap.icon_remove_member);
                groupHolder.pvAdapter.setOnClickListener(this);
                groupHolder.ivDelete.setVisibility(View.GONE);
                //如果不是部门群，则显示删除按钮
                if (!isOrgGroup) {
                    groupHolder.pvAdapter.setVisibility(View.VISIBLE);
                } else {
                    groupHolder.pvAdapter.setVisibility(View.GONE);
                }

            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // The footer exists once, at the last position. Its listeners are reattached on every
            // bind because the same holder is rebound after setGroupName, setTop or setQuiet.
            footerHolder.btnFooter.setVisibility(View.GONE);
            footerHolder.llGroupName.setVisibility(View.GONE);
            footerHolder.tvName.setContent(groupName);
            footerHolder.tvBarcode.setOnClickListener(this);
            footerHolder.cbTop.setCheck(isTop);
            footerHolder.cbAvoidDisturb.setCheck(isQuiet);
            footerHolder.cbTop.setOnCheckChangedListener(new CheckItemView.OnCheckChangedListener() {
                @Override
                public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onTopCheck(isChecked);
                    }
                }
            });
            footerHolder.cbAvoidDisturb.setOnCheckChangedListener(new CheckItemView.OnCheckChangedListener() {
                @Override
                public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onAvoidDisturb(isChecked);
                    }
                }
            });
            footerHolder.tvLookup.setOnClickListener(this);
            footerHolder.tvEmpty.setOnClickListener(this);
            footerHolder.tvReport.setOnClickListener(this);
            footerHolder.btnFooter.setOnClickListener(this);
            // The group name row reaches onEditGroupName only in MODE_MANAGER. In other modes its
            // listener is cleared, so a listener from an earlier manager-mode bind does not
            // remain.
            if (mode == MODE_MANAGER) {
                footerHolder.tvName.setOnClickListener(this);
            } else {
                footerHolder.tvName.setOnClickListener(null);
            }
            // The leave button and the group name container appear only for groups that are not
            // org groups. isOrgGroup starts as true, so they stay hidden until
            // setIsOrgGroup(false) is called.
            if (!isOrgGroup) {
                footerHolder.btnFooter.setVisibility(View.VISIBLE);
                footerHolder.llGroupName.setVisibility(View.VISIBLE);
            } else {
                footerHolder.btnFooter.setVisibility(View.GONE);
                footerHolder.llGroupName.setVisibility(View.GONE);
            }
        }
    }

    //设置数据
    public void setData(List<GroupMember> list, int mode) {
        this.mode = mode;
        // Leaving manager mode switches delete mode off, so delete icons do not come back when
        // manager mode is entered again later.
        if (mode != MODE_MANAGER) {
            deleteFlag = false;
        }
        // A null list keeps the current members but still applies the mode and rebinds everything.
        if (list != null) {
            this.mList.clear();
            this.mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    //设置是否是组织群
    public void setIsOrgGroup(boolean isOrgGroup) {
        this.isOrgGroup = isOrgGroup;

        // Rebinds every item, because the add and remove cells and the footer controls all depend
        // on this flag.
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(String userId) {
        // Only the first member with this id is removed. Returning right after the removal stops
        // the for-each iterator from advancing over the changed list, which ArrayList's iterator
        // would reject with ConcurrentModificationException.
        if (mList != null) {
            for (GroupMember groupMember : mList) {
                if (groupMember.getUserId().equals(userId)) {
                    mList.remove(groupMember);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    //获取要删除的人的名字进行显示
    public String getRemoveName(String userId) {
        // Returns the real name of the first member whose id matches, or an empty string when none
        // matches or that member has no user info. Each member examined is logged on the way.
        Log.i("yichuderenming", "移除的人的名字：" + mList);
        String name = "";
        if (mList != null) {
            for (GroupMember groupMember : mList) {
                Log.i("yichuderenming", "移除的人的名字："+(groupMember.getUserInfo()==null?"":groupMember.getUserInfo().getRealName()));
                Log.i("yichuderenming", "移除的人的ID、、、、、、、、、、、、、、：" + groupMember.getUserId()+"和"+userId);
                if (groupMember.getUserId().equals(userId)) {
                    name = groupMember.getUserInfo()==null?"":groupMember.getUserInfo().getRealName();
                    Log.i("yichuderenming", "移除的人的名字："+name+"ID是："+userId);
                    return name;
                }
            }
        }
        return name;
    }

    @Override
    public int getItemCount() {
        if (mode == MODE_NORMAL) {//正常模式多出一个添加按钮，和footer部分
            // Example: 4 members in normal mode give 4 member cells, plus one add cell, plus the
            // footer, for a count of 6.
            return mList.size() + 2;
        } else {//管理员模式多出一个添加按钮，删除按钮和footer部分
            return mList.size() + 3;
        }
    }

    public List<GroupMember> getmList() {
        return mList;
    }

    /**
     * Returns the real name of the first member that has user info whose user id differs from the
     * argument. If there is no such member, or the list is empty, it returns an empty string.
     */
    public String getUserName(String userName){
        String nickName = "";
        if(mList!=null&&mList.size()!=0){
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getUserInfo()!=null&&!userName.equals(mList.get(i).getUserInfo().getUserId())){
                    return mList.get(i).getUserInfo().getRealName();
                }
            }

        }
        return nickName;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount for the two defined modes: every position before the last is a
        // member-type cell, so the footer is always the final item. With 4 members in MODE_NORMAL,
        // positions 0 to 4 are member type and 5 is the footer.
        if ((mode == MODE_NORMAL && position < mList.size() + 1) || (mode == MODE_MANAGER && position < mList.size() + 2)) {
            return TYPE_MEMBER;
        } else {
            return TYPE_FOOTER;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // getItemCount() - 1 is the footer's position, so only the footer is rebound. setTop and
        // setQuiet do the same.
        notifyItemChanged(getItemCount() - 1);
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
        notifyItemChanged(getItemCount() - 1);
    }

    public void setQuiet(boolean isQuiet) {
        this.isQuiet = isQuiet;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onClick(View view) {
        // With no listener, every click is ignored, including the remove cell, so delete mode
        // cannot be toggled until a listener is set.
        if (onItemClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.pv_avatar://点击头像
                // Member avatars get their own listener in onBindViewHolder, so only the add and
                // remove cells arrive here with this id, told apart by their tag.
                if ("add".equals(view.getTag())) {//点击添加按钮
                    onItemClickListener.onAddEvent();
                } else if ("remove".equals(view.getTag())) {//删除模式的打开和关闭
                    deleteFlag = !deleteFlag;
                    // A full rebind is needed because every member cell's delete icon depends on
                    // deleteFlag.
                    notifyDataSetChanged();
                }
                break;
            case R.id.tv_look_up_chat_record://查看聊天记录
                onItemClickListener.onLookUpRecord();
                break;
            case R.id.tv_empty_chat_record://清空聊天记录
                onItemClickListener.onEmptyRecord();
                break;
            case R.id.tv_group_name://修改群名称
                onItemClickListener.onEditGroupName();
                break;
            case R.id.tv_group_bar_code://群二维码
                onItemClickListener.onBarcodeClick();
                break;
            case R.id.tv_report://举报此群组
                onItemClickListener.onReport();
                break;
            case R.id.btn_footer://删除并退出
                onItemClickListener.onDeleteAndExit();
                break;
        }
    }


    class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pv_avatar)
        PortraitView pvAdapter;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public MemberViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the view. They are null until this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_name)
        SimpleItemView tvName;
        @BindView(R.id.tv_group_bar_code)
        SimpleItemView tvBarcode;
        @BindView(R.id.cb_top_chat)
        CheckItemView cbTop;
        @BindView(R.id.cb_avoid_disturb)
        CheckItemView cbAvoidDisturb;
        @BindView(R.id.tv_look_up_chat_record)
        SimpleItemView tvLookup;
        @BindView(R.id.tv_empty_chat_record)
        SimpleItemView tvEmpty;
        @BindView(R.id.tv_report)
        SimpleItemView tvReport;
        @BindView(R.id.btn_footer)
        Button btnFooter;
        @BindView(R.id.ll_group_name)
        LinearLayout llGroupName;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
