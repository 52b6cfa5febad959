/*
 * Base for fluent HTTP requests: setters return the concrete subtype and collect headers, params
 * and timeouts, and getRawCall turns them into an okhttp Call through the subclass's body and
 * request builders. Common headers and params from OkGo are copied in at construction. An
 * asynchronous run calls onBefore directly, enqueues the Call, and then posts onSuccess or
 * onError, each followed by onAfter, through OkGo's delivery. Upload progress is reported only
 * when both a callback and a body exist.
 */
package com.belvavik.app.common.http.request;

import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.callback.AbsCallback;
import com.belvavik.app.common.http.convert.Converter;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.http.model.HttpParams;
import com.belvavik.app.common.http.model.ProgressRequestBody;
import com.belvavik.app.common.http.okserver.listener.ProgressRequestListener;
import com.belvavik.app.common.http.rx.RxAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

/**
 * @Description: 所有请求的基类。R 为具体的请求类型，便于链式调用；T 为回调数据的类型
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest> {

    protected String url;
    protected Object tag;
    /**
     * Timeouts are in milliseconds; 0 or less leaves the client's own value.
     */
    protected long readTimeOut;
    protected long writeTimeOut;
    protected long connectTimeout;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    /**
     * Set by timeConsumingExecute; when it is null, wrapRequestBody adds no upload progress.
     */
    private AbsCallback<?> mCallback;
    /**
     * The last Call made by getRawCall; each new call replaces it, and cancel acts on it.
     */
    private Call rawCall;

    public BaseRequest(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        // 公共请求头和公共参数先放入，单个请求设置的同名值会覆盖它们
        if (okGo.getCommonHeaders() != null) {
            headers.put(okGo.getCommonHeaders());
        }
        if (okGo.getCommonParams() != null) {
            // HttpParams.put copies the value lists, so per-request additions do not change the
            // common params.
            params.put(okGo.getCommonParams());
        }
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    public R connTimeOut(long connTimeOut) {
        this.connectTimeout = connTimeOut;
        return (R) this;
    }

    /**
     * Merged over existing headers, so values given here replace common headers of the same name.
     */
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /**
     * Omitting isReplace means replace; passing false appends to the key's values.
     */
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue(), isReplace(isReplace));
            }
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace(isReplace));
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return (R) this;
    }

    private static boolean isReplace(boolean... isReplace) {
        // Example: params(a, 1) then params(a, 2, false) gives a=[1, 2]; a following params(a, 3)
        // gives a=[3].
        return isReplace == null || isReplace.length == 0 || isReplace[0];
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public AbsCallback<?> getCallback() {
        return mCallback;
    }

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // addUnsafeNonAscii accepts header values with non-ASCII characters that add would
            // reject.
            builder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /** 由子类生成请求体，没有请求体的请求返回 null */
    protected abstract RequestBody generateRequestBody();

    /** 由子类根据请求体生成 okhttp 的请求 */
    protected abstract Request generateRequest(RequestBody requestBody);

    /** 包装请求体，把上传进度切到主线程回调 */
    private RequestBody wrapRequestBody(RequestBody requestBody) {
        // Without a body or a callback there is nothing to report progress to, so the body is used
        // as it is.
        if (requestBody == null || mCallback == null) {
            return requestBody;
        }
        return new ProgressRequestBody(requestBody, new ProgressRequestListener() {
            private long lastRefreshTime = 0;
            private long lastBytes = 0;

            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength, boolean done) {
                long now = System.currentTimeMillis();
                // 每200毫秒或写完时回调一次
                if (now - lastRefreshTime >= 200 || done) {
                    // Example: 65536 new bytes over 250 ms give 65536 * 1000 / 250 = 262144 bytes
                    // per second; the first report has speed 0.
                    long interval = Math.max(now - lastRefreshTime, 1);
                    final long speed = lastRefreshTime == 0 ? 0 : (bytesWritten - lastBytes) * 1000 / interval;
                    // An unknown length (-1) reports progress 0.
                    final float progress = contentLength > 0 ? bytesWritten * 1.0f / contentLength : 0f;
                    lastRefreshTime = now;
                    lastBytes = bytesWritten;
                    // Captured now so the posted lambda uses this callback even if mCallback
                    // changes later.
                    final AbsCallback<?> callback = mCallback;
                    OkGo.getInstance().getDelivery().post(() -> callback.upProgress(bytesWritten, contentLength, progress, speed));
                }
            }
        });
    }

    /** 按本请求的超时设置得到客户端，未设置超时时直接用全局客户端 */
    private OkHttpClient getClient(long timeout) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // A positive timeout overrides all three, e.g. 60000 sets read, write and connect to 60 s;
        // otherwise each per-request value is used.
        long read = timeout > 0 ? timeout : readTimeOut;
        long write = timeout > 0 ? timeout : writeTimeOut;
        long connect = timeout > 0 ? timeout : connectTimeout;
        if (read <= 0 && write <= 0 && connect <= 0) {
            // With nothing set, the shared client is reused instead of building a new one.
            return client;
        }
        // newBuilder shares the connection pool and dispatcher with the global client.
        OkHttpClient.Builder builder = client.newBuilder();
        if (read > 0) builder.readTimeout(read, TimeUnit.MILLISECONDS);
        if (write > 0) builder.writeTimeout(write, TimeUnit.MILLISECONDS);
        if (connect > 0) builder.connectTimeout(connect, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /** 生成真正的 okhttp Call */
    public Call getRawCall(long timeout) {
        // Each call builds a fresh body, wraps it, and builds a new Request from it.
        Request request = generateRequest(wrapRequestBody(generateRequestBody()));
        rawCall = getClient(timeout).newCall(request);
        return rawCall;
    }

    /** 同步执行请求 */
    public Response execute() throws IOException {
        return getRawCall(0).execute();
    }

    /** 同步执行请求，timeout 为读、写和连接的超时毫秒数 */
    public Response execute(long timeout) throws IOException {
        return getRawCall(timeout).execute();
    }

    /** 异步执行请求，回调在主线程 */
    public <E> void execute(AbsCallback<E> callback) {
        timeConsumingExecute(0, callback);
    }

    /** 耗时请求（上传、下载），单独设置超时毫秒数后异步执行，回调在主线程 */
    public <E> void timeConsumingExecute(long timeout, final AbsCallback<E> callback) {
        // Must be set before getRawCall so wrapRequestBody sees the callback.
        mCallback = callback;
        final OkGo okGo = OkGo.getInstance();
        if (callback != null) {
            // Runs on the calling thread, before the Call exists.
            callback.onBefore(this);
        }
        Call call;
        try {
            call = getRawCall(timeout);
        } catch (final Exception e) {
            if (callback != null) {
                okGo.getDelivery().post(() -> {
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                });
            }
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (callback == null) {
                    return;
                }
                okGo.getDelivery().post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // Without a callback, the response is closed at once to release the connection.
                if (callback == null) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    final Exception e = new IllegalStateException("服务器数据异常，响应码：" + response.code());
                    // Closed before posting, so onError receives a response whose body can no
                    // longer be read.
                    response.close();
                    okGo.getDelivery().post(() -> {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    });
                    return;
                }
                try {
                    // Conversion runs on okhttp's callback thread, not on the delivery thread.
                    final E data = callback.convertSuccess(response);
                    okGo.getDelivery().post(() -> {
                        // onSuccess is followed by onAfter with the same data.
                        callback.onSuccess(data, call, response);
                        callback.onAfter(data, null);
                    });
                } catch (final Exception e) {
                    // A converter exception is reported like a failure, and the response is passed
                    // along.
                    okGo.getDelivery().post(() -> {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    });
                }
            }
        });
    }

    /**
     * 通过转换器和适配器得到结果，例如 getCall(StringConvert.create(), RxAdapter.create()) 得到 Observable&lt;String&gt;
     */
    public <E> Observable<E> getCall(Converter<E> converter, RxAdapter<E> adapter) {
        // Delegates entirely to the adapter, passing this request and the converter.
        return adapter.adapt(this, converter);
    }

    /** 取消本请求 */
    public void cancel() {
        // Only the Call from the latest getRawCall is cancelled; nothing happens before one
        // exists.
        if (rawCall != null) {
            rawCall.cancel();
        }
    }
}
