/*
 * Lists workflow approval items fetched by ConcentrationPresenter and, on a tap, opens either the
 * screen that starts an approval or the approval detail screen. initData wires the adapter, sends
 * the request, shows the spinner and loads the local Module whose AppId equals the current company
 * id. The presenter answers through three callbacks: a full list, which hides the spinner and
 * switches between the list and the empty view; a single item, which is appended; or a failure.
 * The click handler builds an Intent from the item's form and from settings for the web page,
 * taken from that module when it exists and otherwise from fixed values chosen by channel.
 */
package com.belvavik.olinking.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.impl.ApprovalDetailActivity;
import com.belvavik.olinking.application.mobileapproval.impl.InitiateApprovalActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ConcentrationInfo;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.messages.adapter.ConcentrationListAdapter;
import com.belvavik.olinking.presenter.ConcentrationPresenter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.LinkedList;
import java.util.List;

public class MyConcentrationActivity extends AbstractBaseActivity implements ConcentrationPresenter.ConcentrationView, ConcentrationListAdapter.OnConcentrationItemClickListener {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.rv_concentration_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    MKLoader progress_bar;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private ConcentrationListAdapter mAdapter;
    private ConcentrationPresenter presenter;
    /**
     * Null when no module row matches the company id; the click handler then falls back to the
     * bundled page and fixed keys.
     */
    private Module localModule;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_concentration);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConcentrationListAdapter(this);
        mAdapter.setOnConcentrationClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        presenter = new ConcentrationPresenter(this);
        presenter.getSpecWorkflowMoreList();

        progress_bar.setVisibility(View.VISIBLE);
        // greenDAO's unique() returns null for no match and throws if more than one row matches.
        localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder().where(ModuleDao
                .Properties.AppId.eq(GlobalInfoOA.getInstance().getCompanyId())).unique();
    }

    @Override
    public void onConcentrationResult(ConcentrationInfo result) {
        // Appends one item without touching the spinner or the empty-view state.
        if (result != null) {
            List<ConcentrationInfo> list = new LinkedList<>();
            list.add(result);
            mAdapter.addData(list);
        }
    }

    @Override
    public void onConcentrationResult(List<ConcentrationInfo> result) {
        progress_bar.setVisibility(View.GONE);
        //判断返回的数据list是否为空
        if (result == null || result.isEmpty()) {
            // The early return leaves the adapter unchanged, so rows from earlier callbacks stay
            // in it.
            rl_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            tv_no_data.setText(R.string.no_concentration_list);
            return;
        } else {
            rl_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // addData appends, so a second list callback adds to the rows already shown.
        mAdapter.addData(result);
    }

    @Override
    public void onFailed(String errorMsg) {
        // The list is hidden and the empty view shows the load-failed text in place of the no-data
        // text.
        showFailureMsg(errorMsg);
        progress_bar.setVisibility(View.GONE);
        rl_no_data.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        tv_no_data.setText(R.string.load_failed);
    }

    @Override
    public void onConcentrationItemClick(ConcentrationInfo data) {
        Intent intent;
        // Status 0 opens InitiateApprovalActivity with type 1; any other status opens
        // ApprovalDetailActivity with that status and the current employee id as receiver.
        if (data.getApplicationForm().getStatus() == 0) {
            intent = new Intent(this, InitiateApprovalActivity.class);
            intent.putExtra("type", 1);
        } else {
            intent = new Intent(this, ApprovalDetailActivity.class);
            intent.putExtra("status", data.getApplicationForm().getStatus());
            intent.putExtra("receiverId", GlobalInfoOA.getInstance().getEmpId());
        }

        intent.putExtra("id", data.getApplicationForm().getId());

        //ionic工作流名称
        intent.putExtra("name", data.getApplicationForm().getWorkflowName());

        // Fallback keys, one per channel group, used only when neither the module nor its jump
        // info supplies an ionic key.
        String defaultKey = "YOUR_DEFAULT_IONIC_KEY";
        String releaseKey = "YOUR_RELEASE_IONIC_KEY";
        String testKey = "YOUR_TEST_IONIC_KEY";
        // The key comes from the module's own ionicKey first, then from its jump info, then from
        // the channel fallback. For example, on channel "test" with an empty module key and a
        // jump-info key "k", "k" is sent.
        if (localModule != null) {
            intent.putExtra("url", localModule.getUrl());
            if (ApiUtils.getInstance().getChannel().equals("release")) {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                if (TextUtils.isEmpty(localModule.getIonicKey()))
                    intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? releaseKey : localModule.getAppJumpInfoBean().getIonicKey());
                else
                    intent.putExtra("ionicKey", localModule.getIonicKey());
            } else {
                // Every channel except "release" uses the test push URL; "test" and any other
                // channel differ only in the fallback key.
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                if (ApiUtils.getInstance().getChannel().equals("test")) {
                    if (TextUtils.isEmpty(localModule.getIonicKey()))
                        intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? testKey : localModule.getAppJumpInfoBean().getIonicKey());
                    else
                        intent.putExtra("ionicKey", localModule.getIonicKey());
                } else {
                    if (TextUtils.isEmpty(localModule.getIonicKey()))
                        intent.putExtra("ionicKey", TextUtils.isEmpty(localModule.getAppJumpInfoBean().getIonicKey()) ? defaultKey : localModule.getAppJumpInfoBean().getIonicKey());
                    else
                        intent.putExtra("ionicKey", localModule.getIonicKey());
                }
            }
            intent.putExtra("appId", localModule.getId());
        } else {
            // Without a module, the bundled asset page is loaded and appId is sent as an empty
            // string.
            intent.putExtra("url", "file:///android_asset/www/index.html");

            if (ApiUtils.getInstance().getChannel().equals("release")) {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
                intent.putExtra("appId", "");
                intent.putExtra("ionicKey", releaseKey);
            } else if (ApiUtils.getInstance().getChannel().equals("test")) {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                intent.putExtra("appId", "");
                intent.putExtra("ionicKey", testKey);
            } else {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
                intent.putExtra("appId", "");
                intent.putExtra("ionicKey", defaultKey);
            }
        }
        startActivity(intent);
    }

}
