/*
 * Second step of setting the signing password: the user retypes it, and the entry is compared with
 * the first one held by the host SealRegisterActivity. A mismatch notifies the listener given to
 * newInstance and backs out. A match stores the MD5 hash in preferences and clears the
 * failed-attempt counter. For any type other than 1 it also saves the SealManager token under a
 * key built from the service and user id. The host then finishes with RESULT_OK.
 */
package com.belvavik.jcsealsdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.belvavik.jcsealsdk.IResetPasswordListener;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.SPUtils;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.jcsealsdk.auth.MD5;
import com.belvavik.jcsealsdk.base.SealBaseFragment;

/**
 * 功能描述: 再次输入并确认签章密码
 */

public class SealInputConfirmPswFragment extends SealBaseFragment implements SealPswView.PasswordListener, VerifyCodeKeyBoard.OnKeyboardListener {

    private SealPswView mPswView;
    private VerifyCodeKeyBoard mKeyboard;
    /**
     * Static, so one listener is shared by every instance and each newInstance call replaces it.
     * It must be non-null before a mismatch occurs.
     */
    private static IResetPasswordListener iResetPasswordListener;
    private int type;

    public static SealInputConfirmPswFragment newInstance(int type, IResetPasswordListener listener) {
        iResetPasswordListener = listener;
        Bundle args = new Bundle();
        args.putInt("type", type);
        SealInputConfirmPswFragment fragment = new SealInputConfirmPswFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.sealfragment_input_confirm_password;
    }

    @Override
    protected void init() {
        type = getArguments().getInt("type", 0);
        mPswView = (SealPswView) mRootView.findViewById(R.id.spsw_view);
        mKeyboard = (VerifyCodeKeyBoard) mRootView.findViewById(R.id.keyboard);
        mPswView.setPasswordListener(this);
        mKeyboard.setIOnKeyboardListener(this);
        mPswView.requestFocus();
    }

    @Override
    public String getTitle() {
        // The same title is used for both types.
        return "设置签章密码";
    }

    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void keyEnterPress(String text, boolean isEnter) {

    }

    @Override
    public void passwordComplete() {
        String secondPsw = mPswView.getPassword();
        // The host must be SealRegisterActivity. A null first entry counts as a mismatch, since
        // equals returns false for null.
        if (!secondPsw.equals(((SealRegisterActivity) mActivity).getmFirstPsw())) {
            Toast.makeText(mActivity, getString(R.string.seal_two_input_password_not_the_same), Toast.LENGTH_LONG).show();
            iResetPasswordListener.onResetPassword();
            // Backs out of this step after the listener has been told.
            mActivity.onBackPressed();
            return;
        }

        // The hash is what gets stored, not the typed password.
        String encodedPsw = MD5.encode2String(secondPsw);
        Log.e("tree", "set password Complete");
        SPUtils.putString(getActivity(), "sign_password_key", encodedPsw);
        // Deletes the attempt counter that SealIdentityVerifyActivity reads, dropping failures
        // counted against the old password.
        SPUtils.remove(getActivity(), "seal_password_rest_count_key");
        String toastMsg = getString(R.string.seal_register_device_successfully);
        if (type == 1) {
            toastMsg = getString(R.string.seal_register_reset_sign_psw_successfully);
        } else {
            //更新 code
            SPUtils.putString(getActivity(), "seal_auth_code_key_" + SealManager.getInstance().getServiceId() + "_" + SealManager.getInstance().getUserId(), SealManager.getInstance().getToken());
        }

        Toast.makeText(mActivity, toastMsg, Toast.LENGTH_SHORT).show();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void onInsertKeyEvent(String text) {
        mPswView.add(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        mPswView.delete();
    }

    @Override
    public void onClipKeyEvent(String content) {
    }

}
