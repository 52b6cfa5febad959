/*
 * Shows the workflow forms the user can start, grouped by type, in a four-column grid. initData
 * asks the presenter for the list, and showWorkflowList flattens it into full-width type headers
 * (type 0) followed by one-column form cells (type 1). A type can be expanded and collapsed:
 * onSpread requests more forms while no other request is pending, and showSpecWorkflowMoreList
 * inserts them and saves them in map under the child index. onRetract later removes those saved
 * rows. Tapping a form opens InitiateApprovalActivity; when it returns OK, the approvalId is
 * handed back to this screen's caller and the screen closes.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.SelectWorkflowAdapter;
import com.belvavik.olinking.application.mobileapproval.iview.ISelectWorkflowView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Workflow;
import com.belvavik.olinking.bean.vo.WorkFlowAndTypeVo;
import com.belvavik.olinking.bean.vo.WorkflowTypeVo;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.presenter.SelectWorkflowPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：审批-选择审批类型对应的表单
 */
public class SelectFormActivity extends AbstractBaseActivity implements ISelectWorkflowView, SelectWorkflowAdapter.OnGridClickListener {

    @BindView(R.id.rv_start_approval)
    RecyclerView mRecyclerView;

    private SelectWorkflowAdapter mAdapter;
    private GridLayoutManager mManager;

    private List<WorkflowTypeVo> mDatas;
    private SelectWorkflowPresenter mPresenter;

    /**
     * True while no expand request is pending. onSpread clears it, and the reply handler or
     * showErrorMsg sets it back.
     */
    private boolean isSpreadComplete = true;

    /**
     * Maps an expanded child index to the exact rows inserted for it, including the trailing
     * type-3 row, so onRetract can remove them.
     */
    private Map map = new HashMap();

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_approval);
    }

    /**
     * Starts with no extras, so icon, ionicKey and ionicUrl stay null and appId becomes "".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SelectFormActivity.class);
        context.startActivity(intent);
    }

    private com.belvavik.olinking.bean.Module localModule;

    private String icon;
    private String appId;
    private String ionicKey;
    private String ionicUrl;

    @Override
    public void initData() {
        icon = getIntent().getStringExtra("icon");
        appId = getIntent().getStringExtra("appId");
        ionicKey = getIntent().getStringExtra("ionicKey");
        ionicUrl = getIntent().getStringExtra("ionicUrl");
        mAdapter = new SelectWorkflowAdapter(this);
        mAdapter.setOnGridClickListener(this);
        // Four columns, matching the span of 4 that header rows take in showWorkflowList.
        mManager = new GridLayoutManager(this, 4);

        mPresenter = new SelectWorkflowPresenter(this);
        mPresenter.getWorkflowList();

        if(appId == null){
            appId = "";
        }
        // unique() gives null when nothing matches the appId plus company id key; onGridClick then
        // uses the intent extras.
        localModule = GreenDaoHelper.getDaoSession().getModuleDao().queryBuilder()
                .where(ModuleDao.Properties.AppId.eq(appId + GlobalInfoOA.getInstance().getCompanyId()))
                .unique();
    }

    /**
     * 显示工作流列表
     */
    @Override
    public void showWorkflowList(List<WorkflowTypeVo> data) {
        if (data == null)
            return;
        // Saved so onSpread can turn a row's type index into that type's id.
        this.mDatas = data;
        List<WorkFlowAndTypeVo> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            WorkflowTypeVo vo = data.get(i);
            list.add(new WorkFlowAndTypeVo(0, vo.getWorkflowType().getVarName()));

            if (vo.getList() != null) {
                for (int j = 0; j < vo.getList().size(); j++) {
                    Workflow wf = vo.getList().get(j);
                    String shorName;
                    // The cell label falls back to the full name when the short name is empty.
                    if (TextUtils.isEmpty(wf.getSimpleName())){
                        shorName = wf.getName();
                    }else{
                        shorName = wf.getSimpleName();
                    }
                    list.add(new WorkFlowAndTypeVo(wf.getVersionId(), 1, wf.getName(), shorName, wf.getIcon()));
                }
            }
        }
        mAdapter.setData(list);
        // Headers fill a whole row and forms take one column. For example, a type with 6 forms
        // shows a header row, then 4 cells, then 2.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.getDatas().get(position).getType() == 0 ? 4 : 1;
            }
        });

        // The grid is attached only once the first list arrives.
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 展开后显示的更多表单
     */
    @Override
    public void showSpecWorkflowMoreList(List<WorkflowTypeVo> data, int parent, int child) {
        // Reset before the checks, so an empty or null reply still allows the next expand.
        isSpreadComplete = true;
        if (data == null || data.isEmpty())
            return;

        List<WorkFlowAndTypeVo> list = new ArrayList<>();
        // Only the first type entry of the reply is used.
        List<Workflow> listItem = data.get(0).getList();
        if (listItem == null || listItem.isEmpty()) {
            return;
        }
        for (Workflow workflow : listItem) {
            String shorName = workflow.getName();
            if (!TextUtils.isEmpty(workflow.getSimpleName())) {
                shorName = workflow.getSimpleName();
            }
            list.add(new WorkFlowAndTypeVo(workflow.getVersionId(), 1, workflow.getName(), shorName, workflow.getIcon()));
        }
        // The same list object is stored, so the type-3 row appended next is part of the saved
        // entry as well. For example, 5 forms give a saved list of size 6.
        map.put(child, list);
        list.add(new WorkFlowAndTypeVo(3, child));

        mAdapter.addData(list, parent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful form start passes approvalId back to the caller and closes this screen.
        if (requestCode == RESULT_CODE_START_APPLICATION_FORM) {
            // Any other result code leaves this screen open.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();

                intent.putExtra("approvalId", data.getStringExtra("approvalId"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onGridClick(String versionID, String name) {
        Intent intent = new Intent(SelectFormActivity.this, InitiateApprovalActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("id", versionID);
        intent.putExtra("name", name);
        intent.putExtra("icon", icon);

        if(localModule != null){
            intent.putExtra("url", localModule.getUrl());
            if (ApiUtils.getInstance().getChannel().equals("release")) {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_RELEASE);
            } else {
                intent.putExtra("ionicUrl", UrlConstants.CODE_PUSH_URL_TEST);
            }
            intent.putExtra("appId", localModule.getId());
            // ionicKey is the intent's key if it is non-empty, else the module's key if that is
            // non-empty, else the key from the module's jump info.
            intent.putExtra("ionicKey", TextUtils.isEmpty(ionicKey) ? TextUtils.isEmpty(localModule.getIonicKey())?localModule.getAppJumpInfoBean().getIonicKey():localModule.getIonicKey(): ionicKey);
        }else{
            // With no module, the bundled asset page is the url, and the intent extras are passed
            // through.
            intent.putExtra("url", "file:///android_asset/www/index.html");
            intent.putExtra("ionicUrl", ionicUrl);
            intent.putExtra("appId", appId);
            intent.putExtra("ionicKey", ionicKey);
        }
        startActivityForResult(intent, RESULT_CODE_START_APPLICATION_FORM);
        AbstractBaseActivity.addActionEvent("选择表单", 2);
    }

    @Override
    public void onSpread(int id, int page) {
        // Taps are ignored while an expand is pending, so one type cannot be requested twice at
        // once.
        if (isSpreadComplete) {
            isSpreadComplete = false;
            mPresenter.getSpecWorkflowMoreList(mDatas.get(id).getWorkflowType().getId(), page, id);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        //防止网络连接错误   无限加载
        isSpreadComplete = true;
    }

    @Override
    public void onRetract(int id, int page) {
        List list = (List) map.get(id);
        // Works back from page to the first saved row. For example, page 20 with 6 saved rows
        // gives a start of 15.
        int childStartPosition = page - list.size() + 1;
        mAdapter.removeDataAll(list, childStartPosition, id);
    }


    /**
     * Used both to start the form screen and to match its reply in onActivityResult.
     */
    public static final int RESULT_CODE_START_APPLICATION_FORM = 999;
}
