/*
 * Holds the signing SDK's configuration in a lazily created process-wide singleton and routes
 * public calls to SealTools or to the registration, signing and settings activities. init must run
 * first, because isRegistered, register and sealSign go through checkValidity, which fails until
 * url, appId, appKey, userId, serviceId, mobile and the context are all set; signCheck,
 * revokeSign, unregister, signSetting and destroy skip that check. The fingerprint flag and the
 * cancel flag are static, so every instance shares them, including a fresh one made by
 * setInstance. The fingerprint flag picks the fingerprint or the password activity in both
 * sealSign and destroy. init also points Glide's URL loading at the HttpUtils OkHttp client, which
 * signature images then load through.
 */
package com.belvavik.jcsealsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.glidehttps.OkHttpUrlLoader;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.http.HttpUtils;
import com.belvavik.jcsealsdk.iview.ICheckSignView;
import com.belvavik.jcsealsdk.view.SealInputPswActivity;
import com.belvavik.jcsealsdk.view.SealRegisterActivity;
import com.belvavik.jcsealsdk.view.SealSettingActivity;
import com.belvavik.jcsealsdk.view.SealSignActivity;

import java.io.InputStream;
import java.util.ArrayList;

public class SealManager {

    /**
     * Appended directly to the base url with no separator added. A url of "base/" and a key "abc"
     * give "base/visit?key=abc", so the configured url must already end in a slash.
     */
    private static final String IMAGE_URL = "visit?key=";

    private Context mContext;
    private String url, appId, appKey, serviceId, mobile, userId, serial, token;
    private boolean isRelease;

    private SealTools mTools = new SealTools();

    /**
     * Set by cancelSign and cleared by resetSign. While it is true, sealSign returns false without
     * opening any screen.
     */
    private static boolean isHadDestroy;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile SealManager instance;

    /**
     * 0 selects password signing and 1 selects fingerprint signing. Because it is static, it
     * survives setInstance.
     */
    private static int isUseFingerPrint = 0;

    private SealManager() {

    }

    /**
     * Unconditionally replaces the singleton with an uninitialized instance, dropping all config,
     * so init must be called again. The static flags are kept.
     */
    public static void setInstance() {
        instance = new SealManager();
    }

    public static SealManager getInstance() {
        if (instance == null) {
            synchronized (SealManager.class) {
                if (instance == null) {
                    instance = new SealManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据基础URL初始化网络请求
     */
    public void init(Context context, String url, String appId, String appKey, String serviceId,
                     String userId, String mobile, boolean isRelease, String serial){
        this.mContext = context;
        this.url = url;
        this.appId = appId;
        this.appKey = appKey;
        this.serviceId = serviceId;
        this.userId = userId;
        this.mobile = mobile;
        this.isRelease = isRelease;
        this.serial = serial;
        // Restores the persisted choice. With nothing stored it defaults to 0, which is password
        // signing.
        isUseFingerPrint = SPUtils.getInt(context, "is_use_finger_print_key", 0);
        // Replaces the GlideUrl loader for the whole Glide registry, so every Glide URL load in
        // the app, including the adapter's signature images, uses the client chosen by isRelease.
        Glide.get(context).getRegistry()
                .replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(HttpUtils.get().getClient(isRelease)));
    }

    /**
     * 签章SDK是否已注册
     *
     * @param sealListener 回调当前签章SDK注册状态：结果
     *                     1：已注册
     *                     -1：未注册
     *                     E00000:SDK未初始化
     */
    public void isRegistered(SealListener sealListener) {
        // A null listener returns silently, before the init check, so no error is reported.
        if (sealListener == null) {
            return;
        }
        if (!checkValidity()) {
            Log.d("qianzhangdiaoyong", "签章调用结果：sdk尚未初始化");
            sealListener.onError("E00000", "sdk尚未初始化");
            return;
        }
        // Reports 1 only when SealTools finds a stored auth code that decrypts to this instance's
        // serial and an unexpired date. Otherwise it reports -1.
        if (mTools.readToken(mContext, appKey, serviceId, userId)) {
            sealListener.onSuccessfully(String.valueOf(1));
        } else {
            sealListener.onSuccessfully(String.valueOf(-1));
        }
    }

    /**
     * 判断签章SDK是否已注册
     *
     * @return true:已注册，false：未注册
     */
    public boolean isRegistered() {
        if (!checkValidity()) {
            return false;
        }
        return mTools.readToken(mContext, appKey, serviceId, userId);
    }

    /**
     * 打开注册页面
     */
    public void register(Activity activity) {
        if (!checkValidity()) {
            return;
        }
        SealRegisterActivity.start(activity, 0);
    }

    /**
     * 解除注册
     */
    public void unregister() {
        // No init check here. If init never ran, the key is built from the text "null" for both
        // serviceId and userId.
        mTools.unregisterDevice(mContext, serviceId, userId);
    }

    /**
     * true可以签章 false不可以签章
     * 签章功能
     * @param content 需要签章的文档数据
     */
    public boolean sealSign(FragmentActivity activity, ArrayList<SignContent> content, int type,final IOnSealResult iOnSealResult) {
        // Returns false without starting anything when the SDK is not initialized or signing was
        // cancelled through cancelSign.
        if (!checkValidity() || isHadDestroy)  return false;
        if (isUseFingerPrint() == 1) {
            SealSignActivity.start(activity, content, type, iOnSealResult);
        } else {
            SealInputPswActivity.start(activity, content, type, iOnSealResult);
        }
        return true;
    }

    /**
     * 签章验证
     *
     * @param signId   签章Id
     * @param docId    文档Id
     * @param hash     hash
     * @param type     签章位置
     * @param listener 回调签章图片地址
     */
    public void signCheck(final String signId, final String docId, final String hash,
                          final int type, final SealListener listener) {
        // Success turns the returned icon key into a full image URL via getImageUrl. Both
        // callbacks are skipped when the listener is null.
        mTools.checkSign(signId, docId, hash, type, new ICheckSignView() {
            @Override
            public void showSignImage(String iconKey) {
                if (listener != null){
                    listener.onSuccessfully(getImageUrl(iconKey));
                }
            }

            @Override
            public void showError(String errorCode, String message) {
                if (listener != null){
                    listener.onError(errorCode, message);
                }
            }
        });
    }

    /**
     * 撤销签章
     */
    public void revokeSign(String docId) {
        mTools.revokeSign(docId);
    }

    /**
     * 外部控制的签章开关：关闭签章动作
     */
    public void cancelSign() {
        // The flag is static, so cancelling affects every caller until resetSign runs.
        isHadDestroy = true;
    }

    public void resetSign() {
        isHadDestroy = false;
    }

    public boolean judgeSign() {
        return isHadDestroy;
    }

    /**
     * 当前Activity销毁时调用该方法
     */
    public void destroy() {
        // Tears down whichever activity the current flag selects. The flag must not change between
        // sealSign and destroy, or the other activity's teardown runs.
        if (isUseFingerPrint() == 1) {
            SealSignActivity.fingerDestroy();
        }else {
            SealInputPswActivity.psdDestroy();
        }
    }

    /**
     * 设置签章模板
     */
    public void signSetting(Activity context) {
        SealSettingActivity.start(context);
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean getIsRelease() {
        return isRelease;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * 获取签章图片地址
     */
    public String getImageUrl(String iconKey) {
        // Plain concatenation: a null url yields a string starting with "null", and a null key
        // ends it with "null".
        String imageUrl = url + IMAGE_URL + iconKey;
        LogUtils.i("imageUrl = " + imageUrl);
        return imageUrl;
    }

    public int isUseFingerPrint() {
        return isUseFingerPrint;
    }

    /**
     * 0使用密码，1使用指纹
     */
    public void setUseFingerPrint(int useFingerPrint) {
        SealManager.isUseFingerPrint = useFingerPrint;
    }

    /**
     * 检查SDK是否已完成初始化
     */
    private boolean checkValidity() {
        // serial and isRelease are logged but not checked, so an empty serial still passes.
        // readToken then rejects every stored code.
        Log.d("签章调用合法性检查","url:"+url+"\n"+
                "appId:"+appId+"\n"+
                "appKey:"+appKey+"\n"+
                "userId:"+userId+"\n"+
                "serviceId:"+serviceId+"\n"+
                "mobile:"+mobile+"\n"+
                "mContext:"+mContext
        );
        // TextUtils.isEmpty treats null and "" alike, so either one makes the SDK count as
        // uninitialized.
        return (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(mobile)
                && null != mContext);
    }

    /**
     * 设置HTTPS证书
     * @param certificates 证书
     */
    public void setCertificates(InputStream[] certificates, boolean enableTlsV1_2) {
        // Uses the stored context, so this is meant to be called after init.
        HttpUtils.get().setCertificates(mContext, certificates, enableTlsV1_2);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
