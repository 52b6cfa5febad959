/*
 * Builds and positions a popup listing invoice validation results, grouped into serious, warning
 * and info sections. The constructor inflates the layout and adds a header row to the container.
 * For each non-empty message list it then adds an icon title row followed by numbered message
 * rows, and measures everything once so show() knows the popup's size before layout. show() uses
 * that size and the screen metrics to pick a side and animation around the given point, and a
 * short delayed pass re-centres the popup when it sits nearer the right edge. Once a listener is
 * set, row clicks dismiss the popup before reaching it.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.invoice.bean.AlarmBean;
import com.belvavik.olinking.customerview.chatmenu.Display;
import com.belvavik.olinking.customerview.chatmenu.FloatMenu;
import com.belvavik.olinking.databinding.FloatInvoiceBinding;

/**
 * 发票验证提示悬浮窗
 */

public class InvoiceFloating extends PopupWindow {
    /**
     * Screen size read from Display in the constructor; show() treats x as the width and y as the
     * height when choosing a side.
     */
    private Point screenPoint;
    private View view;
    /**
     * Only supplies the window for showAtLocation; the x and y offsets passed there place the
     * popup.
     */
    private View anchor;
    //菜单宽度
    private int menuWidth;
    //菜单高度
    private int menuHeight;
    FloatInvoiceBinding binding;
    /**
     * Raw screen pixels; the touch listener records them on ACTION_DOWN, but show() overwrites
     * both with its argument before using them.
     */
    private int clickX;
    private int clickY;
    /**
     * Set only through setOnItemClickListener, which can run only after construction, so the row
     * listeners that reach it are attached there.
     */
    FloatMenu.OnItemClickListener onItemClickListener;
    //菜单和按钮的间距
    final int VERTICAL_OFFSET;
    //默认文本颜色
    private int textColor = 0xff000000;
    //默认文本一行宽度
    final int DEFAULT_MENU_WIDTH;
    //默认文本的gravity
    private int textGravity = Gravity.CENTER;


    /**
     * serious, warning and info and their message lists must be non-null, since each is
     * dereferenced; a null drawable falls back to selector_item_invoice, and a null direction
     * hides the arrow view.
     */
    public InvoiceFloating(Activity activity, int textColor, int textGravity, Drawable direction, Drawable drawable, AlarmBean.SeriousBean serious, AlarmBean.WarningBean warning, AlarmBean.InfoBean info) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        binding = FloatInvoiceBinding.inflate(inflater, viewGroup, false);
        // The binding is inflated without attaching, so this is the binding root itself: the view
        // whose screen position show() reads back. The activity's decor view is the anchor.
        view = binding.getRoot().getRootView();
        anchor = viewGroup;
        this.textColor = textColor;
        this.textGravity = textGravity;
        // Being focusable and outside-touchable lets the popup close when the user taps elsewhere
        // or presses back.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(null);
        // Suffix appended to a section title when that section's canSelect is 1, giving the
        // section text followed by brackets_left, unavailable and brackets_right.
        String string = activity.getString(R.string.brackets_left) + activity.getString(R.string.unavailable) + activity.getString(R.string.brackets_right);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press position is kept; returning false leaves the event unconsumed for
                // other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clickX = (int) event.getRawX();
                    clickY = (int) event.getRawY();
                }
                return false;
            }
        });
        screenPoint = Display.getScreenMetrics(activity);
        // A 10 dp gap between the point and the popup's near edge, converted to pixels for the
        // current density.
        VERTICAL_OFFSET = Display.dip2px(activity, 10);
        // An 80 dp minimum width shared by every row, so even short rows give the popup that
        // width.
        DEFAULT_MENU_WIDTH = Display.dip2px(activity, 80);
        if (drawable != null) {
            binding.container.setBackground(drawable);
        } else {
            binding.container.setBackground(ContextCompat.getDrawable(activity, R.drawable.selector_item_invoice));
        }
        if (direction != null) {
            binding.direction.setImageDrawable(direction);
            binding.direction.setVisibility(View.VISIBLE);
        } else {
            binding.direction.setVisibility(View.GONE);
        }
        //内边距
        int horizontalPadding = Display.dip2px(activity, 4);
        int verticalPadding = Display.dip2px(activity, 1);
        // The header row is always added first, so it is child 0 of the container.
        TextView top = new TextView(activity);
        top.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        top.setMinWidth(DEFAULT_MENU_WIDTH);
        top.setGravity(this.textGravity);
        top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        top.setTextColor(this.textColor);
        top.setText(activity.getString(R.string.validation_results));
        binding.container.addView(top);

        // A section with an empty message list adds no rows at all, not even its title.
        if (!serious.getMessage().isEmpty()) {
            TextView title =  new TextView(activity);
            title.setClickable(true);
            title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            title.setMinWidth(DEFAULT_MENU_WIDTH);
            title.setGravity(this.textGravity);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(this.textColor);
            Drawable drawableIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_serious);
            // setCompoundDrawables needs explicit bounds; using the intrinsic size draws the icon
            // at its natural size.
            drawableIcon.setBounds(0, 0, drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight());
            title.setCompoundDrawables(drawableIcon, null, null, null);
            //标记不可选
            if (serious.getCanSelect() == 1) {
                title.setText(activity.getString(R.string.serious) + string);
            } else {
                title.setText(activity.getString(R.string.serious));
            }
            binding.container.addView(title);
            for (int i = 0; i < serious.getMessage().size(); i++) {
                TextView textView =  new TextView(activity);
                textView.setClickable(true);
                // Five times the left padding, so message rows sit indented relative to the title
                // rows.
                textView.setPadding(5*horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                textView.setMinWidth(DEFAULT_MENU_WIDTH);
                textView.setGravity(this.textGravity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(this.textColor);
                // Numbering restarts at 1 in every section, so the second message of a section
                // reads "2、" followed by its text.
                textView.setText((i + 1) + "、" + serious.getMessage().get(i));
                if (onItemClickListener != null){
                    textView.setOnClickListener(new ItemOnClickListener(i));
                }
                binding.container.addView(textView);
            }
        }

        if (!warning.getMessage().isEmpty()) {
            TextView title =  new TextView(activity);
            title.setClickable(true);
            title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            title.setMinWidth(DEFAULT_MENU_WIDTH);
            title.setGravity(this.textGravity);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(this.textColor);
            Drawable drawableIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_warming);
            drawableIcon.setBounds(0, 0, drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight());
            title.setCompoundDrawables(drawableIcon, null, null, null);
            //标记不可选
            if (warning.getCanSelect() == 1) {
                title.setText(activity.getString(R.string.warning) + string);
            } else {
                title.setText(activity.getString(R.string.warning));
            }
            binding.container.addView(title);
            for (int i = 0; i < warning.getMessage().size(); i++) {
                TextView textView =  new TextView(activity);
                textView.setClickable(true);
                textView.setPadding(5*horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                textView.setMinWidth(DEFAULT_MENU_WIDTH);
                textView.setGravity(this.textGravity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(this.textColor);
                textView.setText((i + 1) + "、" + warning.getMessage().get(i));
                if (onItemClickListener != null){
                    textView.setOnClickListener(new ItemOnClickListener(i));
                }
                binding.container.addView(textView);
            }
        }

        if (!info.getMessage().isEmpty()) {
            TextView title =  new TextView(activity);
            title.setClickable(true);
            title.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            title.setMinWidth(DEFAULT_MENU_WIDTH);
            title.setGravity(this.textGravity);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(this.textColor);
            Drawable drawableIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_tip);
            drawableIcon.setBounds(0, 0, drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight());
            title.setCompoundDrawables(drawableIcon, null, null, null);
            //标记不可选
            if (info.getCanSelect() == 1) {
                title.setText(activity.getString(R.string.string_remind) + string);
            } else {
                title.setText(activity.getString(R.string.string_remind));
            }
            binding.container.addView(title);
            for (int i = 0; i < info.getMessage().size(); i++) {
                TextView textView =  new TextView(activity);
                textView.setClickable(true);
                textView.setPadding(5*horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                textView.setMinWidth(DEFAULT_MENU_WIDTH);
                textView.setGravity(this.textGravity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(this.textColor);
                textView.setText((i + 1) + "、" + info.getMessage().get(i));
                if (onItemClickListener != null){
                    textView.setOnClickListener(new ItemOnClickListener(i));
                }
                binding.container.addView(textView);
            }
        }
        // Measured unconstrained before setContentView because nothing is laid out yet; menuWidth
        // comes from the container and menuHeight from content, and both drive show()'s placement.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menuWidth = binding.container.getMeasuredWidth();
        menuHeight = binding.content.getMeasuredHeight();

        setContentView(binding.getRoot());
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread's
     * looper.
     */
    public void show(Point point) {
        // A second call while the popup is visible is ignored rather than moving it.
        if (isShowing()) return;
        clickX = point.x;
        clickY = point.y;
        //在左边
        if (clickX <= screenPoint.x / 2) {
            //在下边
            if (clickY + menuHeight < screenPoint.y) {
                setAnimationStyle(R.style.Animation_top_left);
                // Example: screen 1080x1920, point (300, 800), menuHeight 600; 300 <= 540 and 800
                // + 600 < 1920, so the popup opens below the point at y = 800 + VERTICAL_OFFSET.
                showAtLocation(anchor, Gravity.START | Gravity.TOP, clickX, clickY + VERTICAL_OFFSET);
            } else {
                setAnimationStyle(R.style.Animation_bottom_left);
                // There is not enough room below, so the bottom edge sits VERTICAL_OFFSET above
                // the point; a point y of 1500 with menuHeight 600 gives y = 900 -
                // VERTICAL_OFFSET.
                showAtLocation(anchor, Gravity.START | Gravity.TOP, clickX, clickY - menuHeight - VERTICAL_OFFSET);
            }
        }
        //在右边
        else {
            //在下边
            if (clickY + menuHeight < screenPoint.y) {
                setAnimationStyle(R.style.Animation_top_right);
                // On the right half the x offset is shifted left by menuWidth, so the popup's
                // right edge lines up with the point.
                showAtLocation(anchor, Gravity.START | Gravity.TOP, clickX - menuWidth, clickY + VERTICAL_OFFSET);
            } else {
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(anchor, Gravity.START | Gravity.TOP, clickX - menuWidth, clickY - menuHeight - VERTICAL_OFFSET);
            }
        }
        // The 10 ms delay lets the window be placed, so getLocationOnScreen and getWidth report
        // the shown position.
        new Handler().postDelayed(() -> {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Compares the right gap with the left gap; with screen width 1080 and a 400 px popup
            // at x 600, the right gap is 80 < 600, so x becomes (1080 - 400) / 2 = 340 and y moves
            // up 5 px.
            if ((screenPoint.x - (location[0] + view.getWidth())) < (location[0])) {
                update((screenPoint.x - view.getWidth()) / 2, location[1] - 5, view.getWidth(), view.getMeasuredHeight());
            }
        }, 10);
    }


    /**
     * Attaches to every container child, header and section titles included, so the position is
     * the child index: with two serious messages the header is 0, the serious title 1 and the
     * messages 2 and 3. Passing null leaves already attached listeners in place, and they then
     * only dismiss.
     */
    public void setOnItemClickListener(FloatMenu.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (onItemClickListener != null) {
            for (int i = 0; i < binding.container.getChildCount(); i++) {
                binding.container.getChildAt(i).setOnClickListener(new ItemOnClickListener(i));
            }
        }
    }


    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * An inner class, so each click reads the current onItemClickListener at click time instead of
     * a copy taken when the row was set up.
     */
    class ItemOnClickListener implements View.OnClickListener {

        int position;

        public ItemOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before notifying, so the callback runs with the popup already closed.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
        }
    }

}
