/*
 * RecyclerView adapter for a single header row. It inflates the meeting-detail header binding and
 * forwards taps on four of its rows (summary, participants, description, meeting room) to one
 * listener. No data is bound into the views; binding only wires click handlers.
 */
package com.belvavik.olinking.application.meeting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.databinding.ItemMeetingDetailHeaderBinding;

/**
 * 会议详情：会议信息头部（主题、时间、主持人、会议室、参会人、说明、纪要）。
 * 会议模块还没有接口数据，头部显示布局自带的内容
 */
public class ViewMeetingAdapter extends RecyclerView.Adapter<ViewMeetingAdapter.HeaderViewHolder> {

    /**
     * May stay null; every click handler checks it at tap time, so it can be set before or after
     * the header is bound.
     */
    private OnCommentItemClickListener onCommentItemClickListener;

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.onCommentItemClickListener = listener;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the item view itself.
        return new HeaderViewHolder(ItemMeetingDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        // Handlers are set again on each bind; a new listener replaces the previous one on the
        // same view, so rebinding does not stack them.
        holder.binding.sivSummary.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onMeetingSummaryClick();
            }
        });
        holder.binding.sivParticipants.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onParticipantClick();
            }
        });
        holder.binding.sivDescription.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onDescriptionClick();
            }
        });
        holder.binding.sivMeetingRoom.setOnClickListener(v -> {
            if (onCommentItemClickListener != null) {
                onCommentItemClickListener.onMeetingRoomClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one item, so onBindViewHolder only ever sees position 0.
        return 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ItemMeetingDetailHeaderBinding binding;

        HeaderViewHolder(ItemMeetingDetailHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCommentItemClickListener {
        void onMeetingSummaryClick();

        void onParticipantClick();

        void onDescriptionClick();

        void onMeetingRoomClick();

        void onCommentClick(int id);
    }
}
