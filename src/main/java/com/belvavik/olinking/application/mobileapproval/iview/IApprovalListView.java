/*
 * Declares what an approval list screen must provide beyond IBaseView: a page of forms, unread
 * counts, the results of read, focus and mark status changes and of batch approval, and the seal
 * password and authorization steps. The status result methods return the approval id, and for
 * marks also the new status, along with the response.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;

import java.util.List;

public interface IApprovalListView extends IBaseView{

    void showApprovalFormList(boolean isLoadmore, int type, ApprovalFormVo approvalFormVo, boolean isNotFound);

    void showApprovalUnreadCount(ApprovalReadCountBean approvalReadCountBean);

    void showChangeUnreadStatusResult(ResponseObject responseObject, String approvalId);

    void showChangeFocusStatusResult(ResponseObject responseObject, String approvalId);

    void showChangeMarkStatusResult(ResponseObject responseObject, String approvalIds, int markStatus);

    void showBatchApprovalResult(ResponseObject<ErrorFormBean> responseObject);

    void showValidatePasswordResult(ResponseObject responseObject);

    void showAuthorizationActionLoading();

    void authorizationAction(String sealId, boolean isSign, String password);

    void onLoadApprovalCompalete();

    void showSaveSealDataResult(List<SealDataBean> sealDatas);

    void onShowApprovalProgress();
}
