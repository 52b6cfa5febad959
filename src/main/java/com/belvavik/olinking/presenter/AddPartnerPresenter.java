/*
 * Searches companies by keyword, page by page, through the contacts DAO and shows the results in
 * the add-partner view.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.contact.iview.IAddPartnerView;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Unlike the other presenters here, it has no base class, so errors go only to the view and are
 * never reported to the service.
 */
public class AddPartnerPresenter {

    private IAddPartnerView iAddPartnerView;
    private IContactsDao iContactsDao;

    public AddPartnerPresenter(IAddPartnerView iAddPartnerView) {
        this.iAddPartnerView = iAddPartnerView;
        this.iContactsDao = new ContactsDao();
    }

    public void searchSupplier(String searchKey, int pageNum, int pageSize) {
        // Page number and size are sent as strings built by concatenation, so page 2 with size 20
        // becomes "2" and "20". The request runs on a new thread.
        iContactsDao.searchCompanies(searchKey, "" + pageNum, "" + pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<ResponseObject<List<Company>>>() {
                            @Override
                            public void call(ResponseObject<List<Company>> responseObject) {
                                // A successful reply passes its data to showPartnersList without a
                                // null or empty check. Otherwise only the code is shown.
                                if (responseObject.isSuccessfully()) {
                                    iAddPartnerView.showPartnersList(responseObject.getData());
                                } else {
                                    iAddPartnerView.showFailureMsg(responseObject.getCode());
                                }
                            }
                        },
                        throwable -> {
                            iAddPartnerView.showErrorMsg("AddPartnerPresenter##searchCompanys##" + throwable.getMessage());
                        }
                );
    }

}
