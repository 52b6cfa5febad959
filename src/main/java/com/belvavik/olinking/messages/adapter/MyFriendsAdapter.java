/*
 * Shows Friend rows in a RecyclerView, each with an avatar, a name and, in some modes, a check
 * box. setDatas merges new friends in front of the held list, drops repeated and excluded ids,
 * then replaces the list and refreshes; onBindViewHolder reads from that same list. The mode fixed
 * at construction decides check box visibility, whether the current user is hidden, and whether
 * check state comes from PersonPicker. Clicks toggle the box and pass the friend and its new state
 * to the listener.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Friend;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 消息——我的好友适配器
 */
public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.FriendsViewHolder> {

    /**
     * Backing list for all rows; setDatas rewrites it in place and getDatas hands out this same
     * instance.
     */
    private List<Friend> mList;
    /**
     * 0 and 4 hide the check box; 1 also hides the current user and restores checks from
     * PersonPicker.
     */
    private int mode;
    private OnItemClickListener itemClickListener;

    public MyFriendsAdapter(Context context, int mode) {
        this.mode = mode;
        mList = new LinkedList<>();

    }

    /**
     * 添加数据
     */
    public void setDatas(List<Friend> data, String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }

        if (data != null) {
            // New items go in front so that the distinct step below, which keeps the first item
            // seen per friend id, prefers them over older entries with the same id.
            mList.addAll(0, data);
        }
        // With no scheduler this chain runs on the calling thread, so the list is replaced before
        // setDatas returns; toList gathers every item before the subscriber clears mList, so the
        // clear cannot cut the source short.
        Observable.from(mList)
                .distinct(new Func1<Friend, String>() {
                    @Override
                    public String call(Friend friend) {
                        return friend.getFriendId();
                    }
                })
                .filter(new Func1<Friend, Boolean>() {
                    @Override
                    public Boolean call(Friend friend) {
                        if (mode == 1 && friend.getFriendId().equals(GlobalInfoOA.getInstance().getUserId())) {
                            return false;
                        } else {
                            // Null or empty deleteIds keeps every item. Otherwise, for example,
                            // "a,b" becomes ",a,b,", so id "b" is dropped while id "ab" stays
                            // because ",ab," does not occur.
                            if (TextUtils.isEmpty(deleteIds)) {
                                return true;
                            } else {
                                // An entry is dropped when its id equals one of the
                                // comma-separated deleteIds.
                                return !("," + deleteIds + ",").contains("," + friend.getFriendId() + ",");
                            }
                        }

                    }
                })
                .toList()
                .subscribe(new Action1<List<Friend>>() {
                    @Override
                    public void call(List<Friend> friends) {
                        mList.clear();
                        mList.addAll(friends);
                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error nothing is replaced or refreshed, so mList still holds the
                        // newly prepended items without de-duplication.
                        LogUtils.e("MyFriendsAdapter##addDatas##" + throwable.getMessage());
                    }
                });

    }

    public List<Friend> getDatas() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public FriendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
        return new FriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FriendsViewHolder holder, int position) {
        final Friend friend = mList.get(position);
        holder.tivAvatar.loadImage(friend.getIcon(), friend.getName());
        holder.tvName.setText(friend.getName());
        Log.i("yonghuming", "用户名：" + friend.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The box is toggled only when a listener is set, and the listener receives
                    // the state after the toggle.
                    holder.cbCheck.setChecked(!holder.cbCheck.isChecked());
                    itemClickListener.onItemClick(friend, holder.cbCheck.isChecked());
                }

            }
        });
        if (mode != 0 && mode != 4) {
            holder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            holder.cbCheck.setVisibility(View.GONE);
        }
        if (mode == 1) {
            // Rows are reused, so each bind in mode 1 resets the box from PersonPicker instead of
            // keeping a previous friend's state.
            holder.cbCheck.setChecked(PersonPicker.getInstance().isUserChecked(friend.switchToPickBean()));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Friend friend, boolean isSelected);
    }

    class FriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tiv_avatar)
        PortraitView tivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        public FriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
