/*
 * Opens a screen laid out by activity_view_meeting_code, whose meeting name, date and barcode
 * views are bound by ButterKnife; invoke starts it, and initData sets none of those views.
 */
package com.belvavik.olinking.application.meeting;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.utils.IntentUtils;

public class ViewMeetingCodeActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_meeting_name)
    TextView mName;
    @BindView(R.id.tv_meeting_date)
    TextView mDate;
    @BindView(R.id.iv_bar_code)
    ImageView mBarcode;

    /**
     * The cast means context must be an Activity, or a ClassCastException is thrown.
     */
    public static void invoke(Context context) {
        IntentUtils.startActivity((Activity) context, ViewMeetingCodeActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_view_meeting_code);
    }

    @Override
    public void initData() {

    }
}
