/*
 * Full-screen text editor started for a result. It shows the caller's title and either the hint or
 * the prefilled text, caps input at 300 characters and drops inserted text containing characters
 * from certain symbol ranges. A label shows how many characters remain. Tapping the title's right
 * button returns the text under "content". start packs the extras that getBundleValues reads in
 * initData, and closeSoftInput hides the keyboard when the screen closes.
 */
package com.belvavik.olinking.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc: 编辑输入界面
 **/
public class InputActivity extends AbstractBaseActivity implements TextWatcher{
    @BindView(R.id.title)
    TitleView titleView;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_limit)
    TextView vLimit;
    private String mTitle;
    private String mHint;
    private String mContent;
    /**
     * Maximum length, used both by the length filter and to compute the remaining-count label.
     */
    private final int inputLimit = 300;

    private Context context;

    /**
     * 启动编辑界面
     *
     * @param act         要启动的界面所有者
     * @param title       标题
     * @param hint        HINT内容
     * @param content     选填内容
     * @param requestCode 请求码
     */
    public static void start(Activity act, String title, String hint, String content, int requestCode) {
        // The keys "title", "hint" and "text" must match those read in getBundleValues. The caller
        // gets the edited text back in onActivityResult under "content".
        Intent intent = new Intent(act, InputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("text", content);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_input);
    }

    @Override
    public void initData() {
        // Must run first, because mTitle, mHint and mContent are used by the steps below.
        getBundleValues();

        context = this;

        titleView.setTitleText(mTitle);

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleView.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button sets no result, so only this path delivers RESULT_OK with the
                // text.
                Intent mIntent = new Intent();
                mIntent.putExtra("content", etInput.getText().toString());
                setResult(RESULT_OK, mIntent);
                closeSoftInput();
                finish();
            }
        });
        // The watcher is attached before setText, so prefilled content also updates the
        // remaining-count label.
        etInput.addTextChangedListener(this);
        if (TextUtils.isEmpty(mContent)) {
            etInput.setHint(mHint);
        } else {
            // Content equal to the click-to-input placeholder string is treated as empty and shows
            // the hint instead.
            if (getString(R.string.string_click_to_input).equals(mContent)) {
                etInput.setHint(mHint);
            } else {
                etInput.setText(mContent);
            }
        }
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" rejects the whole inserted chunk if any character falls in the
                // listed ranges, while returning null keeps the input as typed. For example,
                // pasting a sentence that contains one matching symbol inserts nothing.
                Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Filters are installed after setText, so they act only on later edits, not on the
        // prefilled content.
        etInput.setFilters(new InputFilter[]{FilterUtils.lengthFilter(inputLimit), filter});
    }

    private void getBundleValues() {
        mTitle = getIntent().getStringExtra("title");
        mHint = getIntent().getStringExtra("hint");
        mContent = getIntent().getStringExtra("text");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeSoftInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (TextUtils.isEmpty(content)) {
            vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit)));
        } else {
            // Shows 300 minus the current length; for example, 20 characters gives 280. An empty
            // field shows the full 300.
            vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit - content.length())));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void closeSoftInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view currently
        // has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
