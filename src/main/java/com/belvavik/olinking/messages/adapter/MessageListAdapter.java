/*
 * Holds the conversations shown on the messages page, plus a second list of the conversations
 * checked in edit mode. setDatas replaces and sorts the rows while carrying over checks, and
 * setEditModel and checkAll change the selection. Row taps, checkbox changes and the swipe-menu
 * buttons either update that selection or go to OnMessageItemListener.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.MessageListItem;
import com.belvavik.olinking.databinding.ViewholderMessageBinding;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息页的会话列表：每行一个会话（工作通知、单聊、群聊），左滑出现标记已读、删除、置顶
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    private final Context mContext;
    private final List<MessageListItem> mDatas = new ArrayList<>();
    /**
     * Holds only items from mDatas: setDatas rebuilds it from the new rows, and setEditModel
     * empties it.
     */
    private final List<MessageListItem> mChecked = new ArrayList<>();
    private boolean mEditModel;
    private OnMessageItemListener mListener;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setOnMessageItemListener(OnMessageItemListener listener) {
        mListener = listener;
    }

    /**
     * 置顶的排在前面，其余按最新消息时间倒序；仍在列表中的已选会话保持选中（编辑时收到新消息也不丢选择）
     */
    public void setDatas(List<MessageListItem> list) {
        // A copy is taken because mChecked is cleared next and then refilled by matching the new
        // rows against the old checks.
        List<MessageListItem> checked = new ArrayList<>(mChecked);
        mDatas.clear();
        mChecked.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        for (MessageListItem item : mDatas) {
            for (MessageListItem old : checked) {
                // Rows match on user id plus conversation type rather than by object, so a check
                // survives even when the new list holds different objects for the same
                // conversation. Example: an old check on "u1" of type 1 carries over to the new
                // "u1" type 1 row, but not to a "u1" row of type 2.
                if (TextUtils.equals(item.getUserId(), old.getUserId()) && item.getType() == old.getType()) {
                    mChecked.add(item);
                    break;
                }
            }
        }
        // Higher top values sort first, and ties go by date, newest first. Example: a row with top
        // 1 dated yesterday stays above a row with top 0 from today.
        Collections.sort(mDatas, (o1, o2) -> {
            if (o1.getTop() != o2.getTop()) {
                return o2.getTop() - o1.getTop();
            }
            return Long.compare(o2.getDate(), o1.getDate());
        });
        notifyDataSetChanged();
    }

    public List<MessageListItem> getDatas() {
        // Returns the adapter's own list, not a copy; changes made through it are not notified.
        return mDatas;
    }

    public List<MessageListItem> getCheckedDatas() {
        return mChecked;
    }

    public void setEditModel(boolean editModel) {
        mEditModel = editModel;
        // Every switch into or out of edit mode starts with nothing checked.
        mChecked.clear();
        notifyDataSetChanged();
    }

    public boolean isEditModel() {
        return mEditModel;
    }

    /**
     * 全选或全不选，返回操作后是否为全选
     */
    public boolean checkAll() {
        // Example: 5 rows with 2 checked selects all and returns true; 5 of 5 checked clears the
        // selection and returns false; an empty list also returns false.
        boolean all = mChecked.size() != mDatas.size();
        mChecked.clear();
        if (all) {
            mChecked.addAll(mDatas);
        }
        notifyDataSetChanged();
        return all;
    }

    /**
     * 所有会话的未读总数，免打扰的会话不计
     */
    public int getUnreadCount() {
        int count = 0;
        for (MessageListItem item : mDatas) {
            // Example: 3 unread on a row with noDisturbance 0 and 5 unread on a row with
            // noDisturbance 1 give a total of 3.
            if (item.getNoDisturbance() == 0) {
                count += item.getUnreadNum();
            }
        }
        return count;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(ViewholderMessageBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MessageListItem item = mDatas.get(position);
        ViewholderMessageBinding binding = holder.binding;
        String name = item.getName() == null ? "" : item.getName();
        if (item.getUnreadNum() > 0) {
            // Example: "Team" with 4 unread becomes "Team (4)".
            name = name + " (" + item.getUnreadNum() + ")";
        }
        binding.smContentView.nameMsgVh.setText(name);
        binding.smContentView.contentMsgVh.setText(getContentText(item));
        binding.smContentView.dateMsgVh.setText(item.getDate() > 0 ? TimeUtils.getChatTimeString(new Timestamp(item.getDate())) : "");
        // Type 0 rows use the company-icon loader; all other types use the ordinary image loader.
        if (item.getType() == 0) {
            binding.smContentView.logolMsgVh.loadCompanyIcon(item.getIcon(), item.getName());
        } else {
            binding.smContentView.logolMsgVh.loadImage(item.getIcon(), item.getName());
        }
        // 群聊标记：2/3/4为群聊类型
        if (item.getType() == 2 || item.getType() == 3 || item.getType() == 4) {
            binding.smContentView.tvGroudType.setVisibility(View.VISIBLE);
            binding.smContentView.tvGroudType.setText(R.string.string_group);
        } else {
            binding.smContentView.tvGroudType.setVisibility(View.GONE);
        }
        binding.smContentView.cbMsgVh.setVisibility(mEditModel ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so reusing a holder does not fire it and
        // change the selection of the item it was last bound to.
        binding.smContentView.cbMsgVh.setOnCheckedChangeListener(null);
        binding.smContentView.cbMsgVh.setChecked(mChecked.contains(item));
        binding.smContentView.cbMsgVh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!mChecked.contains(item)) mChecked.add(item);
            } else {
                mChecked.remove(item);
            }
        });
        // Swipe is disabled in edit mode, so a drag does not open the menu while rows are being
        // checked.
        binding.sml.setSwipeEnable(!mEditModel);
        binding.smContentView.getRoot().setOnClickListener(v -> {
            if (mEditModel) {
                // Flipping the checkbox fires its listener, which updates mChecked.
                binding.smContentView.cbMsgVh.setChecked(!binding.smContentView.cbMsgVh.isChecked());
            } else if (mListener != null) {
                mListener.onItemClick(item);
            }
        });
        binding.smMenuViewRight.btnSetRead.setOnClickListener(v -> {
            // Each menu button closes the menu before calling the listener, so the row is not left
            // open.
            binding.sml.smoothCloseMenu();
            if (mListener != null) mListener.onSetRead(item);
        });
        binding.smMenuViewRight.delBtnSwipeMenu.setOnClickListener(v -> {
            binding.sml.smoothCloseMenu();
            if (mListener != null) mListener.onDelete(item);
        });
        binding.smMenuViewRight.topBtnSwipeMenu.setOnClickListener(v -> {
            binding.sml.smoothCloseMenu();
            if (mListener != null) mListener.onTop(item);
        });
    }

    private String getContentText(MessageListItem item) {
        String rs;
        // Content types 2 to 8 and -1 show a fixed string resource instead of the content; any
        // other type shows the text itself, or an empty string when it is null.
        switch (item.getContentType()) {
            case 2:
                rs = mContext.getString(R.string.message_picture);
                break;
            case 3:
                rs = mContext.getString(R.string.message_audio);
                break;
            case -1:
                rs = mContext.getString(R.string.recall_message);
                break;
            case 4:
                rs = mContext.getString(R.string.message_video);
                break;
            case 5:
                rs = mContext.getString(R.string.message_file);
                break;
            case 6:
                rs = mContext.getString(R.string.message_location);
                break;
            case 7:
                rs = mContext.getString(R.string.approval_message);
                break;
            case 8:
                rs = mContext.getString(R.string.message_car);
                break;
            default:
                rs = item.getContent() == null ? "" : item.getContent();
                break;
        }
        // 群聊显示发送者名字
        if (!TextUtils.isEmpty(item.getExtraName()) && item.getType() != 0) {
            // The prefix applies to every non-zero conversation type with a non-empty extra name.
            // Example: extra name "A" on a picture gives "A: " followed by the picture string.
            rs = item.getExtraName() + ": " + rs;
        }
        return rs;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final ViewholderMessageBinding binding;

        MessageViewHolder(ViewholderMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMessageItemListener {
        void onItemClick(MessageListItem item);

        void onSetRead(MessageListItem item);

        void onDelete(MessageListItem item);

        void onTop(MessageListItem item);
    }
}
