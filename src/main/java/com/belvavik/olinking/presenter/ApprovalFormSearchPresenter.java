/*
 * Runs a keyword search over approval forms for one type and page window, and passes the result to
 * an IApprovalListView on the main thread.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalListView;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Holds the view and an ApprovalDao created in the constructor. Each onSearchEvent call is an
 * independent request.
 */
public class ApprovalFormSearchPresenter extends BasePresenterImpl {
    private IApprovalDao iApprovalDao;
    private IApprovalListView iApprovalListView;

    public ApprovalFormSearchPresenter(IApprovalListView view) {
        iApprovalListView = view;
        iApprovalDao = new ApprovalDao();
    }

    /**
     * 搜索
     *
     * @param searchKey 关键字
     * @param offset    开始下标
     * @param limit     条目数
     * @param type      审批 type
     */
    public void onSearchEvent(String searchKey, int offset, int limit, int type) {
        // The last argument is passed as an empty string. Results are observed on the main thread.
        iApprovalDao.getApprovalFormList(type, searchKey, offset, limit, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalFormVo>>() {
                    @Override
                    public void call(ResponseObject<ApprovalFormVo> approvalFormList) {
                        // Loading is dismissed and load completion is signalled before the null
                        // check, so the view leaves its loading state even when the response is
                        // null.
                        iApprovalListView.dismissLoading();
                        iApprovalListView.onLoadApprovalCompalete();
                        if (approvalFormList == null) return;
                        if (approvalFormList.isSuccessfully()) {
                            if (approvalFormList.getData() != null) {
                                // Search results are always shown with load mode 0, since this
                                // method takes no load mode.
                                iApprovalListView.showApprovalFormList(true,
                                        0, approvalFormList.getData(), true);
                            }
                        } else {
                            // A failed response passes only its code to the view, and nothing is
                            // reported to the service.
                            iApprovalListView.showFailureMsg(approvalFormList.getCode());
                        }
                    }
                }, e -> {
                    // On error the view's loading is ended and the message is shown.
                    iApprovalListView.dismissLoading();
                    iApprovalListView.onLoadApprovalCompalete();
                    iApprovalListView.showErrorMsg("ApprovalFormSearchPresenter##onSearchEvent##"
                            + e.getMessage());

                });
    }
}
