/*
 * Presenter that connects a login screen to the login and user DAOs through RxJava. It checks for
 * app updates, runs a two-step password login (fetch an auth code, then post the login with that
 * code), runs a one-key login and a mobile check, and caches a splash image. Login results are
 * observed on the main thread. A successful result is saved through the login DAO (auth data,
 * partial user info, login record) before the view receives it. The view, both DAOs and the
 * context are fixed in the constructor and shared by every method.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.GetRequest;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SplashBean;
import com.belvavik.olinking.bean.vo.LoginResultVo;
import com.belvavik.olinking.bean.vo.SplashVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.login.iview.ILoginView;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.utils.AESUtil;
import com.belvavik.olinking.utils.AppUpgradeUtils;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl {

    /**
     * Receives the loading, failure, error and result callbacks; checkMobile also requires it to
     * implement IRegisterAccountView.
     */
    private ILoginView mLoginView;

    private ILoginDao mLoginDao;

    private IUserDao userDao;

    /**
     * Used to resolve the failure message strings and, in getSplash, to locate the cache folder
     * and write the splash preference.
     */
    private Context context;

    /**
     * Each presenter builds its own LoginDao and UserDao instances.
     */
    public LoginPresenter(ILoginView view, Context context) {
        this.mLoginView = view;
        mLoginDao = new LoginDao();
        userDao = new UserDao();
        this.context = context;
    }

    // 检查更新
    public void checkUpdate() {
        // Results are observed on the main thread because a dialog may be shown. Code 444444 shows
        // nothing; any other code shows the dialog only when both the data map and its data are
        // present.
        userDao.checkUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (!"444444".equals(response.getCode())) {
                // 非空处理
                if (response.getDataMap() == null || response.getDataMap().getData() == null)
                    return;
                // 展示弹窗
                AppUpgradeUtils.getInstance().showUpdateDialog(response.getDataMap().getData(), true);
            }

        }, e -> sendErrorBackToService("登录页检查更新出错：\n" + e.getMessage()));
    }
    /**
     * 登录接口请求入口
     * @param deviceToken
     * @param account
     * @param password
     * @param type
     * @param identifyCode
     * @param nationalCode
     * @param areaCode
     * @param area
     */
    public void login(String deviceToken, final String account, final String password,
                      int type, String identifyCode, String nationalCode, String areaCode, final String area) {

        // Step one is a GET for an auth code; its string body becomes the code parameter of the
        // login post, so the login cannot start without it.
        final GetRequest getRequest = OkGo.get(UrlConstants.getInstance().URL_GET_AUTH_CODE);
        getRequest.params("appId", "YOUR_APP_ID")
                .params("appKey", GlobalInfoOA.getAppKey());

        // showLoading fires on subscription, and each success and error branch below calls
        // dismissLoading.
        HttpHelper.getString(getRequest).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(() -> mLoginView.showLoading("")).subscribe(s -> {
            // 获取到返回值之后，请求登录接口
            final PostRequest request = OkGo.post(UrlConstants.getInstance().URL_LOGIN);

            Map<String, Object> params = new HashMap<String, Object>();
            // The password is sent AES-encoded, while the raw password is what setLoginRecord
            // receives after a successful login.
            params.put("password", AESUtil.getEncodePassword(password));
            params.put("account", account);
            params.put("type", type);
            params.put("identifyCode", identifyCode);
            params.put("nationalCode", nationalCode);
            params.put("appId", "YOUR_APP_ID");
            params.put("appKey", GlobalInfoOA.getAppKey());
            params.put("code", s);
            params.put("areaCode", areaCode);
            params.put("from", "android");
            params.put("system", "OLinking");
            params.put("deviceToken", deviceToken);
            params.put("production", "OLinking");
            params.put("version", "1.0.1");
            // The map is attached by NettyHttpRequestUtils rather than by params() calls, so any
            // new login field must be added to this map.
            NettyHttpRequestUtils.setPostParamsOfLogin(request, params);

            // The body is re-emitted through Observable.just so that the view is only touched
            // after switching to the main thread.
            HttpHelper.getBodyString(request).subscribe((Action1<String>) loginBody -> {

                Observable.just(loginBody).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Action1<String>) responseS -> {
                            // Any body containing E00000 is reported to the service with the URL,
                            // params, headers and body. Processing still continues, and the
                            // resultCode check below decides what the user sees.
                            if (!TextUtils.isEmpty(responseS) && responseS.contains("E00000")) {
                                sendErrorBackToService("请求报错：request url:\r\n" + request.getUrl() + "\r\nParams:\r\n"
                                        + request.getParams().toString() + "\r\nHeaders:\r\n" + request.getHeaders().toString()
                                        + "\r\nResponse:\r\n" + responseS);
                            }

                            // A null body, or one lacking either resultMessage or resultCode, is
                            // shown as a connection error before any JSON parsing.
                            if (!(responseS != null && responseS.contains("resultMessage")
                                    && responseS.contains("resultCode"))) {
                                mLoginView.dismissLoading();
                                mLoginView.showFailureMsg(context.getString(R.string.connet_server_error));
                                return;
                            }

                            // Parsing has two layers: the NettyResponseObject envelope, then its
                            // data string into LoginResultVo.
                            NettyResponseObject nettyResponseObject = GsonUtils.Json2Java(responseS, NettyResponseObject.class);
                            if (nettyResponseObject != null) {
                                // Result code E00000 shows the generic connection error; any other
                                // code passes the inner data, code and message to the view.
                                if (nettyResponseObject.getResultCode().equals("E00000")) {
                                    // 登录异常
                                    mLoginView.dismissLoading();
                                    mLoginView.showFailureMsg(context.getString(R.string.connet_server_error));
                                } else {

                                    LoginResultVo loginResultVo = GsonUtils.Json2Java(nettyResponseObject.getData(),
                                            LoginResultVo.class);

                                    // Data is saved only when inner data is present, and this
                                    // happens before the view is told of the result.
                                    if (loginResultVo != null && loginResultVo.getData() != null) {
                                        mLoginDao.saveAuthData(loginResultVo.getData(), account, areaCode, area);
                                        mLoginDao.savePartUserInfo(loginResultVo.getData());
                                        mLoginDao.setLoginRecord(loginResultVo.getData().getUserId(), password);
                                    }
                                    mLoginView.dismissLoading();
                                    // If the inner parse yields null, loading is dismissed but the
                                    // view gets neither a result nor a failure message.
                                    if (loginResultVo != null) {
                                        mLoginView.showLoginResult(loginResultVo.getData(),
                                                loginResultVo.getCode(), loginResultVo.getMsg());
                                    }
                                }
                            } else {
                                mLoginView.dismissLoading();
                                mLoginView.showFailureMsg(context.getString(R.string.connet_server_error));
                            }
                        }, throwable -> {
                            mLoginView.dismissLoading();
                            mLoginView.showErrorMsg("LoginPresenter##after login##" + throwable.getMessage());
                        });
            }, e1 -> {
                mLoginView.dismissLoading();
                // A message containing CertificateException, with a non-null cause, maps to the
                // SSL message and anything else maps to the connection error. The raw message also
                // goes to showErrorMsg, tagged with the failing stage.
                if (e1.getCause() != null && e1.getMessage().contains("CertificateException")) {
                    mLoginView.showFailureMsg(context.getString(R.string.ssl_exception));
                } else {
                    mLoginView.showFailureMsg(context.getString(R.string.connet_server_error));
                }
                mLoginView.showErrorMsg("LoginPresenter##login##" + e1.getMessage());
            });
        }, authCodeError -> {
            mLoginView.dismissLoading();
            // Same mapping as the login error, but tagged getAuthRequest so the failure can be
            // traced to the auth-code step.
            if (authCodeError.getCause() != null && authCodeError.getMessage().contains("CertificateException")) {
                mLoginView.showFailureMsg(context.getString(R.string.ssl_exception));
            } else {
                mLoginView.showFailureMsg(context.getString(R.string.connet_server_error));
            }
            mLoginView.showErrorMsg("LoginPresenter##getAuthRequest##" + authCodeError.getMessage());
        });
    }

    public void checkMobile(String identifyCode) {
        // The constructor's view must implement IRegisterAccountView, or the cast fails when the
        // response arrives.
        mLoginDao.checkMobile(identifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
            @Override
            public void call(ResponseObject responseObject) {
                ((IRegisterAccountView)mLoginView).showResultForCheckMobile(responseObject);
            }
        }, e -> mLoginView.showErrorMsg(e.getMessage()));
    }

    public void oneKeyLogin() {
        // Unlike the password login, there is no auth-code step and no result-code check before
        // saving; the presence of data alone triggers persistence.
        mLoginDao.oneKeyLogin().subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mLoginView.showLoading("")).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LoginResultVo>() {
            @Override
            public void call(LoginResultVo loginResultVo) {
                // The session is stored as after a password login; the account is the phone number.
                if (loginResultVo != null && loginResultVo.getData() != null) {
                    // Area code and area are passed as null, and setLoginRecord receives a null
                    // password.
                    mLoginDao.saveAuthData(loginResultVo.getData(), loginResultVo.getData().getPhone(), null, null);
                    mLoginDao.savePartUserInfo(loginResultVo.getData());
                    mLoginDao.setLoginRecord(loginResultVo.getData().getUserId(), null);
                }
                mLoginView.dismissLoading();
                if (loginResultVo != null) {
                    mLoginView.showLoginResult(loginResultVo.getData(),
                            loginResultVo.getCode(), loginResultVo.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mLoginView.dismissLoading();
                mLoginView.showErrorMsg(throwable.getMessage());
            }
        });
    }

    public void getSplash() {
        // There is no observeOn, so this callback, including the file checks and the download
        // call, runs on the io scheduler.
        userDao.getSplash().subscribeOn(Schedulers.io()).subscribe(new Action1<SplashVo>() {
            @Override
            public void call(SplashVo splashVo){
                // Code 000000 refreshes the cached splash; a null response or any other code
                // deletes the cached file and the splash preference.
                if (splashVo != null && "000000".equals(splashVo.getCode())) {
                    SplashBean splashBean = splashVo.getData();
                    String encodeUrl = null;
                    try {
                        // A URL containing http is kept as is. Anything else is treated as a key,
                        // UTF-8 encoded (for example "a b" becomes "a+b") and then expanded
                        // through UrlConstants.genUrlByKey.
                        encodeUrl = splashBean.getUrl().contains("http") ? splashBean.getUrl()
                                : URLEncoder.encode(splashBean.getUrl(), StandardCharsets.UTF_8.name());
                    } catch (UnsupportedEncodingException e) {
                        // Fallback uses the default-charset overload of URLEncoder.encode.
                        encodeUrl = URLEncoder.encode(splashBean.getUrl());
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(encodeUrl)) {
                        if (!encodeUrl.contains("http")) {
                            encodeUrl = UrlConstants.genUrlByKey(encodeUrl);
                            splashBean.setUrl(encodeUrl);
                        }
                        // The extension comes from the first of jpg, png or gif found anywhere in
                        // the URL, defaulting to .jpg; for example, id 7 with a URL ending in .png
                        // gives 7.png.
                        String fileName = splashBean.getId() + ".jpg";
                        if (encodeUrl.contains("jpg")) {
                            fileName = splashBean.getId() + ".jpg";
                        } else if (encodeUrl.contains("png")) {
                            fileName = splashBean.getId() + ".png";
                        } else if (encodeUrl.contains("gif")) {
                            fileName = splashBean.getId() + ".gif";
                        }
                        // The cache folder path gets a trailing slash so that the file name can be
                        // appended directly.
                        String path = FileUtils.getResourcePath(context, "cache").getPath() + "/";
                        splashBean.setPath(path + fileName);
                        // 本地已存在文件则不再下载
                        File imageFile = new File(splashBean.getPath());
                        // The download is skipped when a file of this name already exists, so a
                        // changed image with the same id and extension is not fetched again.
                        if (!imageFile.exists()) {
                            com.belvavik.olinking.utils.FileUtils.downloadResource(encodeUrl, path, fileName);
                        }
                    }
                    // The bean, carrying its expanded URL and local path, is stored as JSON so
                    // that a later non-000000 response can find and delete the file.
                    SPUtils.putString(context, "splash", GsonUtils.Java2Json(splashBean));

                } else {
                    // The preference is read through the application context, and the file is
                    // deleted only when its stored path exists.
                    String spSplash = SPUtils.getString(TApplication.getApplication(), "splash");
                    if (!TextUtils.isEmpty(spSplash)) {
                        SplashBean s = GsonUtils.Json2Java(spSplash, SplashBean.class);
                        if (s != null && !TextUtils.isEmpty(s.getPath()) && new File(s.getPath()).exists()) {
                            File delFile = new File(s.getPath());
                            delFile.delete();
                        }
                    }
                    // The preference is removed even when nothing was stored or the file was
                    // absent.
                    SPUtils.remove(context, "splash");
                }
            }
        }, throwable -> mLoginView.showErrorMsg("LoginPresenter##getSplash##" + throwable.getMessage()));
    }

}
