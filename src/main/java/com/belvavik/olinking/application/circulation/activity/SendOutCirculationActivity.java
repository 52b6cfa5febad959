/*
 * Composes a new circulation. It first asks CirculationSendOutPresenter for a circulation ID, and
 * only after onCreateCirculationIdSuccessed stores it can attachments be uploaded, the body be
 * edited or the circulation be sent. Files shared into the page wait in mPendingFiles until that
 * ID arrives, then go through AttachUploadRows. The HTML body comes back from the rich-text editor
 * in onActivityResult; recipients come from PersonPicker and are joined into empIds; settings
 * return two flags. sendOut and the save-as-draft dialog both call sendOutCirculation, and
 * showSendOutResult finishes with RESULT_OK on success. Subclasses hook in through loadCirculation
 * and resultData.
 */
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
import com.belvavik.olinking.application.circulation.persenter.CirculationSendOutPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationSendOutView;
import com.belvavik.olinking.application.circulation.view.AttachUploadRows;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发起传阅：先向服务端取传阅ID，填写主题、用富文本编辑正文、选传阅对象、加附件、设置，然后发出。
 * 从分享进入时带来的文件作为附件上传。编辑草稿（DraftCirculationActivity）沿用本页的填写和发出
 */
public class SendOutCirculationActivity extends AbstractBaseActivity implements ICirculationSendOutView {

    /**
     * Shares PersonSelectorActivity's code so onActivityResult can recognise the recipient
     * picker's result.
     */
    private static final int REQUEST_SELECT_OBJECT = PersonSelectorActivity.SEARCH_CODE;
    private static final int REQUEST_SETTING = 601;
    /**
     * Matched in onActivityResult against the file picker's result, whose "fileList" extra holds
     * the chosen files.
     */
    private static final int REQUEST_FILE = 277;

    TitleView titleView;
    Button btnSendOutCirculation;
    /**
     * DraftCirculationActivity points this at its own view before initData.
     */
    EditText etTheme;
    TextView tvSendOutCirculationObject;
    ProgressWebView mWebView;
    RelativeLayout rl_create_webview;
    LinearLayout ll_web_view_loading;
    LinearLayout ll_web_view_load_failed;
    Button btn_edit;

    CirculationSendOutPresenter mPresenter;
    AttachUploadRows mAttachRows;
    /**
     * Stays empty until the server returns an ID or the draft page sets one. Editing, sending and
     * picked-file uploads all check it and do nothing while it is empty.
     */
    String circulationId;
    /**
     * Starts as "" so the back-press check and sendOut work before any editing. The editor result
     * can later set it to null.
     */
    String htmlContent = "";
    /**
     * Employee IDs joined by "_". Only showPickedObjects sets it, and sendOut refuses to send
     * while it is empty.
     */
    private String empIds = "";
    /**
     * Both flags default to true and are sent as "1" or "0". Settings and draft details can
     * overwrite them.
     */
    boolean isAllowFile = true;
    boolean isAllowObject = true;
    /**
     * Holds shared files until an ID exists, because each upload needs the business ID.
     */
    private final List<File> mPendingFiles = new ArrayList<>();
    /**
     * True from the save-as-draft button until a failed response resets it. The draft page's
     * resultData reads it.
     */
    boolean mSavingDraft;

    /**
     * @param fileList 从分享进入时要作为附件的文件，可为空
     */
    public static void start(Context context, ArrayList<File> fileList) {
        Intent intent = new Intent(context, SendOutCirculationActivity.class);
        intent.putExtra("fileList", fileList);
        // A non-Activity context can only start an activity with NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_send_out_circulation);
    }

    @Override
    public void initData() {
        titleView.setBackClickListener(v -> onBackPressed());
        ll_web_view_loading.setVisibility(View.GONE);
        ll_web_view_load_failed.setVisibility(View.GONE);
        // The WebView is set up before loadCirculation, because the draft page loads HTML into it
        // once the detail arrives.
        WebviewUtils.initWebview(mWebView);
        mPresenter = new CirculationSendOutPresenter(this);
        // Type 1 is stored on this page's uploads. The generic findViewById casts
        // layout_attachment, so that view must be a LinearLayout.
        mAttachRows = new AttachUploadRows(this, this, findViewById(R.id.layout_attachment), 1);
        // Called last so an override can use mPresenter, mAttachRows and the views.
        loadCirculation();
    }

    /**
     * 新建时向服务端取传阅ID；草稿页改为读取草稿
     */
    @SuppressWarnings("unchecked")
    void loadCirculation() {
        Serializable files = getIntent().getSerializableExtra("fileList");
        // Only a List extra is queued; a null extra or one of any other type leaves nothing
        // pending.
        if (files instanceof List) {
            mPendingFiles.addAll((List<File>) files);
        }
        mPresenter.createCirculationId(false);
    }

    @Override
    public void onCreateCirculationIdSuccessed(String id) {
        circulationId = id;
        // Set before the pending uploads so each item carries the new ID.
        mAttachRows.setBusinessId(id);
        for (File file : mPendingFiles) {
            mAttachRows.upload(file);
        }
        // Cleared so a repeated ID callback does not upload the same files twice.
        mPendingFiles.clear();
    }

    @Override
    public void onCreateCirculationIdFailed() {
        // The page stays without an ID, so editing, uploads and sending stay blocked.
        showFailureMsg("E00000");
    }

    /**
     * 编辑正文
     */
    public void onBtnClick(View view) {
        // Without an ID the editor does not open. The edited HTML returns under REQUEST_CODE_HTML.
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
            // Earlier picks are cleared before the selector opens; onActivityResult reads the new
            // picks.
            PersonPicker.getInstance().clearData();
            PersonSelectorActivity.start(this, 0, 0, false, 0, false, "");
        } else if (id == R.id.circulation_setting) {
            CirculationSettingActivity.start(this, REQUEST_SETTING, isAllowFile, isAllowObject);
        } else if (id == R.id.rl_add_attachment || id == R.id.tv_add_attachment) {
            // Passes the number of rows already shown, counting finished and failed uploads alike.
            FileManagerActivity.start(this, "", 9, mAttachRows.getCount(), null);
        } else if (id == R.id.btn_send_out_circulation) {
            sendOut();
        }
    }

    /**
     * 写了内容再返回时问是否存为草稿
     */
    @Override
    public void onBackPressed() {
        // Leaves at once when there is no ID, or when both the trimmed theme and the body are
        // empty. For example, a theme of only spaces with an empty body exits without asking.
        if (TextUtils.isEmpty(circulationId) || (TextUtils.isEmpty(etTheme.getText().toString().trim()) && TextUtils.isEmpty(htmlContent))) {
            super.onBackPressed();
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.string_save_as_draft_or_not)
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.string_save_as_draft, (dialog, which) -> {
                    // Set before the request so the result handler and the draft page's resultData
                    // know this is a save, not a send.
                    mSavingDraft = true;
                    // Saving skips the theme and recipient checks that sendOut makes, and passes 1
                    // instead of 0 as the last argument.
                    mPresenter.sendOutCirculation(etTheme.getText().toString().trim(), htmlContent, empIds, isAllowObject ? "1" : "0",
                            isAllowFile ? "1" : "0", "", circulationId, 1);
                })
                .show();
    }

    /**
     * Checks run in order: theme, then recipients, then ID. The first two show a toast when they
     * fail; a missing ID returns silently.
     */
    private void sendOut() {
        String theme = etTheme.getText().toString().trim();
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
        // The response code is passed to showFailureMsg on success as well as on failure.
        showFailureMsg(response.getCode());
        if (response.isSuccessfully()) {
            // Tells list pages to reload.
            GlobalInfoOA.getInstance().setRefreshListData(true);
            // The base resultData is null, so a plain send returns RESULT_OK without extras.
            setResult(RESULT_OK, resultData());
            finish();
        } else {
            // Clears the flag so a later send is not reported as a draft save.
            mSavingDraft = false;
        }
    }

    /**
     * 发出或存为草稿后带回给上一页的数据
     */
    Intent resultData() {
        // Null here means no extras; DraftCirculationActivity overrides this.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing HTML extra leaves htmlContent null, which is shown as an empty page and counts
        // as empty when going back.
        if (requestCode == EditRitchTextCirculationDraftsActivity.REQUEST_CODE_HTML && resultCode == RESULT_OK && data != null) {
            htmlContent = data.getStringExtra(EditRitchTextCirculationDraftsActivity.CURRENT_HTML_STR);
            mWebView.loadDataWithBaseURL(null, htmlContent == null ? "" : htmlContent, "text/html", "utf-8", null);
        } else if (requestCode == REQUEST_SELECT_OBJECT) {
            if (resultCode == RESULT_OK) {
                showPickedObjects();
            }
            // Picks are cleared after every result, including a cancel, so the next selection
            // starts fresh.
            PersonPicker.getInstance().clearData();
        } else if (requestCode == REQUEST_SETTING && data != null) {
            isAllowFile = data.getBooleanExtra("isAllowFile", isAllowFile);
            isAllowObject = data.getBooleanExtra("isAllowObject", isAllowObject);
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            Serializable files = data.getSerializableExtra("fileList");
            // Files chosen while no ID exists are neither uploaded nor kept.
            if (files instanceof List && !TextUtils.isEmpty(circulationId)) {
                for (File file : (List<File>) files) {
                    mAttachRows.upload(file);
                }
            }
        }
    }

    /**
     * 员工ID以"_"连接
     */
    private void showPickedObjects() {
        // Example: picks with IDs 3 and 7 and names A and B give empIds "3_7" and the text "A,B".
        // A null or empty list clears empIds, so sendOut will refuse.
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
        tvSendOutCirculationObject.setText(names.toString());
    }
}
