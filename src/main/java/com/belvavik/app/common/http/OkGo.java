/*
 * Holds one process-wide HTTP setup: a lazily created singleton owns a main-thread Handler and an
 * OkHttpClient.Builder preset with 60-second connect, read and write timeouts and a retry
 * interceptor. Configuration methods change the builder and then clear the cached client, so the
 * next getOkHttpClient builds a client with every setting made so far. Cache mode, retry count and
 * common params and headers live in plain fields read through getters. init must run before
 * getContext and getDeviceId return values, and cancelTag and cancelAll act on the current
 * client's dispatcher.
 */
package com.belvavik.app.common.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvavik.app.common.http.cache.CacheMode;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.http.model.HttpParams;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;

import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 网络请求的入口：全局的OkHttpClient、公共请求头和参数、主线程回调的Handler，以及按tag取消请求
 */
public class OkGo {

    /** 默认的超时时间，毫秒 */
    public static final long DEFAULT_MILLISECONDS = 60000;

    /**
     * Set only by init; null until init runs.
     */
    private static Application context;
    private static String deviceId;
    /**
     * volatile so that the double-checked locking in getInstance cannot publish a partly built
     * instance to another thread.
     */
    private static volatile OkGo mInstance;

    /**
     * Bound to the main Looper at construction, so anything posted through it runs on the UI
     * thread.
     */
    private final Handler mDelivery;
    private final OkHttpClient.Builder okHttpClientBuilder;
    /**
     * Cached build of okHttpClientBuilder; null means it must be built on next use.
     */
    private OkHttpClient okHttpClient;
    private HttpParams mCommonParams;
    private HttpHeaders mCommonHeaders;
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private long mCacheTime = -1;
    /**
     * 0 means one attempt and no retry. RetryInterceptor reads this field on every request, so a
     * change applies to later calls without a rebuild.
     */
    private int mRetryCount = 0;

    private OkGo() {
        mDelivery = new Handler(Looper.getMainLooper());
        // The retry interceptor is added first, so any logging interceptor added later by debug
        // runs inside it and logs each attempt separately.
        okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryInterceptor());
    }

    /**
     * 必须在Application中初始化
     *
     * @param app      全局上下文
     * @param deviceId 本机的设备标识
     */
    public static void init(Context app, String deviceId) {
        // Stores the application context rather than the one passed in, so an Activity given here
        // is not held.
        OkGo.context = (Application) app.getApplicationContext();
        OkGo.deviceId = deviceId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static OkGo getInstance() {
        if (mInstance == null) {
            synchronized (OkGo.class) {
                if (mInstance == null) {
                    mInstance = new OkGo();
                }
            }
        }
        return mInstance;
    }

    /**
     * 丢弃之前的配置，重新创建全局实例，之后的请求都使用新的配置
     */
    public static OkGo getNewInstance() {
        // Replaces the singleton unconditionally, so builder, client, common params, headers and
        // settings all start from defaults again. Code that still holds the old instance keeps its
        // old client.
        synchronized (OkGo.class) {
            mInstance = new OkGo();
        }
        return mInstance;
    }

    /** get请求 */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** post请求 */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** 主线程的Handler，所有回调都通过它切到主线程 */
    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        // The client is built at most once per configuration and stays cached until rebuild clears
        // it.
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }

    private synchronized OkGo rebuild() {
        // Clearing instead of building here lets several setters be chained while the client is
        // built once, on the next getOkHttpClient.
        okHttpClient = null;
        return this;
    }

    /**
     * 打开请求日志
     *
     * @param tag            日志的Logger名
     * @param level          日志级别
     * @param isLogException 是否记录请求异常
     */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        // Each call adds another interceptor, so calling debug twice logs every request twice.
        okHttpClientBuilder.addInterceptor(new LoggingInterceptor(tag, level, isLogException));
        return rebuild();
    }

    /**
     * 使用系统信任的证书校验https，不接受未经系统信任的证书
     */
    public OkGo setCertificates() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager found; if there is none, the builder is left
            // unchanged.
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            }
        } catch (Exception e) {
            // A failure is only logged, and the method still returns normally with the previous
            // socket settings.
            Logger.getLogger("OkGo").log(Level.WARNING, "setCertificates error", e);
        }
        return rebuild();
    }

    /** 全局连接超时，毫秒 */
    public OkGo setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    /** 全局读取超时，毫秒 */
    public OkGo setReadTimeOut(long readTimeOut) {
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    /** 全局写入超时，毫秒 */
    public OkGo setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public CacheMode getCacheMode() {
        return mCacheMode;
    }

    /** 缓存时间，-1 表示永不过期；本客户端不缓存响应，只记录该值 */
    public OkGo setCacheTime(long cacheTime) {
        // Values below -1 are clamped: -5 becomes -1, while 0 or 3000 are kept as given.
        mCacheTime = cacheTime < -1 ? -1 : cacheTime;
        return this;
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    /** 网络异常（IOException）时的重试次数 */
    public OkGo setRetryCount(int retryCount) {
        // Negative counts are rejected; 0 is accepted and means no retry.
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        mRetryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public HttpParams getCommonParams() {
        return mCommonParams;
    }

    /** 添加全局公共参数 */
    public OkGo addCommonParams(HttpParams commonParams) {
        // The holder is created on first use, so getCommonParams returns null until something is
        // added; the same applies to headers below.
        if (mCommonParams == null) mCommonParams = new HttpParams();
        mCommonParams.put(commonParams);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    /** 添加全局公共请求头，同名的覆盖之前的值 */
    public OkGo addCommonHeaders(HttpHeaders commonHeaders) {
        if (mCommonHeaders == null) mCommonHeaders = new HttpHeaders();
        mCommonHeaders.put(commonHeaders);
        return this;
    }

    /** 根据Tag取消请求 */
    public void cancelTag(Object tag) {
        // Returns at once, because tag.equals below needs a non-null tag.
        if (tag == null) {
            return;
        }
        // getOkHttpClient builds a client if none is cached, and only calls dispatched by that
        // current client are seen.
        OkHttpClient client = getOkHttpClient();
        // Both queued and running calls are scanned, so a tagged call is cancelled whether or not
        // it has started; matching uses equals against the request tag.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** 取消所有请求 */
    public void cancelAll() {
        getOkHttpClient().dispatcher().cancelAll();
    }

    /** 连接失败时按 setRetryCount 的次数重试 */
    private class RetryInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            IOException last = null;
            // Runs up to mRetryCount + 1 attempts. With a count of 2, IOExceptions on the first
            // two tries lead to a third, and a third failure is thrown.
            for (int i = 0; i <= mRetryCount; i++) {
                try {
                    // Only IOException is retried; any HTTP response, including error codes, is
                    // returned at once, and other exceptions propagate.
                    return chain.proceed(request);
                } catch (IOException e) {
                    last = e;
                    // A cancelled call stops retrying immediately.
                    if (chain.call().isCanceled()) {
                        break;
                    }
                }
            }
            // last is non-null here, because mRetryCount is never negative, so the loop runs at
            // least once and only ends without returning after catching an exception.
            throw last;
        }
    }

    /** 记录请求方法、地址、响应码和耗时 */
    private static class LoggingInterceptor implements Interceptor {
        private final Logger logger;
        private final Level level;
        private final boolean isLogException;

        LoggingInterceptor(String tag, Level level, boolean isLogException) {
            this.logger = Logger.getLogger(tag);
            this.level = level;
            this.isLogException = isLogException;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // nanoTime measures the elapsed time independently of wall-clock changes.
            long start = System.nanoTime();
            logger.log(level, "--> " + request.method() + " " + request.url());
            try {
                Response response = chain.proceed(request);
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                // response.request() is the last request sent, so after a redirect its URL can
                // differ from the one in the first log line.
                logger.log(level, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
                return response;
            } catch (IOException e) {
                // Failures are logged only when isLogException is set, and are always rethrown
                // unchanged.
                if (isLogException) {
                    logger.log(level, "<-- HTTP FAILED: " + request.url(), e);
                }
                throw e;
            }
        }
    }
}
