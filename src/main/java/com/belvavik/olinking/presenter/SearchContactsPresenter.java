/*
 * Passes a keyword search over contacts from ContactsDao to ISearchView on the Android main
 * thread, and turns a thrown error into a tagged showErrorMsg call.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.SearchContactsVo;
import com.belvavik.olinking.contact.iview.ISearchView;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchContactsPresenter extends BasePresenterImpl {

    private ISearchView iSearchView;
    private IContactsDao iContactsDao;

    public SearchContactsPresenter(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
        iContactsDao = new ContactsDao();
    }


    /**
     * Each emitted result goes straight to the view with no null or success check. On error the
     * view gets the presenter and method tag followed by the throwable message.
     */
    public void onSearchEvent(String keyword) {
        iContactsDao.searchContacts(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchContactsVo>() {
                    @Override
                    public void call(SearchContactsVo searchContactsVo) {
                        iSearchView.showSearchContactsResult(searchContactsVo);
                    }
                }, throwable -> iSearchView.showErrorMsg("SearchContactsPresenter##onSearchEvent##"+throwable.getMessage()));
    }

}
