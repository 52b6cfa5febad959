/*
 * Asks for the six-digit signing password, then seals the SignContent list with the seal the user
 * picked in a banner. start stores the result callback in a static field and launches the screen
 * with the list and request code. init wires the custom keyboard into the password view and asks
 * SealSignPresenter for the seal models. showSignModelList then fills the banner, and its image
 * loader reports each finished URL. passwordComplete proceeds only once the current seal's image
 * has loaded, then either calls sealSign or counts down the remaining tries. Static instance and
 * isHavedDestroy let psdDestroy close the screen from elsewhere.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.belvavik.jcsealsdk.ILoadedListener;
import com.belvavik.jcsealsdk.IOnSealResult;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.ActivityCletion;
import com.belvavik.jcsealsdk.Utils.BannerImageLoader;
import com.belvavik.jcsealsdk.Utils.Cancellation;
import com.belvavik.jcsealsdk.Utils.FingerprintIdentify;
import com.belvavik.jcsealsdk.auth.MD5;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.jcsealsdk.base.SealBaseActivity;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.bean.SignModel;
import com.belvavik.jcsealsdk.iview.ISealSignView;
import com.belvavik.jcsealsdk.presenter.SealSignPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 签名输入密码界面.
 */

public class SealInputPswActivity extends SealBaseActivity implements ISealSignView, SealPswView.PasswordListener,
        VerifyCodeKeyBoard.OnKeyboardListener {


    private SealPswView mPswView;
    private TextView mTvOpenFingerprintVerification;
    private Dialog mErrorHintDialog;
    private VerifyCodeKeyBoard mKeyboard;
    /**
     * Static, so the count of remaining tries is shared by every instance and outlives this
     * screen. It starts at SPUtils.restCount, goes back to it after a correct password, and drops
     * by one each time the error dialog is built.
     */
    private static int restCount = SPUtils.restCount;
    private SealSignPresenter mPresenter;
    private ArrayList<SignContent> mSignList;
    /**
     * Set by start and read by showSignResult and the fingerprint branches, so it always holds the
     * callback of the most recent start call.
     */
    private static IOnSealResult onSealResult;
    public static final int RQC_CHECK_PSW = 3;
    public static final int RESULT_CODE_555 = 555;
    private Banner mBanner;
    private LinearLayout ll_banner;
    private List<String> imageArray;
    /**
     * URLs the banner image loader has reported as loaded. passwordComplete looks here to decide
     * whether the current seal image is ready. The shown code never clears this list.
     */
    private final ArrayList<String> finishLoadedList = new ArrayList<>();
    //签章列表.
    private ArrayList<SignModel> modelList = new ArrayList<SignModel>();
    /**
     * Index into modelList of the selected seal. showSignModelList sets it to the default seal,
     * and onPageSelected updates it when the user swipes.
     */
    private int curPosition = 0;
    private int resquestCode;
    /**
     * Set to true by psdDestroy and back to false by start. onResume finishes the screen while it
     * is true.
     */
    private static boolean isHavedDestroy;

    // 云章加载中的提示页
    private TextView tv_loading;

    /**
     * Set in init and cleared in onDestroy, but only while it still refers to the instance being
     * destroyed.
     */
    public static SealInputPswActivity instance;
    public static final int RQC_SEAL_REGISTER = 254;

    /**
     * The list and request code travel as intent extras, and the same request code is used for
     * startActivityForResult. With request code 404, ActivityCletion.finishAll runs only after the
     * launch has been requested.
     */
    public static void start(Activity activity, ArrayList<SignContent> list,
                             int requestCode, IOnSealResult onSealResult1) {
        onSealResult = onSealResult1;
        Intent intent = new Intent(activity, SealInputPswActivity.class);
        intent.putExtra("list", list);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
        if (requestCode == 404) {
            ActivityCletion.finishAll();
        }
        isHavedDestroy = false;
    }

    /**
     * If no instance is live, the flag still makes onResume finish the next instance that resumes.
     */
    public static void psdDestroy() {
        isHavedDestroy = true;
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    protected int setResourceId() {
        return R.layout.sealactivity_input_password;
    }


    @Override
    protected void init() {
        instance = this;
        Intent intent = getIntent();
        mSignList = (ArrayList<SignContent>) intent.getSerializableExtra("list");
        // start stored the request code as an int extra, so this returns a boxed Integer, which
        // the cast unboxes.
        resquestCode = (int) intent.getSerializableExtra("requestCode");
        mPswView = (SealPswView) findViewById(R.id.spsw_view);
        mTvOpenFingerprintVerification = (TextView) findViewById(R.id.tv_open_fingerprint_verification);
        mKeyboard = (VerifyCodeKeyBoard) findViewById(R.id.keyboard);
        mBanner = findViewById(R.id.banner);
        ll_banner = findViewById(R.id.ll_banner);
        tv_loading = findViewById(R.id.tv_loading);
        tv_loading.setText(R.string.image_is_loading);
        // The text differs from the loading string only after a failure message has replaced it.
        // Only in that case does a tap restore the loading text and fetch the list again.
        tv_loading.setOnClickListener(v -> {                      // 图片加载失败后,点击重新加载.
            if (!tv_loading.getText().equals(getString(R.string.image_is_loading))) {
                tv_loading.setText(getString(R.string.image_is_loading));
                mPresenter.getDeviceChapterModel();
            }
        });
        mKeyboard.setIOnKeyboardListener(this);
        mPswView.setPasswordListener(this);
        // The view takes no direct input; digits reach it only through onInsertKeyEvent and
        // onDeleteKeyEvent from the custom keyboard.
        mPswView.setEnabled(false);
        mPresenter = new SealSignPresenter();
        // Covers the case where the password is typed before the image arrives. Each loaded URL is
        // recorded, and once six digits are in and the URL matches the current seal's image URL,
        // passwordComplete runs again.
        listener = new ILoadedListener() {
            @Override
            public void finishLoaded(String url) {
                finishLoadedList.add(url);
                if (mPswView.getPassword().length() == 6 && url.equals(SealManager.getInstance().getImageUrl(modelList.get(curPosition).getIcon()))) {
                    passwordComplete();
                }
            }
        };
        // The view is attached first, so the presenter can report back through showSignModelList
        // or onGetSignModelListFailed.
        mPresenter.attachView(this);      // 先重新拉取签章列表
        mPresenter.getDeviceChapterModel();
    }

    ILoadedListener listener;

    @Override
    protected void onResume() {
        super.onResume();
        // This uses the static instance, so a psdDestroy call made while another screen was on top
        // takes effect on return.
        if (isHavedDestroy) {
            instance.finish();
        }
        // A value of 1 means fingerprint use is switched on; the label follows it.
        if (SealManager.getInstance().isUseFingerPrint() == 1) {
            mTvOpenFingerprintVerification.setText(getString(R.string.seal_frigerprint));
        } else {
            mTvOpenFingerprintVerification.setText(getString(R.string.seal_open_fingerprint_verification));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Takes a View, so it can serve as a click handler. Reports RESULT_CODE_555 to the caller
     * before closing.
     */
    public void onBack(View view) {
        setResult(RESULT_CODE_555);
        finish();
    }

    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void passwordComplete() {
        // An empty list with a failure message showing gives a toast and stops here. While the
        // list is still loading, the code falls through to the image check below.
        if (modelList == null || modelList.size() == 0) {
            if (!tv_loading.getText().equals(getString(R.string.image_is_loading))) {
                Toast.makeText(getApplicationContext(), getString(R.string.image_is_loading), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        boolean isLoadedFinish = false;
        // No image has loaded yet, so the seal cannot be used. The six digits stay entered, and
        // the listener retries once the image arrives.
        if (finishLoadedList.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.wait_loading_seal), Toast.LENGTH_SHORT).show();
            return;
        }
        // Banner URLs are built from each icon by SealManager.getImageUrl, so a loaded URL that
        // contains the current icon means that seal's image is ready.
        for (String s : finishLoadedList) {
            if (s.contains(modelList.get(curPosition).getIcon())) {
                isLoadedFinish = true;
                break;
            }
        }
        if (!isLoadedFinish) {
            Toast.makeText(getApplicationContext(), getString(R.string.wait_loading_seal), Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.i("passwordComplete");
        String pwdKey = SPUtils.getString(SealInputPswActivity.this, "sign_password_key");
        String encode = MD5.encode2String(mPswView.getPassword());
        // The MD5.encode2String result of the typed digits must equal the value stored under
        // "sign_password_key".
        if (encode.equals(pwdKey)) {
            if (modelList == null || modelList.size() == 0) {
                Toast.makeText(getApplicationContext(), "没有签章图片，无法审核", Toast.LENGTH_SHORT).show();
                return;
            }
            // A correct password restores the full try count before signing with the selected
            // seal's id.
            restCount = SPUtils.restCount;
            String signId = modelList.get(curPosition).getId();
            mPresenter.sealSign(signId, mSignList);
        } else {
            // Example: with restCount at 2, the first wrong entry shows the dialog with 1 try
            // left. The next wrong entry sees 1 and opens SealRegisterActivity with type 1
            // instead.
            if (restCount <= 1) {
                // 剩余次数用尽,重新注册.
                SealRegisterActivity.start(this, 1);
            } else {
                showErrorDialog();
            }
        }
    }

    /**
     * The count is decremented inside the hint text, and a new dialog is built on each call.
     * "Input again" closes it and clears the digits. "Forget password" closes it and opens the
     * reset flow.
     */
    private void showErrorDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_psw_error, null);
        TextView hint = view.findViewById(R.id.tv_hint);
        // The pre-decrement makes the hint show the tries left after this failure: for example, 3
        // shows 2.
        hint.setText(getString(R.string.seal_input_password_error_hint, --restCount));
        view.findViewById(R.id.btn_input_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorHintDialog.dismiss();
                mPswView.clearText();
            }
        });
        view.findViewById(R.id.btn_forget_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorHintDialog.dismiss();
                SealRegisterActivity.start(SealInputPswActivity.this, 1);
            }
        });
        mErrorHintDialog = new Dialog(this, R.style.SealDialogNoBg);
        mErrorHintDialog.setContentView(view);
        mErrorHintDialog.show();
    }

    @Override
    public void keyEnterPress(String currentValue, boolean hasTouch) {

    }

    @Override
    public void onInsertKeyEvent(String key) {
        // Keys from the custom keyboard are the only source of input for the disabled password
        // view.
        mPswView.add(key);
    }

    @Override
    public void onDeleteKeyEvent() {
        mPswView.delete();
    }

    @Override
    public void onClipKeyEvent(String clipboard) {

    }

    /**
     * Opens SealRegisterActivity with type 1, the reset-password variant; its result comes back
     * through onActivityResult.
     */
    public void onForgetPassword(View view) {
        SealRegisterActivity.start(this, 1);
    }


    @Override
    public void showSignModelList(List<SignModel> list) {
        // A null or empty list gets the same failure text as a network failure, with a red "重试"
        // appended. Because that text differs from the loading string, a tap then retries.
        if (list == null || list.size() == 0) {
            SpannableString spannableString = new SpannableString("重试");
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_loading.setText("网络连接失败,请点击");
            tv_loading.append(spannableString);
            tv_loading.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            return;
        }
        tv_loading.setVisibility(View.GONE);
        mBanner.setVisibility(View.VISIBLE);
        // The cast expects the presenter to deliver an ArrayList.
        modelList = (ArrayList<SignModel>) list;

        imageArray = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            SignModel signModel = modelList.get(i);
            imageArray.add(SealManager.getInstance().getImageUrl(signModel.getIcon()));
        }
        if (imageArray.size() == 0) return;
        // The loader gets the shared listener, so each image that finishes loading lands in
        // finishLoadedList.
        mBanner.setImageLoader(new BannerImageLoader(listener)).setImages(imageArray).start();

        // When several models are flagged as default, the last one wins. The banner is positioned
        // at i + 1, while curPosition stores i.
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getIsDefault() == 1) {
                curPosition = i;
                mBanner.setPosition(i + 1);
            }
        }
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("yemianxuanzhong", "页面选择：" + position);
                curPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Auto-play is off, so the selected seal changes only when the user swipes.
        mBanner.isAutoPlay(false);
        // Digits typed before the list arrived are checked now, without waiting for another key.
        if (mPswView.getPassword().length() == 6) {
            passwordComplete();                            // 如果先完成了密码输入，图片加载后自动进行下一步.
        }
    }

    /**
     * The failure text no longer matches the loading string, which arms the retry click set up in
     * init.
     */
    @Override
    public void onGetSignModelListFailed() {
        tv_loading.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString("重试");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loading.setText("网络连接失败,请点击");
        tv_loading.append(spannableString);
        mBanner.setVisibility(View.GONE);
    }

    /**
     * The result goes to the static callback, if one is set. This screen is closed, then
     * ActivityCletion.finishAll runs.
     */
    @Override
    public void showSignResult(String s) {
        if (onSealResult != null) {
            onSealResult.onSealResult(s);
        }
        finish();
        ActivityCletion.finishAll();
    }

    public void onOpenFingerprintVerification(View view) {
        // With fingerprint already enabled, the flow moves to SealSignActivity with the same list,
        // request code and callback, and this screen closes.
        if (SealManager.getInstance().isUseFingerPrint() == 1) {
            SealSignActivity.start(this, mSignList, resquestCode, onSealResult);
            finish();
        } else if (FingerprintIdentify.isEnable(this)) {
            // On success, the flag is stored under "is_use_finger_print_key", copied to
            // SealManager and shown in the label. Failure, error, cancel and help do nothing, so
            // the label stays as it was.
            FingerprintIdentify.IdentifyFinger(this, new FingerprintIdentify.IdentifyCallback() {
                @Override
                public void onIdentifySucceeded() {
                    //设置使用指纹
                    SPUtils.putInt(getApplicationContext(), "is_use_finger_print_key", 1);
                    SealManager.getInstance().setUseFingerPrint(1);
                    mTvOpenFingerprintVerification.setText(getString(R.string.seal_frigerprint));
                }

                @Override
                public void onIdentifyFailed() {

                }

                @Override
                public void onIdentifyError(int code, CharSequence reason) {

                }

                @Override
                public void onIdentifyCancel() {

                }

                @Override
                public void onIdentifyHelp(int helpCode, CharSequence helpString) {

                }
            }, new Cancellation());
        } else {
            // When the device cannot use fingerprints, the caller's callback handles it.
            onSealResult.fingerDisable(this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 254 matches SealRegisterActivity.RQC_SEAL_REGISTER. After a successful register or
        // reset, the digits are cleared so the new password can be typed.
        if (requestCode == RQC_SEAL_REGISTER && resultCode == RESULT_OK) {
            mPswView.clearText();
        } else if (requestCode == 564 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have set itself as instance in its init. This check keeps
        // that reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    public void onFinished() {
        // Finishes whichever screen the static instance refers to, which need not be the receiver.
        instance.finish();
    }
}
