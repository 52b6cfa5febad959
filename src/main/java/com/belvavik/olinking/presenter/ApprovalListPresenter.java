/*
 * Serves the approval list screen. Each method makes one IApprovalDao call, observes the result on
 * the main thread and forwards it to an IApprovalListView. The calls cover the approval form list
 * from the server or the local store, the read/unread count, focus and mark toggles, seal data,
 * password validation, batch approval and authorization checks. Most failures go to the service
 * through sendErrorBackToService rather than to the view. getApprovalFormList also refreshes the
 * unread count on each call, using the company and user ids held by GlobalInfoOA.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalListView;
import com.belvavik.olinking.bean.ErrorFormBean;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.vo.ApprovalFormVo;
import com.belvavik.olinking.bean.vo.ApprovalReadCountBean;
import com.belvavik.olinking.bean.vo.SealDataListVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ApprovalListPresenter extends BasePresenterImpl {
    /**
     * Created in the constructor; it is the only data source every method uses.
     */
    private IApprovalDao iApprovalDao;
    private IApprovalListView iApprovalListView;

    public ApprovalListPresenter(IApprovalListView view) {
        iApprovalListView = view;
        iApprovalDao = new ApprovalDao();
    }

    /**
     * 获取审批已读未读
     */
    public void getApprovalReadedOrUnreadCount(String companyId, String targetId) {

        // A null or failed response is ignored. The view is updated only when the response
        // succeeds with non-null data, and errors are only reported to the service.
        iApprovalDao.getApprovalReadedOrUnreadCount(companyId, targetId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalReadCountBean>>() {
                    @Override
                    public void call(ResponseObject<ApprovalReadCountBean> approvalBean) {
                        if (approvalBean == null) return;
                        if (approvalBean.isSuccessfully()) {
                            if (approvalBean.getData() != null)
                                iApprovalListView.showApprovalUnreadCount(approvalBean.getData());
                        }
                    }
                }, e -> sendErrorBackToService("ApprovalListPresenter##getApprovalReadedOrUnreadCount##" + e.getMessage()));
    }

    /**
     * @param loadMode 加载列表类型
     * @param type     数据类型
     * @param keyword  关键词（不参与查询）
     * @param offset   开始下标
     * @param size     条目数
     */
    public void getApprovalFormList(int loadMode, int type, String keyword, int offset, int size, String queryArg) {
        // This count request runs independently of the list request below. Neither waits for the
        // other, and a failure here does not affect the list.
        getApprovalReadedOrUnreadCount(GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getUserId());
        // The keyword parameter is not sent. An empty string goes in its place, and queryArg is
        // passed as the last argument.
        iApprovalDao.getApprovalFormList(type, "", offset, size, queryArg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalFormVo>>() {
                    @Override
                    public void call(ResponseObject<ApprovalFormVo> approvalFormList) {
                        iApprovalListView.dismissLoading();
                        iApprovalListView.onLoadApprovalCompalete();
                        // Code "444444" is checked before isSuccessfully. If the network is
                        // available, a retry toast is shown and the failure is reported. Otherwise
                        // only the no-network toast is shown, and nothing is reported.
                        if ("444444".equals(approvalFormList.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication()
                                        .getString(com.belvavik.olinking.R.string.error_network_retry));
                                sendErrorBackToService("加载审批列表失败：flag:" + type + "##offset:" + offset + "##limit:" + size + "##"
                                        + approvalFormList.getMsg());
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication()
                                        .getString(com.belvavik.olinking.R.string.error_no_net_work));
                            }
                        } else if (approvalFormList.isSuccessfully()) {
                            if (approvalFormList.getData() != null) {
                                // loadMode is passed through unchanged, so the view decides how to
                                // merge this page with what it already shows.
                                iApprovalListView.showApprovalFormList(true,
                                        loadMode, approvalFormList.getData(), true);
                            }
                        } else {
                            // Any other unsuccessful code is shown to the view and also reported
                            // with the type, offset and limit.
                            iApprovalListView.showFailureMsg(approvalFormList.getCode());
                            sendErrorBackToService("加载审批列表失败：flag:" + type + "##offset:" + offset + "##limit:" + size + "##"
                                    + approvalFormList.getMsg());
                        }
                    }
                }, e -> {
                    // On error the view only leaves its loading state. The failure is reported to
                    // the service, and no message is shown.
                    iApprovalListView.dismissLoading();
                    iApprovalListView.onLoadApprovalCompalete();
                    sendErrorBackToService("加载审批列表出错：flag:" + type + "##offset:" + offset + "##limit:" + size + "##"
                            + e.getMessage());
                });
    }

    public void getLocalApprovalList(int type) {
        // Loads from the local store with fixed arguments. The result is always shown with load
        // mode 0, with no null or success check.
        iApprovalDao.getLocalApprovalList(type, true, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApprovalFormVo>() {
                    @Override
                    public void call(ApprovalFormVo data) {
                        iApprovalListView.dismissLoading();
                        iApprovalListView.onLoadApprovalCompalete();
                        iApprovalListView.showApprovalFormList(true, 0, data, true);
                    }
                }, e -> {
                    iApprovalListView.onLoadApprovalCompalete();
                    iApprovalListView.dismissLoading();
                    sendErrorBackToService("获取本地数据库审批列表数据出错getLocalApprovalList##" + e.
                            getMessage());
                });

    }


    /**
     * 改变关注状态
     *
     * @param flowId       流程id
     * @param changeStatus 关注状态
     */
    public void changeFocusStatus(String flowId, int changeStatus) {
        iApprovalDao.changeFocusStatus(flowId, changeStatus).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject result) {
                        // The raw result is forwarded without a success check, together with
                        // flowId so the view can find the affected row.
                        iApprovalListView.showChangeFocusStatusResult(result, flowId);
                    }
                }, e -> sendErrorBackToService("ApprovalListPresenter##changeFocusStatus##"
                        + e.getMessage()));
    }

    public void changeMarkStatus(final String flowId, final int markStatus) {
        iApprovalDao.changeMarkStatus(flowId, markStatus).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject result) {
                        // As with focus status, the raw result is forwarded without a success
                        // check. flowId and the requested markStatus go with it, so the view can
                        // apply or roll back the change.
                        iApprovalListView.showChangeMarkStatusResult(result, flowId, markStatus);
                    }
                }, e -> sendErrorBackToService("ApprovalListPresenter##changeMarkStatus##" + e.
                        getMessage()));
    }


    public void saveSealData(String sealId, final String posName, final int pageNo) {

        // The map runs after observeOn, so it is on the main thread and can call showFailureMsg
        // directly.
        iApprovalDao.saveSealData(sealId, posName, pageNo).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseObject<SealDataListVo>, List<SealDataBean>>() {
                    @Override
                    public List<SealDataBean> call(ResponseObject<SealDataListVo> sealDataType) {
                        // A non-empty data list is returned only on success. Success with null or
                        // empty data, and any failure, return null, and that null still reaches
                        // showSaveSealDataResult.
                        if (sealDataType.isSuccessfully()) {
                            if (sealDataType.getData() != null && sealDataType.getData().getDataList() != null
                                    && !sealDataType.getData().getDataList().isEmpty()) {
                                return sealDataType.getData().getDataList();
                            }
                        } else {
                            iApprovalListView.showFailureMsg(sealDataType.getCode());
                            sendErrorBackToService("ApprovalListPresenter##saveSealData##" + sealDataType.getCode());
                        }
                        return null;
                    }
                }).subscribe(new Action1<List<SealDataBean>>() {
            @Override
            public void call(List<SealDataBean> list) {
                iApprovalListView.showSaveSealDataResult(list);
            }
        }, e -> sendErrorBackToService("ApprovalListPresenter##saveSealData##" + e.getMessage()));
    }

    /**
     * 校验审批密码
     */
    public void validateApprovalPassword(String gestureIdentifyingCode) {
        iApprovalDao.validateApprovalPassword(gestureIdentifyingCode)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                // The raw response is forwarded unchecked. The view decides from it whether the
                // password was accepted.
                iApprovalListView.showValidatePasswordResult(responseObject);
            }
        }, e -> sendErrorBackToService("ApprovalListPresenter##validateApprovalPassword##" + e.getMessage()));
    }

    /**
     * @param type          操作类型
     * @param approvalId    审批id
     * @param approvalOpion 意见
     * @param password      密码
     */
    public void onBatchApprovalEvent(final int type, final String approvalId, final String approvalOpion, String password, int peopleCount) {
        // Both loading indicators are shown before the request. On success the view gets the
        // result after dismissLoading. On error only dismissLoading is called and the failure is
        // reported.
        iApprovalListView.showAuthorizationActionLoading();
        iApprovalListView.onShowApprovalProgress();
        iApprovalDao.onBatchApprovalEvent(type, approvalId, approvalOpion, password, peopleCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ErrorFormBean>>() {
                    @Override
                    public void call(ResponseObject<ErrorFormBean> result) {
                        if (null != iApprovalListView) {
                            iApprovalListView.dismissLoading();
                            iApprovalListView.showBatchApprovalResult(result);
                        }
                    }
                }, e -> {
                    if (null != iApprovalListView) {
                        iApprovalListView.dismissLoading();
                    }
                    sendErrorBackToService("ApprovalListPresenter##onBatchApprovalEvent##" + e.getMessage());
                });

    }

    public void checkAuthorization(final String approvalId, String behaviorType) {
        // A response counts as authorized only when its code equals "000000" and its data is not
        // the string "0". Then data.toString() is passed on, so data "3" gives
        // authorizationAction(id, true, "3"). Data "0", any other code and any error all pass
        // false with "E00016".
        iApprovalListView.showLoading("");
        iApprovalDao.checkAuthorization(approvalId, behaviorType)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
            iApprovalListView.dismissLoading();
            if (object.getCode().equals("000000")) {
                if (!"0".equals(object.getData())) {
                    iApprovalListView.authorizationAction(approvalId, true, object.getData().toString());
                } else
                    iApprovalListView.authorizationAction(approvalId, false, "E00016");
            } else
                iApprovalListView.authorizationAction(approvalId, false, "E00016");
        }, e -> {
            iApprovalListView.dismissLoading();
            iApprovalListView.authorizationAction(approvalId, false, "E00016");
            sendErrorBackToService("ApprovalListPresenter##checkAuthorization##" + e.getMessage());
        });
    }

}
