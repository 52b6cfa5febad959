/*
 * Shows one partner's employees in a PartnerEmpFragment built from the intent's extras. Started
 * through invoke for a result. In mode 1 it acts as a picker: the title counts picks through
 * PersonPicker, and confirm returns result 290, which PartnerListActivity passes on.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.fragment.PartnerEmpFragment;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.PersonPicker;

public class PartnerEmpActivity extends AbstractBaseActivity {

    @BindView(R.id.title_partner_employers)
    TitleView mTitle;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;

    private String partnerName;
    private int mode;

    /**
     * The context must be an Activity because of the cast. Request code 279 is the one
     * PartnerListActivity.onActivityResult checks together with result 290.
     */
    public static void invoke(Context context, String partnerId, String partnerName, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("partnerId", partnerId);
        bundle.putString("name", partnerName);
        bundle.putInt("mode", mode);
        IntentUtils.startActivityForResult((Activity) context, PartnerEmpActivity.class,
                279, bundle);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_partner_employee);
    }

    @Override
    public void initData() {
        partnerName = getIntent().getStringExtra("name");
        mode = getIntent().getIntExtra("mode", 0);
        // Mode 1 turns the right title text into a confirm button that ends the screen with result
        // 290.
        if (mode == 1) {
            mTitle.setRightText(getString(R.string.common_confirm));
            mTitle.setTvRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(290);
                    finish();
                }
            });
            // Registered with no layout, so only the count callback is used; each change rewrites
            // the right text with the picked count.
            PersonPicker.getInstance().register(null, new PersonPicker.OnAvatarClickListener() {
                @Override
                public void onDataChange(int count) {
                    mTitle.setRightText(getString(R.string.amount_choose,String.valueOf(count)));
                }

                @Override
                public void onAvatarClick() {

                }
            });
        }
        mTitle.setTitleText(partnerName);
        FragmentManager fm = getSupportFragmentManager();
        PartnerEmpFragment fragment = new PartnerEmpFragment();
        // The fragment gets the intent's own extras, partnerId, name and mode, with mode stored
        // again under the same key.
        Bundle args1 = getIntent().getExtras();
        args1.putInt("mode", mode);
        fragment.setArguments(args1);
        fm.beginTransaction()
                .add(R.id.layout_content, fragment, "partner_employee")
                .commit();
    }
}
