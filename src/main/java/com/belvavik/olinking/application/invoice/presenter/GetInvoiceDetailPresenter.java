/*
 * Presenter for the invoice detail screen that loads, checks, saves and attaches invoice data.
 * Each public method subscribes to an Rx observable from one of two DAOs built in the constructor,
 * runs the request on a background scheduler and handles the result on the Android main thread.
 * Most handlers follow one pattern: the response code "444444" shows a connectivity-dependent
 * toast and reports to the service, a successful response goes to a view callback, any other
 * response toasts the server message, and an error toasts a retry text. The methods share only the
 * view, the context and the DAOs, and need no call order after construction.
 */
package com.belvavik.olinking.application.invoice.presenter;

import android.content.Context;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.idao.IGetInvoiceDetailDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.dao.impl.GetInvoiceDetailDaoImpl;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Reports failures through sendErrorBackToService inherited from BasePresenterImpl; every report
 * string includes the request arguments so the failing call can be identified.
 */
public class GetInvoiceDetailPresenter extends BasePresenterImpl {

    /**
     * Source of every invoice request except the attachment list, which goes through the approval
     * DAO.
     */
    private IGetInvoiceDetailDao getInvoiceDetailDao;
    /**
     * Used only by getAttach.
     */
    private IApprovalDao iApprovalDao;
    /**
     * Receives every result; only getAttach checks it for null before use, so the other methods
     * need it set for the presenter's whole lifetime.
     */
    private IGetInvoiceDetailView iGetInvoiceDetailView;
    /**
     * Used for the server-message toasts and some string lookups, while the network-error toasts
     * use the application object instead.
     */
    private Context context;

    /**
     * DAOs are created directly here rather than passed in, so replacing them means editing this
     * constructor.
     */
    public GetInvoiceDetailPresenter(IGetInvoiceDetailView iGetInvoiceDetailView,Context context){
        this.context=context;
        this.iGetInvoiceDetailView=iGetInvoiceDetailView;
        getInvoiceDetailDao=new GetInvoiceDetailDaoImpl();
        iApprovalDao=new ApprovalDao();
    }

    /**
     * Fetches one invoice by id and company. In the success branch loading is not dismissed here,
     * so it is left to the view's showInvoiceDetail handling.
     */
    public void getInvoiceDetail(String invoiceId,String companyId){
        getInvoiceDetailDao.getInvoiceDetail(invoiceId,companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<InvoiceDetailBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<InvoiceDetailBean> invoiceDetailBeanResponseObjectOfSecondOfSecond) {
                        // The "444444" code is checked before isSucceessed, so it takes priority
                        // over any success flag on the same response.
                        if("444444".equals(invoiceDetailBeanResponseObjectOfSecondOfSecond.getCode())){
                            iGetInvoiceDetailView.dismissLoading();
                            // Connectivity decides the toast text: with a network the user is
                            // asked to retry, without one the no-network message is shown.
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            // The report carries invoiceId, companyId and the server message
                            // joined by "##".
                            sendErrorBackToService("获取发票详情失败：invoiceId:"+invoiceId+"##companyId:"+companyId+"##"+invoiceDetailBeanResponseObjectOfSecondOfSecond.getMessage());
                        }else if(invoiceDetailBeanResponseObjectOfSecondOfSecond.isSucceessed()){
                            if(invoiceDetailBeanResponseObjectOfSecondOfSecond.getDataMap().getData()!=null)
                                iGetInvoiceDetailView.showInvoiceDetail(invoiceDetailBeanResponseObjectOfSecondOfSecond.getDataMap().getData());
                            else
                                iGetInvoiceDetailView.showInvoiceDetail(new InvoiceDetailBean());//空数据提供个空数据让其走完整逻辑流程
                        }else{
                            // Any other non-success response shows the server's own message text.
                            iGetInvoiceDetailView.dismissLoading();
                            ToastUtils.showToast(context.getApplicationContext(),invoiceDetailBeanResponseObjectOfSecondOfSecond.getMessage());
                        }
                    }
                }, it -> {
                    // Thrown errors get the generic service-retry text, and the throwable's
                    // message is reported instead of a server message.
                    iGetInvoiceDetailView.dismissLoading();
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                    sendErrorBackToService("获取发票详情出错：invoiceId:"+invoiceId+"##companyId:"+companyId+"##"+it.getMessage());
        });
    }


    //根据发票链接获取发票详情
    public void getInvoiceDetailRule(String ruleList,String companyId){
        // Looks an invoice up by its rule string and receives a list, but the view is only given
        // the first entry. For example, a list of three beans shows index 0; a null or empty list
        // shows a new empty bean, so the view still runs its full flow.
        getInvoiceDetailDao.getInvoiceDetailRule(ruleList,companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<InvoiceDetailBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<InvoiceDetailBean>> invoiceDetailBeanListResponseObjectOfSecond) {
                        if("444444".equals(invoiceDetailBeanListResponseObjectOfSecond.getCode())){
                            iGetInvoiceDetailView.dismissLoading();
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            // The report is prefixed with the endpoint path so it can be told
                            // apart from getInvoiceDetail's reports.
                            sendErrorBackToService("bill/api/expense/checkInvoiceByThird"+"获取发票详情失败：ruleList:"+ruleList+"##companyId:"+companyId+"##Error："+invoiceDetailBeanListResponseObjectOfSecond.getMessage());
                       }else if(invoiceDetailBeanListResponseObjectOfSecond.isSucceessed()){
                            if(invoiceDetailBeanListResponseObjectOfSecond.getDataMap().getData()!=null && !invoiceDetailBeanListResponseObjectOfSecond.getDataMap().getData().isEmpty())
                                iGetInvoiceDetailView.showInvoiceDetail(invoiceDetailBeanListResponseObjectOfSecond.getDataMap().getData().get(0));
                            else
                                iGetInvoiceDetailView.showInvoiceDetail(new InvoiceDetailBean());//空数据提供个空数据让其走完整逻辑流程
                        }else{
                            iGetInvoiceDetailView.dismissLoading();
                            ToastUtils.showToast(context.getApplicationContext(),invoiceDetailBeanListResponseObjectOfSecond.getMessage());
                        }
                    }
                }, it -> {
                    iGetInvoiceDetailView.dismissLoading();
                    ToastUtils.showToast(context.getApplicationContext(),context.getString(R.string.error_service_retry));
                    // Same error handling as getInvoiceDetail, with the endpoint path added to the
                    // report.
                    sendErrorBackToService("bill/api/expense/checkInvoiceByThird"+"获取发票详情出错：ruleList:"+ruleList+"##companyId:"+companyId+"##"+it.getMessage());
        });
    }

    //获取进项抵扣类型
    public void getDeductionType(String invoiceType){
        // Loads the deduction types for an invoice type. Unlike the detail requests there is no
        // "444444" branch and no loading dismissal; success is read only from the data map's own
        // flag, and failures go to showErrorMsg rather than a toast.
        getInvoiceDetailDao.getDeductionType(invoiceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<List<DeductionTypeBean>>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<List<DeductionTypeBean>> listResponseObjectOfSecond) {
                        if(listResponseObjectOfSecond.getDataMap().isSuccess()){
                            // The list is passed as received, which may be null or empty; the view
                            // has to handle both.
                            iGetInvoiceDetailView.showDeductionType(listResponseObjectOfSecond.getDataMap().getData());
                        }else{
                            iGetInvoiceDetailView.showErrorMsg(listResponseObjectOfSecond.getMessage());
                        }
                    }
                }, it -> {
                    // Thrown errors use the connection-error string, not the service-retry text
                    // used by the other methods.
                    iGetInvoiceDetailView.showErrorMsg(context.getString(R.string.connet_server_error));
                    sendErrorBackToService("获取进项抵扣类型出错：invoiceType:"+invoiceType+"##"+it.getMessage());
        });
    }

    //往OA系统保存发票附件
    public void getAddAttachResult(String companyId,String invoiceId,String attachmentId){
        // Links an uploaded attachment to an invoice. Success is judged only by the data map flag,
        // and both outcomes go to the add-attachment callbacks, which addOriginal shares.
        getInvoiceDetailDao.getAddAttachResult(companyId,invoiceId,attachmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        if(responseObjectOfSecond.getDataMap().isSuccess()){
                            iGetInvoiceDetailView.onAddAttachmentSuccess();
                        }else{
                            iGetInvoiceDetailView.onAddAttachmentFailed(responseObjectOfSecond.getMessage());
                        }
                    }
                }, it -> {
                    // A null message marks a thrown error rather than a server refusal, so
                    // onAddAttachmentFailed must accept null.
                    iGetInvoiceDetailView.onAddAttachmentFailed(null);
                    sendErrorBackToService("getAddAttachResult error \r\ncompanyId:"+companyId+"\r\ninvoiceId:"+invoiceId+"\r\nattachmentId:"+attachmentId+"\r\n"+it.getMessage());
        });
    }

    /**
     * Loads the attachment list for a business id through the approval DAO. This request runs on a
     * new thread rather than the io scheduler, and its ResponseObject reports text through getMsg
     * and success through isSuccessfully.
     */
    public void getAttach(final String businessId,final String companyId) {
        iApprovalDao.getAttach(businessId, companyId).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<ResponseObject<List<AttachItem>>>() {
                    @Override
                    public void call(ResponseObject<List<AttachItem>> listResponseObject) {
                        // When the view is null the whole response is ignored, including the error
                        // report.
                        if(iGetInvoiceDetailView!=null){
                           if("444444".equals(listResponseObject.getCode())){
                               if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                   ToastUtils.showToast(TApplication.getApplication(),
                                           TApplication.getApplication().getString(R.string.error_network_retry));
                                   // The report is sent only when a network is available; offline,
                                   // the user just gets the no-network toast.
                                   sendErrorBackToService("发票获取附件失败：businessId："+businessId+"##companyId："+companyId+"##Error："+listResponseObject.getMsg());
                               } else {
                                   ToastUtils.showToast(TApplication.getApplication(),
                                           TApplication.getApplication().getString(R.string.error_no_net_work));
                               }
                               iGetInvoiceDetailView.dismissLoading();
                           }else{
                               // Loading is dismissed before the success check, so it ends whether
                               // or not the list is shown.
                               iGetInvoiceDetailView.dismissLoading();
                               if(listResponseObject.isSuccessfully()){
                                   // Null data on success shows nothing further; the list callback
                                   // is skipped.
                                   if(listResponseObject.getData()!=null)
                                     iGetInvoiceDetailView.showAttachList(businessId,listResponseObject.getData());
                               }else{
                                   // Failure passes the response code, not a message, to the view.
                                   iGetInvoiceDetailView.showFailureMsg(listResponseObject.getCode());
                               }
                           }
                        }

                    }
                }, it -> {
                           // The error toast joins the attachment label and the retry text into
                           // one message; the report is sent even when the view is null.
                           if(iGetInvoiceDetailView!=null){
                               iGetInvoiceDetailView.dismissLoading();
                               ToastUtils.showToast(TApplication.getApplication(),
                                       TApplication.getApplication().getString(R.string.invoice_annex)+TApplication.getApplication().getString(R.string.error_service_retry));
                           }
                           sendErrorBackToService("发票获取附件出错：businessId："+businessId+"##companyId："+companyId+"##Error："+it.getMessage());
        });
    }

    //直接在原件合集处添加一张新的发票
    public void addOriginal(String companyId,String invoiceId,String attachmentId, final AttachItem file) {
        // Adds a file directly as a new original. file must be non-null because getFile is read
        // before the request is built. Results reuse the add-attachment callbacks, and thrown
        // errors are not reported to the service.
        getInvoiceDetailDao.addOriginal(companyId,invoiceId,attachmentId,file.getFile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        if(responseObjectOfSecond.getDataMap().isSuccess()){
                            iGetInvoiceDetailView.onAddAttachmentSuccess();
                        }else{
                            iGetInvoiceDetailView.onAddAttachmentFailed(responseObjectOfSecond.getMessage());
                        }
                    }
                }, it -> {
                    iGetInvoiceDetailView.onAddAttachmentFailed(null);
        });
    }

    //确认已作为原件的附件
    public void confirmOriginal(String invoiceId,String originalId) {
        // Confirms an attachment as the original. Company and user ids are read from the
        // GlobalInfoOA singleton at call time, and the error reports read them again, so they
        // match only if the singleton has not changed in between.
        getInvoiceDetailDao.confirmOriginal(invoiceId,originalId, GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            iGetInvoiceDetailView.dismissLoading();
                            sendErrorBackToService("bill/api/invoice/confirm-original-attachments"+"人工确认失败：invoiceId:"+invoiceId+"##originalId:"+originalId+
                                    "##companyId:"+GlobalInfoOA.getInstance().getCompanyId()+"##userId:"+GlobalInfoOA.getInstance().getUserId()+"##Error："+responseObjectOfSecond.getMessage());
                        }else{
                            iGetInvoiceDetailView.dismissLoading();
                            // Success needs both the outer isSucceessed flag and the data map's
                            // isSuccess; if either is false the server message is toasted.
                            if(responseObjectOfSecond.isSucceessed() && responseObjectOfSecond.getDataMap().isSuccess()){
                                iGetInvoiceDetailView.confirmOriginalSuccess();
                            }else{
                                ToastUtils.showToast(context.getApplicationContext(),responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, it -> {
                    iGetInvoiceDetailView.dismissLoading();
                    // Thrown errors use the application object for the toast, so they don't depend
                    // on the stored context.
                    ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_service_retry));
                    sendErrorBackToService("bill/api/invoice/confirm-original-attachments"+"人工确认出错：invoiceId:"+invoiceId+"##originalId:"+originalId+
                            "##companyId:"+GlobalInfoOA.getInstance().getCompanyId()+"##userId:"+GlobalInfoOA.getInstance().getUserId()+"##Error："+it.getMessage());
        });
    }

    //保存发票修改内容
    public void saveChange(JSONObject jsonObject){
        //提交时公司时间不要传
        jsonObject.remove("createDate");
        // These removals change the caller's JSONObject in place, so after the call it no longer
        // holds these keys; keys that are absent are simply skipped.
        jsonObject.remove("updateDate");
        jsonObject.remove("incrementCheckTime");
        jsonObject.remove("originalAttachments");
        // The trimmed object is sent as the request body, and the same object appears in the error
        // reports below.
        getInvoiceDetailDao.saveChange(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond>() {
                    @Override
                    public void call(ResponseObjectOfSecond responseObjectOfSecond) {
                        if("444444".equals(responseObjectOfSecond.getCode())){
                            if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_network_retry));
                            } else {
                                ToastUtils.showToast(TApplication.getApplication(),
                                        TApplication.getApplication().getString(R.string.error_no_net_work));
                            }
                            iGetInvoiceDetailView.dismissLoading();
                            // The report includes the whole JSON body as it was after the removals
                            // above.
                            sendErrorBackToService("bill/api/invoice/addOther"+"保存发票修改失败：" +jsonObject +"##Error："+responseObjectOfSecond.getMessage());

                        }else{
                            iGetInvoiceDetailView.dismissLoading();
                            // As in confirmOriginal, both success flags must be true before the
                            // view is told the save worked.
                            if(responseObjectOfSecond.isSucceessed() && responseObjectOfSecond.getDataMap().isSuccess()){
                                iGetInvoiceDetailView.saveSuccess();
                            }else{
                                ToastUtils.showToast(context.getApplicationContext(),responseObjectOfSecond.getMessage());
                            }
                        }
                    }
                }, it -> {
                    iGetInvoiceDetailView.dismissLoading();
                    ToastUtils.showToast(TApplication.getApplication(),TApplication.getApplication().getString(R.string.error_service_retry));
                    // The JSON body is included here too, so a failed save can be traced by its
                    // content.
                    sendErrorBackToService("bill/api/invoice/addOther"+"保存发票修改出错：body:" + jsonObject+"##Error："+it.getMessage());

        });
    }
}
