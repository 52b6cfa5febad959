/*
 * Shows a list of friend requests, each with avatar, name and message, plus either an agree button
 * or a result label. setDatas merges incoming requests in front of the held ones, removes
 * duplicates by friend id, drops pending requests with optype 0, and then rebinds.
 * onAgreeOrRefuseSuccessfully updates a single row's status after the host has handled a request.
 * Row taps and agree taps are forwarded to the registered OnOperateNewFriendsListener.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.NewFriend;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NewFriendsAdapter extends RecyclerView.Adapter<NewFriendsAdapter.NewFriendsViewHolder> {
    private Context mContext;
    private List<NewFriend> mList;
    private OnOperateNewFriendsListener onOperateNewFriendsListener;

    public NewFriendsAdapter(Context context) {
        this.mContext = context;
        this.mList = new LinkedList<>();
    }

    @Override
    public NewFriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_friends, parent, false);
        return new NewFriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewFriendsViewHolder holder, final int position) {
        // The position captured here is the one at bind time. The agree listener passes it on, and
        // onAgreeOrRefuseSuccessfully indexes mList with the same kind of value.
        final NewFriend friend = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOperateNewFriendsListener != null) {
                    onOperateNewFriendsListener.onNewFriendsClick(friend);
                }
            }
        });
        holder.tvName.setText(friend.getName());
        holder.ivAvatar.loadImage(friend.getFriendIcon(), friend.getName());
        holder.tvMessage.setText(friend.getMessage());
        // Status 0 with optype 0 shows the awaiting-verification label, and status 0 with any
        // other optype shows the agree button. Status 1 shows the already-added text, and any
        // other non-zero status shows the refused text.
        if (friend.getFriendStatus() == 0) {//未处理
            if (friend.getFriendOptype() == 0) {//等待被人验证
                holder.btnAgree.setVisibility(View.GONE);
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText("待认证");
            } else {//操作他人
                holder.tvResult.setVisibility(View.GONE);
                holder.btnAgree.setVisibility(View.VISIBLE);
                holder.btnAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOperateNewFriendsListener != null) {
                            onOperateNewFriendsListener.onAddFriends(friend.getFriendId(), position);
                        }
                    }
                });
                holder.tvResult.setVisibility(View.GONE);
            }
        } else {//已处理
            holder.btnAgree.setVisibility(View.GONE);
            holder.tvResult.setVisibility(View.VISIBLE);
            holder.tvResult.setText(friend.getFriendStatus() == 1 ? mContext.getString(R.string.common_already_added) : mContext.getString(R.string.common_already_refuse));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 待认证朋友申请后，同意或拒绝后调用,刷新当前数据
     *
     * @param operateType 传入0为拒绝 ，1为同意
     */
    public void onAgreeOrRefuseSuccessfully(int operateType, int position) {
        // An operateType of 0 becomes status 2, and any other value becomes status 1. For example,
        // agreeing at position 3 sets status 1, and that row then shows the already-added text.
        mList.get(position).setFriendStatus(operateType == 0 ? 2 : 1);
        notifyItemChanged(position);
    }

    public void setDatas(List<NewFriend> list, String keyWord) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list != null) {
            // New items go in front because distinct keeps the first item for each id, so a fresh
            // copy of a request wins over an older one.
            mList.addAll(0, list);
        }

        // Without a scheduler this runs synchronously, and toList collects every item before the
        // subscriber clears mList, so the list is not changed while it is still being iterated.
        Observable.from(mList).distinct(new Func1<NewFriend, String>() {
            @Override
            public String call(NewFriend friend) {
                return friend.getFriendId();
            }
        }).filter(new Func1<NewFriend, Boolean>() {
            @Override
            public Boolean call(NewFriend newFriend) {
                // Removes entries that are still pending with optype 0. For example, optype 0 with
                // status 0 is dropped, while optype 0 with status 1 is kept.
                return newFriend.getFriendOptype() != 0 || newFriend.getFriendStatus() != 0;
            }
        }).toList().subscribe(new Action1<List<NewFriend>>() {
            @Override
            public void call(List<NewFriend> newFriends) {
                mList.clear();
                mList.addAll(newFriends);
                notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On error, mList keeps the merged but unfiltered contents and is not rebound.
                LogUtils.e("NewFriendsAdapter##addDatas##" + throwable.getMessage());
            }
        });
    }


    public void setOnOperateNewFriendsListener(OnOperateNewFriendsListener onOperateNewFriendsListener) {
        this.onOperateNewFriendsListener = onOperateNewFriendsListener;
    }

    /**
     * onAddFriends receives the friend id and the bind-time position of the row whose agree button
     * was tapped.
     */
    public interface OnOperateNewFriendsListener {
        void onAddFriends(String friendId, int position);

        void onRefuseFriends(String friendId, int position);

        void onNewFriendsClick(NewFriend newFriend);
    }

    class NewFriendsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        PortraitView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_agree)
        Button btnAgree;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        NewFriendsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
