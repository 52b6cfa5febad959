/*
 * Loads employees and organisations for a selector screen. It asks IEmployeeDao, backed by
 * EmployeeDao, for the data and passes the reply or the failure to ISelectPersionAndOrgView. The
 * subscription is registered with the base presenter.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import com.belvavik.olinking.bean.PersionAndOrgBean;
import com.belvavik.olinking.dao.idao.IEmployeeDao;
import com.belvavik.olinking.dao.impl.EmployeeDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectPersionAndOrgPresenter extends BasePresenterImpl {
    private ISelectPersionAndOrgView iSelectPersionAndOrgView;
    private IEmployeeDao iEmployeeDao;

    public SelectPersionAndOrgPresenter(ISelectPersionAndOrgView iSelectPersionAndOrgView) {
        this.iSelectPersionAndOrgView = iSelectPersionAndOrgView;
        iEmployeeDao = new EmployeeDao();
    }

    /**
     * companyId, queryScope, empIdentity and id go unchanged to the DAO; isLoadMore only decides
     * whether a loading indicator is shown and is passed back with the result.
     */
    public void getEmpAndOrgList(String companyId, int queryScope, int empIdentity, final boolean isLoadMore, String id) {

        // Only a first load shows the loading indicator; a load-more relies on the list's own
        // footer.
        if (iSelectPersionAndOrgView != null && !isLoadMore)
            iSelectPersionAndOrgView.showLoading("");
        // Callbacks are delivered on the main thread, so the view can touch its widgets directly.
        // The subscription is kept, so unsubscrible drops the callbacks once the view is gone.
        addSubscription(iEmployeeDao.getEmpAndOrgList(companyId, queryScope, empIdentity, id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PersionAndOrgBean>() {
                    @Override
                    public void call(PersionAndOrgBean persionAndOrgBeen) {
                        // Each callback checks for a null view before using it, and it dismisses
                        // loading first, whether or not the indicator was shown.
                        if (iSelectPersionAndOrgView != null) {
                            iSelectPersionAndOrgView.dismissLoading();
                            iSelectPersionAndOrgView.showOrgPersonDataList(persionAndOrgBeen, isLoadMore);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the view gets no error detail, just dismissLoading followed
                        // by showFailureMsg.
                        if (iSelectPersionAndOrgView != null) {
                            iSelectPersionAndOrgView.dismissLoading();
                            iSelectPersionAndOrgView.showFailureMsg();
                        }
                    }
                }));
    }
}
