/*
 * Renders a list of StatusBean entries as stacked rows, each with a small coloured circle holding
 * a status symbol followed by the status text. setData rebuilds every row. createRow takes the
 * icon index and colours from the bean and joins up to five optional text parts into one styled
 * string.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.olinking.bean.StatusBean;

import java.util.List;

/**
 * 一组状态行：圆形图标（0 提示 !、1 失败 ×、2 通过 √）加状态文字
 */
public class StatusTextView extends LinearLayout {

    private static final String[] ICONS = {"!", "×", "√"};

    public StatusTextView(Context context) {
        this(context, null);
    }

    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<StatusBean> list) {
        // Clears old rows first so repeated calls replace the rows rather than append to them; a
        // null list leaves no rows.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (StatusBean bean : list) {
            addView(createRow(bean));
        }
    }

    private LinearLayout createRow(StatusBean bean) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, (int) (4 * density), 0, (int) (4 * density));

        TextView icon = new TextView(getContext());
        int status = bean.getIconStatus();
        // Any status outside 0–2, such as -1 or 5, falls back to index 0.
        icon.setText(ICONS[status >= 0 && status < ICONS.length ? status : 0]);
        icon.setTextColor(Color.WHITE);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        icon.setGravity(Gravity.CENTER);
        // A new GradientDrawable is made for each row, so each circle can take its own colour.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(bean.getIconColor());
        icon.setBackground(circle);
        int size = (int) (14 * density);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.rightMargin = (int) (6 * density);
        row.addView(icon, iconParams);

        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(bean.getTextColor());
        // Parts are joined in the order status text, first builder, middle text, second builder,
        // end text. Null or empty parts are skipped, and styling spans on the appended parts are
        // kept.
        SpannableStringBuilder content = new SpannableStringBuilder();
        // the label, then its coloured part: "Original invoice" + "(Disharmony)", "Original invoice(" + "PDF:Disharmony"
        if (!TextUtils.isEmpty(bean.getStatusText())) {
            content.append(bean.getStatusText());
        }
        if (bean.getStringBuilder() != null) {
            content.append(bean.getStringBuilder());
        }
        if (!TextUtils.isEmpty(bean.getMiddleText())) {
            content.append(bean.getMiddleText());
        }
        if (bean.getStringBuilder2() != null) {
            content.append(bean.getStringBuilder2());
        }
        if (!TextUtils.isEmpty(bean.getEndText())) {
            content.append(bean.getEndText());
        }
        text.setText(content);
        // Width 0 with weight 1 lets the text take the rest of the row and wrap beside the fixed
        // 14dp icon.
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
