/*
 * Shows toast messages: either a default long toast centred on screen, or a short toast built from
 * the view_custom_toast layout and placed near the top.
 */
package com.belvavik.app.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvavik.app.common.R;

/**
 * Toast工具类
 */

public class ToastUtils {

    public static void showToast(Context context, String message){
        Toast toast = Toast.makeText(context, message , Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 在顶部显示自定义布局的toast
     * @param context
     * @param message
     */
    public static void showUpToast(Context context, String message){
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_custom_toast, null);
        ((TextView)toastRoot.findViewById(R.id.message)).setText(message);
        Toast toast = new Toast(context);
        // Anchored at the top edge and shifted 500 pixels down from it.
        toast.setGravity(Gravity.TOP, 0, 500);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }
}
