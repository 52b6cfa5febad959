/*
 * Connects the new-department screen to NewDepartmentDao. newDepartment submits a department and
 * wraps the request in a loading indicator, while getOrgCode fetches the code for an organisation
 * and parent pair. Both deliver on the main thread and forward the raw ResponseObject without
 * checking whether it succeeded.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.contact.iview.INewDepartmentView;
import com.belvavik.olinking.dao.idao.INewDepartmentDao;
import com.belvavik.olinking.dao.impl.NewDepartmentDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述: 新建部门
 */
public class NewDepartmentPresenter extends BasePresenterImpl {
    private INewDepartmentDao newDepartmentDao;
    private INewDepartmentView newDepartmentView;

    public NewDepartmentPresenter(INewDepartmentView newDepartmentView) {
        this.newDepartmentView = newDepartmentView;
        this.newDepartmentDao = new NewDepartmentDao();
    }


    /**
     * 新建部门
     *
     * @param orgId       组织Id
     * @param orgUserId   创建人Id
     * @param name        部门名称
     * @param remark      备注
     * @param sort        排序
     * @param prentDeptId 父节点Id
     */
    public void newDepartment(String orgId, String orgUserId, String name, String remark, String sort, String prentDeptId) {
        // There is no subscribeOn, so showLoading in doOnSubscribe runs on the thread that calls
        // newDepartment, and the dao's work runs where its own Observable schedules it.
        newDepartmentDao.newDepartment(orgId, orgUserId, name, remark, sort, prentDeptId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        newDepartmentView.showLoading("");
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                // dismissLoading appears on both the success and the error path, pairing with the
                // showLoading above, so the indicator is closed either way.
                newDepartmentView.dismissLoading();
                newDepartmentView.showResultForNewDepartment(responseObject);
            }
        }, throwable -> {
            newDepartmentView.dismissLoading();
            newDepartmentView.showErrorMsg("NewDepartmentPresenter##newDepartment##" + throwable.getMessage());
        });
    }

    /**
     * 获取orgCode
     *
     * @param orgId    组织Id
     * @param parentId 上级Id
     */
    public void getOrgCode(String orgId, String parentId) {
        // Schedulers.newThread starts a fresh thread for each subscription instead of reusing a
        // pooled IO thread. No loading indicator is shown for this call.
        newDepartmentDao.getOrgCode(orgId, parentId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        newDepartmentView.showResultForGetOrgCode(responseObject);
                    }
                }, throwable -> newDepartmentView.showErrorMsg("NewDepartmentPresenter##getOrgCode##" + throwable.getMessage()));
    }
}
