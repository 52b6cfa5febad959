/*
 * Loads one organisation level in two stages. The locally stored OrgVo for the parent id is shown
 * first; its query time then goes to the remote DAO, whose result is shown again. The local read
 * runs on IO with its display on the main thread, and the remote call runs on IO with its result
 * back on the main thread. Loading is dismissed only when the remote stage finishes or either
 * stage fails.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.contact.iview.IOrgPersonLevelView;
import com.belvavik.olinking.dao.idao.IEmployeeDao;
import com.belvavik.olinking.dao.impl.EmployeeDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrgPersonLevelPresenter extends BasePresenterImpl {
    private IOrgPersonLevelView iOrgPersonLevelView;
    private IEmployeeDao iEmployeeDao;

    public OrgPersonLevelPresenter(IOrgPersonLevelView iOrgPersonLevelView) {
        this.iOrgPersonLevelView = iOrgPersonLevelView;
        iEmployeeDao = new EmployeeDao();
    }


    public void getOrgs(final  String pid,  final String companyId, final String empId){
        iEmployeeDao.getLocalOrgs(pid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<OrgVo, String>() {
                    @Override
                    public String call(OrgVo orgVo) {
                            // Local data is shown as soon as it exists, before the network
                            // answers.
                            if(orgVo != null) {
                                iOrgPersonLevelView.showOrgPersonDataList(orgVo);
                            }
                        // Missing local data gives an empty query time. For example, with nothing
                        // cached, "" is passed to getOrgs, while cached data passes its stored
                        // query time.
                        return orgVo == null ? "":orgVo.getQueryTime();
                    }
                })
                .observeOn(Schedulers.io())//为下面获取网络数据指定请求线程
                .flatMap(new Func1<String, Observable<OrgVo>>() {
                    @Override
                    public Observable<OrgVo> call(String s) {
                        // Runs on IO because of the observeOn just before flatMap; the same pid,
                        // companyId and empId reach the remote call.
                        return iEmployeeDao.getOrgs(pid, s, companyId, empId);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定回调线程数为主线程
                .subscribe(new Action1<OrgVo>() {
                    @Override
                    public void call(OrgVo listResponseObject) {
                        iOrgPersonLevelView.dismissLoading();
                        iOrgPersonLevelView.showOrgPersonDataList(listResponseObject);
                    }
                }, e -> {
                    // An error from either stage lands here, so a failed local read also skips the
                    // remote request.
                    iOrgPersonLevelView.dismissLoading();
                    iOrgPersonLevelView.showErrorMsg("OrgPersonLevelPresenter##getOrgs##"+e.getMessage());
                });
    }
}
