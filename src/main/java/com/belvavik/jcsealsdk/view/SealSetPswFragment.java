/*
 * Fragment inside SealRegisterActivity where the user types the new six-digit password on a custom
 * keyboard. When the entry is complete, it stores the password in the activity and pushes
 * SealInputConfirmPswFragment, passing itself as the reset listener. onResetPassword clears the
 * digits so the user can start over. A type of 0 shows the register hint with the device model;
 * any other value shows the reset hint and hides the input hint.
 */
package com.belvavik.jcsealsdk.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvavik.jcsealsdk.IResetPasswordListener;
import com.belvavik.jcsealsdk.R;
import com.belvavik.jcsealsdk.base.SealBaseFragment;

/**
 * 设定密码界面.
 */

public class SealSetPswFragment extends SealBaseFragment implements  SealPswView.PasswordListener, VerifyCodeKeyBoard.OnKeyboardListener,
        IResetPasswordListener {


    private SealPswView mPswView;
    private TextView mTvHint;
    private VerifyCodeKeyBoard mKeyboard;
    private TextView mInputHint;
    private int type;
    /**
     * The type goes into the arguments bundle, so init can read it back.
     */
    public static SealSetPswFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SealSetPswFragment fragment = new SealSetPswFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.sealfragment_set_password;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // With no "type" argument, 0 is used, which is the register variant.
        type=arguments.getInt("type", 0);
        mTvHint = (TextView) mRootView.findViewById(R.id.stv_hint);
        mInputHint = (TextView) mRootView.findViewById(R.id.stv_input_hint);
        mPswView = (SealPswView) mRootView.findViewById(R.id.spsw_view);
        mKeyboard = (VerifyCodeKeyBoard) mRootView.findViewById(R.id.keyboard);


        if (type==0){
            // Build.MODEL puts the device model name into the success hint.
            mTvHint.setText(getString(R.string.seal_register_successfully_hint, Build.MODEL));
        }else {
            mTvHint.setText(getString(R.string.seal_reset_hint));
            // INVISIBLE hides the hint but keeps its space, so the layout does not shift.
            mInputHint.setVisibility(View.INVISIBLE);
        }
            mPswView.setPasswordListener(this);
            mKeyboard.setIOnKeyboardListener(this);
        mPswView.requestFocus();
    }

    @Override
    public void passwordChange(String password) {

    }

    /**
     * The host must be SealRegisterActivity, because both the stored password and the next
     * fragment go through it.
     */
    @Override
    public void passwordComplete() {
        ((SealRegisterActivity)mActivity).setmFirstPsw(mPswView.getPassword());
        // Passing this lets the confirm fragment call onResetPassword, which clears this entry.
        SealInputConfirmPswFragment fragment = SealInputConfirmPswFragment.newInstance(type,this);
        ((SealRegisterActivity)mActivity).addFragment(fragment);
    }

    @Override
    public void keyEnterPress(String currentValue, boolean hasTouch) {

    }


    @Override
    public void onInsertKeyEvent(String key) {
        mPswView.add(key);
    }

    @Override
    public void onDeleteKeyEvent() {
        mPswView.delete();
    }

    @Override
    public void onClipKeyEvent(String clipboard) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getTitle() {
        return "设置签章密码";
    }

    @Override
    public void onResetPassword() {
        mPswView.clearText();
    }

}
