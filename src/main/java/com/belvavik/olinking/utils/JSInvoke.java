/*
 * Exposes methods to a WebView's JavaScript and routes each page command to native code or to a
 * listener. Commands arrive as plain names or as JSON objects with an action field. transferInvoke
 * normalizes both shapes and passes them to handleAction, which calls back through the listeners
 * or opens invoice screens. Methods annotated with JavascriptInterface run on a WebView background
 * thread rather than the main thread, which is why UI work is posted with runOnUiThread.
 */
package com.belvavik.olinking.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.application.invoice.CommonSelectInvoiceActivity;
import com.belvavik.olinking.application.invoice.InvoiceChooseListActivity;
import com.belvavik.olinking.application.invoice.SelectInvoiceListActivity;
import com.belvavik.olinking.bean.WebActionBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网页与原生交互的 JS 桥（注册名 "AndroidWebView" 或 "jsBridge"）。
 * 页面调用 transferInvoke(指令) 取值，transferInvoke(指令, 数据) 传值，getData(结果) 回传人机验证结果。
 * 本类不处理的指令以本地广播 "transferInvoke"（extra "action"、"data"）转给 IonicReceiver。
 */
public class JSInvoke {

    /**
     * Usually the hosting Activity; the UI actions below act only when it is one.
     */
    private final Context context;
    private final WebView webView;
    /**
     * 表单页类型："0" 发起，"1" 查看
     */
    private String formType = "";
    /**
     * Stays null unless the listener passed in implements OnJSInvokeListener. Every use is
     * null-checked, so commands that need it are dropped when it is missing.
     */
    private OnJSInvokeListener listener;
    /**
     * Set by both listener constructors; the two-argument constructor leaves both listeners null.
     */
    private IOnInvalidateFormListener invalidateFormListener;

    public JSInvoke(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public JSInvoke(Context context, WebView webView, OnJSInvokeListener listener) {
        this(context, webView);
        this.listener = listener;
        // An OnJSInvokeListener also serves as the form-check listener, since it extends that
        // interface.
        this.invalidateFormListener = listener;
    }

    public JSInvoke(Context context, WebView webView, String formType, IOnInvalidateFormListener listener) {
        this(context, webView);
        this.formType = formType;
        this.invalidateFormListener = listener;
        // A listener that only checks forms leaves the broader listener null, so
        // VerificationAction is the only command that reaches it.
        if (listener instanceof OnJSInvokeListener) {
            this.listener = (OnJSInvokeListener) listener;
        }
    }

    /**
     * 页面取值
     */
    @JavascriptInterface
    public String transferInvoke(String order) {
        LogUtils.d("JSInvoke", "指令是：" + order);
        // Empty commands and unknown commands both answer with an empty JSON object.
        if (TextUtils.isEmpty(order)) {
            return "{}";
        }
        switch (order) {
            case "GetUserInfoAction":
                return getUserInfo();
            case "GetFormTypeAction":
                // Returns the raw type string, which is not JSON and is empty when no form type
                // was given.
                return formType;
            case "GetInfoDataAction":
                if (listener != null) {
                    listener.onGetInfoData();
                }
                return "{}";
            default:
                break;
        }
        // Any other text is tried as a JSON command. Its action is dispatched with the whole JSON
        // string as data, so handleAction parses the same text again.
        if (GsonUtils.isGoodJson(order)) {
            WebActionBean actionBean = GsonUtils.Json2Java(order, WebActionBean.class);
            if (actionBean != null && !TextUtils.isEmpty(actionBean.getAction())) {
                handleAction(actionBean.getAction(), order);
            }
        }
        return "{}";
    }

    /**
     * 页面传值，指令与数据的先后顺序两种写法都可
     */
    @JavascriptInterface
    public void transferInvoke(String first, String second) {
        LogUtils.d("JSInvoke", "指令是：" + first + " 数据：" + second);
        // The argument ending in Action is taken as the command. Example: ("{...}",
        // "MessageAction") is swapped, so MessageAction becomes the action and the JSON becomes
        // the data.
        if (first != null && first.endsWith("Action")) {
            handleAction(first, second);
        } else {
            handleAction(second, first);
        }
    }

    /**
     * 人机验证结果
     */
    @JavascriptInterface
    public void getData(String result) {
        if (listener != null) {
            listener.onMachineVerify(result);
        }
    }

    private void handleAction(String action, String data) {
        if (action == null) {
            return;
        }
        // Non-JSON data leaves bean null. That disables the cases that need parsed fields, while
        // the other cases still get the raw data.
        WebActionBean bean = GsonUtils.isGoodJson(data) ? GsonUtils.Json2Java(data, WebActionBean.class) : null;
        switch (action) {
            case "VerificationAction":
                // 表单校验结果
                if (invalidateFormListener != null) {
                    invalidateFormListener.onReceiveValueFromJSInvoke(data);
                }
                break;
            case "PageHeightAction":
                if (listener != null) {
                    listener.onReceivePageHeight(data);
                }
                break;
            case "MessageAction":
                if (listener != null && bean != null) {
                    int state = 0;
                    try {
                        // A missing or non-numeric status counts as 0.
                        state = Integer.parseInt(bean.getStatus());
                    } catch (Exception ignored) {
                    }
                    listener.onReceiveInfo(bean.getType(), bean.getContent(), state, bean.getTip());
                }
                break;
            case "SearchLinkApprovalAction":
                if (listener != null && bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("approvalFormId", bean.getApprovalFormId());
                    bundle.putString("formVersionId", bean.getFormVersionId());
                    bundle.putString("approvalFormName", bean.getApprovalFormName());
                    bundle.putString("formId", bean.getFormId());
                    bundle.putString("componentId", bean.getComponentId());
                    listener.searchLinkApproval(bundle);
                }
                break;
            case "UploadFileAction":
                if (listener != null && bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fileType", bean.getFileType());
                    bundle.putString("fileLimit", bean.getFileLimit());
                    bundle.putInt("limitSize", bean.getLimitSize());
                    bundle.putInt("limitQuantity", bean.getLimitQuantity());
                    bundle.putString("businessId", bean.getBusinessId());
                    bundle.putString("componentId", bean.getComponentId());
                    listener.uploadFile(bean.getType(), bundle);
                }
                break;
            case "SendErrorAction":
                // Runs whether or not a listener is set. It sends the parsed content field, or the
                // raw text when the data is not JSON.
                new BasePresenterImpl().sendErrorToService(bean != null ? bean.getContent() : data);
                break;
            case "CloseAction":
                // finish has to run on the UI thread, and the command is ignored when the context
                // is not an Activity.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(((Activity) context)::finish);
                }
                break;
            case "SelectInvoiceAction":
                // 报销表单选发票：结果（select_invoice_result_key）以请求码 456 回到页面，页面收 selectInvoiceData
                if (context instanceof Activity && bean != null) {
                    // The selected invoices are serialized to JSON before the thread switch; no
                    // invoices gives an empty string.
                    String selected = bean.getInvoiceArr() == null ? "" : GsonUtils.JavaList2Json(bean.getInvoiceArr());
                    ((Activity) context).runOnUiThread(() -> {
                        // An isOperationPlatform value of 1 opens the common picker with the
                        // company and user ids from the global session. Any other value opens the
                        // form-bound list with the rule and edit flags.
                        if (bean.getIsOperationPlatform() == 1) {
                            CommonSelectInvoiceActivity.startForResult(context, selected, bean.getInvoiceIds(), false, bean.getKey(),
                                    GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getUserId());
                        } else {
                            SelectInvoiceListActivity.startForResult(context, bean.getFormId(), bean.getComponentId(), selected,
                                    bean.getInvoiceIds(), false, bean.getRuleDetail(), bean.getIsEdit());
                        }
                    });
                }
                break;
            case "InvoiceSelectedAction":
                // 查看已选发票：结果以请求码 458 回到页面，页面收 InvoiceSelectedData
                if (context instanceof Activity && bean != null) {
                    ((Activity) context).runOnUiThread(() -> InvoiceChooseListActivity.start(context, bean.getFormId(), bean.getComponentId(),
                            GsonUtils.JavaList2Json(bean.getInvoiceArr()), bean.getInvoiceIds(), bean.getRuleDetail(), bean.getIsEdit()));
                }
                break;
            default:
                // LocalBroadcastManager delivers only to receivers registered in this process; if
                // none is registered, the action is dropped.
                Intent intent = new Intent("transferInvoke");
                intent.putExtra("action", action);
                intent.putExtra("data", data);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                break;
        }
    }

    private String getUserInfo() {
        String token = GlobalInfoOA.getInstance().getToken();
        try {
            // The token is URL-encoded before it goes into the reply, and a null token becomes an
            // empty string.
            token = token == null ? "" : URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e.getMessage());
        }
        // The reply fields are userIcon, userId, companyId, empId and token, all as strings.
        return "{"
                + "\"userIcon\":\"" + GlobalInfoOA.getInstance().getIconKey()
                + "\",\"userId\":\"" + GlobalInfoOA.getInstance().getUserId()
                + "\",\"companyId\":\"" + GlobalInfoOA.getInstance().getCompanyId()
                + "\",\"empId\":\"" + GlobalInfoOA.getInstance().getEmpId()
                + "\",\"token\":\"" + token
                + "\"}";
    }

    /**
     * 表单校验结果回调
     */
    public interface IOnInvalidateFormListener {
        void onReceiveValueFromJSInvoke(String value);
    }

    /**
     * Every method has an empty default, so a page host overrides only the callbacks it needs.
     * onReceiveValueFromJSInvoke gets a default here too.
     */
    public interface OnJSInvokeListener extends IOnInvalidateFormListener {
        default void onGetInfoData() {
        }

        default void onMachineVerify(String data) {
        }

        default void onReceiveInfo(int msgType, String message, int errorState, String errorMsg) {
        }

        default void onReceivePageHeight(String height) {
        }

        @Override
        default void onReceiveValueFromJSInvoke(String value) {
        }

        default void searchLinkApproval(Bundle bundle) {
        }

        /**
         * type comes from the command's type field. The bundle carries the file limits, the
         * business id and the component id.
         */
        default void uploadFile(int type, Bundle bundle) {
        }
    }
}
