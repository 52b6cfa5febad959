/*
 * Loads the sub-departments for a given id through ContactsDao and passes the list to
 * ISelectDeptView on the Android main thread; an error becomes a tagged showErrorMsg call.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.contact.iview.ISelectDeptView;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectDepPresenter extends BasePresenterImpl  {
    private ISelectDeptView iSelectDeptView;
    private IContactsDao iContactsDao;

    public SelectDepPresenter(ISelectDeptView  iSelectDeptView){
        this.iSelectDeptView = iSelectDeptView;
        iContactsDao = new ContactsDao();
    }

    /**
     * The emitted list is handed to the view unchanged, with no null check, so an empty or null
     * list is the view's to handle.
     */
    public void getDepartmentById(String id){
        iContactsDao.getDepartmentById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SimpleOrg>>() {
                    @Override
                    public void call(List<SimpleOrg> simpleOrgs) {
                        iSelectDeptView.showDeptList(simpleOrgs);
                    }
                }, throwable -> iSelectDeptView.showErrorMsg("SelectDepPresenter##getDepartmentById##"+throwable.getMessage()));
    }
}
