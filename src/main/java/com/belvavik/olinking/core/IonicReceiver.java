/*
 * Receives local broadcasts forwarded from a web page, reads the "action" extra and the optional
 * JSON "data" extra, and dispatches on the action name. Upload requests become an EventBus event
 * for the hosting screen. Tracking goes to TrackerUtils and error reports go to BasePresenterImpl,
 * and "CloseAction" finishes the Activity given at construction. The context, fallback business id
 * and hybrid flag are fixed when the receiver is built.
 */
package com.belvavik.olinking.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.IonicUploadEvenBusDataBean;
import com.belvavik.olinking.bean.WebActionBean;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收网页通过 JSInvoke 转发的本地广播 "transferInvoke"（extra "action"、"data"）
 */
public class IonicReceiver extends BroadcastReceiver {

    /**
     * The context given at construction, not the one passed to onReceive; it is used only to
     * finish it on "CloseAction" when it is an Activity.
     */
    private final Context context;
    /**
     * 混合应用页面打开的业务 id（如会议 id），页面上传附件没带业务 id 时使用
     */
    private final String businessId;
    /**
     * 是否为混合应用（ionic）页面
     */
    private final boolean isIonic;

    public IonicReceiver(Context context, String businessId, boolean isIonic) {
        this.context = context;
        this.businessId = businessId;
        this.isIonic = isIonic;
    }

    public IonicReceiver(Context context, boolean isIonic) {
        // Without a business id the fallback is "", so an upload event then carries an empty id
        // unless the page sends one.
        this(context, "", isIonic);
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String action = intent.getStringExtra("action");
        String data = intent.getStringExtra("data");
        LogUtils.d("IonicReceiver", action + " : " + data);
        // Messages without an action are dropped; data may still be null or text that is not JSON.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Data that is not valid JSON leaves bean null, and each branch below copes with a null
        // bean.
        WebActionBean bean = GsonUtils.isGoodJson(data) ? GsonUtils.Json2Java(data, WebActionBean.class) : null;
        switch (action) {
            case "UploadFileAction":
                // 混合应用由页面所在的 Activity 弹出选择文件并上传
                if (isIonic) {
                    IonicUploadEvenBusDataBean event = new IonicUploadEvenBusDataBean();
                    String id = bean == null ? null : bean.getBusinessId();
                    // The page's id wins; a missing or empty id from the page falls back to the id
                    // given to the constructor.
                    event.setBusinessId(TextUtils.isEmpty(id) ? businessId : id);
                    EventBus.getDefault().post(event);
                }
                break;
            case "PiwikAction":
                if (bean != null) {
                    TrackerUtils.sendActionEvent(bean.getTitle(), bean.getContent());
                }
                break;
            case "SendErrorAction":
                // When data cannot be parsed, the raw string is sent as the error text instead.
                new BasePresenterImpl().sendErrorToService(bean != null ? bean.getContent() : data);
                break;
            case "CloseAction":
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            default:
                break;
        }
    }
}
