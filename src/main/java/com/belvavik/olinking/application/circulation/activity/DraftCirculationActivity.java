/*
 * Reopens a saved circulation draft and reuses the compose flow of SendOutCirculationActivity.
 * loadCirculation is overridden so it does not ask the server for a new ID. Instead it takes the
 * draft's ID and theme from the Intent and requests the detail through CirculationDetailPresenter.
 * showCirculationDetail fills in the theme, HTML body, permission flags and addressee text, and
 * when asked it requests the attachment list, which showAttachList renders through the inherited
 * AttachUploadRows. resultData tells the drafts list whether to drop the entry. The delete and
 * often-see callbacks do nothing here.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.CirculationDetailPresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationDetailView;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.SimpleItemView;

import java.util.List;

/**
 * 编辑传阅草稿：读取草稿的主题、正文、设置和附件，可改后发出或再存为草稿（填写和发出同发起传阅页）。
 * 发出后以RESULT_OK结束并带回REMOVE_DATA_KEY，草稿列表据此移除该项
 */
public class DraftCirculationActivity extends SendOutCirculationActivity implements ICirculationDetailView {

    /**
     * These views are this layout's own fields. initData dereferences btn_get_html and the
     * callbacks write to et_theme and tv_send_out_circulation_object, so all of them must be set
     * before initData runs.
     */
    Button btn_get_html;
    SimpleItemView circulationSettin;
    TextView tvAddAttachment;
    EditText et_theme;
    TextView tv_send_out_circulation_object;
    RelativeLayout rl_create_webview2;

    /**
     * Created in loadCirculation and null before it.
     */
    private CirculationDetailPresenter mDetailPresenter;

    /**
     * From an Activity, the page starts for a result with the drafts list's
     * REMOVE_DATA_RESULT_CODE, so the list receives RESULT_OK plus resultData. From any other
     * context it starts in a new task and no result comes back.
     */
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

    /**
     * 本页的绑定用另外的字段名，交给发起传阅页的同名字段
     */
    @Override
    public void initData() {
        // The parent's sendOut, onBackPressed and showPickedObjects read etTheme and
        // tvSendOutCirculationObject, so these must point at this page's views before
        // super.initData runs.
        etTheme = et_theme;
        tvSendOutCirculationObject = tv_send_out_circulation_object;
        btn_get_html.setVisibility(View.GONE);
        // super.initData creates mPresenter and mAttachRows and only then calls the overridden
        // loadCirculation, which relies on mAttachRows.
        super.initData();
    }

    @Override
    void loadCirculation() {
        // The draft keeps its existing ID, so new uploads and the later send target the same
        // circulation.
        circulationId = getIntent().getStringExtra("id");
        mAttachRows.setBusinessId(circulationId);
        // Shows the list's theme at once; showCirculationDetail later overwrites it with the
        // server value.
        et_theme.setText(getIntent().getStringExtra("theme"));
        mDetailPresenter = new CirculationDetailPresenter(this);
        mDetailPresenter.getCirculationDetail(circulationId, GlobalInfoOA.getInstance().getCompanyId(),
                GlobalInfoOA.getInstance().getUserId(), true);
    }

    @Override
    public void showCirculationDetail(CirculationDetailBean bean, boolean isGetAttchlist) {
        et_theme.setText(bean.getTheme());
        // A null body becomes "", so the WebView and the parent's back-press emptiness check see
        // an empty body.
        htmlContent = bean.getContent() == null ? "" : bean.getContent();
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        // Only the value 1 enables an option; any other value turns it off. The parent sends both
        // flags back as "1" or "0".
        isAllowFile = bean.getAllowAddDoc() == 1;
        isAllowObject = bean.getAllowAddObject() == 1;
        tv_send_out_circulation_object.setText(bean.getAddressee());
        if (isGetAttchlist) {
            mDetailPresenter.getAttach(circulationId, GlobalInfoOA.getInstance().getCompanyId());
        }
    }

    /**
     * A failed load leaves the page with only the theme taken from the Intent.
     */
    @Override
    public void showGetCirculationDetialFailureMsg(String code) {
    }

    @Override
    public void showAttachList(String businessId, List<AttachItem> attachList) {
        // A null list keeps the current rows. A non-null list replaces all of them, including rows
        // for uploads still running.
        if (attachList != null) {
            mAttachRows.showRows(attachList);
        }
    }

    @Override
    Intent resultData() {
        Intent data = new Intent();
        // mSavingDraft is set only by the parent's save-as-draft button. Sending therefore yields
        // true and removes the draft, while saving again yields false and keeps it.
        data.putExtra(CirculationDraftsListActivity.REMOVE_DATA_KEY, !mSavingDraft);
        return data;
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
}
