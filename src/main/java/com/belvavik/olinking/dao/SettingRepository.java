/*
 * Keeps one shared instance that reads the current server hosts from ApiUtils into a HostBean.
 * When a HostBean is saved, it stores the bean under the active channel, switches ApiUtils to that
 * bean, rebuilds the HTTP client with fixed client headers and routes Glide image loading through
 * OkGo's client. loadHost and saveHost share no fields, because their shared state lives in
 * ApiUtils and SecuritySPUtils. saveHost switches ApiUtils before it calls HttpHelper.init and
 * before it registers with Glide, so the client is rebuilt only after the hosts have changed.
 */
package com.belvavik.olinking.dao;

import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.model.HttpHeaders;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.base.HostBean;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.belvavik.olinking.utils.glidehttps.OkHttpUrlLoader;

import java.io.InputStream;

import rx.Observable;

public class SettingRepository {
    /**
     * The field is volatile so that a thread seeing a non-null value in the unsynchronized first
     * check also sees a fully constructed object.
     */
    private static volatile SettingRepository instance = null;

    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both passed the outer check from each building an
     * instance.
     */
    public static SettingRepository getInstance() {
        if (instance == null) {
            synchronized (SettingRepository.class) {
                if (instance == null)
                    instance = new SettingRepository();
            }
        }
        return instance;
    }

    private SettingRepository() {

    }

    /**
     * Only clears the static reference, so the next getInstance call builds a new instance, while
     * holders of the old reference keep using it.
     */
    public void destroy() {
        instance = null;
    }

    /**
     * The HostBean is created once when loadHost is called, but the map step runs on each
     * subscription. Every subscriber therefore gets that same object, refilled with the hosts
     * ApiUtils holds at that moment.
     */
    public Observable<HostBean> loadHost() {

        return Observable.just(new HostBean())
                .map(hostBean -> {
                    hostBean.setUCenterHost(ApiUtils.getInstance().getUCenterDomain());
                    hostBean.setWebHost(ApiUtils.getInstance().getWebAddress());
                    hostBean.setApiHost(ApiUtils.getInstance().getApiDomain());
                    hostBean.setFileHost(ApiUtils.getInstance().getFileDomain());
                    hostBean.setSealHost(ApiUtils.getInstance().getSealDomain());
                    hostBean.setMicroserviceHost(ApiUtils.getInstance().getMicroserviceDomain());
                    hostBean.setOperatePlatformHost(ApiUtils.getInstance().getPlatformDomain());
                    hostBean.setOpenFireHost(ApiUtils.getInstance().getMessageDomain());
                    hostBean.setOpenFirePort(ApiUtils.getInstance().getMessagePort());
                    return hostBean;
                });
    }

    public void saveHost(HostBean hostBean) {
        // Saves the active channel name, then saves the bean as JSON under a key equal to that
        // name, so each channel keeps its own hosts. For example, channel "release" stores
        // "channel" -> "release" and "release" -> the JSON.
        SecuritySPUtils.getInstance().putString("channel",ApiUtils.getInstance().getChannel());
        SecuritySPUtils.getInstance().putString(ApiUtils.getInstance().getChannel(), GsonUtils.Java2Json(hostBean));
        // Makes ApiUtils use the saved hosts for the same channel that the two puts above wrote
        // under.
        ApiUtils.setInstance(ApiUtils.getInstance().getChannel(),hostBean);
        SecuritySPUtils.getInstance().applyValue();


        // These fixed identification headers are passed to HttpHelper.init. The os, model, device
        // and User-Agent values are read from android.os.Build at call time, so release "12" and
        // model "X" give the User-Agent "Android 12;X".
        HttpHeaders headers = new HttpHeaders();
        headers.put("platForm", "olinking");
        headers.put("clientType", "2");
        headers.put("from", "android");
        headers.put("name", "olinking");
        headers.put("appFlag","Android");
        headers.put("component", "api-server");
        headers.put("os", Build.VERSION.RELEASE);
        headers.put("model", Build.MODEL);
        headers.put("appVersion", "3.16.4");
        headers.put("appFlag", String.valueOf(212));
        headers.put("device", Build.MODEL);
        headers.put("build", String.valueOf(212));
        headers.put("version", "3.16.4");
        headers.put("User-Agent", "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL);

        // A failed initialization is only logged, so saveHost still returns and the Glide step
        // below still runs. The last argument is true for every channel other than "release".
        try {
            HttpHelper.init(TApplication.getApplication(),
                    headers, null, GlobalInfoOA.getInstance().getDeviceId(), !"release".equals(ApiUtils.getInstance().getChannel()));
        } catch (Exception e) {
            LogUtils.e("Setting：init okhttp error",e.toString());
        }

        // Replaces Glide's loader for GlideUrl so image requests go through the OkHttpClient that
        // OkGo returns after HttpHelper.init has run, not through Glide's default loader.
        Glide.get(TApplication.getApplication()).getRegistry()
                .replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));

    }

}
