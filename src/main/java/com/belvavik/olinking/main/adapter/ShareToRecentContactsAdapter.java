/*
 * Lists recent conversations that a share can be sent to. setDatas copies the passed items into
 * the adapter's own list, keeping only those that pass a type and user-id filter, then orders them
 * with SortUtils.sortMsgs and redraws. Each row shows the name, an avatar chosen by conversation
 * type and, for two group types, a group label. A tap passes the row's item to the registered
 * listener.
 */
package com.belvavik.olinking.main.adapter;

import android.content.Context;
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
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.SortUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareToRecentContactsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter and refilled in place by setDatas, so the caller's list is never kept.
     */
    private List<MessageListItem> mDatas = new ArrayList<>();
    private IOnContactsItemClick iOnContactsItemClick;

    public ShareToRecentContactsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without notifying RecyclerView, so rows already drawn stay until the next
     * notify.
     */
    public void clearDatas(){
        mDatas.clear();
    }

    public void setDatas(List<MessageListItem> datas) {
        // A null argument leaves the current rows and their order unchanged.
        if (datas != null) {
            mDatas.clear();
            for (MessageListItem item : datas) {
                //分享界面只展示 单聊 和 群聊 类型
                if (item.getUserId()!= null && item.getType()!=0 && !"100001".equals(item.getUserId())&& !"100000".equals(item.getUserId())){
                    mDatas.add(item);
                }
            }
            sortDatas();
            notifyDataSetChanged();
        }
    }

    private void sortDatas() {
        SortUtils.sortMsgs(mDatas);
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_person, parent, false);
        return new PersonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder personViewHolder = (PersonViewHolder) holder;
        // Hidden on every bind, whatever the row type.
        personViewHolder.cbCheck.setVisibility(View.GONE);
        MessageListItem t = mDatas.get(position);
        if (t.getType() == 3) {// 公司群组
            // Each branch sets the label's visibility itself, because a recycled holder may still
            // show the label from an earlier group row.
            personViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
            personViewHolder.tv_groud_type.setText(context.getString(R.string.my_group_of_company));
            personViewHolder.ivAvatar.loadImageOfSuoLueTu(t.getIcon(), t.getName());
        } else if (t.getType() == 4) {// 组织群组
            personViewHolder.tv_groud_type.setVisibility(View.VISIBLE);
            personViewHolder.tv_groud_type.setText(context.getString(R.string.my_group_of_org));
            // The item's icon is not passed for this type; only the name is given to the avatar.
            personViewHolder.ivAvatar.loadImageOfSuoLueTu(null, t.getName());
        } else if (t.getType() == 2) {// 自建群组
            personViewHolder.ivAvatar.setImageResource(R.mipmap.icon_groups);
            personViewHolder.tv_groud_type.setVisibility(View.GONE);
        } else {
            personViewHolder.tv_groud_type.setVisibility(View.GONE);
            personViewHolder.ivAvatar.loadImageOfSuoLueTu(t.getIcon(), t.getName());
        }
        personViewHolder.tvName.setText(t.getName());
        personViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnContactsItemClick != null) {
                    // Passes the item captured at bind time; it is not read again from the list by
                    // position.
                    iOnContactsItemClick.onContactsItemClick(t);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }



    class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        PortraitView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_groud_type)
        TextView tv_groud_type;

        PersonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnContactsItemClick(IOnContactsItemClick onContactsItemClick) {
        iOnContactsItemClick = onContactsItemClick;
    }

    public interface IOnContactsItemClick {
        void onContactsItemClick(MessageListItem messageListItem);
    }
}
