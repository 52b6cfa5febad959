/*
 * Shows the organisation list under a parent id in IWorkmateView, first from local storage through
 * IUserDao.getLocalOrgs and then from IUserDao.getOrgs, which receives the local query time. Both
 * results go to showDataForList with the same pid, so the remote data replaces the local data. A
 * failure in either stage becomes one tagged error message.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.messages.iview.IWorkmateView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrgPresenter extends BasePresenterImpl {

    private IWorkmateView iWorkmateView;
    private IUserDao userDao;

    public OrgPresenter(IWorkmateView iWorkmateView) {
        this.iWorkmateView = iWorkmateView;
        userDao = new UserDao();
    }

    public void getOrgs(String pid) {
        // A null parent id is ignored without telling the view anything.
        if (null == pid) {
            return;
        }
        userDao.getLocalOrgs(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<OrgVo, String>() {
                    @Override
                    public String call(OrgVo orgVo) {
                        if (null != orgVo) {
                            iWorkmateView.showDataForList(pid, orgVo);
                        }

                        // When nothing is stored locally, an empty query time is sent so the
                        // remote call still runs.
                        return orgVo == null ? "" : orgVo.getQueryTime();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<OrgVo>>() {
                    @Override
                    public Observable<OrgVo> call(String s) {
                        return userDao.getOrgs(pid, s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrgVo>() {
                    @Override
                    public void call(OrgVo orgVo) {
                        iWorkmateView.showDataForList(pid, orgVo);
                    }
                }, error -> {
                    iWorkmateView.showErrorMsg("OrgPresenter##getOrgs##" + error.getMessage());
                });

    }
}
