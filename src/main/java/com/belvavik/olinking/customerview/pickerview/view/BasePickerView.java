package com.belvavik.olinking.customerview.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.belvavik.olinking.customerview.pickerview.configure.PickerOptions;
import com.belvavik.olinking.customerview.pickerview.listener.OnDismissListener;
import com.belvavik.olinking.databinding.LayoutBasepickerviewBinding;

/**
 * 选择器的基类：内容放在 contentContainer 里，
 * 对话框模式（isDialog）下放进 Dialog，否则从底部盖在 Activity 的内容上
 */
public class BasePickerView {

    private final Context context;
    protected ViewGroup contentContainer;
    /**
     * 非对话框模式下附加到 Activity 内容上的根布局（半透明遮罩）
     */
    private ViewGroup rootView;
    private ViewGroup dialogView;
    protected PickerOptions mPickerOptions;
    private OnDismissListener onDismissListener;
    private Animation inAnim;
    private boolean isShowing;
    protected View clickView;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (isDialog()) {
            LayoutBasepickerviewBinding binding = LayoutBasepickerviewBinding.inflate(inflater);
            dialogView = binding.getRoot();
            dialogView.setBackgroundColor(Color.TRANSPARENT);
            contentContainer = binding.contentContainer;
            int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
            params.leftMargin = margin;
            params.rightMargin = margin;
            contentContainer.setLayoutParams(params);
            createDialog();
        } else {
            LayoutBasepickerviewBinding binding = LayoutBasepickerviewBinding.inflate(inflater);
            rootView = binding.getRoot();
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mPickerOptions != null && mPickerOptions.outSideColor != -1) {
                rootView.setBackgroundColor(mPickerOptions.outSideColor);
            } else {
                rootView.setBackgroundColor(Color.parseColor("#60000000"));
            }
            contentContainer = binding.contentContainer;
            contentContainer.setLayoutParams(params);
        }
        setKeyBackCancelable(true);
    }

    protected void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(200);
    }

    /**
     * v 为触发显示的控件，选择结果回调时原样带回
     */
    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void show() {
        if (isDialog()) {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
            return;
        }
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        isShowing = true;
        ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
        decor.addView(rootView);
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        rootView.requestFocus();
    }

    public boolean isShowing() {
        if (isDialog()) {
            return mDialog != null && mDialog.isShowing();
        }
        return rootView != null && rootView.getParent() != null || isShowing;
    }

    public void dismiss() {
        if (isDialog()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        }
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(BasePickerView.this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        ViewGroup view = isDialog() ? dialogView : rootView;
        if (view == null) {
            return;
        }
        view.setFocusable(isCancelable);
        view.setFocusableInTouchMode(isCancelable);
        view.setOnKeyListener(isCancelable ? (View.OnKeyListener) (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        } : null);
    }

    /**
     * 点击选择器外部是否关闭
     */
    protected BasePickerView setOutSideCancelable(boolean isCancelable) {
        ViewGroup outside = isDialog() ? dialogView : rootView;
        if (outside != null) {
            outside.setOnClickListener(isCancelable ? (View.OnClickListener) v -> dismiss() : null);
            outside.setClickable(true);
        }
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isCancelable);
        }
        // 点在内容上不应关闭
        if (contentContainer != null) {
            contentContainer.setClickable(true);
        }
        return this;
    }

    public void setDialogOutSideCancelable() {
        if (mDialog != null && mPickerOptions != null) {
            mDialog.setCancelable(mPickerOptions.cancelable);
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void createDialog() {
        if (dialogView == null) {
            return;
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(mPickerOptions == null || mPickerOptions.cancelable);
        mDialog.setContentView(dialogView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        mDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(BasePickerView.this);
            }
        });
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return false;
    }
}
