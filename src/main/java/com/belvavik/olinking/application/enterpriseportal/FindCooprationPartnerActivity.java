/*
 * Hosts a tabbed pager of partner lists with a shared search box limited to 20 characters. The
 * search button and the keyboard's search action both call getPartnerList, which hands the box's
 * text to the fragment of the page last reported by onPageSelected. Switching pages tells that
 * page's fragment it was selected and records an action event for the tab.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.adapter.PartnerFragmentAdapter;
import com.belvavik.olinking.base.AbstractBaseActivity;

public class FindCooprationPartnerActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.et_search)
    EditText et_search;

    private PartnerFragmentAdapter partnerFragmentAdapter;
    private int currentViewPage;

    public static void start(Context context){
        Intent intent=new Intent(context,FindCooprationPartnerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_find_coopration_partner);
    }

    @Override
    public void initData() {
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        view_pager.setOffscreenPageLimit(4);
        view_pager.addOnPageChangeListener(this);
        partnerFragmentAdapter = new PartnerFragmentAdapter(getSupportFragmentManager(), this);
        view_pager.setAdapter(partnerFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.setSelectedTabIndicatorColor(getColor(R.color.title_background));
        // Unselected tab text is black; the selected tab uses the title background color, the same
        // color as the indicator.
        tab_layout.setTabTextColors(getColor(R.color.textColor_black_333333), getColor(R.color.title_background));
        //设置输入最大长度
        et_search.setFilters(new InputFilter[]{FilterUtils.lengthFilter(20)});
        et_search.setOnEditorActionListener(this);
        et_search.setOnClickListener(v -> {
        });
        addActionEvent("供应商",2);
    }



    @OnClick({R.id.btn_search})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                //获取搜索内容

                getPartnerList();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled: it hides the keyboard and runs the search. The method
        // returns false in every case, so the event is not reported as consumed.
        Boolean isSuccess = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:

                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String content=et_search.getText().toString();

                getPartnerList();

        }
        return isSuccess;
    }


    public void getPartnerList(){
        // Casts the adapter's item at currentViewPage, which starts at 0, to SupplierFragment and
        // passes it the search text with true.
        SupplierFragment fragment = (SupplierFragment) partnerFragmentAdapter.getItem(currentViewPage);
        fragment.getPartnerList(et_search.getText().toString(),true);
        addActionEvent("搜索",2);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored before the fragment is notified, so any later search targets this page.
        currentViewPage = position;
        SupplierFragment fragment = (SupplierFragment) partnerFragmentAdapter.getItem(position);
        fragment.onPageSelected(position);
        // Position 0, position 1 and any later page are each logged with a separate label.
        if(position==0){
            addActionEvent("供应商",2);
        }else if(position==1){
            addActionEvent("客户",2);
        }else{
            addActionEvent("其他",2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
