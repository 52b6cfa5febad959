package com.belvavik.olinking.base;

/**
 * 基类的view层
 */
public interface IBaseView {

    /**
     * 显示异常状态
     *
     * @param errorMsg 异常的信息
     */
    void showErrorMsg(String errorMsg);

    /**
     * Takes a short message and a detail. The fragment base sends both to the server.
     */
    void showErrorMsg(String subMsg, String errorMsg);

    /**
     * 显示加载窗口
     *
     * @param loadName 弹出的内容
     */
    void showLoading(String loadName);

    /**
     * 取消加载窗口
     */
    void dismissLoading();

    /**
     * 根据返回的code显示失败信息
     *
     * @param requestCode code
     */
    void showFailureMsg(String requestCode);
}
