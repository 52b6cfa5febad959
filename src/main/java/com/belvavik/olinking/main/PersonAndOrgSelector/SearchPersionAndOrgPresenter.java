/*
 * Runs the employee and organization keyword searches through an EmployeeDao and passes the
 * results to whichever view the presenter was built with. Each constructor stores one view and
 * leaves the other null, so the org search reports only to an ISearchOrgView and the employee
 * search only to an ISearchPersionAndOrgView. Callbacks run on the Android main thread.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import com.belvavik.olinking.bean.SearchOrgBean;
import com.belvavik.olinking.bean.SelectorSearchEmpBean;
import com.belvavik.olinking.dao.idao.IEmployeeDao;
import com.belvavik.olinking.dao.impl.EmployeeDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchPersionAndOrgPresenter extends BasePresenterImpl {

    /**
     * Set only by the first constructor; it stays null when the presenter serves the org screen.
     */
    private ISearchPersionAndOrgView iSearchPersionAndOrgView;
    /**
     * Set only by the second constructor.
     */
    private ISearchOrgView iSearchOrgView;
    private IEmployeeDao iEmployeeDao;

    public SearchPersionAndOrgPresenter(ISearchPersionAndOrgView iSearchPersionAndOrgView) {
        this.iSearchPersionAndOrgView = iSearchPersionAndOrgView;
        iEmployeeDao = new EmployeeDao();
    }

    public SearchPersionAndOrgPresenter(ISearchOrgView iSearchOrgView) {
        this.iSearchOrgView = iSearchOrgView;
        iEmployeeDao = new EmployeeDao();
    }

    //搜索人员
    public void getSearchEmpList(String companyId, String searchText, int pageIndex, int pageSize, final boolean isLoadMore, String orgId) {
        // Paging arguments and the org id go to the DAO unchanged; observeOn moves both callbacks
        // to the main thread so they can touch views.
        Observable<SelectorSearchEmpBean> observable = iEmployeeDao.getSearchEmpList(companyId, searchText, pageIndex, pageSize, orgId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelectorSearchEmpBean>() {
                    @Override
                    public void call(SelectorSearchEmpBean employeeBean) {
                        if (iSearchPersionAndOrgView != null) {
                            // Hides the loading indicator before showing data; isLoadMore passes
                            // through untouched for the view to use.
                            iSearchPersionAndOrgView.dismissLoading();
                            iSearchPersionAndOrgView.showOrgPersonDataList(employeeBean, isLoadMore);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure also dismisses loading, then shows the failure message.
                        iSearchPersionAndOrgView.dismissLoading();
                        iSearchPersionAndOrgView.showFailureMsg();
                    }
                });
    }

    //搜索机构
    public void getSearchOrgList(String companyId, String searchText, String orgId) {
        // Scoped by company id, search text and org id, with no paging.
        Observable<SearchOrgBean> observable = iEmployeeDao.getSearchOrgList(companyId, searchText, orgId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchOrgBean>() {
                    @Override
                    public void call(SearchOrgBean organizationBean) {
                        // Null when the presenter was built for the person view, and in that case
                        // the result is dropped.
                        if (iSearchOrgView != null) {
                            iSearchOrgView.showOrgPersonDataList(organizationBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


}
