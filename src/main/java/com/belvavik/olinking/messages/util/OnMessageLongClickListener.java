/*
 * Declares the long-press callbacks of a chat message list, one per message kind: text, picture,
 * audio, map location, approval, file, card, news share and module. Each receives the pressed
 * view, the row position, the message and a ChatActivity.Drection value. Approval, card, news and
 * module presses also carry an extra argument: a URL string, a CardMap, a NewsDetailVo or a
 * Module.
 */
package com.belvavik.olinking.messages.util;

import android.view.View;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.messages.impl.ChatActivity;

/**
 * Description:消息长按点击事件
 */
public interface OnMessageLongClickListener {

    void onTextLongClick(View v, int position, JcsMessage jcsMessage, ChatActivity.Drection direction);

    void onPictureLongClick(View v, int position, JcsMessage jcsMessage, ChatActivity.Drection direction);

    void onAudioLongClick(View v, int position, JcsMessage jcsMessage, ChatActivity.Drection direction);

    void onBDMapLongClick(View v, int position, JcsMessage jcsMessage, ChatActivity.Drection direction);

    /**
     * The approval URL is passed as its own string beside the message.
     */
    void onApprovalLongClick(View v, int position, JcsMessage jcsMessage, String  approvalUrl, ChatActivity.Drection direction);

    void onFileLongClick(View v, int position, JcsMessage jcsMessage, ChatActivity.Drection direction);

    void onCardLongClick(View v, int position, JcsMessage jcsMessage,CardMap cardMap, ChatActivity.Drection direction);

    void onNewsShareLongClick(View v, int position, JcsMessage jcsMessage, NewsDetailVo newsDetail,ChatActivity.Drection direction);

    void onModuleLongClick(View v,int position,JcsMessage jcsMessage, Module module,ChatActivity.Drection direction);
}
