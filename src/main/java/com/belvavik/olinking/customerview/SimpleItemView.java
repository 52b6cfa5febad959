/*
 * A form row showing a title, a content text with an optional hint and arrow, a required marker, a
 * red mask and a bottom divider. The constructor inflates the row layout, binds the views, then
 * applies the XML attributes once. Afterwards, the setters change only the title, the content and
 * the arrow.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.utils.ScreenUtils;

public class SimpleItemView extends RelativeLayout {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_content)
    TextView mContent;

    @BindView(R.id.tv_necessary)
    TextView mNecessary;

    @BindView(R.id.red_mask)
    TextView mMask;

    @BindView(R.id.view_divider)
    View view_divider;

    public SimpleItemView(Context context) {
        this(context,null);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View content = LayoutInflater.from(context).inflate(R.layout.layout_simple_item_view, this, true);
        ButterKnife.bind(content);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){

        // attribute indices within R.styleable.SimpleItemView
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.SimpleItemView);
        // Attributes are read by position, so these indices must match the attribute order in the
        // styleable. Reordering that declaration changes which value each read returns.
        String title = array.getString(5);
        String hint = array.getString(1);
        String content = array.getString(0);
        mTitle.setText(title);
        mContent.setText(content);
        // The hint shows only when no content text is set.
        if(!TextUtils.isEmpty(hint) && TextUtils.isEmpty(content)){
            mContent.setHint(hint);
        }
        int nextVisible = array.getInteger(3,0);
        int isShowBottomView = array.getInteger(6,0);
        // The raw value goes to setVisibility, so it must be a View visibility constant: the
        // default 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        view_divider.setVisibility(isShowBottomView);
        if(nextVisible == 1){
            Drawable drawable = getResources().getDrawable(R.mipmap.next_pag_c_3x);
            mContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // Puts the arrow to the right of the content with an 8 dp gap; setNextVisible does the
            // same later.
            mContent.setCompoundDrawablePadding(ScreenUtils.dp2px(context,8.0F));
        }
        int necessary = array.getInteger(2,0);
        mNecessary.setVisibility(necessary == 1? View.VISIBLE:View.GONE);
        int mask = array.getInteger(4,0);
        // Mask 0 uses INVISIBLE, so the mask keeps its space while hidden.
        mMask.setVisibility(mask == 0 ? View.INVISIBLE:View.VISIBLE);
        // Returns the TypedArray for reuse, so it must not be read after this.
        array.recycle();
    }

    public void setTitleText(String title){
        // A null or empty title clears the text.
        if(TextUtils.isEmpty(title)){
            mTitle.setText("");
        }else {
            mTitle.setText(title);
        }
    }

    public void setContent(String content){
        if(TextUtils.isEmpty(content)){
            mContent.setText("");
        }else {
            mContent.setText(content);
        }
    }

    public void setNextVisible(){
        Drawable drawable = getResources().getDrawable(R.mipmap.next_pag_c_3x);
        mContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mContent.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(),8.0F));
    }

    public String getContentText(){
        // Returns the text, not the hint, so a row showing only a hint gives an empty string.
        return mContent.getText().toString();
    }

    public TextView getContent() {
        return mContent;
    }
}
