/*
 * Bottom or centered option dialog whose items are shown by an ApprovalAlertViewAdapter in a
 * height-capped ListView, with the cancel button always in its own rounded box below. The
 * constructor merges destructive and other texts into one list, destructive first, and the list
 * index is the position sent to the listener. show builds the dialog on its first call and reuses
 * it. In WithCheckbox style a tap goes to the adapter and the listener gets the adapter's choice
 * state while the dialog stays open. In the other styles the listener gets this object and the
 * dialog closes.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 审批用的底部选项弹框，选项列表由 ApprovalAlertViewAdapter 显示。
 * position：destructive 在前、others 在后从 0 编号，取消为 -1。
 */
public class ApprovalAlertView {

    /**
     * Separate from AlertView.Style. This class treats Alert and WithCheckbox specially and every
     * other value like ActionSheet, and it also hands the style to the adapter.
     */
    public enum Style {
        ActionSheet,
        Alert,
        WithCheckbox
    }

    private final Context context;
    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> mDestructive = new ArrayList<>();
    /**
     * Destructive texts followed by the others; the index is both the callback position and the
     * list row position.
     */
    private final List<String> mDatas = new ArrayList<>();
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    /**
     * Built on the first show and reused afterwards.
     */
    private Dialog mDialog;

    public ApprovalAlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                             Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.context = context;
        this.style = style == null ? Style.ActionSheet : style;
        this.onItemClickListener = onItemClickListener;
        if (destructive != null) {
            mDestructive.addAll(Arrays.asList(destructive));
            mDatas.addAll(mDestructive);
        }
        if (others != null) {
            mDatas.addAll(Arrays.asList(others));
        }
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
        // Tells the adapter, through setNoTitle, whether anything sits above the list.
        boolean hasTitle = false;
        if (!TextUtils.isEmpty(title)) {
            panel.addView(createText(title, 15, Color.parseColor("#8F8F8F")));
            hasTitle = true;
        }
        if (!TextUtils.isEmpty(msg)) {
            panel.addView(createText(msg, 14, Color.parseColor("#8F8F8F")));
            hasTitle = true;
        }
        // The adapter receives the same lists, so its row positions match the indexes in mDatas.
        final ApprovalAlertViewAdapter adapter = new ApprovalAlertViewAdapter(mDatas, mDestructive);
        adapter.setNoTitle(!hasTitle);
        adapter.setStyle(style);
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (style == Style.WithCheckbox) {
                // The click is passed to the adapter before its choice state is read, so the
                // listener gets the state after this tap is handled.
                adapter.itemClicked(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter.isChoosen(position), position);
                }
                return;
            }
            if (onItemClickListener != null) {
                // Non-checkbox rows report this dialog object and the row position, then close.
                onItemClickListener.onItemClick(ApprovalAlertView.this, position);
            }
            dismiss();
        });
        // 选项较多时限制高度，列表内滚动
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        // Each row is budgeted 51dp and the list is capped at half the screen height. At density
        // 3, five items need 765px, but ten need 1530px, and a 2340px-tall screen caps them at
        // 1170px, so the rest scroll. No items gives a zero-height list.
        int height = Math.min(maxHeight, mDatas.size() * dp(51));
        panel.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(panel);

        if (!TextUtils.isEmpty(cancel)) {
            // Cancel is always a separate rounded box 10dp below the panel, whatever the style.
            TextView cancelView = createText(cancel, 18, context.getResources().getColor(R.color.textColor_alert_button_others));
            cancelView.setBackground(roundBackground());
            cancelView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Cancel reports this object with position -1, then closes.
                    onItemClickListener.onItemClick(ApprovalAlertView.this, -1);
                }
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = margin;
            root.addView(cancelView, params);
        }

        dialog.setContentView(root);
        // Outside taps always close the dialog; this class has no setting to change that.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Alert is 290dp wide and centered; the other styles fill the width at the bottom.
            lp.width = style == Style.Alert ? dp(290) : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        }
        return dialog;
    }

    private TextView createText(String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setMinHeight(dp(50));
        textView.setPadding(dp(10), dp(8), dp(10), dp(8));
        return textView;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(float value) {
        // Adds 0.5 before truncating, so positive values round to the nearest pixel.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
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
}
