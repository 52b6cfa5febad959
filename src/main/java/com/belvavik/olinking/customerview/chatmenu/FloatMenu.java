/*
 * Popup list of text rows shown beside a screen point, with any row whose text equals the check
 * text drawn in blue. items and setCheckTextString both store their input and rebuild all rows, so
 * they may be called in either order. show measures the rows and places the popup so it stays on
 * screen. Tapping a row closes the popup before reporting the row's index to the listener.
 */
package com.belvavik.olinking.customerview.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击位置旁弹出的文字菜单；与 setCheckTextString 相同的一项高亮显示，点击回调序号
 */
public class FloatMenu extends PopupWindow {

    private static final int CHECKED_COLOR = Color.parseColor("#0190DE");

    private final Context mContext;
    private final LinearLayout mContainer;
    /**
     * Row order here defines the positions reported to the listener.
     */
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private String mCheckText;
    private OnItemClickListener onItemClickListener;

    public FloatMenu(Context context) {
        super(context);
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        int padding = Display.dip2px(context, 4);
        mContainer.setPadding(0, padding, 0, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Display.dip2px(context, 4));
        background.setStroke(1, Color.parseColor("#DDDDDD"));
        mContainer.setBackground(background);
        setContentView(mContainer);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup, and focus lets it receive key presses such as back.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void items(String... items) {
        // Replaces any earlier items; null leaves the menu empty.
        menuItemList.clear();
        if (items != null) {
            for (String s : items) {
                MenuItem item = new MenuItem();
                item.setItem(s);
                menuItemList.add(item);
            }
        }
        buildRows();
    }

    /**
     * 与当前选中文字相同的一项高亮
     */
    public void setCheckTextString(String checkText) {
        mCheckText = checkText;
        buildRows();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void buildRows() {
        // Rows are rebuilt from scratch, so each click listener carries the current index.
        mContainer.removeAllViews();
        int paddingH = Display.dip2px(mContext, 16);
        int paddingV = Display.dip2px(mContext, 10);
        for (int i = 0; i < menuItemList.size(); i++) {
            final int position = i;
            String text = menuItemList.get(i).getItem();
            TextView textView = new TextView(mContext);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A null or empty check text highlights nothing; otherwise every row with equal text
            // is highlighted, duplicates included.
            textView.setTextColor(!TextUtils.isEmpty(mCheckText) && mCheckText.equals(text) ? CHECKED_COLOR : Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMinWidth(Display.dip2px(mContext, 120));
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            textView.setOnClickListener(v -> {
                // The popup is already closed when the listener runs.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            });
            mContainer.addView(textView);
        }
    }

    /**
     * 在屏幕坐标 point 处弹出，靠右半屏时向左展开
     */
    public void show(Point point) {
        // Needs an Activity context to reach the decor view it is shown over; otherwise, or when
        // already visible, nothing happens.
        if (isShowing() || !(mContext instanceof Activity)) {
            return;
        }
        View parent = ((Activity) mContext).getWindow().getDecorView();
        // Measured unconstrained to learn the popup's natural size before placing it.
        mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point screen = Display.getScreenMetrics(mContext);
        // In the right half the popup opens to the left: on a 1080px-wide screen, a tap at x 900
        // with a 330px-wide menu puts its left edge at 570, while a tap at 400 keeps x at 400.
        int x = point.x <= screen.x / 2 ? point.x : point.x - mContainer.getMeasuredWidth();
        // Opens upward when it would reach the bottom edge: with a 2000px screen, y 1800 and
        // height 300, 2100 is not below 2000, so y becomes 1500.
        int y = point.y + mContainer.getMeasuredHeight() < screen.y ? point.y : point.y - mContainer.getMeasuredHeight();
        // Clamping to 0 keeps a wide or tall menu from starting beyond the top or left edge.
        showAtLocation(parent, Gravity.TOP | Gravity.START, Math.max(0, x), Math.max(0, y));
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
