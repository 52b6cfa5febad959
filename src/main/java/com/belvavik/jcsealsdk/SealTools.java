/*
 * Handles device registration checks, server sign-check and revoke requests, and local password
 * checks for SealManager. readToken treats the device as registered only when the stored auth code
 * RSA-decrypts with the app key to "serial,expiry", with a matching serial and a future or absent
 * expiry. The network methods post form maps to the base url plus an API path through HttpUtils.
 * checkSign reports back through ICheckSignView, while revokeSign only logs.
 */
package com.belvavik.jcsealsdk;

import android.content.Context;
import android.text.TextUtils;

import com.belvavik.jcsealsdk.auth.MD5;
import com.belvavik.jcsealsdk.auth.RSA;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.jcsealsdk.bean.SealResponse;
import com.belvavik.jcsealsdk.http.GsonResponseHandler;
import com.belvavik.jcsealsdk.http.HttpUtils;
import com.belvavik.jcsealsdk.iview.ICheckSignView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SealTools {

    /**
     * 获取存储的token和key并解密判断是否符合要求
     * return true 已注册
     * return false 未注册
     */
    public boolean readToken(Context context, String appKey, String serviceId, String userId) {
        // The key is per service and user: serviceId "s1" with userId "u1" gives
        // "seal_auth_code_key_s1_u1", the same key that unregisterDevice removes.
        String authCode = SPUtils.getString(context, "seal_auth_code_key_" + serviceId + "_" + userId);
        if (TextUtils.isEmpty(authCode)) {
            return false;
        }
        try {
            //先解密，再判断序列号是否一致
            String s = RSA.decryptByPublicKey(authCode, appKey);
            String[] split = s.split(",");
            // Exactly two comma-separated fields are required. Any other count falls through to
            // false.
            if (split != null && split.length == 2) {
                // Compared with the singleton's serial, so a null configured serial never matches.
                if (!split[0].equals(SealManager.getInstance().getSerial()))
                    return false;
                // An empty expiry or the literal "null" means the registration never expires.
                if (TextUtils.isEmpty(split[1]) || "null".equals(split[1])) {
                    return true;
                }
                Date parse = new SimpleDateFormat("yyyyMMdd").parse(split[1]);
                // A yyyyMMdd date parses to midnight at the start of that day, so the code is
                // valid only until that day begins.
                if (parse != null && parse.compareTo(new Date()) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Reached on any decryption, split or parse failure, since the exception is swallowed.
        return false;
    }

    /**
     * 解除注册
     */
    public void unregisterDevice(Context context, String serviceId, String userId) {
        SPUtils.remove(context, "seal_auth_code_key_"+serviceId+"_"+userId);
    }

    /**
     * 签章验证
     */
    public void checkSign(String signId, String docId, String content, int location, final ICheckSignView checkSignView) {
        // The base url is concatenated directly, so it must end with a slash.
        String url = SealManager.getInstance().getUrl() + "service-api/sign-check";
        Map<String, String> map = new HashMap();
        map.put("docId", docId);
        map.put("content", content);
        map.put("signId", signId);
        map.put("location", String.valueOf(location));
        HttpUtils.get().post(url, map, new GsonResponseHandler<String>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<String> response) {
                LogUtils.i("onSuccess: code = " + response.getResultCode()
                        + " & msg = " + response.getResultMessage()
                        + " & iconKey = " + response.getData());
                // The response data is passed on as the icon key without a null check.
                checkSignView.showSignImage(response.getData());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtils.e("onFailure: " + error_msg);
                // The HTTP status code is handed to the view as the error code string.
                checkSignView.showError(String.valueOf(statusCode), error_msg);
            }
        });
    }

    /**
     * 撤销签章
     */
    public void revokeSign(String docId) {
        String url = SealManager.getInstance().getUrl() + "service-api/sign-cancel";
        Map<String, String> map = new HashMap();
        map.put("docId", docId);
        // The outcome is only logged; the caller gets no callback.
        HttpUtils.get().post(url, map, new GsonResponseHandler<Integer>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<Integer> response) {
                LogUtils.i("onSuccess: code = " + response.getResultCode()
                        + " & msg = " + response.getResultMessage());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtils.e("onFailure: " + error_msg);
            }
        });
    }

    public static boolean checkSignPassword(Context context, String password) {
        // True only when the MD5 string of the entered password equals the stored hash under
        // "sign_password_key".
        return MD5.encode2String(password).equals(SPUtils.getString(context, "sign_password_key"));
    }
}
