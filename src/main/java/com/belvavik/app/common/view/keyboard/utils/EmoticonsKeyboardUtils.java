/*
 * Shows and hides the soft keyboard through InputMethodManager. Opening focuses the EditText
 * first, because showSoftInput acts on the view that has focus. Closing needs only a window token,
 * which the Context overload takes from the activity's focused view or its decor view.
 */
package com.belvavik.app.common.view.keyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开和关闭
 */
public class EmoticonsKeyboardUtils {

    /** 打开软键盘并让输入框获得焦点 */
    public static void openSoftKeyboard(EditText et) {
        if (et == null) {
            return;
        }
        // Both focus flags are set so requestFocus can succeed even when the layout had turned
        // focus off.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(et, 0);
        }
    }

    /** 关闭软键盘；context是Activity时按它当前获得焦点的窗口关闭 */
    public static void closeSoftKeyboard(Context context) {
        // A context that is not an Activity has no window to resolve, so nothing happens.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view is used because it belongs to the same window and
        // so gives the same token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        closeSoftKeyboard(view);
    }

    /** 按view所在的窗口关闭软键盘 */
    public static void closeSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
