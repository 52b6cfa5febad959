/*
 * Search screen for meetings, showing a search field above a vertical list driven by a
 * MeetingAdapter, with a cancel button that closes the screen. No item listener is set on the
 * adapter, so taps on the listed rows trigger no callback.
 */
package com.belvavik.olinking.application.meeting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.DividerItemDecoration;

public class MeetingSearchActivity extends AbstractBaseActivity {

    @BindView(R.id.et_search)
    ClearEditText mEditText;
    @BindView(R.id.rv_meeting_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    Button mCancel;

    private MeetingAdapter mAdapter;

    public static void invoke(Context context) {
        // Builds an explicit Intent and starts it from the given context, so no Activity cast is
        // needed here.
        context.startActivity(new Intent(context, MeetingSearchActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_meeting_search);
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        finish();
    }

    @Override
    public void initData() {
        mAdapter = new MeetingAdapter();
        // The layout manager must be set before the RecyclerView lays out any rows; the decoration
        // draws dividers between the vertical items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
    }
}
