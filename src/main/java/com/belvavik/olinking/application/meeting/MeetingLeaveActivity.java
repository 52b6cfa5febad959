/*
 * Shows the meeting leave layout with a title bar and two tappable items, one for the reason and
 * one for choosing a representative, each wired to its own click handler.
 */
package com.belvavik.olinking.application.meeting;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.IntentUtils;

public class MeetingLeaveActivity extends AbstractBaseActivity {

    @BindView(R.id.title_meeting_leave)
    TitleView mTitle;
    @BindView(R.id.tv_leave_reason)
    SimpleItemView mReason;
    @BindView(R.id.tv_select_representation)
    SimpleItemView mRepresentation;

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException before the screen opens.
     */
    public static void invoke(Context context){
        Activity activity=(Activity) context;
        IntentUtils.startActivity(activity,MeetingLeaveActivity.class);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_meeting_leave);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_leave_reason)
    public void inputReason(View view) {
    }

    @OnClick(R.id.tv_select_representation)
    public void selectRepresentation(View view) {

    }
}
