/*
 * Searches approval forms that can be linked and pages the results into ILinkedFormSelectView.
 * Results arrive on the main thread. The loading indicator is dismissed on success, failure and
 * error alike, though this presenter never shows it itself.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.mobileapproval.iview.ILinkedFormSelectView;
import com.belvavik.olinking.bean.vo.SearchApprovalVo;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LinkedFormSelectPresenter extends BasePresenterImpl {

    private ILinkedFormSelectView iLinkedFormSelectView;
    private IApprovalDao iApprovalDao;

    public LinkedFormSelectPresenter(ILinkedFormSelectView iLinkedFormSelectView) {
        this.iLinkedFormSelectView = iLinkedFormSelectView;
        this.iApprovalDao = new ApprovalDao();
    }

    /**
     * searchKey, modelId, paging values and searchCount go to the DAO unchanged. isLoadMore is
     * only passed back to the view with the page.
     */
    public void searchLinkedForm(String searchKey, String modelId, int pageNum, int pageSize, int searchCount, boolean isLoadMore) {
        iApprovalDao.searchLinkedApprovalForm(searchKey, modelId, pageNum, pageSize, searchCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<SearchApprovalVo>>() {
                    @Override
                    public void call(ResponseObject<SearchApprovalVo> responseObject) {
                        iLinkedFormSelectView.dismissLoading();
                        if (responseObject.isSuccessfully()) {
                            // A successful response with null data only clears loading and leaves
                            // the current list as it is.
                            if (responseObject.getData() != null) {
                                iLinkedFormSelectView.showLinkedFormList(responseObject.getData(), isLoadMore);
                            }
                        } else {
                            iLinkedFormSelectView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, throwable -> {
                    iLinkedFormSelectView.dismissLoading();
                    iLinkedFormSelectView.showErrorMsg("LinkedFormSelectPresenter##searchLinkedForm##" + throwable.getMessage());
                });
    }
}
