/*
 * Drives an approval form's detail screen. Most public methods send one request through
 * ApprovalDao, observe the result on the Android main thread, and turn success, the "444444" code,
 * other codes and thrown errors into calls on IApprovalDetailView, plus error reports sent back to
 * the service. Loading is a chain: webPackageUpdateCheck may call getApprovalDetail, which then
 * fetches the form structure in a second request. PackageDownloadListener unzips and deploys
 * downloaded web packages on disk, and failed package hashes are remembered in shared preferences.
 * Attachment downloads use the system DownloadManager, with progress polled by a content observer
 * and an executor that share fields with close. registerBroadcast must be paired with
 * unregisterBroadcast, which also releases the observer and executor.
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
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.StringCallback;
import com.belvavik.app.common.http.okserver.download.DownloadInfo;
import com.belvavik.app.common.http.okserver.listener.DownloadListener;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.view.ICompanyStorageSpaceView;
import com.belvavik.olinking.application.mobileapproval.iview.IApprovalDetailView;
import com.belvavik.olinking.bean.ApprovalDetailBean;
import com.belvavik.olinking.bean.ApprovalFormComment;
import com.belvavik.olinking.bean.LinkedApplicationForm;
import com.belvavik.olinking.bean.PackageInfoBean;
import com.belvavik.olinking.bean.SealDataBean;
import com.belvavik.olinking.bean.UpdateCheckBean;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.CompanyStorageSpaceBean;
import com.belvavik.olinking.bean.vo.LinkedApplicationFormVo;
import com.belvavik.olinking.bean.vo.LinkedFormVo;
import com.belvavik.olinking.bean.vo.SealDataListVo;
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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @desc 审批详情
 */
public class ApprovalDetailPresenter extends BasePresenterImpl {
    /**
     * Receives every result, error page, toast-free message and progress value; a few callbacks
     * check it for null before use, most do not.
     */
    private final IApprovalDetailView iApprovalDetailView;
    /**
     * Used for string resources, system services, the app files directory, the content resolver
     * and, through its application context, broadcast registration.
     */
    private final Context context;
    /**
     * Created once per presenter; every DAO-backed method below takes its Rx observable from this
     * instance.
     */
    private final ApprovalDao iApprovalDao;
    //下载请求管理对象
    private DownloadManager downloadManager;
    //文件下载进度的监听器
    private DownloadChangeObserver downloadObserver;
    //文件下载完成的广播
    private DownLoadBroadcast downLoadBroadcast;
    /**
     * Starts no requests and registers nothing; the broadcast receiver is registered only when
     * registerBroadcast is called.
     */
    public ApprovalDetailPresenter(IApprovalDetailView iApprovalDetailView, Context context) {
        this.iApprovalDetailView = iApprovalDetailView;
        this.iApprovalDao = new ApprovalDao();
        this.context = context;
    }

    /**
     * @desc 公司存储空间
     */
    public void getCompanyStorageSpace(String empId,String companyId, ICompanyStorageSpaceView iCompanyStorageSpaceView) {
        // Three outcomes: a null response and a thrown error both report the fixed failure code
        // E16015, a non-successful response passes its own code, and a successful one hands its
        // data to the separate storage-space view rather than to iApprovalDetailView.
        iApprovalDao.getCompanyStorageSpace( empId, companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CompanyStorageSpaceBean>>() {
                               @Override
                               public void call(ResponseObject<CompanyStorageSpaceBean> companyStorageSpaceBeanResponseObject) {
                                   if(companyStorageSpaceBeanResponseObject==null){
                                       iApprovalDetailView.showFailureMsg("E16015");
                                       return;
                                   }
                                   if (companyStorageSpaceBeanResponseObject.isSuccessfully()) {
                                       iCompanyStorageSpaceView.showCompanyStorageSpace(companyStorageSpaceBeanResponseObject.getData());
                                   } else {
                                       iApprovalDetailView.showFailureMsg(companyStorageSpaceBeanResponseObject.getCode());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   iApprovalDetailView.showFailureMsg("E16015");
                               }
                           }
                );
    }

    /**
     * @desc 搜索可关联审批单
     */
    public void searchLinkApproval(String companyId, String employeeId, String formId, String linkParams, String formIds, int pageNum, String serverPath) {
        // The DAO yields the raw JSON string. The view always gets a list, empty on every failure
        // path, so a stale result list is replaced even when the search fails; an empty string is
        // reported as a timeout.
        iApprovalDao.searchLinkApproval(companyId, employeeId, formId, linkParams, formIds, pageNum, serverPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // Parses the string into ApprovalFormDetailVo entries; if the
                                // parsed data is null an empty list is shown instead of null.
                                if (GsonUtils.fromJsonArray(result, ApprovalFormDetailVo.class).getData() != null) {
                                    iApprovalDetailView.showLinkList(GsonUtils.fromJsonArray(result, ApprovalFormDetailVo.class).getData());
                                } else {
                                    iApprovalDetailView.showLinkList(new ArrayList<>());
                                }
                            } catch (Exception e) {
                                // A parse failure lands here. If the text starts with "444444" the
                                // toast depends on connectivity and only the part after that
                                // prefix is reported; any other text gets the service toast and is
                                // reported whole with the exception message.
                                iApprovalDetailView.showLinkList(new ArrayList<>());
                                if (result.startsWith("444444")) {
                                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                    } else {
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                    }
                                    // substring(6) drops the six-character prefix, so a result
                                    // "444444abc" is reported as "abc".
                                    sendErrorBackToService("获取可关联表单数据失败InitiateApprovalPresenter##" + result.substring(6));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_press_retry));
                                    sendErrorBackToService("获取可关联表单数据错误InitiateApprovalPresenter##" + result + "##Error：" + e.getMessage());
                                }
                            }

                        } else {
                            // Empty or null text: no parse is attempted, the toast is chosen by
                            // whether any network is available, and a timeout report is sent.
                            iApprovalDetailView.showLinkList(new ArrayList<>());
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            sendErrorBackToService("获取可关联表单数据超时ApprovalDetailPresenter");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iApprovalDetailView.showLinkList(new ArrayList<>());
                        // judgeNetError classifies the throwable message; network-type errors get
                        // the connectivity-dependent toast, anything else the generic service
                        // toast.
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                        }
                        sendErrorBackToService("获取可关联表单数据错误ApprovalDetailPresenter##" + throwable.getMessage());
                    }
                });
    }

    public void searchLinkApprovalData(String companyId, String employeeId, String formId, String linkParams, String formIds) {
        iApprovalDao.searchLinkApprovalData(companyId, employeeId, formId, linkParams, "1112946165888557056", formIds)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if(!TextUtils.isEmpty(result)){}
                },throwable -> iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##searchLinkApproval##" + throwable.getMessage()));
    }


    /**
     * @desc 获取审批表单详情
     */

    public void getApprovalDetail(String businessId, int pageNum, int pageSize) {
        // Two requests in sequence. The first loads the detail page with pageNum and pageSize.
        // Only if it succeeds with non-null data and appForm does the second request run, using
        // the formHtmlIds, formToken and voucherId taken from the first response. Every failure
        // ends in displayErrorPage with the retry flag true.
        iApprovalDao.getApprovalDetail(businessId, pageNum, pageSize, "128", "128")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<ApprovalDetailBean>>() {
                    @Override
                    public void call(ResponseObject<ApprovalDetailBean> approvalDetail) {
                        if (approvalDetail.isSuccessfully()) {
                            if(approvalDetail.getData()!=null && approvalDetail.getData().getAppForm() != null) {
                                iApprovalDao.getApprovalForm(businessId, approvalDetail.getData().getFormHtmlIds(),"1112946165888557056", approvalDetail.getData().getFormToken(),approvalDetail.getData().getVoucherId())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> {
                                                    // Any text containing "{" is accepted as form JSON
                                                    // and stored on the detail bean before the whole
                                                    // bean is shown. A "444444…" text without a brace
                                                    // falls to the error branch.
                                                    if (result.contains("{")) {
                                                        approvalDetail.getData().setFormJson(result);
                                                        iApprovalDetailView.showFormDetail(approvalDetail.getData());
                                                    } else {
                                                        // The "444444" prefix gets a connectivity-dependent
                                                        // page and reports the text after the prefix; any
                                                        // other non-JSON text, including an empty one, gets
                                                        // the service page and is reported in full.
                                                        if (!TextUtils.isEmpty(result) && result.startsWith("444444")) {
                                                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                                            } else {
                                                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                                            }
                                                            sendErrorBackToService(businessId + "##form/parser/form/get-childs-data获取表单结构数据失败ApprovalDetailPresenter##" + result.substring(6));
                                                        } else {
                                                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                                            sendErrorBackToService(businessId + "##form/parser/form/get-childs-data获取表单结构数据错误ApprovalDetailPresenter###" + result);
                                                        }
                                                    }
                                                },
                                                throwable -> {
                                                    // A thrown error from the form-structure request is
                                                    // classified the same way as in the outer request,
                                                    // and the message is reported with the business id.
                                                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                                                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                                        } else {
                                                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                                        }
                                                    } else {
                                                        iApprovalDetailView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                                    }
                                                    sendErrorBackToService(businessId + "##form/parser/form/get-childs-data获取表单结构数据错误ApprovalDetailPresenter##" + throwable.getMessage());
                                                });
                            }else{
                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                sendErrorBackToService(businessId + "##service?trxCode=get-application-form-data获取表单流程数据错误ApprovalDetailPresenter##"
                                        + GsonUtils.Java2Json(approvalDetail));
                            }
                        } else {
                            // For an unsuccessful detail response, "444444" reports only the
                            // message; any other code reports the serialized response.
                            if ("444444".equals(approvalDetail.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                                } else {
                                    iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                                }
                                sendErrorBackToService(businessId + "##service?trxCode=get-application-form-data获取表单流程数据失败ApprovalDetailPresenter##" + approvalDetail.getMsg());
                            } else {
                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                                sendErrorBackToService(businessId + "##service?trxCode=get-application-form-data获取表单流程数据错误ApprovalDetailPresenter##" + GsonUtils.Java2Json(approvalDetail));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error from the first request never reaches the form-structure
                        // step.
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                            } else {
                                iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                            }
                        } else {
                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_service_press_retry), true);
                        }
                        sendErrorBackToService(businessId + "##service?trxCode=get-application-form-data获取表单流程数据错误ApprovalDetailPresenter##" + throwable.getMessage());
                    }
                });
    }

    /**
     * @desc 开始审批
     */
    public void startInterview(String interviewId) {
        // A null response is ignored without telling the view. Errors go only to showErrorMsg,
        // with no toast or service report.
        iApprovalDao.startInterview(interviewId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                if (responseObject != null) {
                    iApprovalDetailView.showStartInterviewResult(responseObject);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##startInterview##" + throwable.getMessage());
            }
        });
    }

    /**
     * @param businessId 表单id
     * @param operateId  interviewId
     * @param bindValues 绑定的json串
     * @param outcome    是否同意
     * @desc 操作审批表单
     */
    public void operateApprovalForm(String businessId, String operateId, String bindValues, String outcome, String code) {
        // Loading is shown before the request. It is dismissed here only on the "444444" path and
        // the error path; on any other code the response goes to showOperateFormResult and this
        // callback leaves the indicator untouched.
        iApprovalDetailView.showLoading("");
        iApprovalDao.operateApprovalForm(businessId, operateId, bindValues, outcome, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if (iApprovalDetailView != null) {
                            // The "444444" code is checked before any success flag, so that code
                            // never reaches showOperateFormResult.
                            if ("444444".equals(responseObject.getCode())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                }
                                iApprovalDetailView.dismissLoading();
                                sendErrorBackToService(businessId + "##" + outcome + "操作审批失败ApprovalDetailPresenter##operateApprovalForm##" + responseObject.getMsg());
                            } else {
                                iApprovalDetailView.showOperateFormResult(responseObject);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (iApprovalDetailView != null) {
                            if (HttpHelper.judgeNetError(throwable.getMessage())) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                                } else {
                                    ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                                }
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_service_retry));
                            }
                            iApprovalDetailView.dismissLoading();

                        }
                        // Sits outside the null check, so the failure is reported even when no
                        // view is attached.
                        sendErrorBackToService(businessId + "##" + outcome + "操作审批失败ApprovalDetailPresenter##operateApprovalForm##" + throwable.getMessage());
                    }
                });
    }

    /**
     * 审批保存草稿、提交下一步
     */
    public void submitApplicationForm(String businessId, String operateId, String bindValues, String code, int status, String taskId, int operatePattern) {
        // Shows no loading itself but dismisses it on both failure paths, so callers are expected
        // to have shown it. status picks the report text: 0 gives the draft-save message, any
        // other value the next-step message.
        iApprovalDao.submitApplicationForm(businessId, operateId, bindValues, code, status, taskId, operatePattern)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if ("444444".equals(responseObject.getCode())) {
                            iApprovalDetailView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            if (status == 0) {
                                sendErrorBackToService(businessId + "##审批保存草稿失败ApprovalDetailPresenter##" + responseObject.getMsg());
                            } else {
                                sendErrorBackToService(businessId + "##提交下一步失败ApprovalDetailPresenter##" + responseObject.getMsg());
                            }
                        } else {
                            // bindValues is handed back with the response so the view has the
                            // submitted data alongside the result.
                            iApprovalDetailView.showSubmitResult(responseObject, bindValues);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iApprovalDetailView.dismissLoading();
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_no_net_work));
                            }
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_service_retry));
                        }
                        sendErrorBackToService(businessId + "##审批保存草稿/提交下一步出错ApprovalDetailPresenter##" + throwable.getMessage());
                    }
                });
    }

    /**
     * @param businessId 单据id
     * @desc 取消审批单
     */
    public void cancelApplicationForm(String businessId) {
        // Every response except "444444" goes to showRevokeResult, including unsuccessful ones;
        // the view must inspect the code itself.
        iApprovalDao.cancelApplicationForm(businessId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        if ("444444".equals(responseObject.getCode())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            iApprovalDetailView.dismissLoading();
                            sendErrorBackToService(businessId + "##取消审批单失败ApprovalDetailPresenter##" + responseObject.getMsg());
                        } else {
                            iApprovalDetailView.showRevokeResult(responseObject);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (HttpHelper.judgeNetError(throwable.getMessage())) {
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_no_net_work));
                            }
                        } else {
                            ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_service_retry));
                        }
                        iApprovalDetailView.dismissLoading();
                        sendErrorBackToService(businessId + "##取消审批单出错ApprovalDetailPresenter##" + throwable.getMessage());
                    }
                });

    }

    /**
     * @desc 获取已关联的表单
     */
    public void getLinkedForm(final String businessId) {
        // Each LinkedFormVo is converted with switchLinkedApplicationForm in server order.
        // Successful null data yields an empty list, so the view is always told on success; a
        // failure code goes to showErrorMsg.
        iApprovalDao.getLinkedForms(businessId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<List<LinkedFormVo>>>() {
            @Override
            public void call(ResponseObject<List<LinkedFormVo>> responseObject) {
                if (responseObject.isSuccessfully()) {
                    List<LinkedApplicationForm> list = new ArrayList<>();
                    if (responseObject.getData() != null) {
                        for (LinkedFormVo bean
                                : responseObject.getData()) {
                            list.add(bean.switchLinkedApplicationForm());
                        }
                    }
                    iApprovalDetailView.showAlreadyLinkedForms(list);
                } else {
                    iApprovalDetailView.showErrorMsg(responseObject.getCode());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##getLinkedForm##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 获取审批意见
     */
    public void getOpinions(String businessId, int page, int pageSize) {
        // Page numbers are sent as strings, for example page 2 and pageSize 10 become "2" and
        // "10". On success with null data nothing is shown.
        iApprovalDao.getOpinions(businessId, page + "", pageSize + "").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<ApprovalFormComment>>>() {
                    @Override
                    public void call(ResponseObject<List<ApprovalFormComment>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                iApprovalDetailView.showComments(listResponseObject.getData());
                            }
                        } else {
                            iApprovalDetailView.showFailureMsg(listResponseObject.getCode());
                        }
                        // After each response, a request time above 300000000 triggers a
                        // slow-request message. The time is divided by 1000f, so 300000001 is
                        // printed as 300000.0, followed by the request params, Wi-Fi speed and
                        // interface.
                        if (300000000 < HttpHelper.getRequestTime()) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iApprovalDetailView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##getOpinions##" + throwable.getMessage());
                    }
                });
    }

    /**
     * @desc 获取更多审批意见
     */
    public void getMoreOpinions(String businessId, int page, int pageSize) {
        // Same request as getOpinions, but results go to showMoreComments for appending, and there
        // is no slow-request check.
        iApprovalDao.getOpinions(businessId, page + "", pageSize + "").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<List<ApprovalFormComment>>>() {
                    @Override
                    public void call(ResponseObject<List<ApprovalFormComment>> listResponseObject) {
                        if (listResponseObject.isSuccessfully()) {
                            if (listResponseObject.getData() != null) {
                                iApprovalDetailView.showMoreComments(listResponseObject.getData());
                            }
                        } else {
                            iApprovalDetailView.showFailureMsg(listResponseObject.getCode());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        iApprovalDetailView.showErrorMsg("获取更多审批意见出错ApprovalDetailPresenter##getMoreOpinions##" + throwable.getMessage());
                    }
                });
    }

    /**
     * @desc 关联表单
     */
    public void linkApplicationForm(final String businessId, final List<LinkedApplicationForm> appForms) {
        // The list is wrapped in a LinkedApplicationFormVo and sent as JSON. The same wrapper is
        // serialized again in the error message so the failing payload is visible. The request is
        // subscribed on the IO scheduler.
        final LinkedApplicationFormVo appFormsParam = new LinkedApplicationFormVo();
        appFormsParam.setList(appForms);
        iApprovalDao.linkApplicationForm(businessId, GsonUtils.Java2Json(appFormsParam)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                // The view gets the response and the original list regardless of the result code,
                // and must decide success itself.
                iApprovalDetailView.showLinkedResult(responseObject, appForms);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg(businessId + "关联表单出错ApprovalDetailPresenter##linkApplicationForm##" + GsonUtils.Java2Json(appFormsParam) + "#####" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 删除关联的审批单
     */
    public void delLinkedApplicationForm(final String approvalId, final String linkedApprovalFormDataId) {
        // Only approvalId is sent. linkedApprovalFormDataId is passed through to the view
        // untouched so it can locate the entry to remove.
        iApprovalDao.delLinkedApplicationForm(approvalId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iApprovalDetailView.showDeleteLinkFormResult(responseObject, approvalId, linkedApprovalFormDataId);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##delLinkedApplicationForm##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 验证密码
     */
    public void validateApprovalPassword(final String password) {
        // The view gets every response unchanged. Only the error path dismisses loading and shows
        // a toast chosen by error type and connectivity.
        iApprovalDao.validateApprovalPassword(password).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iApprovalDetailView.showValidatePasswordResult(responseObject);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.dismissLoading();
                if (HttpHelper.judgeNetError(throwable.getMessage())) {
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_network_retry));
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_no_net_work));
                    }
                } else {
                    ToastUtils.showToast(TApplication.getApplication(), context.getString(R.string.error_service_retry));
                }
                sendErrorBackToService("验证审批密码出错ApprovalDetailPresenter##validateApprovalPassword##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 获取附件列表
     */
    public void getAttach(String businessId, String companyId) {
        // Subscribes on a new thread. The "444444" code is checked before the success flag and
        // dismisses loading; successful null data shows nothing.
        iApprovalDao.getAttach(businessId, companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<List<AttachItem>>>() {
            @Override
            public void call(ResponseObject<List<AttachItem>> listResponseObject) {
                if ("444444".equals(listResponseObject.getCode())) {
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                    }
                    iApprovalDetailView.dismissLoading();
                    sendErrorBackToService("审批获取附件失败：businessId：" + businessId + "##companyId：" + companyId + "##Error：" + listResponseObject.getMsg());
                } else {
                    if (listResponseObject.isSuccessfully()) {
                        if (listResponseObject.getData() != null) {
                            iApprovalDetailView.showAttachList(listResponseObject.getData());
                        }
                    } else {
                        iApprovalDetailView.showFailureMsg(listResponseObject.getCode());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A thrown error dismisses loading and is reported, but the user sees no message.
                iApprovalDetailView.dismissLoading();
                sendErrorBackToService("审批获取附件出错：businessId：" + businessId + "##companyId：" + companyId + "##Error：" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 删除附件
     */
    public void deleteAttach(String businessId, String id, String status, String companyId, final String createDate, final String attId) {
        // createDate, id and attId are not used by the request beyond id; they are echoed to the
        // view so it can find the deleted item.
        iApprovalDao.deleteAttach(businessId, id, status, companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iApprovalDetailView.showResultForDeleteAttach(responseObject, createDate, id, attId);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##deleteAttach##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 上传附件
     */
    public void uploadAttach(final AttachItem item) {
        // Progress is reset to 0 before the request starts. The request is tagged with the
        // business id, so cancelUpload with that id cancels it. The file part is named after the
        // attachment name.
        if (iApprovalDetailView != null) {
            iApprovalDetailView.updateUploadStatus(item.getId(), 0f);
        }
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_UPLOAD_ATTACHMENT)
                .tag(item.getBusinessId())
                .params(item.getAttachName(), item.getFile())
                .params("businessId", item.getBusinessId())
                .params("companyId", item.getCompanyId())
                .params("employeeId", GlobalInfoOA.getInstance().getEmpId())
                .params("userId", GlobalInfoOA.getInstance().getUserId())
                .params("apiVersion", "1.0.1")
                .params("type", String.valueOf(item.getType()))
                .params("clientType", "app")
                .params("accessToken", GlobalInfoOA.getInstance().getAccessToken());
        // Runs through timeConsumingExecute with 300000L; the callbacks below report the upload's
        // result and progress.
        postRequest.timeConsumingExecute(300000L, new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                LogUtils.d("tree", "onSuccess: result = " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    String resultMessage = jsonObject.getString("resultMessage");
                    // Only "000000" parses the returned data. On success the server item's id is
                    // reported; on any other code the local item and its id are returned with the
                    // server's code and message.
                    if ("000000".equals(resultCode)) {
                        AttachItem attachItem = GsonUtils.Json2Java(jsonObject.getString("data"), AttachItem.class);
                        //重新获取图片附件信息时丢失文件信息，在此处重新赋值
                        attachItem.setFile(item.getFile());
                        attachItem.setFilePath(item.getFilePath());
                        iApprovalDetailView.showResultForUploadAttach(resultCode, resultMessage, attachItem.getId(), attachItem, String.valueOf(item.getCreateDate()));
                    } else {
                        iApprovalDetailView.showResultForUploadAttach(resultCode, resultMessage, item.getId(), item, String.valueOf(item.getCreateDate()));
                    }
                } catch (Exception e) {
                    // Any exception while reading the JSON, such as a missing resultCode, is
                    // reported as E00000 with the upload_error text, so the view always gets
                    // exactly one result call.
                    iApprovalDetailView.showResultForUploadAttach("E00000",
                            context.getString(R.string.upload_error), item.getId(), item, String.valueOf(item.getCreateDate()));
                    iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter uploadAttach error " + e.getMessage());
                }
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.upProgress(currentSize, totalSize, progress, networkSpeed);
                LogUtils.d("tree", "onRequestProgress: currentSize = " + currentSize +
                        " && totalSize = " + totalSize);
                // The fraction is currentSize over totalSize in float. For example, 512 of 2048
                // bytes gives 0.25; a totalSize of 0 yields NaN or Infinity instead of throwing.
                iApprovalDetailView.updateUploadStatus(item.getId(), currentSize * 1f / totalSize);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The call is cancelled before the failure is reported. The log text includes the
                // HTTP status only when a response exists.
                if (call != null) {
                    call.cancel();
                }
                iApprovalDetailView.showResultForUploadAttach("E00000",
                        context.getString(R.string.upload_error), item.getId(), item, String.valueOf(item.getCreateDate()));
                if (response != null) {
                    iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter uploadAttach error code "
                            + response.code() + "\r\n" + e.getMessage());
                } else {
                    iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter uploadAttach error \r\n"
                            + e.getMessage());
                }
            }
        });
    }

    /**
     * @desc 下载附件
     */
    public void downloadAttachment(final Context context, String businessId, final String docId, final String fileName) {
        // The DAO first resolves the attachment to a download URL. Only a successful, non-empty
        // URL starts a system download; otherwise the response code goes to showFailureMsg. The
        // context parameter shadows the field inside this method.
        iApprovalDao.downloadAttach(GlobalInfoOA.getInstance().getCompanyId(), docId, businessId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject<String>>() {
            @Override
            public void call(ResponseObject<String> responseObject) {
                if (responseObject.isSuccessfully() && !TextUtils.isEmpty(responseObject.getData())) {
                    // Must run before the new observer is assigned, because unregistering reads
                    // the field; reversing the order would leave the old observer registered. The
                    // new observer's constructor also restarts the polling executor.
                    unregisterContentObserver();
                    downloadObserver = new DownloadChangeObserver();
                    registerContentObserver();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(responseObject.getData()));
                    // The system notification stays visible after completion, titled with the
                    // attachment_download string and described by the file name.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setTitle(context.getString(R.string.attachment_download));
                    request.setDescription(fileName);
                    request.setDestinationUri(Uri.fromFile(FileUtils.getDownloadPath(fileName)));
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    long id = downloadManager.enqueue(request);
                    // Stores the mapping both ways in preferences. For example, download id 42 and
                    // docId "d1" write key "42" → "d1" and key "d1" → "42", so either side can be
                    // looked up later.
                    SPUtils.putString(context, id + "", docId);
                    SPUtils.putString(context, docId + "", id + "");
                    iApprovalDetailView.createDownload(id + "", docId);
                    LogUtils.d("下载", String.valueOf(id));
                } else {
                    iApprovalDetailView.showFailureMsg(responseObject.getCode());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##downloadAttachment##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 附件预览
     */
    public void previewAttach(final String clientType, final String docId, final String companyId, final String fileId, final AttachItem attachItem) {
        // Loading is dismissed first in both callbacks, before any branching. Non-"444444"
        // responses, successful or not, are passed to the view with fileId and the item.
        iApprovalDetailView.showLoading("");
        iApprovalDao.previewAttach(clientType, docId, companyId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                iApprovalDetailView.dismissLoading();
                if ("444444".equals(responseObject.getCode())) {
                    if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_network_retry));
                    } else {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.error_no_net_work));
                    }
                    sendErrorBackToService("previewAttach.action获取附件预览ApprovalDetailPresenter失败：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + responseObject.getMsg());
                } else {
                    iApprovalDetailView.previewAttach(responseObject, fileId, attachItem);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.dismissLoading();
                sendErrorBackToService("previewAttach.action获取附件预览ApprovalDetailPresenter出错：docId：" + docId + "##companyId：" + companyId + "##clientType：" + clientType + "##Error：" + throwable.getMessage());
            }
        });
    }

    public void getApprovalFormDetail(String voucherId, int position, String companyId, String propertyValues) {
    }

    /**
     * 保存用印数据
     */
    public void saveSealData(String businessId, String companyId, String sealInfo) {
        // The fixed value 1 is passed with the seal info. map runs on the main thread because it
        // follows observeOn; it reduces the response to the first SealDataBean, or null.
        iApprovalDao.saveSingleSealData(businessId, companyId, 1, sealInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResponseObject<SealDataListVo>, SealDataBean>() {
                    @Override
                    public SealDataBean call(ResponseObject<SealDataListVo> result) {
                        LogUtils.d("签章调用", "saveSingleSealData，获取表单里面受保护字段的值onSealPrepared");
                        if (result.isSuccessfully()) {
                            // Requires non-null data, a non-null list and at least one entry. An
                            // empty list returns null just like a failure, but without a failure
                            // message.
                            if (result.getData() != null && result.getData().getDataList() != null && !result.getData().getDataList().isEmpty()) {
                                return result.getData().getDataList().get(0);
                            }
                        } else {
                            iApprovalDetailView.showFailureMsg(result.getCode());
                        }
                        return null;
                    }
                }).subscribe(new Action1<SealDataBean>() {
            @Override
            public void call(SealDataBean result) {
                // Called for every mapped value, so the view must handle null as "nothing saved".
                iApprovalDetailView.showSaveSealDataResult(result);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##saveSealData##" + throwable.getMessage());
            }
        });
    }

    /**
     * 校验是否需要授权操作
     */
    public void checkAuthorization(final String businessId, final String authType) {
        // Loading is dismissed before branching. A "000000" code with authType "0" always
        // authorizes with the data's text. For other types, data "0" denies with E00016, and any
        // other value, for example "2", authorizes with "2". Any other code or a thrown error
        // denies with E00016.
        iApprovalDetailView.showLoading("");
        iApprovalDao.checkAuthorization(businessId, authType)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject result) {
                iApprovalDetailView.dismissLoading();
                if (result.getCode().equals("000000")) {
                    if(authType.equals("0")){
                        iApprovalDetailView.authorizationAction(businessId, true, result.getData().toString());
                        return;
                    }
                    if(!"0".equals(result.getData())){
                        iApprovalDetailView.authorizationAction(businessId, true, result.getData().toString());
                    }else{
                        iApprovalDetailView.authorizationAction(businessId, false, "E00016");
                    }
                } else {
                    iApprovalDetailView.authorizationAction(businessId, false, "E00016");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                iApprovalDetailView.dismissLoading();
                iApprovalDetailView.authorizationAction(businessId, false, "E00016");
                iApprovalDetailView.showErrorMsg("ApprovalDetailPresenter##checkAuthorization##" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 检查网页包更新
     */
    public void webPackageUpdateCheck(final String formId, final String companyId, final String packageName, final String label, final String hash, final Set<String> failedUpdates) {
        // Error handling hinges on label. With an empty label every failure shows a blocking error
        // page; with a non-empty label failures fall back to updateFinish and loading the detail.
        // The server's UpdateCheckBean decides between no package, first install, up-to-date and
        // update.
        new CommonDao().updateCheck(companyId, packageName, "", "").observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String response) {
                if (TextUtils.isEmpty(response)) {
                    if (TextUtils.isEmpty(label)) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                        } else {
                            iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iApprovalDetailView.updateFinish();
                        getApprovalDetail(formId, 0, 11);
                    }
                    sendErrorBackToService("updateCheck检查网页包更新超时ApprovalDetailPresenter##updateKey：" + packageName);
                } else {
                    try {
                        UpdateCheckBean.UpdateInfoBean updateInfoBean = GsonUtils.Json2Java(response, UpdateCheckBean.class).getUpdateInfo();
                        // The server returned no label: an empty local label gets the
                        // contact-support page, which cannot be retried; otherwise the existing
                        // package is used.
                        if (TextUtils.isEmpty(updateInfoBean.getLabel())) {
                            if (TextUtils.isEmpty(label)) {
                                iApprovalDetailView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                sendErrorBackToService("updateCheck检查网页包更新失败ApprovalDetailPresenter##Error：找不到可用表单包。");
                            } else {
                                iApprovalDetailView.updateFinish();
                                getApprovalDetail(formId, 0, 11);
                            }
                        } else {
                            if (TextUtils.isEmpty(label)) {
                                // A hash already listed in failedUpdates is not downloaded again
                                // and gets the contact page. Otherwise the update starts and the
                                // detail loads in parallel with the download.
                                if (failedUpdates != null && failedUpdates.contains(updateInfoBean.getPackageHash())) {
                                    iApprovalDetailView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                    sendErrorBackToService("updateCheck网页包更新出错ApprovalDetailPresenter##Error：" + updateInfoBean.getLabel() + "更新失败，需要发布新包。" + updateInfoBean.getPackageHash());
                                } else {
                                    iApprovalDetailView.beginUpdate();
                                    getApprovalDetail(formId, 0, 11);
                                    webPackageUpdate(updateInfoBean, packageName, label, hash, false);
                                }
                            } else {
                                // Compares the numbers after the first character of each label.
                                // For example, local "v5" and server "v7" give 5 ≥ 7, which is
                                // false, so an update follows. Being current needs both a label
                                // number at least as high and an equal hash.
                                if (Integer.parseInt(label.substring(1)) >= Integer.parseInt(updateInfoBean.getLabel().substring(1))
                                        && hash.equals(updateInfoBean.getPackageHash())) {
                                    iApprovalDetailView.updateFinish();
                                } else {
                                    // A mandatory update blocks with beginUpdate and a visible
                                    // download, unless its hash previously failed. An optional one
                                    // finishes at once and downloads silently, with view calls
                                    // suppressed.
                                    if (updateInfoBean.isIsMandatory()) {
                                        if (failedUpdates != null && failedUpdates.contains(updateInfoBean.getPackageHash())) {
                                            iApprovalDetailView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                                            sendErrorBackToService("updateCheck网页包更新出错ApprovalDetailPresenter##Error：" + updateInfoBean.getLabel() + "更新失败，需要发布新包。" + updateInfoBean.getPackageHash());
                                        } else {
                                            iApprovalDetailView.beginUpdate();
                                            webPackageUpdate(updateInfoBean, packageName, label, hash, false);
                                        }
                                    } else {
                                        iApprovalDetailView.updateFinish();
                                        webPackageUpdate(updateInfoBean, packageName, label, hash, true);
                                    }
                                }
                                // Runs on every path of this branch, including the blocked ones,
                                // so the detail always loads once both labels are set.
                                getApprovalDetail(formId, 0, 11);
                            }
                        }
                    } catch (Exception e) {
                        // Reached by JSON errors, a null update info, or a label whose remainder
                        // is not a number (parseInt throws). With a local label the existing
                        // package is kept.
                        if (TextUtils.isEmpty(label)) {
                            if (HttpHelper.judgeNetError(response)) {
                                if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                    iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                                } else {
                                    iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                                }
                            } else {
                                iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                            }
                        } else {
                            iApprovalDetailView.updateFinish();
                            getApprovalDetail(formId, 0, 11);
                        }
                        sendErrorBackToService("updateCheck检查网页包更新出错ApprovalDetailPresenter##updateKey：" + packageName + "##json：" + response);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (TextUtils.isEmpty(label)) {
                    if (HttpHelper.judgeNetError(throwable.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_network_press_retry), true);
                        } else {
                            iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iApprovalDetailView.displayErrorPage(TApplication.getApplication().getString(R.string.error_service_press_retry), true);
                    }
                } else {
                    iApprovalDetailView.updateFinish();
                    getApprovalDetail(formId, 0, 11);
                }
                sendErrorBackToService("updateCheck检查网页包更新出错ApprovalDetailPresenter##updateKey：" + packageName + "##label：" + label + "##Hash：" + hash + "##Error：" + throwable.getMessage());
            }
        });
    }

    /**
     * @desc 下载网页包更新包
     */
    void webPackageUpdate(UpdateCheckBean.UpdateInfoBean updateInfoBean, final String packageName, String label, String hash, boolean silence) {
        // The task is keyed by package hash. That key is what the listener removes on finish or
        // error and what it records in the failed set, which webPackageUpdateCheck compares
        // against packageHash. The zip lands at
        // webPackage/<packageName>/codepush/download/update.zip under the files directory.
        GetRequest getRequest = OkGo.get(updateInfoBean.getDownloadUrl());
        File file = new File(context.getFilesDir() + "/webPackage/" + packageName + "/codepush/download/update.zip");
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().addTask(updateInfoBean.getPackageHash(), file.getName(), file.getParent(), new PackageDownloadListener(updateInfoBean, packageName, label, hash, silence));
        PackageInfoBean packageInfoBean = new PackageInfoBean();
        packageInfoBean.setAppVersion("3.16.4");
        packageInfoBean.setPackageHash(updateInfoBean.getPackageHash());
        packageInfoBean.setLabel(updateInfoBean.getLabel());
        packageInfoBean.setIsMandatory(updateInfoBean.isIsMandatory());
        packageInfoBean.setLocalPath("file://" + TApplication.getApplication().getFilesDir() + "/webPackage/" + packageName + "/codepush/deploy/versions/" + updateInfoBean.getPackageHash() + "/www/index.html");
        // Must follow addTask because the info is looked up by the same key. The stored JSON is
        // what onFinish later writes to currentPackage.json, and its localPath points into the
        // versions/<hash> folder that onFinish fills.
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().getDownloadInfo(updateInfoBean.getPackageHash()).setData(GsonUtils.Java2Json(packageInfoBean));
        com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().executeDownloadByKey(updateInfoBean.getPackageHash(), getRequest, null, updateInfoBean.getPackageSize());
    }

    /**
     * Carries the update info, package name and silence flag into the download callbacks. When
     * silence is true, view calls are skipped but failures are still reported to the service.
     */
    class PackageDownloadListener extends DownloadListener {
        UpdateCheckBean.UpdateInfoBean updateInfoBean;
        String packageName;
        boolean silence;

        PackageDownloadListener(UpdateCheckBean.UpdateInfoBean updateInfoBean, String packageName, String label, String hash, boolean silence) {
            this.updateInfoBean = updateInfoBean;
            this.packageName = packageName;
            this.silence = silence;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            LogUtils.d("CodePush Update", "下载进度：" + downloadInfo.getProgress());
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            LogUtils.d("CodePush Update", "下载完成");
            // The task is removed before any file work, so the key is freed whether unzip succeeds
            // or not.
            com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().removeTask(downloadInfo.getTaskKey());
            File file = new File(context.getFilesDir() + "/webPackage/" + packageName + "/codepush/download/unzipped");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Unzips into download/unzipped; only the exact string "success" counts as success.
            String result = new Zip().unzipSync(downloadInfo.getTargetPath(), file.getPath());
            if ("success".equals(result)) {
                // On success the zip is deleted, the www folder is moved into versions/<hash> with
                // fileOperate, and currentPackage.json is replaced with the stored package info.
                com.belvavik.app.common.utils.FileUtils.delAllFile(new File(downloadInfo.getTargetPath()), false);
                File packageFile = new File(context.getFilesDir() + "/webPackage/" + packageName + "/codepush/deploy/versions/" + updateInfoBean.getPackageHash());
                if (!packageFile.exists()) {
                    packageFile.mkdirs();
                }
                com.belvavik.app.common.utils.FileUtils.fileOperate(new File(file, "www"), packageFile, true);
                File current = new File(context.getFilesDir() + "/webPackage/" + packageName + "/codepush/currentPackage.json");
                if (current.exists()) {
                    current.delete();
                }
                String operateResult = com.belvavik.app.common.utils.FileUtils.writeToFile(downloadInfo.getData(), current, StandardCharsets.UTF_8);
                if ("success".equals(operateResult)) {
                    if (!silence && iApprovalDetailView != null) {
                        iApprovalDetailView.updateFinish();
                    }
                    // A successful write clears this package's whole failed-updates preferences
                    // file, so previously failed hashes may be tried again.
                    SharedPreferences sp = TApplication.getApplication().getSharedPreferences("FAILED_UPDATES_" + packageName, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                } else {
                    if (!silence && iApprovalDetailView != null) {
                        iApprovalDetailView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                    }
                    sendErrorBackToService("审批详情网页包" + updateInfoBean.getLabel() + "更新失败:" + downloadInfo.getData() + "##Error：" + operateResult);
                }
            } else {
                LogUtils.d("CodePush Update", "解压出错：" + result);
                if (!silence && iApprovalDetailView != null) {
                    // Cuts the path at its last '/', so ".../codepush/download/unzipped" becomes
                    // ".../codepush/download", and both the zip and partial output are deleted.
                    // This happens only when not silent.
                    File cacheFile = new File(file.getPath().substring(0, file.getPath().lastIndexOf('/')));
                    if (cacheFile.exists()) {
                        com.belvavik.app.common.utils.FileUtils.delAllFile(cacheFile, false);
                    }
                    iApprovalDetailView.displayErrorPage(context.getString(R.string.update_error_contact), false);
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("FAILED_UPDATES_" + packageName, Context.MODE_PRIVATE);
                Set<String> set = sharedPreferences.getStringSet("FAILED_UPDATES_KEY", null);
                if (set == null) {
                    set = new HashSet<>();
                } else {
                    // The set returned by getStringSet must not be modified, so it is copied
                    // before the hash is added.
                    set = new HashSet<>(set);
                }
                set.add(downloadInfo.getTaskKey());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putStringSet("FAILED_UPDATES_KEY", set);
                editor.apply();
                sendErrorBackToService("审批详情网页包" + updateInfoBean.getLabel() + "解压失败:" + updateInfoBean.getPackageHash() + "##Error：" + result);
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // The task is removed first. The page text comes from the exception if present, else
            // from errorMsg, else from a generic update error; every variant allows retry.
            LogUtils.d("CodePush Update", "下载出错：" + errorMsg + "##Error：" + (e == null ? "" : e.getMessage()));
            com.belvavik.app.common.http.okserver.download.DownloadManager.getInstance().removeTask(downloadInfo.getTaskKey());
            if (!silence && iApprovalDetailView != null) {
                if (e != null) {
                    if (HttpHelper.judgeNetError(e.getMessage())) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                        } else {
                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iApprovalDetailView.displayErrorPage(context.getString(R.string.error_update_press_retry), true);
                    }
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    if (HttpHelper.judgeNetError(errorMsg)) {
                        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_network_press_retry), true);
                        } else {
                            iApprovalDetailView.displayErrorPage(context.getString(R.string.error_no_net_work), true);
                        }
                    } else {
                        iApprovalDetailView.displayErrorPage(context.getString(R.string.error_update_press_retry), true);
                    }
                } else {
                    iApprovalDetailView.displayErrorPage(context.getString(R.string.error_update_press_retry), true);
                }
            }
            sendErrorBackToService("审批详情网页包" + updateInfoBean.getLabel() + "下载失败:" + updateInfoBean.getPackageHash() + "##" + errorMsg + "##Error：" + (e != null ? e.getMessage() : ""));
        }
    }

    /**
     * 取消上传附件
     */
    public void cancelUpload(String businessId) {
        // Matches the tag set in uploadAttach, so it cancels every upload started for that
        // business id.
        OkGo.getInstance().cancelTag(businessId);
    }

    /**
     * 终止全部任务
     */
    public void stopUpload() {
        // Unlike cancelUpload, applies no tag filter.
        OkGo.getInstance().cancelAll();
    }


    /**
     * The periodic task that DownloadChangeObserver schedules to poll running downloads.
     */
    private final Runnable progressRunnable = this::updateProgress;

    /**
     * Replaced each time a DownloadChangeObserver is constructed and shut down by close.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Checked in onChange so repeated change notifications start at most one periodic poll while
     * it is still active.
     */
    private ScheduledFuture<?> progressFuture;

    /**
     * Passed to the ContentObserver, so onChange is delivered on this handler's looper, that of
     * the thread creating the presenter. close removes its pending messages.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 释放资源
     */
    private void close() {
        // shutdown cancels the periodic poll, since scheduled periodic tasks do not continue after
        // shutdown by default. The field is not cleared.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }

        if (downLoadHandler != null) {
             downLoadHandler.removeCallbacksAndMessages(null);
        }

    }


    /**
     * 更新ui
     */
    private void updateProgress() {
        // Runs on the executor's thread, not the main thread. It uses the manager set by
        // downloadAttachment or queryDownTaskIsDownLoad.
        queryDownTask(downloadManager, DownloadManager.STATUS_RUNNING);
    }

    /**
     * 查询下载任务
     */
    private void queryDownTask(DownloadManager downloadManager, int flag) {
        // Reports every download the query returns with the given status, here all running ones,
        // not only those started by this presenter. A null cursor ends the poll silently.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(flag);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));//任务id
            String status = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));//任务状态
            int bytes_downloaded_so_far = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));//已下载的进度
            int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));//总大小
            LogUtils.d("xiazzaijindu", "下载进度：1总进度：" + bytes_total +
                    "下载任务：" + id + "状态" + status);
            if (iApprovalDetailView != null) {
                // Called from the polling thread, with the id as a string and the bytes downloaded
                // so far; the total size is only logged.
                iApprovalDetailView.onDownloadProgress(id, bytes_downloaded_so_far);//下载进度
            }
        }
        cursor.close();
    }

    /**
     * Fetches the DownloadManager lazily if no download has been started yet. Returns true only
     * while the task's status is RUNNING, so pending, paused and finished tasks all give false.
     */
    public boolean queryDownTaskIsDownLoad(long taskId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(taskId);
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        }
        Cursor cursor = downloadManager.query(query);
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));//任务状态
            if (status == DownloadManager.STATUS_RUNNING) {
                cursor.close();
                return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * 监听器
     */

    private class DownloadChangeObserver extends ContentObserver {

        /**
         * close shuts down the previous executor and clears pending handler messages; a fresh
         * single-thread executor then starts with no scheduled poll.
         */
        public DownloadChangeObserver() {
            super(downLoadHandler);
            close();
            progressFuture = null;
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // The first change schedules polling at once and then every 6 seconds. It repeats
            // until close shuts the executor down, and later changes do not reschedule while it
            // runs.
            if (scheduledExecutorService == null || progressRunnable == null) return;
            if (progressFuture == null || progressFuture.isDone()) {
                progressFuture = scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 6, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 注册
     */

    private void registerContentObserver() {
        // Watches the downloads content URI with notifyForDescendants false. Nothing is registered
        // if no observer has been created.
        if (downloadObserver != null) {
            // 监听下下载进度
            context.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), false,
                    downloadObserver);
        }

    }

    /**
     * Nulls the field after unregistering, so a second call does nothing.
     */
    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    /**
     * 下载广播接收器
     */
    public class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("xiazzaijindu", "下载指令：" + intent.getAction());
            // "extra_download_id" is the DownloadManager download-id extra; -1 is the default when
            // it is absent, and such broadcasts are ignored.
            long completeId = intent.getLongExtra("extra_download_id", -1); //completeId为下载完成的任务的id
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE: //下载完成
                    if (completeId != -1) {
                        iApprovalDetailView.onDownloadSeccessed(completeId);//下载完成
                        LogUtils.d("xiazzaijindu", "下载完成：" + completeId);
                    }
                    break;
                // When connectivity drops to none, the view is told that uploads failed; regaining
                // a network triggers nothing.
                case ConnectivityManager.CONNECTIVITY_ACTION: //联网隐事件
                    if (!NetWorkTypeUtils.isNetworkAvailable(context)) {//网络不良，断开连接
                        if(iApprovalDetailView != null) {
                            iApprovalDetailView.onUploadFailed();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 注册广播
     */

    public void registerBroadcast() {
        // Also registers ACTION_NOTIFICATION_CLICKED, which the receiver's switch has no case for,
        // so those broadcasts are ignored. The application context is used, so only
        // unregisterBroadcast removes the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        downLoadBroadcast = new DownLoadBroadcast();
        context.getApplicationContext().registerReceiver(downLoadBroadcast, filter);
    }

    /**
     * 解注册广播
     */

    public void unregisterBroadcast() {
        // Also unregisters the content observer and calls close, so this single call releases the
        // receiver, the progress polling and the handler messages.
        if (downLoadBroadcast != null) {
            context.getApplicationContext().unregisterReceiver(downLoadBroadcast);
        }
        unregisterContentObserver();
        close();
    }

}
