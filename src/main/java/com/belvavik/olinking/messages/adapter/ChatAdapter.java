/*
 * Feeds a chat RecyclerView from one in-memory list of JcsMessage, choosing a left, right or
 * middle layout for each row from the message's content type and sender. Binding shows a date
 * header only on the first row or when TimeUtils.isShowTime says the gap from the previous row
 * calls for one, and it registers each holder with ActiveMessagePool. Listeners and the target
 * icon are handed to holders when they are created, so they should be set before rows first
 * appear. Single messages arrive through addData and refreshData, which match on id. Audio
 * playback remembers the last played row and, when a clip finishes, moves on to the next received
 * voice row that is on screen.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.messages.util.ActiveMessagePool;
import com.belvavik.olinking.messages.util.LeftViewHolder;
import com.belvavik.olinking.messages.util.MidViewHolder;
import com.belvavik.olinking.messages.util.OnMessageLongClickListener;
import com.belvavik.olinking.messages.util.OnMessageShortClickListener;
import com.belvavik.olinking.messages.util.RightViewHolder;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.MediaPlayerManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than left or right inflates the middle layout.
     */
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_MID = 2;

    /**
     * Position and button of the row last started by playAudio, used to stop its animation when
     * another row starts or when the same row is tapped again; lastPlayBtn stays null until the
     * first playback.
     */
    private int lastPlayPosition;
    private AudioPlayButton lastPlayBtn;
    /**
     * The only backing list; every index-based method reads it directly, so callers must keep
     * positions within its current size.
     */
    private final List<JcsMessage> msgList = new ArrayList<>();
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private OnMessageShortClickListener mOnMessageShortClickListener;
    private OnMessageLongClickListener mOnMessageLongClickListener;
    /**
     * Peer avatar given to left and middle holders at creation; changing it later does not update
     * holders that already exist.
     */
    private String mIcon;
    private ClickListener clickListener;

    public ChatAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void addOnItemShortClickListener(OnMessageShortClickListener onMessageShortClickListener) {
        mOnMessageShortClickListener = onMessageShortClickListener;
    }

    public void addOnItemLongClickListener(OnMessageLongClickListener onMessageLongClickListener) {
        mOnMessageLongClickListener = onMessageLongClickListener;
    }

    public void addTargetIcon(String targetIcon) {
        this.mIcon = targetIcon;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Cancels any pending Glide load into the photo view, so a request that finishes late
        // cannot paint a recycled row that now shows another message.
        if (holder instanceof LeftViewHolder) {
            Glide.with(holder.itemView).clear(((LeftViewHolder) holder).ivPhoto);
        } else if (holder instanceof RightViewHolder) {
            Glide.with(holder.itemView).clear(((RightViewHolder) holder).ivPhoto);
        }

        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_LEFT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
            return new LeftViewHolder(view)
                    .addOnItemShortClickListener(mOnMessageShortClickListener)
                    .addOnItemLongClickListener(mOnMessageLongClickListener)
                    .setIcon(mIcon);
        } else if (viewType == TYPE_RIGHT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
            // Right rows take no icon, unlike left and middle rows.
            return new RightViewHolder(view)
                    .addOnItemShortClickListener(mOnMessageShortClickListener)
                    .addOnItemLongClickListener(mOnMessageLongClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove_chat, parent, false);
            return new MidViewHolder(view)
                    .addOnItemShortClickListener(mOnMessageShortClickListener).setIcon(mIcon);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        JcsMessage msg = msgList.get(position);
        LogUtils.d("liaotian", "类型：" + msg.getType() + "和：" + msg.getContentType());

        // Runs for every row before the type-specific binding, pairing the holder with the message
        // it now shows in the shared ActiveMessagePool.
        ActiveMessagePool.getInstance().put(holder, msg);


        if (holder instanceof LeftViewHolder) {

            JcsMessage jcsMessage = msgList.get(position);
            // Row 0 always shows the date; later rows compare their stamp with the previous row's.
            // GONE is set in the other case, so a recycled row does not keep a stale header.
            if (position == 0 || TimeUtils.isShowTime(new Timestamp(msg.getStamp()), new Timestamp(msgList.get(position - 1).getStamp()))) {
                ((LeftViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
                ((LeftViewHolder) holder).tvDate.setText(TimeUtils.getChatTimeString(new Timestamp(jcsMessage.getStamp())));
            } else {
                ((LeftViewHolder) holder).tvDate.setVisibility(View.GONE);
            }

            ((LeftViewHolder) holder).show(msg);
            // The click handler is set again on every bind and reads clickListener only when
            // tapped, so a listener set later still applies.
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.click(view);
                }
            });
        } else if (holder instanceof RightViewHolder) {

            JcsMessage jcsMessage = msgList.get(position);

            if (position == 0 || TimeUtils.isShowTime(new Timestamp(msg.getStamp()), new Timestamp(msgList.get(position - 1).getStamp()))) {

                ((RightViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
                ((RightViewHolder) holder).tvDate.setText(TimeUtils.getChatTimeString(new Timestamp(jcsMessage.getStamp())));
            } else {
                ((RightViewHolder) holder).tvDate.setVisibility(View.GONE);
            }

            ((RightViewHolder) holder).show(msg);
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.click(view);
                }
            });
        } else if (holder instanceof MidViewHolder) {

            // Middle rows fill their text only for content types -1 to -5; for any other type, the
            // date view's visibility and text are left as they were.
            if (msg.getContentType() == -2 || msg.getContentType() == -3 || msg.getContentType() == -4 || msg.getContentType() == -1 || msg.getContentType() == -5) {

                ((MidViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
                // A -1 message sent by the current user shows the fixed recalled-message string
                // instead of its content; fromId is null-checked before equals.
                if (msg.getFromId() != null && msg.getFromId().equals(GlobalInfoOA.getInstance().getUserId()) && msg.getContentType() == -1) {
                    ((MidViewHolder) holder).tvDate.setText(mContext.getString(R.string.tips_recalled_message));
                } else {
                    ((MidViewHolder) holder).tvDate.setText(msg.getContent());
                }


            }
            holder.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.click(view);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return msgList.size();
    }

    public JcsMessage getItemMsg(int position) {
        return msgList.get(position);
    }

    /**
     * Removes by equals and refreshes the whole list; a message that is not in the list changes
     * nothing but still triggers the refresh.
     */
    public void reMoveMessage(JcsMessage msg) {

        msgList.remove(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {


        JcsMessage message = msgList.get(position);


        // Content types -1, -2, -4 and -5 go to the middle layout; -3 is not in this set, so it
        // renders as a bubble by sender. For the non-middle types, fromId must be non-null or
        // equals throws.
        if (msgList.get(position).getContentType() == -2 || msgList.get(position).getContentType() == -4 || msgList.get(position).getContentType() == -1 || msgList.get(position).getContentType() == -5) {//中间
            return TYPE_MID;

        } else if (message.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {

            return TYPE_RIGHT;
        } else {

            return TYPE_LEFT;
        }
    }

    /**
     * Acts only when the tapped view is an AudioPlayButton, then hands off with the row position.
     */
    public void playAudio(View view, int position, JcsMessage message) {

        if (view instanceof AudioPlayButton) {

            playAudio(position, (AudioPlayButton) view);
        }
    }

    private void playAudio(int position, AudioPlayButton btn) {

        // If something is playing and the same row is tapped again, only its animation is stopped
        // here and the method returns; a different row stops the previous button's animation and
        // goes on to start the new clip.
        if (MediaPlayerManager.getInstance().isPlaying()) {

            if (position == lastPlayPosition) {

                btn.stopPlayAnimation();
                return;
            }
            lastPlayBtn.stopPlayAnimation();
        }

        lastPlayPosition = position;
        lastPlayBtn = btn;

        JcsMessage playingMsg = msgList.get(position);
        // The URL is the part of the content before the first underscore, e.g. "clip_12" gives
        // "clip"; content without an underscore is used whole.
        String audioUrl = playingMsg.getContent().split("_")[0];

        boolean isPlaying =

                MediaPlayerManager.getInstance().playFile(mContext, audioUrl, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                        btn.stopPlayAnimation();
                        // 播放下一条未读语音
                        int currentPosition = msgList.indexOf(playingMsg);
                        if (currentPosition >= 0) {
                            playNextAudio(currentPosition);
                        }
                    }
                });

        // The animation starts only when playFile reports that playback began.
        if (isPlaying) {
            btn.playAudioAnimation();
        }
    }

    /**
     * 自动播放当前聊天记录中下一条未读语音
     *
     * @param position 当前播放语音的位置
     */
    private void playNextAudio(int position) {
        final int itemCount = getItemCount();
        // 从当前位置向下查找未读语音
        for (int i = position + 1; i < itemCount; i++) {
            // Only the first match after position is tried: a received voice message (content type
            // 3) whose status is not 1. The loop breaks after it whether or not it played.
            JcsMessage message = msgList.get(i);
            // 自动播放收到的语音
            if (message.getContentType() == 3 &&
                    message.getStatus() != 1 &&
                    !message.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {
                // Child views exist only for on-screen rows, so the list index becomes a child
                // index by subtracting the first visible position, e.g. row 12 with first visible
                // 9 is child 3; a missing child ends the search.
                int firstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (mRecyclerView.getChildAt(i - firstVisibleItemPosition) == null) {
                    // 如果语音的Item不存在，则循环体中不继续执行播放操作
                    return;
                }
                // The cast holds because a received type-3 message is outside the middle set and
                // not from the user, so getItemViewType gives it TYPE_LEFT.
                LeftViewHolder viewHolder = (LeftViewHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i - firstVisibleItemPosition));

                // Hides the unread marker and starts playback through the short-click listener,
                // the same path a user tap takes; that listener must be set, or this throws.
                if (viewHolder != null) {
                    // 移除未读语音标识
                    viewHolder.ivUnreadAudio.setVisibility(View.GONE);
                    // 播放语音
                    mOnMessageShortClickListener.onAudioClick(viewHolder.btnAudio, i, message);
                }
                break;
            }
        }
    }

    public JcsMessage getLastItem() {

        // Both end accessors return null on an empty list.
        if (msgList.isEmpty()) return null;
        return msgList.get(msgList.size() - 1);
    }

    public JcsMessage getFirstItem() {

        if (msgList.size() > 0) {

            return msgList.get(0);
        }
        return null;
    }

    /**
     * Insert keyed by id. For an existing id, type -3 sets that entry's send status to 2 and type
     * -1 turns it into a -1 message with the new content; any other type is ignored. A new id is
     * appended, then the list is re-sorted by stamp and fully refreshed.
     */
    public synchronized void addData(JcsMessage msg) {

        for (JcsMessage ms : msgList) {

            if (msg.getId().equals(ms.getId())) {

                if (msg.getContentType() == -3) {

                    ms.setSendStatus(2);
                    notifyDataSetChanged();
                } else if (msg.getContentType() == -1) {

                    ms.setContentType(-1);
                    ms.setContent(msg.getContent());
                    notifyDataSetChanged();
                }
                return;
            }

        }

        msgList.add(msg);
        // Collections.sort is stable, so messages with equal stamps keep their arrival order.
        Collections.sort(msgList, new Comparator<JcsMessage>() {

                    @Override
                    public int compare(JcsMessage o1, JcsMessage o2) {

                        // Ascending by stamp, using the sign of the difference, e.g. stamps 1000
                        // and 900 return 1, so 900 comes first.
                        if (o1.getStamp() - o2.getStamp() == 0L) {

                            return 0;
                        } else if (o1.getStamp() - o2.getStamp() > 0L) {

                            return 1;
                        }
                        return -1;
                    }
                }
        );
        notifyDataSetChanged();
    }

    /**
     * Patches or replaces an existing message by id and refreshes only that row; an unknown id is
     * ignored.
     */
    public synchronized void refreshData(JcsMessage msg) {

        for (int i = 0; i < msgList.size(); i++) {

            if (msg.getId().equals(msgList.get(i).getId())) {

                // Content type 2 copies only sendStatus into the stored message; any other type
                // replaces the stored object with msg.
                if (msg.getContentType() == 2) {

                    msgList.get(i).setSendStatus(msg.getSendStatus());
                } else {

                    msgList.set(i, msg);
                }
                //发送失败
                if (msgList.get(i).getContentType() == -3) {

                    // In either branch, a stored -3 message then has its sendStatus forced to 2.
                    msgList.get(i).setSendStatus(2);
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Prepends a converted batch without sorting, so the batch should already be older and in
     * ascending order for the date-header comparisons to hold.
     */
    public void addData(List<LocalMessage> list) {

        if (list != null) {

            List<JcsMessage> list1 = new ArrayList<>(list.size());
            for (LocalMessage localmsg : list) {

                list1.add(toJcsMessage(localmsg));
            }
            msgList.addAll(0, list1);
            notifyDataSetChanged();
        }


    }

    /**
     * Appends a converted batch without sorting; the same ordering rule applies at the tail.
     */
    public void addDataToTail(List<LocalMessage> list) {
        if (list != null) {

            List<JcsMessage> list1 = new ArrayList<>(list.size());

            for (LocalMessage localmsg : list) {

                list1.add(toJcsMessage(localmsg));

            }

            msgList.addAll(list1);
            notifyDataSetChanged();

        }
    }

    /**
     * 设置所有数据
     */
    public void setData(List<JcsMessage> list) {

        // A null list leaves the current contents alone; an empty list clears them.
        if (list != null) {

            msgList.clear();
            msgList.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void updateOriginalUrl(int position, String originalUrl) {
        // Positions past the end are ignored, but a negative position still throws; no refresh is
        // sent, so the change shows on the next bind.
        if (position > msgList.size() - 1) {
            return;
        }
        JcsMessage msg = msgList.get(position);
        msg.setOriginalUrl(originalUrl);
    }

    public void setDatas(List<LocalMessage> list) {
        if (list != null) {
            List<JcsMessage> listMsg = new ArrayList<>(list.size());
            for (LocalMessage localMsg : list) {
                listMsg.add(toJcsMessage(localMsg));
            }
            // Converts the batch, then keeps setData's null handling and full refresh.
            setData(listMsg);
        }
    }

    /**
     * Copies the fields one by one, mapping LocalMessage data to JcsMessage content; any field not
     * copied here keeps JcsMessage's default.
     */
    private JcsMessage toJcsMessage(LocalMessage msg) {

        JcsMessage jcsMsg = new JcsMessage();
        jcsMsg.setId(msg.getId());
        jcsMsg.setStamp(msg.getStamp());
        jcsMsg.setFromId(msg.getFromId());
        jcsMsg.setFromName(msg.getFromName());
        jcsMsg.setFromType(msg.getFromType());
        jcsMsg.setFromIcon(msg.getFromIcon());
        jcsMsg.setToId(msg.getToId());
        jcsMsg.setToName(msg.getToName());
        jcsMsg.setContentType(msg.getContentType());
        jcsMsg.setContent(msg.getData());
        jcsMsg.setStatus(msg.getStatus());
        jcsMsg.setThumb(msg.getThumb());
        jcsMsg.setThumbUrl(msg.getThumbUrl());
        jcsMsg.setSendStatus(msg.getSendStatus());
        jcsMsg.setLocalData(msg.getLocalData());
        return jcsMsg;
    }

    public void clearDatas() {
        msgList.clear();
        notifyDataSetChanged();

    }

    /**
     * 设置点击事件
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * One callback for row clicks of every view type, given the clicked item view.
     */
    public interface ClickListener {
        void click(View view);
    }

}
