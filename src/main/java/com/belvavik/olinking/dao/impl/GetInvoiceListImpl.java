/*
 * Fetches invoice lists, selector invoice lists, invoice header lists and issuer names from the
 * server, and deletes invoices. Each call is a POST built with OkGo that carries form parameters
 * and yields an rx Observable. Five methods read the raw body through HttpHelper.getBodyString and
 * map it to a ResponseObjectOfSecond themselves; onDeleteInvoice and getIssuingParty leave parsing
 * to HttpHelper.getVersionDataTest. In every mapper an empty body becomes a local response with
 * code 444444. The three list mappers build the typed payload only for code 000000, while the
 * header and issuer mappers parse any JSON body and swap E000 codes for a fixed error. No fields
 * are kept, and two methods read the signed-in user id from GlobalInfoOA when the request is
 * built.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListChooseBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IGetInvoiceListDao;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no state, so one instance can serve any number of calls, and each method builds a fresh
 * request.
 */
public class GetInvoiceListImpl implements IGetInvoiceListDao {
    @Override
    public Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>>> getInvoiceList(String companyID, String userId, String keywords, String invoiceType,
                                                                                                        String timeType, String status, String issuingParty, int pageIndex) {
        // Each filter argument is sent as given, and the empty boolean array only fills the
        // trailing varargs of params.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_LIST);
        request.params("companyId", companyID, new boolean[0]);
        request.params("userId", userId, new boolean[0]);
        request.params("keywords", keywords, new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.params("timeType", timeType, new boolean[0]);
        request.params("status", status, new boolean[0]);
        request.params("issuingParty", issuingParty, new boolean[0]);
        // pageIndex goes out as an int here, and no pageSize is sent, unlike the two selector
        // queries.
        request.params("pageIndex", pageIndex, new boolean[0]);
        // The mapper runs once for each body the helper emits, and a JSONException thrown while
        // reading the code is turned into a response rather than passed on as an error.
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>>>() {
            @Override
            public ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>> call(String s) {
                // TextUtils.isEmpty is true for both null and "", so either case skips to the
                // fixed timeout response at the end.
                if (!TextUtils.isEmpty(s)){
                    // A non-empty body without any brace is taken as plain error text and becomes
                    // the message of a 444444 response, so a body of "busy" gives code 444444 with
                    // message "busy".
                    if (s.contains("{")) {
                        try {
                            JSONObject object=new JSONObject(s);
                            // getString throws when the code key is missing, which lands in the
                            // catch below. The code is compared as text, so "000000" matches, but
                            // a numeric 0 reads as "0" and does not.
                            String code=object.getString("code");
                            if (code.equals("000000")){
                                // Only the success path passes the full generic type through
                                // TypeToken, so the nested
                                // InvoiceListOuterDataBean<InvoiceListBean> is built with typed
                                // elements.
                                return GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>>>() {
                                }.getType());
                            }else {
                                // Any other code, for example "100001", is parsed with the raw
                                // class, keeping code and message but not the generic payload
                                // type.
                                return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            // The message carries both the whole body and the exception text, so
                            // the caller can show or log what failed to parse.
                            ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>> data = new ResponseObjectOfSecond<>();
                            data.setCode("444444");
                            data.setMessage("json解析出错："+s+"##Error："+e.getMessage());
                            return data;
                        }
                    } else {
                        ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>> data = new ResponseObjectOfSecond<>();
                        data.setCode("444444");
                        data.setMessage(s);
                        return data;
                    }
                }
                // Reached only for a null or empty body, and the fixed message 超时 marks it as a
                // timeout.
                ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>> data = new ResponseObjectOfSecond<>();
                data.setCode("444444");
                data.setMessage("超时");
                return data;
            }
        });
    }

    @Override
    public Observable<ResponseObjectOfSecond<RuleInvoiceListBean>> getInvoiceListOfSelector(String companyID, String userId, String keywords, String invoiceType, String timeType, String formId, String componentId, String issuingParty, String occupyInvoice, String ruleDetail, int pageIndex) {
        // This selector query adds form and component ids, the occupyInvoice flag and the rule
        // detail to the usual filters.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_LIST_OF_SELECTOR);
        request.params("companyId", companyID, new boolean[0]);
        request.params("userId", userId, new boolean[0]);
        request.params("keywords", keywords, new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.params("timeType", timeType, new boolean[0]);
        request.params("issuingParty", issuingParty, new boolean[0]);
        request.params("formId", formId, new boolean[0]);
        request.params("componentId", componentId, new boolean[0]);
        request.params("occupyInvoice", occupyInvoice, new boolean[0]);
        request.params("ruleDetail", ruleDetail, new boolean[0]);
        // pageIndex is sent as a string here, while the other list queries send it as an int.
        request.params("pageIndex", String.valueOf(pageIndex), new boolean[0]);
        // The page size is fixed at 20, so pageIndex 3 asks for items 41 to 60 if paging starts at
        // 1.
        request.params("pageSize", 20, new boolean[0]);
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<RuleInvoiceListBean>>() {
            @Override
            public ResponseObjectOfSecond<RuleInvoiceListBean> call(String s) {
                if (!TextUtils.isEmpty(s)){
                    if (s.contains("{")) {
                        try {
                            JSONObject object=new JSONObject(s);
                            String code=object.getString("code");
                            if (code.equals("000000")){
                                // Gson first builds the typed result from the same body whose code
                                // was just read.
                                ResponseObjectOfSecond<RuleInvoiceListBean> result = GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<RuleInvoiceListBean>>() {
                                }.getType());
                                // The checks run left to right, so getData() is null-checked
                                // before getInvoiceList() is called. The raw array is only copied
                                // when the call succeeded and the list has items.
                                if (result.isSucceessed() && result.getDataMap().isSuccess() && result.getDataMap().getData() != null && !result.getDataMap().getData().getInvoiceList().isEmpty()) {
                                    // dataMap and data are read as strings and parsed again, so a
                                    // missing key throws and the whole call returns the 444444
                                    // parse error even though Gson had succeeded.
                                    JSONObject dataMap=new JSONObject(object.getString("dataMap"));
                                    JSONObject data=new JSONObject(dataMap.getString("data"));
                                    JSONArray array = data.getJSONArray("invoiceList");
                                    // The invoiceList is stored a second time as a raw JSONArray,
                                    // so the caller gets both the bean list and the untouched JSON
                                    // items.
                                    result.getDataMap().getData().setDataList(array);
                                }
                                return result;
                            }else {
                                // Non-success codes are parsed with the raw class, as in
                                // getInvoiceList.
                                return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            ResponseObjectOfSecond<RuleInvoiceListBean> data = new ResponseObjectOfSecond<>();
                            data.setCode("444444");
                            data.setMessage("json解析出错："+s+"##Error："+e.getMessage());
                            return data;
                        }
                    } else {
                        ResponseObjectOfSecond<RuleInvoiceListBean> data = new ResponseObjectOfSecond<>();
                        data.setCode("444444");
                        data.setMessage(s);
                        return data;
                    }
                }
                ResponseObjectOfSecond<RuleInvoiceListBean> data = new ResponseObjectOfSecond<>();
                data.setCode("444444");
                data.setMessage("超时");
                return data;
            }
        });
    }

    @Override
    public Observable<ResponseObjectOfSecond<RuleInvoiceListBean>> getSelectorInvoiceList(String companyID, String userId, String keywords, String invoiceType, String timeType, int pageIndex) {
        // Shares its response handling with getInvoiceListOfSelector. payerStr, invoiceNo, the two
        // invoice time bounds and ruleDetail are always sent empty, and pageIndex is sent as an
        // int.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_SELECTOR_INVOICE_LIST);
        request.params("companyId", companyID, new boolean[0]);
        request.params("userId", userId, new boolean[0]);
        request.params("keywords", keywords, new boolean[0]);
        request.params("payerStr", "", new boolean[0]);
        request.params("invoiceNo", "", new boolean[0]);
        request.params("invoiceTimeStart", "", new boolean[0]);
        request.params("invoiceTimeEnd", "", new boolean[0]);
        request.params("ruleDetail", "", new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.params("timeType", timeType, new boolean[0]);
        request.params("pageIndex", pageIndex, new boolean[0]);
        request.params("pageSize", 20, new boolean[0]);
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<RuleInvoiceListBean>>() {
            @Override
            public ResponseObjectOfSecond<RuleInvoiceListBean> call(String s) {
                if (!TextUtils.isEmpty(s)){
                    if (s.contains("{")) {
                        try {
                            JSONObject object=new JSONObject(s);
                            String code=object.getString("code");
                            if (code.equals("000000")){
                                ResponseObjectOfSecond<RuleInvoiceListBean> result = GsonUtils.Json2Java(s, new TypeToken<ResponseObjectOfSecond<RuleInvoiceListBean>>() {
                                }.getType());
                                // Same condition chain as the other selector query: the raw
                                // invoiceList array is attached only to a successful, non-empty
                                // result.
                                if (result.isSucceessed() && result.getDataMap().isSuccess() && result.getDataMap().getData() != null && !result.getDataMap().getData().getInvoiceList().isEmpty()) {
                                    JSONObject dataMap=new JSONObject(object.getString("dataMap"));
                                    JSONObject data=new JSONObject(dataMap.getString("data"));
                                    JSONArray array = data.getJSONArray("invoiceList");
                                    result.getDataMap().getData().setDataList(array);
                                }
                                return result;
                            }else {
                                return GsonUtils.Json2Java(s, ResponseObjectOfSecond.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            ResponseObjectOfSecond<RuleInvoiceListBean> data = new ResponseObjectOfSecond<>();
                            data.setCode("444444");
                            data.setMessage("json解析出错："+s+"##Error："+e.getMessage());
                            return data;
                        }
                    } else {
                        // A non-JSON body is placed inside a JSON envelope with code 444444, null
                        // data and status 88, and parsed by Gson. The text is inserted between the
                        // quotes without change.
                        return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\""+s+"\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<InvoiceListChooseBean>>>() {
                        }.getType());
                    }
                }
                // An empty body gets the same envelope with the timeout message, so callers see
                // one shape for both failures.
                return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<InvoiceListChooseBean>>>() {
                }.getType());
            }
        });
    }

    @Override
    public Observable<ResponseObjectOfSecond> onDeleteInvoice(String companyID, String userId, String invoiceId) {
        // Sends only the company and invoice ids, and the helper both runs the request and parses
        // the reply. The raw ResponseObjectOfSecond token leaves the payload untyped.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_DELETE_INVOICE);
        request.params("companyId", companyID, new boolean[0]);
        request.params("invoiceId", invoiceId, new boolean[0]);
        return HttpHelper.getVersionDataTest(request, new TypeToken<ResponseObjectOfSecond>() {
        }.getType());
    }

    @Override
    public Observable<ResponseObjectOfSecond<List<TaiTouListBean>>> getTaiTouList(String companyID, String formId, String componentId) {
        // Asks for the header list that belongs to one form component of a company.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_TAITOU_LIST);
        request.params("companyId", companyID, new boolean[0]);
        request.params("formId", formId, new boolean[0]);
        request.params("componentId", componentId, new boolean[0]);
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<List<TaiTouListBean>>>() {
            @Override
            public ResponseObjectOfSecond<List<TaiTouListBean>> call(String s) {
                if (!TextUtils.isEmpty(s)){
                    if (s.contains("{")) {
                        // code stays null when the body is not valid JSON or lacks a code, and the
                        // body is then still handed to Gson as it is.
                        String code=null;
                        try {
                            JSONObject object=new JSONObject(s);
                            code=object.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                        }
                        // json starts as the raw body and is replaced only on a match. For code
                        // "E00012" the fixed E00000 envelope is parsed instead, while "000000" or
                        // a null code leaves the body unchanged.
                        String json=s;
                        if (code!=null && code.contains("E000")){  //E000 codes are replaced by a generic business error response
                            Log.i("banben","版本号>>>>>>>>："+"{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}");
                            json="{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}";
                        }
                        // Logs the original body even when it has been replaced, so the server's
                        // real error text stays visible in the log.
                        Log.i("banben","版本号："+s);
                        return GsonUtils.Json2Java(json, new TypeToken<ResponseObjectOfSecond<List<TaiTouListBean>>>() {
                        }.getType());
                    } else {
                        // A body without a brace becomes a 444444 envelope whose message is the
                        // body text.
                        return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\""+s+"\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<TaiTouListBean>>>() {
                        }.getType());
                    }
                }
                return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<TaiTouListBean>>>() {
                }.getType());
            }
        });
    }

    @Override
    public Observable<ResponseObjectOfSecond<List<String>>> getSelectIssuingParty(String companyId, String invoiceType, String timeType, String formId, String componentId) {
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_SELECT_ISSUING_PARTY);
        request.params("companyId", companyId, new boolean[0]);
        // The user id is taken from GlobalInfoOA when the request is built, not from the caller.
        request.params("userId", GlobalInfoOA.getInstance().getUserId(), new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.params("timeType", timeType, new boolean[0]);
        request.params("formId", formId, new boolean[0]);
        request.params("componentId", componentId, new boolean[0]);
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<List<String>>>() {
            @Override
            public ResponseObjectOfSecond<List<String>> call(String s) {
                // Same handling as getTaiTouList, with the payload read as a list of issuer name
                // strings.
                if (!TextUtils.isEmpty(s)) {
                    if (s.contains("{")) {
                        String code = null;
                        try {
                            JSONObject object = new JSONObject(s);
                            code = object.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                        }
                        String json = s;
                        if (code != null && code.contains("E000")) {  //E000 codes are replaced by a generic business error response
                            Log.i("banben", "版本号>>>>>>>>：" + "{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}");
                            json = "{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}";
                        }
                        Log.i("banben", "版本号：" + s);
                        return GsonUtils.Json2Java(json, new TypeToken<ResponseObjectOfSecond<List<String>>>() {
                        }.getType());
                    } else {
                        return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\"" + s + "\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<String>>>() {
                        }.getType());
                    }
                }
                return GsonUtils.Json2Java("{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}", new TypeToken<ResponseObjectOfSecond<List<String>>>() {
                }.getType());
            }
        });
    }

    @Override
    public Observable<ResponseObjectOfSecond<List<String>>> getIssuingParty(String companyId,String keyword,String invoiceType,String timeType,String status) {
        // Lists the issuers that match the main list's keyword, type, time and status filters, and
        // the signed-in user id is added from GlobalInfoOA.
        PostRequest request=OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_ISSUING_PARTY);
        request.params("companyId", companyId, new boolean[0]);
        request.params("userId", GlobalInfoOA.getInstance().getUserId(), new boolean[0]);
        request.params("keywords", keyword, new boolean[0]);
        request.params("invoiceType", invoiceType, new boolean[0]);
        request.params("timeType", timeType, new boolean[0]);
        request.params("status", status, new boolean[0]);
        return HttpHelper.getVersionDataTest(request, new TypeToken<ResponseObjectOfSecond<List<String>>>() {
        }.getType());
    }

}
