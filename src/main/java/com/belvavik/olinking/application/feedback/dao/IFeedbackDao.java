/*
 * Declares the feedback data operations, each returning an RxJava Observable: submitting a
 * feedback work order, paging through a user's feedback history, and attachment work, where
 * getToken takes an app id and key of the kind getAppIdKey supplies and deleteAttach takes a token
 * alongside company, app and document ids.
 */
package com.belvavik.olinking.application.feedback.dao;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.IdKeyBean;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.dao.idao.IBaseDao;

import rx.Observable;

public interface IFeedbackDao extends IBaseDao {

    Observable<WorkOrderListBean> submitFeedback(int source, String classify, String content, String attachments, String name, String tel, String addr, String companyName, String companyId, String userId, String addition);

    Observable<WorkOrderListBean.DataMapBean> getFeedbackList(String userId, int source, int pageIndex, int pageSize);

    Observable<IdKeyBean> getAppIdKey();

    Observable<NettyResponseObject> getToken(String appId, String appKey);

    Observable<ResponseObject> previewAttach(String clientType, String docId, String companyId);

    Observable<NettyResponseObject> deleteAttach(String companyId, String appId, String token, String docId);

}
