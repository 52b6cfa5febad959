/*
 * A vertical container of panels keyed by int, with at most one panel visible; currentFuncKey
 * records which one, and DEF_KEY means none. addFuncView registers each panel once, hidden.
 * showFuncView makes one panel visible and shows the layout; hideAllFuncView hides every panel and
 * the layout. toggleFuncView swaps between a panel and the soft keyboard of the given EditText so
 * the two are not open together.
 */
package com.belvavik.app.common.view.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * 键盘下方的功能区（如表情面板）。每个功能视图对应一个key，同一时间只显示一个
 */
public class FuncLayout extends LinearLayout {

    /** 没有显示任何功能视图 */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    /**
     * Maps each key to its panel. The same views are this layout's children, in the order they
     * were added.
     */
    private final SparseArray<View> funcViews = new SparseArray<>();
    /**
     * Tracks only changes made through these methods. Visibility set from outside is not reflected
     * here, which is why isFuncViewShowing checks both.
     */
    private int currentFuncKey = DEF_KEY;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** 添加功能视图，默认隐藏 */
    public void addFuncView(int key, View view) {
        // A duplicate key is ignored: the first view stays registered and the new one is never
        // added.
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
    }

    /**
     * 切换功能视图：该视图正在显示时隐藏它并打开软键盘，否则关闭软键盘并显示它
     */
    public void toggleFuncView(int key, EditText editText) {
        // Toggles off only when the same key is already showing. A different key switches panels
        // directly.
        if (currentFuncKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            // The keyboard is closed before the panel is shown, so the panel takes the keyboard's
            // place.
            EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            showFuncView(key);
        }
    }

    /** 只显示key对应的功能视图 */
    public void showFuncView(int key) {
        // An unknown key changes nothing, and the current panel stays as it is.
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFuncKey = key;
        setVisibility(VISIBLE);
    }

    /** 隐藏所有功能视图 */
    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentFuncKey = DEF_KEY;
        setVisibility(GONE);
    }

    /** 当前显示的功能视图的key，没有时为DEF_KEY */
    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    /** 是否正在显示某个功能视图 */
    public boolean isFuncViewShowing() {
        // Checks both values, because the layout could be hidden without currentFuncKey being
        // reset.
        return currentFuncKey != DEF_KEY && getVisibility() == VISIBLE;
    }
}
