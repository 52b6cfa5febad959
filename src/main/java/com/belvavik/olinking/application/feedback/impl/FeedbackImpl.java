/*
 * Builds POST requests through OkGo against URLs from UrlConstants and maps the responses into the
 * beans IFeedbackDao promises. getAppIdKey and getToken send the current user id from GlobalInfoOA
 * as a header, the history call sends the given user id as both header and parameter, and the
 * other calls send only their fields. Several empty or rejected responses are turned into beans
 * rather than left as errors. An empty body gives a fresh IdKeyBean, a rejected list gives an
 * empty DataMapBean, and a failed submit gives a bean with code "444444".
 */
package com.belvavik.olinking.application.feedback.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.application.feedback.dao.IFeedbackDao;
import com.belvavik.olinking.bean.IdKeyBean;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.bean.WorkOrderListBean.DataMapBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import rx.Observable;
import rx.functions.Func1;

public class FeedbackImpl implements IFeedbackDao {

    @Override
    public Observable<IdKeyBean> getAppIdKey() {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_APPID_APPKEY);
        postRequest.headers("userId", GlobalInfoOA.getInstance().getUserId());
        return HttpHelper.getBodyString(postRequest).map(new Func1<String, IdKeyBean>() {
            @Override
            public IdKeyBean call(String result) {
                IdKeyBean idKeyBean = null;
                if (!TextUtils.isEmpty(result)) {
                    // A body containing "E00000" is still parsed and returned, but first a report
                    // holding the request URL, params, headers and raw response is sent through
                    // CommonDao.sendErrorBackToService.
                    if (result.contains("E00000")) {
                        CommonDao commonDao = new CommonDao();
                        // postRequest is captured by the inner class, so the report describes the
                        // exact request that produced this body.
                        String content = "请求报错：" + "request url:\r\n" + postRequest.getUrl() + "\r\nParams:\r\n" + postRequest.getParams().toString() + "\r\nHeaders:\r\n" + postRequest.getHeaders().toString() + "\r\nResponse:\r\n" + result;
                        commonDao.sendErrorBackToService(content);
                    }
                    idKeyBean = GsonUtils.Json2Java(result, IdKeyBean.class);
                } else {
                    idKeyBean = new IdKeyBean();
                }
                return idKeyBean;
            }
        });
    }

    @Override
    public Observable<NettyResponseObject> getToken(String appId, String appKey) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_TOKEN);
        postRequest.headers("userId", GlobalInfoOA.getInstance().getUserId());
        // appId and appKey go in the POST payload as form fields, not as URL parameters.
        postRequest.requestBody(new FormBody.Builder()
                .add("appId", appId)
                .add("appKey", appKey)
                .build());
        return HttpHelper.getNettyResponseObject(postRequest);
    }

    @Override
    public Observable<DataMapBean> getFeedbackList(String userId, int source, int pageIndex, int pageSize) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_FEEDBACK_LIST);
        postRequest.headers("userId", userId);
        postRequest.params("userId", userId);
        postRequest.params("source", source);
        postRequest.params("pageIndex", pageIndex);
        postRequest.params("pageSize", pageSize);
        // getRawData parses the response into WorkOrderListBean. Only a non-null bean whose code
        // equals "000000" passes its data map on. Anything else becomes a new empty DataMapBean,
        // so subscribers receive an instance in that case.
        return HttpHelper.getRawData(postRequest, WorkOrderListBean.class).map(new Func1<WorkOrderListBean, DataMapBean>() {
            @Override
            public DataMapBean call(WorkOrderListBean workOrderListBean) {
                DataMapBean dataMapBean = null;
                if (workOrderListBean != null && "000000".equals(workOrderListBean.getCode())) {
                    dataMapBean = workOrderListBean.getDataMap();
                } else {
                    dataMapBean = new DataMapBean();
                }
                return dataMapBean;
            }
        });
    }

    @Override
    public Observable<WorkOrderListBean> submitFeedback(int source, String classify, String content, String attachments, String name, String tel, String addr, String companyName, String companyId, String userId, String addition) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SUBMIT_FEEDBACK);
        // name, tel, companyName and companyId are sent as empty strings when null, while the
        // other values are added as given.
        postRequest.requestBody(new FormBody.Builder()
                .add("source", String.valueOf(source))
                .add("classify", classify)
                .add("content", content)
                .add("attachments", attachments)
                .add("name", name == null ? "" : name)
                .add("tel", tel == null ? "" : tel)
                .add("addr", addr)
                .add("companyName", companyName == null ? "" : companyName)
                .add("companyId", companyId == null ? "" : companyId)
                .add("userId", userId)
                .add("addition", "Android_OLinking" + addition)
                .build());
        return HttpHelper.getBodyString(postRequest).map(resultValue -> {
            WorkOrderListBean workOrderListBean;
            if (!TextUtils.isEmpty(resultValue)) {
                // A body Gson cannot parse is not rethrown. The raw body and exception message go
                // into the message of a bean with code "444444", the same code used for an empty
                // body.
                try {
                    workOrderListBean = GsonUtils.Json2Java(resultValue, WorkOrderListBean.class);
                } catch (Exception e) {
                    workOrderListBean = new WorkOrderListBean();
                    workOrderListBean.setCode("444444");
                    workOrderListBean.setMessage("json解析出错：" + resultValue + "\nError：" + e.getMessage());
                }

            } else {
                // An empty body is mapped to code "444444" with a fixed message instead of an
                // Observable error, so callers must inspect getCode to detect this case.
                workOrderListBean = new WorkOrderListBean();
                workOrderListBean.setCode("444444");
                workOrderListBean.setMessage("超时");
            }

            return workOrderListBean;
        });
    }

    @Override
    public Observable<NettyResponseObject> deleteAttach(String companyId, String appId, String token, String docIds) {
        // Company id, app id, token and document ids travel as a form body, and the response is
        // parsed straight into NettyResponseObject with no code check here.
        PostRequest httpRequest = OkGo.post(UrlConstants.getInstance().URL_EDP_DELETE_FILE);
        httpRequest.requestBody(new FormBody.Builder()
                .add("companyId", companyId)
                .add("appId", appId)
                .add("token", token)
                .add("docIds", docIds)
                .build());
        return HttpHelper.getRawData(httpRequest, NettyResponseObject.class);
    }

    @Override
    public Observable<ResponseObject> previewAttach(String clientType, String docId, String companyId) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_PREVIEW_ATTACH);
        // Preview parameters are collected in a map and handed to
        // NettyHttpRequestUtils.setPostParams, which attaches them to the request. The response
        // comes back as a ResponseObject without further mapping.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("clientType", clientType);
        objectMap.put("docId", docId);
        objectMap.put("companyId", companyId);
        NettyHttpRequestUtils.setPostParams(postRequest, objectMap);
        return HttpHelper.getResponseObject(postRequest);
    }

}
