/*
 * Builds POST requests for account cancellation and for the user's company list, sends them
 * through HttpHelper.getBodyString, and maps each raw body string into a response object. The map
 * steps turn every outcome into an object rather than a stream error. A body containing '{' is
 * parsed, while a parse failure, a non-JSON body or an empty body each yields an object with code
 * "444444" and a message that names the case. The cancellation call reads userId and token from
 * the GlobalInfoOA singleton, so both must already be set when it is invoked.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAccountSecurityDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no fields, so one instance can serve any number of calls; every request is built fresh
 * inside its method.
 */
public class AccountSecurityImpl implements IAccountSecurityDao {
    @Override
    public Observable<ResponseObjectOfSecond> accountCancellation() {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ACCOUNT_CANCELLATION);
        // userId and token are attached directly with params instead of through
        // NettyHttpRequestUtils.setPostParams, which the company-list call uses. The empty boolean
        // array only fills the varargs parameter.
        request.params("userId", GlobalInfoOA.getInstance().getUserId(), new boolean[0]);
        request.params("token", GlobalInfoOA.getInstance().getToken(), new boolean[0]);
        return HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObjectOfSecond>() {
                    @Override
                    public ResponseObjectOfSecond call(String body) {
                        // TextUtils.isEmpty treats null and "" alike, so both fall through to the
                        // timeout message at the end of this function.
                        if (!TextUtils.isEmpty(body)) {
                            // Only a body holding a '{' is handed to Gson. A plain-text body such
                            // as "busy" skips parsing and becomes the message of a 444444 object.
                            if (body.contains("{")) {
                                try {
                                    return GsonUtils.Json2Java(body, ResponseObjectOfSecond.class);
                                } catch (Exception e) {
                                    e.printStackTrace(System.err);
                                    ResponseObjectOfSecond errorObject = new ResponseObjectOfSecond();
                                    errorObject.setCode("444444");
                                    errorObject.setMessage("json解析出错：" + body + "##Error：" + e.getMessage());
                                    return errorObject;
                                }
                            }
                            ResponseObjectOfSecond errorObject = new ResponseObjectOfSecond();
                            errorObject.setCode("444444");
                            errorObject.setMessage(body);
                            return errorObject;
                        }
                        // Reached only when the body is null or empty, so this object carries the
                        // Chinese timeout message instead of any server text.
                        ResponseObjectOfSecond errorObject = new ResponseObjectOfSecond();
                        errorObject.setCode("444444");
                        errorObject.setMessage("超时");
                        return errorObject;
                    }
                });
    }

    @Override
    public Observable<ResponseObject<List<ComEmpData>>> getUserCompanyList() {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_GET_USER_COMPANY_LIST);
        // A null map is passed, so this request carries no endpoint-specific fields beyond
        // whatever setPostParams supplies.
        NettyHttpRequestUtils.setPostParams(postRequest, null);
        return HttpHelper.getBodyString(postRequest)
                .map(new Func1<String, ResponseObject<List<ComEmpData>>>() {
                    @Override
                    public ResponseObject<List<ComEmpData>> call(String body) {
                        if (!TextUtils.isEmpty(body)) {
                            if (body.contains("{")) {
                                try {
                                    // Parsing happens in two stages. The envelope is first read as
                                    // a NettyResponseObject, then its data field is turned into a
                                    // list of ComEmpData by fromJsonArray, which builds the
                                    // ResponseObject returned to the caller.
                                    NettyResponseObject responseObject = GsonUtils.Json2Java(body, NettyResponseObject.class);
                                    if (responseObject != null) {
                                        return GsonUtils.fromJsonArray(responseObject.getData(), ComEmpData.class);
                                    } else {
                                        ResponseObject<List<ComEmpData>> errorObject = new ResponseObject<>();
                                        errorObject.setCode("444444");
                                        errorObject.setMsg(body);
                                        return errorObject;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace(System.err);
                                    ResponseObject<List<ComEmpData>> errorObject = new ResponseObject<>();
                                    errorObject.setCode("444444");
                                    errorObject.setMsg("json解析出错：" + body + "##Error：" + e.getMessage());
                                    return errorObject;
                                }
                            }
                            ResponseObject<List<ComEmpData>> errorObject = new ResponseObject<>();
                            errorObject.setCode("444444");
                            errorObject.setMsg(body);
                            return errorObject;
                        }
                        ResponseObject<List<ComEmpData>> errorObject = new ResponseObject<>();
                        errorObject.setCode("444444");
                        errorObject.setMsg("超时");
                        return errorObject;
                    }
                });
    }
}
