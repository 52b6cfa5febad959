/*
 * Signing screen that shows the available seal images in a banner, verifies the user's
 * fingerprint, and asks SealSignPresenter to sign the passed SignContent list with the selected
 * seal's id. On start it loads the seal list through the presenter and, 50 ms later, begins
 * fingerprint verification. Signing happens when verification succeeds after the selected image
 * has loaded, or later from the image-loaded listener once verification has already passed.
 * Fingerprint errors or a user tap hand off to SealInputPswActivity, whose result comes back in
 * onActivityResult. The result callback, the running screen and a close flag live in static
 * fields, so fingerDestroy can end the screen from elsewhere.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.viewpager.widget.ViewPager;

import com.belvavik.jcsealsdk.ILoadedListener;
import com.belvavik.jcsealsdk.IOnSealResult;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.ActivityCletion;
import com.belvavik.jcsealsdk.Utils.BannerImageLoader;
import com.belvavik.jcsealsdk.Utils.Cancellation;
import com.belvavik.jcsealsdk.Utils.FingerprintIdentify;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.jcsealsdk.base.SealBaseActivity;
import com.belvavik.jcsealsdk.bean.SignContent;
import com.belvavik.jcsealsdk.bean.SignModel;
import com.belvavik.jcsealsdk.iview.ISealSignView;
import com.belvavik.jcsealsdk.presenter.SealSignPresenter;

import java.util.ArrayList;
import java.util.List;

public class SealSignActivity extends SealBaseActivity implements ISealSignView {
    /**
     * Set by fingerDestroy and cleared by start. While it is true, onResume finishes the screen,
     * which covers a close request that arrives while the screen is in the background.
     */
    private static boolean isHavedDestroy;
    /**
     * The most recently initialized screen, used by fingerDestroy and onResume.
     */
    private static SealSignActivity instance;
    private List<String> imageArray;
    /**
     * Seal models from the presenter, in the same order as the banner images; curPosition indexes
     * into this list.
     */
    private ArrayList<SignModel> modelList = new ArrayList<>();
    private SealSignPresenter mPresenter;
    private ArrayList<SignContent> mSignList;
    /**
     * Static, so the callback given to start is shared by every instance and is also passed on to
     * the password screen.
     */
    private static IOnSealResult onSealResult;
    private Banner mBanner;
    private TextView tv_loading;
    private Button btnSign;
    /**
     * Index of the selected seal in modelList. It is updated by the default-seal scan, by page
     * changes and by the password screen's pos result.
     */
    private int curPosition = 0;
    private Dialog mErrorHintDialog;
    private LinearLayout layoutFingerPrint;
    private LinearLayout ll_banner;
    /**
     * Request code for password entry that the user chose. On RESULT_OK the returned position is
     * signed.
     */
    public static int CLICK_INPUT_PASSWORD = 666;
    /**
     * Request code for password entry opened after a fingerprint error. A RESULT_CODE_555 result
     * for it closes this screen.
     */
    private static final int ERROR_CODE = 404;
    private int count = -1;
    /**
     * Becomes true on successful verification and stays true, which lets the image-loaded listener
     * start signing later.
     */
    private boolean fingerResult;
    /**
     * URLs of seal images that have finished loading, filled by the listener and checked before
     * signing.
     */
    private final ArrayList<String> finishLoadedList = new ArrayList<>();

    /**
     * The callback is stored statically before launch. The close flag is reset so that an earlier
     * fingerDestroy does not close the new screen.
     */
    public static void start(Activity context, ArrayList<SignContent> list, int requestCode,IOnSealResult sealResult) {
        Intent starter = new Intent(context, SealSignActivity.class);
        onSealResult = sealResult;
        starter.putExtra("list", list);
        context.startActivityForResult(starter,requestCode);
        isHavedDestroy = false;
    }

    /**
     * Finishes the current screen if there is one. The flag also makes any screen that resumes
     * afterwards close, until start runs again.
     */
    public static void fingerDestroy() {
        isHavedDestroy = true;
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    protected int setResourceId() {
        return R.layout.sealactivity_sign_model;
    }

    @Override
    protected void init() {
        instance = this;
        ActivityCletion.putActivity(this);
        // The caller must put an ArrayList of SignContent under list, or this cast fails.
        mSignList = (ArrayList<SignContent>) getIntent().getSerializableExtra("list");
        layoutFingerPrint = findViewById(R.id.layout_fingerprint);
        mBanner = findViewById(R.id.banner);
        ll_banner = findViewById(R.id.ll_banner);
        btnSign = findViewById(R.id.btn_sign);
        tv_loading = findViewById(R.id.tv_loading);
        tv_loading.setText(R.string.image_is_loading);
        mPresenter = new SealSignPresenter();
        // Sign as soon as the selected seal image has loaded, if the fingerprint was already verified
        listener = loadedUrl -> {
            finishLoadedList.add(loadedUrl);
            if(layoutFingerPrint.getVisibility() == View.VISIBLE){
                if(fingerResult){
                    // The URL must exactly equal the one built from the selected seal's icon, so
                    // loading another page's image does not trigger signing.
                    if(loadedUrl.equals(SealManager.getInstance().getImageUrl(modelList.get(curPosition).getIcon()))){
                        mPresenter.sealSign(modelList.get(curPosition).getId(), mSignList);
                    }
                }
            }
        };
        tv_loading.setOnClickListener(v -> {
            // While the loading text is shown a fetch is already running, so a tap only retries
            // after the text has changed to the failure prompt.
            if (!tv_loading.getText().equals(getString(R.string.image_is_loading))) {
                tv_loading.setText(getString(R.string.image_is_loading));
                mPresenter.getDeviceChapterModel();
            }
        });
        mPresenter.attachView(this);
        mPresenter.getDeviceChapterModel();
        // Verification starts 50 ms after init, through a Handler on the current thread.
        new Handler().postDelayed(() -> checkFingerPrint(null),50);
    }

    /***
     * 用户确认签章事件
     */
    public void onSignEvent(View v) {
    }

    /**
     * Hides the sign button and shows the fingerprint area, then waits for the callback. init
     * passes null for the view.
     */
    public void checkFingerPrint(View view) {
        btnSign.setVisibility(View.GONE);
        layoutFingerPrint.setVisibility(View.VISIBLE);
        FingerprintIdentify.IdentifyFinger(this, new FingerprintIdentify.IdentifyCallback() {
                    @Override
                    public void onIdentifySucceeded() {
                        // Set before the checks below, so a success that returns early still lets
                        // the image-loaded listener sign once the selected image arrives.
                        fingerResult = true;
                        if (modelList == null || modelList.size() == 0) {
                            Toast.makeText(getApplicationContext(), "没有签章图片，无法审核", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (finishLoadedList.isEmpty()) {
                            Toast.makeText(getApplicationContext(), getString(R.string.wait_loading_seal), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Unlike the listener's exact comparison, this accepts any loaded URL
                            // that contains the selected seal's icon value. For example, with two
                            // loaded URLs of which only the second contains the icon, the loop
                            // ends on it with isFinish true.
                            boolean isFinish = false;
                            for (String s : finishLoadedList) {
                                if (s.contains(modelList.get(curPosition).getIcon())) {
                                    isFinish = true;
                                    break;
                                } else {
                                    isFinish = false;
                                }
                            }
                            if (!isFinish) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wait_loading_seal), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // Reaching here means at least one seal exists and its image has loaded.
                        String chapId = modelList.get(curPosition).getId();
                        mPresenter.sealSign(chapId, mSignList);
                    }

                    @Override
                    public void onIdentifyFailed() {
                    }

                    @Override
                    public void onIdentifyCancel() {
                        // Cancelling the prompt closes the screen without calling the result
                        // callback.
                        onCancel(null);
                    }

                    @Override
                    public void onIdentifyError(int errorCode, CharSequence errString) {
                        // Every error code except ERROR_CANCELED closes this screen and opens
                        // password entry with ERROR_CODE. ERROR_CANCELED keeps the screen open.
                        if (errorCode != BiometricPrompt.ERROR_CANCELED) {
                            onCancel(null);
                            SealInputPswActivity.start(SealSignActivity.this, mSignList,ERROR_CODE,onSealResult);
                        }
                    }

                    @Override
                    public void onIdentifyHelp(int helpCode, CharSequence helpString) {
                    }
                },
                new Cancellation());
    }

    ILoadedListener listener;

    /**
     * Shows a non-cancelable hint with count filled into the error string. The forgot-password
     * button is hidden, so only input-again closes it, and any dialog already showing is dismissed
     * first.
     */
    private void showErrorDialog(int count) {
        LayoutInflater infalter = LayoutInflater.from(this);
        View view = infalter.inflate(R.layout.dialog_input_psw_error, null);
        TextView tv_error_hint = view.findViewById(R.id.tv_hint);
        tv_error_hint.setText(getString(R.string.seal_input_password_error_hint, count));
        View btnInputAgain = view.findViewById(R.id.btn_input_again);
        View btnForgetPsw = view.findViewById(R.id.btn_forget_psw);
        btnInputAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorHintDialog.dismiss();
            }
        });

        btnForgetPsw.setVisibility(View.GONE);

        if (mErrorHintDialog != null) {
            mErrorHintDialog.dismiss();
            mErrorHintDialog = null;
        }
        mErrorHintDialog = new Dialog(this, R.style.SealDialogNoBg);
        mErrorHintDialog.setCancelable(false);
        mErrorHintDialog.setContentView(view);
        mErrorHintDialog.show();
    }

    /***
     * 预览签章列表
     */
    public void onSpread(View v) {
        SealModelSpreadActivity.start(this, modelList, curPosition);
    }

    /***
     * 返回事件
     */
    public void onCancel(View v) {
        // Used as the back handler, and before every hand-off to password entry.
        finish();
    }

    /***
     * 输入密码事件
     */
    public void onInputPsw(View v) {
        // This screen finishes before password entry starts, using CLICK_INPUT_PASSWORD as the
        // request code and passing on the shared callback.
        onCancel(v);
        SealInputPswActivity.start(this, mSignList,CLICK_INPUT_PASSWORD,onSealResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a fingerDestroy that ran while this screen was not in front.
        if (isHavedDestroy) {
            instance.finish();
        }
    }

    @Override
    public void showSignModelList(List<SignModel> models) {
        // The failure prompt is set up front. It is shown when the list is empty, and because it
        // differs from the loading text, a tap on it fetches again. The span from 0 to 2 colours
        // both characters of the appended retry word red.
        SpannableString ss = new SpannableString("重试");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loading.setText("网络连接失败,请点击");
        tv_loading.append(ss);
        if (models == null || models.size() == 0) {
            tv_loading.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            return;
        } else {
            tv_loading.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
        }

        // The cast requires the presenter to supply an ArrayList.
        modelList = (ArrayList<SignModel>) models;
        imageArray = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            SignModel model = models.get(i);
            // Each URL is built from the model's icon, so imageArray index i matches modelList
            // index i.
            String url = SealManager.getInstance().getImageUrl(model.getIcon());
            imageArray.add(url);
        }

        if (imageArray.size() == 0) return;

        mBanner.setImageLoader(new BannerImageLoader(listener)).setImages(imageArray).start();
        // If several models are marked default, the last one wins. The banner position is the
        // model index plus one, so a default at index 2 moves the banner to position 3.
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getIsDefault() == 1) {
                curPosition = i;
                mBanner.setPosition(i + 1);
            }
        }

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Log.i("yemianxuanzhong", "页面选择：" + i);
                // The selected page index is stored directly as the model index.
                curPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Autoplay is off, so the selection changes only when the user swipes.
        mBanner.isAutoPlay(false);
    }

    @Override
    public void onGetSignModelListFailed() {
        // Shows the red retry prompt. Because it differs from the loading text, tapping it starts
        // a new fetch.
        tv_loading.setVisibility(View.VISIBLE);
        SpannableString ss = new SpannableString("重试");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ss.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_loading.setText("网络连接失败,请点击");
        tv_loading.append(ss);
        mBanner.setVisibility(View.GONE);
    }

    @Override
    public void showSignResult(String result) {
        // Hands the presenter's result to the callback from start, then closes the screen.
        onSealResult.onSealResult(result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty when no models exist, in which case signing is requested with an empty id.
        String signId = "";
        if (requestCode == CLICK_INPUT_PASSWORD && resultCode == Activity.RESULT_OK) {
            // The pos extra from the password screen replaces the selection, and is 0 when the
            // extra is absent.
            curPosition = data.getIntExtra("pos", 0);
            if (modelList != null && modelList.size() != 0) {
                signId = modelList.get(curPosition).getId();
            }
            mPresenter.sealSign(signId, mSignList);
        }else if(requestCode == CLICK_INPUT_PASSWORD && resultCode == SealInputPswActivity.RESULT_CODE_555){

        }else if (requestCode == ERROR_CODE && resultCode == SealInputPswActivity.RESULT_CODE_555) {
            // A RESULT_CODE_555 from the password screen opened after a fingerprint error closes
            // this screen; any other combination does nothing.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points here, so a newer screen's
        // reference survives an older one's destroy.
        if (instance == this) {
            instance = null;
        }
    }
}
