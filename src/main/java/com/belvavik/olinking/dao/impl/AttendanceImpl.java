/*
 * Posts three attendance calls: a clock-in with wifi and location fields, the employee's current
 * attendance data, and one month's attendance data. Each call builds a HashMap of string fields,
 * applies it with NettyHttpRequestUtils.setPostParams and maps the raw body from
 * HttpHelper.getBodyString into a NettyResponseObject. All three map functions follow the same
 * rules, so the caller never receives a parse error as a stream error. A body containing '{' is
 * parsed by Gson; a thrown parse error, a body without '{' and a null or empty body each become an
 * object with result code "444444" and a message describing the case.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAttendanceDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps no fields; each call builds its own request and mapping function.
 */
public class AttendanceImpl implements IAttendanceDao {
    @Override
    public Observable<NettyResponseObject> AttendanceRequest(String companyId, String empId, String dataId, String classIndex, String wifi, String address, String locationX, String locationY) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_APP_ATTENDANCE);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        params.put("dataId", dataId);
        params.put("classIndex", classIndex);
        // device is fixed to "android" rather than supplied by the caller.
        params.put("device", "android");
        params.put("wifi", wifi);
        params.put("address", address);
        params.put("locationX", locationX);
        params.put("locationY", locationY);
        return HttpHelper.getBodyString(NettyHttpRequestUtils.setPostParams(request, params))
                .map(new Func1<String, NettyResponseObject>() {
                    @Override
                    public NettyResponseObject call(String body) {
                        // Worked cases: "" or null gives the timeout message; "error" gives
                        // message "error"; "{x" gives a parse-error message containing "{x" and
                        // the exception text. All three carry result code 444444.
                        if (!TextUtils.isEmpty(body)) {
                            if (body.contains("{")) {
                                try {
                                    return GsonUtils.Json2Java(body, NettyResponseObject.class);
                                } catch (Exception e) {
                                    NettyResponseObject errorResponse = new NettyResponseObject();
                                    errorResponse.setResultCode("444444");
                                    errorResponse.setResultMessage("json解析出错：" + body + "##Error：" + e.getMessage());
                                    return errorResponse;
                                }
                            }
                            NettyResponseObject errorResponse = new NettyResponseObject();
                            errorResponse.setResultCode("444444");
                            errorResponse.setResultMessage(body);
                            return errorResponse;
                        }
                        // Reached only for a null or empty body.
                        NettyResponseObject errorResponse = new NettyResponseObject();
                        errorResponse.setResultCode("444444");
                        errorResponse.setResultMessage("超时");
                        return errorResponse;
                    }
                });
    }

    @Override
    public Observable<NettyResponseObject> getAttendData(String companyId, String empId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_ATTEND_DATA);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        return HttpHelper.getBodyString(NettyHttpRequestUtils.setPostParams(request, params))
                .map(new Func1<String, NettyResponseObject>() {
                    @Override
                    public NettyResponseObject call(String body) {
                        // Same three fallback cases as in AttendanceRequest, each with result code
                        // 444444, so a change to one mapping should be copied to all three.
                        if (!TextUtils.isEmpty(body)) {
                            if (body.contains("{")) {
                                try {
                                    return GsonUtils.Json2Java(body, NettyResponseObject.class);
                                } catch (Exception e) {
                                    NettyResponseObject errorResponse = new NettyResponseObject();
                                    errorResponse.setResultCode("444444");
                                    errorResponse.setResultMessage("json解析出错：" + body + "##Error：" + e.getMessage());
                                    return errorResponse;
                                }
                            }
                            NettyResponseObject errorResponse = new NettyResponseObject();
                            errorResponse.setResultCode("444444");
                            errorResponse.setResultMessage(body);
                            return errorResponse;
                        }
                        NettyResponseObject errorResponse = new NettyResponseObject();
                        errorResponse.setResultCode("444444");
                        errorResponse.setResultMessage("超时");
                        return errorResponse;
                    }
                });
    }

    @Override
    public Observable<NettyResponseObject> getMonthAttendData(String companyId, String empId, String year, String month) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_LOAD_ATTENDANCE_RECORD_MONTH);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("empId", empId);
        params.put("year", year);
        params.put("month", month);
        return HttpHelper.getBodyString(NettyHttpRequestUtils.setPostParams(request, params))
                .map(new Func1<String, NettyResponseObject>() {
                    @Override
                    public NettyResponseObject call(String body) {
                        // Same mapping as the other two methods: parse on '{', otherwise wrap the
                        // body, and use the timeout message when the body is empty.
                        if (!TextUtils.isEmpty(body)) {
                            if (body.contains("{")) {
                                try {
                                    return GsonUtils.Json2Java(body, NettyResponseObject.class);
                                } catch (Exception e) {
                                    NettyResponseObject errorResponse = new NettyResponseObject();
                                    errorResponse.setResultCode("444444");
                                    errorResponse.setResultMessage("json解析出错：" + body + "##Error：" + e.getMessage());
                                    return errorResponse;
                                }
                            }
                            NettyResponseObject errorResponse = new NettyResponseObject();
                            errorResponse.setResultCode("444444");
                            errorResponse.setResultMessage(body);
                            return errorResponse;
                        }
                        NettyResponseObject errorResponse = new NettyResponseObject();
                        errorResponse.setResultCode("444444");
                        errorResponse.setResultMessage("超时");
                        return errorResponse;
                    }
                });
    }
}
