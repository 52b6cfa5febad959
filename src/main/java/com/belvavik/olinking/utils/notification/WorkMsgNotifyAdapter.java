/*
 * Turns work-message pushes into notification data and into the intent an Android notification
 * launches when tapped. The tag, id and data methods parse the message content into WorkNoticeData
 * on their own. The id comes from the company id and also serves as the PendingIntent request
 * code. Tap routing has two builders: one for online JcsMessage content and a static one for
 * offline UMessage.Extra payloads. Both pick a native activity, WebActivity or the ionic
 * MainActivity, and both fall back to restarting the app's MainActivity task. The offline builder
 * also writes company and employee ids into the GlobalInfoOA singleton.
 */
package com.belvavik.olinking.utils.notification;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.ContentBean;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.MsgBodyBean;
import com.belvavik.olinking.bean.ParamsBean;
import com.belvavik.olinking.bean.UMessage;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.sql.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NotificationAdapter, and each call re-parses the JSON content of the message it is
 * given, so the methods share no state between calls.
 */
public class WorkMsgNotifyAdapter implements NotificationAdapter {

    @Override
    public String getTag() {
        return "MsgOfWork";
    }

    @Override
    public int getId(JcsMessage msg) {
        // The id is keyed only by company, so all work messages from one company share a
        // notification id.
        String companyId = "";
        WorkNoticeData workNoticeData = null;
        // When content is null, nothing is parsed and the fixed fallback company id "100000" below
        // is hashed instead.
        if (msg.getContent() != null) {
            workNoticeData = GsonUtils.Json2Java(msg.getContent(), WorkNoticeData.class);
        }
        if (workNoticeData != null) {
            companyId = workNoticeData.getCompanyId();
        }else {
            companyId = "100000";
        }

        // Content that parses but carries a null or empty company id maps to the fixed id 1.
        if(TextUtils.isEmpty(companyId)){
            return 1;
        }

        int hashCode;
        // Takes the absolute value of String.hashCode so the id starts out non-negative.
        hashCode = companyId.hashCode() < 0 ? - companyId.hashCode() : companyId.hashCode();
        int temp = hashCode;
        // Halves until the value is at most 65536. For example, 300000 becomes 150000, then 75000,
        // then 37500, which is returned, while a hash of 65536 or less passes through unchanged.
        // Two companies whose hashes halve to the same value share an id and therefore a
        // PendingIntent request code.
        while(temp > (int)(Math.pow(2,16))){
            temp = temp/2;
        }
        return temp;
    }

    @Override
    public PendingIntent getPendingIntent(Context context, JcsMessage msg) {
        // The request code is the notification id, and FLAG_UPDATE_CURRENT means that an equal
        // PendingIntent already held for that id gets the extras of the latest message.
        // FLAG_IMMUTABLE is required when targeting Android 12 and above.
        return PendingIntent.getActivities(context, getId(msg), makeIntentStack(msg, context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public NotificationData getData(Context context, JcsMessage msg) {
        // Fills a NotificationData with uid, title and content, taking the add-friend branch or
        // the work-notice branch depending on the message title.
        NotificationData data = new NotificationData();
        WorkNoticeData workNoticeData;
        // Add-friend messages keep the push title as is and skip the company-based title and the
        // "json parse error" content fallback. A failed parse leaves content null and uid "0".
        if (msg.getTitle() != null && msg.getTitle().contains(context.getString(R.string.string_add_friend))) {
            workNoticeData = GsonUtils.Json2Java(msg.getContent(), WorkNoticeData.class);
            data.setUId(workNoticeData != null ? workNoticeData.getCompanyId() : "0");
            data.setTitle(msg.getTitle());
            data.setContent(workNoticeData != null ? workNoticeData.getContent() : null);
            return data;
        }

        workNoticeData = GsonUtils.Json2Java(msg.getContent(), WorkNoticeData.class);
        // A failed parse gives uid "0" in this branch too.
        data.setUId(workNoticeData != null ? workNoticeData.getCompanyId() : "0");
        // With a message type, the title reads "type: company". For example, messageType "Leave"
        // and companyName "X" give "Leave: X".
        if (workNoticeData != null && !TextUtils.isEmpty(workNoticeData.getMessageType())) {
            data.setTitle(workNoticeData.getMessageType() + ": " + workNoticeData.getCompanyName());
        } else {
            // Without a message type, release-channel builds format a string resource with the
            // company name, and other channels show a fixed diagnostic prefix instead. In both
            // cases a failed parse yields "unknown".
            if (ApiUtils.getInstance().getChannel().equals("release")) {
                data.setTitle(workNoticeData != null ? TApplication.getApplication().getString(R.string.string_work_notice_company, workNoticeData.getCompanyName()) : "unknown");
            } else {
                data.setTitle(workNoticeData != null ? "新消息体错误" + ": " + workNoticeData.getCompanyName() : "unknown");
            }
        }
        // The literal "json parse error" becomes the shown content when the payload could not be
        // parsed.
        data.setContent(workNoticeData == null ? "json parse error" : workNoticeData.getContent());
        return data;
    }

    /**
     * 创建跳转intent
     */
    Intent[] makeIntentStack(JcsMessage msg, Context context) {
        // A one-element array because PendingIntent.getActivities takes an intent array, so only a
        // single activity is started.
        Intent[] intent = new Intent[1];
        LogUtils.i("lixianxiaoxix","在线消息1");
        WorkNoticeData workNoticeData = GsonUtils.Json2Java(msg.getContent(), WorkNoticeData.class);
        if (workNoticeData == null) {
            // Unparseable content restarts the main task through Intent.makeRestartActivityTask,
            // which launches MainActivity as the root of a cleared task.
            intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
            return intent;
        }
        // urlParams takes priority: when present, the url, redirection and appType fields are
        // never read, and the method returns from inside this block.
        if (workNoticeData.getUrlParams() != null) {
            if (workNoticeData.getUrlParams().getAndroid() != null && !TextUtils.isEmpty(workNoticeData.getUrlParams().getAndroid().getClassUrl())) {
                // IntentUtils.transformActivity maps the classUrl string to an activity class, and
                // a null result falls back to the main task.
                Class cls = IntentUtils.transformActivity(workNoticeData.getUrlParams().getAndroid().getClassUrl());
                if (cls != null) {
                    intent[0] = new Intent(context, cls);
                    // The business id travels twice, once inside the CirculationListBean extra and
                    // once as the plain "id" extra.
                    CirculationListBean bean = new CirculationListBean();
                    bean.setId(workNoticeData.getUrlParams().getAndroid().getBusinessId());
                    intent[0].putExtra("companyId", workNoticeData.getCompanyId());
                    intent[0].putExtra("employeeId", workNoticeData.getEmployeeId());
                    intent[0].putExtra("receiverId", workNoticeData.getReceiverId());
                    intent[0].putExtra("CirculationListBean", bean);
                    intent[0].putExtra("id", workNoticeData.getUrlParams().getAndroid().getBusinessId());
                    intent[0].putExtra("status", workNoticeData.getUrlParams().getAndroid().getApplStatus());
                    intent[0].putExtra("applName", workNoticeData.getApplName());
                    intent[0].putExtra("employeeName", workNoticeData.getEmployeeName());
                    intent[0].putExtra("icon", workNoticeData.getMessageIcon());
                    intent[0].putExtra("appId", workNoticeData.getAppId());
                    intent[0].putExtra("name", workNoticeData.getAppName());
                    intent[0].putExtra("back", 0);
                    intent[0].putExtra("ionicKey", workNoticeData.getUrlParams().getAndroid().getIonicKey());
                    intent[0].putExtra("ionicUrl", workNoticeData.getUrlParams().getAndroid().getIonicUrl());
                    intent[0].putExtra("url", workNoticeData.getUrlParams().getAndroid().getHttpUrl());
                    // The Timestamp(long) constructor reads getStamp as epoch milliseconds before
                    // it is formatted as a chat time string.
                    intent[0].putExtra("timeStr", TimeUtils.getChatTimeString(new Timestamp(workNoticeData.getStamp())));
                } else {
                    intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                }
            } else {
                intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
            }
            return intent;
        }
        String url;
        // This route runs only when url is non-empty and redirection is nonzero; otherwise the
        // main task is restarted.
        if (!TextUtils.isEmpty(workNoticeData.getUrl()) && workNoticeData.getRedirection() != 0) {
            try {
                // url holds a JSON object whose "android" member is the target. Bad JSON or a
                // missing key throws JSONException, which leaves url empty while the switch below
                // still runs.
                JSONObject jsonObject = new JSONObject(workNoticeData.getUrl());
                url = jsonObject.getString("android");
            } catch (JSONException e) {
                url = "";
                LogUtils.e(e.getMessage());
            }
            // appType picks the target: 0 for a native activity class named by url, 2 for
            // WebActivity loading url, 1 for a locally stored ionic module.
            switch (workNoticeData.getAppType()) {
                case 0: // native activity
                    Class cls = IntentUtils.transformActivity(url);
                    if (cls != null) {
                        intent[0] = new Intent(context, cls);
                        CirculationListBean bean = new CirculationListBean();
                        // In this route the data field carries the business id, where the
                        // urlParams route used businessId.
                        bean.setId(workNoticeData.getData());
                        intent[0].putExtra("companyId", workNoticeData.getCompanyId());
                        intent[0].putExtra("employeeId", workNoticeData.getEmployeeId());
                        intent[0].putExtra("receiverId", workNoticeData.getReceiverId());
                        intent[0].putExtra("CirculationListBean", bean);
                        intent[0].putExtra("id", workNoticeData.getData());
                        intent[0].putExtra("status", workNoticeData.getApplStatus());
                        intent[0].putExtra("applName", workNoticeData.getApplName());
                        intent[0].putExtra("employeeName", workNoticeData.getEmployeeName());
                    } else {
                        intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                    }
                    break;
                case 2: // web link
                    intent[0] = new Intent(context, WebActivity.class);
                    intent[0].putExtra("url", url);
                    intent[0].putExtra("name", workNoticeData.getAppName());
                    intent[0].putExtra("back", 0);
                    intent[0].putExtra("companyId", workNoticeData.getCompanyId());
                    intent[0].putExtra("receiverId", workNoticeData.getReceiverId());
                    break;
                case 1: // ionic module
                    // Module rows are looked up by appId concatenated with companyId, for example
                    // appId "12" and company "34" give the key "1234", so the same app is stored
                    // separately for each company.
                    Module module = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq(workNoticeData.getAppId() + workNoticeData.getCompanyId())).unique();
                    // Without a stored module or an ionic key in its jump info, the notification
                    // only reopens the main task.
                    if (module != null && !TextUtils.isEmpty(module.getAppJumpInfoBean().getIonicKey())) {
                        intent[0] = new Intent(context, ionic.starter.MainActivity.class);
                        // The jump-info url is preferred, and the module's own url is used only
                        // when that one is empty.
                        intent[0].putExtra("url", TextUtils.isEmpty(module.getAppJumpInfoBean().getUrl()) ? module.getUrl() : module.getAppJumpInfoBean().getUrl());
                        intent[0].putExtra("icon", module.getIcon());
                        intent[0].putExtra("appId", workNoticeData.getAppId());
                        intent[0].putExtra("name", module.getName());
                        intent[0].putExtra("ionicKey", module.getAppJumpInfoBean().getIonicKey());
                        intent[0].putExtra("id", workNoticeData.getData());
                        intent[0].putExtra("companyId", workNoticeData.getCompanyId());
                        intent[0].putExtra("receiverId", workNoticeData.getReceiverId());
                        intent[0].putExtra("ionicUrl", module.getAppJumpInfoBean().getIonicHttp());
                    } else {
                        intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                    }
                    break;
                default:
                    // Any appType other than 0, 1 or 2 restarts the main task.
                    intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
            }


        } else {
            intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        }

        return intent;
    }


    /**
     * 创建跳转intent
     */
    public static Intent[] makeIntentStack(UMessage.Extra msg, Context context) {
        // Builds the same kind of single-intent stack from an offline push extra, whose msgBody
        // JSON wraps the content JSON one level deeper.
        Intent[] intent = new Intent[1];

        // Any exception thrown while parsing or reading fields, such as a call on a parse result
        // that came back null, lands in the catch below and yields the main-task intent.
        try {
            ContentBean jsonObject;
            if (msg == null) {
                intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                return intent;
            }
            if (GlobalInfoOA.getInstance().isDebugMode()) {
                // Logs the raw body only in debug mode.
                Log.i("*************离线消息跳转", msg.getMsgBody());
            }
            // Parses in two steps, first the body into MsgBodyBean, then its content string into
            // ContentBean.
            MsgBodyBean msgBody = GsonUtils.Json2Java(msg.getMsgBody(), MsgBodyBean.class);
            jsonObject = GsonUtils.Json2Java(msgBody.getContent(), ContentBean.class);
            // These global writes happen before any routing, so they persist even when the intent
            // later falls back to MainActivity.
            GlobalInfoOA.getInstance().setCompanyId(jsonObject.getCompanyId());
            GlobalInfoOA.getInstance().setEmpId(jsonObject.getReceiverId());
            GlobalInfoOA.getInstance().setCompanyName(jsonObject.getCompanyName());

            if (jsonObject.getUrlParams() != null) {
                // Unlike the online builder, a null android block returns the main-task intent
                // straight away.
                if (jsonObject.getUrlParams().getAndroid() == null) {
                    intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                    return intent;
                }
                Class cls = IntentUtils.transformActivity(jsonObject.getUrlParams().getAndroid().getClassUrl());
                if (cls != null) {
                    intent[0] = new Intent(context, cls);
                    CirculationListBean bean = new CirculationListBean();
                    bean.setId(jsonObject.getUrlParams().getAndroid().getBusinessId());
                    intent[0].putExtra("companyId", jsonObject.getCompanyId());
                    intent[0].putExtra("employeeId", jsonObject.getEmployeeId());
                    intent[0].putExtra("receiverId", jsonObject.getReceiverId());
                    intent[0].putExtra("CirculationListBean", bean);
                    intent[0].putExtra("id", jsonObject.getUrlParams().getAndroid().getBusinessId());
                    intent[0].putExtra("status", jsonObject.getUrlParams().getAndroid().getApplStatus());
                    intent[0].putExtra("applName", jsonObject.getApplName());
                    intent[0].putExtra("employeeName", jsonObject.getEmployeeName());
                    intent[0].putExtra("icon", jsonObject.getMessageIcon());
                    intent[0].putExtra("appId", jsonObject.getAppId());
                    intent[0].putExtra("name", jsonObject.getAppName());
                    intent[0].putExtra("back", 0);
                    intent[0].putExtra("ionicKey", jsonObject.getUrlParams().getAndroid().getIonicKey());
                    intent[0].putExtra("ionicUrl", jsonObject.getUrlParams().getAndroid().getIonicUrl());
                    intent[0].putExtra("url", jsonObject.getUrlParams().getAndroid().getHttpUrl());
                    // The time string here comes from the body's createDate, not from a stamp
                    // inside the content.
                    intent[0].putExtra("timeStr", TimeUtils.getChatTimeString(new Timestamp(msgBody.getCreateDate())));
                } else {
                    intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                }
            } else {
                String url;
                // Same gate as the online route: a non-empty url JSON plus nonzero redirection, or
                // the main task is restarted.
                if (!TextUtils.isEmpty(jsonObject.getUrl()) && jsonObject.getRedirection() != 0) {
                    try {
                        JSONObject jsonObject2 = new JSONObject(jsonObject.getUrl());
                        url = jsonObject2.getString("android");
                    } catch (JSONException e) {
                        url = "";
                        LogUtils.e(e.getMessage());
                    }
                    ParamsBean paramsBean = GsonUtils.Json2Java(jsonObject.getParams(), ParamsBean.class);
                    switch (jsonObject.getAppType()) {
                        case 0: // native activity
                            Class cls = IntentUtils.transformActivity(url);
                            if (cls != null) {
                                intent[0] = new Intent(context, cls);
                                CirculationListBean bean = new CirculationListBean();
                                bean.setId(jsonObject.getData());
                                intent[0].putExtra("companyId", jsonObject.getCompanyId());
                                intent[0].putExtra("employeeId", jsonObject.getEmployeeId());
                                intent[0].putExtra("receiverId", jsonObject.getReceiverId());
                                intent[0].putExtra("CirculationListBean", bean);
                                intent[0].putExtra("id", jsonObject.getData());
                                // This native route passes no "status" extra, unlike the online
                                // builder's equivalent case.
                                intent[0].putExtra("applName", jsonObject.getApplName());
                                intent[0].putExtra("employeeName", jsonObject.getEmployeeName());
                            } else {
                                intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                            }
                            break;
                        case 2: // web link
                            intent[0] = new Intent(context, WebActivity.class);
                            intent[0].putExtra("url", url);
                            // The web page's "name" extra is the message type here, where the
                            // online builder uses the app name.
                            intent[0].putExtra("name", jsonObject.getMessageType());
                            intent[0].putExtra("back", 0);
                            intent[0].putExtra("companyId", jsonObject.getCompanyId());
                            intent[0].putExtra("receiverId", jsonObject.getReceiverId());
                            break;
                        case 1: // ionic module
                            // Uses the same appId plus companyId key as the online ionic lookup.
                            Module module = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq(jsonObject.getAppId() + jsonObject.getCompanyId())).unique();
                            if (module != null && !TextUtils.isEmpty(module.getAppJumpInfoBean().getIonicKey())) {
                                intent[0] = new Intent(context, ionic.starter.MainActivity.class);
                                intent[0].putExtra("url", TextUtils.isEmpty(module.getAppJumpInfoBean().getUrl()) ? module.getUrl() : module.getAppJumpInfoBean().getUrl());
                                intent[0].putExtra("icon", module.getIcon());
                                intent[0].putExtra("appId", jsonObject.getAppId());
                                intent[0].putExtra("name", module.getName());
                                intent[0].putExtra("ionicKey", module.getAppJumpInfoBean().getIonicKey());
                                intent[0].putExtra("id", jsonObject.getData());
                                intent[0].putExtra("companyId", jsonObject.getCompanyId());
                                intent[0].putExtra("receiverId", jsonObject.getReceiverId());
                                intent[0].putExtra("ionicUrl", module.getAppJumpInfoBean().getIonicHttp());
                            } else {
                                intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                            }
                            break;
                        default:
                            intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                    }

                } else {
                    intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
                }

            }
        } catch (Exception e) {
            // Logs only when the exception has a message and debug mode is on.
            if (e.getMessage() != null && GlobalInfoOA.getInstance().isDebugMode()) {
                Log.i("离线消息跳转转换出错", e.getMessage());
            }
            intent[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity.class));
        }
        return intent;
    }
}
