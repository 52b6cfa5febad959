/*
 * Uploads local files as attachments and shows each one as a TextView row in a given LinearLayout.
 * upload builds an AttachItem from the file, the current business ID and the global company and
 * user, gives it a time-based local ID, adds a row tagged with that ID, and hands the item to
 * FilePresenter. The progress and result callbacks find the row again by tag and rewrite its text
 * on the UI thread. showRows replaces all rows with stored attachments. Failure and loading calls
 * go to the host; the download, delete and preview callbacks do nothing.
 */
package com.belvavik.olinking.application.circulation.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;

import java.io.File;
import java.util.List;

/**
 * 附件上传行：把文件逐个上传到业务businessId下，在给定的LinearLayout里每个文件一行（以附件ID为tag），
 * 显示文件名和上传进度。失败信息交给host显示
 */
public class AttachUploadRows implements IUploadFileView {

    /**
     * Creates the rows and runs every callback on its UI thread.
     */
    private final Activity activity;
    /**
     * Receives error and loading messages, both directly and forwarded from the presenter.
     */
    private final IBaseView host;
    private final LinearLayout layout;
    private final int type;
    private final FilePresenter presenter;
    /**
     * Null until setBusinessId is called. It is read at each upload, so it must be set first.
     */
    private String businessId;

    /**
     * @param type 附件类型，随上传参数"type"发出
     */
    public AttachUploadRows(Activity activity, IBaseView host, LinearLayout layout, int type) {
        this.activity = activity;
        this.host = host;
        this.layout = layout;
        this.type = type;
        presenter = new FilePresenter(activity, this);
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Counts every row, whether stored, in progress or failed.
     */
    public int getCount() {
        return layout.getChildCount();
    }

    public void upload(File file) {
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(businessId);
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        item.setAttachName(file.getName());
        item.setType(type);
        item.setSize(file.length());
        // 同一毫秒选中的几个文件靠行数区分
        long createDate = System.currentTimeMillis() + layout.getChildCount();
        item.setId(String.valueOf(createDate));
        item.setCreateDate(createDate);
        // The row is added before the upload starts, so the first progress callback can find it.
        addRow(item);
        presenter.uploadAttach(item, 5 * 60 * 1000);
    }

    /**
     * 显示已上传的附件
     */
    public void showRows(List<AttachItem> attachList) {
        // This also removes rows of uploads still running; their later callbacks find no row and
        // change nothing.
        layout.removeAllViews();
        for (AttachItem item : attachList) {
            addRow(item);
        }
    }

    private void addRow(AttachItem item) {
        TextView row = new TextView(activity);
        row.setPadding(30, 15, 30, 15);
        // The tag is the lookup key for setRowText. For stored attachments it is their own ID.
        row.setTag(item.getId());
        row.setText(item.getAttachName());
        layout.addView(row);
    }

    private void setRowText(String tag, String text) {
        // A missing row is ignored, so callbacks for removed rows do nothing.
        View row = layout.findViewWithTag(tag);
        if (row instanceof TextView) {
            ((TextView) row).setText(text);
        }
    }

    @Override
    public void updateUploadStatus(AttachItem attachItem, float progress) {
        activity.runOnUiThread(() -> setRowText(attachItem.getId(),
                attachItem.getAttachName() + "  " + (int) (progress * 100) + "%"));
    }

    /**
     * fileType带回上传前的本地ID（创建时间），成功时attachId为服务端ID
     */
    @Override
    public void showResultForUploadAttach(String errorCode, String errorMsg, String attachId, AttachItem attachItem, String fileType, String businessId) {
        // The row is found through fileType, which holds the local ID set in upload. "000000" is
        // the only success code: on success the row shows the bare name, otherwise it gets the
        // retry hint and the code goes to the host.
        activity.runOnUiThread(() -> {
            if ("000000".equals(errorCode)) {
                setRowText(fileType, attachItem.getAttachName());
            } else {
                setRowText(fileType, attachItem.getAttachName() + "  " + activity.getString(R.string.click_to_upload));
                host.showFailureMsg(errorCode);
            }
        });
    }

    @Override
    public void showFailureMsg(String requestCode) {
        host.showFailureMsg(requestCode);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        host.showErrorMsg(errorMsg);
    }

    @Override
    public void showErrorMsg(String subMsg, String errorMsg) {
        host.showErrorMsg(subMsg, errorMsg);
    }

    @Override
    public void showLoading(String loadName) {
        host.showLoading(loadName);
    }

    @Override
    public void dismissLoading() {
        host.dismissLoading();
    }

    @Override
    public void showAttachList(String businessId, List<AttachItem> attachList) {
    }

    @Override
    public void onUploadBefore(AttachItem attachItem) {
    }

    @Override
    public void onUploadFailed() {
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
