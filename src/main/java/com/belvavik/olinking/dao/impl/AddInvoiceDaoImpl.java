/*
 * Sends invoice-related POST requests and turns each reply body into a ResponseObjectOfSecond for
 * RxJava callers. Each method fills an OkGo PostRequest with form fields, taken from its
 * arguments, from a caller-supplied map, or from GlobalInfoOA, and then hands the request to
 * HttpHelper. Ten methods map the raw body string themselves. An empty body becomes code 444444
 * with a timeout message, and a body without "{" becomes 444444 carrying that text. JSON bodies
 * usually get the typed wrapper only when code is "000000" (in several, only when dataMap also
 * reports success), and otherwise go through the raw ResponseObjectOfSecond class. The last three
 * methods leave parsing to HttpHelper.getRepDataOfSecond, and the class holds no fields, so every
 * call builds and owns its own request.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionResultBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IAddInvoiceDao;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no fields and no constructor logic, so one instance can serve any number of concurrent
 * calls. Each method returns a fresh Observable that maps the body string only when it is
 * subscribed to.
 */
public class AddInvoiceDaoImpl implements IAddInvoiceDao {

    /**
     * Adds one invoice from manually entered fields. The thirteen arguments are renamed into
     * server form keys below, and the reply is typed as ManualAddInvoiceBean only when the server
     * code is "000000".
     */
    @Override
    public Observable<ResponseObjectOfSecond<ManualAddInvoiceBean>> onManualAddInvoice(String company, String user, String employeeId, String type, String code, String number,
                                                                                       String sumPrice, String time, String content, String tName, String check, String url, String fileName) {

        // Makes sure "total" is always sent with a value. TextUtils.isEmpty is true for both null
        // and "", so a null or "" sumPrice becomes "0" and "12.50" is sent unchanged. A single
        // space is not empty, so " " goes through as it is.
        if (!TextUtils.isEmpty(sumPrice)) {
            if (sumPrice.equals(""))
                sumPrice = "0";
        } else
            sumPrice = "0";
        // The URL comes from the UrlConstants singleton on every call, so any change made there
        // affects the next request built here.
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE);
        // Argument names differ from the form keys: code goes out as invoiceCode, number as
        // invoiceNo, sumPrice as total, tName as invoiceTypeName and check as checkCode. Keep this
        // mapping in step with the server if an argument is renamed.
        postRequest.params("companyId", company);
        postRequest.params("userId", user);
        postRequest.params("employeeId", employeeId);
        postRequest.params("invoiceType", type);
        postRequest.params("invoiceCode", code);
        postRequest.params("invoiceNo", number);
        postRequest.params("total", sumPrice);
        postRequest.params("invoiceTime", time);
        // The url argument is sent under the key originalAttachments, next to its fileName.
        postRequest.params("originalAttachments", url);
        postRequest.params("fileName", fileName);
        postRequest.params("content", content);
        postRequest.params("invoiceTypeName", tName);
        postRequest.params("checkCode", check);
        // Uses the getBodyString overload that takes 15000L, which only this method and
        // onScanCodeAddInvoice pass. The other body-string calls use the one-argument form.
        return HttpHelper.getBodyString(postRequest, 15000L).map(new Func1<String, ResponseObjectOfSecond<ManualAddInvoiceBean>>() {
            @Override
            public ResponseObjectOfSecond<ManualAddInvoiceBean> call(String result) {
                // A null or empty body takes the else branch at the bottom and is reported as a
                // timeout, not as a parse error.
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<ManualAddInvoiceBean> res;
                    // This is only a substring test. A body such as "error{" passes it, then fails
                    // in new JSONObject and lands in the JSONException catch below.
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // org.json getString throws JSONException when "code" is absent, so a
                            // JSON body with no code also ends in the 444444 catch branch.
                            String code = jsonObject.getString("code");
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<ManualAddInvoiceBean>>() {
                                }.getType());
                            } else {
                                // A non-success code is parsed with the raw class, so the payload
                                // is not typed as ManualAddInvoiceBean, but code and message are
                                // still available to the caller.
                                res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            }
                            return res;
                        } catch (JSONException e) {
                            // The error is not rethrown. The Observable emits a normal 444444
                            // result whose message holds the whole body plus the exception text,
                            // and execution falls through to the return after the if/else.
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    ResponseObjectOfSecond<ManualAddInvoiceBean> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }

            }
        });
    }

    /**
     * Loads the invoice type list. Unlike the other methods, it does not require "000000" and only
     * rewrites a business-error reply into a fixed shape.
     */
    @Override
    public Observable<ResponseObjectOfSecond<List<InvoiceTypeBean>>> getInvoiceType() {
        // The POST carries no parameters and uses getBodyString without a timeout argument.
        return HttpHelper.getBodyString(OkGo.post(UrlConstants.getInstance().URL_GET_INVOICE_TYPE)).map(new Func1<String, ResponseObjectOfSecond<List<InvoiceTypeBean>>>() {
            @Override
            public ResponseObjectOfSecond<List<InvoiceTypeBean>> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    if (result.contains("{")) {//json格式验证
                        // code stays null if the body is not valid JSON or has no "code". In that
                        // case the original body is still handed to Gson at the return below.
                        String code = null;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            code = jsonObject.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                        }
                        String json;
                        // contains, not equals, so any code holding "E000" matches. For example,
                        // "E00012" is replaced by the fixed JSON, callers always see code E00000
                        // with null data, and the server's own message is dropped.
                        if (null != code && code.contains("E000")) {//业务异常时改用统一的异常格式解析
                            json = "{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}";
                            Log.i("banben", "版本号>>>>>>>>：" + json);
                        } else {
                            json = result;
                        }
                        // Logs the raw body under the tag "banben" on every JSON reply, whether or
                        // not it was replaced.
                        Log.i("banben", "版本号：" + result);
                        // Parses either the substituted text or the original body into the
                        // list-typed wrapper. A "{"-bearing body that is not JSON reaches Gson
                        // unchanged here.
                        return GsonUtils.Json2Java(json, new TypeToken<ResponseObjectOfSecond<List<InvoiceTypeBean>>>() {
                        }.getType());
                    } else {
                        ResponseObjectOfSecond<List<InvoiceTypeBean>> res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                        return res;
                    }
                } else {
                    ResponseObjectOfSecond<List<InvoiceTypeBean>> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    // Uses the same fixed 444444 code and timeout message as the other empty-body
                    // branches in this class.
                    responseObjectOfSecond.setCode("444444");//444444不是后台指定的错误码，这是添加的一个自定义错误码，为了统一格式
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }

            }
        });
    }

    /**
     * Polls progress of a batch recognition identified by checkType and checkId. The company is
     * always the one held in GlobalInfoOA, never a caller argument.
     */
    @Override
    public Observable<ResponseObjectOfSecond<BatchRecognitionBean>> batchRecognitionProgress(int checkType, String checkId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_INVOICE_BATCH_RECOGNITION_PROGRESS);
        // checkType is sent through the int overload of params, not as a String.
        request.params("checkType", checkType);
        request.params("checkId", checkId);
        //使用当前OA所属企业id
        request.params("companyId", GlobalInfoOA.getInstance().getCompanyId());

        // No timeout argument is passed here, unlike the manual and scan-code adds.
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<BatchRecognitionBean>>() {
            @Override
            public ResponseObjectOfSecond<BatchRecognitionBean> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<BatchRecognitionBean> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // The typed result is returned only when code is "000000" and
                            // dataMap.isSuccess() is true. For example, code "000000" with a
                            // failing dataMap falls out of this if, and the same body is parsed
                            // again at the raw-class line below.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            // Reached for every other JSON outcome, so callers must read code and
                            // message from a wrapper whose data is not typed as
                            // BatchRecognitionBean.
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    // An empty body here gives a wrapper with only code and message set, while
                    // batchRecognitionConfirm builds a full dataMap for the same case.
                    ResponseObjectOfSecond<BatchRecognitionBean> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }
            }
        });
    }

    /**
     * Confirms the data recognised in a batch check. datas is sent as invoiceDatas, and company,
     * user and employee ids all come from GlobalInfoOA at the moment the request is built.
     */
    @Override
    public Observable<ResponseObjectOfSecond<BatchRecognitionBean>> batchRecognitionConfirm(String checkID, String datas) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_INVOICE_BATCH_RECOGNITION_CONFIRM);
        request.params("invoiceDatas", datas);
        request.params("checkId", checkID);
        //使用当前OA所属企业id
        request.params("companyId", GlobalInfoOA.getInstance().getCompanyId());
        request.params("userId", GlobalInfoOA.getInstance().getUserId());

        // The employee id is sent under the key empId, not employeeId as the other methods here
        // use.
        request.params("empId", GlobalInfoOA.getInstance().getEmpId());


        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<BatchRecognitionBean>>() {
            @Override
            public ResponseObjectOfSecond<BatchRecognitionBean> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<BatchRecognitionBean> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Same two-step check as batchRecognitionProgress: "000000" plus a
                            // successful dataMap gives a typed result, and everything else is
                            // re-parsed as the raw class.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        // A non-JSON body is wrapped into synthesized JSON instead of set through
                        // setters, so the result carries a dataMap object with null data and
                        // status 88. JSONObject.quote escapes the text, so a body such as Bad
                        // "gateway" becomes "Bad \"gateway\"" and the JSON stays valid.
                        String message = "{\"code\":\"444444\",\"message\":" + JSONObject.quote(result) + ",\"dataMap\":{\"data\":null,\"status\":88}}";
                        return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                        }.getType());
                    }
                    return res;
                } else {
                    // An empty body gets the same synthesized shape with the timeout message, so
                    // callers of this method can read getDataMap() on every 444444 result it
                    // builds.
                    String message = "{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}";
                    return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                    }.getType());//可以返回java类，而Json2Java(String ,Class)只返回ResponseObjectOfSecond
                }
            }
        });
    }

    /**
     * Overload of batchRecognitionConfirm that posts to the non-VAT invoice update URL with form
     * fields taken from the map. The raw wrapper type means callers get no typed payload on any
     * branch.
     */
    @Override
    public Observable<ResponseObjectOfSecond> batchRecognitionConfirm(Map<String, Object> map) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_NON_VAT_INVOICE_UPDATE);
        // Only String, Long, Integer, Double and Boolean values are sent, each through its
        // matching params overload. A null value or any other type, such as Float or a List, is
        // skipped with no error, so its key never reaches the server.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                request.params(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                request.params(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                request.params(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                request.params(entry.getKey(), (Double) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                request.params(entry.getKey(), (Boolean) entry.getValue());
            }
        }

        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond>() {
            @Override
            public ResponseObjectOfSecond call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            // The code field is never checked here. Any JSON body, success or
                            // failure, is parsed straight into the raw class, and this catch takes
                            // any Exception, not just JSONException.
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (Exception e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        // Non-JSON text is wrapped the same way as in the other confirm method,
                        // with the text quoted and a dataMap with null data and status 88.
                        String message = "{\"code\":\"444444\",\"message\":" + JSONObject.quote(result) + ",\"dataMap\":{\"data\":null,\"status\":88}}";
                        return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond>() {
                        }.getType());
                    }
                    return res;
                } else {
                    String message = "{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}";
                    return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond>() {
                    }.getType());
                }
            }
        });
    }

    /**
     * Cancels a batch recognition. The arguments match batchRecognitionProgress, and the company
     * again comes from GlobalInfoOA.
     */
    @Override
    public Observable<ResponseObjectOfSecond<String>> batchRecognitionCancel(int checkType, String checkID) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_INVOICE_BATCH_RECOGNITION_CANCEL);
        request.params("checkType", checkType);
        request.params("checkId", checkID);
        //使用当前OA所属企业id
        request.params("companyId", GlobalInfoOA.getInstance().getCompanyId());

        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<String>>() {
            @Override
            public ResponseObjectOfSecond<String> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<String> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // The typed String result is returned only when code is "000000" and
                            // dataMap reports success. Every other JSON reply is parsed as the raw
                            // class.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<String>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        // Non-JSON and empty bodies get the synthesized JSON with a dataMap
                        // holding null data and status 88, as batchRecognitionConfirm builds for
                        // the same cases.
                        String message = "{\"code\":\"444444\",\"message\":" + JSONObject.quote(result) + ",\"dataMap\":{\"data\":null,\"status\":88}}";
                        return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                        }.getType());//可以返回java类，而Json2Java(String ,Class)只返回ResponseObjectOfSecond
                    }
                    return res;
                } else {
                    String message = "{\"code\":\"444444\",\"message\":\"超时\",\"dataMap\":{\"data\":null,\"status\":88}}";
                    return GsonUtils.Json2Java(message, new TypeToken<ResponseObjectOfSecond<BatchRecognitionBean>>() {
                    }.getType());//可以返回java类，而Json2Java(String ,Class)只返回ResponseObjectOfSecond

                }
            }
        });
    }

    /**
     * Adds a non-VAT invoice from a caller-built map. Fields are copied by the same five-type
     * filter as the update overload, so unsupported value types are dropped without notice.
     */
    @Override
    public Observable<ResponseObjectOfSecond<Object>> addNonVatInvoice(Map<String, Object> map) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_NON_VAT_INVOICE);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                request.params(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                request.params(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                request.params(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                request.params(entry.getKey(), (Double) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                request.params(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<Object>>() {
            @Override
            public ResponseObjectOfSecond<Object> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<Object> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Requires both "000000" and a successful dataMap for the typed Object
                            // result. Any other code, or a failing dataMap, is parsed as the raw
                            // class.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<Object>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        // Here the non-JSON result is built with setters, so only code and message
                        // are set, unlike the synthesized-JSON replies of the confirm and cancel
                        // methods.
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    ResponseObjectOfSecond<Object> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }
            }
        });
    }

    /**
     * Same request building and reply handling as addNonVatInvoice, but posted to the mixed
     * non-VAT URL.
     */
    @Override
    public Observable<ResponseObjectOfSecond<Object>> addNonVatMixInvoice(Map<String, Object> map) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_NON_VAT_INVOICE_MIX);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof String) {
                request.params(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                request.params(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                request.params(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                request.params(entry.getKey(), (Double) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                request.params(entry.getKey(), (Boolean) entry.getValue());
            }
        }

        // Reply mapping matches addNonVatInvoice exactly, including the dataMap success check and
        // the setter-built 444444 results.
        return HttpHelper.getBodyString(request).map(new Func1<String, ResponseObjectOfSecond<Object>>() {
            @Override
            public ResponseObjectOfSecond<Object> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<Object> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<Object>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    ResponseObjectOfSecond<Object> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }
            }
        });
    }


    /**
     * Adds an invoice from a scanned code. The scanned content goes out as invoiceInfo, and this
     * method uses the 15000L timeout overload.
     */
    @Override
    public Observable<ResponseObjectOfSecond<ScanCodeResultBean>> onScanCodeAddInvoice(String company, String employeeId, String user, String code) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SCAN_ADD_INVOICE);
        postRequest.params("employeeId", employeeId);
        postRequest.params("companyId", company);
        postRequest.params("userId", user);
        postRequest.params("invoiceInfo", code);

        return HttpHelper.getBodyString(postRequest, 15000L).map(new Func1<String, ResponseObjectOfSecond<ScanCodeResultBean>>() {
            @Override
            public ResponseObjectOfSecond<ScanCodeResultBean> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<ScanCodeResultBean> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // Unlike the batch methods, "000000" alone is enough to return the
                            // typed ScanCodeResultBean. dataMap success is not checked.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message

                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<ScanCodeResultBean>>() {
                                }.getType());
                                return res;
                            } else {
                                // Any other code returns the raw-class parse straight away, so the
                                // return after the if/else is reached only from the JSONException
                                // catch or the non-JSON branch.
                                res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                                return res;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    ResponseObjectOfSecond<ScanCodeResultBean> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }

            }
        });
    }

    /**
     * Adds an invoice from a scanned download address, sent as invoiceAddress. The result is typed
     * as BatchRecognitionResultBean only when code is "000000" and dataMap reports success.
     */
    @Override
    public Observable<ResponseObjectOfSecond<BatchRecognitionResultBean>> scanDownloadAdd(String companyId, String employeeId, String userId, String invoiceAddress) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_SCAN_DOWNLOAD_ADD);
        postRequest.params("companyId", companyId);

        postRequest.params("employeeId", employeeId);

        postRequest.params("userId", userId);
        postRequest.params("invoiceAddress", invoiceAddress);
        // Uses the one-argument getBodyString, with no timeout value passed.
        return HttpHelper.getBodyString(postRequest).map(new Func1<String, ResponseObjectOfSecond<BatchRecognitionResultBean>>() {
            @Override
            public ResponseObjectOfSecond<BatchRecognitionResultBean> call(String result) {
                if (!TextUtils.isEmpty(result)) {//避免解析出错空指针
                    ResponseObjectOfSecond<BatchRecognitionResultBean> res;
                    if (result.contains("{")) {//json格式验证
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            // For example, code "000000" with a failing dataMap and code "E1" both
                            // fall through to the raw-class parse below.
                            if (code.equals("000000")) {//判断解析的json是否成功，成功取Data，否则取message
                                res = GsonUtils.Json2Java(result, new TypeToken<ResponseObjectOfSecond<BatchRecognitionResultBean>>() {
                                }.getType());
                                if (res.getDataMap().isSuccess()) {
                                    return res;
                                }
                            }
                            res = GsonUtils.Json2Java(result, ResponseObjectOfSecond.class);
                            return res;
                        } catch (JSONException e) {
                            e.printStackTrace(System.err);
                            res = new ResponseObjectOfSecond<>();
                            res.setCode("444444");
                            String msg = "json解析出错：" + result + "##Error：" + e.getMessage();
                            res.setMessage(msg);
                        }
                    } else {
                        res = new ResponseObjectOfSecond<>();
                        res.setCode("444444");
                        res.setMessage(result);
                    }
                    return res;
                } else {
                    // An empty or null body is reported as code 444444 with the timeout message,
                    // built with setters only.
                    ResponseObjectOfSecond<BatchRecognitionResultBean> responseObjectOfSecond = new ResponseObjectOfSecond<>();
                    responseObjectOfSecond.setCode("444444");
                    responseObjectOfSecond.setMessage("超时");
                    return responseObjectOfSecond;
                }

            }
        });
    }


    /**
     * Sends an image for photo recognition of a VAT invoice, in the image field. Parsing and error
     * shaping are left to HttpHelper.getRepDataOfSecond with the PhotoDistinguishBean type, so
     * none of the 444444 handling above applies.
     */
    @Override
    public Observable<ResponseObjectOfSecond<PhotoDistinguishBean>> onPhotoDistinguishAddInvoice(String company, String user, String img) {
        PostRequest postRequest = OkGo.post(UrlConstants.getInstance().URL_INVOICE_PHOTO_RECOGNITION_VAT);
        postRequest.params("companyId", company);
        postRequest.params("userId", user);
        postRequest.params("image", img);
        return HttpHelper.getRepDataOfSecond(postRequest, new TypeToken<ResponseObjectOfSecond<PhotoDistinguishBean>>() {
        }.getType());
    }

    /**
     * Attaches files to an existing invoice: addAtachInvoiceId goes out as invoiceId and addAttId
     * as attachments. The reply is parsed by HttpHelper into the raw wrapper type.
     */
    @Override
    public Observable<ResponseObjectOfSecond> getAddAttachResult(String companyId, String addAtachInvoiceId, String addAttId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE_ATT);
        request.params("companyId", companyId);
        request.params("invoiceId", addAtachInvoiceId);
        request.params("attachments", addAttId);
        return HttpHelper.getRepDataOfSecond(request, new TypeToken<ResponseObjectOfSecond>() {
        }.getType());
    }

    /**
     * Like getAddAttachResult, but sends the ids as originalAttachments together with invoiceType,
     * to the original-attachment URL.
     */
    @Override
    public Observable<ResponseObjectOfSecond> addOriginal(String companyId, String addAtachInvoiceId, String addAttId, String invoiceType) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_INVOICE_ORIGINAL);
        request.params("companyId", companyId);
        request.params("invoiceId", addAtachInvoiceId);
        request.params("originalAttachments", addAttId);
        request.params("invoiceType", invoiceType);
        return HttpHelper.getRepDataOfSecond(request, new TypeToken<ResponseObjectOfSecond>() {
        }.getType());
    }
}
