/*
 * Lets the user choose, type and remove tags for one collected news item, then sends the chosen
 * names to the presenter as one comma-joined string. Labels passed in the intent fill
 * mSelectedList and the upper TagLayout. The lower TagLayout is filled with the labels that
 * queryEmpLabel returns through showEmpLabel. mSelectedList decides what gets saved, and each tap,
 * keyboard action or removal updates it together with the visible tag row. Saving starts from the
 * title's right button or from the back-press dialog, and showAddTagResult closes the screen on
 * success.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpirsenews.iview.IAddTagView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.NewsLabel;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TagLayout;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.AddNewsTagPresenter;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddTagActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, TextWatcher, IAddTagView {

    @BindView(R.id.title_add_tag)
    TitleView mTitle;
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    @BindView(R.id.tag_layout_all)
    TagLayout mAllTags;

    EditText mEditText;

    /**
     * Passed unchanged to addNewsTag; it is null if the caller gave no "collectId" extra.
     */
    private String collectId;
    /**
     * Chosen tag names in the order they were added, kept in step with the tags shown in
     * mTagLayout; the tap, keyboard and save paths check contains (String.equals) before adding.
     */
    private List<String> mSelectedList;
    private List<NewsLabel> mLabelList;
    private AddNewsTagPresenter mPresenter;

    /**
     * labelList travels as a Serializable extra and is read back in initData with
     * getSerializableExtra.
     */
    public static void invoke(Context context, String collectId, ArrayList<NewsLabel> labelList) {
        Intent intent = new Intent(context, AddTagActivity.class);
        intent.putExtra("collectId", collectId);
        intent.putExtra("labelList", labelList);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_tags);
    }

    @Override
    public void initData() {

        // Created before the listeners are set up, because the click handlers of both tag layouts
        // and the keyboard handler read it.
        mSelectedList = new ArrayList<>();
        initAllTags();
        initEditTextAndTagLayout();

        // Unchecked cast; if the extra is missing this is null and the preload loop below is
        // skipped.
        mLabelList = (List<NewsLabel>) getIntent().getSerializableExtra("labelList");
        collectId = getIntent().getStringExtra("collectId");

        if (mLabelList != null && mLabelList.size() > 0) {
            for (NewsLabel label : mLabelList) {
                mSelectedList.add(label.getName());
                mTagLayout.addChild(label.getName());
            }
        }

        mPresenter = new AddNewsTagPresenter(this);
        // The result arrives in showEmpLabel, which fills mAllTags.
        mPresenter.queryEmpLabel();

        mTitle.setTvRightClickListener(v -> saveTags());

    }

    /**
     * Builds the payload from mSelectedList plus any text still in the edit box that was never
     * committed with the keyboard action; that text goes into the list but not into mTagLayout.
     * For selected [news, tech] and typed "ai", the string becomes "news,tech,ai," with a comma
     * after every name. An empty list gives an empty builder, so no request is sent: the success
     * toast shows and the screen closes.
     */
    private void saveTags() {

        String temp = mEditText.getText().toString();
        if (!TextUtils.isEmpty(temp) && !mSelectedList.contains(temp))
            mSelectedList.add(temp);

        StringBuilder sb = new StringBuilder();
        for (String s : mSelectedList) {
            sb.append(s);
            sb.append(',');
        }

        if (!TextUtils.isEmpty(sb.toString()))
            mPresenter.addNewsTag(collectId, sb.toString());
        else {
            ToastUtils.showToast(AddTagActivity.this, getString(R.string.string_add_tags_successfully));
            finish();
        }
    }

    private void initAllTags() {

        mAllTags.setTextBackground(R.drawable.shape_tag_stroke_white);
        mAllTags.setTextSize(15);
        // Tapping a suggested tag toggles it: if already chosen it is removed from both the list
        // and the upper row, otherwise added to both.
        mAllTags.setOnTagClickListener(new TagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {

                if (mSelectedList.contains(tag)) {
                    mTagLayout.removeChild(tag);
                    mSelectedList.remove(tag);
                } else {
                    mTagLayout.addChild(tag);
                    mSelectedList.add(tag);
                }

            }
        });

        // Tapping a tag in the upper row unselects it; the list and the row change together.
        mTagLayout.setOnTagClickListener(new TagLayout.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                mTagLayout.removeChild(tag);
                mSelectedList.remove(tag);
            }
        });
    }


    private void initEditTextAndTagLayout() {

        // The input box is built in code and added as a child of mTagLayout, so it sits in line
        // with the chosen tags; WRAP_CONTENT lets it grow with its text.
        mEditText = new EditText(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        mEditText.setPadding(ScreenUtils.dp2px(5.0F), ScreenUtils.dp2px(3.0F), ScreenUtils.dp2px(5.0F), ScreenUtils.dp2px(3.0F));
        mEditText.setTextSize(15);
        mEditText.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
        mEditText.setHint(getString(R.string.string_add_tags));
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
        mEditText.setBackgroundResource(R.drawable.shape_tag_stroke_grey);
        // IME_ACTION_NEXT makes the keyboard's action key deliver the action id that
        // onEditorAction checks for.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setOnEditorActionListener(this);
        mEditText.addTextChangedListener(this);

        mTagLayout.addView(mEditText, params);

        mTagLayout.setTextSize(15);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Commits the typed text as a tag. With 9 names already in the list, the toast shows and
        // nothing is added. The box is cleared even for a duplicate, so retyping an existing tag
        // leaves no text behind. Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (mSelectedList.size() >= 9) {
                ToastUtils.showToast(AddTagActivity.this, getString(R.string.string_ten_tags_at_most_allow));
                return false;
            }

            if (!TextUtils.isEmpty(mEditText.getText().toString())) {

                String temp = mEditText.getText().toString();
                if (!mSelectedList.contains(temp)) {
                    mTagLayout.addChild(temp);
                    mSelectedList.add(temp);
                }
                mEditText.setText("");

            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The edit box is a WRAP_CONTENT child of mTagLayout, so its width changes with each edit and
     * the row must be laid out again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //刷新布局
        mTagLayout.requestLayout();

    }

    @Override
    public void showEmpLabel(List<NewsLabel> data) {
        // data must be non-null; each name is appended to mAllTags without checking it against the
        // chosen tags.
        for (NewsLabel label : data)
            mAllTags.addChild(label.getName());

    }

    @Override
    public void showAddTagResult(ResponseObject response) {
        // On failure the message for the response code is shown and the screen stays open, so the
        // user can retry.
        if (response.isSuccessfully())
            finish();
        else
            showFailureMsg(response.getCode());


    }

    @Override
    public void onBackPressed() {
        // The keyboard is closed first so it does not cover the dialog.
        EmoticonsKeyboardUtils.closeSoftKeyboard(AddTagActivity.this);

        PopupWindows.showPopWindow(AddTagActivity.this, getString(R.string.string_save_tag_or_not), null, new String[]{getString(R.string.common_cancel), getString(R.string.confirm)}, (view, position) -> {
            // position is the index in the button array: 0 is the cancel button, which leaves
            // without saving, and 1 is the confirm button, which saves.
            switch (position) {
                case 0:
                    finish();
                    break;

                case 1:
                    saveTags();
                    break;

                default:
                    break;
            }
        });
    }
}
