/*
 * Runs device registration or password reset as a stack of fragments. It starts with
 * SealInputCodeFragment, and a type extra of 0 selects the register title; any other value selects
 * the reset title. A WebView loads the local page ver_machine.html for a machine verification
 * step, which reports back as JSON through JsBridge. A passed check makes the first fragment send
 * the code with randstr and ticket, then shows the fragment area. Later fragments are pushed with
 * addFragment, and mFirstPsw carries the first password entry to the confirm step.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.Utils.JsBridge;
import com.belvavik.jcsealsdk.base.SealBaseActivity;
import com.belvavik.jcsealsdk.base.SealBaseFragment;
import com.belvavik.jcsealsdk.bean.MachineVerBean;

/**
 * 注册主界面
 */

public class SealRegisterActivity extends SealBaseActivity {

    private SealTitleView mTitle;
    private SealInputCodeFragment mFirstFragment;
    private Fragment mCurrentFragment;
    private FragmentManager mManager;
    private String mFirstPsw;
    WebView webview;
    LinearLayout content;

    /**
     * Has the same value as SealInputPswActivity.RQC_SEAL_REGISTER, which lets that screen
     * recognise this result.
     */
    public static final int RQC_SEAL_REGISTER = 254;
    private int type;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SealRegisterActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, RQC_SEAL_REGISTER);
    }

    @Override
    protected int setResourceId() {
        return R.layout.seallayout_register;
    }

    @Override
    protected void init() {
        mTitle = (SealTitleView) findViewById(R.id.seal_title_register);
        webview = (WebView) findViewById(R.id.webview);
        content = (LinearLayout) findViewById(R.id.content);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mTitle.setTitleText(getString(R.string.seal_new_device_register));
        } else {
            mTitle.setTitleText(getString(R.string.seal_reset_sign_password));
        }
        mManager = getSupportFragmentManager();
        mTitle.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        webSettings.setJavaScriptEnabled(true);
        // UI changes are posted with runOnUiThread because the bridge callback may not run on the
        // main thread. ret 0 with no error message sends the code. ret 2 (cancel) finishes the
        // screen if the content is still hidden, otherwise it only hides the WebView. Error code
        // 1006 shows a toast and runs the check again. Other errors are ignored.
        JsBridge jsBridge = new JsBridge(args -> {
            MachineVerBean bean = new Gson().fromJson(args, MachineVerBean.class);
            if (bean.getRet() == 0 && TextUtils.isEmpty(bean.getErrorMessage())) {
                // 发验证码
                runOnUiThread(() -> {
                    mFirstFragment.sendCode(bean.getRandstr(), bean.getTicket());
                    content.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                });
            } else if (bean.getRet() == 2) {
                // 取消验证
                if (content.getVisibility() == View.GONE) {
                    runOnUiThread(() -> finish());
                } else {
                    runOnUiThread(() -> webview.setVisibility(View.GONE));
                }
            } else if (!TextUtils.isEmpty(bean.getErrorMessage())) {
                if (bean.getErrorCode() == 1006) {
                    runOnUiThread(() -> {
                        Toast.makeText(SealRegisterActivity.this, "网络发生错误", Toast.LENGTH_LONG).show();
                        verify();
                    });
                }
            }
        });
        // Page script reaches the bridge under the name "jsBridge".
        webview.addJavascriptInterface(jsBridge, "jsBridge");
        // A background colour of 0 is fully transparent, so the screen behind shows through the
        // page.
        webview.setBackgroundColor(0);
        webview.loadUrl("file:///android_asset/ver_machine.html");
        mFirstFragment = SealInputCodeFragment.newInstance(type);
        addFragment(mFirstFragment);
    }

    /**
     * Every fragment goes onto the back stack. The first one, with no current fragment, is only
     * added and keeps the title set in init. Later ones are shown over the hidden previous
     * fragment and supply the title.
     */
    public void addFragment(SealBaseFragment fragment) {
        FragmentTransaction mtr = mManager.beginTransaction();
        mtr.add(R.id.seal_framelayout_container, fragment).addToBackStack("");

        if (null != mCurrentFragment) {
            mtr.show(fragment).hide(mCurrentFragment);
            mTitle.setTitleText(fragment.getTitle());
        }
        mtr.commit();
        mCurrentFragment = fragment;
    }

    /**
     * Calls the page's verify() function and shows the WebView. It is also rerun after error 1006.
     */
    public void verify() {
        webview.loadUrl("javascript:verify()");
        webview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus, the text of the first clipboard item goes to the
            // first fragment's setClip; other items and non-text clips are skipped.
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
                ClipData.Item item = manager.getPrimaryClip().getItemAt(0);
                CharSequence str = item.getText();
                if (str != null) {
                    CharSequence clipboard = str;
                    mFirstFragment.setClip(String.valueOf(clipboard));
                    Log.i("onTextContextMenuItem", "copied text: " + clipboard);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With one entry left, the screen finishes instead of popping to an empty container. A
        // count of exactly 2 means the pop returns to the first fragment, so its title is
        // restored. For example, 3 entries pop to 2 and the title is not changed.
        if (mManager.getBackStackEntryCount() > 1) {
            if (mManager.getBackStackEntryCount() == 2) {
                mTitle.setTitleText(mFirstFragment.getTitle());
            }
            mManager.popBackStackImmediate();
            // After the immediate pop, the visible fragment is looked up again so the next
            // addFragment hides the right one.
            mCurrentFragment = mManager.findFragmentById(R.id.seal_framelayout_container);
        } else {
            finish();
        }
    }

    /**
     * Holds the first password entry, stored by SealSetPswFragment.passwordComplete before the
     * confirm step is pushed.
     */
    public String getmFirstPsw() {
        return mFirstPsw;
    }

    public void setmFirstPsw(String mFirstPsw) {
        this.mFirstPsw = mFirstPsw;
    }
}
