/*
 * Lets the user search one company's work notices by keyword and open the matching detail screen
 * for a tapped result. The keyboard's search key sends non-empty text and the company id to
 * WorkNoticePresenter, which answers through showWorkNoticeList to fill WorkNoticeListAdapter. A
 * tap first switches the global current company to the notice's company, then picks a destination
 * by notice type, and finally asks the presenter to mark the notice read.
 */
package com.belvavik.olinking.messages.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.AttendanceMainActivity;
import com.belvavik.olinking.application.circulation.activity.CirculationDetailActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.NewsDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.messages.adapter.WorkNoticeListAdapter;
import com.belvavik.olinking.messages.iview.IWorkNoticeView;
import com.belvavik.olinking.presenter.WorkNoticePresenter;
import com.belvavik.olinking.schedule.ScheduleDetailActivity;
import com.belvavik.olinking.utils.IntentUtils;

import java.sql.Timestamp;
import java.util.List;

public class WorkNoticeSeachActivity extends AbstractBaseActivity implements TextView.OnEditorActionListener, WorkNoticeListAdapter.OnNoticeItemClickListener, IWorkNoticeView {

    @BindView(R.id.et_search)
    ClearEditText mSearch;
    @BindView(R.id.rv_work_notice_list)
    RecyclerView mRecyclerView;

    private WorkNoticeListAdapter mAdapter;
    private WorkNoticePresenter mPresenter;
    /**
     * Starts as an empty string but is replaced by the "companyId" extra, which is null if the
     * starter passed none.
     */
    String companyId="";
    /**
     * Module row whose app id is a fixed prefix plus the current global company id. It is looked
     * up in initData and again on each approval tap, because the tap may change the current
     * company.
     */
    private Module localModule;

    /**
     * Started with a plain startActivity, so no result goes back to the caller.
     */
    public static void start(Context context,String companyId) {
        Intent intent = new Intent(context, WorkNoticeSeachActivity.class);
        intent.putExtra("companyId",companyId);
            context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_worknotice_search);
    }

    @Override
    public void initData() {
        companyId=getIntent().getStringExtra("companyId");
        mSearch.setOnEditorActionListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkNoticeListAdapter(this);
        mAdapter.setOnNoticeItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter = new WorkNoticePresenter(this);

        this.localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq("RELEASE_IONIC_KEY_PLACEHOLDER" + GlobalInfoOA.getInstance().getCompanyId())).unique();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The keyboard is hidden first, and empty
        // text starts no search.
        if (actionId == 3) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            if (!TextUtils.isEmpty(mSearch.getText().toString())) {
                mPresenter.onSearchWorkNotice(mSearch.getText().toString(),companyId);
            }
        }

        // Returning false leaves the editor's default action handling in place.
        return false;
    }

    @Override
    public void onNoticeItemClick(WorkNoticeData data) {
        // A notice without a company id only gets a toast; it still goes through the type routing
        // below and is marked read.
        if (TextUtils.isEmpty(data.getCompanyId())){
            ToastUtils.showToast(getApplicationContext(), "缺失公司归属ID，请联系管理员");
        }else {
            // With a company list, the company whose id matches becomes the global current one.
            // Its id, employee id, name and icon go into GlobalInfoOA and shared preferences, and
            // the notice's receiver becomes that employee; with no match, global state is
            // unchanged. Without a list, only company and employee ids switch, and only when the
            // notice has a receiver id.
            if (GlobalInfoOA.getInstance().getCompanyList() != null) {
                for (ComEmpData company : GlobalInfoOA.getInstance().getCompanyList()) {
                    if (company.getId().equals(data.getCompanyId())) {
                        GlobalInfoOA.getInstance().setCompanyId(data.getCompanyId());
                        GlobalInfoOA.getInstance().setEmpId(company.getEmpId());
                        data.setReceiverId(company.getEmpId());
                        //更新当前公司信息
                        GlobalInfoOA.getInstance().setCompanyName(company.getFullName());
                        GlobalInfoOA.getInstance().setCompanyIcon(company.getCompanyIcon());
                        //存储当前公司id
                        SPUtils.putString(this, "company_id", data.getCompanyId());
                        SPUtils.putString(this, "company_full_name", company.getFullName());
                        SPUtils.putString(this, "empId", company.getEmpId());
                        SPUtils.putString(this, "company_icon", company.getCompanyIcon());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(data.getReceiverId())) {
                    GlobalInfoOA.getInstance().setCompanyId(data.getCompanyId());
                    GlobalInfoOA.getInstance().setEmpId(data.getReceiverId());
                }
            }
        }
        // Type 5 opens the approval detail unless status is 17. The intent carries the notice
        // data, its status and the company and employee ids as just switched.
        if (data.getType()==5 && data.getStatus()!=17){
            Intent intent = new Intent(this, ApprovalDetailActivity.class);
            intent.putExtra("id", data.getData());
            intent.putExtra("status", data.getApplStatus());
            intent.putExtra("companyId", GlobalInfoOA.getInstance().getCompanyId());
            intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
            intent.putExtra("name", data.getWorkflowName());
            // Looked up again because the block above may have changed the company id the app id
            // is built from.
            this.localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao.Properties.AppId.eq("RELEASE_IONIC_KEY_PLACEHOLDER" + GlobalInfoOA.getInstance().getCompanyId())).unique();
            // With a module row, url and appId come from the row, and the channel picks the push
            // url: "release" gets the release url and every other channel the test url.
            if (null != localModule) {
                intent.putExtra("url", localModule.getUrl());
                intent.putExtra("appId", localModule.getId());

                //渠道  正式  测试   其他
                //正式
                if (ApiUtils.getInstance().getChannel().equals("release")) {
                    intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                    //ionic appID
                    String ionicKey = "RELEASE_IONIC_KEY_PLACEHOLDER";
                    // Key order: the module's own key, then its jump info's key, then the default
                    // set just above; an empty key at either level falls through.
                    if (TextUtils.isEmpty(localModule.getIonicKey())) {
                        if (!TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey())) {
                            ionicKey = localModule.getAppJumpInfoBean().getIonicKey();
                        }
                    } else {
                        ionicKey = localModule.getIonicKey();
                    }
                    intent.putExtra("ionicKey", ionicKey);
                }
                //测试
                else {
                    intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                    // Inside the non-release branch, "test" and every other channel use the same
                    // test url and differ only in the default key.
                    if (ApiUtils.getInstance().getChannel().equals("test")) {
                        String ionicKey = "TEST_IONIC_KEY_PLACEHOLDER";
                        if (TextUtils.isEmpty(localModule.getIonicKey())) {
                            if (!TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey())) {
                                ionicKey = localModule.getAppJumpInfoBean().getIonicKey();
                            }
                        } else {
                            ionicKey = localModule.getIonicKey();
                        }
                        intent.putExtra("ionicKey", ionicKey);
                    } else {
                        String ionicKey = "OTHER_IONIC_KEY_PLACEHOLDER";
                        if (TextUtils.isEmpty(localModule.getIonicKey())) {
                            if (!TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey())) {
                                ionicKey = localModule.getAppJumpInfoBean().getIonicKey();
                            }
                        } else {
                            ionicKey = localModule.getIonicKey();
                        }
                        intent.putExtra("ionicKey", ionicKey);
                    }
                }
            } else {
                // Without a module row the bundled asset page is the url, appId is empty and the
                // key is the channel's fixed default.
                intent.putExtra("url", "file:///android_asset/www/index.html");
                //渠道  正式  测试   其他
                //正式
                if (ApiUtils.getInstance().getChannel().equals("release")) {
                    intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                    String appId = "";
                    intent.putExtra("appId", appId);
                    intent.putExtra("ionicKey", "RELEASE_IONIC_KEY_PLACEHOLDER");
                } else if (ApiUtils.getInstance().getChannel().equals("test")) {
                    intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                    intent.putExtra("appId", "");
                    intent.putExtra("ionicKey", "TEST_IONIC_KEY_PLACEHOLDER");
                } else {
                    intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                    intent.putExtra("appId", "");
                    intent.putExtra("ionicKey", "OTHER_IONIC_KEY_PLACEHOLDER");
                }

            }
            // Only this branch starts for a result, with request code 77; the other types use
            // plain starts.
            startActivityForResult(intent, 77);
        }else if (data.getType() == 7) {
            // Type 7 opens the schedule detail, passing the current employee id for both of its
            // last two arguments.
            ScheduleDetailActivity.start(this, data.getData(), data.getCompanyId(),
                    GlobalInfoOA.getInstance().getEmpId(), GlobalInfoOA.getInstance().getEmpId());
        } else if (data.getType() == 8 || data.getType() == 9) {
            // Types 8 and 9 open the news detail with a chat-style time string built from the
            // notice's stamp.
            NewsDetailActivity.start(this, data.getData(), data.getApplName(), data.getEmployeeName(),
                    TimeUtils.getChatTimeString(new Timestamp(data.getStamp())), GlobalInfoOA.getInstance().getCompanyId(),
                    GlobalInfoOA.getInstance().getEmpId());
        } else if (data.getType() == 12) {
            //考勤信息
            IntentUtils.startActivity(this, AttendanceMainActivity.class);
        } else if (data.getType() == 17){
            // Type 17 opens the circulation detail with a bean that carries only the notice's data
            // as its id. A type 5 notice with status 17, like any type without a branch, opens no
            // screen.
            CirculationListBean circulationListBean = new CirculationListBean();
            circulationListBean.setId(data.getData());
            CirculationDetailActivity.start(this, circulationListBean);
        }
        // Runs after routing for every tapped notice, whatever its type and even when no screen
        // opened.
        mPresenter.setNoticeRead(data);
    }

    @Override
    public void showWorkNoticeList(List<WorkNoticeData> data, String showType) {
        // "show" sends the results to addData and any other value to updateData, each time with
        // the current search text.
        if (showType.equals("show")) {
            mAdapter.addData(data, mSearch.getText().toString());
        } else {
            mAdapter.updateData(data, mSearch.getText().toString());
        }
    }

    /**
     * Both remaining presenter callbacks are left empty on this screen.
     */
    @Override
    public void shouCheckCompanyRightResult(NettyResponseObject responseObject) {

    }

    @Override
    public void showSetNoticeReadResult(long code, WorkNoticeData data) {

    }

    @OnClick(R.id.btn_cancel)
    public void onCancel(View v) {
        // The keyboard is hidden before leaving so it does not stay up over the previous screen.
        closeSoftInput();
        onBackPressed();
    }

    @Override
    protected void closeSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token rather than the focused view, and does nothing when
        // the service is unavailable.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
