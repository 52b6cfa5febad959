/*
 * Holds the server base addresses for one channel as a process-wide singleton. The constructor
 * fills them from a per-channel table built from a domain and a scheme, and an optional HostBean
 * overlay replaces individual entries. The setInstance methods publish a fresh instance and then
 * call UrlConstants.setInstance. Readers get values through getInstance and plain getters, and no
 * shown method changes an instance after it is published.
 */
package com.belvavik.olinking.core;

import android.text.TextUtils;

import com.belvavik.olinking.base.HostBean;

/**
 * The server hosts of one channel (release, test, develop, local). UrlConstants builds every URL
 * from the bases returned here, so each HTTP base ends with "/". A HostBean saved by
 * ApiSettingActivity (SecuritySPUtils key "channel" and the host JSON under the channel's name)
 * replaces the channel's own table; an empty host in it keeps the table's value.
 */
public class ApiUtils {

    /**
     * Created on the first getInstance call as the release channel, unless setInstance ran first.
     */
    private static ApiUtils apiInstance;

    private final String channel;
    private String uCenterDomain = "";
    private String apiDomain = "";
    private String webAddress = "";
    private String fileDomain = "";
    private String sealDomain = "";
    private String microserviceDomain = "";
    private String platformDomain = "";
    private String messageDomain = "";
    private String messagePort = "";
    // 电子签章平台分配给应用的 appId 与公钥，不在代码中，由签章平台下发
    private String sealId = "YOUR_SEAL_APP_ID";
    private String sealKey = "YOUR_SEAL_PUBLIC_KEY";

    private ApiUtils(String channel) {
        // A null or empty channel falls back to release. A name outside the three cases, such as
        // local, leaves every host empty until a HostBean fills them.
        this.channel = TextUtils.isEmpty(channel) ? "release" : channel;
        switch (this.channel) {
            case "release":
                // 正式线
                setHosts("vendor.example", "https://");
                break;
            case "test":
                // 测试线
                setHosts("test.vendor.example", "https://");
                break;
            case "develop":
                // 开发线
                setHosts("dev.vendor.example", "http://");
                break;
            default:
                // 本地线：没有默认地址，只用 ApiSettingActivity 保存的地址
                break;
        }
    }

    private void setHosts(String domain, String scheme) {
        uCenterDomain = scheme + "ucenter." + domain + "/";
        apiDomain = scheme + "api." + domain + "/";
        webAddress = scheme + "www." + domain + "/";
        fileDomain = scheme + "files." + domain + "/";
        sealDomain = scheme + "seal." + domain + "/";
        microserviceDomain = scheme + "micro." + domain + "/";
        platformDomain = scheme + "platform." + domain + "/";
        messageDomain = "im." + domain;
        messagePort = "5222";
    }

    /**
     * A null HostBean leaves the channel table unchanged. Otherwise each entry is replaced only
     * when the saved value is non-empty, so a partly filled HostBean mixes saved values and table
     * values.
     */
    private void setHosts(HostBean hostBean) {
        if (hostBean == null) {
            return;
        }
        uCenterDomain = pick(hostBean.getUCenterHost(), uCenterDomain);
        apiDomain = pick(hostBean.getApiHost(), apiDomain);
        webAddress = pick(hostBean.getWebHost(), webAddress);
        fileDomain = pick(hostBean.getFileHost(), fileDomain);
        sealDomain = pick(hostBean.getSealHost(), sealDomain);
        microserviceDomain = pick(hostBean.getMicroserviceHost(), microserviceDomain);
        platformDomain = pick(hostBean.getOperatePlatformHost(), platformDomain);
        messageDomain = pick(hostBean.getOpenFireHost(), messageDomain);
        messagePort = pick(hostBean.getOpenFirePort(), messagePort);
    }

    private static String pick(String value, String def) {
        // Saved values are trimmed before use, while defaults are returned as they are.
        return TextUtils.isEmpty(value) ? def : value.trim();
    }

    public static ApiUtils getInstance() {
        if (apiInstance == null) {
            apiInstance = new ApiUtils("release");
        }
        return apiInstance;
    }

    /**
     * 切换渠道，使用该渠道自带的地址，并重建 UrlConstants
     */
    public static void setInstance(String channel) {
        apiInstance = new ApiUtils(channel);
        UrlConstants.setInstance();
    }

    /**
     * 切换渠道，并用保存的地址覆盖该渠道的地址
     */
    public static void setInstance(String channel, HostBean hostBean) {
        // The overlay is applied before the instance is assigned, so anything read through
        // getInstance during UrlConstants.setInstance already sees the merged hosts.
        ApiUtils apiUtils = new ApiUtils(channel);
        apiUtils.setHosts(hostBean);
        apiInstance = apiUtils;
        UrlConstants.setInstance();
    }

    public String getChannel() {
        return channel;
    }

    public String getUCenterDomain() {
        return uCenterDomain;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public String getFileDomain() {
        return fileDomain;
    }

    public String getSealDomain() {
        return sealDomain;
    }

    public String getMicroserviceDomain() {
        return microserviceDomain;
    }

    public String getPlatformDomain() {
        return platformDomain;
    }

    public String getMessageDomain() {
        return messageDomain;
    }

    public String getMessagePort() {
        return messagePort;
    }

    public String getSealId() {
        return sealId;
    }

    public String getSealKey() {
        return sealKey;
    }

    /**
     * 服务协议页面，放在用户中心
     */
    public String getServiceUrl() {
        // The URL is built by plain concatenation, so it relies on uCenterDomain ending in a
        // slash. For the local channel without a saved host, the result is only the relative path.
        return uCenterDomain + "html/agreement/serviceagreement.html";
    }

    /**
     * 隐私政策页面，放在用户中心
     */
    public String getPrivacyUrl() {
        return uCenterDomain + "html/agreement/privacyagreement.html";
    }
}
