/*
 * Shared Rx calls used across features: token check, error reporting, comment counts, update
 * checks, listing local music files, and listing, posting and deleting news comments and replies.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.CheckTokenBean;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.vo.ReplyVo;
import com.belvavik.olinking.bean.vo.ReplyVoMySendComment;

import java.util.List;

import rx.Observable;

public interface ICommonDao extends IBaseDao {

    /**
     * Checks the session token for the given device id and emits a CheckTokenBean.
     */
    Observable<CheckTokenBean> checkToken(String deviceId);

    /**
     * The error-reporting calls each take the throwable text as a CharSequence and emit an
     * Integer.
     */
    Observable<Integer> sendErrorToService(CharSequence throwableStr);

    Observable<Integer> sendLocalErrorToService(CharSequence throwableStr);

    Observable<Integer> sendErrorBackToService(CharSequence throwableStr);

    /**
     * This overload adds an explicit token argument; the single-argument form above has no token
     * parameter.
     */
    Observable<Integer> sendErrorBackToService(CharSequence throwableStr, String token);


    Observable<ResponseObject> updateNewsCommentCount(String commentId);

    /**
     * Emits the raw response String, so callers must parse the update details themselves.
     */
    Observable<String> updateCheck(String versionCode, String versionName, String channel, String platform);

    /**
     * Takes no arguments and emits the MusicInfo entries as one list.
     */
    Observable<List<MusicInfo>> getLocalMusicFileList();


    /**
     * 获取评论列表
     */
    Observable<ReplyVo> getReplyList(String empId, String companyId, int pos, int replyType, String newsId, String lang);

    /**
     * 删除评论
     */
    Observable<ResponseObject> deleteReply(String commentId);

    /**
     * 评论和回复接口
     */
    Observable<ResponseObject> reply(String newsId, String commentId, String content, String lang);

    /**
     * 获取我发表的评论列表
     */
    Observable<ReplyVoMySendComment> getMySendNewsCommentList(String empId, int pos, int pageSize);
}
