/*
 * Shows a full-screen loading dialog with a message and keeps it in one static field, so any
 * caller can later close or query it. Only the most recently created dialog is tracked, and
 * cancelDialog and isShow act on that one.
 */
package com.belvavik.olinking.customerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.olinking.R;

public class LoadingDialogs {

    /**
     * Shared by all callers; a new createLoadingDialog replaces this reference without closing an
     * earlier dialog.
     */
    private static Dialog dialog;

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.setCancelable(true);// 可以用“返回键”取消
        // Back dismisses the dialog, but taps outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        dialog.show();

        dialog.setOnDismissListener(
                dialog1 -> {
                    // The identity check stops an older dialog's dismissal from clearing the
                    // reference to a newer one.
                    if (null != dialog && dialog == dialog1) {
                        dialog.cancel();
                        dialog = null;
                    }
                }
        );
        return dialog;
    }

    public static void cancelDialog() {
        if (null == dialog) {
            return;
        }
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so isShow reports false afterwards.
        dialog = null;
    }

    public static boolean isShow(){
        return dialog != null && dialog.isShowing();
    }

}
