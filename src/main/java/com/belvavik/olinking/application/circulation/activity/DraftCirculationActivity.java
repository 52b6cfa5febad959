package com.belvavik.olinking.application.circulation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.CirculationDetailPresenter;
import com.belvavik.olinking.application.circulation.persenter.CirculationSendOutPresenter;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationDetailView;
import com.belvavik.olinking.application.circulation.view.ICirculationSendOutView;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑传阅草稿：读取草稿的主题、正文、设置和附件，可改后发出或再存为草稿。
 * 发出后以RESULT_OK结束并带回REMOVE_DATA_KEY，草稿列表据此移除该项
 */
public class DraftCirculationActivity extends AbstractBaseActivity implements ICirculationSendOutView, IUploadFileView,
        ICirculationDetailView {

    private static final int REQUEST_SELECT_OBJECT = PersonSelectorActivity.SEARCH_CODE;
    private static final int REQUEST_SETTING = 601;
    private static final int REQUEST_FILE = 277;

    TitleView titleView;
    ProgressWebView mWebView;
    LinearLayout ll_web_view_loading;
    Button btn_get_html;
    Button btn_edit;
    SimpleItemView circulationSettin;
    Button btnSendOutCirculation;
    LinearLayout ll_web_view_load_failed;
    TextView tvAddAttachment;
    EditText et_theme;
    TextView tv_send_out_circulation_object;
    RelativeLayout rl_create_webview;
    RelativeLayout rl_create_webview2;

    private CirculationSendOutPresenter mPresenter;
    private FilePresenter mFilePresenter;
    private LinearLayout mLayoutAttachment;
    private String circulationId;
    private String htmlContent = "";
    private String empIds = "";
    private boolean isAllowFile = true;
    private boolean isAllowObject = true;
    private CirculationDetailPresenter mDetailPresenter;
    private boolean mSavingDraft;

    public static void start(Context context, CirculationListBean bean) {
        Intent intent = new Intent(context, DraftCirculationActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("theme", bean.getTheme());
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, CirculationDraftsListActivity.REMOVE_DATA_RESULT_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_draft_circulation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        titleView.setBackClickListener(v -> onBackPressed());
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        ll_web_view_loading.setVisibility(View.GONE);
        ll_web_view_load_failed.setVisibility(View.GONE);
        WebviewUtils.initWebview(mWebView);
        btn_get_html.setVisibility(View.GONE);
        circulationId = getIntent().getStringExtra("id");
        et_theme.setText(getIntent().getStringExtra("theme"));
        mPresenter = new CirculationSendOutPresenter(this);
        mFilePresenter = new FilePresenter(this, this);
        mDetailPresenter = new CirculationDetailPresenter(this);
        mDetailPresenter.getCirculationDetail(circulationId, GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getUserId(), true);
    }

    @Override
    public void showCirculationDetail(CirculationDetailBean bean, boolean isGetAttchlist) {
        et_theme.setText(bean.getTheme());
        htmlContent = bean.getContent() == null ? "" : bean.getContent();
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        isAllowFile = bean.getAllowAddDoc() == 1;
        isAllowObject = bean.getAllowAddObject() == 1;
        tv_send_out_circulation_object.setText(bean.getAddressee());
        if (isGetAttchlist) {
            mDetailPresenter.getAttach(circulationId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    @Override
    public void showGetCirculationDetialFailureMsg(String code) {
    }

    @Override
    public void showAttachList(String businessId, List<AttachItem> attachList) {
        if (mLayoutAttachment == null || attachList == null) {
            return;
        }
        mLayoutAttachment.removeAllViews();
        for (AttachItem item : attachList) {
            TextView row = new TextView(this);
            row.setPadding(30, 15, 30, 15);
            row.setTag(item.getId());
            row.setText(item.getAttachName());
            mLayoutAttachment.addView(row);
        }
    }

    @Override
    public void onCreateCirculationIdSuccessed(String id) {
    }

    @Override
    public void onCreateCirculationIdFailed() {
    }

    /**
     * 编辑正文
     */
    public void onBtnClick(View view) {
        if (!TextUtils.isEmpty(circulationId)) {
            EditRitchTextCirculationDraftsActivity.start(this, circulationId, htmlContent);
        }
    }

    /**
     * 选传阅对象、设置、加附件、发出
     */
    public void selectCirculationObject(View view) {
        int id = view.getId();
        if (id == R.id.select_send_out_circulation_object) {
            PersonPicker.getInstance().clearData();
            PersonSelectorActivity.start(this, 0, 0, false, 0, false, "");
        } else if (id == R.id.circulation_setting) {
            CirculationSettingActivity.start(this, REQUEST_SETTING, isAllowFile, isAllowObject);
        } else if (id == R.id.tv_add_attachment) {
            FileManagerActivity.start(this, "", 9, mLayoutAttachment == null ? 0 : mLayoutAttachment.getChildCount(), null);
        } else if (id == R.id.btn_send_out_circulation) {
            sendOut();
        }
    }

    /**
     * 写了内容再返回时问是否存为草稿
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(circulationId) || (TextUtils.isEmpty(et_theme.getText().toString().trim()) && TextUtils.isEmpty(htmlContent))) {
            super.onBackPressed();
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.string_save_as_draft_or_not)
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.string_save_as_draft, (dialog, which) -> {
                    mSavingDraft = true;
                    mPresenter.sendOutCirculation(et_theme.getText().toString().trim(), htmlContent, empIds, isAllowObject ? "1" : "0",
                            isAllowFile ? "1" : "0", "", circulationId, 1);
                })
                .show();
    }

    private void sendOut() {
        String theme = et_theme.getText().toString().trim();
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showToast(this, getString(R.string.no_circulation_theme));
            return;
        }
        if (TextUtils.isEmpty(empIds)) {
            ToastUtils.showToast(this, getString(R.string.require_select_person));
            return;
        }
        if (TextUtils.isEmpty(circulationId)) {
            return;
        }
        // 参数依次为：主题、正文、对象、可加对象、可加附件、截止时间、传阅ID、0新增
        mPresenter.sendOutCirculation(theme, htmlContent, empIds, isAllowObject ? "1" : "0",
                isAllowFile ? "1" : "0", "", circulationId, 0);
    }

    @Override
    public void showSendOutResult(ResponseObject response, String deadline) {
        showFailureMsg(response.getCode());
        if (response.isSuccessfully() || mSavingDraft) {
            GlobalInfoOA.getInstance().setRefreshListData(true);
            Intent data = new Intent();
            data.putExtra(CirculationDraftsListActivity.REMOVE_DATA_KEY, !mSavingDraft);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void uploadFile(File file) {
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(circulationId);
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        item.setAttachName(file.getName());
        item.setType(1);
        item.setSize(file.length());
        long createDate = System.currentTimeMillis();
        item.setId(String.valueOf(createDate));
        item.setCreateDate(createDate);
        if (mLayoutAttachment != null) {
            TextView row = new TextView(this);
            row.setPadding(30, 15, 30, 15);
            row.setTag(item.getId());
            row.setText(file.getName());
            mLayoutAttachment.addView(row);
        }
        mFilePresenter.uploadAttach(item, 5 * 60 * 1000);
    }

    @Override
    public void updateUploadStatus(AttachItem attachItem, float progress) {
        if (mLayoutAttachment == null) {
            return;
        }
        runOnUiThread(() -> {
            View row = mLayoutAttachment.findViewWithTag(attachItem.getId());
            if (row instanceof TextView) {
                ((TextView) row).setText(attachItem.getAttachName() + "  " + (int) (progress * 100) + "%");
            }
        });
    }

    @Override
    public void showResultForUploadAttach(String errorCode, String errorMsg, String attachId, AttachItem attachItem, String fileType, String businessId) {
        runOnUiThread(() -> {
            if (!"000000".equals(errorCode)) {
                showFailureMsg(errorCode);
            }
            if (mLayoutAttachment != null) {
                View row = mLayoutAttachment.findViewWithTag(fileType);
                if (row instanceof TextView) {
                    ((TextView) row).setText("000000".equals(errorCode) ? attachItem.getAttachName()
                            : attachItem.getAttachName() + "  " + getString(R.string.click_to_upload));
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EditRitchTextCirculationDraftsActivity.REQUEST_CODE_HTML && resultCode == RESULT_OK && data != null) {
            htmlContent = data.getStringExtra(EditRitchTextCirculationDraftsActivity.CURRENT_HTML_STR);
            mWebView.loadDataWithBaseURL(null, htmlContent == null ? "" : htmlContent, "text/html", "utf-8", null);
        } else if (requestCode == REQUEST_SELECT_OBJECT) {
            if (resultCode == RESULT_OK) {
                showPickedObjects();
            }
            PersonPicker.getInstance().clearData();
        } else if (requestCode == REQUEST_SETTING && data != null) {
            isAllowFile = data.getBooleanExtra("isAllowFile", isAllowFile);
            isAllowObject = data.getBooleanExtra("isAllowObject", isAllowObject);
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            Serializable files = data.getSerializableExtra("fileList");
            if (files instanceof List && !TextUtils.isEmpty(circulationId)) {
                for (File file : (List<File>) files) {
                    uploadFile(file);
                }
            }
        }
    }

    /**
     * 员工ID以"_"连接
     */
    private void showPickedObjects() {
        List<PickBean> picked = PersonPicker.getInstance().getPickedList();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        if (picked != null) {
            for (PickBean bean : picked) {
                if (ids.length() > 0) {
                    ids.append('_');
                    names.append(',');
                }
                ids.append(bean.getEmpId());
                names.append(bean.getName());
            }
        }
        empIds = ids.toString();
        tv_send_out_circulation_object.setText(names.toString());
    }

    @Override
    public void onUploadBefore(AttachItem attachItem) {
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void onDeleteSuccessed() {
    }

    @Override
    public void onDeleteFailed() {
    }

    @Override
    public void onSetAsOftenSeeSuccessed() {
    }

    @Override
    public void onSetAsOftenSeeFailed() {
    }

    @Override
    public void onRemoveOftenSeeSuccessed() {
    }

    @Override
    public void onRemoveOftenSeeFailed() {
    }

    @Override
    public void showResultForUploadOriginal(int result, String errorCode, String errorMsg, AttachItem attachItem, String fileType, String businessId) {
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject<Boolean> response, String createTime, String attachId, String attachName) {
    }

    @Override
    public void showResultForDeleteOriginal(ResponseObjectOfSecond<Boolean> response, String attachName, String attachId) {
    }

    @Override
    public void previewAttach(ResponseObject response, String fileName, AttachItem attachItem) {
    }

    @Override
    public void createDownload(String downloadId, String filePath) {
    }

    @Override
    public void onDownloadProgress(String downloadId, float progress) {
    }

    @Override
    public void onDownloadSeccessed(long downloadId) {
    }

    @Override
    public void onDownloadFailed(String downloadId) {
    }

    @Override
    public void showDownloadResult(int result) {
    }
}
