/*
 * Shows one company's work notices in a tabbed pager. From the title bar menu it opens a bottom
 * filter dialog or a search screen, and it pushes live notices into the first tab. initData reads
 * the company id from the launching intent, wires the pager, tabs and select view, and registers
 * with MessageAccessManager; onDestroy unregisters. Filter choices and incoming messages reach the
 * WorkNoticeListFragment pages through the adapter's getItem. On back, every stored notice of the
 * company is marked read in the local database, then a result is set and the activity finishes.
 */
package com.belvavik.olinking.messages.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.im.aidl.MessageAccessManager;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.greendao.WorkNoticeDataDao;
import com.belvavik.olinking.messages.adapter.WorkNoticeAdapter;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.notification.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkNoticeActivity extends AbstractBaseActivity
        implements SelectView.OnStatusSelectListener, MessageAccessManager.MessageListener {

    @BindView(R.id.title_work_notice)
    TitleView mTitle;
    @BindView(R.id.tab_is_read)
    TabLayout mTab;
    @BindView(R.id.vp_is_read)
    CustomerViewPager mViewPager;
    @BindView(R.id.select_view)
    SelectView mSelectView;

    private WorkNoticeAdapter mAdapter;
    /**
     * Company whose notices are shown, read from the "companyId" extra in initData. It is used to
     * clear notifications, build the adapter, drop incoming messages from other companies and pick
     * the rows onBackPressed marks read.
     */
    private String companyId;
    /**
     * Built on the first filter request and reused afterwards, so the radio group keeps its last
     * checked choice between openings.
     */
    private Dialog mFilterDialog;
    /**
     * Set from outside through setPopWindowIsShowing; while it is true, dispatchTouchEvent drops
     * every touch on this activity.
     */
    private boolean mPopWindowIsShowing;

    /**
     * Launched for a result because onBackPressed always sets a result code, which the caller
     * receives with the given requestCode.
     */
    public static void start(Activity context, String companyId, String companyName, int requestCode) {
        Intent intent = new Intent(context, WorkNoticeActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("companyName", companyName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_work_notice);
    }

    @Override
    public void initData() {
        companyId = getIntent().getStringExtra("companyId");
        String companyName = getIntent().getStringExtra("companyName");
        // The company name replaces the title only when it is non-empty and the user belongs to
        // more than one company; with a single company the layout's own title stays.
        if (!TextUtils.isEmpty(companyName) && GlobalInfoOA.getInstance().getCompanyList() != null && GlobalInfoOA.getInstance().getCompanyList().size() > 1) {
            mTitle.setTitleText(companyName);
        }
        //清空系统通知栏通知
        NotificationUtil.getInstance().clearTheNotification(companyId,0);
        // The adapter gets the company id so its pages load that company's notices;
        // setupWithViewPager must follow setAdapter so the tabs are built from the adapter's
        // pages.
        mAdapter = new WorkNoticeAdapter(getSupportFragmentManager(), this, companyId);
        mViewPager.setAdapter(mAdapter);
        mTab.setupWithViewPager(mViewPager);
        mTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.title_background));
        mTab.setTabTextColors(getResources().getColor(R.color.textColor_black_333333), getResources().getColor(R.color.title_background));
        // initSelectView fills the two entries whose positions, 0 and 1, onSelected later switches
        // on.
        initSelectView();
        mSelectView.setOnStatusSelectListener(this);
        mTitle.setIVRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title icon hands control to the select view, whose chosen entry comes
                // back through onSelected.
                mSelectView.changeDialogStatus();
            }
        });
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the title back button also marks notices read
                // and sets the result.
                onBackPressed();
            }
        });

        //注册即时通讯服务消息监听者
        MessageAccessManager.getInstance().registerListener(this);
    }

    /**
     * The list order fixes the positions: filter is 0 and search is 1, matching the cases in
     * onSelected.
     */
    private void initSelectView() {
        List<ListBean> data = new ArrayList<>();
        data.add(new ListBean(R.mipmap.icon_filter2, getString(R.string.string_filter)));
        data.add(new ListBean(R.mipmap.icon_search_grey, getString(R.string.string_search)));
        mSelectView.init(null, data, 0, 0);
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
    }

    @Override
    public void onSelected(int position) {
        // Position 0 shows or hides the filter dialog and 1 starts the search screen; each choice
        // is also logged through addActionEvent with 2 as second argument, and other positions do
        // nothing.
        switch (position) {
            case 0:
                showFilterDialog();
                AbstractBaseActivity.addActionEvent("筛选",2);
                break;
            case 1:
                WorkNoticeSeachActivity.start(this, companyId);
                AbstractBaseActivity.addActionEvent("搜索",2);
                break;
            default:
                break;
        }
    }

    /**
     * The first call builds a full-width dialog anchored to the bottom, with no decor padding, and
     * wires its radio group and cancel button; later calls reuse it. Every call then toggles it,
     * cancelling it when showing and showing it otherwise.
     */
    private void showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_work_notice, null);
            Window window = mFilterDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            //设置动画
            window.setWindowAnimations(R.style.dialog_bottom_in_and_out);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mFilterDialog.setContentView(contentView);
            RadioGroup rgFilter = contentView.findViewById(R.id.rg_filter_work_notice);
            // rb_all maps to filter code 0 and the other five buttons to 1 through 5; an unknown
            // id does nothing. The listener runs only when the checked button changes, so picking
            // the already-checked option calls no filter and leaves the dialog open.
            rgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_all:
                            filterNotices(0);
                            break;
                        case R.id.rb_approval_notice:
                            filterNotices(1);
                            break;
                        case R.id.rb_announcement:
                            filterNotices(2);
                            break;
                        case R.id.rb_schedule_notice:
                            filterNotices(3);
                            break;
                        case R.id.rb_attendance_notice:
                            filterNotices(4);
                            break;
                        case R.id.rb_circulation:
                            filterNotices(5);
                            break;
                        default:
                            break;
                    }
                }
            });
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFilterDialog.cancel();
                }
            });
        }
        if (mFilterDialog.isShowing()) {
            mFilterDialog.cancel();
        } else {
            mFilterDialog.show();
        }
    }

    /**
     * Needs mFilterDialog already built by showFilterDialog, since it is cancelled first. The code
     * then goes to the page now shown, and the cast requires every adapter page to be a
     * WorkNoticeListFragment.
     */
    public void filterNotices(int filterType) {
        mFilterDialog.cancel();
        WorkNoticeListFragment fragment = (WorkNoticeListFragment) mAdapter.getItem(mViewPager.getCurrentItem());
        fragment.filterNotices(filterType);
    }

    @Override
    public void onAcceptMessage(JcsMessage message) {
        LogUtils.i("消息服务", "WorkNoticeActivity receive a new message: " + message.getContent());
        // Only messages with fromType 0 pass. Their JSON content is parsed into a WorkNoticeData;
        // content that fails to parse becomes null and is dropped in the subscriber, as are
        // notices for other companies. Accepted notices always go to page 0, whichever page is
        // shown.
        Observable.just(message)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<JcsMessage, Boolean>() {
                    @Override
                    public Boolean call(JcsMessage s) {
                        return s.getFromType() == 0;
                    }
                })
                .map(new Func1<JcsMessage, WorkNoticeData>() {
                    @Override
                    public WorkNoticeData call(JcsMessage data) {
                        WorkNoticeData workNoticeData = GsonUtils.Json2Java(data.getContent(), WorkNoticeData.class);
                        if (workNoticeData == null) {
                            return null;
                        }
                        // Stamp, id and type come from the message envelope, not from the JSON
                        // body.
                        workNoticeData.setStamp(message.getCreateDate());
                        workNoticeData.setId(message.getId());
                        workNoticeData.setType(data.getType());
                        return workNoticeData;
                    }
                })
                .subscribe(new Action1<WorkNoticeData>() {
                    @Override
                    public void call(WorkNoticeData noticeData) {
                        // companyId is the receiver of equals, so a notice with no company id is
                        // simply rejected.
                        if (null != noticeData && companyId.equals(noticeData.getCompanyId())) {
                            WorkNoticeListFragment fragment = (WorkNoticeListFragment) mAdapter.getItem(0);
                            fragment.addData(noticeData);
                        }
                    }
                });
    }

    /**
     * Left empty; of the listener callbacks, this screen acts only on onAcceptMessage.
     */
    @Override
    public void onShowOrHide(boolean isShow) {
    }

    @Override
    public void onMessageStatusChange(JcsMessage message) {
    }

    /**
     * Pairs with the registration in initData so the message service stops calling into a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        //注销消息监听者
        MessageAccessManager.getInstance().unRegisterListener(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Loads every stored notice of this company and writes back each one whose isRead is not
        // 1, so leaving the screen clears the company's unread state. Rows already at 1 are not
        // rewritten, and the query and writes run on the calling thread.
        WorkNoticeDataDao noticeDataDao = GreenDaoHelper.getDaoSession().getWorkNoticeDataDao();
        List<WorkNoticeData> noticeList = noticeDataDao.queryBuilder().where(WorkNoticeDataDao.Properties.CompanyId.eq(companyId)).list();
        if (noticeList != null && !noticeList.isEmpty()) {
            for (WorkNoticeData data : noticeList) {
                if (null != data && data.getIsRead() != 1) {//1代表已读
                    data.setIsRead(1);
                    noticeDataDao.insertOrReplace(data);
                }
            }
        }
        // ResultCodeCnsts derives the code from this class, so the caller can tell which screen
        // returned.
        setResult(ResultCodeCnsts.ACTIVITY(WorkNoticeActivity.class));
        finish();
    }

    public void setPopWindowIsShowing(boolean isShowing) {
        mPopWindowIsShowing = isShowing;
    }

    /**
     * Returning false without calling super drops the event, so no view in this activity reacts
     * while the flag is set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPopWindowIsShowing) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
