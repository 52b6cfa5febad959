/*
 * Drives the circulation detail screen. Each public method starts one DAO request, observes its
 * result on the Android main thread and turns it into calls on the ICirculationDetailView given to
 * the constructor, or on a separately passed view for storage space. The presenter shares only
 * that view and the two DAOs built in the constructor. Failures of the detail and attachment loads
 * are also sent to the service through sendErrorBackToService, inherited from BasePresenterImpl.
 * Deletion and the frequent-circulation changes report only through success or failure callbacks.
 */
package com.belvavik.olinking.application.circulation.persenter;

import android.content.Context;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.dao.CirculationDaoImpl;
import com.belvavik.olinking.application.circulation.view.ICirculationDetailView;
import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 传阅详情页面的业务逻辑处理
 */
public class CirculationDetailPresenter extends BasePresenterImpl {
    /**
     * Circulation requests go through this DAO, while attachment lists come from iApprovalDao.
     */
    private final CirculationDaoImpl circulationDao;
    private final ICirculationDetailView circulationDetailView;
    private final IApprovalDao iApprovalDao;
    private Context context;

    public CirculationDetailPresenter(ICirculationDetailView circulationDetailView) {
        this.circulationDetailView = circulationDetailView;
        circulationDao = new CirculationDaoImpl();
        iApprovalDao = new ApprovalDao();
    }

    /**
     * 获取存储空间数据
     *
     * @param companyId
     * @param userId
     * @param iCompanyStorageSpaceView
     */
    public void getCompanyStorageSpace(String companyId, String userId, final ICompanyStorageSpaceView iCompanyStorageSpaceView) {
        // There is no subscribeOn here, so the request runs on whatever scheduler the DAO's
        // observable already uses; only the move of the result to the main thread is fixed.
        circulationDao.getCompanyStorageSpace(companyId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CompanyStorageSpaceBean>>() {
                    @Override
                    public void call(ResponseObject<CompanyStorageSpaceBean> object) {
                        // Storage data goes to the caller's view, but every failure message goes
                        // to the detail view. A null response and a thrown error both show the
                        // fixed code E16015, while a refusal shows the server's own code.
                        if (object == null) {
                            circulationDetailView.showFailureMsg("E16015");
                        } else if (object.isSuccessfully()) {
                            iCompanyStorageSpaceView.showCompanyStorageSpace(object.getData());
                        } else {
                            circulationDetailView.showFailureMsg(object.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        //获取存储空间失败
                        circulationDetailView.showFailureMsg("E16015");
                    }
                });
    }

    /**
     * 获取传阅详情
     *
     * @param circulationId
     * @param companyId
     * @param userId
     * @param isRefreshAttachList 是否刷新附件列表
     */
    public void getCirculationDetail(String circulationId, String companyId, String userId, final boolean isRefreshAttachList) {
        // The request is subscribed on the io scheduler and its result handled on the main thread,
        // so the view methods are called on the UI thread.
        circulationDao.getCirculationDetail(circulationId, companyId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CirculationDetailBean>>() {
                    @Override
                    public void call(ResponseObject<CirculationDetailBean> object) {
                        // A null response or a null view ends here silently, with no message and
                        // no dismissLoading call.
                        if (object == null || circulationDetailView == null) {
                            return;
                        } else if (object.isSuccessfully()) {
                            // A success flag without data counts as a failure. As with an
                            // unsuccessful response, the code goes both to the generic failure
                            // message and to the detail-specific failure callback.
                            if (object.getData() != null) {
                                // isRefreshAttachList is passed through untouched, so the view
                                // decides what it means.
                                circulationDetailView.showCirculationDetail(object.getData(), isRefreshAttachList);
                            } else {
                                circulationDetailView.showFailureMsg(object.getCode());
                                circulationDetailView.showGetCirculationDetialFailureMsg(object.getCode());
                            }
                        } else {
                            circulationDetailView.showFailureMsg(object.getCode());
                            circulationDetailView.showGetCirculationDetialFailureMsg(object.getCode());
                        }
                    }
                }, e ->{
                    // On an exception, only the loading indicator is dismissed and the message is
                    // reported to the service; the view gets no failure callback.
                    circulationDetailView.dismissLoading();
                    sendErrorBackToService("获取传阅详情出错：" + e.getMessage());});
    }

    /**
     * 获取附件列表
     */
    public void getAttach(String businessId, String companyId) {
        // Attachments come from the approval DAO on a new thread, keyed by businessId and
        // companyId, and both ids are repeated in the error reports.
        iApprovalDao.getAttach(businessId, companyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<AttachItem>>>() {
                    @Override
                    public void call(ResponseObject<List<AttachItem>> object) {
                        // The code 444444 is tested before isSuccessfully, and calling equals on
                        // the literal keeps a null code from throwing. This branch shows a retry
                        // toast when the device has network and a no-network toast otherwise, then
                        // dismisses loading and reports the ids with the server message.
                        if ("444444".equals(object.getCode())) {
                            if(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())){
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            }else{
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            circulationDetailView.dismissLoading();
                            sendErrorBackToService("传阅获取附件失败：businessId："+businessId+"##companyId："+companyId+ "##Error："+object.getMsg());
                        } else if (object.isSuccessfully()) {
                            // Null data on success leaves the view untouched, with no message and
                            // no dismissLoading here.
                            if (object.getData() != null) {
                                // businessId is handed back so the view can match the list to the
                                // business it asked about.
                                circulationDetailView.showAttachList(businessId, object.getData());
                            }
                        } else {
                            circulationDetailView.showFailureMsg(object.getCode());
                        }
                    }

                }, e -> {
                        // A thrown error picks the toast text the same way as the 444444 branch,
                        // by network availability at the moment of failure.
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication()) ? R.string.error_network_retry : R.string.error_no_net_work));
                        circulationDetailView.dismissLoading();
                        sendErrorBackToService("传阅获取附件出错：businessId："+businessId+"##companyId："+companyId+ "##Error："+e.getMessage());});
    }

    /**
     * 删除传阅
     *
     * @param circulationId
     */
    public void deleteCirculation(String circulationId) {
        // Delete, mark-frequent and remove-frequent share one shape. A successful response fires
        // the view's success callback, an unsuccessful response or a thrown error fires its
        // failure callback, and a null view skips both.
        circulationDao.deleteCirculation(circulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (circulationDetailView != null) {
                            if (object.isSuccessfully()) {
                                circulationDetailView.onDeleteSuccessed();
                            } else {
                                circulationDetailView.onDeleteFailed();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (circulationDetailView != null) {
                            circulationDetailView.onDeleteFailed();
                        }
                    }
                });
    }

    /**
     * 标记常用传阅状态
     *
     * @param circulationId
     */
    public void setAsOftenSeeCirculation(String circulationId) {
        // Marks the circulation as frequently viewed, with the same success and failure split as
        // deleteCirculation.
        circulationDao.setAsOftenSeeCirculation(circulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (circulationDetailView != null) {
                            if (object.isSuccessfully()) {
                                circulationDetailView.onSetAsOftenSeeSuccessed();
                            } else {
                                circulationDetailView.onSetAsOftenSeeFailed();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (circulationDetailView != null) {
                            circulationDetailView.onSetAsOftenSeeFailed();
                        }
                    }
                });
    }

    /**
     * 移除常用传阅
     *
     * @param circulationId
     */
    public void removeOftenSeeCirculation(String circulationId) {
        // Undoes setAsOftenSeeCirculation for the given id and reports through the matching remove
        // callbacks.
        circulationDao.removeOftenSeeCirculation(circulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject object) {
                        if (circulationDetailView != null) {
                            if (object.isSuccessfully()) {
                                circulationDetailView.onRemoveOftenSeeSuccessed();
                            } else {
                                circulationDetailView.onRemoveOftenSeeFailed();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (circulationDetailView != null) {
                            circulationDetailView.onRemoveOftenSeeFailed();
                        }
                    }
                });
    }
}
