/*
 * PopupWindow base that starts with a transparent background and does not show while its Activity
 * context is finishing. Both show overrides check canShow first, and dismiss only acts on a window
 * that is showing.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗基类：默认透明背景；所在 Activity 已结束时不再显示，避免窗口异常
 */
public class BasePopupWindow extends PopupWindow {

    private final Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // Transparent by default; subclasses can replace it with their own setBackgroundDrawable
        // call.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private boolean canShow() {
        // Non-Activity contexts may always show; only a finishing Activity blocks showing.
        return !(mContext instanceof Activity) || !((Activity) mContext).isFinishing();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (canShow()) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (canShow()) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a popup that is not showing does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
