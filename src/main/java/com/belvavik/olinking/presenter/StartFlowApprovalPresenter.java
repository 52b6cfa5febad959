/*
 * Drives the approval-form screen: each public method starts a request through the approval data
 * layer, a common update-check data layer or a multipart upload, switches results to the Android
 * main thread with RxJava, and passes data, result codes or retry pages to the bound view. Opening
 * a form is a chain: webPackageUpdateCheck decides whether to go on, then createApproval for a new
 * form or getApprovalDetail for an existing one, and getApprovalDetail fetches the form structure
 * before filling the view. Failures are sorted into network or service errors to pick a message,
 * and many are also passed to sendErrorBackToService. Attachment downloads use the system
 * DownloadManager: a content observer starts a single-thread scheduler that polls running
 * downloads, and a broadcast receiver reports completed ones. unregisterBroadcast undoes
 * registerBroadcast and also removes the observer and shuts the scheduler down.
 */
package com.belvavik.olinking.presenter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.application.mobileapproval.iview.IStartFlowApprovalView;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.UpdateCheckBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.bean.vo.LinkedApplicationFormVo;
import com.belvavik.olinking.bean.vo.LinkedFormVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Keeps the view, its own ApprovalDao and a context for the whole screen; the remaining mutable
 * fields are download state shared by downloadAttachment, the content observer, the polling task
 * and the two cursor queries.
 */
public class StartFlowApprovalPresenter extends BasePresenterImpl {

    /**
     * Every request callback reports here; only the upload callbacks and queryDownTask check it
     * for null first.
     */
    private final IStartFlowApprovalView iStartFlowApprovalView;
    private final ApprovalDao iApprovalDao;
    /**
     * Set by registerBroadcast and cleared by unregisterBroadcast, which uses the non-null check
     * to skip unregistering a receiver that was never registered.
     */
    private BroadcastReceiver downLoadBroadcast;
    /**
     * Filled lazily by downloadAttachment or queryDownTaskIsDownLoad; the polling task reads it,
     * so polling depends on a download having been enqueued through downloadAttachment first.
     */
    private DownloadManager downloadManager;
    /**
     * Replaced on every download: downloadAttachment unregisters the old observer before
     * registering a new one, so at most one observer is held in this field.
     */
    private DownloadChangeObserver downloadObserver;
    /**
     * Assigned in the observer's constructor and shut down by close(), so each download gets a
     * fresh single-thread executor.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Handle of the periodic poll; onChange schedules a new poll only while this is null or done.
     * After close() shuts the executor down, the periodic task is cancelled, isDone() turns true,
     * and the next observer can schedule again.
     */
    private ScheduledFuture<?> progressFuture;
    /**
     * Used for string resources, the content resolver and the download service; the broadcast
     * receiver is registered on its application context instead.
     */
    private final Context context;

    public StartFlowApprovalPresenter(IStartFlowApprovalView iStartFlowApprovalView, Context context) {
        this.iStartFlowApprovalView = iStartFlowApprovalView;
        // Each presenter builds its own ApprovalDao, so no data-layer state is shared with other
        // presenters through this field.
        iApprovalDao = new ApprovalDao();
        this.context = context;
    }

    /**
     * Unlike the other methods, success goes to the separately passed storage-space view while
     * failures go to the main view; a null response and a thrown error both report the same fixed
     * code, and a non-successful response reports the server's own code.
     */
    public void getCompanyStorageSpace(String empId, String companyId,
                                       ICompanyStorageSpaceView iCompanyStorageSpaceView) {
        iApprovalDao.getCompanyStorageSpace(empId, companyId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CompanyStorageSpaceBean>>() {
                    @Override
                    public void call(ResponseObject<CompanyStorageSpaceBean> responseObject) {
                        if (responseObject == null) {
                            iStartFlowApprovalView.showFailureMsg("E16015");
                            return;
                        }
                        if (responseObject.isSuccessfully()) {
                            iCompanyStorageSpaceView.showCompanyStorageSpace(responseObject.getData());
                        } else {
                            iStartFlowApprovalView.showFailureMsg(responseObject.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iStartFlowApprovalView.showFailureMsg("E16015");
                    }
                });
    }

    /**
     * 创建表单
     *
     * @param id 表单id
     */
    public void createApproval(String id) {
        // On success the new form's id, not the template id passed in, is loaded through
        // getApprovalDetail with start 0 and limit 11, so opening a new form always ends in the
        // same detail chain as opening an existing one. The template id is kept in the failure
        // reports.
        iApprovalDao.createApproval(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(applicationForm -> {
                    if (applicationForm.isSuccessfully()) {
                        getApprovalDetail(applicationForm.getData().getId(), 0, 11);
                    } else {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                        sendErrorBackToService(id + "##创建审批单失败service?trxCode=getApplicationForm##createApproval##" + GsonUtils.Java2Json(applicationForm));
                    }
                }, throwable -> {
                    // Error classification used throughout: if HttpHelper judges the message to be
                    // a network error, device connectivity picks between the network-retry page
                    // and the no-network page; any other throwable shows the service-retry page.
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                        } else {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                    }
                    sendErrorBackToService(id + "##创建审批单失败service?trxCode=getApplicationForm##createApproval##" + throwable.getMessage());
                });
    }

    /**
     * 获取审批单row数据
     *
     * @param applyId 申请单id
     */
    public void getApplicationFormById(String applyId) {
        // The company and employee ids come from the GlobalInfoOA singleton. The success handler
        // uses the response only for timing: when HttpHelper's last request time exceeds 2000,
        // logged as milliseconds, the time, form id and Wi-Fi speed go to sendErrorBackToService.
        // Errors go to showErrorMsg rather than to an error page.
        iApprovalDao.getApplicationFormById(applyId, 0, GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(applicationFormInfoBeanResponseObject -> {
                    if (HttpHelper.getRequestTime() > 2000) {
                        int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                        sendErrorBackToService("慢请求:" + HttpHelper.getRequestTime() +
                                "ms\r\ngetApplicationFormById参数: formId:" + applyId + " speed:" + wifiSpeed);
                    }
                }, throwable -> {
                    iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##getApplicationFormById##" + throwable.getMessage());
                });
    }

    /**
     * 获取审批单详情
     *
     * @param applyId 申请单id
     * @param start   开始
     * @param limit   个数
     */
    public void getApprovalDetail(String applyId, int start, int limit) {
        // Two requests in sequence: the flow data first, then the form structure, which needs the
        // html ids, token and voucher id from the first response. Either failing shows the
        // service-retry or network page and sends a report that names which stage failed.
        iApprovalDao.getApprovalDetail(applyId, start, limit, "128", "128")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(approvalDetailResponseObject -> {
                    if (approvalDetailResponseObject.isSuccessfully()) {
                        // A successful response still counts as failure when it has no data or no
                        // appForm, because the second request and the view both read from it.
                        if (approvalDetailResponseObject.getData() == null || approvalDetailResponseObject.getData().getAppForm() == null) {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                            sendErrorBackToService(applyId + "##service?trxCode=get-application-form-data获取表单流程数据错误StartFlowApprovalPresenter##getApprovalDetail##" + GsonUtils.Java2Json(approvalDetailResponseObject));
                        } else {
                            // The nested request keeps the first response object in scope and
                            // later writes the structure JSON into it, so the view receives one
                            // object holding both stages.
                            iApprovalDao.getApprovalForm(applyId, approvalDetailResponseObject.getData().getFormHtmlIds(), "1112946165888557056", approvalDetailResponseObject.getData().getFormToken(), approvalDetailResponseObject.getData().getVoucherId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(json -> {
                                        // Only a body containing "{" is taken as JSON; any other
                                        // text, including an empty string, shows the service-retry
                                        // page and reports the raw body.
                                        if (json.contains("{")) {
                                            approvalDetailResponseObject.getData().setFormJson(json);
                                            List<LinkedApplicationForm> list = new ArrayList<>();
                                            if (approvalDetailResponseObject.getData() != null) {
                                                // Each linked form in the detail is converted with
                                                // switchLinkedApplicationForm into the type the
                                                // view's linked-form list uses, the same conversion
                                                // getLinkedForm applies.
                                                for (LinkedFormVo linkedForm : approvalDetailResponseObject.getData().getLinkList()) {
                                                    list.add(linkedForm.switchLinkedApplicationForm());
                                                }
                                            }
                                            // The view receives the form detail, then the linked
                                            // forms, then the attachment list, all drawn from the
                                            // same detail object.
                                            iStartFlowApprovalView.showFormDetail(approvalDetailResponseObject.getData());
                                            iStartFlowApprovalView.showAlreadyLinkedForms(list);
                                            iStartFlowApprovalView.showAttachList(approvalDetailResponseObject.getData().getAttachList());
                                        } else {
                                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                            sendErrorBackToService(applyId + "##form/parser/form/get-childs-data获取表单结构数据错误StartFlowApprovalPresenter##getApprovalForm##" + json);
                                        }
                                    }, throwable -> {
                                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                            } else {
                                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                            }
                                        } else {
                                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                        }

                                        sendErrorBackToService(applyId + "##form/parser/form/get-childs-data获取表单结构数据错误StartFlowApprovalPresenter##getApprovalForm##" + throwable.getMessage());
                                    });
                        }
                    } else {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                        sendErrorBackToService(applyId + "##service?trxCode=get-application-form-data获取表单流程数据错误StartFlowApprovalPresenter##getApprovalDetail##" + GsonUtils.Java2Json(approvalDetailResponseObject));
                    }
                }, throwable -> {
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                        } else {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                    }
                    sendErrorBackToService(applyId + "##service?trxCode=get-application-form-data获取表单流程数据错误StartFlowApprovalPresenter##getApprovalDetail##" + throwable.getMessage());
                });
    }

    /**
     * 提交审批单
     *
     * @param applyId       审批单id
     * @param version       审批单版本
     * @param approvalData  审批单数据
     * @param attachIds     附件ids
     * @param type          审批状态
     * @param nextNodeId    下个节点id
     * @param approvalPassword 审批密码
     */
    public void submitApplicationForm(String applyId, String version, String approvalData, String attachIds, int type, String nextNodeId, int approvalPassword) {
        // The response is passed to the view whatever its result code, together with the submitted
        // data and type, so the view decides between success and failure. Thrown errors dismiss
        // the loading indicator here and show a toast rather than an error page.
        iApprovalDao.submitApplicationForm(applyId, version, approvalData, attachIds, type, nextNodeId, approvalPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showSubmitResult(responseObject, approvalData, type);
                    }
                }, throwable -> {
                    iStartFlowApprovalView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_service_retry));
                    }
                    // Type 0 is reported as a draft save and every other type as a submit to the
                    // next step, so the report names the server call that failed.
                    if (0 == type) {
                        sendErrorBackToService(applyId + "##审批保存草稿失败StartFlowApprovalPresenter##service?trxCode=saveDraft##" + throwable.getMessage());
                    } else {
                        sendErrorBackToService(applyId + "##审批提交下一步失败StartFlowApprovalPresenter##service?trxCode=submitNextStep##" + throwable.getMessage());
                    }
                });

    }

    /**
     * 取消审批
     *
     * @param applyId 审批单id
     */
    public void cancelApplicationForm(String applyId) {
        // Cancelling reuses showSubmitResult with null data and type 0, so the view's submit
        // handler must accept a null data argument.
        iApprovalDao.cancelApplicationForm(applyId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showSubmitResult(responseObject, null, 0);
                    }
                }, throwable -> {
                    iStartFlowApprovalView.dismissLoading();
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_service_retry));
                    }

                    sendErrorBackToService(applyId + "##取消审批单失败StartFlowApprovalPresenter##service?trxCode=cancelApply##" + throwable.getMessage());
                });
    }

    /**
     * 关联其他审批单
     * @param id        关联审批单id
     * @param linkedFormList    被关联审批单列表
     */
    public void linkApplicationForm(String id,final List<LinkedApplicationForm> linkedFormList) {
        // The list is wrapped in LinkedApplicationFormVo and sent as its JSON; the same list
        // instance is handed back to the view with the response, and the same JSON is included in
        // the error message if the request throws.
        final LinkedApplicationFormVo vo = new LinkedApplicationFormVo();
        vo.setList(linkedFormList);
        iApprovalDao.linkApplicationForm(id, GsonUtils.Java2Json(vo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        //刷新页面
                        iStartFlowApprovalView.showLinkedResult(responseObject, linkedFormList);
                    }
                }, throwable -> {
                    iStartFlowApprovalView.showErrorMsg(id + "关联审批单失败StartFlowApprovalPresenter##linkApplicationForm##" + GsonUtils.Java2Json(vo) + "#####" + throwable.getMessage());
                });
    }

    /**
     * 获取附件列表
     */
    public void getAttach(String id, String code) {
        // On success with null data the view is left untouched; a failure code goes to
        // showFailureMsg. The slow-request check shows the time divided by 1000 as seconds
        // together with the last request's parameters and interface.
        iApprovalDao.getAttach(id, code).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<AttachItem>>>() {
                    @Override
                    public void call(ResponseObject<List<AttachItem>> responseObject) {
                        if (responseObject.isSuccessfully()) {
                            //刷新页面
                            if (responseObject.getData() != null)
                                iStartFlowApprovalView.showAttachList(responseObject.getData());
                        } else {
                            iStartFlowApprovalView.showFailureMsg(responseObject.getCode());
                        }
                        if (HttpHelper.getRequestTime() > 300000000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iStartFlowApprovalView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" +
                                            "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:"
                                    , HttpHelper.getRequestInterface());
                        }

                    }
                }, throwable -> {
                    iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##getAttach##" + throwable.getMessage());
                });
    }

    /**
     * 获取已关联的审批单数据
     * @param id    已关联审批单id
     */
    public void getLinkedForm(String id) {
        // On success the view always receives a list: null data becomes an empty list, otherwise
        // each item is converted the same way as in getApprovalDetail.
        iApprovalDao.getLinkedForms(id).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<LinkedFormVo>>>() {
                    @Override
                    public void call(ResponseObject<List<LinkedFormVo>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            List<LinkedApplicationForm> list = new ArrayList<>();
                            if (listResponseObject.getData() != null) {
                                for (LinkedFormVo linkedForm : listResponseObject.getData()) {
                                    list.add(linkedForm.switchLinkedApplicationForm());
                                }
                            }
                            iStartFlowApprovalView.showAlreadyLinkedForms(list);
                        } else {
                            iStartFlowApprovalView.showFailureMsg(listResponseObject.getCode());
                        }
                    }
                }, throwable -> {
                    iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##getLinkedForm##" + throwable.getMessage());
                });
    }

    /**
     * 获取部门列表
     */
    public void getEmployeeDepartmentList() {
        // Success passes the list as returned, null included; thrown errors use the shared network
        // or service classification, show an error page and report the failure.
        iApprovalDao.getEmployeeDepartmentList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<EmpOrgInfo>>>() {
                    @Override
                    public void call(ResponseObject<List<EmpOrgInfo>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            iStartFlowApprovalView.showEmpOrgInfoList(listResponseObject.getData());
                        } else {
                            iStartFlowApprovalView.showFailureMsg(listResponseObject.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                            } else {
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                            }
                        } else {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                        }
                        sendErrorBackToService("获取部门列表数据错误service?trxCode=getEmpBelongOrg##getEmployeeDepartmentList##" + throwable.getMessage());
                    }
                });
    }

    /**
     * The id and type are not interpreted here; they are passed back to the view with the response
     * so it can tell which link the result belongs to.
     */
    public void delLinkedApplicationForm(final String id, final String type) {
        iApprovalDao.delLinkedApplicationForm(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showDeleteLinkFormResult(responseObject, id, type);
                        if (HttpHelper.getRequestTime() > 300000000) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iStartFlowApprovalView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;" +
                                            "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:"
                                    , HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##delLinkedApplicationForm##" + throwable.getMessage());
                });
    }

    public void deleteAttach(String fileId, String companyId, String empId, String createTime) {
        // The data layer receives null as its first argument. createTime is not sent to the
        // server; it only travels back to the view together with fileId to identify the deleted
        // entry.
        iApprovalDao.deleteAttach(null, fileId, companyId, empId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showResultForDeleteAttach(responseObject, createTime, fileId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##deleteAttach##" + throwable.getMessage());
                    }
                });
    }

    public void validateApprovalPassword(final String approvalPassword) {
        // The response goes to the view unchanged, so the view judges whether the password was
        // accepted; a thrown error only produces an error message.
        iApprovalDao.validateApprovalPassword(approvalPassword).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iStartFlowApprovalView.showValidatePasswordResult(responseObject);
            }
        }, throwable -> {
            iStartFlowApprovalView.showErrorMsg("验证审批密码失败" + "StartFlowApprovalPresenter##validateApprovalPassword##" + throwable.getMessage());
        });
    }

    /**
     * Progress is reset to zero before the request starts. The file is sent as a part named after
     * the attachment, and the request is tagged with the business id. Every outcome is reported
     * under the local item's id, so the view can match results to the item it started with.
     */
    public void uploadAttach(final AttachItem item) {
        if (iStartFlowApprovalView != null) {
            iStartFlowApprovalView.updateUploadStatus(item.getId(), 0.0f);
        }
        OkGo.post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT)
                .tag(item.getBusinessId())
                .params(item.getAttachName(), item.getFile())
                .params("businessId", item.getBusinessId())
                .params("companyId", item.getCompanyId())
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("apiVersion", "1.0.1")
                .params("type", 0)
                .params("clientType", "app")
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken())
                .timeConsumingExecute(300000, new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.e("tree", "onSuccess: result = " + result);
                        // A body that is not JSON or lacks resultCode or resultMessage throws and
                        // lands in the catch, which reports the upload as failed with code E00000
                        // and the local item.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String resultCode = jsonObject.getString("resultCode");
                            String resultMessage = jsonObject.getString("resultMessage");
                            // "000000" is the only code treated as success. The server's
                            // attachment is parsed from data and given the local file and its
                            // path, so the view gets the server's fields plus a file it can open
                            // locally.
                            if ("000000".equals(resultCode)) {
                                String json = jsonObject.getString("data");
                                AttachItem afterUploadAttachItem = GsonUtils.Json2Java(json, AttachItem.class);
                                afterUploadAttachItem.setFile(item.getFile());
                                afterUploadAttachItem.setFilePath(item.getFile().getPath());
                                if (iStartFlowApprovalView != null) {
                                    iStartFlowApprovalView.showResultForUploadAttach(resultCode, resultMessage, item.getId(), afterUploadAttachItem);
                                }
                            } else {
                                if (iStartFlowApprovalView != null)
                                    iStartFlowApprovalView.showResultForUploadAttach(resultCode, resultMessage, item.getId(), item);
                            }
                        } catch (Exception e) {
                            if (iStartFlowApprovalView != null)
                                iStartFlowApprovalView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(), item);
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        if (iStartFlowApprovalView != null)
                            iStartFlowApprovalView.updateUploadStatus(item.getId(), currentSize * 1.0f / totalSize);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On transport failure the view receives both an upload result with E00000
                        // and the item unchanged, and a separate error message with the exception
                        // text.
                        super.onError(call, response, e);
                        if (iStartFlowApprovalView != null) {
                            iStartFlowApprovalView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(), item);
                            iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter uploadAttach error \r\n" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * The context parameter shadows the field and is used for the title string and the download
     * service. The response data is the download URL; success requires it to be non-empty, and any
     * other response shows its code.
     */
    public void downloadAttachment(final Context context, String docId, String businessId, final String fileName) {
        iApprovalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(), docId, businessId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<String>>() {
            @Override
            public void call(ResponseObject<String> responseObject) {
                if (responseObject.isSuccessfully() && !TextUtils.isEmpty(responseObject.getData())) {
                    // Order matters: unregisterContentObserver also shuts down the current
                    // executor, and the new observer's constructor creates the next one. Reversing
                    // these steps would shut down the executor the new observer just created.
                    unregisterContentObserver();
                    downloadObserver = new DownloadChangeObserver();
                    registerContentObserver();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(responseObject.getData()));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setTitle(context.getString(R.string.attachment_download));
                    request.setDescription(fileName);
                    // The file is written to the path FileUtils.getDownloadPath gives for the file
                    // name, and the system shows a notification that stays after completion.
                    request.setDestinationUri(Uri.fromFile(FileUtils.getDownloadPath(fileName)));
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request);
                    // The DownloadManager id goes to the view as a string; the polling task later
                    // reports progress under the same id, read as a string from the download
                    // cursor.
                    iStartFlowApprovalView.createDownload(downloadId + "");
                    LogUtils.i("下载", String.valueOf(downloadId));
                } else {
                    iStartFlowApprovalView.showFailureMsg(responseObject.getCode());
                }
            }
        }, throwable -> {
            iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##downloadAttachment##" + throwable.getMessage());
        });
    }

    public void previewAttach(String clientType, final String docId, String companyId, final String fileName) {
        // The loading indicator is dismissed on every path. A response code of "444444" is handled
        // like a network failure, with a toast chosen by connectivity and a report; any other
        // response, including failures, goes to the view with the file name.
        iStartFlowApprovalView.showLoading("");
        iApprovalDao.previewAttach(clientType, docId, companyId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(final ResponseObject responseObject) {
                        iStartFlowApprovalView.dismissLoading();
                        if ("444444".equals(responseObject.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("previewAttach.action获取附件预览StartFlowApprovalPresenter失败：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + responseObject.getMsg());
                        } else {
                            iStartFlowApprovalView.previewAttach(responseObject,fileName);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iStartFlowApprovalView.dismissLoading();
                        sendErrorBackToService("previewAttach.action获取附件预览StartFlowApprovalPresenter出错：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + throwable.getMessage());
                    }
                });
    }

    /**
     * 检测是否有发送打印、签章权限
     *
     * @param printFormId
     * @param type        0签章 1打印
     */
    public void checkAuthorization(final String printFormId, String type) {
        // Type "0" is granted whenever the code is "000000". For any other type the data decides:
        // data equal to "0" is denied with E00016, anything else is granted, for example data "3"
        // calls authorizationAction(id, true, "3"). A non-success code or a thrown error is always
        // denied.
        iStartFlowApprovalView.showLoading("");
        iApprovalDao.checkAuthorization(printFormId, type).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> {
                    iStartFlowApprovalView.dismissLoading();
                    if (responseObject.getCode().equals("000000")) {
                        if (type.equals("0"))//签章
                        {
                            iStartFlowApprovalView.authorizationAction(printFormId, true, responseObject.getData().toString());
                        } else {
                            if ("0".equals(responseObject.getData())) {
                                iStartFlowApprovalView.authorizationAction(printFormId, false, "E00016");
                            } else {
                                iStartFlowApprovalView.authorizationAction(printFormId, true, responseObject.getData().toString());
                            }
                        }
                    } else {
                        iStartFlowApprovalView.authorizationAction(printFormId, false, "E00016");
                    }
                }, throwable -> {
                    iStartFlowApprovalView.dismissLoading();
                    iStartFlowApprovalView.authorizationAction(printFormId, false, "E00016");
                    iStartFlowApprovalView.showErrorMsg("StartFlowApprovalPresenter##checkAuthorization##" + throwable.getMessage());
                });
    }

    /**
     * 检查网页包更新
     */
    public void webPackageUpdateCheck(final String formId, final int type, String packageId, String mKey, String label, String packageHash, final Set<String> failPackages) {
        // Decides whether the form may be opened. Type 0 continues with createApproval and any
        // other type with getApprovalDetail, both using formId. An empty label means no local
        // package: with no new package either, the form cannot open. An optional update with a
        // local package goes ahead at once, while a mandatory update, or a first package, starts
        // the update unless its hash is in failPackages.
        CommonDao commonDao = new CommonDao();
        commonDao.updateCheck(packageId, mKey, label, packageHash).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (TextUtils.isEmpty(s)) {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                        sendErrorBackToService("updateCheck检查网页包更新出错StartApprovalPresenter##updateKey：" + mKey + "##label：" + label + "##Hash：" + packageHash);
                    } else {
                        try {
                            // Any exception here, from malformed JSON or a missing update-info
                            // object, lands in the catch, which shows the contact page and reports
                            // the raw response.
                            UpdateCheckBean.UpdateInfoBean updateInfoBean = GsonUtils.Json2Java(s, UpdateCheckBean.class).getUpdateInfo();
                            if (TextUtils.isEmpty(updateInfoBean.getLabel())) {
                                if (TextUtils.isEmpty(label)) {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                    sendErrorBackToService("updateCheck检查网页包更新失败StartApprovalPresenter##Error：找不到可用表单包。");
                                } else {
                                    //检查新包没有，使用本地包
                                    iStartFlowApprovalView.updateFinish();
                                    // No new package is available but a local one exists, so the
                                    // view is told updating is finished and the form loads.
                                    if (type == 0) {
                                        createApproval(formId);
                                    } else {
                                        getApprovalDetail(formId, 0, 11);
                                    }
                                }
                            } else {
                                //判断能不能更新
                                if (!TextUtils.isEmpty(label) && !updateInfoBean.isIsMandatory()) {//可选更新
                                    iStartFlowApprovalView.updateFinish();
                                    if (type == 0) {
                                        createApproval(formId);
                                    } else {
                                        getApprovalDetail(formId, 0, 11);
                                    }
                                } else {
                                    //强制更新，判断失败包
                                    if (failPackages != null && failPackages.contains(updateInfoBean.getPackageHash())) {
                                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                        sendErrorBackToService("updateCheck网页包更新失败StartApprovalPresenter##Error：" + updateInfoBean.getLabel() + "更新失败，需要发布新包。" + updateInfoBean.getPackageHash());
                                    } else {//更新
                                        // beginUpdate is called and the form request starts
                                        // straight after it; this method does not wait for the
                                        // update to finish.
                                        iStartFlowApprovalView.beginUpdate();
                                        if (type == 0) {
                                            createApproval(formId);
                                        } else {
                                            getApprovalDetail(formId, 0, 11);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                            sendErrorBackToService("updateCheck检查网页包更新出错StartApprovalPresenter##updateKey：" + mKey + "##label：" + label + "##Hash：" + packageHash + "##json：" + s);
                        }
                    }
                }, throwable -> {
                    // When the check itself fails, a local package lets the form load anyway;
                    // without one, the error page is chosen by the shared network or service
                    // classification. The failure is reported in both cases.
                    if (TextUtils.isEmpty(label)) {
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                            } else {
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                            }
                        } else {
                            iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                        }
                    } else {
                        iStartFlowApprovalView.updateFinish();
                        if (type == 0) {
                            createApproval(formId);
                        } else {
                            getApprovalDetail(formId, 0, 11);
                        }
                    }
                    sendErrorBackToService("updateCheck检查网页包更新出错StartApprovalPresenter##updateKey：" + mKey + "##label：" + label + "##Hash：" + packageHash + "##Error：" + throwable.getMessage());
                }
        );
    }

    public void searchLinkApproval(String formId, String form, String searchName,
                                   String searchKey, String employeeId, int system, String sortField) {
        // Every path gives the view a list, empty on any failure, so the link picker never keeps
        // stale results.
        iApprovalDao.searchLinkApproval(formId, form, searchName, searchKey, employeeId, system, sortField).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            // When parsing throws, the raw body decides the message: a body
                            // starting with "444444" is treated as a network failure and only the
                            // text after those six characters is reported, for example "444444abc"
                            // reports "abc".
                            ResponseObject<List<ApprovalFormDetailVo>> responseObject =
                                    GsonUtils.fromJsonArray(s, ApprovalFormDetailVo.class);
                            if (responseObject.getData() != null) {
                                iStartFlowApprovalView.showLinkList(GsonUtils.fromJsonArray(s, ApprovalFormDetailVo.class).getData());
                            } else {
                                iStartFlowApprovalView.showLinkList(new ArrayList<ApprovalFormDetailVo>());
                            }
                        } catch (Exception e) {
                            iStartFlowApprovalView.showLinkList(new ArrayList<ApprovalFormDetailVo>());
                            if (s.startsWith("444444")) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                }
                                sendErrorBackToService("获取可关联表单数据错误StartApprovalPresenter##" + s.substring(6));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_press_retry));
                                sendErrorBackToService("获取可关联表单数据错误StartApprovalPresenter##" + s + "##Error：" + e.getMessage());
                            }
                        }
                    } else {
                        // An empty body is treated as a timeout: the toast depends on connectivity
                        // and a fixed message is reported.
                        iStartFlowApprovalView.showLinkList(new ArrayList<ApprovalFormDetailVo>());
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                        sendErrorBackToService("获取可关联表单数据超时StartApprovalPresenter");
                    }
                },
                throwable -> {
                    iStartFlowApprovalView.showLinkList(new ArrayList<ApprovalFormDetailVo>());
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("获取可关联表单数据错误StartApprovalPresenter##" + throwable.getMessage());
                });
    }

    public void searchLinkApprovalData(String searchName, String formId, String field,
                                       String searchKey, String moduleType) {
        // The data layer receives the same fixed id that getApprovalForm receives; the raw result
        // string goes to the view without parsing.
        iApprovalDao.searchLinkApprovalData(searchName, formId, field, searchKey, "1112946165888557056",
                moduleType).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                    iStartFlowApprovalView.showLinkData(s);
                },
                throwable -> iStartFlowApprovalView.showErrorMsg("StartApprovalPresenter##searchLinkApproval##" + throwable.getMessage()));
    }

    /**
     * Built during field initialisation, so it binds to the looper of the thread that constructs
     * the presenter and fails if that thread has none. It only gives the content observer a thread
     * for its callbacks; its handleMessage adds nothing, and close() clears its queue.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * 监听下载进度
     */
    private class DownloadChangeObserver extends ContentObserver {
        /**
         * Besides binding to downLoadHandler, the constructor replaces the outer executor field,
         * which is why the previous executor must already be shut down when an observer is
         * created.
         */
        public DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Download changes can arrive in bursts; the check on the future keeps a single
            // periodic poll alive instead of stacking a new one for each notification.
            if (scheduledExecutorService != null && progressRunnable != null
                    && (progressFuture == null || progressFuture.isDone())) {
                // One poll at a fixed 6 second rate, starting at once. It keeps running until the
                // executor is shut down.
                progressFuture = scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 6, TimeUnit.SECONDS);
            }

        }
    }

    /**
     * 关闭定时
     */
    private void close() {
        // shutdown() stops the periodic poll; removeCallbacksAndMessages with null clears every
        // pending callback and message on the handler.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The poll runs on the scheduler's own thread, not on the main thread, so onDownloadProgress
     * is called from that background thread.
     */
    private final Runnable progressRunnable = this::updateProgress;

    /**
     * Polls with STATUS_RUNNING, so paused, pending or finished downloads get no progress update.
     */
    private void updateProgress() {
        LogUtils.d("xiazzaijindu", "下载进度、、、、、、、、、、、、、、、");
        queryDownTask(downloadManager, DownloadManager.STATUS_RUNNING);
    }

    /**
     * 查询下载任务
     */
    private void queryDownTask(DownloadManager downloadManager, int status) {
        //创建下载任务查询对象
        DownloadManager.Query query = new DownloadManager.Query();
        //根据不同的状态进行查询
        query.setFilterByStatus(status);

        //执行查询并获取结果游标
        Cursor cursor = downloadManager.query(query);
        // The status filter does not restrict by id: every running download the query returns is
        // reported, not only the one just enqueued.
        if (null == cursor)
            return;

        //遍历所有下载任务，并获取其详细信息
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String status1 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Progress is reported as raw downloaded bytes under the download id; the total size
            // is read only for the log line.
            int downSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            LogUtils.d("xiazzaijindu", "下载进度：1" + "总进度：" + total + "下载任务：" + id + "状态" + status1);
            if (iStartFlowApprovalView != null) {
                iStartFlowApprovalView.onDownloadProgress(id, downSize);
            }
        }
        cursor.close();//关闭游标
    }

    /**
     * 是否正在下载
     *
     * @param downloadId 下载任务id
     */
    public boolean queryDownTaskIsDownLoad(long downloadId) {

        //创建下载任务查询对象
        DownloadManager.Query query = new DownloadManager.Query();
        // The manager is created here if needed, so this check also works before any download was
        // started through downloadAttachment.
        query.setFilterById(downloadId);
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        //执行查询并获取结果游标
        Cursor cursor = downloadManager.query(query);

        //遍历所有下载任务，并获取其详细信息
        while (cursor.moveToNext()) {
            int status1 = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Only STATUS_RUNNING counts: a pending, paused, failed or finished download, or an
            // unknown id, returns false. The cursor is closed on both exits.
            if (status1 == DownloadManager.STATUS_RUNNING) {
                cursor.close();
                return true;
            }
        }
        cursor.close();//关闭游标
        return false;
    }

    /**
     * 注册监听内容观察者
     */
    private void registerContentObserver() {
        // Does nothing until downloadAttachment has created an observer. Passing false for
        // descendants leaves out changes reported on descendant URIs of the downloads path.
        if (downloadObserver != null) {
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    /**
     * 注销内容观察者并关闭定时
     */
    private void unregisterContentObserver() {
        // close() runs even when no observer is registered, so the executor and handler queue are
        // always cleaned up.
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
        close();
    }

    /**
     * Registered on the application context, so the receiver stays active until
     * unregisterBroadcast is called, whatever happens to the screen that created it.
     */
    public void registerBroadcast() {
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);//下载完成意图
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);//通知被点击意图
        downLoadBroadcast = new DownLoadBroadcast();
        context.getApplicationContext().registerReceiver(downLoadBroadcast, intentFilter);
    }

    /**
     * Also removes the content observer and shuts the polling executor down, so one call tears
     * down all download tracking.
     */
    public void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            context.getApplicationContext().unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
        unregisterContentObserver();
    }


    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtils.d("xiazzaijindu", "下载指令：" + intent.getAction());
            // A broadcast without the id extra yields -1, which is skipped; the
            // notification-clicked action is registered but has no case, so it is only logged.
            long downloadReference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    if (downloadReference != -1) {
                        iStartFlowApprovalView.onDownloadSeccessed(downloadReference);
                        LogUtils.d("xiazzaijindu", "下载完成：" + downloadReference);
                    }
                    break;
            }


        }
    }

}
