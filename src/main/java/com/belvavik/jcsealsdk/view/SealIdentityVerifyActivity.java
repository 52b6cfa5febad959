/*
 * Asks for the signing password before the caller can go on, and returns RESULT_OK to the activity
 * that launched it through start when SealTools accepts the entry. Digits from VerifyCodeKeyBoard
 * are pushed into SealPswView, and passwordComplete runs the check once the view reports a full
 * entry. Failed attempts are counted down in shared preferences under seal_password_rest_count_key
 * and mirrored in restCount. When the count is used up, or the user picks the forget button, the
 * register activity opens with type 1 and this one finishes with RESULT_CANCELED.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealTools;
import com.belvavik.jcsealsdk.base.SealBaseActivity;

/**
 * 功能描述: 身份验证
 */

public class SealIdentityVerifyActivity extends SealBaseActivity implements SealPswView.PasswordListener, VerifyCodeKeyBoard.OnKeyboardListener {
    /**
     * The caller matches this in onActivityResult to pick up the outcome of start.
     */
    public static final int REQUEST_CODE_IDENTITY = 0x234;

    private SealTitleView mTitle;
    private SealPswView mPswView;
    private VerifyCodeKeyBoard mKeyboard;
    private Dialog mErrorHintDialog;
    /**
     * Attempts left, as read in init or lowered by the try-again button; between a wrong entry and
     * that tap it is one above the stored value.
     */
    private int restCount;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SealIdentityVerifyActivity.class), REQUEST_CODE_IDENTITY);
    }

    @Override
    protected int setResourceId() {
        return R.layout.seallayout_identity_verify;
    }

    @Override
    protected void init() {
        mTitle = ((SealTitleView) findViewById(R.id.title_password_verify));
        mPswView = ((SealPswView) findViewById(R.id.spsw_view));
        mKeyboard = ((VerifyCodeKeyBoard) findViewById(R.id.keyboard));
        // Passes SPUtils.sealPasswordRestCount as the default for when no count has been saved.
        restCount = SPUtils.getInt(this, "seal_password_rest_count_key", SPUtils.sealPasswordRestCount);

        /** 返回 **/
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPswView.setPasswordListener(this);
        mKeyboard.setIOnKeyboardListener(this);
    }

    @Override
    public void passwordChange(String password) {
    }

    @Override
    public void keyEnterPress(String text, boolean isEnter) {
    }

    @Override
    public void passwordComplete() {
        // A correct password deletes the stored counter before returning RESULT_OK.
        if (SealTools.checkSignPassword(this, mPswView.getPassword())) {
            SPUtils.remove(this, "seal_password_rest_count_key");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // 剩余次数用完则转去重置密码
            if (restCount <= 0) {
                SealRegisterActivity.start(this, 1);
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                SPUtils.putInt(this, "seal_password_rest_count_key", restCount - 1);
                showErrorDialog();
            }
        }
    }

    @Override
    public void onInsertKeyEvent(String text) {
        mPswView.add(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        mPswView.delete();
    }

    /**
     * Pasted text is ignored on this screen, so only typed digits reach the password view.
     */
    @Override
    public void onClipKeyEvent(String content) {

    }

    /**
     * Opens the reset flow without setting a result or finishing, so this screen stays underneath
     * it.
     */
    public void onForgetPassword(View view) {
        SealRegisterActivity.start(this, 1);
    }

    private void showErrorDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_input_psw_error, null);
        TextView tvHint = contentView.findViewById(R.id.tv_hint);
        // Formats the hint with the in-memory restCount, which is still the value from before this
        // wrong entry was counted.
        tvHint.setText(getString(R.string.seal_input_password_error_hint, restCount));
        contentView.findViewById(R.id.btn_input_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings the in-memory count in line with the value already stored by
                // passwordComplete.
                restCount--;
                mErrorHintDialog.dismiss();
                mPswView.clearText();
            }
        });
        contentView.findViewById(R.id.btn_forget_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorHintDialog.dismiss();
                setResult(Activity.RESULT_CANCELED);
                finish();
                SealRegisterActivity.start(SealIdentityVerifyActivity.this, 1);
            }
        });
        mErrorHintDialog = new Dialog(this, R.style.SealDialogNoBg);
        // Not cancelable, so the user can only leave the dialog through one of its two buttons.
        mErrorHintDialog.setCancelable(false);
        mErrorHintDialog.setContentView(contentView);
        mErrorHintDialog.show();
    }
}
