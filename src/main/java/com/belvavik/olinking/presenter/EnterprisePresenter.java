/*
 * Backs the my-enterprises screen. It shows the stored enterprise list, then the server's list,
 * loads a company's incoming-number list, and deletes companies from the local GreenDAO store. The
 * enterprise list flows through the user DAO in two steps: a local read shown on the main thread,
 * then a server request on IO whose response is shown on the main thread. Server responses are
 * checked for success, with failure codes and error text passed to the enterprise view.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IEnterpriseView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 表述：我的企业
 */

public class EnterprisePresenter extends BasePresenterImpl {

    private IEnterpriseView enterpriseView;
    private IUserDao userDao;

    public EnterprisePresenter(IEnterpriseView enterpriseView) {
        this.enterpriseView = enterpriseView;
        userDao = new UserDao();
    }

    public void getEnterpriseInfo() {
        // The view can receive showEnterpriseList twice, first from the local copy and then from
        // the server response.
        userDao.
                getLocalEnterpriseInfo().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<MyCompanyListVo, String>() {
                    @Override
                    public String call(MyCompanyListVo vo) {
                        if(vo!=null){
                            enterpriseView.showEnterpriseList(vo);
                        }
                        // Unlike the company list in ContactsMainPresenter, no query time is
                        // passed on: getEnterpriseInfo always receives null here.
                        return null;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<ResponseObject<MyCompanyListVo>>>() {

                    @Override
                    public Observable<ResponseObject<MyCompanyListVo>> call(String s) {
                        return userDao.getEnterpriseInfo(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<MyCompanyListVo>>() {
                    @Override
                    public void call(ResponseObject<MyCompanyListVo> myCompanyListVoResponseObject) {
                        if (myCompanyListVoResponseObject.isSuccessfully()) {
                            enterpriseView.showEnterpriseList(myCompanyListVoResponseObject.getData());
                        } else {
                            enterpriseView.showFailureMsg(myCompanyListVoResponseObject.getCode());
                        }
                        // Slow-request check as in EditEmpInfoPresenter. It runs after both
                        // success and failure responses.
                        if (300000000L < HttpHelper.getRequestTime()) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            enterpriseView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> enterpriseView.showErrorMsg("EnterprisePresenter##getEnterpriseInfo" + e.getMessage()));
    }

    public void getCompanyAddressBook(String comId, Company company) {
        // There is no subscribeOn, so the request runs on the calling thread unless the DAO
        // observable switches threads itself.
        userDao.getCompanyAddressBook(comId).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<ResponseObject<List<IncomingBean>>>() {
                    @Override
                    public void call(ResponseObject<List<IncomingBean>> listResponseObject) {
                        // A null response is reported as a failure with a null code, the same call
                        // the error path makes.
                        if(listResponseObject==null){
                            enterpriseView.showFailureMsg(null);
                            return;
                        }
                        if(listResponseObject.isSuccessfully()){
                            // The company passed by the caller is handed back with the list so the
                            // view can tell which company it belongs to.
                            enterpriseView.showIncomingNumberList(listResponseObject.getData(),company);
                        }else{
                            enterpriseView.showFailureMsg(listResponseObject.getCode());
                        }

                    }
                },e->{
                    enterpriseView.showFailureMsg(null);
                    enterpriseView.showErrorMsg("EnterprisePresenter##getEnterpriseInfo" + e.getMessage());
                });
    }

    /**
     * 从本地删除企业（多个企业ID以逗号分隔，主键为企业ID）
     */
    public void deleteCompanyFromLocal(String deleteComs) {
        if (TextUtils.isEmpty(deleteComs)) {
            return;
        }
        // For example "c1,c2" deletes key "c1" and then "c2". Pieces are not trimmed, so a space
        // after a comma becomes part of the key.
        Observable.from(deleteComs.split(",")).subscribe(new Action1<String>() {
            @Override
            public void call(String companyId) {
                // The key is the bare company id, as company rows are stored. This runs on the
                // calling thread.
                GreenDaoHelper.getDaoSession().getCompanyDao().deleteByKey(companyId);
            }
        });
    }
}
