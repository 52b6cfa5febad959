/*
 * A custom title bar that inflates its layout into itself, binds its child views through
 * ButterKnife and sets them up once from the TitleView XML attributes in initView. The attributes
 * configure the back text, a single or two-line title, two right image buttons, a right text and a
 * text beside the first image button. After that, the public setters let a screen change texts,
 * icons, visibility and click handling. Integer visibility attributes index into VISIBILITY, and
 * the int role constants select a child for getChild. A click on the back view calls onBackPressed
 * on the hosting Activity until setBackClickListener installs its own listener.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.utils.ScreenUtils;

public class TitleView extends RelativeLayout {

    /**
     * Kept for the Activity cast in back().
     */
    private Context mContext;

    @BindView(R.id.title_back)
    TextView mTitleBack;
    @BindView(R.id.title_only)
    TextView mTvTitle;
    @BindView(R.id.ib_text_right_drable)
    ImageView ib_text_right_drable;
    @BindView(R.id.tv_leftof_ib_right)
    TextView mTvLeftOfIbRight;
    @BindView(R.id.title_center_layout)
    LinearLayout mLayoutCenter;
    @BindView(R.id.title_with_company)
    TextView mTitleUp;
    @BindView(R.id.title_company)
    TextView mTitleDown;
    @BindView(R.id.ib_right)
    ImageButton mIbRight;
    @BindView(R.id.ib_right_second)
    ImageButton mIbRightSecond;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.layout_title)
    RelativeLayout mRootLayout;


    /**
     * Role keys accepted by getChild, one per child it can return.
     */
    public static final int VIEW_BACK = 0x1;
    public static final int VIEW_TITLE = 0x2;
    public static final int IMAGEVIEW_RIGHT = 0x3;
    public static final int IMAGEVIEW_RIGHT_SECOND = 0x4;
    public static final int TEXTVIEW_RIGHT = 0x5;
    public static final int TEXT_LEFTOF_IBRIGHT = 0x6;

    /**
     * Turns the integer visibility attributes into View visibility by index: 0 is VISIBLE, 1
     * INVISIBLE and 2 GONE. Any other attribute value throws ArrayIndexOutOfBoundsException during
     * inflation.
     */
    private static final int[] VISIBILITY = {View.VISIBLE, View.INVISIBLE, View.GONE};

    public TitleView(Context context) {
        this(context, null);
    }

    /**
     * Set to true by setBackClickListener, after which back() no longer calls onBackPressed.
     */
    private boolean backFlag = false;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // With attachToRoot true, inflate returns this view itself, so the bind call binds this
        // TitleView's fields. Binding has to happen before initView touches any child, or those
        // fields are still null.
        View titleView = LayoutInflater.from(context).inflate(R.layout.activity_title, this, true);
        ButterKnife.bind(titleView);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Every attribute below is read from this array, so it has to stay open until the recycle
        // at the end of the method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // A default of 0 means the back view is visible when the attribute is absent.
        mTitleBack.setVisibility(VISIBILITY[typedArray.getInteger(R.styleable.TitleView_back_background_visibility, 0)]);
        mTitleBack.setText(typedArray.getString(R.styleable.TitleView_back_text));
        mTitleBack.setTextColor(typedArray.getColor(R.styleable.TitleView_back_text_color, Color.parseColor("#000000")));
        Drawable drawable = typedArray.getDrawable(R.styleable.TitleView_back_background);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set to
            // its minimum size first. Without them the icon would have empty bounds and would not
            // be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleBack.setCompoundDrawables(drawable, null, null, null);
        }
        boolean isTwoTextTitle = typedArray.getBoolean(R.styleable.TitleView_is_two_text_title, false);
        String titleText = typedArray.getString(R.styleable.TitleView_title_text);
        String LeftOfIBRight = typedArray.getString(R.styleable.TitleView_text_leftof_ib_right);

        // Single-title mode shows mTvTitle and hides the centre layout, and only this mode can
        // show the down-triangle mark. Two-text mode puts the title on the upper line and leaves
        // the company line to setCompanyText.
        if (!isTwoTextTitle) {
            mLayoutCenter.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(titleText);
            setDownMarkVisible(typedArray.getBoolean(R.styleable.TitleView_enableSelect, false));
        } else {
            mLayoutCenter.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            mTitleUp.setText(titleText);
        }
        mTvLeftOfIbRight.setText(LeftOfIBRight);
        // A default of 2 keeps the button GONE unless the attribute says otherwise.
        mIbRight.setVisibility(VISIBILITY[typedArray.getInteger(R.styleable.TitleView_ib_right_visibility, 2)]);
        Drawable ibRightDrawable = typedArray.getDrawable(R.styleable.TitleView_ib_right_background);
        // The XML drawable is applied only when the button is visible at inflation. Showing the
        // button later with a visibility setter does not apply it, so setRightDrawable is needed
        // in that case.
        if (mIbRight.getVisibility() == View.VISIBLE) {
            if (ibRightDrawable != null) {
                mIbRight.setImageDrawable(ibRightDrawable);
            }
        }

        mIbRightSecond.setVisibility(VISIBILITY[typedArray.getInteger(R.styleable.TitleView_ib_right_second_visibility, 2)]);
        Drawable ibRightSecondDrawable = typedArray.getDrawable(R.styleable.TitleView_ib_right_second_background);
        if (mIbRightSecond.getVisibility() == View.VISIBLE) {
            if (ibRightSecondDrawable != null) {
                mIbRightSecond.setImageDrawable(ibRightSecondDrawable);
            }
        }


        mTvRight.setVisibility(VISIBILITY[typedArray.getInteger(R.styleable.TitleView_tv_right_visibility, 2)]);
        mTvRight.setText(typedArray.getString(R.styleable.TitleView_tv_right_text));
        // When no tv_right_color attribute is given, the right text falls back to the color_white
        // resource.
        mTvRight.setTextColor(typedArray.getColor(R.styleable.TitleView_tv_right_color, getResources().getColor(R.color.color_white)));
        // Must come last, because reading from a recycled TypedArray throws.
        typedArray.recycle();
    }

    private void setImmerseTitle() {
        setPadding(0, ScreenUtils.getStatusHeight(mContext), 0, 0);
    }


    /**
     * Reached through the debounced listener installed by TitleView_ViewBinding. The constructor's
     * context must be an Activity, otherwise the cast throws ClassCastException.
     */
    @OnClick(R.id.title_back)
    public void back(View view) {
        if (!backFlag) {
            ((Activity) mContext).onBackPressed();
        }
    }

    /**
     * Returns null for any other role. The two-line title views and the centre layout cannot be
     * reached through this method.
     */
    public View getChild(int role) {
        switch (role) {
            case VIEW_BACK:
                return mTitleBack;
            case VIEW_TITLE:
                return mTvTitle;
            case IMAGEVIEW_RIGHT:
                return mIbRight;
            case IMAGEVIEW_RIGHT_SECOND:
                return mIbRightSecond;
            case TEXTVIEW_RIGHT:
                return mTvRight;
            case TEXT_LEFTOF_IBRIGHT:
                return mTvLeftOfIbRight;

        }
        return null;
    }

    /**
     * Checks each view's own visibility flag, the single title first. In two-text mode initView
     * made mTvTitle GONE, so the text goes to mTitleUp. If neither view is VISIBLE, the text is
     * dropped.
     */
    public void setTitleText(String title) {
        if (mTvTitle.getVisibility() == VISIBLE) {
            mTvTitle.setText(title);
        } else if (mTitleUp.getVisibility() == VISIBLE) {
            mTitleUp.setText(title);
        }
    }

    public void setRightTextVisibility(int visibility) {
        mTvRight.setVisibility(visibility);
    }

    public void setRightImageButtonVisibility(int visibility) {
        mIbRight.setVisibility(visibility);
    }


    /**
     * Writes only when the company line is already VISIBLE. Otherwise the call is ignored and does
     * not show the line.
     */
    public void setCompanyText(String company) {
        if (mTitleDown != null) {
            if (mTitleDown.getVisibility() == VISIBLE) {
                mTitleDown.setText(company);
            }
        }
    }

    /**
     * A null or empty text clears and hides the whole back view, icon included. Any other text
     * shows it.
     */
    public void setBackText(String text) {
        if (mTitleBack != null) {
            if (text != null && !text.isEmpty()) {
                mTitleBack.setText(text);
                mTitleBack.setVisibility(View.VISIBLE);
            } else {
                mTitleBack.setText("");
                mTitleBack.setVisibility(View.GONE);
            }
        }
    }

    public void setBackTextColorWhite() {
        if (mTitleBack != null) {
            mTitleBack.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Visibility follows the text: "" or null hides the view, and anything else shows it. The text
     * is stored in either case.
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
        }
        mTvRight.setText(text);
    }

    /**
     * Uses the same order as setTitleText and returns "" when neither title view is VISIBLE.
     */
    public String getTitleText() {
        if (mTvTitle.getVisibility() == VISIBLE)
            return mTvTitle.getText().toString();
        else if (mTitleUp.getVisibility() == VISIBLE)
            return mTitleUp.getText().toString();
        return "";
    }

    public String getRightText() {
        // Trims the result, so a text of "  Save " is returned as "Save".
        if (mTvRight != null)
            return mTvRight.getText().toString().trim();
        return "";
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        mTvTitle.setClickable(true);
        mTvTitle.setOnClickListener(listener);
    }

    public void clearTitleClickListener() {
        // The listener stays attached. The title stays unclickable until setTitleClickListener
        // runs again.
        mTvTitle.setClickable(false);
    }

    public void setIVRightClickable(boolean clickable) {
        // Android's setOnClickListener makes a view clickable again, so calling
        // setIVRightClickListener after this re-enables clicks. The order of the two calls
        // matters.
        mIbRight.setClickable(clickable);
    }

    public void setIVRightClickListener(View.OnClickListener listener) {
        mIbRight.setOnClickListener(listener);
    }

    public void setIVSecondRightClickListener(View.OnClickListener listener) {
        mIbRightSecond.setOnClickListener(listener);
    }

    public void setIVOneRightVisibility(int visibility) {
        mIbRight.setVisibility(visibility);
    }

    public void setIVSecondRightVisibility(int visibility) {
        mIbRightSecond.setVisibility(visibility);
    }


    public void setTvRightClickListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        // Replaces the debounced listener that the binding attached, so back() stops firing from
        // this view. The flag also guards back() itself.
        mTitleBack.setOnClickListener(listener);
        backFlag = true;
    }

    public void setRightDrawable(int resId) {

        // -1 is the sentinel that hides the button without decoding anything.
        if (resId == -1) {
            mIbRight.setVisibility(GONE);
            return;
        }

        Bitmap bitmap;
        Resources res = getResources();
        bitmap = BitmapFactory.decodeResource(res, resId);
        // decodeResource returns null for resources it cannot decode as a bitmap, such as vector
        // drawables. In that case the button is neither shown nor updated.
        if (mIbRight != null && bitmap != null) {
            mIbRight.setVisibility(VISIBLE);
            mIbRight.setImageBitmap(bitmap);
        }
    }

    public void setRightSecondDrawable(int resId) {
        if (resId == -1) {
            mIbRightSecond.setVisibility(GONE);
            return;
        }

        Bitmap bitmap;
        Resources res = getResources();
        bitmap = BitmapFactory.decodeResource(res, resId);
        if (mIbRightSecond != null && bitmap != null) {
            mIbRightSecond.setVisibility(VISIBLE);
            mIbRightSecond.setImageBitmap(bitmap);
        }
    }


    /**
     * Shares the right compound slot with setDownMarkVisible, so whichever of the two runs last
     * wins. -1 clears all four compound drawables.
     */
    public void setTitleDrawableRight(int resId) {

        if (resId == -1) {
            mTvTitle.setCompoundDrawables(null, null, null, null);
            return;
        }
        Bitmap bitmap;
        Resources res = getResources();
        bitmap = BitmapFactory.decodeResource(res, resId);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
    }


    public void setRightTextDrawable(int resId) {

        if (resId == -1) {
            mTvRight.setCompoundDrawables(null, null, null, null);
            return;
        }
        Bitmap bitmap;
        Resources res = getResources();
        bitmap = BitmapFactory.decodeResource(res, resId);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvRight.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Always shows the back view. -1 only removes the icon and leaves the text.
     */
    public void setBackDrawable(int resId) {
        mTitleBack.setVisibility(View.VISIBLE);
        if (resId == -1) {
            mTitleBack.setCompoundDrawables(null, null, null, null);
        } else {
            Bitmap bitmap;
            Resources res = getResources();
            bitmap = BitmapFactory.decodeResource(res, resId);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitleBack.setCompoundDrawables(drawable, null, null, null);
        }
    }


    /**
     * false clears every compound drawable on the title, including one set by
     * setTitleDrawableRight.
     */
    public void setDownMarkVisible(boolean show) {
        if (show) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_triangle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }
}
