package com.belvavik.jcsealsdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belvavik.jcsealsdk.bean.SealResponse;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 签章SDK的网络请求：OkHttp 表单 POST，返回体交给 GsonResponseHandler 解析，回调在主线程。
 * resultCode 为 1 时回调 onSuccess，否则回调 onFailure(resultCode, resultMessage)
 */
public class HttpUtils {

    private static final String TAG = "SealHttp";
    private static volatile HttpUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private boolean isRelease = true;

    private HttpUtils() {
        client = newBuilder().build();
    }

    public static HttpUtils get() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * @param isRelease 非正式环境时记录每个请求的地址和结果
     */
    public OkHttpClient getClient(boolean isRelease) {
        this.isRelease = isRelease;
        return client;
    }

    /**
     * 只信任给定的证书（HTTPS）
     */
    public void setCertificates(Context context, InputStream[] certificates, boolean enableTlsV1_2) {
        if (certificates == null || certificates.length == 0) {
            return;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                keyStore.setCertificateEntry("seal_cert_" + index++, cert);
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance(enableTlsV1_2 ? "TLSv1.2" : "TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            client = client.newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .build();
        } catch (Exception e) {
            Log.e(TAG, "setCertificates failed: " + e.getMessage());
            throw new IllegalStateException("setCertificates failed", e);
        } finally {
            for (InputStream certificate : certificates) {
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 表单 POST，值为 null 的参数不发送
     */
    public <T> void post(final String url, Map<String, String> params, final GsonResponseHandler<T> handler) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            failure(handler, 0, e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log(url + " failed: " + e.getMessage());
                failure(handler, 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    failure(handler, code, e.getMessage());
                    return;
                }
                log(url + " -> " + code + " " + text);
                if (!response.isSuccessful()) {
                    failure(handler, code, text.isEmpty() ? response.message() : text);
                    return;
                }
                final SealResponse<T> result;
                try {
                    result = handler.parse(text);
                } catch (RuntimeException e) {
                    failure(handler, code, "数据解析错误：" + e.getMessage());
                    return;
                }
                if (result == null) {
                    failure(handler, code, "数据解析错误");
                    return;
                }
                if (result.getResultCode() != 1) {
                    failure(handler, result.getResultCode(), result.getResultMessage());
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(code, result);
                    }
                });
            }
        });
    }

    private void failure(final GsonResponseHandler<?> handler, final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, message);
            }
        });
    }

    private void log(String message) {
        if (!isRelease) {
            Log.i(TAG, message);
        }
    }
}
