/*
 * Wraps caller data in a NettyHttpJsonRequest envelope, serializes it with GsonUtils and attaches
 * it to a PostRequest as an application/json body with UTF-8 charset. The envelope's identity
 * fields come from the GlobalInfoOA singleton, and most builders first call loadParams when the
 * stored userId is empty, so the getters read whatever that reload leaves behind. The variants
 * differ in which fields they fill. Login sets no identity fields but adds a transaction code, the
 * exception variant sends the bare map, and others override the company or employee id. The file
 * also reads the device IP and Wi-Fi MAC through the Android connectivity and Wi-Fi services.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.belvavik.app.common.http.request.BaseRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.olinking.bean.NettyHttpJsonRequest;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.TApplication;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NettyHttpRequestUtils {

    private NettyHttpRequestUtils(){
        //private constructor to prevent instantiation
    }

    /**
     * The standard envelope carries company id, token, userId and empId from GlobalInfoOA, empty
     * ip and mac, a fixed version string and from set to "android". The same request object is
     * returned, so calls can be chained.
     */
    public static BaseRequest setPostParams(PostRequest request,Map<String,Object> data) {

        NettyHttpJsonRequest jsonRequest = new NettyHttpJsonRequest();
        // The reload runs only when userId is empty; with a non-empty userId the current singleton
        // values are used as they are.
        if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getUserId())) {
            GlobalInfoOA.getInstance().loadParams();
        }
        jsonRequest.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        jsonRequest.setToken(GlobalInfoOA.getInstance().getToken());
        jsonRequest.setUserId(GlobalInfoOA.getInstance().getUserId());
        jsonRequest.setEmpId(GlobalInfoOA.getInstance().getEmpId());
        jsonRequest.setIp("");
        jsonRequest.setData(data);
        jsonRequest.setMac("");
        jsonRequest.setVersion("3.16.4");
        jsonRequest.setFrom("android");

        String paramsJson = GsonUtils.Java2Json(jsonRequest);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));

        LogUtils.d("BelvaVik http", "请求参数：" + request.getParams());
        return request;
    }
    /**
     * Builds the same envelope as setPostParams, except that version is set to null instead of the
     * fixed version string.
     */
    public static BaseRequest setPostParamsOfModifyPassword(PostRequest request,Map<String,Object> data) {
        NettyHttpJsonRequest jsonRequest = new NettyHttpJsonRequest();
        if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getUserId())) {
            GlobalInfoOA.getInstance().loadParams();
        }
        jsonRequest.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        jsonRequest.setToken(GlobalInfoOA.getInstance().getToken());
        jsonRequest.setUserId(GlobalInfoOA.getInstance().getUserId());
        jsonRequest.setEmpId(GlobalInfoOA.getInstance().getEmpId());
        jsonRequest.setIp("");
        jsonRequest.setData(data);
        jsonRequest.setMac("");
        jsonRequest.setVersion(null);
        jsonRequest.setFrom("android");

        String paramsJson = GsonUtils.Java2Json(jsonRequest);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));

        LogUtils.d("BelvaVik http", "请求参数：" + request.getParams());
        return request;
    }

    /**
     * Does not read GlobalInfoOA at all, so company, token, userId and empId stay unset; the only
     * extra field is the trxCode appLogin.action.
     */
    public static BaseRequest setPostParamsOfLogin(PostRequest request,Map<String,Object> data) {
        NettyHttpJsonRequest jsonRequest = new NettyHttpJsonRequest();
        jsonRequest.setIp("");
        jsonRequest.setData(data);
        jsonRequest.setMac("");
        jsonRequest.setVersion("3.16.4");
        jsonRequest.setFrom("android");
        jsonRequest.setTrxCode("appLogin.action");
        String paramsJson = GsonUtils.Java2Json(jsonRequest);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));
        LogUtils.d("BelvaVik http", "请求参数：" + request.getParams());
        return request;
    }

    /**
     * The map itself becomes the top-level JSON object, with no envelope fields and no logging.
     */
    public static BaseRequest setPostParamsOfException(PostRequest request,Map<String,Object> data){
        String paramsJson = GsonUtils.Java2Json(data);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));
        return request;
    }

    /**
     * Differs from setPostParams in three ways: companyId is the manage company id, from is left
     * unset and nothing is logged.
     */
    public static BaseRequest setManageCompanyEmpPostParams(PostRequest request,Map<String,Object> data) {

        NettyHttpJsonRequest jsonRequest = new NettyHttpJsonRequest();
        if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getUserId())) {
            GlobalInfoOA.getInstance().loadParams();
        }
        jsonRequest.setCompanyId(GlobalInfoOA.getInstance().getManageCompanyId());
        jsonRequest.setToken(GlobalInfoOA.getInstance().getToken());
        jsonRequest.setUserId(GlobalInfoOA.getInstance().getUserId());
        jsonRequest.setEmpId(GlobalInfoOA.getInstance().getEmpId());
        jsonRequest.setIp("");
        jsonRequest.setData(data);
        jsonRequest.setMac("");
        jsonRequest.setVersion("3.16.4");

        String paramsJson = GsonUtils.Java2Json(jsonRequest);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));

        return request;
    }

    /**
     * A non-empty teamId replaces companyId and a non-empty userId argument replaces empId. The
     * envelope's userId still comes from GlobalInfoOA, and version is not set. For example, teamId
     * "" and userId "42" give the global company id and empId "42".
     */
    public static BaseRequest setPostParams(PostRequest request,Map<String,Object> data,String teamId,String userId) {
        NettyHttpJsonRequest jsonRequest = new NettyHttpJsonRequest();
        if (TextUtils.isEmpty(GlobalInfoOA.getInstance().getUserId())) {
            GlobalInfoOA.getInstance().loadParams();
        }
        if (!TextUtils.isEmpty(teamId)) {
            jsonRequest.setCompanyId(teamId);
        }else {
            jsonRequest.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        }
        if (!TextUtils.isEmpty(userId)) {
            jsonRequest.setEmpId(userId);
        }else {
            jsonRequest.setEmpId(GlobalInfoOA.getInstance().getEmpId());
        }

        jsonRequest.setToken(GlobalInfoOA.getInstance().getToken());
        jsonRequest.setUserId(GlobalInfoOA.getInstance().getUserId());
        jsonRequest.setIp("");
        jsonRequest.setData(data);
        jsonRequest.setMac("");
        jsonRequest.setFrom("android");

        String paramsJson = GsonUtils.Java2Json(jsonRequest);
        request.requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson));

        LogUtils.d("BelvaVik http", "请求参数：" + request.getParams());
        return request;
    }

    /**
     * The identity values go into headers rather than the body, with the company id sent under the
     * name teamId. This method does not call loadParams, so an empty stored userId is sent as it
     * is.
     */
    public static BaseRequest setPostHeaders(PostRequest request) {

        request.headers("userId", GlobalInfoOA.getInstance().getUserId());
        request.headers("empId", GlobalInfoOA.getInstance().getEmpId());
        request.headers("teamId", GlobalInfoOA.getInstance().getCompanyId());

        return request;
    }

    /**
     * Returns null when there is no active connected network or when its type is neither mobile
     * nor Wi-Fi. On mobile the address comes from SystemUtils.getIp; on Wi-Fi it comes from
     * WifiInfo's integer form.
     */
    public static String getIPAddress() {

        String ipAddress = null;
        Context context = TApplication.getApplication();
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
            if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                ipAddress = SystemUtils.getIp();

            } else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddressIpv4 = wifiInfo.getIpAddress();

                // 获取32位整型IP地址
                ipAddress = intIP2StringIP(ipAddressIpv4);
            }

        }

        return ipAddress;
    }

    /**
     * 将int的ip值 转换成 192.168.1.1的ip值
     */
    public static String intIP2StringIP(int paramInt) {
        // The Wi-Fi integer holds the first octet in its lowest byte, so bytes are read from low
        // to high. For example, 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF after each shift
        // discards sign extension for negative values.
        return (paramInt & 0xFF) + "." + ((paramInt >> 8) & 0xFF) + "." + ((paramInt >> 16) & 0xFF) + "."
                + (paramInt >> 24 & 0xFF);
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info, without checking whether Wi-Fi is
     * connected.
     */
    public static String getMacAddress() {

        String macAddress = null;
        Context context = TApplication.getApplication();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        macAddress = wifiInfo.getMacAddress();
        return macAddress;
    }

}
