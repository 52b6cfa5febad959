/*
 * Shows a CreateEnterpriseFragment inside a plain container screen and passes it the is_register
 * value that start puts in the intent.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.login.fragment.CreateEnterpriseFragment;

/**
 * 创建企业主界面
 */
public class CreateEnterpriseActivity extends AbstractBaseActivity {


    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;

    /**
     * Copied from the intent and handed to the fragment.
     */
    private int isRegister;

    /**
     * The caller picks the is_register value; this screen only passes it on.
     */
    public static void start(Context context, int isRegister) {
        Intent intent = new Intent(context, CreateEnterpriseActivity.class);
        intent.putExtra("is_register", isRegister);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_enterprise);
    }

    @Override
    public void initData() {
        // Reads 0 when the activity is started without the extra.
        isRegister = getIntent().getIntExtra("is_register", 0);
        FragmentManager fm = getSupportFragmentManager();
        CreateEnterpriseFragment createEnterpriseFragment = new CreateEnterpriseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_register", isRegister);
        createEnterpriseFragment.setArguments(bundle);
        // Added without a back stack entry, so back leaves the activity; the tag comes from a
        // string resource.
        fm.beginTransaction()
                .add(R.id.layout_content, createEnterpriseFragment, getString(R.string.string_create_enterprise))
                .commit();
    }

}
