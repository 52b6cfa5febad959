/*
 * Builds one Button per tab label from the button_tabs layout. Each button either gets an equal
 * share of the screen width or keeps the width its text needs. The constructor reads the display
 * metrics once from the activity's window. getView combines those metrics with the label list and
 * count kept by TabAdapter. setMode must be called before views are built for the chosen sizing
 * rule to apply.
 */
package com.belvavik.olinking.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.belvavik.olinking.R;

public class ScrollTabsAdapter extends TabAdapter {
    private Activity activity;

    public ScrollTabsAdapter(Activity activity) {
        // Kept to get the inflater service each time getView builds a button.
        this.activity = activity;
        dm = new DisplayMetrics();
        // Fills dm with the current screen size; AVERAGE mode reads dm.widthPixels later.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public static final int AVERAGE = 0;//平均分配宽度

    public static final int WRAP_CONTENT = AVERAGE + 1;//自适应内容

    /**
     * Read on every getView call, so changing it affects only buttons built afterwards.
     */
    private int mMode = AVERAGE;//默认为平均分配模式

    DisplayMetrics dm;

    /**
     * 设置模式
     *
     * @param mode
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public View getView(int position) {
        LayoutInflater mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Button mButton = null;
        mButton = (Button) mInflater.inflate(R.layout.button_tabs, null);
        switch (mMode) {
            // Subtracts 2 px for each gap between neighbouring buttons, then splits the rest
            // evenly with integer division. For example, 1080 px and 4 tabs gives (1080 - 3 * 2) /
            // 4 = 268 px per button.
            case AVERAGE://平均分配
                //设置宽度
                mButton.setWidth((dm.widthPixels - (getCount() - 1) * 2) / getCount());
                //设置内容
                mButton.setText(tabsList.get(position));
                break;
            // Width is left as the inflated layout defines it; only the label is set.
            case WRAP_CONTENT://自适应内容
                mButton.setText(tabsList.get(position));
                break;
            // Any other mode value returns the button with neither text nor width set.
            default:
                break;
        }
        return mButton;
    }


}
