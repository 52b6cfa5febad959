/*
 * Keeps an in-memory list of Reply comments and shows each one as a RecyclerView row with avatar,
 * name, time, source image, emoji-rendered text and one action icon. Callers fill the list with
 * setDatas, add to the front with addData or drop a reply by id with removeData, and each of these
 * refreshes the whole list. Tapping the action icon passes the row position and its Reply to the
 * listener registered through addOnOperateListener.
 */
package com.belvavik.olinking.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 日程评论adapter
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
    private List<Reply> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Replaces the whole list with the given items. A null argument leaves the current rows
     * untouched and sends no refresh.
     */
    public void setDatas(List<Reply> datas) {
        if (datas == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(Reply data) {
        if (null == mDatas) return;
        // Inserts at index 0, so the newest reply appears at the top and every existing row moves
        // down by one.
        mDatas.add(0, data);
        notifyDataSetChanged();
    }

    public void removeData(Reply data) {
        if (null == mDatas || mDatas.isEmpty()) return;
        Iterator<Reply> it = mDatas.iterator();
        while (it.hasNext()) {
            Reply reply = it.next();
            // Matches through equals on the stored item's id, removes only the first match and
            // stops. The refresh below runs even when no row matched.
            if (reply.getId().equals(data.getId())) {
                mDatas.remove(reply);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void addOnOperateListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, final int position) {
        final Reply Reply = mDatas.get(position);
        holder.pvIcon.loadImage(Reply.getPersonIcon(), Reply.getReplyUserName());
        (holder).tvName.setText(Reply.getReplyUserName());
        holder.tvTime.setText(Reply.getStrTime());
        // setImageLevel selects the drawable level equal to the reply's source value.
        holder.iv_source.setImageLevel(Reply.getSource());
        EmojiUtils.spannableEmoticonFilter(holder.tvReply, Reply.getContent());
        // Replies marked as the user's own get a delete icon and others get a reply icon. Both
        // call the same onOperate callback, so the listener must tell the two cases apart from the
        // Reply itself, for example through getMine.
        if (Reply.getMine()){
            holder.ivOperate.setImageResource(R.mipmap.icon_delete_grey);
        }else {
            holder.ivOperate.setImageResource(R.mipmap.ic_reply);
        }
        holder.ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.onOperate(position,Reply);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }


    class ReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_icon)
        PortraitView pvIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_source)
        ImageView iv_source;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.iv_operate)
        ImageView ivOperate;
        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Reply Reply);

        void onOperate(int position, Reply Reply);
    }

}
