/*
 * Shows a one-button dialog built from the two-button layout by hiding the divider and the
 * negative button. The title line is hidden when the title is empty, and cancelAble decides
 * whether the back key and taps outside close the dialog. A tap on the button closes the dialog
 * and reports index 0 to the listener. Closing by back key or outside tap does not notify the
 * listener.
 */
package com.belvavik.jcsealsdk.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belvavik.jcsealsdk.R;

public class PopupWindows {

    /**
     * 单按钮弹框(cancelAble 决定能否点击外部和返回键关闭)
     *
     * @param context
     * @param text    提示文字
     * @param title   标题
     */
    public static void showPopWindowWithOneButtonOfExit(Activity context, String text,String title, String centerBtnText, boolean cancelAble, final PopWinItemClickListener onClickListener) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.popwind_two_buttons, null);
        Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        Window window = dialog.getWindow();
        // The 50 px side padding keeps the full-width dialog window away from the screen edges.
        window.getDecorView().setPadding(50, 0, 50, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.setCancelable(cancelAble);
        View view1 = view.findViewById(R.id.vertical_devider_line);
        TextView tv_show_content = view.findViewById(R.id.tv_show_content);
        TextView tv_show_extra = view.findViewById(R.id.tv_show_extra);
        Button positiveButton = view.findViewById(R.id.positiveButton);
        Button negativeButton = view.findViewById(R.id.negativeButton);
        view1.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        // An empty or null title hides the extra text view entirely rather than showing a blank
        // line.
        if(TextUtils.isEmpty(title)){
            tv_show_extra.setVisibility(View.GONE);
        }else {
            tv_show_extra.setText(title);
        }
        tv_show_content.setText(text);
        positiveButton.setText(centerBtnText);
        // The dialog is cancelled before the listener runs, so the listener may open another
        // dialog without overlap.
        positiveButton.setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.onItemClick(v,0);
        });
        negativeButton.setOnClickListener(v -> {
            dialog.cancel();
            onClickListener.onItemClick(v,1);
        });

        // Taps outside close the dialog only when cancelAble is true, the same rule setCancelable
        // applies to the back key.
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setContentView(view);
        dialog.show();
    }

// 弹窗点击事件
    public interface PopWinItemClickListener {
        void onItemClick(View v, int index);
    }
}
