/*
 * Base activity whose onCreate sets the layout from setResourceId() and then calls init(), so
 * subclasses can look up views in init(). getContext() returns the activity itself.
 */
package com.belvavik.jcsealsdk.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 签章SDK界面的基类：设置布局后调用 init()
 */
public abstract class SealBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init() runs, or init() would find none of the views.
        setContentView(setResourceId());
        init();
    }

    /**
     * 界面布局
     */
    protected abstract int setResourceId();

    /**
     * 布局设置后初始化控件和数据
     */
    protected abstract void init();

    public Context getContext() {
        return this;
    }
}
