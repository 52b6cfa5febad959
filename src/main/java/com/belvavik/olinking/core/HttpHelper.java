/*
 * Wraps an HTTP client in RxJava pipelines: `init` configures the shared client once,
 * `getBodyString` runs a request on the I/O scheduler and emits the raw body text, and each typed
 * getter maps that text into beans, lists or strings. Most getters first check whether the body
 * contains both resultCode and resultMessage; if so they parse an envelope whose data field holds
 * the real payload, and otherwise they parse the body directly. Static fields record when the
 * latest request started and ended and when the last no-network toast was shown, and every request
 * shares them. GZIP helpers, file-name helpers and a network-error classifier sit alongside.
 */
package com.belvavik.olinking.core;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belvavik.app.common.beans.TokenBean;
import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.NettyResponseObjectDataIsObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.cache.CacheMode;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.http.model.HttpParams;
import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A static-only helper; the private constructor below stops anyone from creating an instance.
 */
@SuppressWarnings("unchecked")
public class HttpHelper {

    /**
     * `startTime` is set by `getBodyString` before a request, except for two excluded endpoints,
     * and `endTime` is set only when a 200 reply arrives. These are single static values, so
     * concurrent requests overwrite each other and `getRequestTime` reflects the most recent
     * writes.
     */
    private static long startTime;
    private static long endTime;
    /**
     * Epoch milliseconds of the last no-network toast; `getBodyString` compares against it to show
     * at most one such toast per 10 seconds.
     */
    private static long lastToast;

    private static String requestParams;//请求Params
    private static String requestInterface;//请求链接

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private HttpHelper() {
    }

    public static void setStartTime(long startTime) {
        HttpHelper.startTime = startTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setEndTime(long endTime) {
        HttpHelper.endTime = endTime;
    }

    public static long getEndTime() {

        return endTime;

    }

    /**
     * Plain subtraction: start 1000 and end 1350 give 350 ms. If no 200 reply has arrived since
     * the last start, `endTime` still holds an older value and the result can be zero or negative.
     */
    public static long getRequestTime() {
        return endTime - startTime;
    }

    public static String getRequestParams() {
        return requestParams;
    }

    public static String getRequestInterface() {
        return requestInterface;

    }

    /**
     * `OkGo.init` runs with the application and base URL before the instance is configured. Both
     * branches set a 6000 connect timeout, no cache, cache time -1, one retry and the common
     * headers. The debug branch also calls `setCertificates` and logs under a different tag.
     * Exceptions from the configuration chain are rethrown wrapped with the cause kept; exceptions
     * from `OkGo.init` itself propagate unwrapped.
     */
    public static void init(Application app, HttpHeaders headers, HttpParams params, String serverUrl, boolean debug) throws Exception {
        OkGo.init(app, serverUrl);
        try {
            if (debug) {
                OkGo.getNewInstance()
                        .debug(
                                "BelvaVik http debug",
                                Level.INFO,
                                true
                        ).setCertificates()
                        .setConnectTimeout(6000)
                        .setCacheMode(CacheMode.NO_CACHE)
                        .setCacheTime(-1)
                        .setRetryCount(1)
                        .addCommonHeaders(headers);
            } else {
                OkGo.getNewInstance()
                        .debug(
                                "BelvaVik http request",
                                Level.INFO,
                                true
                        ).setConnectTimeout(6000)
                        .setCacheMode(CacheMode.NO_CACHE)
                        .setCacheTime(-1)
                        .setRetryCount(1)
                        .addCommonHeaders(headers);
            }
        } catch (Exception e) {
            throw new Exception("init okhttp error", e);
        }
    }

    /**
     * @param request -
     * @return body string
     */
    public static Observable<String> getBodyString(BaseRequest request) {
        // Held in a final local so the posted lambda below can read it.
        final String url = request.getUrl();
        // Being offline does not stop the request; it only triggers the toast and dialog handling,
        // and the request is still executed below.
        if (!NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
            //防止弹出多次no_internet_connection
            if (System.currentTimeMillis() - lastToast > 10000) {
                lastToast = System.currentTimeMillis();
                // Runs through the client's delivery, so the toast and the dialog dismissal happen
                // there rather than on the caller's thread.
                OkGo.getInstance().getDelivery().post(() -> {
                    // URLs matching any entry in this list get no toast, but the loading dialog
                    // below is cancelled for every URL.
                    if (!url.contains("publish/check") && !url.contains("BELVAVIK-OPERATIONS/exp/collect") && !url.contains("/updateCheck") && !url.contains("searchApplicationFormListByWorkflow.action")
                            && !url.contains("service?trxCode=agreeApply") && !url.contains("service?trxCode=deagreeApply") && !url.contains("service?trxCode=backApply") && !url.contains("service?trxCode=cancelApply") && !url.contains("service?trxCode=submitNextStep")
                            && !url.contains("service?trxCode=saveDraft") && !url.contains("service?trxCode=getEmpBelongOrg") && !url.contains("service?trxCode=getApplicationForm") && !url.contains("service?trxCode=get-application-form-data")
                            && !url.contains("form/parser/form/get-childs-data") && !url.contains("validateLastLoginApp.action")) {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.no_internet_connection));
                    }
                    LoadingDialogs.cancelDialog();
                });
            }
        }
        // These two endpoints leave `startTime` untouched, so they do not disturb the timing
        // recorded for other requests.
        if (!url.contains("publish/check") && !url.contains("validateLastLoginApp.action")) {
            startTime = System.currentTimeMillis();
        }
        // A timeout of 0 tells `executeRequest` to use the client's default `execute()`.
        return executeRequest(request, url, 0);
    }

    /**
     * @param request -
     * @return body string
     */
    public static Observable<String> getBodyString(BaseRequest request, final long connectTimeOut) {
        // Behaves like the one-argument overload except that `connectTimeOut` is passed through;
        // passing 0 makes it identical to that overload.
        final String url = request.getUrl();

        if (!NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
            //防止弹出多次no_internet_connection
            if (System.currentTimeMillis() - lastToast > 10000) {
                lastToast = System.currentTimeMillis();
                OkGo.getInstance().getDelivery().post(() -> {
                    if (!url.contains("publish/check") && !url.contains("BELVAVIK-OPERATIONS/exp/collect") && !url.contains("/updateCheck") && !url.contains("searchApplicationFormListByWorkflow.action")
                            && !url.contains("service?trxCode=agreeApply") && !url.contains("service?trxCode=deagreeApply") && !url.contains("service?trxCode=backApply") && !url.contains("service?trxCode=cancelApply") && !url.contains("service?trxCode=submitNextStep")
                            && !url.contains("service?trxCode=saveDraft") && !url.contains("service?trxCode=getEmpBelongOrg") && !url.contains("service?trxCode=getApplicationForm") && !url.contains("service?trxCode=get-application-form-data")
                            && !url.contains("form/parser/form/get-childs-data") && !url.contains("validateLastLoginApp.action")) {
                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.no_internet_connection));
                    }
                    LoadingDialogs.cancelDialog();
                });
            }
        }
        if (!url.contains("publish/check") && !url.contains("validateLastLoginApp.action")) {
            startTime = System.currentTimeMillis();
        }

        // A nonzero value makes `executeRequest` call `execute(connectTimeOut)` instead of the
        // default.
        return executeRequest(request, url, connectTimeOut);
    }

    /**
     * Blocks on the request inside `map` on the I/O scheduler and always emits a string instead of
     * signalling an error. It emits the body for a 200 reply, the body for any other status, an
     * empty string when there is no body, and the exception's message, which may be null, when
     * execution or reading fails. Every typed getter therefore receives error text through the
     * same path as real data.
     */
    static Observable<String> executeRequest(BaseRequest request, final String url, final long connectTimeOut) {
        return Observable.just(request).subscribeOn(Schedulers.io()).map(request1 -> {
            try {
                // 0 selects the default timeout, and any other value is passed on as the connect
                // timeout.
                Response response = connectTimeOut == 0 ? request1.execute() : request1.execute(connectTimeOut);
                if (response.code() == 200) {
                    // Set only on a 200 reply, so failed or non-200 calls leave the previous end
                    // time in place.
                    endTime = System.currentTimeMillis();
                    if (response.body() != null) {
                        String str = response.body().string();
                        // The upload-exception URL is excluded, so a report sent through this path
                        // cannot trigger another report of itself. Empty bodies are skipped as
                        // well.
                        if (!UrlConstants.getInstance().URL_UPLOAD_EXCEPTION.contentEquals(request.getUrl()) && !TextUtils.isEmpty(str)) {
                            // A body that contains E00000 anywhere causes the URL, params, headers
                            // and response to be sent to the server through `CommonDao`. The body
                            // is still returned unchanged.
                            if (str.contains("E00000")) {
                                new CommonDao().sendErrorBackToService("请求报错：request url:" + "\r\n" + request.getUrl() + "\r\n" +
                                        "Params:" + "\r\n" + request.getParams().toString() + "\r\n" +
                                        "Headers:" + "\r\n" + request.getHeaders().toString() + "\r\n"
                                        + "Response:" + "\r\n" + str);
                            }
                        }
                        return str;
                    }
                } else {
                    if (response.body() != null) {
                        String str = response.body().string();
                        if (!url.contains("publish/check") && !url.contains("BELVAVIK-OPERATIONS/exp/collect") && !url.contains("/updateCheck") && !url.contains("searchApplicationFormListByWorkflow.action")
                                && !url.contains("service?trxCode=agreeApply") && !url.contains("service?trxCode=deagreeApply") && !url.contains("service?trxCode=backApply") && !url.contains("service?trxCode=cancelApply") && !url.contains("service?trxCode=submitNextStep")
                                && !url.contains("service?trxCode=saveDraft") && !url.contains("service?trxCode=getEmpBelongOrg") && !url.contains("service?trxCode=getApplicationForm") && !url.contains("service?trxCode=get-application-form-data")
                                && !url.contains("form/parser/form/get-childs-data") && !url.contains("validateLastLoginApp.action")) {
                            // The timeout toast appears only when the error body mentions a
                            // timeout and there is a top activity to run it on the UI thread.
                            if ((str.contains("timeout") || str.contains("time out")) && ActivityManagers.getTop() != null) {
                                ActivityManagers.getTop().runOnUiThread(() ->
                                        ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getString(R.string.connection_time_out)));
                            }
                        }

                        // A non-200 body is returned exactly like a successful one, and the
                        // mapping getters parse it the same way.
                        return str;
                    }
                }

                return "";
            } catch (Exception e) {
                return e.getMessage();
            }
        });
    }

    /**
     * For an envelope, its data string is parsed again as a `ResponseObject`; if the envelope
     * itself fails to parse, the result is null. Other bodies are parsed directly as a
     * `ResponseObject`.
     */
    public static Observable<ResponseObject> getResponseObject(BaseRequest request) {
        return getBodyString(request).map(new Func1<String, ResponseObject>() {
            @Override
            public ResponseObject call(String s) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        return GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class);
                    } else {
                        return null;
                    }
                } else {
                    return GsonUtils.Json2Java(s, ResponseObject.class);
                }
            }
        });
    }

    /**
     * Here the envelope type's data is already a `ResponseObject`, so it is returned without a
     * second parse. Non-envelope bodies are parsed directly, as in `getResponseObject`.
     */
    public static Observable<ResponseObject> getResponseObjectDataIsObject(BaseRequest request) {
        return getBodyString(request).map(new Func1<String, ResponseObject>() {
            @Override
            public ResponseObject call(String s) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObjectDataIsObject responseObject = GsonUtils.Json2Java(s, NettyResponseObjectDataIsObject.class);
                    if (responseObject != null) {
                        return responseObject.getData();
                    } else {
                        return null;
                    }
                } else {
                    return GsonUtils.Json2Java(s, ResponseObject.class);
                }
            }
        });
    }

    /**
     * In both branches the JSON is parsed into a wrapper typed as `String` and that wrapper's data
     * is emitted. An envelope that fails to parse yields null.
     */
    public static Observable<String> getString(BaseRequest request) {
        return getBodyString(request).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    return nettyResponseObject != null ? GsonUtils.fromJsonObject(nettyResponseObject.getData(), String.class).getData() : null;
                } else {
                    return GsonUtils.fromJsonObject(s, String.class).getData();
                }
            }
        });
    }

    /**
     * Parses the whole body as a `TokenBean`, with no envelope check.
     */
    public static Observable<TokenBean> getNewToken(BaseRequest request) {
        return getBodyString(request).map(new Func1<String, TokenBean>() {
            @Override
            public TokenBean call(String s) {
                return GsonUtils.Json2Java(s, TokenBean.class);
            }
        });
    }

    /**
     * Emits the payload's data field as `clazz`. When an envelope's result code equals E00000,
     * `Exceptions.propagate` throws, so the stream fails with a `RuntimeException` whose cause
     * carries the message "E00000_" plus the result message; for example, result message "busy"
     * gives "E00000_busy". The later return is not reached in that case.
     */
    public static <T> Observable<T> getData(BaseRequest request, Class<T> clazz) {
        return getBodyString(request).map(s -> {
            if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    if (nettyResponseObject.getResultCode().equals("E00000")) {//netty转发报错
                        Exceptions.propagate(new Throwable("E00000_" + nettyResponseObject.getResultMessage()));
                    }
                    // The envelope's data string is treated as a wrapper object and its own data
                    // field is converted to `clazz`.
                    return GsonUtils.fromJsonObject(nettyResponseObject.getData(), clazz).getData();
                } else {
                    return null;
                }
            } else {
                return GsonUtils.fromJsonObject(s, clazz).getData();
            }
        });
    }

    /**
     * 木有data啊
     */
    public static <T> Observable<T> getData2(BaseRequest request, Class<T> clazz) {
        // Differs from `getData` only on the envelope path: the envelope's data is parsed directly
        // as `clazz`, with no inner data field. A non-envelope body is still unwrapped through its
        // data field. The E00000 check fails the stream in the same way.
        return getBodyString(request).map(s -> {
            if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                if (nettyResponseObject != null) {
                    if (nettyResponseObject.getResultCode().equals("E00000")) {//netty转发报错
                        Exceptions.propagate(new Throwable("E00000_" + nettyResponseObject.getResultMessage()));
                    }
                    return GsonUtils.Json2Java(nettyResponseObject.getData(), clazz);
                } else {
                    return null;
                }
            } else {
                return GsonUtils.fromJsonObject(s, clazz).getData();
            }
        });
    }

    /**
     * 只转换第一重
     *
     * @param request 请求结构体
     * @param clazz   返回class
     * @param <T>     返回<T></>
     * @return T
     */
    public static <T> Observable<T> getRawData(BaseRequest request, Class<T> clazz) {
        // Parses the entire body as `clazz`, with no envelope detection and no unwrapping.
        return getBodyString(request).map(new Func1<String, T>() {
            @Override
            public T call(String s) {
                return GsonUtils.Json2Java(s, clazz);
            }
        });
    }

    /**
     * Type overload of `getRawData`, for generic targets such as a parameterized list type that a
     * `Class` cannot express.
     */
    public static <T> Observable<T> getRawData(BaseRequest request, Type clazz) {
        return getBodyString(request).map(new Func1<String, T>() {
            @Override
            public T call(String s) {
                return GsonUtils.Json2Java(s, clazz);
            }
        });
    }

    /**
     * @param request 请求结构体
     * @param clazz   返回class
     * @param <T>     返回<T></>
     * @return T
     */
    public static <T> Observable<T> getVersionData(BaseRequest request, Type clazz) {
        // Takes the dataMap member as a string and parses that as `clazz`. If the body is not JSON
        // or has no dataMap, the exception is only printed, data stays null, and null is passed to
        // the parser.
        return getBodyString(request).map(new Func1<String, T>() {
            @Override
            public T call(String s) {
                String data = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // `getString` on a nested object or array returns its JSON text, which is what
                    // the Gson parse below expects.
                    data = jsonObject.getString("dataMap");
                } catch (JSONException e) {
                    e.printStackTrace(System.err);
                }
                return GsonUtils.Json2Java(data, clazz);
            }
        });
    }

    /**
     * @param request 请求结构体
     * @param clazz   返回class
     * @param <T>     返回<T></>
     * @return T
     */
    public static <T> Observable<T> getVersionDataTest(BaseRequest request, Type clazz) {
        // Parses the whole body as `clazz`; this is the same mapping as `getRawData` with a
        // `Type`.
        return getBodyString(request).map(new Func1<String, T>() {
            @Override
            public T call(String s) {
                return GsonUtils.Json2Java(s, clazz);
            }
        });
    }


    /**
     * code 含 E000 时改用固定的异常报文解析
     *
     * @param request 请求结构体
     * @param clazz   返回class
     * @param <T>     返回<T></>
     * @return T
     */
    public static <T> Observable<T> getRepDataOfSecond(BaseRequest request, Type clazz) {
        // Reads the top-level code and, when it contains E000 (for example "E00012"), replaces the
        // body with a fixed error JSON, so `clazz` is always built from the same shape for such
        // codes. Any other code, or an unreadable one, leaves the body to be parsed as is.
        return getBodyString(request).map(new Func1<String, T>() {
            @Override
            public T call(String s) {
                String data = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    data = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace(System.err);
                }
                String json = s;
                if (data != null && data.contains("E000")) {
                    // Logs the substituted error JSON.
                    Log.i("banben", "版本号>>>>>>>>：{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}");
                    json = "{\"code\":\"E00000\",\"message\":\"业务处理异常\",\"dataMap\":{\"data\":null,\"status\":88}}";
                }
                // Logs the original body, whether or not it was replaced.
                Log.i("banben", "版本号：" + s);
                return GsonUtils.Json2Java(json, clazz);
            }
        });
    }

    /**
     * Assumes every body is an envelope and performs no resultCode or resultMessage check. The
     * first map parses the envelope, and the second parses its data string as `clazz`.
     */
    public static <T> Observable<T> getResObjFromNettyObj(BaseRequest request, Type clazz) {
        return getBodyString(request).map(new Func1<String, NettyResponseObject>() {
            @Override
            public NettyResponseObject call(String s) {
                return GsonUtils.Json2Java(s, NettyResponseObject.class);
            }
        }).map(new Func1<NettyResponseObject, T>() {
            @Override
            public T call(NettyResponseObject nettyResponseObject) {
                return GsonUtils.Json2Java(nettyResponseObject.getData(), clazz);
            }
        });
    }

    /**
     * Emits the parsed envelope itself, leaving its data unconverted for the caller.
     */
    public static Observable<NettyResponseObject> getNettyResponseObject(BaseRequest request) {
        return getBodyString(request).map(new Func1<String, NettyResponseObject>() {
            @Override
            public NettyResponseObject call(String s) {
                return GsonUtils.Json2Java(s, NettyResponseObject.class);
            }
        });
    }

    /**
     * Pulls dataMap out as JSON text and parses it as an array of `clazz`. The result is the list
     * held in the wrapper's data; if the dataMap lookup fails, `str` stays null.
     */
    public static <T> Observable<List<T>> getAdvertList(BaseRequest request, Class<T> clazz) {
        return getBodyString(request).map(new Func1<String, List<T>>() {
            @Override
            public List<T> call(String s) {
                String str = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    str = jsonObject.getString("dataMap");
                } catch (JSONException e) {
                    e.printStackTrace(System.err);
                }
                return GsonUtils.fromJsonArray(str, clazz).getData();
            }
        });
    }

    /**
     * Parses the payload as a JSON array of `clazz` and emits just the list. An envelope that
     * fails to parse yields null.
     */
    public static <T> Observable<List<T>> getList(BaseRequest request, final Class<T> clazz) {
        return getBodyString(request).map(s -> {
            if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                return nettyResponseObject != null ? GsonUtils.fromJsonArray(nettyResponseObject.getData(), clazz).getData() : null;
            } else {
                return GsonUtils.fromJsonArray(s, clazz).getData();
            }
        });
    }

    /**
     * Emits the whole `ResponseObject` wrapper rather than its data, so callers can also read its
     * other fields. The E00000 envelope check fails the stream exactly as in `getData`.
     */
    public static <T> Observable<ResponseObject<T>> getRepData(BaseRequest request, final Class<T> clazz) {
        return getBodyString(request).map(s -> {
            if (s != null) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        if (nettyResponseObject.getResultCode().equals("E00000")) {//netty转发报错
                            Exceptions.propagate(new Throwable("E00000_" + nettyResponseObject.getResultMessage()));
                        }
                        return GsonUtils.fromJsonObject(nettyResponseObject.getData(), clazz);
                    } else {
                        return null;
                    }
                } else {
                    return GsonUtils.fromJsonObject(s, clazz);
                }
            } else {
                return null;
            }
        });
    }


    /**
     * 压缩GZip
     */
    public static byte[] compressForGzip(String data) {
        // Returns null for null or empty input and on an `IOException`; otherwise returns raw GZIP
        // bytes of the UTF-8 text, not Base64.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        byte[] result = null;

        //创建字节输出流对象
        bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);//将输出流对象添加到gzip对象中
            gzip.write(data.getBytes(StandardCharsets.UTF_8));//读取字节数据并写入gzip
            // Closing the GZIP stream writes its trailer into `bos`, so it has to happen before
            // `toByteArray` for the bytes to be complete.
            gzip.close();
            result = bos.toByteArray();//将gzip写入流转化成字节数组
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解压GZip
     */
    public static String decompressForGzip(String data) throws Exception {
        // Expects Base64 text of GZIP data. It decodes the Base64 and inflates it, then turns the
        // result into text using the platform default charset, which is also used for `getBytes`.
        // Null or empty input, or an `IOException` during inflation, returns null. Malformed
        // Base64 makes `Base64.decode` throw `IllegalArgumentException`, which is not caught here.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        byte[] dataBytes = data.getBytes();
        byte[] compress = Base64.decode(dataBytes, Base64.DEFAULT);
        //创建字节输出流对象
        ByteArrayOutputStream out = null;
        final int BUFFER = 1024;
        String contents = "";
//处理压缩文件

        try {

            out = new ByteArrayOutputStream();//gzip的输出流
            ByteArrayInputStream in = new ByteArrayInputStream(compress);//gzip输入流
            GZIPInputStream gzip = new GZIPInputStream(in);//封装一个zip输入流
            byte[] buffer = new byte[BUFFER];

            int num;

            // `read` returns -1 at the end of the stream, which ends the loop; each chunk is at
            // most 1024 bytes.
            while ((num = gzip.read(buffer, 0, buffer.length)) > 0) {

                out.write(buffer, 0, num);

            }

            gzip.close();
            in.close();
            out.close();

            // Closing a `ByteArrayOutputStream` has no effect on its contents, so `toString` still
            // sees every byte written.
            contents = out.toString();

        } catch (IOException e) {

            e.printStackTrace();

            return null;

        }

        return contents;
    }

    /**
     * Inflates a GZIP file into a sibling file named by `getFileName`; for example, "logs.txt.gz"
     * is written to "logs.txt". A name without a usable extension gives an empty output name,
     * which makes the `FileOutputStream` fail and take the exit branch.
     */
    private static String doUncompressFile(String inFileName) {

        final int BUFFER = 1024;

        GZIPInputStream gzipInputStream = null;

        String outFileName = null;

        OutputStream out = null;

        try {

            System.out.println("Opening the compressed file.");

            try {

                gzipInputStream = new GZIPInputStream(new FileInputStream(

                        inFileName));

            } catch (FileNotFoundException e) {

                System.err.println("File not found. " + inFileName);

                // `System.exit` ends the whole process, not just this method, and the same holds
                // for the other exit calls below.
                System.exit(1);

            }

            System.out.println("Open the output file.");

            outFileName = getFileName(inFileName);

            try {

                out = new FileOutputStream(outFileName);

            } catch (FileNotFoundException e) {

                System.err.println("Could not write to file. "

                        + outFileName);

                System.exit(1);

            }

            System.out

                    .println("Transfering bytes from compressed file to the output file.");

            byte[] buf = new byte[BUFFER];

            int len;

            while ((len = gzipInputStream.read(buf)) > 0) {

                out.write(buf, 0, len);

            }

            System.out.println("Closing the file and stream");

            gzipInputStream.close();

            out.close();

            return out.toString();

        } catch (IOException e) {

            e.printStackTrace();

            System.exit(1);

        }

        return null;

    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz". It returns an empty string when
     * there is no dot, when the dot is the first character (".bashrc"), or when the dot is the
     * last character ("file.").
     */
    public static String getExtension(String filename) {

        String ext = "";

        int i = filename.lastIndexOf('.');

        if (i > 0 && i < filename.length() - 1) {

            ext = filename.substring(i + 1);

        }

        return ext;

    }

    /**
     * Returns the text before the last dot: "a.tar.gz" gives "a.tar". Under the same conditions as
     * `getExtension` it returns an empty string, not the original name; for example, "README"
     * gives "".
     */
    public static String getFileName(String filename) {

        String name = "";

        int i = filename.lastIndexOf('.');

        if (i > 0 && i < filename.length() - 1) {

            name = filename.substring(0, i);

        }

        return name;

    }

    public static <T> Observable<ResponseObject<T>> getRepDataConcentration(BaseRequest request, final Class<T> clazz) {
        return getBodyString(request).map(new Func1<String, ResponseObject<T>>() {
            @Override
            public ResponseObject<T> call(String s) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    if (nettyResponseObject != null) {
                        if (nettyResponseObject.getResultCode().equals("E00000")) {//netty转发报错
                            Exceptions.propagate(new Throwable("E00000_" + nettyResponseObject.getResultMessage()));
                        }
                        // Unwraps twice: envelope data to ResponseObject, then that object's data,
                        // written back out as JSON, to ResponseObject<T>.
                        Object data = GsonUtils.Json2Java(nettyResponseObject.getData(), ResponseObject.class).getData();
                        return GsonUtils.fromJsonObject(data instanceof Map ? new JSONObject((Map) data).toString() : String.valueOf(data), clazz);
                    } else {
                        return null;
                    }
                } else {
                    return GsonUtils.fromJsonObject(s, clazz);
                }
            }
        });

    }


    public static <T> Observable<ResponseObject<List<T>>> getRepList(BaseRequest request, final Class<T> clazz) {
        return getBodyString(request).map(new Func1<String, ResponseObject<List<T>>>() {
            @Override
            public ResponseObject<List<T>> call(String s) {
                if (s.contains("resultMessage") && s.contains("resultCode")) {//netty转发报文
                    NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(s, NettyResponseObject.class);
                    return nettyResponseObject != null ? GsonUtils.fromJsonArray(nettyResponseObject.getData(), clazz) : null;
                } else {
                    return GsonUtils.fromJsonArray(s, clazz);
                }
            }
        });
    }

    /**
     * 判断网络异常
     */
    public static boolean judgeNetError(String err) {
        // Null returns false. Otherwise the message is matched against the listed phrases and
        // codes as plain substrings, so any text containing 404, 500, 502 or 503 anywhere returns
        // true, including a number such as 1500.
        if (err == null) {
            return false;
        } else if (err.contains("Unable to resolve host") || err.contains("Failed to connect") || err.contains("failed to connect") || err.contains("INTERNET_DISCONNECTED") || err.contains("Chain validation failed") || err.contains("404") || err.contains("500") || err.contains("502") || err.contains("503") || err.contains("timeout") || err.contains("time out")) {
            return true;
        }
        return false;
    }


}
