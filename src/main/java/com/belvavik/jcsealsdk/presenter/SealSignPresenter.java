package com.belvavik.jcsealsdk.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.bean.SealResponse;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.bean.SignModel;
import com.belvavik.jcsealsdk.http.GsonResponseHandler;
import com.belvavik.jcsealsdk.http.HttpUtils;
import com.belvavik.jcsealsdk.iview.ISealSignView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签章：取本设备可用的签章列表，用选中的签章对文档签章
 */
public class SealSignPresenter {

    private static final String URL_CHAPTER_LIST = "service-api/chapter-list";
    private static final String URL_SIGN = "service-api/sign";

    private ISealSignView mView;
    private Context mContext;

    /**
     * @param view 实现 ISealSignView 的界面
     */
    public void attachView(Context view) {
        this.mContext = view;
        this.mView = (ISealSignView) view;
    }

    public void getDeviceChapterModel() {
        HttpUtils.get().post(url(URL_CHAPTER_LIST), baseParams(), new GsonResponseHandler<List<SignModel>>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<List<SignModel>> response) {
                List<SignModel> list = response.getData();
                mView.showSignModelList(list == null ? new ArrayList<SignModel>() : new ArrayList<>(list));
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mView.onGetSignModelListFailed();
            }
        });
    }

    /**
     * @param signId   选中的签章 id
     * @param contents 待签章的文档
     */
    public void sealSign(String signId, ArrayList<SignContent> contents) {
        Map<String, String> params = baseParams();
        params.put("signId", signId);
        params.put("contents", new Gson().toJson(contents));
        HttpUtils.get().post(url(URL_SIGN), params, new GsonResponseHandler<String>(0) {
            @Override
            public void onSuccess(int statusCode, SealResponse<String> response) {
                mView.showSignResult(response.getData());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SealResponse<String> error = new SealResponse<>();
                error.setResultCode(statusCode);
                error.setResultMessage(error_msg);
                mView.showSignResult(new Gson().toJson(error));
            }
        });
    }

    private static String url(String path) {
        return SealManager.getInstance().getUrl() + path;
    }

    private Map<String, String> baseParams() {
        SealManager manager = SealManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("appId", manager.getAppId());
        params.put("serviceId", manager.getServiceId());
        params.put("userId", manager.getUserId());
        params.put("serial", manager.getSerial());
        params.put("authCode", SPUtils.getString(mContext,
                "seal_auth_code_key_" + manager.getServiceId() + "_" + manager.getUserId()));
        return params;
    }
}
