/*
 * Callbacks for a list of the user's own news comments: the loaded list data, a failure message,
 * and a delete result paired with the id of the deleted reply.
 */
package com.belvavik.olinking.application.enterpirsenews.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.ReplyVoMySendComment;

public interface IMyNewsCommentListView extends IBaseView {


    void onMyComentListResult(ReplyVoMySendComment sendListData);

    void onFailed(String fault);

    void showDeleteReplyResult(ResponseObject result, String replyId);
}
