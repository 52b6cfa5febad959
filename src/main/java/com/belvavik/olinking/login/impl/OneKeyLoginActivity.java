package com.belvavik.olinking.login.impl;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;

/**
 *   一键登录
 */

public class OneKeyLoginActivity extends AbstractBaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_one_key_login);
    }

    /**
     * Nothing to load. The screen consists of the layout alone.
     */
    @Override
    public void initData() {

    }
}
