/*
 * Fetches a company's position list through ContactsDao and shows it in ISelectPositionView on the
 * Android main thread; an error becomes a tagged showErrorMsg call.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.Position;
import com.belvavik.olinking.contact.iview.ISelectPositionView;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectPositionPresenter extends BasePresenterImpl{
    private ISelectPositionView iSelectPositionView;
    private IContactsDao iContactsDao;

    public SelectPositionPresenter(ISelectPositionView iSelectPositionView){
        this.iSelectPositionView = iSelectPositionView;
        iContactsDao = new ContactsDao();
    }

    /**
     * Each emitted list goes to showPositionList unchanged, with no null check. On error the view
     * gets the presenter and method tag plus the throwable message.
     */
    public void getPositionList(String companyId){
        iContactsDao.getPositionList(companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Position>>() {
                    @Override
                    public void call(List<Position> positions) {
                        iSelectPositionView.showPositionList(positions);
                    }
                }, throwable -> iSelectPositionView.showErrorMsg("SelectPositionPresenter##getPositionList##"+throwable.getMessage()));
    }
}
