/*
 * Loads, posts and deletes comments on an object and lists or deletes the current user's own news
 * comments, forwarding each DAO result to one of two views. The constructor chooses the view:
 * getReplyList, getLatestReplyList, reply and deleteReply use iReplyView, while the last two
 * methods use iMyNewsCommentListView. An instance therefore serves only the methods that match its
 * view. Results are observed on the main thread, and failures go to sendErrorBackToService, to the
 * view, or to both.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.enterpirsenews.iview.IMyNewsCommentListView;
import com.belvavik.olinking.application.mobileapproval.iview.IReplyView;
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.bean.vo.ReplyVo;
import com.belvavik.olinking.bean.vo.ReplyVoMySendComment;
import com.belvavik.olinking.dao.idao.ICommonDao;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 评论
 */

public class ReplyPresenter extends BasePresenterImpl {

    private IReplyView iReplyView;
    private IMyNewsCommentListView iMyNewsCommentListView;
    /**
     * Created by both constructors, so every method has a DAO whichever view is set.
     */
    private ICommonDao iCommonDao;

    public ReplyPresenter(IReplyView iReplyView) {
        this.iReplyView = iReplyView;
        iCommonDao = new CommonDao();
    }

    public ReplyPresenter(IMyNewsCommentListView iMyNewsCommentListView) {
        this.iMyNewsCommentListView = iMyNewsCommentListView;
        iCommonDao = new CommonDao();
    }


    public void getReplyList(final String objId, String objType, final int maxResult, final int
            firstResult, String parentId, String rtype, final boolean fromRefresh) {

        // Holds each result for 200 ms before observeOn moves it to the main thread. delay runs on
        // RxJava's computation scheduler by default. Paging arguments go to the DAO as given, and
        // fromRefresh reaches the view unchanged.
        iCommonDao.getReplyList(objId, objType, maxResult, firstResult, parentId, rtype)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReplyVo>() {
                    @Override
                    public void call(ReplyVo replyVo) {
                        iReplyView.showCommentList(replyVo, fromRefresh);
                    }
                }, throwable -> {
                   sendErrorBackToService("ReplyPresenter##getReplyList##"+throwable.getMessage());
                   // Load failures are reported to the service and then shown with the fixed code
                   // E16015.
                   iReplyView.showFailureMsg("E16015");
                });

    }

    /**
     * 获取现有评论数据的第一条
     */
    public void getLatestReplyList(String objId, String objType, final int maxResult,
                                   final int firstResult, String parentId, String rtype) {
        // Same request as getReplyList but without the delay. Only the first returned row is used,
        // and a null result or an empty or missing row list produces no view call.
        iCommonDao.getReplyList(objId, objType, maxResult, firstResult, parentId,rtype)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReplyVo>() {
                    @Override
                    public void call(ReplyVo replyVo) {
                        if(replyVo != null && replyVo.getRows() != null && replyVo.getRows().size() != 0){
                            iReplyView.getLatestReplyAddToAdapter(replyVo.getRows().get(0));
                        }
                    }
                }, throwable -> {
                    sendErrorBackToService("ReplyPresenter##getLatestReplyList##"+throwable.getMessage());
                    iReplyView.showFailureMsg("E16015");
                });
    }

    /**
     * 发表评论
     */
    public void reply(String objId, String content, String replyId,
                      String atUser, final Reply reply) {
        iCommonDao.reply(objId, content, replyId, atUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject s) {
                        if (s != null) {
                            // Both 000000 and 016002 count as a successful post. The data is cast
                            // to a String holding the new reply id. When it is non-empty, the id
                            // is set on the caller's Reply and that object goes to the view;
                            // otherwise the view gets null.
                            if(s.getCode().equals("000000") || s.getCode().equals("016002")){
                                String replyId = (String) s.getData();
                                if(TextUtils.isEmpty(replyId)){
                                    iReplyView.showReplyResult(null);
                                }else{
                                    reply.setId(replyId);
                                    iReplyView.showReplyResult(reply);
                                }
                            }else{
                                // A server message also goes to sendErrorBackToService. The
                                // view always receives the code.
                                if(s.getMsg() != null && !TextUtils.isEmpty(s.getMsg())){
                                    sendErrorBackToService(s.getMsg());
                                }
                                iReplyView.showFailureMsg(s.getCode());
                            }
                        }else{
                            // A null response and a thrown error both reach the view as E00000.
                            iReplyView.showFailureMsg("E00000");
                        }
                    }
                }, throwable -> {
                   sendErrorBackToService("ReplyPresenter##reply##"+throwable.getMessage());
                   iReplyView.showFailureMsg("E00000");
                });
    }

    /**
     * Failures are only sent to the service; the view is not told that the delete failed.
     */
    public void deleteReply(final String replyId) {
        iCommonDao.deleteReply(replyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject s) {
                        iReplyView.showDeleteReplyResult(s,replyId);
                    }
                }, throwable ->
                   sendErrorBackToService("ReplyPresenter##deleteReply##"+throwable.getMessage())
                   );
    }

    /**
     * The response is ignored; only errors are reported, to the service.
     */
    public void updateCommentCount(String replyId) {
        iCommonDao.updateNewsCommentCount(replyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject commentCount) {

                    }
                }, throwable -> sendErrorBackToService("ReplyPresenter##updateCommentCount##"+throwable.getMessage()));
    }

    /**
     * Fetches the user's own sent comments from start for count items. The parsed object is logged
     * before it is handed to the list view.
     */
    public void getMySendNewsCommentList(String sourceType, int start, int count) {
        iCommonDao.getMySendNewsCommentList(sourceType, start, count)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Action1<ReplyVoMySendComment>() {
                      @Override
                      public void call(ReplyVoMySendComment ReplyVoMySendComment) {
                          LogUtils.i("gson","gson数据++++++++++++++++："+ReplyVoMySendComment);
                          iMyNewsCommentListView.onMyComentListResult(ReplyVoMySendComment);
                      }
                  }, throwable ->
	                 {
		                 iMyNewsCommentListView.showErrorMsg("ReplyPresenter##getMySendNewsCommentList##" +
				                 throwable.getMessage());
                         // onFailed receives "loadFailed" here and "deleteFailed" in
                         // deleteMeSendComment, which lets the view tell the two failures apart.
                         iMyNewsCommentListView.onFailed("loadFailed");
	                 });
    }

    public void deleteMeSendComment(String id) {
        // Same DAO delete as deleteReply, but results and errors go to the my-comments view, and
        // errors are not sent to the service.
        iCommonDao.deleteReply(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject s) {
                        iMyNewsCommentListView.showDeleteReplyResult(s,id);
                    }
                }, throwable ->
                {iMyNewsCommentListView.onFailed("deleteFailed");
                iMyNewsCommentListView.showErrorMsg("ReplyPresenter##deleteMeSendComment##"+throwable.getMessage());}
                );
    }
}
