/*
 * Loads a company's employee list in two stages for IOrgPersonListView. The locally stored list
 * from IEmployeeDao is shown first. Its query time is then handed to
 * IEmployeeDao.getCompanyEmployeeList to fetch newer data, and that result replaces the view's
 * list. The loading indicator opens on subscribe and closes on a non-empty local list, the remote
 * result or an error. deleteEmployeeFromLocal separately removes cached records through the
 * GreenDao session.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.olinking.bean.vo.CompanyEmployeeVo;
import com.belvavik.olinking.contact.iview.IOrgPersonListView;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IEmployeeDao;
import com.belvavik.olinking.dao.impl.EmployeeDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrgPersonListPresenter extends BasePresenterImpl {

    private IOrgPersonListView iOrgPersonListView;

    private IEmployeeDao iEmployeeDao;

    public OrgPersonListPresenter(IOrgPersonListView iOrgPersonListView) {
        this.iOrgPersonListView = iOrgPersonListView;
        iEmployeeDao = new EmployeeDao();
    }

    /**
     * showLoading runs from doOnSubscribe on whichever thread calls this method, because no
     * subscribeOn is applied to the chain.
     */
    public void getCompanyEmployeeList(final String companyId) {

        iEmployeeDao.getLocalCompanyEmployeeList(companyId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        iOrgPersonListView.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CompanyEmployeeVo, String>() {
                    @Override
                    public String call(CompanyEmployeeVo companyEmployeeVo) {

                        // An empty local list is still shown, but the loading indicator stays up
                        // until the remote stage ends. A null local result yields a null query
                        // time, which is passed unchanged to the remote call.
                        if (null != companyEmployeeVo) {
                            iOrgPersonListView.showCompanyEmployeeList(companyEmployeeVo);
                            if (null != companyEmployeeVo.getList() && !companyEmployeeVo.getList().isEmpty()) {
                                iOrgPersonListView.dismissLoading();
                            }
                            return companyEmployeeVo.getQueryTime();
                        }
                        return null;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<CompanyEmployeeVo>>() {
                    @Override
                    public Observable<CompanyEmployeeVo> call(String s) {
                        return iEmployeeDao.getCompanyEmployeeList(companyId, s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CompanyEmployeeVo>() {
                    @Override
                    public void call(CompanyEmployeeVo companyEmployeeVo) {
                        iOrgPersonListView.showCompanyEmployeeList(companyEmployeeVo);
                        iOrgPersonListView.dismissLoading();

                        // When HttpHelper.getRequestTime() exceeds 300000000, the view gets an
                        // error message holding that time divided by 1000, the request parameters,
                        // the Wi-Fi speed and the request interface.
                        if (300000000 < HttpHelper.getRequestTime()) {
                            int netType = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iOrgPersonListView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" +
                                            "参数:" + HttpHelper.getRequestParams() + ";" + netType + "kb/s:"
                                    , HttpHelper.getRequestInterface());
                        }

                    }
                }, error -> {
                    // A failure in either stage ends here, and dismissLoading keeps the indicator
                    // from staying on screen.
                    iOrgPersonListView.showErrorMsg("OrgPersonListPresenter##getCompanyEmployeeList##" + error.getMessage());
                    iOrgPersonListView.dismissLoading();
                });

    }

    /**
     * emps is a comma-separated list of keys, so "a,b" deletes the records keyed a and b.
     * String.split drops trailing empty entries, so "a,b," deletes the same two. The deletes run
     * synchronously on the calling thread because no scheduler is set.
     */
    public void deleteEmployeeFromLocal(String emps) {

        if (TextUtils.isEmpty(emps)) {
            return;
        }
        String[] empArray = emps.split(",");
        Observable.from(empArray)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // 删除本地 ------------------------------------
                        GreenDaoHelper.getDaoSession().getSimpleUerInfoDao().deleteByKey(s);
                    }
                });
    }
}
