/*
 * Shows one block of text under a title, both taken from the intent; the schedule detail screen
 * uses it to show the untruncated content and address. initView sets the layout, and initData then
 * fills the bound title and text views from the "title" and "detail" extras.
 */
package com.belvavik.olinking.schedule;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;

/**
 * 功能：日程详情文字内容
 */
public class ScheduleTextDetailActivity extends AbstractBaseActivity {

    @BindView(R.id.title_schedule_text_detail)
    TitleView title;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    private String detail;

    /**
     * The title argument is passed as the "title" extra, which initData puts into the title bar.
     */
    public static void start(Context context, String detail, String title) {
        Intent intent = new Intent(context, ScheduleTextDetailActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_schedule_text_detail);
    }

    @Override
    public void initData() {
        // A missing extra gives null here.
        detail = getIntent().getStringExtra("detail");
        title.setTitleText(getIntent().getStringExtra("title"));
        mTvDetail.setText(detail);
    }
}
