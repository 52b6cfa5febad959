/*
 * Shows User search results in a RecyclerView, one inflated row per user with name, phone and
 * portrait. Callers push results in through setData, which copies them into the adapter's own list
 * and redraws every row. Each bound row forwards a tap on the whole item to the listener
 * registered with setOnSearchResultClickListener, if one is set.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchAdapter extends RecyclerView.Adapter<FriendSearchAdapter.FriendViewHolder> {
    private List<User> mList;

    public FriendSearchAdapter() {
        this.mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_search, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        User friend = mList.get(position);
        holder.tvName.setText(friend.getName());
        holder.tv_phone.setText(friend.getPhone());
        holder.pvAvatar.loadImage(friend.getUserInfo().getIcon(), friend.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not at bind time, so a listener
                // set after rows are bound still receives taps; with none set the tap is ignored.
                if (onSearchResultClickListener != null){
                    onSearchResultClickListener.onSearchResultClick(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<User> list) {
        // A null list is ignored and leaves the current results shown, while an empty list clears
        // them.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.pv_friend)
        PortraitView pvAvatar;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnSearchResultClickListener onSearchResultClickListener;

    public void setOnSearchResultClickListener(OnSearchResultClickListener onSearchResultClickListener) {
        this.onSearchResultClickListener = onSearchResultClickListener;
    }

    public interface OnSearchResultClickListener {
        void onSearchResultClick(User friend);
    }
}
