/*
 * Fetches a company's storage space for a user and reports the outcome to two views. The view
 * passed with each call receives the data, and the error view fixed at construction receives
 * failure codes. The class does not extend BasePresenterImpl, so it has no subscription tracking
 * and sends no server error reports.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.dao.impl.CompanyStorageSpaceImpl;

import rx.android.schedulers.AndroidSchedulers;

public class CompanyStorageSpacePresenter {

    private CompanyStorageSpaceImpl companyStorageSpaceDao;
    private ICompanyStorageSpaceView.IErrorCompanyStorageSpaceView iErrorCompanyStorageSpaceView;

    public CompanyStorageSpacePresenter(ICompanyStorageSpaceView.IErrorCompanyStorageSpaceView iErrorCompanyStorageSpaceView){
        companyStorageSpaceDao = new CompanyStorageSpaceImpl();
        this.iErrorCompanyStorageSpaceView = iErrorCompanyStorageSpaceView;
    }

    /**
     * A null reply and a thrown error both map to the fixed code "E16015". A non-null reply that
     * is not successful passes its own code instead, so the error view always receives codes, not
     * messages.
     */
    public void getCompanyStorageSpace(String companyId, String uid, ICompanyStorageSpaceView iCompanyStorageSpaceView){
        companyStorageSpaceDao.getCompanyStorageSpace(companyId,uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if(data==null){
                        iErrorCompanyStorageSpaceView.showFailureMsg("E16015");
                        return;
                    }
                    if(data.isSuccessfully()){
                        iCompanyStorageSpaceView.showCompanyStorageSpace(data.getData());
                    }else{
                        iErrorCompanyStorageSpaceView.showFailureMsg(data.getCode());
                    }
                },throwable -> {
                    iErrorCompanyStorageSpaceView.showFailureMsg("E16015");
                });
    }
}
