/*
 * Settings screen where the user turns fingerprint signing on or off and can open password setup.
 * The switch starts from SealManager's flag, and only 1 counts as on. Its row is shown only when
 * FingerprintIdentify reports the device usable. A tap never changes the switch by itself: turning
 * on goes straight to fingerprint verification, while turning off is first confirmed in a dialog.
 * Only a successful verification flips the switch and writes the new 0/1 value both through
 * SPUtils under is_use_finger_print_key and to SealManager.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.Utils.Cancellation;
import com.belvavik.jcsealsdk.Utils.FingerprintIdentify;
import com.belvavik.jcsealsdk.base.SealBaseActivity;

public class SealSettingActivity extends SealBaseActivity{
    private Context context;
    private SealTitleView mTitle;
    private Switch mSwitch;
    private Dialog mErrorHintDialog;
    private LinearLayout mLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, SealSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int setResourceId() {
        return R.layout.sealactivity_setting;
    }

    @Override
    protected void init() {
        context = this;
        mTitle = findViewById(R.id.title_seal_setting);
        mLayout = findViewById(R.id.layout_fingerprint);
        mSwitch = findViewById(R.id.switch_frigerprint);
        // Any flag value other than 1, such as 0, leaves the switch off.
        mSwitch.setChecked(SealManager.getInstance().isUseFingerPrint() == 1);

        mTitle.setBackClickListener(v -> finish());
        // Without a usable fingerprint sensor the whole row is hidden, so the switch gets no click
        // handling at all.
        if (FingerprintIdentify.isEnable(this)) {
            mLayout.setVisibility(View.VISIBLE);
            // Undo the automatic toggle; the state only changes after verification
            mSwitch.setOnClickListener(v -> {
                mSwitch.setChecked(!mSwitch.isChecked());
                // After the undo the switch shows the state from before the tap. Off means the
                // user is turning it on, which needs only verification; on means turning it off,
                // which is confirmed in a dialog first.
                if(!mSwitch.isChecked()){
                   checkFingerPrint();
                }else{
                    showErrorDialog();
                }
            });
        }else{
            mLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts fingerprint verification. Only success has an effect; failure, cancel, error and help
     * leave the switch and the stored flag as they were.
     */
    private void checkFingerPrint(){
        FingerprintIdentify.IdentifyFinger(this, new FingerprintIdentify.IdentifyCallback() {
                    @Override
                    public void onIdentifySucceeded() {
                        // The click handler restored the old state, so this flip applies the
                        // change the user asked for. It must run before the two writes below,
                        // because they read the switch.
                        mSwitch.setChecked(!mSwitch.isChecked());
                        // Both the SPUtils value and SealManager get the same value so they stay
                        // in step. For example, switching on stores 1 in each.
                        SPUtils.putInt(getApplicationContext(),"is_use_finger_print_key",mSwitch.isChecked() ? 1 :0);
                        SealManager.getInstance().setUseFingerPrint(mSwitch.isChecked() ? 1 :0);
                    }

                    @Override
                    public void onIdentifyFailed() {
                    }

                    @Override
                    public void onIdentifyCancel() {
                    }

                    @Override
                    public void onIdentifyError(int errorCode, CharSequence errString) {

                    }

                    @Override
                    public void onIdentifyHelp(int helpCode, CharSequence helpString) {

                    }
                },
                new Cancellation());
    }

    /**
     * Builds the confirmation for turning fingerprint off: cancel only closes the dialog, while
     * confirm closes it and starts verification.
     */
    private void showErrorDialog() {
        LayoutInflater infalter = LayoutInflater.from(this);
        View view = infalter.inflate(R.layout.dialog_close_seal, null);
        TextView tv_error_hint = view.findViewById(R.id.tv_hint);
        tv_error_hint.setText(getString(R.string.seal_verify_close));
        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnSure = view.findViewById(R.id.btn_sure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners read mErrorHintDialog when clicked, and by then it holds the
                // dialog created further down.
                mErrorHintDialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mErrorHintDialog.dismiss();
                checkFingerPrint();
            }
        });

        // Any dialog still showing is dismissed first, so only one confirmation is on screen and
        // the field refers to the visible one.
        if (mErrorHintDialog != null) {
            mErrorHintDialog.dismiss();
            mErrorHintDialog = null;
        }
        mErrorHintDialog = new Dialog(this, R.style.SealDialogNoBg);
        // Not cancelable, so the back key cannot close it; only the two buttons can.
        mErrorHintDialog.setCancelable(false);
        mErrorHintDialog.setContentView(view);
        mErrorHintDialog.show();
    }

    /***
     * 设置/修改签章验证密码
     */
    public void setSignPassword(View v) {
        SealRegisterActivity.start(this,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 564, RESULT_OK keeps the switch as it now stands and stores it as 1 or 0 in
        // both SPUtils and SealManager. Any other result code flips the switch back without
        // storing anything.
        if (requestCode == 564) {
            if (resultCode == Activity.RESULT_OK) {
                if (mSwitch.isChecked()) {
                    SPUtils.putInt(this,"is_use_finger_print_key", 1);
                    SealManager.getInstance().setUseFingerPrint(1);
                } else {
                    SPUtils.putInt(this,"is_use_finger_print_key", 0);
                    SealManager.getInstance().setUseFingerPrint(0);
                }
            } else {
                mSwitch.setChecked(!mSwitch.isChecked());
            }
        }
    }
}
