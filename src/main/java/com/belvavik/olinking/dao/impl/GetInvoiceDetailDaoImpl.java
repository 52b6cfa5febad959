/*
 * Wraps the invoice service's POST endpoints as RxJava Observables of ResponseObjectOfSecond. The
 * deduction type, attachment and original upload calls hand the request to
 * HttpHelper.getRepDataOfSecond with a Gson type token. The detail, rule, confirm and save calls
 * fetch the raw body string and build the response object themselves. In those hand-parsed paths,
 * an empty body, a body with no '{' and a body that fails to parse become a locally built response
 * with code "444444" rather than an Observable error. Subscribers must therefore inspect the code
 * instead of relying on onError. The detail and rule paths also keep the returned data as an
 * org.json object on the parsed bean.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGetInvoiceDetailDao;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class GetInvoiceDetailDaoImpl implements IGetInvoiceDetailDao{
    /**
     * Sends invoiceId and companyId as form params and maps the body string four ways. An empty
     * body becomes a timeout response. Text without '{' becomes a response whose message is that
     * text. Code "000000" is parsed with the full generic type. Any other code is parsed with the
     * raw class, so its data is not converted to InvoiceDetailBean.
     */
    @Override
    public Observable<ResponseObjectOfSecond<InvoiceDetailBean>> getInvoiceDetail(String invoiceId,
                                                                                  String companyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_CONTENT);
        request.params("invoiceId", invoiceId);
        request.params("companyId", companyId);
        Observable<ResponseObjectOfSecond<InvoiceDetailBean>> observable = HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObjectOfSecond<InvoiceDetailBean>>() {
                    @Override
                    public ResponseObjectOfSecond<InvoiceDetailBean> call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ResponseObjectOfSecond<InvoiceDetailBean> bean = new ResponseObjectOfSecond<>();
                            bean.setCode("444444");
                            bean.setMessage("超时");
                            return bean;
                        } else {
                            // Only the presence of '{' is checked: text such as "error {x}" still
                            // goes to org.json and ends in the JSONException branch.
                            if (s.contains("{")) {
                                // 嘗試解析json数据
                                try {
                                    JSONObject json = new JSONObject(s);
                                    // getString throws JSONException when "code" is absent, and
                                    // the catch below turns that into a "444444" response.
                                    String code = json.getString("code");
                                    if (code.equals("000000")) {
                                        // 网络请求成功
                                        ResponseObjectOfSecond<InvoiceDetailBean> bean =
                                                GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<InvoiceDetailBean>>(){}.getType());
                                        // A successful status in dataMap decides whether the typed
                                        // bean is kept; otherwise the body is parsed again without
                                        // the element type.
                                        if (bean.getDataMap().isSuccess()) {
                                            // 业务请求成功
                                            if (bean.getDataMap().getData() != null) {
                                                // The body is read a second time with org.json. For
                                                // {"code":"000000","dataMap":{"data":{...}}}, the
                                                // inner data object is stored on the bean as a
                                                // JSONObject alongside the Gson-mapped fields.
                                                JSONObject dataMapJson = new JSONObject(json.getString("dataMap"));
                                                JSONObject dataJsonObject = dataMapJson.getJSONObject("data");
                                                bean.getDataMap().getData().setJsonObject(dataJsonObject);
                                            }
                                            return bean;
                                        } else {
                                            // 业务请求失败
                                            return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                        }
                                    } else {
                                        // code is not 000000
                                        return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace(System.err);//在标准错误输出中打印错误信息
                                    // Parse failures share the "444444" code with timeouts; only
                                    // the message, which embeds the body and the parser error,
                                    // tells them apart.
                                    ResponseObjectOfSecond<InvoiceDetailBean> bean = new ResponseObjectOfSecond<>();
                                    bean.setCode("444444");
                                    bean.setMessage("json解析出错：" + s + "##Error：" + e.getMessage());
                                    return bean;
                                }
                            } else {
                                // 非json数据
                                ResponseObjectOfSecond<InvoiceDetailBean> bean = new ResponseObjectOfSecond<>();
                                // Any body without '{' is returned verbatim as the message.
                                bean.setCode("444444");
                                bean.setMessage(s);
                                return bean;
                            }
                        }
                    }
                });
        return observable;
    }

    /**
     * Unlike getInvoiceDetail, this call sends a JSON request body built with Gson rather than
     * form params. The reply is mapped the same four ways.
     */
    @Override
    public Observable<ResponseObjectOfSecond<List<InvoiceDetailBean>>> getInvoiceDetailRule(String invoiceId,
                                                                                  String companyId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_CONTENT_RULE);
        {
            //MediaType 设置Content-Type 标头中包含的媒体类型值
            Map<String, Object> rawParamsMap = new HashMap<>();
            // ruleList is a string, not a JSON array: invoiceId "A1,B2" gives the value "[A1,B2]",
            // serialized as "ruleList":"[A1,B2]".
            rawParamsMap.put("ruleList", "[" + invoiceId + "]");
            rawParamsMap.put("companyId", companyId);
            // Setting a request body makes the request carry JSON with a UTF-8 content type
            // instead of form fields.
            request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.Java2Json(rawParamsMap)));
        }
        Observable<ResponseObjectOfSecond<List<InvoiceDetailBean>>> observable = HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObjectOfSecond<List<InvoiceDetailBean>>>() {
                    @Override
                    public ResponseObjectOfSecond<List<InvoiceDetailBean>> call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            ResponseObjectOfSecond<List<InvoiceDetailBean>> bean = new ResponseObjectOfSecond<>();
                            bean.setCode("444444");
                            bean.setMessage("超时");
                            return bean;
                        } else {
                            if (s.contains("{")) {
                                // 嘗試解析json数据
                                try {
                                    JSONObject json = new JSONObject(s);
                                    String code = json.getString("code");
                                    if (code.equals("000000")) {
                                        // 网络请求成功
                                        ResponseObjectOfSecond<List<InvoiceDetailBean>> bean =
                                                GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<List<InvoiceDetailBean>>>(){}.getType());
                                        if (bean.getDataMap().isSuccess()) {
                                            // An empty or null data list skips the second parse,
                                            // and the bean is returned as Gson built it.
                                            if (bean.getDataMap().getData() != null && !bean.getDataMap().getData().isEmpty()) {
                                                // 业务请求成功
                                                JSONObject dataMapJson = new JSONObject(json.getString("dataMap"));
                                                JSONArray jsonArray = dataMapJson.getJSONArray("data");
                                                // Only the first element of the returned list
                                                // receives its raw JSONObject; index 0 of the
                                                // org.json array is matched to index 0 of the Gson
                                                // list because both read the same body. Later
                                                // elements get none.
                                                JSONObject dataJsonObject = jsonArray.getJSONObject(0);
                                                bean.getDataMap().getData().get(0).setJsonObject(dataJsonObject);
                                            }
                                            return bean;
                                        } else {
                                            // 业务请求失败
                                            return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                        }
                                    } else {
                                        // code is not 000000
                                        return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace(System.err);//在标准错误输出中打印错误信息
                                    ResponseObjectOfSecond<List<InvoiceDetailBean>> bean = new ResponseObjectOfSecond<>();
                                    bean.setCode("444444");
                                    bean.setMessage("json解析出错：" + s + "##Error：" + e.getMessage());
                                    return bean;
                                }
                            } else {
                                // 非json数据
                                ResponseObjectOfSecond<List<InvoiceDetailBean>> bean = new ResponseObjectOfSecond<>();
                                bean.setCode("444444");
                                bean.setMessage(s);
                                return bean;
                            }
                        }
                    }
                });

        return observable;
    }

    /**
     * Parsing and failure handling are left to HttpHelper.getRepDataOfSecond; the type token keeps
     * the list element type as DeductionTypeBean.
     */
    @Override
    public Observable<ResponseObjectOfSecond<List<DeductionTypeBean>>> getDeductionType(String invoiceType) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_DEDUCTION_TYPE);
        request.params("invoiceType", invoiceType);
        Observable<ResponseObjectOfSecond<List<DeductionTypeBean>>> observable =
                HttpHelper.getRepDataOfSecond(request, new TypeToken<ResponseObjectOfSecond<List<DeductionTypeBean>>>(){}.getType());
        return observable;
    }

    /**
     * attachments travels as one form value, so several attachments must already be encoded into
     * that single string.
     */
    @Override
    public Observable<ResponseObjectOfSecond> getAddAttachResult(String companyId, String invoiceId, String attachments) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE_ATT);
        request.params("companyId", companyId);
        request.params("invoiceId", invoiceId);
        request.params("attachments", attachments);
        Observable<ResponseObjectOfSecond> observable =
                HttpHelper.getRepDataOfSecond(request, new TypeToken<ResponseObjectOfSecond>(){}.getType());
        return observable;
    }

    /**
     * Sends the file with the current user id and employee id taken from GlobalInfoOA, so those
     * must be set before this is called.
     */
    @Override
    public Observable<ResponseObjectOfSecond> addOriginal(String companyId, String invoiceId, String invoiceType, File file) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE_ORIGINAL);
        request.params("companyId", companyId);
        request.params("invoiceId", invoiceId);
        request.params("invoiceType", invoiceType);
        request.params("userId", GlobalInfoOA.getInstance().getUserId());
        request.params("employeeId", GlobalInfoOA.getInstance().getEmpId());
        request.params("file", file);
        Observable<ResponseObjectOfSecond> observable =
                HttpHelper.getRepDataOfSecond(request, new TypeToken<ResponseObjectOfSecond>(){}.getType());
        return observable;
    }

    /**
     * Adds the current user id from GlobalInfoOA; the reply is handled by the string mapping below
     * rather than by HttpHelper.
     */
    @Override
    public Observable<ResponseObjectOfSecond> confirmOriginal(String invoiceId, String originalAttachments, String companyId, String employeeId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_CONFIRM_INVOICE_ORIGINAL);
        request.params("companyId", companyId);
        request.params("invoiceId", invoiceId);
        request.params("originalAttachments", originalAttachments);
        request.params("userId", GlobalInfoOA.getInstance().getUserId());
        Observable<ResponseObjectOfSecond> observable = HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObjectOfSecond>() {
                    @Override
                    public ResponseObjectOfSecond call(String s) {
                        if (TextUtils.isEmpty(s)) {
                            // 超时
                            String json = "{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}";
                            Type type = new TypeToken<ResponseObjectOfSecond>(){}.getType(); //指定返回类型类型
                            return GsonUtils.Json2Java(json, type);
                        } else {
                            if (s.contains("{")) {
                                try {
                                    // There is no code check here: any body containing '{' is
                                    // returned as Gson parses it, and any exception Gson throws is
                                    // caught below.
                                    return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                } catch (Exception e) {
                                    e.printStackTrace(System.err);//在标准错误输出中打印错误信息
                                    ResponseObjectOfSecond<List<InvoiceDetailBean>> bean = new ResponseObjectOfSecond<>();
                                    bean.setCode("444444");
                                    bean.setMessage("json解析出错：" + s + "##Error：" + e.getMessage());
                                    return bean;
                                }
                            } else {
                                // 非json数据
                                String json = "{\"code\":\"444444\",\"message\":" + JSONObject.quote(s) + ",\"dataMap\":{\"data\":null,\"status\":88}}";
                                Type type = new TypeToken<ResponseObjectOfSecond>(){}.getType(); //指定返回类型类型
                                return GsonUtils.Json2Java(json, type);
                            }
                        }
                    }
                });
        return observable;
    }

    @Override
    public Observable<ResponseObjectOfSecond> saveChange(JSONObject jsonObject) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_NON_VAT_INVOICE_UPDATE);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // Only String, Long, Integer, Double and Boolean values are sent; nested objects,
                // arrays and JSONObject.NULL fall through every branch. For
                // {"amount":12.5,"count":3,"memo":null}, only amount (Double) and count (Integer)
                // are sent.
                if (jsonObject.get(key) instanceof String) {
                    request.params(key, jsonObject.getString(key));
                } else if (jsonObject.get(key) instanceof Long) {
                    request.params(key, jsonObject.getLong(key));
                } else if (jsonObject.get(key) instanceof Integer) {
                    request.params(key, jsonObject.getInt(key));
                } else if (jsonObject.get(key) instanceof Double) {
                    request.params(key, jsonObject.getDouble(key));
                } else if (jsonObject.get(key) instanceof Boolean) {
                    request.params(key, jsonObject.getBoolean(key));
                }
            } catch (JSONException e) {
                // A failing key is logged and skipped, so the remaining keys are still added.
                e.printStackTrace();
            }

        }
        // employeeId comes from GlobalInfoOA after the loop, not from jsonObject.
        request.params("employeeId", GlobalInfoOA.getInstance().getEmpId());
        Observable<ResponseObjectOfSecond> observable = HttpHelper.getBodyString(request)
                .map(new Func1<String, ResponseObjectOfSecond>() {
                    @Override
                    public ResponseObjectOfSecond call(String s) {
                        // An empty body and non-JSON text become template responses with code
                        // "444444", and a body containing '{' goes straight to Gson.
                        if (TextUtils.isEmpty(s)) {
                            // 超时
                            String json = "{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}";
                            Type type = new TypeToken<ResponseObjectOfSecond>(){}.getType(); //指定返回类型类型
                            return GsonUtils.Json2Java(json, type);
                        } else {
                            if (s.contains("{")) {
                                try {
                                    return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                                } catch (Exception e) {
                                    e.printStackTrace(System.err);//在标准错误输出中打印错误信息
                                    ResponseObjectOfSecond<List<InvoiceDetailBean>> bean = new ResponseObjectOfSecond<>();
                                    bean.setCode("444444");
                                    bean.setMessage("json解析出错：" + s + "##Error：" + e.getMessage());
                                    return bean;
                                }
                            } else {
                                // 非json数据
                                String json = "{\"code\":\"444444\",\"message\":" + JSONObject.quote(s) + ",\"dataMap\":{\"data\":null,\"status\":88}}";
                                Type type = new TypeToken<ResponseObjectOfSecond>(){}.getType(); //指定返回类型类型
                                return GsonUtils.Json2Java(json, type);
                            }
                        }
                    }
                });
        return observable;
    }
}
