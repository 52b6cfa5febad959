/*
 * Keeps a two-way link between RecyclerView holders and the messages they show, so a progress
 * value for a message can reach the row that displays it. put links a holder to a message, notify
 * finds the holder for a message and pushes the value into its progress view, and clear drops
 * every link. The two maps live in one shared singleton.
 */
package com.belvavik.olinking.messages.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.app.common.beans.JcsMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 发送消息池(记录活动状态的ViewHolder对象，动态改变进度)
 */

public class ActiveMessagePool {
    /**
     * Holder to the message it was last given; putting the same holder again replaces its entry.
     */
    private Map<RecyclerView.ViewHolder, JcsMessage> jMap = new HashMap<>();
    private Map<JcsMessage, RecyclerView.ViewHolder> vMap = new HashMap<>();
    private static volatile ActiveMessagePool instance;

    public static ActiveMessagePool getInstance() {
        if (instance == null)
            instance = new ActiveMessagePool();
        return instance;
    }

    private ActiveMessagePool() {

    }

    public void put(RecyclerView.ViewHolder holder, JcsMessage message) {
        JcsMessage tempMessage = jMap.get(holder);
        if (tempMessage == null) {
            vMap.put(message, holder);
            jMap.put(holder, message);
        } else {
            // The old message's reverse entry is dropped only if it still points at this holder;
            // if that message has since been put with another holder, its link is kept. E.g.
            // holder A given m1 then m2: m1→A is removed and m2→A added.
            RecyclerView.ViewHolder viewHolder = vMap.get(tempMessage);
            if (viewHolder != holder) {
                vMap.put(message, holder);
            } else {
                vMap.remove(tempMessage);
                vMap.put(message, holder);
            }
            jMap.remove(holder);
            jMap.put(holder, message);
        }
    }

    public synchronized void notify(JcsMessage message, int progress) {
        //1.获取在ViewMap中是否存储有该项，如果存在，取出来
        RecyclerView.ViewHolder viewHolder = find(message);
        // Right holders: content type 5 (the file type in MidViewHolder) makes the bar visible and
        // sets it, type 2 passes the value to the photo view; e.g. type 5 with 40 shows the bar at
        // 40. Left holders only set the file bar, without changing its visibility; other types or
        // no holder do nothing.
        if (viewHolder instanceof RightViewHolder) {
            if (message.getContentType() == 5) {
                RightViewHolder holder = (RightViewHolder) viewHolder;
                holder.vPb.setVisibility(View.VISIBLE);
                holder.vPb.setProgress(progress);
            } else if (message.getContentType() == 2) {
                RightViewHolder holder = (RightViewHolder) viewHolder;
                holder.ivPhoto.setProgress(progress);
            }
        } else if (viewHolder instanceof LeftViewHolder) {
            LeftViewHolder holder = (LeftViewHolder) viewHolder;
            if (message.getContentType() == 5)
                holder.vPb.setProgress(progress);
        }

    }

    private RecyclerView.ViewHolder find(JcsMessage message) {
        // Exact key lookup first; on a miss, scan the keys and return the first holder whose
        // message has the same id, so a different message object with that id still matches.
        RecyclerView.ViewHolder viewHolder = vMap.get(message);
        if (viewHolder != null) {
            return viewHolder;
        } else {
            Set<JcsMessage> set = vMap.keySet();
            if (set.isEmpty())
                return null;
            else {
                for (JcsMessage m : set) {
                    if (m != null) {
                        if (m.getId().equals(message.getId())) {
                            if (vMap.get(m) != null)
                                return vMap.get(m);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void clear() {
        jMap.clear();
        vMap.clear();
    }
}
