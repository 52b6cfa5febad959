/*
 * Builds a form row from an inflated layout and configures it from XML attributes. It has an
 * optional left icon and label, an EditText, right-hand action icons, a verification-code button
 * and a divider. An integer mode picks one of seven behaviours: plain text, two password variants,
 * image captcha, SMS code with countdown, a non-editable "more" picker, and numeric. The
 * constructor inflates, binds and sets up the views, then applies attributes. After that, every
 * click, text change and focus change is routed through the same switch on mMode. Optional
 * callbacks let the host validate input, react to edits or focus loss, request a code and open the
 * picker.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;

/**
 * 输入框
 */
public class InputBlankView extends LinearLayout implements View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener {

    /**
     * Compared against the mode read from styleable index 4. The same value is switched on again
     * in onClick, onTextChanged and afterTextChanged, so a new mode needs a case in each.
     */
    private final int TEXT_MODE = 0;
    private final int PSW_MODE = 1;
    private final int CHECK_MODE_1 = 2;
    private final int CHECK_MODE_2 = 3;
    private final int MORE_MODE = 4;
    private final int NUMBER_MODE = 5;
    private final int HIDE_PSW = 6;

    /**
     * These views are assigned by ButterKnife.bind in the constructor and stay null until then,
     * which is why several setters check for null before touching them.
     */
    @BindView(R.id.cusview_ib_tv_left)
    TextView tv_left;
    @BindView(R.id.cusview_tv_get_checkcode)
    TextView tv_get_checkcode;
    @BindView(R.id.cusview_ib_iv_left)
    ImageView iv_left;
    @BindView(R.id.cusview_ib_iv_right)
    ImageView iv_right;
    @BindView(R.id.cusview_ib_et_input)
    EditText et_input;
    @BindView(R.id.cusview_ib_dividerline)
    View divider_line;
    @BindView(R.id.layout_iv_right)
    View layout_iv_right;
    @BindView(R.id.cusview_tv_error)
    TextView tv_error;
    @BindView(R.id.layout_iv_right_sec)
    View layout_iv_right_sec;
    @BindView(R.id.cusview_ib_iv_right_sec)
    ImageView iv_right_sec;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Only meaningful once an InputMode is set; afterTextChanged and testEmpty update it, and
     * isLegalAttr reads it.
     */
    private boolean mIsLegal = true;
    /**
     * Reset to false when the field gains focus and set to true on any edit, so focus loss only
     * reports input that changed during that focus session.
     */
    private boolean mTextChanged = false;
    private int mMode;
    private InputMode mInputMode;
    /**
     * Maps attribute values 0, 1 and 2 to VISIBLE, INVISIBLE and GONE; any other value throws
     * ArrayIndexOutOfBoundsException when used as an index.
     */
    private final int[] VISIBILITY = {VISIBLE, INVISIBLE, GONE};
    /**
     * Updated each countdown tick as elapsed whole seconds; set to 5 when a countdown starts.
     */
    private int mSecondsPassed = 0;
    private TimeCount mTimeCount;
    private Context mContext;
    private OnClickGetCheckCodeListener mClickGetCCodeListener;
    private MoreModeListener mMoreModeListener;
    private ResponseToInput mResponseToInput;

    private MyOnTextChangedListener myOnTextChangedListener;

    /**
     * Keeps a single listener; a later call replaces the earlier one rather than adding to it.
     */
    public void addTextChangedCallbackListener(MyOnTextChangedListener mMyOnTextChangedListener) {
        this.myOnTextChangedListener = mMyOnTextChangedListener;
    }

    public String getInputText() {
        return et_input.getText().toString();
    }

    /**
     * A null or empty message is ignored, so this cannot be used to clear the field; use clearText
     * for that.
     */
    public void setText(String msg) {
        if (et_input != null && !TextUtils.isEmpty(msg)) {
            et_input.setText(msg);
        }
    }

    /**
     * 清理输入的内容
     */
    public void clearText() {
        // A disabled field keeps its text.
        if (et_input != null && et_input.isEnabled()) {
            et_input.setText("");
        }
    }

    public String getLeftText() {
        return tv_left.getText().toString();
    }

    public void setLeftText(String text) {
        if (tv_left != null && !TextUtils.isEmpty(text)) {
            tv_left.setText(text);
        }
    }

    public void setEtVisibility(boolean visibility) {
        if (et_input != null) {
            et_input.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
    }

    public void setEtEnable(boolean enble) {
        if (et_input != null) {
            et_input.setEnabled(enble);
        }
    }

    public InputBlankView(Context context) {
        this(context, null);
    }

    /**
     * The order matters: the layout must be inflated and bound before initView and addAttrsToViews
     * touch the bound fields.
     */
    public InputBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.custview_input_blank_layout, this, true);
        ButterKnife.bind(this);
        initView();
        addAttrsToViews(context, attrs);
    }

    private void initView() {
        et_input.addTextChangedListener(this);
        et_input.setOnFocusChangeListener(this);
        iv_left.setOnClickListener(this);
        tv_get_checkcode.setOnClickListener(this);
        layout_iv_right.setOnClickListener(this);
        layout_iv_right_sec.setOnClickListener(this);
    }

    /**
     * 添加输入类型
     *
     * @param context
     * @param attrs
     */
    public final void addAttrsToViews(Context context, AttributeSet attrs) {
        // Reads the InputBlankView styleable by positional index, sets the shared left icon, label
        // and background, then applies mode-specific setup. The divider's visibility is applied
        // last.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputBlankView);
        mMode = a.getInteger(4, 0);
        // -1 means no icon was supplied. The same resource id is reused as the right icon in
        // CHECK_MODE_2 and MORE_MODE.
        int resId = a.getResourceId(5, -1);
        if (resId != -1) {
            iv_left.setVisibility(VISIBLE);
            iv_left.setImageResource(resId);
        } else {
            iv_left.setVisibility(GONE);
        }

        String leftText = a.getString(9);
        if (TextUtils.isEmpty(leftText)) {
            tv_left.setVisibility(GONE);
        } else {
            tv_left.setVisibility(VISIBLE);
            tv_left.setText(leftText);
        }

        // Hidden by default; only CHECK_MODE_2 shows the get-code button, and layout_iv_right_sec
        // is shown later by onTextChanged.
        tv_get_checkcode.setVisibility(GONE);
        layout_iv_right_sec.setVisibility(GONE);

        // Each getDrawable call returns its own drawable, so the three views do not share one
        // instance.
        ll.setBackground(a.getDrawable(11));
        layout_iv_right_sec.setBackground(a.getDrawable(11));
        iv_right_sec.setBackground(a.getDrawable(11));

        et_input.setGravity(a.getInt(1, Gravity.END | Gravity.CENTER_VERTICAL));

        switch (mMode) {
            case TEXT_MODE:
                String hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = mContext.getString(R.string.tips_input_info);
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                layout_iv_right_sec.setVisibility(GONE);
                iv_right.setVisibility(View.GONE);
                iv_right.setImageResource(R.mipmap.input_cancel_logol);
                break;
            case PSW_MODE:
                // Index 6 picks the left icon's visibility through VISIBILITY, overriding the
                // choice made above from the icon resource.
                int i = a.getInteger(6, 0);
                iv_left.setVisibility(VISIBILITY[i]);

                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = mContext.getString(R.string.common_psw);
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                // Starts masked; onClick toggles between this and plain display via transformation
                // methods.
                et_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_right.setVisibility(VISIBLE);
                iv_right.setImageResource(R.mipmap.input_eye_unclicked_logol);
                iv_right_sec.setImageResource(R.mipmap.input_cancel_logol);
                break;
            case HIDE_PSW:
                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = mContext.getString(R.string.common_psw);
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                et_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_right.setVisibility(VISIBLE);
                iv_right.setImageResource(R.mipmap.input_eye_unclicked_logol);
                iv_right_sec.setImageResource(R.mipmap.input_cancel_logol);
                break;
            case CHECK_MODE_1:
                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = mContext.getString(R.string.require_verify_code);
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                // The captcha image is drawn once here and redrawn on each tap of the right area
                // or by changeCheckcodeImage.
                iv_right.setImageBitmap(CodeBitmap.getInstance().createBitmap());
                iv_right.setVisibility(VISIBLE);
                LayoutParams ps = new LayoutParams(138, 50);
                ps.gravity = Gravity.CENTER_VERTICAL;
                break;
            case CHECK_MODE_2:
                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = mContext.getString(R.string.require_verify_code);
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Limits input to 6 characters on a numeric keyboard; this replaces any filters
                // set before, as does setInputFilters later.
                et_input.setFilters(new InputFilter[]{FilterUtils.lengthFilter(6)});
                if (resId != -1) {
                    iv_right.setImageResource(resId);
                    iv_right.setVisibility(VISIBLE);
                } else {
                    iv_right.setVisibility(GONE);
                }
                tv_get_checkcode.setVisibility(VISIBLE);
                break;
            case MORE_MODE:
                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = "";
                }
                et_input.setHint(hint);
                et_input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx(a));
                // The field cannot take focus, so a tap does not open the keyboard; the click is
                // routed to onClick, which calls MoreModeListener.clickMore.
                et_input.setFocusable(false);
                et_input.setOnClickListener(this);
                if (resId != -1) {
                    iv_right.setImageResource(resId);
                } else {
                    iv_right.setImageResource(R.mipmap.icon_arrow);
                }
                iv_right.setVisibility(VISIBLE);
                break;
            case NUMBER_MODE:
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                hint = a.getString(2);
                if (TextUtils.isEmpty(hint)) {
                    hint = "";
                }
                et_input.setHint(hint);
                iv_right.setVisibility(GONE);
                iv_right.setImageResource(R.mipmap.input_cancel_logol);
                break;
            default:
                break;
        }

        // Read before recycle, since the TypedArray must not be used afterwards.
        int visibility = a.getInteger(0, 0);
        a.recycle();
        divider_line.setVisibility(VISIBILITY[visibility]);
    }

    /**
     * Returns the size at index 3 in pixels, defaulting to 16sp converted with the display
     * metrics; for example, a scaled density of 2.0 gives 32 px.
     */
    private float textSizePx(TypedArray a) {
        return a.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void onClick(View view) {
        // Dispatch depends on both the mode and which child was clicked; a click on a view with no
        // branch for the current mode does nothing.
        switch (mMode) {
            case TEXT_MODE:
            case NUMBER_MODE:
                if (view.getId() == R.id.layout_iv_right) {
                    if (et_input.isEnabled()) {
                        et_input.setText("");
                    }
                }
                break;
            case PSW_MODE:
            case HIDE_PSW:
                if (view.getId() == R.id.layout_iv_right) {
                    // Compares against the shared PasswordTransformationMethod instance to decide
                    // the state. For example, masked text becomes visible and the eye icon
                    // switches to its clicked image; a second tap reverses both.
                    if (et_input.getTransformationMethod().equals(
                            PasswordTransformationMethod.getInstance())) {
                        et_input.setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
                        iv_right.setImageResource(R.mipmap.input_eye_clicked_logol);
                    } else {
                        et_input.setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                        iv_right.setImageResource(R.mipmap.input_eye_unclicked_logol);
                    }
                }
                if (view.getId() == R.id.layout_iv_right_sec) {
                    if (et_input.isEnabled()) {
                        et_input.setText("");
                    }
                }
                break;
            case CHECK_MODE_1:
                if (view.getId() == R.id.layout_iv_right) {
                    iv_right.setImageBitmap(CodeBitmap.getInstance().createBitmap());
                }
                break;
            case CHECK_MODE_2:
                // The button is disabled before the listener runs so it cannot be tapped twice. If
                // the listener returns false it is re-enabled at once; otherwise the host is
                // expected to call countDownForIdentifyCode.
                if (view.getId() == R.id.cusview_tv_get_checkcode) {
                    if (mClickGetCCodeListener != null) {
                        disableCCodeButton();
                        if (!mClickGetCCodeListener.onClick(tv_get_checkcode)) {
                            enableCCodeButton();
                        }
                    }
                }
                break;
            case MORE_MODE:
                // Both the arrow area and the non-focusable field open the picker.
                if (view.getId() == R.id.layout_iv_right || view.getId() == R.id.cusview_ib_et_input) {
                    if (mMoreModeListener != null) {
                        mMoreModeListener.clickMore();
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void changeCheckcodeImage() {
        iv_right.setImageBitmap(CodeBitmap.getInstance().createBitmap());
    }

    public void countDownForIdentifyCode() {
        // Each call creates a new 60-second timer ticking every second and stops tapping the
        // get-code button until it finishes or enableCCodeButton is called.
        mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        mTimeCount.start();
        mSecondsPassed = 5;
        disableCCodeButton();
    }

    /**
     * Returns 5 before any countdown has been started.
     */
    public int getSecondsPassed() {
        if (mTimeCount == null) {
            return 5;
        } else {
            return mSecondsPassed;
        }
    }

    /**
     * Cancelling suppresses the timer's own onFinish, so it is called directly to restore the
     * resend label and re-enable the button.
     */
    public void cancelCountDownTask() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // In TEXT_MODE the clear icon lives in layout_iv_right and shows only for non-empty text
        // in an enabled field. Every other mode toggles layout_iv_right_sec under the same rule.
        switch (mMode) {
            case TEXT_MODE:
                if (!TextUtils.isEmpty(charSequence)) {
                    if (et_input.isEnabled()) {
                        layout_iv_right.setVisibility(VISIBLE);
                    } else {
                        layout_iv_right.setVisibility(GONE);
                    }
                    iv_right.setVisibility(VISIBLE);
                } else {
                    iv_right.setVisibility(GONE);
                    layout_iv_right.setVisibility(GONE);
                }
                break;
            case PSW_MODE:
                if (!TextUtils.isEmpty(charSequence) && et_input.isEnabled()) {
                    layout_iv_right_sec.setVisibility(VISIBLE);
                } else {
                    layout_iv_right_sec.setVisibility(GONE);
                }
                break;
            case HIDE_PSW:
                if (!TextUtils.isEmpty(charSequence) && et_input.isEnabled()) {
                    layout_iv_right_sec.setVisibility(VISIBLE);
                } else {
                    layout_iv_right_sec.setVisibility(GONE);
                }
                break;
            case NUMBER_MODE:
                if (!TextUtils.isEmpty(charSequence) && et_input.isEnabled()) {
                    layout_iv_right_sec.setVisibility(VISIBLE);
                } else {
                    layout_iv_right_sec.setVisibility(GONE);
                }
                break;
            default:
                if (!TextUtils.isEmpty(charSequence) && et_input.isEnabled()) {
                    layout_iv_right_sec.setVisibility(VISIBLE);
                } else {
                    layout_iv_right_sec.setVisibility(GONE);
                }
                break;
        }
        // Forwarded after the icon updates, for every mode.
        if (null != myOnTextChangedListener) {
            myOnTextChangedListener.onTextChanged(charSequence);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Also set by programmatic setText, not only by typing.
        mTextChanged = true;
        if (mInputMode != null) {
            // An illegal value only clears the flag; tv_error is hidden on legal input but is not
            // shown here.
            if (mInputMode.isIllegal(editable.toString())) {
                mIsLegal = false;
            } else {
                tv_error.setVisibility(GONE);
                mIsLegal = true;
            }
        }

        // Both password modes keep only ASCII letters and digits by checking the last character
        // after each edit. For example, typing "ab!" deletes the "!" and leaves "ab".
        switch (mMode) {
            case PSW_MODE:
                try {
                    String s = editable.toString();
                    // On empty text substring(-1, 0) throws; the empty catch turns that into a
                    // no-op.
                    char c = s.substring(s.length() - 1, s.length()).toCharArray()[0];
                    if (c >= '0' && c <= '9') {
                        return;
                    }
                    if (c >= 'A' && c <= 'Z') {
                        return;
                    }
                    if (c >= 'a' && c <= 'z') {
                        return;
                    }

                    // Deleting from the Editable triggers afterTextChanged again, which then
                    // checks the new last character.
                    editable.delete(s.length() - 1, s.length());
                } catch (Exception e) {
                }
                break;
            case HIDE_PSW:
                try {
                    String s = editable.toString();
                    char c = s.substring(s.length() - 1, s.length()).toCharArray()[0];
                    if (c >= '0' && c <= '9') {
                        return;
                    }
                    if (c >= 'A' && c <= 'Z') {
                        return;
                    }
                    if (c >= 'a' && c <= 'z') {
                        return;
                    }

                    editable.delete(s.length() - 1, s.length());
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Reports the full current text once on focus loss, and only if it was edited since focus
        // was gained.
        if (isFocused) {
            mTextChanged = false;
        } else {
            if (mTextChanged) {
                if (mResponseToInput != null) {
                    mResponseToInput.onResponse(et_input.getText().toString());
                }
            }
        }
    }

    /**
     * Without an InputMode every value counts as legal.
     */
    public boolean isLegalAttr() {
        if (mInputMode != null) {
            return mIsLegal;
        } else {
            return true;
        }
    }

    public void setOnGetCodeTextListener(OnClickGetCheckCodeListener
                                                 listener) {
        mClickGetCCodeListener = listener;
    }

    /**
     * Also cancels any running countdown, so it can be used to end the wait early; the button
     * label is left as it is.
     */
    public void enableCCodeButton() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        tv_get_checkcode.setEnabled(true);
        tv_get_checkcode.setClickable(true);
    }

    private void disableCCodeButton() {
        tv_get_checkcode.setEnabled(false);
        tv_get_checkcode.setClickable(false);
    }

    /**
     * Inner class so it can update the button and mSecondsPassed directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_get_checkcode.setText("重发");
            enableCCodeButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The label shows remaining whole seconds. For example, with 45000 ms left it shows 45
            // in parentheses and sets mSecondsPassed to (60000 - 45000) / 1000 = 15.
            tv_get_checkcode.setText("重发" + "(" + millisUntilFinished / 1000 + ")");
            mSecondsPassed = (int) ((60000 - millisUntilFinished) / 1000);
        }
    }

    public void setMoreModeListener(MoreModeListener moreModeListener) {
        mMoreModeListener = moreModeListener;
    }

    public void setResponseToInput(ResponseToInput responseToInput) {
        mResponseToInput = responseToInput;
    }

    public void setInputFilters(InputFilter[] inputFilters) {
        et_input.setFilters(inputFilters);
    }

    public void setInputMode(InputMode inputMode) {
        mInputMode = inputMode;
    }

    /**
     * Only marks empty text as illegal when an InputMode is set; it never sets the flag back to
     * true.
     */
    public void testEmpty() {
        if (mInputMode != null) {
            if (TextUtils.isEmpty(et_input.getText().toString())) {
                mIsLegal = false;
            }
        }
    }

    public void requestInputFocus() {
        et_input.requestFocus();
    }

    public void setOnKey(OnKeyListener onkey) {
        et_input.setOnKeyListener(onkey);
    }

    public interface MoreModeListener {
        void clickMore();
    }

    public interface OnClickGetCheckCodeListener {
        /**
         * 返回前者判断是否验证成功
         * 若不成功请返回false以便重新倒计时
         *
         * @return
         */
        Boolean onClick(View view);
    }

    public interface InputMode {
        boolean isIllegal(String content);

        public String illegalTip();

        public String emptyTip();
    }

    public interface ResponseToInput {
        void onResponse(String input);
    }

    public EditText getEt_input() {
        return et_input;
    }

    public interface MyOnTextChangedListener {
        void onTextChanged(CharSequence charSequence);
    }
}
