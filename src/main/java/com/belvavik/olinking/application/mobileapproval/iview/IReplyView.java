/*
 * Declares reply screen callbacks: a page of replies with a refresh flag, a posted reply, a
 * deletion result keyed by reply id, and a newest reply.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.bean.vo.ReplyVo;

public interface IReplyView extends IBaseView {

    void showCommentList(ReplyVo replyListData, boolean isRefresh);

    void showReplyResult(Reply reply);

    void showDeleteReplyResult(ResponseObject responseObject, String replyId);

    void getLatestReplyAddToAdapter(Reply reply);
}
