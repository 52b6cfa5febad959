/*
 * Builds a popup menu of text rows from the given strings and places it next to a screen point.
 * The constructor inflates the layout, adds one TextView per item, and measures the result. show()
 * then uses the screen size and the measured menu size to open the menu at one of four corners
 * around the point. Clicking a row dismisses the popup and reports the row index to the listener
 * set through setOnItemClickListener.
 */
package com.belvavik.olinking.customerview.chatmenu;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvavik.olinking.R;
import com.belvavik.olinking.databinding.FloatMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class FloatingMenu extends PopupWindow {

    private int clickX; //保存触摸事件时点在屏幕的横坐标
    private int clickY; //保存触摸事件时点在屏幕的纵坐标

    /**
     * One entry per string passed to the constructor, in order, so a row's index in the container
     * equals its index here.
     */
    private List<MenuItem> menuItemList = new ArrayList<>();
    private int textColor = 0xff000000;
    private int textGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    private Point screenPoint;       //屏幕尺寸
    final int VERTICAL_OFFSET;  //所需偏移高度
    final int DEFAULT_MENU_WIDTH;   //弹出菜单默认宽度
    /**
     * Measured once in the constructor; show() uses them to decide placement and to shift the menu
     * left or up.
     */
    private int menuWidth;
    private int menuHeight;

    private View view;
    /**
     * Decor view of the activity window, passed to showAtLocation as the parent view for every
     * placement.
     */
    private View anchor;
    FloatMenuBinding binding;

    FloatMenu.OnItemClickListener onItemClickListener;

    public FloatingMenu(Activity context, int textColor, int textGravity, Drawable icon, Drawable background, String... items) {
        super(context);
        // Inflated against the decor view so layout params resolve, but not attached to it; the
        // popup takes the root through setContentView at the end of the constructor.
        this.binding = FloatMenuBinding.inflate(LayoutInflater.from(context),(ViewGroup)context.getWindow().getDecorView(), false);
        this.view = binding.getRoot().getRootView();
        this.anchor = context.getWindow().getDecorView();
        this.textColor = textColor;
        this.textGravity = textGravity;
        // Outside touches and focus let the popup receive key events and touches outside its
        // bounds while it is shown.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(null);
        // Records the raw screen position of each press that reaches the menu view; returning
        // false leaves the event unconsumed, and show() overwrites these values anyway.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clickX = (int) event.getRawX();
                    clickY = (int) event.getRawY();
                }
                return false;
            }

        });

        this.screenPoint = Display.getScreenMetrics(context);
        this.VERTICAL_OFFSET = Display.dip2px(context, 10f);
        this.DEFAULT_MENU_WIDTH = Display.dip2px(context, 80f);
        // One MenuItem per vararg string; an empty items array gives a menu with no rows.
        for (String s : items) {
            MenuItem item = new MenuItem();
            item.setItem(s);
            this.menuItemList.add(item);
        }
        // Without a caller background the container falls back to the selector_item drawable.
        if (background != null) {
            binding.container.setBackground(background);
        } else {
            binding.container.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_item));
        }
        // The direction image is shown only when an icon is given, and is removed from layout
        // otherwise.
        if(icon != null){
            binding.direction.setImageDrawable(icon);
            binding.direction.setVisibility(View.VISIBLE);
        }else{
            binding.direction.setVisibility(View.GONE);
        }

        int paddingH = Display.dip2px(context, 12);
        int paddingV = Display.dip2px(context, 1);

        // Each row is a clickable TextView at least DEFAULT_MENU_WIDTH wide, using the caller's
        // text colour and gravity; the loop index i becomes the position reported on click.
        for (int i = 0; i < menuItemList.size(); i++) {
            TextView textView = new TextView(context);
            textView.setClickable(true);
            textView.setPadding(paddingH, paddingV, paddingH, paddingV);
            textView.setMinWidth(DEFAULT_MENU_WIDTH);
            textView.setGravity(textGravity);
            textView.setTextSize(15);
            textView.setTextColor(textColor);
            MenuItem item = menuItemList.get(i);
            // A left drawable is added only when the item's resource id is not -1. Bounds are set
            // by hand because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws
            // with the drawable's own bounds.
            if (item.getItemResId() != -1) {
                Drawable drawable = ContextCompat.getDrawable(context, item.getItemResId());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawablePadding(Display.dip2px(context, 10));
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            textView.setText(item.getItem());
            if (onItemClickListener != null) {
                textView.setOnClickListener(new ItemOnClickListener(i));
            }
            binding.container.addView(textView);
        }
        // 测量菜单尺寸，用于计算弹出位置
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Width comes from the container and height from the content view; both must be known
        // before show() computes offsets.
        menuWidth = binding.container.getMeasuredWidth();
        menuHeight = binding.content.getMeasuredHeight();
        setContentView(binding.getRoot());
    }

    /**
     * Does nothing while already showing. The menu opens to the right of the point if the point's
     * x is at or left of screen centre; otherwise it is shifted left by menuWidth. It opens
     * VERTICAL_OFFSET below the point if the point's y plus menuHeight is less than the screen
     * height, and otherwise ends VERTICAL_OFFSET above the point. Example: on a 1080x1920 screen,
     * a 200x300 menu at point (700, 1800) has 700 > 540 and 2100 >= 1920, so it opens at (500,
     * 1500 - VERTICAL_OFFSET) with the bottom-right animation.
     */
    public void show(Point point) {
        if (isShowing()) {
            return;
        }
        clickX = point.x;
        clickY = point.y;
        if (clickX <= screenPoint.x / 2) { // 判断菜单位于屏幕左半还是右半
            if (clickY + menuHeight < screenPoint.y) { // 判断菜单位于屏幕上半还是下半
                setAnimationStyle(R.style.Animation_top_left);
                showAtLocation(anchor, Gravity.TOP | Gravity.START, clickX, clickY + VERTICAL_OFFSET);
            } else {
                setAnimationStyle(R.style.Animation_bottom_left);
                showAtLocation(anchor, Gravity.TOP | Gravity.START, clickX, clickY - menuHeight - VERTICAL_OFFSET);
            }
        } else {
            if (clickY + menuHeight < screenPoint.y) {
                setAnimationStyle(R.style.Animation_top_right);
                showAtLocation(anchor, Gravity.TOP | Gravity.START, clickX - menuWidth, clickY + VERTICAL_OFFSET);
            } else {
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(anchor, Gravity.TOP | Gravity.START, clickX - menuWidth, clickY - menuHeight - VERTICAL_OFFSET);
            }
        }

    }

    /**
     * Captures a row index so one listener class serves every row; the popup is dismissed before
     * the callback runs.
     */
    class ItemOnClickListener implements View.OnClickListener {

        int position;

        public ItemOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 关闭弹窗，回调
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Stores the listener and, when it is not null, gives each row in the container a fresh click
     * handler that uses the child index as its position. Passing null leaves the old handlers on
     * the rows; they then find no listener and only dismiss the popup.
     */
    public void setOnItemClickListener(FloatMenu.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

        if (onItemClickListener != null) {
            for (int i = 0; i < binding.container.getChildCount(); i++) {
                binding.container.getChildAt(i).setOnClickListener(new ItemOnClickListener(i));
            }
        }
    }
}
