package com.belvavik.jcsealsdk.iview;

import com.belvavik.jcsealsdk.bean.SignModel;

import java.util.List;

/**
 * 签章界面：签章列表与签章结果
 */
public interface ISealSignView {

    /**
     * 设备可用的签章列表（ArrayList）
     */
    void showSignModelList(List<SignModel> list);

    void onGetSignModelListFailed();

    /**
     * 签章结果：成功为签章 id，失败为含 "{" 的错误信息
     */
    void showSignResult(String result);
}
