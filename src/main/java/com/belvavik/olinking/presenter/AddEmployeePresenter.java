/*
 * Sends an add-employee request through the contacts DAO, passing the employee, the org and
 * position list and the add type unchanged, and routes the reply to the add-employee view.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.Employee;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.contact.iview.IAddEmpView;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddEmployeePresenter extends BasePresenterImpl {

    private IAddEmpView iAddEmpView;
    private IContactsDao iContactsDao;

    public AddEmployeePresenter(IAddEmpView iAddEmpView) {
        this.iAddEmpView = iAddEmpView;
        this.iContactsDao = new ContactsDao();
    }

    /**
     * add employee event
     * @param employee the employee info
     * @param orgAndPosInfos the org & position
     * @param addType the type of add event
     */
    public void onAddEmpEvent(Employee employee, List<OrgAndPosInfo> orgAndPosInfos, int addType) {
        // The DAO call runs on a new thread. Because doOnSubscribe sits after subscribeOn,
        // showLoading runs on the thread that calls this method.
        iContactsDao.onAddEmpEvent(employee, orgAndPosInfos, addType)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iAddEmpView.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<ResponseObject>() {
                            @Override
                            public void call(ResponseObject responseObject) {
                                // A null reply is ignored. Otherwise the view gets the full
                                // response and then its code, in that order, whatever the outcome.
                                if (responseObject != null) {
                                    iAddEmpView.showAddEmployeeResult(responseObject);
                                    iAddEmpView.showFailureMsg(responseObject.getCode());
                                }
                            }
                        },
                        throwable -> {
                            // Errors reach the view as a message tagged with this class and method
                            // name.
                            iAddEmpView.showErrorMsg("AddEmployeePresenter##onAddEmpEvent##" + throwable.getMessage());
                        }
                );
    }
}
