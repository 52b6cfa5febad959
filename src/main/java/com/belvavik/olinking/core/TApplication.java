/*
 * Prepares app-wide services when the process starts: it restores the language and API environment
 * from encrypted preferences, builds the common HTTP headers and a persistent device id, and, only
 * when the stored "purview" flag is true, starts crash reporting, push registration, the analytics
 * tracker and the map and location SDKs. The HTTP client and Glide are configured in every case,
 * and a saved login adds its user headers. Lifecycle callbacks count started activities to notice
 * the app leaving and returning from the background, stopping and restarting MainActivity's
 * observers. The static helpers read the instance field, which onCreate sets before calling them.
 */
package com.belvavik.olinking.core;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.base.HostBean;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.belvavik.olinking.utils.glidehttps.OkHttpUrlLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.api.UPushRegisterCallback;

import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public class TApplication extends Application {
    private static TApplication application;
    /**
     * True from the moment the started-activity count drops to zero until the next resume; read
     * only in onActivityResumed.
     */
    private boolean isRunInBackground;
    public static int bg;
    /**
     * Built at most once by initPiwik; null before then, so getTracker can return null.
     */
    private static Tracker mPiwikTracker;

    @Override public void onCreate() {
        super.onCreate();
        // Set first: getOrGenerateDeviceId, initPiwik and the push callback all read this static
        // field, so it must be non-null before any of them runs.
        application = this;
        GlobalInfo.getInstance().setGlobalContext(this);
        // Simplified Chinese is the fallback. If reading the encrypted preferences throws, the
        // catch migrates "default_sp" data into the encrypted store and saves the fallback, which
        // this launch then keeps.
        String language = Locale.SIMPLIFIED_CHINESE.getLanguage();
        try {
            language = SecuritySPUtils.getInstance()
                    .getString("language", Locale.SIMPLIFIED_CHINESE.getLanguage());
        } catch (Exception e) {
            SecuritySPUtils.getInstance().transferEncrypted("default_sp");
            SecuritySPUtils.getInstance()
                    .putString("language", Locale.SIMPLIFIED_CHINESE.getLanguage());
            SecuritySPUtils.getInstance().applyValue();
        }
        GlobalInfo.getInstance().setLanguage(language);
        // The stored channel picks the API environment: none means "release"; a channel with host
        // JSON stored under its own key is parsed into a HostBean; otherwise only the name is
        // passed, so "test" with nothing stored calls setInstance("test").
        String channel = SecuritySPUtils.getInstance().getString("channel");
        if (TextUtils.isEmpty(channel)) {
            ApiUtils.setInstance("release");
        } else {
            String hostJson = SecuritySPUtils.getInstance().getString(channel);
            if (TextUtils.isEmpty(hostJson)) {
                ApiUtils.setInstance(channel);
            } else {
                ApiUtils.setInstance(channel, GsonUtils.Json2Java(hostJson, HostBean.class));
            }
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("platForm", "olinking");
        headers.put("clientType", "2");
        headers.put("from", "android");
        headers.put("name", "olinking");
        headers.put("appFlag", "Android");
        headers.put("component", "api-server");
        String deviceId = getOrGenerateDeviceId();
        GlobalInfoOA.getInstance().setDeviceId(deviceId);
        // All third-party SDKs, the device and version headers and crash-folder cleanup sit behind
        // this flag, which is false when unset; HTTP, Glide and lifecycle tracking are set up
        // regardless.
        if (SPUtils.getBool(this, "purview", false)) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", GlobalInfoOA.getInstance().isDebugMode());
            CrashReport.setDeviceId(getApplicationContext(), GlobalInfoOA.getInstance().getDeviceId());
            CrashReport.setDeviceModel(getApplicationContext(), Build.MODEL);
            CrashHandler.getInstance().init(this);
            headers.put("os", Build.VERSION.RELEASE);
            headers.put("model", Build.MODEL);
            headers.put("appVersion", "3.16.4");
            headers.put("appFlag", String.valueOf(212));
            headers.put("device", Build.MODEL);
            headers.put("build", String.valueOf(212));
            headers.put("version", "3.16.4");
            headers.put("User-Agent", "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL);
            // Runs off the main thread: a "crashs" folder with more than 50 entries, say 51, is
            // passed to delAllFile; 50 or fewer are left.
            new Thread(() -> {
                File file = new File(FileUtils.getDataDirPath(this, ""), "crashs");
                if (file.exists() && file.listFiles() != null && file.listFiles().length > 50) {
                    FileUtils.delAllFile(file, false);
                }
            }).start();
            // Success stores the token under "device_token" and in GlobalInfoOA and marks push as
            // initialized; failure marks it not initialized and reports the code and text to the
            // server.
            PushUtil.initPush(getApplication(), new Handler(Looper.getMainLooper()), new UPushRegisterCallback() {
                @Override public void onSuccess(String deviceToken) {
                    LogUtils.d("消息服务", "友盟初始化onSuccess: deviceToken = " + deviceToken);
                    GlobalInfoOA.getInstance().setPushInit(true);
                    SPUtils.putString(application, "device_token",
                            deviceToken);
                    GlobalInfoOA.getInstance().setDeviceTokenUM(deviceToken);
                }

                @Override public void onFailure(String errCode, String errDesc) {
                    LogUtils.e("消息服务", "友盟初始化onFailure: errCode = " + errCode + " & errDesc = " + errDesc);
                    GlobalInfoOA.getInstance().setPushInit(false);
                    new CommonDao().sendErrorBackToService(
                            "友盟初始化：errCode = " + errCode + " & errDesc = " + errDesc);
                }
            });
            // Must follow ApiUtils.setInstance above, since initPiwik picks its endpoint from the
            // channel.
            initPiwik();
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.initialize(getApplicationContext());
        }
        // Failure is only logged so startup continues. The last argument is true for any non-empty
        // channel other than "release": "test" gives true, "" or "release" gives false.
        try {
            HttpHelper.init(this, headers, null, deviceId,
                    !TextUtils.isEmpty(channel) && !"release".equals(channel));
        } catch (Exception e) {
            LogUtils.e("ApplicationLifeCycle：init okhttp error", e.toString());
        }
        // 200 * 1024 * 1024 = 209,715,200 bytes of memory cache and 1000 * 1024 * 1024 =
        // 1,048,576,000 bytes of disk cache in the app cache directory, both within int range;
        // Glide.init runs before the first Glide.get so the singleton uses them.
        GlideBuilder builder = new GlideBuilder();
        int MEMORY_CACHE = 200 * 1024 * 1024;
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE));
        int diskCacheSize = 1000 * 1024 * 1024;
        builder.setDiskCache(
                new DiskLruCacheFactory(FileUtils.getCacheDirectory(this).getPath(), diskCacheSize));
        Glide.init(this, builder);
        // Image requests then go through OkGo's OkHttpClient instead of Glide's default network
        // stack.
        Glide.get(application)
                .getRegistry()
                .replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
        // A login is restored only when token, user id and company id are all non-empty and
        // "login_successfully" is 1; user and team ids then become common headers on later OkGo
        // requests.
        String token = SPUtils.getString(application, "token");
        String userId = SPUtils.getString(application, "user_id");
        String companyId = SPUtils.getString(application, "company_id");
        int canLogin = SPUtils.getInt(application, "login_successfully");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(companyId)
                && canLogin == 1) {
            GlobalInfoOA.getInstance().loadParams();
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put("userId", userId);
            httpHeaders.put("teamId", companyId);
            OkGo.getInstance().addCommonHeaders(httpHeaders);
            CrashReport.putUserData(getApplication(), "userId",
                    GlobalInfoOA.getInstance().getUserId());
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override public void onActivityStarted(Activity activity) {
                bg++;
            }

            @Override public void onActivityResumed(Activity activity) {
                // bg rises on every start and falls on every stop. back2App runs only after
                // leaveApp has set the background flag.
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override public void onActivityPaused(Activity activity) {

            }

            // Example: A starts (1), B starts (2), A stops (1), B stops (0) and leaveApp runs.
            @Override public void onActivityStopped(Activity activity) {
                bg--;
                if (bg == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void back2App(Activity activity) {
        isRunInBackground = false;
        MainActivity.initContentResolverListener();
    }

    /**
     * Stops MainActivity's observation while nothing is visible; back2App restarts it on the next
     * resume.
     */
    private void leaveApp(Activity activity) {
        isRunInBackground = true;
        MainActivity.stopObserve();
    }

    public static synchronized Tracker getTracker() {
        return mPiwikTracker;
    }

    public static TApplication getApplication() {
        return application;
    }

    /**
     * Channel "release" uses one endpoint and site id, every other channel another. The 30,000 ms
     * session timeout is set only when the tracker is created, but the 30,000 ms dispatch interval
     * is reapplied on every call.
     */
    public static synchronized void initPiwik() {
        if (mPiwikTracker == null) {
            if (ApiUtils.getInstance().getChannel().equals("release")) {
                mPiwikTracker = TrackerBuilder.createDefault(
                        "http://analytics.example/piwik.php",11)
                        .build(Matomo.getInstance(application));
            } else {
                mPiwikTracker = TrackerBuilder.createDefault(
                        "http://172.16.1.182/matomo.php",4)
                        .build(Matomo.getInstance(application));
            }
            mPiwikTracker.setSessionTimeout(30 * 1000);
        }
        mPiwikTracker.setDispatchInterval(30 * 1000L);
    }

    /**
     * Once saved, the same id comes back on every later call until the "device_id" preference is
     * cleared.
     */
    public static String getOrGenerateDeviceId() {
        String deviceId = SPUtils.getString(application, "device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            // 首次启动，或deviceId被清除后，重置参数
            GlobalInfoOA.getInstance().resetParams();

            deviceId = generateDeviceId();
            SPUtils.putString(application, "device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * MD5 of a random UUID's text gives 16 bytes, rendered as 32 lowercase hex digits; "%02x"
     * formats a negative byte unsigned, so -1 becomes "ff". Without MD5, the hyphen-free UUID is
     * used, also 32 hex digits.
     */
    private static String generateDeviceId() {
        try {
            byte[] bytes = UUID.randomUUID().toString().getBytes();
            byte[] digestBytes = MessageDigest.getInstance("MD5").digest(bytes);

            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
