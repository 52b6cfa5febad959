/*
 * Runs the launch screen: it optionally shows an advert page in a WebView, checks a stored
 * permission flag, and then routes to either the login or main activity. The routing state lives
 * in guideActivity, which closeSplash sends as a message code to a main-thread Handler that starts
 * the next activity and finishes this one; code 10 instead updates the countdown label. With an
 * advert, redirectToLoginOrMain starts a one-second Timer whose ticks count down showTime before
 * closing, while a skip tap or a link tap in the page can end the wait early. Push-message extras
 * received through onMessage are passed on to the main activity.
 */
package com.belvavik.olinking.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.databinding.ActivitySplashBinding;
import com.belvavik.olinking.login.impl.LoginActivity;
import com.belvavik.olinking.main.iview.ISplashView;
import com.belvavik.olinking.presenter.SplashPresenter;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends UmengNotifyClickActivity implements ISplashView {
  private Context context;
  ActivitySplashBinding binding;
  private SplashPresenter mPresenter;
  private Handler mHandler;
  private boolean isWebViewLoadError = false;
  private Timer mTimer;
  private String jumpUrl = "";
  // 0: 登录页, 1: 主页, 3: 已点击跳过, 4: 初始状态
  private int guideActivity = 4;
  /**
   * Seconds of countdown left; 0 means no advert, so routing closes the splash immediately.
   */
  private int showTime = 1;
  private String webViewUrl;

  String mUMessage;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    /*
     * 启动页二次进入的问题处理
     */
    if (!isTaskRoot()) {
      // When the task already has activities and this was launched from the launcher icon,
      // finishing here returns the user to the existing task instead of restarting the splash.
      Intent intent = getIntent();
      String action = intent.getAction();
      if (action != null) {
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
          finish();
          return;
        }
      }
    }
    binding = ActivitySplashBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // 全屏显示
    getWindow().getDecorView().
            setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            );
    context = this;
    mHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        Bundle bundle = new Bundle();
        switch (message.what) {
          // Code 0 opens login and code 1 opens the main screen, each carrying any link the user
          // tapped in the advert; code 1 also forwards the push extras.
          case 0:
            bundle.putString("url", jumpUrl);
            IntentUtils.startActivityWithAnimation(SplashActivity.this, LoginActivity.class, bundle);
            finish();
            break;
          case 1:
            bundle.putString("uMessage", mUMessage);
            bundle.putString("url", jumpUrl);
            IntentUtils.startActivityWithAnimation(SplashActivity.this, MainActivity.class, bundle);
            finish();
            break;
          // arg1 holds the seconds remaining, e.g. 3 renders as "3s"; the skip label is shown only
          // when an advert was actually loaded.
          case 10:
            int timer = message.arg1;
            String surplusTime = timer + "s";
            binding.leapfrog.setText(getString(R.string.leapfrog, surplusTime));
            if (webViewUrl != null && !TextUtils.isEmpty(webViewUrl)) {
              binding.leapfrog.setVisibility(View.VISIBLE);
            }
            break;
          default:
            break;
        }
      }
    };
    mPresenter = new SplashPresenter(this);
    //跳过启动页
    binding.leapfrog.setOnClickListener(view -> {
      // A tap before routing is decided only records the skip (3); redirectToLoginOrMain then
      // closes at once. After routing, the tap closes with the chosen destination.
      if (guideActivity == 4) {
        guideActivity = 3;
      } else {
        closeSplash();
      }
    });
    initWebview();
    // Only the first stored advert is shown; an absent or empty list behaves like no advert.
    List<AdvertBean> advertBean = SPUtils.getDataListWithClass(context, "advert_list", AdvertBean.class);
    if (advertBean == null || advertBean.size() == 0) {
      showAdvert(null);
    } else {
      showAdvert(advertBean.get(0));
    }
  }

  private void initWebview() {
    WebviewUtils.initWebview(binding.webview);
    binding.webview.getSettings().setBuiltInZoomControls(false);
    binding.webview.getSettings().setSupportZoom(false);
    binding.webview.getSettings().setDisplayZoomControls(false);
    // Exposes this activity to the page's JavaScript under the name GetShareParam.
    binding.webview.addJavascriptInterface(this, "GetShareParam");
    binding.webview.setWebViewClient(new WebViewClient() {
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A non-null response from replaceRequest is served in place of the network request; null
        // falls back to normal loading.
        WebResourceResponse webResourceResponse = WebviewUtils.replaceRequest(context, request.getUrl().toString());
        if (null == webResourceResponse) {
          return super.shouldInterceptRequest(view, request);
        } else {
          return webResourceResponse;
        }

      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || TextUtils.isEmpty(url)) {
          return false;
        }
        // As with the skip button, a link tapped before routing is decided only marks the skip and
        // the link is not kept; afterwards the link is stored and handed to the next screen.
        // Returning false lets the WebView load it as well.
        if (guideActivity == 4) {
          guideActivity = 3;
        } else {
          jumpUrl = url;
          closeSplash();
        }
        return false;
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogUtils.d("webViewUtil", "开始加载：" + url);
        // All three views are hidden while loading, so nothing shows until onPageFinished decides.
        binding.llWebViewLoading.setVisibility(View.GONE);
        binding.llWebViewLoadFailed.setVisibility(View.GONE);
        binding.webview.setVisibility(View.GONE);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The page is revealed only if no main-frame error occurred; the flag is reset so the next
        // load starts clean.
        if (!isWebViewLoadError) {
          binding.llWebViewLoading.setVisibility(View.GONE);
          binding.llWebViewLoadFailed.setVisibility(View.GONE);
          binding.webview.setVisibility(View.VISIBLE);
        } else {
          binding.llWebViewLoading.setVisibility(View.GONE);
          binding.llWebViewLoadFailed.setVisibility(View.GONE);
          binding.webview.setVisibility(View.GONE);
          isWebViewLoadError = false;
        }
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors for sub-resources such as images are ignored; only a main-frame failure hides the
        // page and is reported.
        if (!request.isForMainFrame()) {
          return;
        }
        isWebViewLoadError = true;
        LogUtils.i("webViewUtil", "加载失败：");
        mPresenter.sendErrorToService(error.getDescription());
      }
    });
    binding.llWebViewLoadFailed.setOnClickListener(view -> {
    });
  }

  @Override
  public void showSplash(int size, String visitDate, int addressBookStatus, String timestamp) {

  }

  @Override
  public void showAdvert(AdvertBean bean) {
    if (bean == null) {
      showTime = 0;
    } else {
      String advertImageUrl = bean.getContent();
      if (null == advertImageUrl || TextUtils.isEmpty(advertImageUrl)) {
        showTime = 0;
      } else {
        // An advert gives a three-second countdown; its content is loaded as an HTML string, not
        // fetched as a URL.
        showTime = 3;
        webViewUrl = advertImageUrl;
        binding.webview.setCookies(webViewUrl);
        binding.webview.loadDataWithBaseURL(null, webViewUrl, "text/html", "utf-8", null); // 加载html界面
      }
    }
    // Routing is checked whether or not an advert is shown, so the countdown and the permission
    // check run side by side.
    checkAuth();
  }

  private void checkAuth() {
    boolean isReadWriteAuth = SPUtils.getBool(this, "purview", false);
    // Without the stored flag the user goes straight to login, skipping the advert wait.
    if (!isReadWriteAuth) {
      guideActivity = 0;
      closeSplash();
    } else {
      Observable.just("read auth")
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(action1 -> {
                try {
                  // The check runs on the main thread; if it throws, it is retried once, and a
                  // second failure reaches the error callback, which shows a toast.
                  mPresenter.onCheckAuthFile(this);
                } catch (Exception e) {
                  LogUtils.e("checkAuth Exception", e.getMessage());
                  mPresenter.onCheckAuthFile(SplashActivity.this);
                }
              },
              throwable -> {
                if (throwable == null) {
                  return;
                }
                String msg = getString(R.string.tips_init_error) +
                    throwable;
                ToastUtils.showToast(getApplicationContext(), msg);
              });
    }
  }

  @Override
  public void redirectToLoginOrMain(int state) {
    // A state above 0 selects the main screen, anything else login. If skip was tapped earlier,
    // the splash closes immediately with that choice.
    if (guideActivity != 3) {
      if (state > 0) {
        guideActivity = 1;
      } else {
        guideActivity = 0;
      }
      if (showTime == 0) {
        closeSplash();
      } else {
        // The null check keeps a repeated call from starting a second countdown.
        if (mTimer == null) {
         mTimer =  new Timer();
          TimerTask task = new TimerTask() {
            @Override
            public void run() {
              // Runs on the Timer thread, so the label update goes through the Handler. With
              // showTime 3 the ticks at 0, 1 and 2 seconds show "3s", "2s" and "1s", and the tick
              // at 3 seconds closes the splash.
              if (showTime == 0) {
                closeSplash();
              } else {
                Message message = new Message();
                message.what = 10;
                message.arg1 = showTime;
                mHandler.sendMessage(message);
                showTime--;
              }
            }
          };
          mTimer.schedule(task, 0, 1000);
        }
      }
    } else {
      if (state > 0) {
        guideActivity = 1;
      } else {
        guideActivity = 0;
      }
      closeSplash();
    }
  }

  private void closeSplash() {
    // Stopping the timer first prevents further ticks from sending another close.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer.purge();
      mTimer = null;
    }
    Message message = new Message();
    // The current state becomes the message code; the Handler navigates only for 0 and 1.
    message.what = guideActivity;
    mHandler.sendMessage(message);
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void dismissLoading() {

  }

  @Override
  public void showFailureMsg(String msg) {

  }

  @Override
  public void showErrorMsg(String msg) {
    // The error report is sent without waiting for its result; the user goes to login regardless.
    new CommonDao().sendErrorBackToService(msg)
        .subscribe(integer -> LogUtils.i("send error " + (integer == 1)),
            throwable -> LogUtils.e("SplashActivity##sendErrorBackToService##" + throwable.getMessage()));
    IntentUtils.startActivityWithAnimation(this, LoginActivity.class);
    finish();
  }

  @Override
  protected void onMessage(UMessage uMessage) {
    super.onMessage(uMessage);
    if (uMessage == null) return;
    // Extras are kept as JSON only when present, otherwise mUMessage stays unset and the main
    // screen receives null.
    if (uMessage.getExtra() != null && !uMessage.getExtra().isEmpty()) {
      mUMessage = GsonUtils.Java2Json(uMessage.getExtra());
      LogUtils.d("消息服务Splash", "UMessage：" + mUMessage);
    }
  }

  @Override
  public void showInvoiceType(List<InvoiceTypeBean> lstInvoiceType, String data) {

  }

  @Override
  public void batchRecognition(String access_token, String imageUrl, String url) {

  }

  @Override
  public void showErrorMsg(String msg, String imageName) {

  }

  @Override
  protected void onDestroy() {
    // Cancelling here stops pending ticks from posting messages after the activity is gone.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer.purge();
      mTimer = null;
    }
    super.onDestroy();
  }
}
