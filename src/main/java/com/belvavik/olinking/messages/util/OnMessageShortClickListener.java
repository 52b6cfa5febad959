/*
 * Declares the tap callbacks of a chat message list, taking the tapped view, the row position and
 * the message, plus a URL string, CardMap, NewsDetailVo or Module for the approval, card, news and
 * module kinds. Compared with the long-press set, it has no text callback, takes no direction and
 * adds onResendClick.
 */
package com.belvavik.olinking.messages.util;

import android.view.View;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;

public interface OnMessageShortClickListener {

    void onPictureClick(View v, int position, JcsMessage jcsMessage);

    void onAudioClick(View v, int position, JcsMessage jcsMessage);

    void onBDMapClick(View v, int position, JcsMessage jcsMessage);

    void onApprovalClick(View v, int position, JcsMessage jcsMessage, String url);

    void onFileClick(View v, int position, JcsMessage jcsMessage);

    void onCardClick(View v, int position, JcsMessage jcsMessage, CardMap cardMap);

    void onNewsShareClick(View v, int position, JcsMessage jcsMessage, NewsDetailVo newsDetail);

    void onResendClick(View v, int position, JcsMessage jcsMessage);

    void onModuleClick(View v, int position, JcsMessage jcsMessage, Module module);
}
