package com.belvavik.jcsealsdk.presenter;

import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.bean.SealResponse;
import com.belvavik.jcsealsdk.http.GsonResponseHandler;
import com.belvavik.jcsealsdk.http.HttpUtils;
import com.belvavik.jcsealsdk.iview.IRegisterView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备注册：发送短信验证码、校验验证码、注册设备（返回注册码）
 */
public class RegisterPresenter {

    private static final String URL_SEND_CODE = "service-api/send-code";
    private static final String URL_CHECK_CODE = "service-api/check-code";
    private static final String URL_REGISTER_DEVICE = "service-api/device-register";

    private IRegisterView mView;

    public void attachView(IRegisterView view) {
        this.mView = view;
    }

    /**
     * 发送验证码（不带人机验证）
     */
    public void sendCode(String flag) {
        sendCode(flag, null, null);
    }

    /**
     * 人机验证通过后发送验证码
     */
    public void sendCode(String flag, String randstr, String ticket) {
        Map<String, String> params = baseParams(flag);
        params.put("randstr", randstr);
        params.put("ticket", ticket);
        HttpUtils.get().post(url(URL_SEND_CODE), params, new GsonResponseHandler<String>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<String> response) {
                if (mView != null) {
                    mView.showSendCodeResult(response.getResultCode(), response.getResultMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mView != null) {
                    mView.showSendCodeResult(statusCode, error_msg);
                }
            }
        });
    }

    /**
     * 校验验证码（重置签章密码时）
     */
    public void checkMessageCode(String code, String flag) {
        Map<String, String> params = baseParams(flag);
        params.put("code", code);
        HttpUtils.get().post(url(URL_CHECK_CODE), params, new GsonResponseHandler<String>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<String> response) {
                if (mView != null) {
                    mView.showCheckMessageCodeResult(response.getResultCode(), response.getResultMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mView != null) {
                    mView.showCheckMessageCodeResult(-1, error_msg);
                }
            }
        });
    }

    /**
     * 用验证码注册本设备，成功时返回注册码（设备序列号与有效期，服务端私钥加密）
     */
    public void registerDevice(String flag, String code) {
        Map<String, String> params = baseParams(flag);
        params.put("code", code);
        HttpUtils.get().post(url(URL_REGISTER_DEVICE), params, new GsonResponseHandler<String>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<String> response) {
                if (mView != null) {
                    if (response.getData() != null) {
                        mView.showRegisterResult(1, response.getData());
                    } else {
                        mView.showRegisterResult(-1, response.getResultMessage());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (mView != null) {
                    mView.showRegisterResult(-1, error_msg);
                }
            }
        });
    }

    private static String url(String path) {
        return SealManager.getInstance().getUrl() + path;
    }

    private static Map<String, String> baseParams(String flag) {
        SealManager manager = SealManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("appId", manager.getAppId());
        params.put("serviceId", manager.getServiceId());
        params.put("userId", manager.getUserId());
        params.put("mobile", manager.getMobile());
        params.put("serial", manager.getSerial());
        params.put("flag", flag);
        return params;
    }
}
