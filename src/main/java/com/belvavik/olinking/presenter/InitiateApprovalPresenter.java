/*
 * Presenter logic for the screen that starts an approval form. Each public request method runs an
 * ApprovalDao or CommonDao Rx request, observes it on the Android main thread, and turns the
 * response or error into calls on IStartFlowApprovalView; most failures are also reported through
 * sendErrorBackToService. webPackageUpdateCheck decides whether the local form web package is
 * current. It may fetch and unpack a new one through webPackageUpdate and PackageDownloadListener,
 * and then either creates a new approval (createApproval, then getApprovalDetail) or loads an
 * existing one. Attachment downloads use the Android DownloadManager: a ContentObserver on the
 * downloads provider starts a fixed-rate poll that reports progress for running tasks, and a
 * BroadcastReceiver reports completion. These parts share downloadManager, downloadObserver,
 * scheduledExecutorService and progressFuture; registerBroadcast is paired with
 * unregisterBroadcast, which also drops the observer and stops the poll.
 */
package com.belvavik.olinking.presenter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import com.belvavik.app.common.http.okserver.download.DownloadInfo;
import com.belvavik.app.common.http.okserver.listener.DownloadListener;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.application.mobileapproval.iview.IStartFlowApprovalView;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.EmpOrgInfo;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.PackageInfoBean;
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
import com.belvavik.olinking.utils.Zip;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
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
 * Holds one view, one DAO and one Context for its whole lifetime. Every asynchronous callback
 * below, including those in the nested listener, observer and receiver classes, reports to that
 * same view.
 */
public class InitiateApprovalPresenter extends BasePresenterImpl {

    /**
     * Final, so callbacks that finish long after a request was sent still reach the view given at
     * construction.
     */
    private final IStartFlowApprovalView iStartFlowApprovalView;
    private final ApprovalDao iApprovalDao;
    /**
     * Used for string resources, the app files directory, the content resolver, the
     * DownloadManager service and, through its application context, broadcast registration.
     */
    private final Context context;
    /**
     * The Android DownloadManager. It is set in downloadAttachment, or lazily in
     * queryDownTaskIsDownLoad. The progress poll passes this field to queryDownTask, so it has to
     * be set before a poll runs.
     */
    private DownloadManager downloadManager;

    public InitiateApprovalPresenter(IStartFlowApprovalView iStartFlowApprovalView, Context context) {
        this.iStartFlowApprovalView = iStartFlowApprovalView;
        // Each presenter gets its own ApprovalDao. Apart from the handler field, nothing for
        // downloads is created until downloadAttachment or registerBroadcast runs.
        iApprovalDao = new ApprovalDao();
        this.context = context;
    }

    /**
     * 获取公司存储空间
     * @param companyId
     * @param userId
     * @param iCompanyStorageSpaceView
     */
    public void getCompanyStorageSpace(String companyId, String userId, ICompanyStorageSpaceView iCompanyStorageSpaceView) {
        // Storage data goes to the ICompanyStorageSpaceView passed in, while every failure goes to
        // the main view. There is no subscribeOn here, so the request runs on whatever scheduler
        // the DAO observable already uses.
        iApprovalDao.getCompanyStorageSpace(companyId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CompanyStorageSpaceBean>>() {
                    @Override
                    public void call(ResponseObject<CompanyStorageSpaceBean> iCompanyStorageSpaceResponseObject) {
                        if (iCompanyStorageSpaceResponseObject == null) {
                            // A null response and a thrown error both give the fixed code E16015,
                            // so the view gets the same code for either case; an unsuccessful
                            // response passes its own code instead.
                            iStartFlowApprovalView.showFailureMsg("E16015");
                        } else {
                            if (iCompanyStorageSpaceResponseObject.isSuccessfully()) {
                                iCompanyStorageSpaceView.showCompanyStorageSpace(iCompanyStorageSpaceResponseObject.getData());
                            } else {
                                iStartFlowApprovalView.showFailureMsg(iCompanyStorageSpaceResponseObject.getCode());
                            }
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
     * 创建审批单
     */
    public void createApproval(final String formId) {
        // On success the view first learns the new approval id. That id is then loaded through
        // getApprovalDetail with form type 0 and page size 11, so the form is only shown after
        // both requests succeed. Every failure shows a retryable error page (flag true) and is
        // reported together with the form id.
        iApprovalDao.createApproval(formId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalFormDetailVo>>() {
                    @Override
                    public void call(ResponseObject<ApprovalFormDetailVo> approvalFormDetailVoResponseObject) {
                        // The data is read without a null check, so a successful response is
                        // assumed to carry the created form.
                        if (approvalFormDetailVoResponseObject.isSuccessfully()) {
                            iStartFlowApprovalView.createdApproval(approvalFormDetailVoResponseObject.getData().getId());
                            getApprovalDetail(approvalFormDetailVoResponseObject.getData().getId(), 0, 11);
                        } else {
                            // For code 444444, HttpHelper.judgeNetError decides from the response
                            // message whether this is a network case. If it is, device
                            // connectivity chooses between the two network texts. Any other
                            // failure code shows the service-error text.
                            if ("444444".equals(approvalFormDetailVoResponseObject.getCode())) {
                                if (HttpHelper.judgeNetError(approvalFormDetailVoResponseObject.getMsg())) {
                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                        iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                                    } else {
                                        iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                                    }
                                } else {
                                    iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                                }
                            } else {
                                iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                            }
                            // The report carries the form id and the whole response serialized to
                            // JSON, so both code and message are kept.
                            sendErrorBackToService(formId + "##创建审批单失败" + "service?trxCode=getApplicationForm##" + GsonUtils.Java2Json(approvalFormDetailVoResponseObject));
                        }
                    }
                }, throwable -> {
                    // Uses the same message selection as the 444444 branch, but judges the
                    // throwable's message; the report carries that message instead of a response.
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                        } else {
                            iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                    }
                    sendErrorBackToService(formId + "##创建审批单出错service?trxCode=getApplicationForm##" + throwable.getMessage());
                });
    }

    /**
     * 获取指定审批ID对应的审批单详情
     *
     * @param approvalId
     */
    public void getApprovalDetail(final String approvalId, final int formType, final int pageSize) {
        // Two requests run in sequence. The first fetches the flow data, with the fixed arguments
        // "128" and "128". Only if that returns data with an app form is the form structure
        // requested, using the html ids, form token and voucher id from the first result. The
        // structure string is stored into the first result as its form JSON before showFormDetail,
        // so the view receives one bean holding both. The inner request is subscribed from inside
        // the outer callback.
        iApprovalDao.getApprovalDetail(approvalId, formType, pageSize, "128", "128")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalDetailBean>>() {
                    @Override
                    public void call(final ResponseObject<ApprovalDetailBean> approvalDetailBeanResponseObject) {
                        if (approvalDetailBeanResponseObject.isSuccessfully()) {
                            if (approvalDetailBeanResponseObject.getData() != null && approvalDetailBeanResponseObject.getData().getAppForm() != null) {
                                iApprovalDao.getApprovalForm(approvalId, approvalDetailBeanResponseObject.getData().getFormHtmlIds(), "1112946165888557056", approvalDetailBeanResponseObject.getData().getFormToken(), approvalDetailBeanResponseObject.getData().getVoucherId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> {
                                            // Any reply containing a "{" anywhere is taken as form
                                            // JSON; it is not parsed here and is passed on as is.
                                            if (result.contains("{")) {
                                                approvalDetailBeanResponseObject.getData().setFormJson(result);
                                                iStartFlowApprovalView.showFormDetail(approvalDetailBeanResponseObject.getData());
                                            } else {
                                                // A reply starting with 444444 carries its detail
                                                // after those six characters, hence substring(6):
                                                // "444444read failed" is reported as "read failed".
                                                // Unlike the outer handlers, this branch does not
                                                // consult judgeNetError; only device connectivity
                                                // picks the message.
                                                if (!TextUtils.isEmpty(result) && result.startsWith("444444")) {
                                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                                    } else {
                                                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                                    }
                                                    sendErrorBackToService(approvalId + "##form/parser/form/get-childs-data获取表单结构数据失败InitiateApprovalPresenter##" + result.substring(6));
                                                } else {
                                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                                    sendErrorBackToService(approvalId + "##form/parser/form/get-childs-data获取表单结构数据错误InitiateApprovalPresenter##" + result);
                                                }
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
                                            sendErrorBackToService(approvalId + "##form/parser/form/get-childs-data获取表单结构数据错误InitiateApprovalPresenter##" + throwable.getMessage());
                                        });
                            } else {
                                // A successful response that lacks data or an app form is still
                                // treated as a service error, and the whole response is reported
                                // as JSON.
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                sendErrorBackToService(approvalId + "##service?trxCode=get-application-form-data获取表单流程数据错误InitiateApprovalPresenter##" + GsonUtils.Java2Json(approvalDetailBeanResponseObject));
                            }
                        } else {
                            // Only code 444444 gets the connectivity-dependent page and reports
                            // just the response message. Any other code shows the service-error
                            // page and reports the full response.
                            if ("444444".equals(approvalDetailBeanResponseObject.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                } else {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                }
                                sendErrorBackToService(approvalId + "##service?trxCode=get-application-form-data获取表单流程数据失败InitiateApprovalPresenter##" + approvalDetailBeanResponseObject.getMsg());
                            } else {
                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                sendErrorBackToService(approvalId + "##service?trxCode=get-application-form-data获取表单流程数据错误InitiateApprovalPresenter##" + GsonUtils.Java2Json(approvalDetailBeanResponseObject));
                            }
                        }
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
                    sendErrorBackToService(approvalId + "##service?trxCode=get-application-form-data获取表单流程数据错误InitiateApprovalPresenter##" + throwable.getMessage());
                });
    }

    /**
     * 提交审批单及保存审批草稿
     *
     * @param appFormId
     * @param formChildId
     * @param formJson
     * @param choice
     * @param saveDraft
     * @param nodeInfo
     * @param type
     */
    public void submitApplicationForm(final String appFormId, String formChildId, final String formJson,
                                      String choice, final int saveDraft, String nodeInfo, int type) {
        // Only response code 444444 is handled as a failure here. Every other code, including
        // other server errors, goes unchanged to showSubmitResult with formJson and saveDraft, and
        // the view interprets it. saveDraft 0 selects the draft wording in reports, and any other
        // value selects the submit wording. Failures use toasts and dismissLoading rather than an
        // error page, so the form stays on screen.
        iApprovalDao.submitApplicationForm(appFormId, formChildId, formJson, choice, saveDraft, nodeInfo, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if ("444444".equals(responseObject.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                // The 444444 failure is reported only while a network is
                                // available; offline it is only toasted.
                                if (saveDraft == 0) {
                                    sendErrorBackToService(appFormId + "##审批保存草稿失败##" + "service?trxCode=saveDraft##" + responseObject.getMsg());
                                } else {
                                    sendErrorBackToService(appFormId + "##审批提交下一步失败##" + "service?trxCode=submitNextStep##" + responseObject.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            if (iStartFlowApprovalView != null) {
                                iStartFlowApprovalView.dismissLoading();
                            }
                        } else {
                            if (iStartFlowApprovalView != null) {
                                iStartFlowApprovalView.showSubmitResult(responseObject, formJson, saveDraft);
                            }
                        }
                    }
                }, throwable -> {
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    if (iStartFlowApprovalView != null) {
                        iStartFlowApprovalView.dismissLoading();
                    }
                    if (saveDraft == 0) {
                        sendErrorBackToService(appFormId + "##审批保存草稿出错##" + "service?trxCode=saveDraft##" + throwable.getMessage());
                    } else {
                        sendErrorBackToService(appFormId + "##审批提交下一步出错##" + "service?trxCode=submitNextStep##" + throwable.getMessage());
                    }
                });
    }

    /**
     * 取消申请
     *
     * @param approvalId
     */
    public void cancelApplicationForm(final String approvalId) {
        // Follows the same pattern as submitApplicationForm. Code 444444 dismisses the loading
        // indicator, toasts and reports. Any other code goes to showSubmitResult with a null form
        // JSON and saveDraft 0.
        iApprovalDao.cancelApplicationForm(approvalId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if ("444444".equals(responseObject.getCode())) {
                            iStartFlowApprovalView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService(approvalId + "##取消审批单失败InitiateApprovalPresenter##" + "service?trxCode=cancelApply##" + responseObject.getMsg());
                        } else {
                            iStartFlowApprovalView.showSubmitResult(responseObject, null, 0);
                        }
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
                    sendErrorBackToService(approvalId + "##取消审批单出错InitiateApprovalPresenter##" + "service?trxCode=cancelApply##" + throwable.getMessage());
                });
    }

    /**
     * 关联审批单
     *
     * @param appFormId
     * @param list
     */
    public void linkApplicationForm(final String appFormId, final List<LinkedApplicationForm> list) {
        // The list is wrapped in a LinkedApplicationFormVo and sent as one JSON string, with
        // subscription moved to the IO scheduler. Whatever the response, showLinkedResult receives
        // it together with the original list. Errors go to showErrorMsg with the serialized
        // payload and are not sent to sendErrorBackToService.
        final LinkedApplicationFormVo vo = new LinkedApplicationFormVo();
        vo.setList(list);
        iApprovalDao.linkApplicationForm(appFormId, GsonUtils.Java2Json(vo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showLinkedResult(responseObject, list);
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg(appFormId + "关联审批单失败InitiateApprovalPresenter##linkApplicationForm##" + GsonUtils.Java2Json(vo) + "#####" + throwable.getMessage()));
    }

    /**
     * 查询已关联的审批单
     *
     * @param busiId
     */
    public void getLinkedForm(String busiId) {
        // A new list is built for each call, so results never accumulate across calls. A
        // successful response with null data still calls showAlreadyLinkedForms, with an empty
        // list.
        final List<LinkedApplicationForm> list = new ArrayList<>();
        iApprovalDao.getLinkedForms(busiId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<LinkedFormVo>>>() {
                    @Override
                    public void call(ResponseObject<List<LinkedFormVo>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                for (LinkedFormVo vo : listResponseObject.getData()) {
                                    list.add(vo.switchLinkedApplicationForm());
                                }
                            }
                            iStartFlowApprovalView.showAlreadyLinkedForms(list);
                        } else {
                            iStartFlowApprovalView.showFailureMsg(listResponseObject.getCode());
                        }
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##getLinkedForm##" + throwable.getMessage()));
    }

    /**
     * 获取填单人所在部门列表
     */
    public void getEmployeeDepartmentList() {
        // On success the department list is passed on without a check. Code 444444 shows a
        // connectivity-dependent error page and is reported. Any other failure code only reaches
        // showFailureMsg and is not reported.
        iApprovalDao.getEmployeeDepartmentList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<EmpOrgInfo>>>() {
                    @Override
                    public void call(ResponseObject<List<EmpOrgInfo>> responseObject) {
                        if (responseObject.isSuccessfully()) {
                            iStartFlowApprovalView.showEmpOrgInfoList(responseObject.getData());
                        } else {
                            if ("444444".equals(responseObject.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                } else {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                }
                                sendErrorBackToService("获取填单人部门列表数据错误" + "service?trxCode=getEmpBelongOrg##getEmployeeDepartmentList##" + responseObject.getMsg());
                            } else {
                                iStartFlowApprovalView.showFailureMsg(responseObject.getCode());
                            }
                        }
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
                    sendErrorBackToService("获取填单人部门列表数据错误" + "service?trxCode=getEmpBelongOrg##getEmployeeDepartmentList##" + throwable.getMessage());
                });
    }

    /**
     * 删除已关联的审批单
     *
     * @param id
     */
    public void delLinkedApplicationForm(final String id, final String procInstId) {
        // The result goes to the view first. The slow-request check afterwards reads the request
        // time, parameters and interface name that HttpHelper holds; these are not values carried
        // by this response.
        iApprovalDao.delLinkedApplicationForm(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showDeleteLinkFormResult(responseObject, id, procInstId);
                        // When that time exceeds 300000000, showErrorMsg receives the time divided
                        // by 1000 (labelled in seconds), the parameters and the current Wi-Fi
                        // speed, with the interface name as a second argument.
                        if (HttpHelper.getRequestTime() > 300000000l) {
                            int speed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iStartFlowApprovalView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000F + "秒;" + "参数:"
                                    + HttpHelper.getRequestParams() + ";" + speed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##delLinkedApplicationForm##" + throwable.getMessage()));
    }

    /**
     * 删除附件
     *
     * @param attachId
     * @param userId
     * @param type
     * @param id
     */
    public void deleteAttach(String attachId, String userId, String type, final String id) {
        // The DAO's first argument is passed as null, and subscription runs on a new thread. Both
        // the caller's id and the attachment id are handed back with the result. Errors only reach
        // showErrorMsg.
        iApprovalDao.deleteAttach(null, attachId, userId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showResultForDeleteAttach(responseObject, id, attachId);
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##deleteAttach##" + throwable.getMessage()));
    }

    /**
     * 验证审批密码
     *
     * @param password
     */
    public void validateApprovalPassword(String password) {
        // The result goes to the view unchanged, whether it is a success or not. Only a thrown
        // error becomes showErrorMsg text, and the password is not part of that text.
        iApprovalDao.validateApprovalPassword(password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.showValidatePasswordResult(responseObject);
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg(
                        "验证审批密码失败InitiateApprovalPresenter##validateApprovalPassword##" + throwable.getMessage()));
    }

    /**
     * 上传附件
     *
     * @param item
     */
    public void uploadAttach(AttachItem item) {
        // Progress is reset to 0 before the request is built. The multipart request sends the file
        // under a field named after the attachment name. It adds business, company, employee and
        // user ids, a fixed API version, type 0, client type "app" and the access token, and is
        // tagged with the business id. The time argument passed to timeConsumingExecute is 5 * 60
        // * 1000 = 300000.
        if (iStartFlowApprovalView != null) {
            iStartFlowApprovalView.updateUploadStatus(item.getId(), 0f);
        }
        OkGo.<String>post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT)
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
                .timeConsumingExecute(5 * 60 * 1000, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw server reply is logged at error level before any parsing.
                        Log.e("tree", "onSuccess: result = " + s);
                        JSONObject jsonObject = null;
                        try {
                            // Any exception here ends in the catch below and is shown as upload
                            // failure E00000. Causes include a non-JSON body, a missing resultCode
                            // or resultMessage key, or a data field that cannot be turned into an
                            // AttachItem.
                            jsonObject = new JSONObject(s);
                            String resultCode = jsonObject.getString("resultCode");
                            String resultMessage = jsonObject.getString("resultMessage");
                            //上传成功
                            if ("000000".equals(resultCode)) {
                                // On code 000000 the view gets a new AttachItem built from the
                                // server data, with the local file and its path copied over from
                                // the uploaded item. Any other code passes the original item along
                                // with the server code and message.
                                AttachItem attachment = GsonUtils.Json2Java(jsonObject.getString("data"), AttachItem.class);
                                attachment.setFile(item.getFile());
                                attachment.setFilePath(item.getFile().getPath());
                                if (iStartFlowApprovalView != null) {
                                    iStartFlowApprovalView.showResultForUploadAttach(resultCode, resultMessage, item.getId(), attachment);
                                }
                            } else {
                                if (iStartFlowApprovalView != null) {
                                    iStartFlowApprovalView.showResultForUploadAttach(resultCode, resultMessage, item.getId(), item);
                                }
                            }
                        } catch (Exception e) {
                            if (iStartFlowApprovalView != null) {
                                iStartFlowApprovalView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(), item);
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        if (iStartFlowApprovalView != null) {
                            // Multiplying by 1.0f forces float division, so 512 of 2048 bytes
                            // gives 0.25. With totalSize 0, float division yields NaN or Infinity
                            // rather than throwing.
                            iStartFlowApprovalView.updateUploadStatus(item.getId(), currentSize * 1.0f / totalSize);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A transport failure reports the same E00000 result as a parse failure,
                        // and also passes the exception text to showErrorMsg.
                        super.onError(call, response, e);
                        if (iStartFlowApprovalView != null) {
                            iStartFlowApprovalView.showResultForUploadAttach("E00000", context.getString(R.string.upload_error), item.getId(), item);
                            iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter uploadAttach error \r\n" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 下载附件
     *
     * @param clientType
     * @param id
     * @param fileName
     */
    public void downloadAttachment(final Context context, final String id, String clientType, final String fileName) {
        // The context parameter shadows the field: it supplies the title string and the
        // DownloadManager service, while this.context is used for the content resolver. A
        // successful response whose data string is non-empty is used as the file URL; an empty one
        // is handled like a failure code.
        iApprovalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(), id, clientType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessfully() && !TextUtils.isEmpty(response.getData())) {
                        // The previous observer is unregistered, and close() shuts down its
                        // scheduler, before a new observer is built. The order matters: the new
                        // observer's constructor replaces scheduledExecutorService, so calling
                        // close() afterwards would stop the new executor instead.
                        if (downloadObserver != null) {
                            this.context.getContentResolver().unregisterContentObserver(downloadObserver);
                            close();
                        }
                        downloadObserver = new DownloadChangeObserver();
                        registerContentObserver();
                        // The request keeps a notification during the download and after
                        // completion, and writes to the path that FileUtils.getDownloadPath gives
                        // for the file name. It is enqueued only after the new observer is
                        // registered.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(response.getData()));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);    //通知栏显示下载进度及完成通知
                        request.setTitle(context.getString(R.string.attachment_download));
                        request.setDescription(fileName);

                        //设置下载路径等配置
                        request.setDestinationUri(Uri.fromFile(FileUtils.getDownloadPath(fileName)));

                        //获取系统下载管理的对象
                        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        //获取当前下载任务的id
                        long downloadId = downloadManager.enqueue(request);

                        // The id returned by enqueue is given to the view as a string.
                        // queryDownTask later reports progress using the same id, read as a string
                        // from the cursor.
                        iStartFlowApprovalView.createDownload(downloadId + "");
                        LogUtils.i("下载", String.valueOf(downloadId));
                    } else {
                        // An unsuccessful response, or a successful one with empty data, passes
                        // its code to showFailureMsg. Nothing is enqueued, and the previous
                        // observer stays registered.
                        iStartFlowApprovalView.showFailureMsg(response.getCode());
                    }
                }, throwable -> iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##downloadAttachment##" + throwable.getMessage()));

    }

    /**
     * 预览附件
     *
     * @param clientType
     * @param id
     * @param companyId
     */
    public void previewAttach(final String clientType, final String id, final String companyId, final String attachName) {
        // The loading indicator is dismissed on both paths. Code 444444 toasts a
        // connectivity-dependent message and is reported. Any other code, success or not, goes to
        // previewAttach with the attachment name. A thrown error is only reported, with no toast.
        iStartFlowApprovalView.showLoading("");
        iApprovalDao.previewAttach(clientType, id, companyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        iStartFlowApprovalView.dismissLoading();
                        if ("444444".equals(responseObject.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("previewAttach.action获取附件预览InitiateApprovalPresenter失败：docId：" + id + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + responseObject.getMsg());
                        } else {
                            iStartFlowApprovalView.previewAttach(responseObject, attachName);
                        }
                    }
                }, throwable -> {
                    iStartFlowApprovalView.dismissLoading();
                    sendErrorBackToService("previewAttach.action获取附件预览InitiateApprovalPresenter出错：docId：" + id + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + throwable.getMessage());
                });
    }

    /**
     * 审批单权限认证
     *
     * @param formId
     * @param type
     */
    public void checkAuthorization(final String formId, final String type) {
        // A response counts as authorized only with code 000000. For type "0" its data is passed
        // on as a string. For any other type, the data must also differ from the string "0". For
        // example, type "1" with data "0" gives false and E00016, while data "3" gives true and
        // "3". Every other outcome, including a thrown error, gives false with E00016.
        iStartFlowApprovalView.showLoading("");
        iApprovalDao.checkAuthorization(formId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiInfoResponseObject -> {
                    iStartFlowApprovalView.dismissLoading();
                    if (apiInfoResponseObject.getCode().equals("000000")) {
                        if (type.equals("0")) {
                            iStartFlowApprovalView.authorizationAction(formId, true, apiInfoResponseObject.getData().toString());
                        } else {
                            if (!"0".equals(apiInfoResponseObject.getData())) {
                                iStartFlowApprovalView.authorizationAction(formId, true, apiInfoResponseObject.getData().toString());
                            } else {
                                iStartFlowApprovalView.authorizationAction(formId, false, "E00016");
                            }
                        }
                    } else {
                        iStartFlowApprovalView.authorizationAction(formId, false, "E00016");
                    }
                }, throwable -> {
                    iStartFlowApprovalView.dismissLoading();
                    iStartFlowApprovalView.authorizationAction(formId, false, "E00016");
                    iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##checkAuthorization##" + throwable.getMessage());
                });
    }

    /**
     * webview包升级检查
     *
     * @param formId
     * @param type
     * @param label
     * @param packageHash
     */
    public void webPackageUpdateCheck(final String formId, final int type, String appId, final String updateKey, final String label, final String packageHash, Set<String> failed) {
        // Chooses the form package, then opens the form. label and packageHash describe the local
        // package; an empty label means there is none. formId goes to createApproval when type is
        // 0, and otherwise to getApprovalDetail as an approval id. failed holds package hashes
        // whose unpacking failed: when no local package exists, or the update is mandatory, a hash
        // in it blocks the download and shows an error page without retry.
        CommonDao iCommonDao = new CommonDao();
        iCommonDao.updateCheck(appId, updateKey, "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    // An empty reply is always reported. Without a local package a retryable error
                    // page appears; with one, the local package is used at once.
                    if (TextUtils.isEmpty(json)) {
                        if (TextUtils.isEmpty(label)) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                            } else {
                                iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                            }
                        } else {
                            iStartFlowApprovalView.updateFinish();
                            // Each branch that keeps the local package sends updateFinish first
                            // and then starts the form request.
                            if (type == 0) {
                                createApproval(formId);
                            } else {
                                getApprovalDetail(formId, 0, 11);
                            }
                        }
                        sendErrorBackToService("updateCheck检查网页包更新超时InitiateApprovalPresenter##updateKey：" + updateKey);
                    } else {
                        try {
                            UpdateCheckBean updateCheckBean = GsonUtils.Json2Java(json, UpdateCheckBean.class);
                            UpdateCheckBean.UpdateInfoBean updateInfo = updateCheckBean.getUpdateInfo();
                            // An empty server label with no local label shows a non-retry error
                            // page and is reported. With a local label, the local package is used.
                            if (TextUtils.isEmpty(updateInfo.getLabel())) {
                                if (TextUtils.isEmpty(label)) {
                                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                    sendErrorBackToService("updateCheck检查网页包更新失败InitiateApprovalPresenter##Error：找不到可用表单包。");
                                } else {
                                    iStartFlowApprovalView.updateFinish();
                                    if (type == 0) {
                                        createApproval(formId);
                                    } else {
                                        getApprovalDetail(formId, 0, 11);
                                    }
                                }
                            } else {
                                // When there is no local package and the hash is not blocked by
                                // failed, beginUpdate is signalled. The form is then requested at
                                // once, and the download runs non-silently, so its listener later
                                // ends the update or shows an error.
                                if (TextUtils.isEmpty(label)) {
                                    if (failed != null && failed.contains(updateInfo.getPackageHash())) {
                                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                        sendErrorBackToService("updateCheck网页包更新出错ApprovalDetailPresenter##Error：" + updateInfo.getLabel() + "更新失败，需要发布新包。" + updateInfo.getPackageHash());
                                    } else {
                                        iStartFlowApprovalView.beginUpdate();
                                        if (type == 0) {
                                            createApproval(formId);
                                        } else {
                                            getApprovalDetail(formId, 0, 11);
                                        }
                                        // The download starts after the form request has been
                                        // sent, so both are in flight at the same time.
                                        webPackageUpdate(updateInfo, updateKey, label, packageHash, false);
                                    }
                                } else {
                                    // The first character of each label is dropped and the rest is
                                    // parsed as an integer, so "v7" becomes 7. A remainder that is
                                    // not numeric throws and lands in the catch below. The package
                                    // counts as current only if the local number is at least the
                                    // server's and the hashes are equal, so "v8" against "v8" with
                                    // a different hash still updates.
                                    double localVersion = Integer.parseInt(label.substring(1));
                                    double updateVersion = Integer.parseInt(updateInfo.getLabel().substring(1));
                                    if (localVersion >= updateVersion && packageHash.equals(updateInfo.getPackageHash())) {
                                        iStartFlowApprovalView.updateFinish();
                                    } else {
                                        // An optional update calls updateFinish first and then
                                        // downloads silently, so its listener shows nothing. A
                                        // mandatory update is either blocked by failed or started
                                        // non-silently after beginUpdate.
                                        if (!updateInfo.isIsMandatory()) {
                                            iStartFlowApprovalView.updateFinish();
                                            webPackageUpdate(updateInfo, updateKey, label, packageHash, true);
                                        } else {
                                            if (failed != null && failed.contains(updateInfo.getPackageHash())) {
                                                iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                                sendErrorBackToService("updateCheck网页包更新出错ApprovalDetailPresenter##Error：" + updateInfo.getLabel() + "更新失败，需要发布新包。" + updateInfo.getPackageHash());
                                            } else {
                                                iStartFlowApprovalView.beginUpdate();
                                                webPackageUpdate(updateInfo, updateKey, label, packageHash, false);
                                            }
                                        }
                                    }
                                    // Whichever branch ran above, the form is created or loaded
                                    // next, including after a blocked mandatory update has shown
                                    // its error page.
                                    if (type == 0) {
                                        createApproval(formId);
                                    } else {
                                        getApprovalDetail(formId, 0, 11);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // This catch receives parse failures, a missing update info and label
                            // parse errors alike. When there is no local package, judgeNetError is
                            // applied to the raw reply to choose the message.
                            if (TextUtils.isEmpty(label)) {
                                if (HttpHelper.judgeNetError(json)) {
                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                        iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                                    } else {
                                        iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                                    }
                                } else {
                                    iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                                }
                            } else {
                                iStartFlowApprovalView.updateFinish();
                                if (type == 0) {
                                    createApproval(formId);
                                } else {
                                    getApprovalDetail(formId, 0, 11);
                                }
                            }
                            // The report includes the raw reply alongside the update key.
                            sendErrorBackToService("updateCheck检查网页包更新出错InitiateApprovalPresenter##updateKey：" + updateKey + "##json：" + json);
                        }
                    }
                }, throwable -> {
                    // A thrown error follows the same split: without a local package a retryable
                    // error page appears, and with one the local package is opened as is.
                    if (TextUtils.isEmpty(label)) {
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                            } else {
                                iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                            }
                        } else {
                            iStartFlowApprovalView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                        }
                    } else {
                        iStartFlowApprovalView.updateFinish();
                        if (type == 0) {
                            createApproval(formId);
                        } else {
                            getApprovalDetail(formId, 0, 11);
                        }
                    }
                    // This report adds the local label and hash to the error text.
                    sendErrorBackToService("updateCheck检查网页包更新出错InitiateApprovalPresenter##updateKey：" + updateKey + "##label：" + label + "##Hash：" + packageHash + "##Error：" + throwable.getMessage());
                });
    }

    /**
     * 升级包下载
     */
    void webPackageUpdate(UpdateCheckBean.UpdateInfoBean updateInfoBean, String updateKey, String label, String packageHash, boolean isSilence) {
        // The task saves to webPackage/<updateKey>/codepush/download/update.zip under the app
        // files directory, and is keyed by the package hash.
        GetRequest request = OkGo.get(updateInfoBean.getDownloadUrl());
        File file = new File(context.getFilesDir() + "/webPackage/" + updateKey + "/codepush/download/update.zip");
        // The okserver DownloadManager is written with its full name because the imported Android
        // DownloadManager already takes the simple name. addTask must come before getDownloadInfo
        // below, which looks the task up by the same hash key.
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().addTask(updateInfoBean.getPackageHash(), file.getName(), file.getParent(), new PackageDownloadListener(updateInfoBean, updateKey, label, packageHash, isSilence));

        //设置表单包信息
        PackageInfoBean info = new PackageInfoBean();
        // The JSON of this PackageInfoBean becomes the task's data. On a successful unpack,
        // PackageDownloadListener writes exactly that data to currentPackage.json. localPath
        // points at the www/index.html that the listener copies into versions/<hash>.
        info.setAppVersion("3.16.4");
        info.setPackageHash(updateInfoBean.getPackageHash());
        info.setLabel(updateInfoBean.getLabel());
        info.setIsMandatory(updateInfoBean.isIsMandatory());
        info.setLocalPath("file://" + TApplication.getApplication().getFilesDir() + "/webPackage/" + updateKey + "/codepush/deploy/versions/" + updateInfoBean.getPackageHash() + "/www/index.html");
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().getDownloadInfo(updateInfoBean.getPackageHash()).setData(GsonUtils.Java2Json(info));
        // The download starts last, after the task and its data are in place, and receives the
        // expected package size.
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().executeDownloadByKey(updateInfoBean.getPackageHash(), request, null, updateInfoBean.getPackageSize());
    }

    /**
     * Callbacks for one form-package download. isSilence true means the view is not told about
     * completion or failure, but the reports and the failed-hash record are made either way.
     */
    class PackageDownloadListener extends DownloadListener {

        UpdateCheckBean.UpdateInfoBean updateInfo;
        String updateKey;
        boolean isSilence;

        PackageDownloadListener(UpdateCheckBean.UpdateInfoBean updateInfo, String updateKey, String label, String packageHash, boolean isSilence) {
            this.updateInfo = updateInfo;
            this.updateKey = updateKey;
            this.isSilence = isSilence;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            LogUtils.d("CodePush Update", "下载进度：" + downloadInfo.getProgress());
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            LogUtils.d("CodePush Update", "下载完成");
            // The task is removed first. The zip is then unpacked into download/unzipped; only if
            // that succeeds is the zip deleted and unzipped/www copied into
            // deploy/versions/<package hash>.
            com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().removeTask(downloadInfo.getTaskKey());
            File unzipFile = new File(context.getFilesDir() + "/webPackage/" + updateKey + "/codepush/download/unzipped");
            if (!unzipFile.exists()) {
                unzipFile.mkdirs();
            }
            // Any result other than "success" is treated as the error text, logged and reported.
            String result = new Zip().unzipSync(downloadInfo.getTargetPath(), unzipFile.getPath());
            if ("success".equals(result)) {
                com.belvavik.app.common.utils.FileUtils.delAllFile(new File(downloadInfo.getTargetPath()), false);
                File distFile = new File(context.getFilesDir() + "/webPackage/" + updateKey + "/codepush/deploy/versions/" + updateInfo.getPackageHash());
                if (!distFile.exists()) {
                    distFile.mkdirs();
                }
                com.belvavik.app.common.utils.FileUtils.fileOperate(new File(unzipFile, "www"), distFile, true);
                // The old currentPackage.json is deleted and the task's data is written in its
                // place. Only when that write succeeds is the view told the update finished and
                // the failed record for this updateKey cleared.
                File file = new File(context.getFilesDir() + "/webPackage/" + updateKey + "/codepush/currentPackage.json");
                if (file.exists()) {
                    file.delete();
                }
                String packageResult = com.belvavik.app.common.utils.FileUtils.writeToFile(downloadInfo.getData(), file, StandardCharsets.UTF_8);
                if ("success".equals(packageResult)) {
                    if (!isSilence && iStartFlowApprovalView != null) {
                        iStartFlowApprovalView.updateFinish();
                    }
                    SharedPreferences.Editor editor = TApplication.getApplication()
                            .getSharedPreferences("FAILED_UPDATES_" + updateKey, Context.MODE_PRIVATE)
                            .edit();
                    // clear() removes every entry in this updateKey's failed-updates preferences,
                    // not only this package's hash.
                    editor.clear();
                    editor.apply();
                } else {
                    if (!isSilence && iStartFlowApprovalView != null) {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                    }
                    sendErrorBackToService("发起审批网页包" + updateInfo.getLabel() + "更新失败:" + downloadInfo.getData() + "##Error：" + packageResult);
                }
            } else {
                LogUtils.d("CodePush Update", "解压出错：" + result);
                if (!isSilence && iStartFlowApprovalView != null) {
                    // Only a non-silent update empties the parent of the unzip folder:
                    // ".../codepush/download/unzipped" cut at its last '/' gives
                    // ".../codepush/download".
                    File tmpFile = new File(unzipFile.getPath().substring(0, unzipFile.getPath().lastIndexOf('/')));
                    if (tmpFile.exists()) {
                        com.belvavik.app.common.utils.FileUtils.delAllFile(tmpFile, false);
                    }
                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("FAILED_UPDATES_" + updateKey, Context.MODE_PRIVATE);
                // The set returned by getStringSet must not be modified, so it is copied into a
                // new HashSet before adding.
                Set<String> failedUpdates = new HashSet<>(sharedPreferences.getStringSet("FAILED_UPDATES_KEY", new HashSet<>()));
                if (failedUpdates == null) {
                    failedUpdates = new HashSet<>();
                }
                // The task key is the package hash, because webPackageUpdate created the task with
                // that key. These are the same kind of value that webPackageUpdateCheck looks up
                // in failed.
                failedUpdates.add(downloadInfo.getTaskKey());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putStringSet("FAILED_UPDATES_KEY", failedUpdates);
                editor.apply();
                sendErrorBackToService("发起审批网页包" + updateInfo.getLabel() + "解压失败:" + updateInfo.getPackageHash() + "##Error：" + result);
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // The task is removed before anything else. Only non-silent updates show an error
            // page: network wording when judgeNetError accepts the message, update-retry wording
            // otherwise. The failure is always reported.
            LogUtils.d("CodePush Update", "下载出错：" + errorMsg + "##Error：" + e.getMessage());
            com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().removeTask(downloadInfo.getTaskKey());
            if (!isSilence && iStartFlowApprovalView != null) {
                if (HttpHelper.judgeNetError(e.getMessage())) {
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                    } else {
                        iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                    }
                } else {
                    iStartFlowApprovalView.displayErrorPage(context.getString(R.string.error_update_press_retry), true);
                }
            }
            sendErrorBackToService("发起审批网页包" + updateInfo.getLabel() + "下载失败:" + updateInfo.getPackageHash() + "##" + errorMsg + "##Error：" + e.getMessage());
        }
    }

    /**
     * 搜索关联审批列表
     *
     * @param appFormId
     * @param condition
     * @param keyword
     * @param begin
     * @param end
     * @param pageSize
     */
    public void searchLinkApproval(String appFormId, String condition, String keyword, String begin, String end, int pageSize, String formId) {
        // Every path ends in showLinkList, with an empty list on any failure, so the view always
        // receives a list. The raw reply is parsed as a JSON array of ApprovalFormDetailVo; the
        // 444444 check happens only after that parse fails.
        iApprovalDao.searchLinkApproval(appFormId, condition, keyword, begin, end, pageSize, formId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                if (GsonUtils.fromJsonArray(s, ApprovalFormDetailVo.class).getData() != null) {
                                    iStartFlowApprovalView.showLinkList(GsonUtils.fromJsonArray(s, ApprovalFormDetailVo.class).getData());
                                } else {
                                    iStartFlowApprovalView.showLinkList(new ArrayList<>());
                                }
                            } catch (Exception e) {
                                iStartFlowApprovalView.showLinkList(new ArrayList<>());
                                // Example: "444444no route" gets a connectivity-dependent toast
                                // and reports "no route". Any other text that cannot be parsed
                                // gets the service toast and reports the whole text plus the
                                // exception message.
                                if (s.startsWith("444444")) {
                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                    } else {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                    }
                                    sendErrorBackToService("获取可关联表单数据错误InitiateApprovalPresenter##" + s.substring(6));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_press_retry));
                                    sendErrorBackToService("获取可关联表单数据错误InitiateApprovalPresenter##" + s + "##Error：" + e.getMessage());
                                }
                            }
                        } else {
                            // An empty reply gets a connectivity-dependent toast and is reported
                            // without further detail.
                            iStartFlowApprovalView.showLinkList(new ArrayList<>());
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("获取可关联表单数据超时InitiateApprovalPresenter");
                        }

                    }
                }, throwable -> {
                    iStartFlowApprovalView.showLinkList(new ArrayList<>());
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                        }
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                    }
                    sendErrorBackToService("获取可关联表单数据错误InitiateApprovalPresenter##" + throwable.getMessage());
                });
    }

    /**
     * One DAO argument is fixed. The result goes to showLinkData without a check, and errors are
     * labelled with the searchLinkApproval method name.
     */
    public void searchLinkApprovalData(String appFormId, String condition, String keyword, String begin, String formId) {
        iApprovalDao.searchLinkApprovalData(appFormId, condition, keyword, begin, "1112946165888557056", formId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> iStartFlowApprovalView.showLinkData(data),
                        throwable -> iStartFlowApprovalView.showErrorMsg("InitiateApprovalPresenter##searchLinkApproval##" + throwable.getMessage()));
    }

    /**
     * At most one observer is kept. downloadAttachment replaces it for each download, and
     * unregisterBroadcast unregisters it.
     */
    private DownloadChangeObserver downloadObserver;

    /**
     * Created with downLoadHandler, so onChange runs on that handler's thread. Each instance also
     * installs a fresh single-thread scheduler in the shared field, which is why close() must run
     * before construction.
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }


        /**
         * Change notifications can arrive many times per download. A fixed-rate poll (first run at
         * once, then every 6 seconds) is scheduled only when none is active, so repeated changes
         * do not stack polls. After close(), shutdown cancels the old periodic task, so its future
         * is done and the next change can schedule on the new executor.
         */
        public void onChange(boolean selfChange) {
            if (scheduledExecutorService != null && progressRunnable != null
                    && (progressFuture == null || progressFuture.isDone())) {
                progressFuture = scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 6, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 关闭计划任务
     */
    private void close() {
        // shutdown stops the periodic poll and rejects new schedules on this executor. Clearing
        // every callback and message on the handler also drops change notifications already queued
        // for delivery.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Replaced by each new DownloadChangeObserver and shut down by close().
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Volatile because onChange writes it on the handler thread, while queryDownTask reads and
     * cancels it on the scheduler thread.
     */
    private volatile ScheduledFuture<?> progressFuture;
    /**
     * Created at construction with the no-argument Handler constructor, so it binds to the looper
     * of the thread that builds the presenter, which must have one. It handles no messages of its
     * own; it only carries observer callbacks and is cleared by close().
     */
    public Handler downLoadHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Built once, so every poll scheduled by onChange runs the same method.
     */
    private final Runnable progressRunnable = this::updateProgress;

    /**
     * 更新下载进度
     */
    private void updateProgress() {
        LogUtils.d("xiazzaijindu", "下载进度、、、、、、、、、、、、、、、");
        // Only running tasks are polled; once none are left, queryDownTask cancels the poll.
        queryDownTask(downloadManager, DownloadManager.STATUS_RUNNING);
    }

    /**
     * 查询当前下载任务状态
     */
    private void queryDownTask(DownloadManager manager, int status) {
        // Rows are read for every task that the query returns with the given status. Title, local
        // URI, status and total size are only read or logged; only the id and the bytes so far go
        // to the view.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(status);
        Cursor cursor = manager.query(query);
        // A null cursor returns early and leaves the poll scheduled; the poll is only cancelled
        // after a query that yields no rows.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // The numeric id column is read as a string, the same form that createDownload
            // received.
            String id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            // 获取下载文件名
            String name = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            // 获取下载文件本地路径
            String description = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            //获取下载状态
            String status1 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // 获取下载已下载的字节
            int soFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // 获取下载文件的总字节
            int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            LogUtils.d("xiazzaijindu", "下载进度：1" + "总进度：" + total + "下载任务：" + id + "状态" + status1);
            if (iStartFlowApprovalView != null) {
                iStartFlowApprovalView.onDownloadProgress(id, soFar);
            }
        }
        // cancel(false) lets a running poll finish. The future then counts as done, so the next
        // change notification may schedule a new poll.
        if (cursor.getCount() == 0 && progressFuture != null) {
            progressFuture.cancel(false);
        }
        cursor.close();
    }

    /**
     * 根据id查询下载任务是否正在下载
     */
    public boolean queryDownTaskIsDownLoad(long downloadId) {
        // Returns true only if the task with that id is currently STATUS_RUNNING; pending, paused,
        // finished or unknown ids give false. The cursor is closed on both exits. The manager is
        // obtained here if no download has set it yet.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_RUNNING) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }


    /**
     * 注册内容观察者
     */
    private void registerContentObserver() {
        // Watches the downloads provider URI with notifyForDescendants false, so changes to child
        // URIs under it do not trigger onChange.
        if (downloadObserver != null) {
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    private DownLoadBroadcast downLoadBroadcast;

    /**
     * Registers on the application context for download completion and notification clicks; only
     * completion is acted on. The field holds the receiver that unregisterBroadcast later removes.
     */
    public void registerBroadcast() {
        // 注册接收下载完成状态
        IntentFilter intentFilter = new IntentFilter();
        //通过下载管理完成的广播
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //点击通知栏的广播
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        context.getApplicationContext().registerReceiver(downLoadBroadcast, intentFilter);
    }

    /**
     * 注销广播
     */
    public void unregisterBroadcast() {
        // Besides the receiver, this unregisters the current observer and calls close(), which
        // stops any progress poll.
        if (downLoadBroadcast != null) {
            context.getApplicationContext().unregisterReceiver(downLoadBroadcast);
            // Clearing the field makes a repeated call skip the receiver.
            downLoadBroadcast = null;
        }
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
        }
        close();
    }

    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("xiazzaijindu", "下载指令：" + intent.getAction());
            // A missing id gives -1, which is ignored. Notification clicks fall to the default
            // case and do nothing.
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    if (completeDownLoadId != -1) {
                        // The view receives the completed id as the long from the intent, unlike
                        // the string form used for createDownload and for progress.
                        iStartFlowApprovalView.onDownloadSeccessed(completeDownLoadId);
                        LogUtils.d("xiazzaijindu", "下载完成：" + completeDownLoadId);
                    }
                    break;
                default:
                    break;

            }
        }
    }

}
