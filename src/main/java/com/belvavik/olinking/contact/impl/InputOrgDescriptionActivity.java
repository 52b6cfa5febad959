/*
 * Edits a free-text description. The starting text comes in under the description key, and the
 * edited text goes back under the same key with RESULT_OK whenever the user presses back. A text
 * watcher flags input of 300 or more characters but does not cut it.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;

/**
 * @description: 输入企业描述
 */
public class InputOrgDescriptionActivity extends AbstractBaseActivity implements TextWatcher {

    @BindView(R.id.title_input_org_description)
    TitleView mTitle;
    @BindView(R.id.et_input_description)
    EditText mEditText;

    /**
     * The same key is used for the incoming text and for the returned result.
     */
    private static final String KEY_ORG_DES = "description";

    public static void start(Activity start, String des) {
        Intent intent = new Intent(start, InputOrgDescriptionActivity.class);
        intent.putExtra(KEY_ORG_DES, des);
        // The caller reads the text from the "description" extra.
        start.startActivityForResult(intent, NewDepartmentActivity.REQUEST_CODE_INPUT_DESCRIPTION);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_input_org_description);
    }

    @Override
    public void initData() {
        // A missing extra gives null, which leaves the field empty.
        String des = getIntent().getStringExtra(KEY_ORG_DES);
        mEditText.setText(des);
        mEditText.addTextChangedListener(this);

    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("description", mEditText.getText().toString());
        // The result must be set before super.onBackPressed, which finishes the activity; setting
        // it afterwards would be too late.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows only an error, from 300 characters up: 299 passes silently and 300 shows it. The
        // text is kept and still returned on back.
        if (s.length() >= 300) {
            mEditText.setError(getString(R.string.tips_input_over));
        }
    }
}
