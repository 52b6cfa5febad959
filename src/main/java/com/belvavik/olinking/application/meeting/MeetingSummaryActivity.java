/*
 * Summary screen that shows the summary layout with a bound WebView.
 */
package com.belvavik.olinking.application.meeting;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.utils.IntentUtils;

public class MeetingSummaryActivity extends AbstractBaseActivity {

    @BindView(R.id.web_meeting_summary)
    WebView mWebView;


    public static void invoke(Context context) {
        // Casting means the caller must be an Activity; any other Context type throws
        // ClassCastException.
        Activity activity = (Activity) context;
        IntentUtils.startActivity(activity, MeetingSummaryActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_meeting_summary);
    }

    @Override
    public void initData() {

    }
}
