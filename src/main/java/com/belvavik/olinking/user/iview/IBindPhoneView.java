package com.belvavik.olinking.user.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;

public interface IBindPhoneView extends IBaseView {

    /**
     * 显示检查手机号成功返回信息
     *
     * @param resultBean 返回实体类
     */
    void showResultForCheckMobile(ResponseObject resultBean);

    /**
     * 显示获取验证码成功返回信息
     *
     * @param resultBean 返回实体类
     */
    void showResultForGetIdentifyCode(ResponseObject resultBean);

    /**
     * 显示获取邮箱验证码的回调信息
     *
     * @param result result
     */
    void showResultForGetEmailIdentifyCode(String result);

    /**
     * 显示邮箱绑定手机号的回调信息
     *
     * @param resultBean result
     */
    void showResultForBindPhone(ResponseObject resultBean);


    /**
     * 显示检查密码结果
     *
     * @param resultBean result
     */
    void showResultForCheckPsw(ResponseObject resultBean);
}
