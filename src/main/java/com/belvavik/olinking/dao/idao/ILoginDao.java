package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.bean.vo.LoginResultVo;

import rx.Observable;

/**
 * login and oneKeyLogin return LoginResultVo directly, while the other network calls return
 * ResponseObject. The save methods are synchronous and return nothing.
 */
public interface ILoginDao extends IBaseDao {

    Observable<ResponseObject> checkMobile(String mobile);

    /**
     * All four arguments are Strings, so a swapped userId and password still compiles.
     */
    Observable<ResponseObject> loginWeb(String userId, String password, String token, String code);


    /**
     * @param account  登录账号
     * @param password 登录密码
     * @param city     所在城市
     *                 <p>
     *                 去登录
     */
    Observable<LoginResultVo> login(String account, String password, String token, int verifyCodeType, String city, String jpushToken, String versionCode);

    /**
     * OneKey登录
     */
    Observable<LoginResultVo> oneKeyLogin();



    /**
     * 设置登录记录
     *
     * @param account
     * @param password
     */
    void setLoginRecord(String account, String password);

    /**
     * @param loginResult 登录结果
     *                    保存公共用户信息
     */
    void savePartUserInfo(LoginResult loginResult);

    /**
     * @param token         登陆的token
     * @param account       登陆账号
     * @param encodePassword 登陆密码的MD5值
     *                      <p>
     *                      根据登陆结果信息确定是否可以进入系统，保存登陆信息
     */
    void saveAuthData(LoginResult loginResult, String token, String account, String encodePassword);
}
