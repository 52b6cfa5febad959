/*
 * Screen that shows a single WebView with JavaScript enabled and loads a fixed web address when it
 * is created.
 */
package com.belvavik.olinking.application.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.IntentUtils;

public class TestWebviewActivity extends AppCompatActivity {

    /**
     * The context is cast to Activity, so callers must pass an activity. No extras are added to
     * the bundle.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        IntentUtils.startActivity((Activity) context, TestWebviewActivity.class, bundle);
    }

    @BindView(R.id.web_view)
    WebView web_view;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        // Must come after setContentView, since binding looks up web_view in the inflated layout.
        ButterKnife.bind(this);
        context = this;

        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadUrl("https://www.baidu.com/");

    }


    @Override
    protected void onPause() {
        // Registration with ActivityManagers lasts only while the screen is in the foreground: it
        // is added in onResume and removed in onPause.
        ActivityManagers.removeActivity(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        super.onResume();
    }


}
