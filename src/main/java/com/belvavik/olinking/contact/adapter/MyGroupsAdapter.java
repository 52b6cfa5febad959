/*
 * Shows message groups in a RecyclerView with company groups (type 1) first, then organisation
 * groups (type 2), then all others, and in mode 2 lets the user tick groups into the shared
 * PersonPicker selection. setData replaces the rows, drops repeated ids and sorts by type before
 * redrawing. onBindViewHolder picks the label and icon for each type and wires the row and its
 * checkbox. A row click flips the checkbox, which in mode 2 adds the group to PersonPicker or
 * removes it, then reports the group to the registered listener.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyGroupsAdapter extends RecyclerView.Adapter<MyGroupsAdapter.GroupViewHolder>{

    private Context mContext;
    private List<MessageGroup> mList;
    private OnGroupItemClickListener onGroupItemClickListener;
    /**
     * Only the value 2 shows the selection checkbox; setMode does not notify, so rows already on
     * screen keep their old checkbox state until rebound.
     */
    private int mode;

    public MyGroupsAdapter(Context context){
        this.mContext = context;
        mList = new LinkedList<>();
    }

    public void clearData() {
        if (mList != null && mList.size() != 0) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_groups, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final MessageGroup group = mList.get(position);
        holder.tvName.setText(group.getName());
        // Type 1 rows show the company label and the company icon, or the default group icon when
        // the icon URL is null or empty.
        if (group.getType() == 1) {
            holder.tv_groud_type.setVisibility(View.VISIBLE);
            holder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_company));
            String companyIconUrl = group.getCompanyIcon();
            if (TextUtils.isEmpty(companyIconUrl)) {
                holder.pv_org_icon.setImageResource(R.mipmap.icon_groups);
            } else {
                holder.pv_org_icon.loadCompanyIconOfSuoLueTu(companyIconUrl, group.getName());
            }
        } else if (group.getType() == 2) {
            holder.tv_groud_type.setVisibility(View.VISIBLE);
            holder.tv_groud_type.setText(mContext.getString(R.string.my_group_of_org));
            holder.pv_org_icon.loadCompanyIconOfSuoLueTu(null, group.getName());
        } else {
            holder.pv_org_icon.setImageResource(R.mipmap.icon_groups);
            holder.tv_groud_type.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGroupItemClickListener != null) {
                    // Nothing happens unless a listener is set; the checkbox is flipped before the
                    // callback, so in mode 2 PersonPicker already holds the new state when
                    // onGroupItemClick runs.
                    holder.vCb.setChecked(!holder.vCb.isChecked());
                    onGroupItemClickListener.onGroupItemClick(group);
                }
            }
        });

        if (mode == 2) {
            holder.vCb.setVisibility(View.VISIBLE);
            PickBean checkedBean = new PickBean();
            checkedBean.setUserId(group.getId());
            // The listener is cleared before restoring the checked state, because a recycled
            // holder still carries the previous group's listener and setChecked would otherwise
            // add or remove that group in PersonPicker.
            holder.vCb.setOnCheckedChangeListener(null);
            // The checked state comes from PersonPicker, matched by a PickBean carrying only the
            // group id, so ticks survive scrolling and rebinding.
            holder.vCb.setChecked(PersonPicker.getInstance().isUserChecked(checkedBean));
            holder.vCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        PickBean pickBean = new PickBean();
                        pickBean.setUserId(group.getId());
                        pickBean.setName(group.getName());
                        // Group types are shifted by two in the pick: a company group (1) becomes
                        // pick type 3, an organisation group (2) becomes 4.
                        pickBean.setType(group.getType()+2);
                        pickBean.setSize(group.getMemberSum());
                        PersonPicker.getInstance().addData(pickBean);
                    } else {
                        PersonPicker.getInstance().removeData(null, group.getId());
                    }

                }
            });
        } else {
            holder.vCb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setData(List<MessageGroup> list, String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list == null) {
            mList.clear();
            notifyDataSetChanged();
            return;
        }
        //添加到一待排序的列表
        GlobalInfoOA.getInstance().addFreqContactToListOfMyGroup(list);

        mList.clear();
        mList.addAll(0, list);

        // Runs on the calling thread, since no scheduler is applied, so the list is deduplicated,
        // sorted and notified before setData returns. distinct keeps the first group seen for each
        // id: [A(1), B(2), A'(1)] becomes [A, B].
        Observable.from(mList)
                .distinct(new Func1<MessageGroup, String>() {
                    @Override
                    public String call(MessageGroup item) {
                        return item.getId();
                    }
                })
                .filter(new Func1<MessageGroup, Boolean>() {
                    @Override
                    public Boolean call(MessageGroup item) {
                        return true;
                    }
                }).toList()
                .subscribe(new Action1<List<MessageGroup>>() {
                    @Override
                    public void call(List<MessageGroup> list) {
                        // Clearing mList here is fine because toList delivers only after the whole
                        // source has been read.
                        mList.clear();
                        mList.addAll(list);

                        onGroupSort();

                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtils.e("MyGroupsAdapter##setData##" + e.getMessage());
                    }
                });
    }


    /**
     * Reorders mList in place into three bands by type, keeping each band's original order: types
     * [0, 2, 1, 2] become [1, 2, 2, 0]. It does not notify, so callers outside setData must call
     * notifyDataSetChanged themselves.
     */
    public void onGroupSort(){
        List<MessageGroup> listOfCompanyGroup = new ArrayList<>();
        List<MessageGroup> listOfOrgGoup = new ArrayList<>();
        List<MessageGroup> listOfNormalGoup = new ArrayList<>(); //普通群组

        //先分成三个列表
        for (MessageGroup messageGroup: mList) {
            if (messageGroup.getType() == 1) {
                listOfCompanyGroup.add(messageGroup);
            } else if (messageGroup.getType() == 2) {
                listOfOrgGoup.add(messageGroup);
            } else {
                listOfNormalGoup.add(messageGroup);
            }
        }

        mList.clear();
        mList.addAll(listOfCompanyGroup);
        mList.addAll(listOfOrgGoup);
        mList.addAll(listOfNormalGoup);
    }


    class GroupViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cb_check)
        CheckBox vCb;
        @BindView(R.id.tv_group_name)
        TextView tvName;
        @BindView(R.id.pv_org_icon)
        PortraitView pv_org_icon;
        @BindView(R.id.tv_groud_type)
        TextView tv_groud_type;

        GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClick(MessageGroup group);
    }
}
