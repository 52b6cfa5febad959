/*
 * Text view that opens a modal list popup of strings when clicked. Picking an item stores its
 * index, shows its text, closes the popup and forwards the pick to the optional listener.
 */
package com.belvavik.olinking.customerview.nicespinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：点击弹出选项列表，选中后显示该项文字并回调 OnItemClickListener
 */
public class NiceSpinner extends AppCompatTextView {

    /**
     * Backs the popup adapter; attachDataSource replaces its contents.
     */
    private final List<String> mItems = new ArrayList<>();
    private final ListPopupWindow mPopup;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * -1 until the user picks an item, and again after each new data set.
     */
    private int mSelectedIndex = -1;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        Drawable arrow = ContextCompat.getDrawable(context, R.mipmap.icon_down_triangle);
        if (arrow != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        }
        mPopup = new ListPopupWindow(context);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedIndex = position;
            setText(mItems.get(position));
            mPopup.dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setOnClickListener(v -> {
            // No popup opens while the list is empty.
            if (!mItems.isEmpty()) {
                mPopup.setAnchorView(NiceSpinner.this);
                // The width is set at each show, because the view's width is only known after
                // layout.
                mPopup.setWidth(getWidth());
                mPopup.show();
            }
        });
    }

    public void attachDataSource(List<String> items) {
        // Items are copied into mItems, so later changes to the passed list do not reach the
        // popup; null gives an empty list.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = -1;
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Holds a single listener; a new one replaces the old.
        mOnItemClickListener = listener;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
