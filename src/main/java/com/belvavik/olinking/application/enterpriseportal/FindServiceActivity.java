/*
 * Shows a find-service screen with two drop-down panels: an industry list and a two-column area
 * picker held in ll_list_popupwindow. Clicking ll_all_industry or ll_area closes the other panel
 * and toggles its own, while btn_cancel finishes the activity. Each panel's open state is read
 * from its view's visibility. Its arrow icon turns to 180 degrees when the panel opens and back to
 * 0 when it closes, over 100 ms. initData builds the adapters and the industry rows, so it must
 * run after the views are bound and before any click.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.adapter.AreaAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.CityAdapter;
import com.belvavik.olinking.application.enterpriseportal.adapter.IndustryAdapter;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FindServiceActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_window_parent)
    LinearLayout ll_window_parent;
    @BindView(R.id.ll_list_popupwindow)
    LinearLayout ll_list_popupwindow;
    @BindView(R.id.recyclerView_one)
    RecyclerView recyclerView_one;
    @BindView(R.id.recyclerView_industry)
    RecyclerView recyclerView_industry;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerView_two;
    @BindView(R.id.iv_jiantou1)
    ImageView iv_jiantou1;
    @BindView(R.id.iv_jiantou2)
    ImageView iv_jiantou2;
    private Context context;
    private List<String> list;
    private IndustryAdapter industryAdapter;
    private CityAdapter provinsAdapter;
    private AreaAdapter areaAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FindServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_find_service);
    }

    @Override
    public void initData() {
        // context is assigned here, so the requireNonNull checks below always pass.
        context = this;
        industryAdapter = new IndustryAdapter(this, IndustryAdapter.AreaAdapterType.INDUSTRY);
        provinsAdapter = new CityAdapter(this, CityAdapter.AreaAdapterType.PROVINS);
        areaAdapter = new AreaAdapter(this, AreaAdapter.AreaAdapterType.AREA);

        recyclerView_industry.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_one.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_two.setLayoutManager(new LinearLayoutManager(this));

        recyclerView_industry.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL));
        recyclerView_one.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL));
        recyclerView_two.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(context), DividerItemDecoration.VERTICAL));

        // Fills the industry list with 20 rows, each a fixed text followed by its index 0 to 19;
        // industryLayoutVisible hands this list to the adapter.
        list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("广东广东广东广东广东广东广东广东广东广东广东广东广东广东广东广东"+i);
        }
    }

    @OnClick({R.id.ll_all_industry, R.id.ll_area, R.id.btn_cancel})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                FindServiceActivity.this.finish();
                break;
            case R.id.ll_all_industry:
                // Closing the area panel first keeps at most one panel open; for example, with the
                // area panel open, a tap here hides it, turns iv_jiantou2 back to 0 and then opens
                // the industry list.
                AreaLayoutGone();
                if (recyclerView_industry.getVisibility() == View.VISIBLE) {
                    industryLayoutGone();
                } else {
                    industryLayoutVisible();
                }
                break;
            case R.id.ll_area:
                industryLayoutGone();
                if (ll_list_popupwindow.getVisibility() == View.VISIBLE) {
                    AreaLayoutGone();
                } else {
                    AreaLayoutVisible();
                }
                // The province and area adapters are reattached on every ll_area click, whether
                // the panel just opened or closed.
                recyclerView_one.setAdapter(provinsAdapter);
                recyclerView_two.setAdapter(areaAdapter);
                break;
        }
    }

    /**
     * Only animates and hides when the list is visible, so calling it with the panel already
     * closed leaves the arrow as it is.
     */
    public void industryLayoutGone() {
        if (recyclerView_industry.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(iv_jiantou1, "rotation", 180f, 0f).setDuration(100).start();
            recyclerView_industry.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike AreaLayoutVisible this has no visibility check, so its caller invokes it only when
     * the list is not visible; each call reattaches the adapter and passes it the same list.
     */
    public void industryLayoutVisible() {
        ObjectAnimator.ofFloat(iv_jiantou1, "rotation", 0f, 180f).setDuration(100).start();
        recyclerView_industry.setVisibility(View.VISIBLE);
        recyclerView_industry.setAdapter(industryAdapter);
        industryAdapter.setData(list);
    }

    public void AreaLayoutGone() {
        if (ll_list_popupwindow.getVisibility() == View.VISIBLE) {
            ObjectAnimator.ofFloat(iv_jiantou2, "rotation", 180f, 0f).setDuration(100).start();
            ll_list_popupwindow.setVisibility(View.GONE);
        }
    }

    public void AreaLayoutVisible() {
        // Opens only from GONE, so a panel left INVISIBLE is neither shown nor animated.
        if (ll_list_popupwindow.getVisibility() == View.GONE) {
            ObjectAnimator.ofFloat(iv_jiantou2, "rotation", 0f, 180f).setDuration(100).start();
            ll_list_popupwindow.setVisibility(View.VISIBLE);
        }
    }
}
