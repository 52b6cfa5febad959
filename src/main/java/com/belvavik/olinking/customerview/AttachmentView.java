/*
 * A titled, horizontally scrolling row of attachment tiles, inflated from a layout and bound with
 * ButterKnife. An XML flag can add an "add" tile to the inner row at construction; setData and
 * addData then inflate one item view per Attachment and insert it at the front, ahead of that
 * tile. Taps on items and on the add tile are forwarded to a single optional listener, which may
 * be null.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.Attachment;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.List;

public class AttachmentView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.hsv_attachment)
    HorizontalScrollView scrollView;
    @BindView(R.id.layout_meeting_attachment)
    LinearLayout mLayout;
    /**
     * Created only when the XML flag is true; otherwise stays null.
     */
    private ImageView mAdd;
    private OnAttachmentClickListener mOnAttachmentClickListener;

    public AttachmentView(Context context) {
        this(context, null);
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true returns this view, so the bindings resolve against it;
        // this has to happen before initView, which writes to mTitle and mLayout.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_attachment_view, this, true));
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // The title is read from styleable index 1 and the add-tile flag from index 0, defaulting
        // to false; the array is recycled before the flag is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AttachmentView);
        String title = typedArray.getString(1);
        mTitle.setText(title);
        boolean hasoperation = typedArray.getBoolean(0, false);
        typedArray.recycle();
        if (hasoperation) {
            mAdd = new ImageView(context);
            // An 80dp square with 22dp padding on each side leaves a 36dp area for the icon.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(80), ScreenUtils.dp2px(80));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = ScreenUtils.dp2px(10);
            params.rightMargin = ScreenUtils.dp2px(10);
            int padding = ScreenUtils.dp2px(22);
            mAdd.setPadding(padding, padding, padding, padding);
            mAdd.setBackgroundResource(R.drawable.bg_edit_text);
            mAdd.setImageResource(R.mipmap.ic_add);
            mAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAttachmentClickListener != null)
                        mOnAttachmentClickListener.onAddClick();
                }
            });
            mLayout.addView(mAdd, params);
        }
    }


    /**
     * Appends without removing views already in the row; an empty list adds nothing.
     */
    public void setData(List<Attachment> data) {
        for (Attachment attachment : data) {
            addAttachmentView(attachment);
        }
    }

    public void addData(Attachment data) {
        addAttachmentView(data);
    }

    private void addAttachmentView(Attachment content) {
        // Inflated with no parent, so its layout params are built here. Inserting at index 0
        // reverses arrival order: setData of [a, b] yields b, a, then the add tile.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_approval_attachment, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(10);
        params.rightMargin = ScreenUtils.dp2px(10);
        params.gravity = Gravity.CENTER_VERTICAL;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAttachmentClickListener != null) {
                    mOnAttachmentClickListener.onAttachmentClick();
                }
            }
        });
        mLayout.addView(view, 0, params);
    }


    public void setmOnAttachmentClickListener(OnAttachmentClickListener mOnAttachmentClickListener) {
        this.mOnAttachmentClickListener = mOnAttachmentClickListener;
    }


    public interface OnAttachmentClickListener {
        void onAttachmentClick();

        void onAddClick();
    }
}
