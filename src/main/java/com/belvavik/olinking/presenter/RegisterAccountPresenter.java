/*
 * Drives three screens (account registration, enterprise registration and password reset) by
 * turning each user action into a user-DAO or login-DAO request and delivering the result to
 * whichever view is attached. Which view is set depends on the constructor used or on
 * setForgetPasswordView, and each method talks to only one view, so it must be called on an
 * instance where that view is set. All success handlers except onRegisterAccount's report a slow
 * request, timed by HttpHelper, to the view. Most error handlers show the raw message and add a
 * fixed code when the message mentions a certificate problem. Successful registrations store user
 * or company identity in GlobalInfoOA and through SPUtils.
 */
package com.belvavik.olinking.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.bean.RegisterCompany;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.ILoginDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.LoginDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.login.iview.IForgetPasswordView;
import com.belvavik.olinking.login.iview.IRegisterAccountView;
import com.belvavik.olinking.login.iview.IRegisterEnterpriseView;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc: 注册账户，企业信息，忘记密码控制层
 */

public class RegisterAccountPresenter extends BasePresenterImpl {

    /**
     * Set only by the account constructor and used by onGetIdentifyCode, onCheckIdentifyCode,
     * checkMobile2 and onRegisterAccount, none of which checks it for null.
     */
    private IRegisterAccountView registerAccountView;
    /**
     * Set only by the enterprise constructor and used by onRegisterEnterprise and getIndustry.
     */
    private IRegisterEnterpriseView registerEnterpriseView;
    /**
     * Set by setForgetPasswordView. setPassword returns without a request while it is null, but
     * checkMobile uses it unchecked.
     */
    private IForgetPasswordView forgetPasswordView;
    private IUserDao userDao;
    /**
     * Created by setForgetPasswordView, or on demand by checkMobile2. checkMobile assumes it
     * already exists.
     */
    private ILoginDao loginDao;
    /**
     * Code passed to showFailureMsg when a throwable's message contains "CertificateException". It
     * follows the raw error message shown through showErrorMsg. onRegisterAccount's error handler
     * does not use it.
     */
    private String sslError ="E99990";
    /**
     * 注册账户
     */
    public RegisterAccountPresenter(IRegisterAccountView registerAccountView) {
        this.registerAccountView = registerAccountView;
        // Both constructors create userDao, so every userDao-based method has a DAO whichever view
        // is attached. loginDao is left null here.
        userDao = new UserDao();
    }

    /**
     * 注册企业
     */
    public RegisterAccountPresenter(IRegisterEnterpriseView registerEnterpriseView) {
        this.registerEnterpriseView = registerEnterpriseView;
        userDao = new UserDao();
    }


    /**
     * 忘记密码
     */
    public void setForgetPasswordView(IForgetPasswordView forgetPasswordView) {
        this.forgetPasswordView = forgetPasswordView;
        // Creates the DAO that checkMobile reads without a null check, so this must run before
        // checkMobile.
        loginDao = new LoginDao();
    }

    /**
     * 设置新密码
     */
    public void setPassword(String account, String password, String identifyCode, String areaCode) {
        // Without a password-reset view there is nothing to report to, so no request is made and
        // nothing is shown.
        if (forgetPasswordView == null) {
            return;
        }
        // The first subscribeOn, nearest the source, decides where the request runs, so it runs on
        // an io thread. The later subscribeOn(mainThread) governs the doOnSubscribe above it, so
        // showLoading runs on the main thread. observeOn then delivers results and errors on the
        // main thread. The same ordering is relied on wherever this pattern repeats below.
        addSubscription(userDao.setPassword(account, password, identifyCode, areaCode)
               .subscribeOn(Schedulers.io())
               .doOnSubscribe(new Action0() {
                   @Override
                   public void call() {
                       forgetPasswordView.showLoading("");
                   }
               })
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<ResponseObject>() {
                              @Override
                              public void call(
                                      ResponseObject o) {
                                  forgetPasswordView.dismissLoading();
                                  // A null response only dismisses the loading indicator; no
                                  // modify result or code is reported.
                                  if (o != null) {
                                      if(o.isSuccessfully()){
                                          // 1 reports success and 0 failure. On failure the server
                                          // code follows so the view can show a message for it.
                                          forgetPasswordView.showModifyResult(1);
                                      }else{
                                          forgetPasswordView.showModifyResult(0);
                                          forgetPasswordView.showFailureMsg(o.getCode());
                                      }
                                  }
                                  // The value of HttpHelper.getRequestTime() is compared with
                                  // 5*60*1000*1000 = 300,000,000. Above that, the view gets the
                                  // time divided by 1000 (labelled seconds), the request
                                  // parameters and the measured Wi-Fi speed, with the request
                                  // interface as the second argument. For example, a time of
                                  // 450,000,000 is reported as 450000.0 seconds.
                                  if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                                      int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                                      forgetPasswordView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                                  }

                              }
                          }
                       , throwable -> {
                           forgetPasswordView.dismissLoading();
                           forgetPasswordView.showErrorMsg("RegisterAccountPresenter##setPassword##"+throwable.getMessage());
                           // The null check on the message avoids a NullPointerException for
                           // throwables that carry no message. Certificate errors get the sslError
                           // code after the raw message.
                           if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                               forgetPasswordView.showFailureMsg(sslError);
                           }
                       }
              ));
    }

    /**
     * Requests a verification code. The response, possibly null, goes to the view unchanged, so
     * the view decides what to show. The doOnSubscribe hook is empty, so no loading indicator
     * appears for this request.
     */
    public void onGetIdentifyCode(String account, int type, String identifyType, String areaCode, int template, String action) {
        addSubscription(userDao.getIdentifyCode(account, type, identifyType, areaCode, template, action)
                               .subscribeOn(Schedulers.io())
                               .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {

                                   }
                               })
                               .subscribeOn(AndroidSchedulers.mainThread())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Action1<ResponseObject>() {
                                              @Override
                                              public void call(
                                                      ResponseObject o) {
                                                  registerAccountView.showResultForGetIdentifyCode(o);
                                                  if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                                                      int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                                                      registerAccountView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                                                  }
                                              }
                                          }
                                       , throwable -> {
                                           registerAccountView.showErrorMsg("RegisterAccountPresenter##onGetIdentifyCode##"+throwable.getMessage());
                                           if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                                               registerAccountView.showFailureMsg(sslError);
                                           }
                                       }
              ));
    }

    /**
     * Checks a verification code. Loading is shown from subscription until either a response or an
     * error arrives, and the response is passed through unchanged.
     */
    public void onCheckIdentifyCode(int type, String account, String identifyCode, String identifyType) {
        addSubscription(userDao.checkIdentifyCode(type, account, identifyCode, identifyType)
                               .subscribeOn(Schedulers.io())
                               .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       registerAccountView.showLoading("");
                                   }
                               })
                               .subscribeOn(AndroidSchedulers.mainThread())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Action1<ResponseObject>() {
                                              @Override
                                              public void call(
                                                      ResponseObject o) {
                                                  registerAccountView.dismissLoading();
                                                  registerAccountView.showResultForCheckIdentifyCode(o);
                                                  if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                                                      int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                                                      registerAccountView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                                                  }
                                              }
                                          }
                                       , throwable -> {
                                            registerAccountView.dismissLoading();
                                           // Loading is dismissed before the throwable is
                                           // examined, so the indicator is cleared even if no
                                           // message is shown.
                                           if(throwable != null) {
                                               registerAccountView.showErrorMsg(
                                                       "RegisterAccountPresenter##onCheckIdentifyCode##"+throwable.getMessage());
                                               if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                                                   registerAccountView.showFailureMsg(sslError);
                                               }
                                           }
                                       }
              ));
    }

    /**
     * for 忘记密码
     */
    public void checkMobile(final String phoneNumber) {
        // Uses loginDao and forgetPasswordView without null checks, so setForgetPasswordView must
        // have been called first. The checked phone number is passed back to the view alongside
        // the response. No loading indicator is shown.
        addSubscription(loginDao.checkMobile(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject o) {
                        forgetPasswordView.showResultForCheckMobile(o, phoneNumber);
                        if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            forgetPasswordView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"Mbps",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    forgetPasswordView.showErrorMsg("RegisterAccountPresenter##checkMobile##"+throwable.getMessage());
                    if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                        forgetPasswordView.showFailureMsg(sslError);
                    }
                }));
    }

    /**
     * for 注册账户
     */
    public void checkMobile2(final String phoneNumber) {
        // The account constructor does not create a login DAO, so this variant creates one on
        // first use.
        if(loginDao == null){
            loginDao = new LoginDao();
        }
        addSubscription(loginDao.checkMobile(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject o) {
                        registerAccountView.showResultForCheckMobile(o);
                        if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            registerAccountView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    registerAccountView.showErrorMsg("RegisterAccountPresenter##checkMobile2##"+throwable.getMessage());
                    if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                        registerAccountView.showFailureMsg(sslError);
                    }
                }));
    }

    /**
     * Registers an account. On a successful response that carries data, it records the returned
     * session. mContext supplies the loading text, the SPUtils storage and the error toast, so it
     * is used again inside both callbacks.
     */
    public void onRegisterAccount(Context mContext, String phoneNumber, String name, String account, String password, String identifyCode, String identifyType, String area) {
        if(userDao == null){
            userDao = new UserDao();
        }
        // area is not sent to the server. It is only stored locally after success, while
        // identifyType is both sent and saved as the area code.
        addSubscription(userDao.registerAccount(phoneNumber, name, account, password, identifyCode, identifyType)
                               .subscribeOn(Schedulers.io())
                               .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       registerAccountView.showLoading(mContext.getString(R.string.registering));
                                   }
                               })
                               .subscribeOn(AndroidSchedulers.mainThread())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(new Action1<ResponseObject>() {
                                              @Override
                                              public void call(
                                                      ResponseObject loginResultResponseObject) {
                                                  registerAccountView.dismissLoading();
                                                  if (loginResultResponseObject != null) {
                                                      if(loginResultResponseObject.isSuccessfully() && loginResultResponseObject.getData() != null){
                                                          // The cast relies on the DAO placing a LoginResult
                                                          // in the response data.
                                                          LoginResult result = (LoginResult) loginResultResponseObject.getData();

                                                          // The in-memory session in GlobalInfoOA is filled
                                                          // first, and then the same values are written
                                                          // through SPUtils under fixed keys. account, not
                                                          // phoneNumber, is saved as both the user phone and
                                                          // the account.
                                                          GlobalInfoOA.getInstance().setUserId(result.getUserId());
                                                          GlobalInfoOA.getInstance().setUserPhone(account);
                                                          GlobalInfoOA.getInstance().setUserName(name);
                                                          GlobalInfoOA.getInstance().setToken(result.getToken());
                                                          GlobalInfoOA.getInstance().setAdpToken(result.getAdpToken());
                                                          GlobalInfoOA.getInstance().setAreaCode(identifyType);

                                                          SPUtils.putString(mContext,"token",result.getToken());
                                                          SPUtils.putString(mContext,"adpToken",result.getAdpToken());
                                                          SPUtils.putString(mContext,"user_id",result.getUserId());
                                                          SPUtils.putString(mContext,"account",account);
                                                          SPUtils.putString(mContext,"user_name",name);
                                                          SPUtils.putString(mContext,"phone",account);
                                                          SPUtils.putString(mContext,"area_code",identifyType);
                                                          SPUtils.putString(mContext,"area",area);
                                                      }
                                                  }
                                                  // The view gets the response through the same
                                                  // callback as onCheckIdentifyCode, whether
                                                  // registration succeeded or failed and also when the
                                                  // response is null.
                                                  registerAccountView
                                                          .showResultForCheckIdentifyCode(loginResultResponseObject);
                                              }
                                          }
                                       , throwable -> {
                                            // Errors here show a retry toast and go to
                                            // sendErrorBackToService rather than to the view's
                                            // error methods, and the certificate check is not
                                            // applied.
                                            registerAccountView.dismissLoading();
                                            ToastUtils.showToast(mContext.getApplicationContext(),mContext.getString(R.string.error_service_retry));
                                           sendErrorBackToService("注册出错##onRegisterAccount##"+throwable.getMessage());
                                       }
              ));
    }

    /**
     * Registers a company. There is no subscribeOn, so the subscription and the doOnSubscribe
     * loading call run on the calling thread, and the DAO's observable determines where the
     * request itself runs.
     */
    public void onRegisterEnterprise(final Context mContext, final String comName, String
            industry, String size, String customService) {

        addSubscription(userDao.registerEnterprise(comName, industry, size, customService)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        registerEnterpriseView.showLoading("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(
                            ResponseObject s) {
                        registerEnterpriseView.dismissLoading();
                        if (s != null) {
                            if(s.isSuccessfully() && s.getData() != null){
                                // The response data is turned back into a string and parsed as
                                // JSON into a RegisterCompany.
                                RegisterCompany registerCompany = GsonUtils.Json2Java(s.getData().toString(), RegisterCompany.class);
                                if(registerCompany != null){
                                    // Company identity is recorded only when no company id is set
                                    // yet, so an existing one is never overwritten. The view still
                                    // gets the server code either way.
                                    if(TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId())){
                                        GlobalInfoOA.getInstance().setCompanyId(registerCompany.getCompanyId());
                                        GlobalInfoOA.getInstance().setEmpId(registerCompany.getEmpId());
                                        GlobalInfoOA.getInstance().setCompanyName(comName);

                                        // Stored through the application context rather than
                                        // mContext.
                                        SPUtils.putString(TApplication.getApplication(), "company_name",comName);
                                        SPUtils.putString(TApplication.getApplication(), "empId",registerCompany.getEmpId());
                                        SPUtils.putString(TApplication.getApplication(), "company_id",registerCompany.getCompanyId());
                                    }
                                    registerEnterpriseView.showResultForRegisterEnterprise(s.getCode());
                                }else {
                                    // A successful response whose data does not parse into a
                                    // company is reported as E00001.
                                    registerEnterpriseView.showResultForRegisterEnterprise("E00001");
                                }
                            }else {
                                registerEnterpriseView.showResultForRegisterEnterprise(s.getCode());
                            }
                        }else{
                            // A null response is reported as E00000, so every response reaching
                            // this handler produces a code for the view.
                            registerEnterpriseView.showResultForRegisterEnterprise("E00000");
                        }
                        if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            registerEnterpriseView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    registerEnterpriseView.dismissLoading();
                    registerEnterpriseView.showErrorMsg("RegisterAccountPresenter##onRegisterEnterprise##"+throwable.getMessage());
                    if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                        registerEnterpriseView.showFailureMsg(sslError);
                    }
                }));
    }

    /**
     * Loads the industry list for the enterprise form. The list is handed to the view as received,
     * with no filtering. There is no loading indicator.
     */
    public void getIndustry() {
        addSubscription(userDao.getIndustry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Industry>>() {
                    @Override
                    public void call(
                            List<Industry> industries) {
                        registerEnterpriseView.showDataForIndustry(industries);
                        if (HttpHelper.getRequestTime() > 5 * 60 * 1000 * 1000l) {
                            int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            registerEnterpriseView.showErrorMsg("慢请求:"+HttpHelper.getRequestTime()/1000f+"秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"Mbps",HttpHelper.getRequestInterface());
                        }
                    }
                }, throwable -> {
                    registerEnterpriseView.showErrorMsg("RegisterAccountPresenter##getIndustry##"+throwable.getMessage());
                    if(throwable.getMessage() != null && throwable.getMessage().contains("CertificateException")){
                        registerEnterpriseView.showFailureMsg(sslError);
                    }
                }));
    }
}
