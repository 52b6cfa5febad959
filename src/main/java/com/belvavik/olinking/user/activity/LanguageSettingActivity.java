/*
 * Lets the user choose between Simplified Chinese (position 0) and English (any other position),
 * and submits the choice through UserSettingPresenter. initData reads the current position from
 * the "language" extra and highlights that row. It then wires the title bar: if the choice is
 * unchanged the screen just closes, otherwise the presenter is asked to update the setting. The
 * presenter's answer comes back through showSettingResult. Result 1 restarts the app at
 * MainActivity in a fresh task; any other result shows a failure toast and closes the screen.
 */
package com.belvavik.olinking.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.UserSettingPresenter;
import com.belvavik.olinking.user.iview.IUserSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言设置
 *
 */
public class LanguageSettingActivity extends AbstractBaseActivity implements IUserSettingView {
    @BindView(R.id.horzitems_simple_chinese)
    HorizontalItemsView mSimpleChinese;
    @BindView(R.id.horzitems_english)
    HorizontalItemsView mEnglish;
    @BindView(R.id.title_language_setting)
    TitleView mTitle;
    private Bundle mBundle;
    private UserSettingPresenter mPresenter;//模式的数据处理
    private List<HorizontalItemsView> mViewArray = new ArrayList<>();

    /**
     * Position received on entry. It is compared with mSelectedPosition to decide whether anything
     * needs to be submitted.
     */
    private int mOriginalPosition;
    private int mSelectedPosition;//当前选中的位置 0表示中文 1表示英文
    /**
     * Saved instance state as passed to onCreate; it is null on a fresh start.
     */
    public Bundle mSaveBundle;

    @Override
    public void initView() {
        setContentView(R.layout.activity_language_setting);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mSaveBundle = bundle;
    }

    @Override
    public void initData() {
        mBundle = getIntent().getExtras();
        // getInt returns 0 for a missing key, and with no extras both positions stay 0. In either
        // case Chinese is shown as selected, and tapping the title only closes the screen.
        if (mBundle != null) {
            // 获取设置界面传递过来的语言信息
            mOriginalPosition = mSelectedPosition = mBundle.getInt("language");
        }

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*
                 * 标题栏的按钮：语言未改变时直接关闭，否则提交语言设置
                 */
                if(mSelectedPosition == mOriginalPosition){
                    finish();
                } else {
                    mPresenter = new UserSettingPresenter(LanguageSettingActivity.this);
                    // The outcome of this request is handled in showSettingResult.
                    mPresenter.updateLanguageSetting(mSelectedPosition);
                }
            }
        });

        //往集合添加元素
        mViewArray.add(mSimpleChinese);
        mViewArray.add(mEnglish);

        // Paints the rows for the position received on entry. The value written back into
        // mSelectedPosition is unchanged.
        setSelectedState(mSelectedPosition);
        mPresenter = new UserSettingPresenter(this);

    }

    /**
     * 功  能：选中状态
     * 参  数 ：pos 选择的Item的位置
     */
    private void setSelectedState(int pos) {
        // Any pos other than 0 takes the English branch. For example, pos 1 checks mEnglish and
        // colors it blue, while the Chinese row goes back to black. After each call exactly one
        // row is checked.
        mSelectedPosition = pos;
        if (pos == 0) {
            mSimpleChinese.setCbChecked(true);
            mEnglish.setCbChecked(false);
            mEnglish.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
            mSimpleChinese.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
        } else {
            mSimpleChinese.setCbChecked(false);
            mEnglish.setCbChecked(true);
            mSimpleChinese.setLeftTextColor(getResources().getColor(R.color.textColor_black_333333));
            mEnglish.setLeftTextColor(getResources().getColor(R.color.textColor_blue_0190de));
        }
    }

    @OnClick(R.id.horzitems_simple_chinese)
    public void setmSimpleChinese(View view) {
        setSelectedState(0);
    }

    @OnClick(R.id.horzitems_english)
    public void setmEnglish(View view) {
        setSelectedState(1);
    }

    @Override
    public void showSettingResult(int result) {
        // On result 1 the task is cleared and MainActivity becomes its new root, so no earlier
        // screen stays on the back stack.
        if(result == 1){
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            // Any other result shows the failure toast and closes the screen without submitting
            // again.
            ToastUtils.showToast(this, getString(R.string.string_language_setting_fail));
            finish();
        }
    }
}
