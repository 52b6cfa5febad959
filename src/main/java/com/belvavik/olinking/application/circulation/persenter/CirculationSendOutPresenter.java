/*
 * Supports the screen for writing a new circulation. It loads storage space, creates a circulation
 * id and sends the finished circulation, each as one DAO request whose result is handled on the
 * Android main thread and passed to the ICirculationSendOutView given to the constructor. Storage
 * results go to a separate view passed with each call, but their failures use the send-out view.
 * After each id result, it also checks the request time recorded by HttpHelper and reports a slow
 * request with its parameters, its interface and the current Wi-Fi speed.
 */
package com.belvavik.olinking.application.circulation.persenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.circulation.dao.CirculationDaoImpl;
import com.belvavik.olinking.application.circulation.view.ICirculationSendOutView;
import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 传阅新建页面的业务逻辑处理
 */
public class CirculationSendOutPresenter extends BasePresenterImpl {

    private ICirculationSendOutView circulationSendOutView;
    private CirculationDaoImpl circulationDao;

    public CirculationSendOutPresenter(ICirculationSendOutView circulationSendOutView) {
        this.circulationSendOutView = circulationSendOutView;
        this.circulationDao = new CirculationDaoImpl();
    }

    /**
     * 获取存储空间
     *
     * @param companyId
     * @param userId
     * @param iCompanyStorageSpaceView
     */
    public void getCompanyStorageSpace(String companyId, String userId, final ICompanyStorageSpaceView iCompanyStorageSpaceView) {
        // Same rules as the detail presenter's storage lookup: a null response or thrown error
        // shows code E16015, and a refusal shows the server code.
        circulationDao.getCompanyStorageSpace(companyId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CompanyStorageSpaceBean>>() {
                    @Override
                    public void call(ResponseObject<CompanyStorageSpaceBean> object) {
                        if (object == null) {
                            circulationSendOutView.showFailureMsg("E16015");
                        } else if (object.isSuccessfully()) {
                            iCompanyStorageSpaceView.showCompanyStorageSpace(object.getData());
                        } else {
                            circulationSendOutView.showFailureMsg(object.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        circulationSendOutView.showFailureMsg("E16015");
                    }
                });
    }

    /**
     * 创建传阅
     * @param title
     * @param content
     * @param receiverIds
     * @param ccIds
     * @param attachIds
     * @param deadlineStr
     * @param remark
     * @param priority
     */
    public void sendOutCirculation(String title, String content, String receiverIds, String ccIds, String attachIds,
                                   final String deadlineStr, String remark, final int priority) {
        // Loading is shown here and dismissed on both the result path and the error path.
        circulationSendOutView.showLoading("");
        circulationDao.sendOutCirculation(title, content, receiverIds, ccIds, attachIds, deadlineStr, remark, priority)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (circulationSendOutView != null) {
                            circulationSendOutView.dismissLoading();
                            // The raw response is passed on whole, with no success check here,
                            // together with deadlineStr, so the view decides how to read the
                            // outcome and what to do with the deadline.
                            circulationSendOutView.showSendOutResult(object, deadlineStr);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        circulationSendOutView.dismissLoading();
                        circulationSendOutView.showErrorMsg("CirculationSendOutPresenter##sendOutCirculation##" + e.getMessage());
                    }
                });
    }

    /**
     * 生成传阅id
     */
    public void createCirculationId(final boolean isSaveDraft) {
        circulationDao.createCirculationId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (circulationSendOutView != null) {
                            if (object.isSuccessfully()) {
                                // The new id arrives as the response data and is cast to String,
                                // so data of any other type would throw a ClassCastException here.
                                circulationSendOutView.onCreateCirculationIdSuccessed((String) object.getData());
                            } else {
                                circulationSendOutView.onCreateCirculationIdFailed();
                            }
                        }
                        // The slow-request check runs after the success or failure callback, for
                        // every response including refusals, but only when HttpHelper's recorded
                        // request time exceeds 300000000. The thrown-error path never reaches it.
                        if(300000000 < HttpHelper.getRequestTime()){
                            // The Wi-Fi speed is read at report time, not when the request was
                            // sent.
                            int speed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            // The time is divided by 1000f, e.g. 300000001 shows as about
                            // 300000.0. The Wi-Fi speed follows the params after a ";", so
                            // params "a=1" and speed 120 read "a=1;120kb/s:".
                            circulationSendOutView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+speed+"kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A thrown error reports failure to create the id and logs a message
                        // tagged with the class and method names.
                        circulationSendOutView.onCreateCirculationIdFailed();
                        circulationSendOutView.showErrorMsg("CirculationSendOutPresenter##createCirculationId##" + e.getMessage());
                    }
                });
    }
}
