/*
 * Builds and shows an iOS-like dialog entirely in code: a bottom sheet, a centered alert, or a
 * bottom list of checkboxes. The constructor merges destructive and other texts into one list,
 * destructive first, and an item's index is the position sent to the listener. show builds the
 * dialog on its first call and reuses it. Plain items and the cancel button report and then close
 * the dialog. Checkbox items write their state into the choices array and report without closing.
 */
package com.belvavik.olinking.customerview.iosstyledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 仿 iOS 的弹框。ActionSheet 从底部弹出，Alert 居中，WithCheckbox 为底部多选。
 * 点击回调的 position：destructive 在前、others 在后从 0 开始编号，取消（或确定）按钮为 -1；
 * WithCheckbox 勾选某项时回调 (新的勾选状态 Boolean, position)，不关闭弹框。
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert,
        WithCheckbox
    }

    /**
     * Position passed to the listener for the cancel button.
     */
    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    /**
     * Used only to pick the destructive color, by text match.
     */
    private final List<String> mDestructive = new ArrayList<>();
    /**
     * All item texts, destructive first then others; an item's index here is its callback
     * position. With destructive {"Delete"} and others {"Edit","Share"}, Edit is 1 and Share 2.
     */
    private final List<String> mDatas = new ArrayList<>();
    /**
     * Checkbox states by position; if shorter than the item list, the missing items show unchecked
     * and their states are not stored.
     */
    private boolean[] mChoices;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    /**
     * Built on the first show and reused afterwards.
     */
    private Dialog mDialog;
    private boolean cancelable = true;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this(title, msg, cancel, destructive, others, null, context, style, onItemClickListener);
    }

    /**
     * choices：WithCheckbox 时各项的勾选状态，勾选变化会写回这个数组
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, boolean[] choices,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.context = context;
        // A null style falls back to ActionSheet.
        this.style = style == null ? Style.ActionSheet : style;
        this.onItemClickListener = onItemClickListener;
        if (destructive != null) {
            mDestructive.addAll(Arrays.asList(destructive));
            mDatas.addAll(mDestructive);
        }
        if (others != null) {
            mDatas.addAll(Arrays.asList(others));
        }
        // A caller's array is kept by reference and updated as boxes are ticked; without one, a
        // fresh all-false array sized to the items is used.
        mChoices = choices != null ? choices : new boolean[mDatas.size()];
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int margin = dp(10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(roundBackground());
        if (!TextUtils.isEmpty(title)) {
            panel.addView(createText(title, 15, Color.parseColor("#8F8F8F"), null));
        }
        if (!TextUtils.isEmpty(msg)) {
            panel.addView(createText(msg, 14, Color.parseColor("#8F8F8F"), null));
        }
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mDatas.size(); i++) {
            // A divider goes above each item, except above the first one when there is no title or
            // message.
            if (i > 0 || panel.getChildCount() > 0) {
                items.addView(createDivider());
            }
            items.addView(createItem(i));
        }
        // The items sit in a ScrollView so a long list scrolls inside the panel.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(items);
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(cancel)) {
            // Cancel reports the cancel text itself as the object, with position -1, then closes.
            View.OnClickListener cancelClick = v -> onItemClick(cancel, CANCELPOSITION, true);
            TextView cancelView = createText(cancel, 18, getColor(R.color.textColor_alert_button_others), cancelClick);
            // In Alert style the cancel button joins the panel below a divider. In the other
            // styles it is a separate rounded box 10dp below the panel, so the panel must be added
            // to root first.
            if (style == Style.Alert) {
                panel.addView(createDivider());
                panel.addView(cancelView);
            } else {
                cancelView.setBackground(roundBackground());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = margin;
                root.addView(panel);
                root.addView(cancelView, params);
            }
        }
        // Adds the panel when the branch above did not, which happens in Alert style or when there
        // is no cancel text.
        if (panel.getParent() == null) {
            root.addView(panel);
        }

        dialog.setContentView(root);
        // Applies whatever setCancelable stored before the first show.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded panels and the root padding show as
            // margins.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Alert is a 290dp-wide centered box; the other styles span the width at the bottom.
            lp.width = style == Style.Alert ? dp(290) : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        }
        return dialog;
    }

    private View createItem(final int position) {
        final String text = mDatas.get(position);
        // Any item whose text equals a destructive text gets the destructive color, even if it
        // came from others.
        int color = mDestructive.contains(text) ? getColor(R.color.textColor_alert_button_destructive)
                : getColor(R.color.textColor_alert_button_others);
        if (style != Style.WithCheckbox) {
            // Plain items pass this AlertView and their position, then close the dialog.
            return createText(text, 18, color, v -> onItemClick(AlertView.this, position, true));
        }
        final CheckBox checkBox = new CheckBox(context);
        checkBox.setText(text);
        checkBox.setTextColor(color);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setMinHeight(dp(50));
        checkBox.setPadding(dp(10), 0, dp(10), 0);
        // Positions past the end of the choices array start unchecked.
        checkBox.setChecked(position < mChoices.length && mChoices[position]);
        checkBox.setOnClickListener(v -> {
            if (position < mChoices.length) {
                // The array is updated before the callback, so the listener sees the new state
                // there; the dialog stays open.
                mChoices[position] = checkBox.isChecked();
            }
            onItemClick(checkBox.isChecked(), position, false);
        });
        return checkBox;
    }

    /**
     * Shared path for all clicks: notifies the listener if one is set, then closes only when asked
     * to.
     */
    private void onItemClick(Object o, int position, boolean dismiss) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(o, position);
        }
        if (dismiss) {
            dismiss();
        }
    }

    private TextView createText(String text, int sp, int color, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setMinHeight(dp(50));
        textView.setPadding(dp(10), dp(8), dp(10), dp(8));
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        return textView;
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.625 is 26.25, and adding 0.5 then truncating
     * gives 26.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        // The dialog is built on the first call only; later calls show the same instance again.
        if (mDialog == null) {
            mDialog = createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 不等动画直接关闭
     */
    public void dismissImmediately() {
        dismiss();
    }

    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        // Once the dialog exists the setting is pushed to it directly; before that it is only
        // stored for createDialog.
        if (mDialog != null) {
            mDialog.setCancelable(isCancelable);
            mDialog.setCanceledOnTouchOutside(isCancelable);
        }
        return this;
    }

    /**
     * Builder for the common case. It never passes a choices array, so WithCheckbox dialogs made
     * here start all unchecked and keep their states only inside the AlertView.
     */
    public static class Builder {
        private Context context;
        private Style style = Style.ActionSheet;
        private String title;
        private String message;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            // Null is ignored, keeping the previous style.
            if (style != null) {
                this.style = style;
            }
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            return new AlertView(title, message, cancel, destructive, others, context, style, onItemClickListener);
        }
    }
}
