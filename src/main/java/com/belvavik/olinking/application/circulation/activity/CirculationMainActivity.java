/*
 * Hosts the circulation lists as tabbed CirculationListFragment pages in a ViewPager and runs a
 * batch edit mode over them. A page change records the page index and a type code (2, 1 or 7),
 * which is passed to the fragment and to the search screen. In edit mode the title bar gets
 * select-all and cancel labels, and a bottom bar offers mark-read and delete. The chosen items are
 * kept in circulationBeSelectList, sent to CirculationListPresenter as a comma-joined id string,
 * and used again by the success callbacks to update the fragment. Every presenter success or
 * failure callback, a search and any pager scroll leave edit mode.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.adapter.CirculationFragmentAdapter;
import com.belvavik.olinking.application.circulation.fragment.CirculationListFragment;
import com.belvavik.olinking.application.circulation.persenter.CirculationListPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationListView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.WorkNoticeActivity;

import java.util.List;

public class CirculationMainActivity extends AbstractBaseActivity implements ICirculationListView.IDeleteOrMarkReadedCirculation, ViewPager.OnPageChangeListener {

    @BindView(R.id.title_circulation_main)
    TitleView mTitle;

    @BindView(R.id.tab_is_read)
    TabLayout mTab;

    @BindView(R.id.vp_is_read)
    ViewPager mViewPager;

    @BindView(R.id.layout_message_bottom)
    LinearLayout llBottomView;

    @BindView(R.id.btn_mark_read)
    Button btnMarkRead;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    private CirculationFragmentAdapter mAdapter;
    private Context context;
    private String companyId;
    private CirculationListFragment currentFragmemt;
    private CirculationListPresenter mPresenter;
    /**
     * Items picked for the last batch action; they are kept here because the presenter callbacks
     * run later and remove or update exactly these items.
     */
    private List<CirculationListBean> circulationBeSelectList;

    private boolean isEditMode;
    /**
     * Type code of the shown page, set by onPageSelected: 2 for page 0, 7 for page 2 and 1
     * otherwise. It starts at 2 because page 0 is shown first.
     */
    private int currentViewPageType = 2;
    /**
     * Index of the shown page; delete, select-all, detail results and the search refresh all act
     * on the fragment at this index.
     */
    private int currentViewPage = 0;
    private View customView;
    /**
     * Set when search is opened so that onResume reloads the current page once on return.
     */
    private boolean isSearched;

    @Override
    public void initView() {
        setContentView(R.layout.activity_circulation_main);
    }

    @Override
    public void initData() {
        context = this;
        companyId = getIntent().getStringExtra("companyId");
        addActionEvent(context.getString(R.string.received_circulation), 1);
        mPresenter = new CirculationListPresenter(this);
        mAdapter = new CirculationFragmentAdapter(getSupportFragmentManager(), this, companyId);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTab.setupWithViewPager(mViewPager);
        mTab.addOnTabSelectedListener(new MyTabSelectedListener());
        // Each tab gets the adapter's custom view. Tab 0 is the page shown first, so its title
        // gets the selected color here directly rather than through MyTabSelectedListener.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            View view = mAdapter.getTabView(i);
            ImageView ivRead = view.findViewById(R.id.iv_tab_red);
            if (i == 0) {
                customView = view;
                TextView tvTitle = view.findViewById(R.id.tv_tab_title);
                tvTitle.setTextColor(getResources().getColor(R.color.title_background));
            }
            mTab.getTabAt(i).setCustomView(view);
        }
        mTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.title_background));
        mTab.setTabTextColors(getResources().getColor(R.color.textColor_black_333333), getResources().getColor(R.color.title_background));
        mTitle.setRightImageButtonVisibility(View.INVISIBLE);
        mTitle.setBackClickListener(v -> onBackPressed());
    }

    @OnClick({R.id.rl_search, R.id.btn_mark_read, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Batch mode is closed before searching, and the current type code tells the search
            // screen which list to search.
            case R.id.rl_search:
                exitEditMode();
                isSearched = true;
                SeachCirculationActivity.start(context, currentViewPageType);
                break;
            case R.id.btn_mark_read:
                // Mark-read always reads its selection from page 0, and onMarkReadedSuccessed
                // updates page 0 to match.
                circulationBeSelectList = ((CirculationListFragment) mAdapter.getItem(0)).getBeSelectCirculationList();
                StringBuilder stringBuilder = new StringBuilder();
                if (circulationBeSelectList != null && circulationBeSelectList.size() > 0) {
                    for (CirculationListBean circulationListBean : circulationBeSelectList) {
                        stringBuilder.append(circulationListBean.getId());
                        stringBuilder.append(',');
                    }
                } else {
                    ToastUtils.showToast(context, getString(R.string.please_choose_circulation_mark_readed));
                    return;
                }
                String circulationIds = "";
                // Ids are joined with a trailing comma and then cut at the last comma: ids 5 and 9
                // give "5,9," and then "5,9".
                if (stringBuilder.length() != 0) {
                    int lastIndexOf = stringBuilder.lastIndexOf(",");
                    circulationIds = stringBuilder.substring(0, lastIndexOf);
                }
                mPresenter.markReadedCirculation(circulationIds);
                addActionEvent("批量标记为已读", 2);
                break;

            case R.id.btn_delete:
                // Delete reads the selection from the current page; an empty selection only shows
                // a hint and nothing is sent.
                circulationBeSelectList = ((CirculationListFragment) mAdapter.getItem(currentViewPage)).getBeSelectCirculationList();
                if (circulationBeSelectList.size() == 0) {
                    ToastUtils.showToast(context, getString(R.string.please_choose_circulation_delete));
                    return;
                }
                // Button 0 cancels and button 1 confirms. Only position 1 builds the id string and
                // calls the presenter, and onDeleteSuccessed later removes the same captured
                // items.
                PopupWindows.showPopWindow(this, getString(R.string.sure_delete_select_circulation), "", new String[]{getString(R.string.cancel), getString(R.string.sure)}, (view1, position) -> {
                    if (position == 1) {
                        StringBuilder sb = new StringBuilder();
                        if (circulationBeSelectList != null && circulationBeSelectList.size() > 0) {
                            for (CirculationListBean circulationListBean : circulationBeSelectList) {
                                sb.append(circulationListBean.getId());
                                sb.append(',');
                            }
                        }
                        String circulationId = "";
                        if (sb.length() != 0) {
                            int lastIndexOf = sb.lastIndexOf(",");
                            circulationId = sb.substring(0, lastIndexOf);
                        }
                        mPresenter.deleteCirculation(circulationId);
                        addActionEvent("批量删除", 2);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the bottom action bar. The mark-read button is visible only when
     * isShowReadBtn is true; otherwise it is removed from the layout with GONE.
     */
    public void setLlBottomViewVisibility(int visibility, boolean isShowReadBtn) {
        llBottomView.setVisibility(visibility);
        if (isShowReadBtn) {
            btnMarkRead.setVisibility(View.VISIBLE);
        } else {
            btnMarkRead.setVisibility(View.GONE);
        }
    }

    /**
     * 更新Tab上未读数量
     *
     * @param sizeOften
     * @param sizeSend
     * @param sizeReceived
     */
    public void onRefreshUnReadData(int sizeOften, int sizeSend, int sizeReceived) {
        // sizeOften drives tab 0's red dot, sizeSend drives tab 1's and sizeReceived drives tab
        // 2's. Any count above zero shows the dot, and zero or a negative count hides it. This
        // relies on the custom views set on each tab in initData.
        TabLayout.Tab tab_often = mTab.getTabAt(0);
        TabLayout.Tab tab_send = mTab.getTabAt(1);
        TabLayout.Tab tab_received = mTab.getTabAt(2);
        ImageView ivRedOne = (ImageView) tab_often.getCustomView().findViewById(R.id.iv_tab_red);
        ImageView ivRedTwo = (ImageView) tab_send.getCustomView().findViewById(R.id.iv_tab_red);
        ImageView ivRedThree = (ImageView) tab_received.getCustomView().findViewById(R.id.iv_tab_red);
        if (sizeOften > 0) {
            ivRedOne.setVisibility(View.VISIBLE);
        } else {
            ivRedOne.setVisibility(View.GONE);
        }
        if (sizeSend > 0) {
            ivRedTwo.setVisibility(View.VISIBLE);
        } else {
            ivRedTwo.setVisibility(View.GONE);
        }
        if (sizeReceived > 0) {
            ivRedThree.setVisibility(View.VISIBLE);
        } else {
            ivRedThree.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题右边文字内容
     *
     * @param isCancelAll
     */
    public void setTitleRihtText(boolean isCancelAll) {
        // The label set here is what the right-text click handler in onChangeEditModel reads to
        // choose between select-all and cancel-all.
        if (isCancelAll) {
            mTitle.setRightText(getString(R.string.string_cancel_all_pick));
        } else {
            mTitle.setRightText(getString(R.string.string_all_pick));
        }
    }

    /**
     * 批量时，改变titleBar
     *
     * @param isEditMode
     */
    public void onChangeEditModel(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // Entering edit mode swaps the title's icons for the select-all and cancel labels and
        // shows the bottom bar.
        if (isEditMode) {
            mTitle.setRightDrawable(-1);
            mTitle.setRightText(getString(R.string.string_all_pick));
            mTitle.setBackText(getString(R.string.common_cancel));
            mTitle.setBackTextColorWhite();
            mTitle.setBackDrawable(-1);
            //设置显示“已读，删除”的布局
            llBottomView.setVisibility(View.VISIBLE);
            //设置右边按钮文字的监听事件
            mTitle.setTvRightClickListener(v -> {
                CirculationListFragment currentFragment = (CirculationListFragment) mAdapter.getItem(currentViewPage);
                if (getString(R.string.string_all_pick).equals(mTitle.getRightText())) {
                    currentFragment.onSetSelectAll();
                    mTitle.setRightText(getString(R.string.string_cancel_all_pick));
                } else if (getString(R.string.string_cancel_all_pick).equals(mTitle.getRightText())) {
                    currentFragment.onCancelSelectAll();
                    mTitle.setRightText(getString(R.string.string_all_pick));
                }
            });
            mTitle.setBackClickListener(v -> onBackPressed());
        } else {
            // Leaving edit mode restores the back and add icons and hides the bottom bar. It also
            // clears the current page's selection and turns off that page's edit state. The
            // right-icon listener opens SendOutCirculationActivity with no data, while the button
            // itself stays invisible.
            mTitle.setRightText(null);
            mTitle.setBackText(null);
            mTitle.setBackText("");
            mTitle.setBackDrawable(R.mipmap.icon_back);
            mTitle.setRightDrawable(R.mipmap.icon_add);
            mTitle.setRightImageButtonVisibility(View.INVISIBLE);
            llBottomView.setVisibility(View.GONE);
            CirculationListFragment currentFragment = (CirculationListFragment) mAdapter.getItem(currentViewPage);
            currentFragment.onCancelSelectAll();
            currentFragment.changeEditMode(false);
            mTitle.setBackClickListener(v -> onBackPressed());
            mTitle.setIVRightClickListener(v -> SendOutCirculationActivity.start(context, null));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and keeps the screen open. Otherwise the result
        // code mapped for WorkNoticeActivity is set before finishing.
        if (isEditMode) {
            onChangeEditModel(false);
            CirculationListFragment currentFragment = (CirculationListFragment) mAdapter.getItem(currentViewPage);
            currentFragment.changeEditMode(false);
            return;
        }
        setResult(ResultCodeCnsts.ACTIVITY(WorkNoticeActivity.class));
        finish();
    }


    /**
     * 退出批量操作模式
     */
    public void exitEditMode() {
        onChangeEditModel(false);
        CirculationListFragment currentFragment = (CirculationListFragment) mAdapter.getItem(currentViewPage);
        currentFragment.changeEditMode(false);
    }

    @Override
    public void onPageSelected(int position) {
        currentViewPage = position;
        // Maps position to type: position 0 gives 2, position 2 gives 7, and any other position,
        // such as 1, gives 1. The logged action event names the list being shown, and the selected
        // fragment is then given the type code.
        if (position == 0) {
            currentViewPageType = 2;
            AbstractBaseActivity.addActionEvent(context.getString(R.string.received_circulation), 1);
        } else if (position == 2) {
            currentViewPageType = 7;
            AbstractBaseActivity.addActionEvent(context.getString(R.string.circulation_often_see), 1);
        } else {
            currentViewPageType = 1;
            AbstractBaseActivity.addActionEvent(context.getString(R.string.send_out_circulation), 1);
        }
        CirculationListFragment fragment = (CirculationListFragment) mAdapter.getItem(position);
        fragment.onPageSelected(currentViewPageType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any drag or settle of the pager ends edit mode, so a selection never carries over to
        // another page.
        onChangeEditModel(false);
    }

    @Override
    public void onDeleteSuccessed() {
        // Removes from the current page exactly the items captured when delete was confirmed, then
        // leaves edit mode.
        currentFragmemt = (CirculationListFragment) mAdapter.getItem(currentViewPage);
        currentFragmemt.removeData(circulationBeSelectList);
        ToastUtils.showToast(context, getString(R.string.delete_comment_success));
        exitEditMode();
    }

    @Override
    public void onDeleteFailed() {
        exitEditMode();
        ToastUtils.showToast(context, getString(R.string.delete_comment_failed));
    }

    @Override
    public void onMarkReadedSuccessed() {
        // Page 0 matches the page that onClick read the mark-read selection from.
        currentFragmemt = (CirculationListFragment) mAdapter.getItem(0);
        currentFragmemt.updateData(circulationBeSelectList);
        exitEditMode();
    }

    @Override
    public void onMarkReadedFailed() {
        ToastUtils.showToast(context, "标为已读失败");
        exitEditMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen with RESULT_OK and data is handled. If it reports a
        // delete or a removal from the often-seen list, the current page's removeCurrentData drops
        // its current item.
        if (requestCode == CirculationDetailActivity.DELETE_CIRCULATION_DETIAL && resultCode == Activity.RESULT_OK && data != null) {
            boolean removeOftenSee = data.getBooleanExtra(CirculationDetailActivity.REMOVE_OFTEN_SEE, false);
            boolean delete = data.getBooleanExtra(CirculationDetailActivity.isDelete, false);
            if (delete || removeOftenSee) {
                currentFragmemt = (CirculationListFragment) mAdapter.getItem(currentViewPage);
                currentFragmemt.removeCurrentData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One-time reload after returning from search; the flag is cleared so later resumes do not
        // reload.
        if (isSearched) {
            currentFragmemt = (CirculationListFragment) mAdapter.getItem(currentViewPage);
            currentFragmemt.onRefreshData();
            isSearched = false;
        }
    }

    /**
     * Colors tab titles: a selected tab's title uses title_background and an unselected one uses
     * the 333333 text color. Both branches in onTabSelected set the same color.
     */
    class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            if (position == 0) {
                textView.setTextColor(getResources().getColor(R.color.title_background));
            } else {
                textView.setTextColor(getResources().getColor(R.color.title_background));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setTextColor(getResources().getColor(R.color.textColor_black_333333));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
