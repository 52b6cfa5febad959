/*
 * Shows one invoice attachment image full screen and lets the user replace it with a photo from
 * the camera or from the image folder picker. The caller starts it with start(), which passes the
 * preview path, the invoice id and a flag that hides the upload button. initData reads those
 * extras and sets up the camera permission launcher and both presenters, then loads the image. The
 * chosen file goes through onActivityResult into the shared file field and then to FilePresenter.
 * The upload and add-attachment callbacks read that same field to show the new image and to return
 * its path to the caller.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
import com.belvavik.olinking.application.invoice.presenter.GetInvoiceDetailPresenter;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.List;

/**
 * Implements two view interfaces, but only the upload and add-attachment callbacks do any work;
 * the rest are empty.
 */
public class LookInvoiceAttachmentActivity extends AbstractBaseActivity  implements IUploadFileView, IGetInvoiceDetailView {
    /**
     * Holds this activity; Glide, the toasts, the loading dialog and the folder picker all use it
     * as their context.
     */
    private Context context;

    @BindView(R.id.iv_ppt)
    PhotoView imageView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.btn_upload)
    Button btn_upload;

    private FilePresenter mfilePresenter;

    /**
     * Either a local file path or a remote address; any value containing "http" anywhere is loaded
     * as a URL, and anything else is loaded as a File.
     */
    private String path;

    private String invoiceId ;

    private String companyId;

    private GetInvoiceDetailPresenter presenter;

    /**
     * When true, the upload button is GONE, so nothing in this screen can start a replacement
     * upload.
     */
    private boolean isLimitUploadFile = false ;

    /**
     * Opens the screen for a result with request code 1234; the caller gets RESULT_OK and the
     * uploaded file's path as the intent data only after onAddAttachmentSuccess runs.
     */
    public static void start(Activity activity,String path,String invoiceId, boolean isLimitUploadFile) {
        Intent intent = new Intent(activity, LookInvoiceAttachmentActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("invoiceId", invoiceId);
        intent.putExtra("isLimitUploadFile", isLimitUploadFile);
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_look_invoice_attachment);
    }

    @Override
    public void initData() {
        context = this;
        path = getIntent().getStringExtra("path");
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        invoiceId = getIntent().getStringExtra("invoiceId");
        isLimitUploadFile = getIntent().getBooleanExtra("isLimitUploadFile" , false);
        btn_upload.setVisibility(isLimitUploadFile ? View.GONE : View.VISIBLE);
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created here during setup and not in the click handler that launches it.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // A granted permission opens the same camera screen as the already-granted path in
                // the action sheet, with request code 275, which onActivityResult checks for.
                if (result) { // 允许
                    TrackerUtils.sendActionEvent("发票附件", "拍照");
                    Intent intent = new Intent(LookInvoiceAttachmentActivity.this, CameraViewActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 275);
                } else { // 拒绝
                    TrackerUtils.sendActionEvent("发票附件", "提示摄像头权限");
                    PopupWindows.requestPermission(LookInvoiceAttachmentActivity.this, LookInvoiceAttachmentActivity.this.getString(R.string.refused_camera_permissions), null);
                }
            }
        });

        presenter = new GetInvoiceDetailPresenter(this, context);
        mfilePresenter = new FilePresenter(this, this);
        // The receiver registered here is released in onDestroy, so each screen instance registers
        // once and unregisters once.
        mfilePresenter.registerBroadcast();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // With an empty path only a toast is shown; the image stays blank and the progress bar
        // stays visible.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(context, "预览路径为null");
        } else {
            if (!path.contains("http")) {
                // A local file needs no network wait, so the loading dialog and the progress bar
                // are cleared before Glide loads the file.
                LoadingDialogs.cancelDialog();
                progressBar.setVisibility(View.GONE);
                Glide.with(context)
                        .load(new File(path))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                // For a URL the progress bar is hidden only in onResourceReady. Both listener
                // methods return false, so Glide still sets the result on the view, and after a
                // failed load the bar stays visible.
                Glide.with(context)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                           boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .thumbnail(0.3f)
                        .into(imageView);
            }
        }

    }

    /**
     * Called through the debounced click listener installed by the view binding.
     */
    @OnClick({R.id.btn_upload})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload://重新上传

                showSelectFileToUploadDialog();


            default:
                break;
        }
    }

    /**
     * The most recently chosen file; showResultForUploadAttach displays it and
     * onAddAttachmentSuccess returns its path, so it must still be the uploaded file when those
     * callbacks arrive.
     */
    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 273 is handled whenever data is present, whatever the resultCode. Request 275,
        // from the camera launch, needs RESULT_OK, and its file is checked for null before upload.
        if (requestCode == 273 && data != null) {
            file = (File) data.getSerializableExtra("data");
            upLoadFile(file);
        } else if (requestCode == 275 && resultCode == RESULT_OK) {
            file = (File) data.getSerializableExtra("data");
            if (file != null) {
                upLoadFile(file);
            } else {
                ToastUtils.showToast(context, "图片文件为空");
            }
        }
    }

    /**
     * Wraps the file in an AttachItem tied to the current company and this invoice. The id is the
     * current time in milliseconds as a string, and that id is later passed to getAddAttachResult.
     * The item then goes to FilePresenter.
     */
    public void upLoadFile(File file) {
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        item.setBusinessId(invoiceId);
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setAttachName(file.getName());
        item.setType(7);
        item.setId(String.valueOf(System.currentTimeMillis()));
        item.setSize(file.length());
        mfilePresenter.uploadAttach(item, 300000L);
    }

    /**
     * A visible loading dialog is used as the sign of an upload in progress, because
     * updateUploadStatus opens it. That upload is cancelled by invoice id before the broadcast
     * receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoadingDialogs.isShow()) {
            mfilePresenter.cancelUpload(invoiceId);
        }
        mfilePresenter.unregisterBroadcast();
    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> rspInfo) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    @Override
    public void showAttachList(String type, List<AttachItem> attachItemList) {

    }


    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceBean) {

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void onUploadBefore(AttachItem item) {

    }

    /**
     * On the success code "000000" the uploaded item is attached to the invoice by its id, and the
     * new local file replaces the preview. Otherwise errorMsg is shown, or showFailureMsg is given
     * the error code when the message is empty. The loading dialog is closed in both cases.
     */
    @Override
    public void showResultForUploadAttach(String errorCode, String errorMsg,  @Nullable String originalId, AttachItem attachItem, String successSize,String failSize) {
        LoadingDialogs.cancelDialog();
        if ("000000".equals(errorCode)) {
            presenter.getAddAttachResult(companyId, invoiceId, attachItem.getId());

            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.3f)
                    .into(imageView);
        } else {
            if (TextUtils.isEmpty(errorMsg)) {
                showFailureMsg(errorCode);
            } else {
                ToastUtils.showToast(getApplicationContext(), errorMsg);
            }
        }

    }

    @Override
    public void showResultForUploadOriginal(int isOriginalUpload, String userId, @Nullable String originalId, AttachItem attachItem, String successSize,String failSize) {

    }

    @Override
    public void showResultForDeleteAttach(ResponseObject response, String id, String successSize, String failSize) {

    }

    @Override
    public void showResultForDeleteOriginal(ResponseObjectOfSecond response, String userId, String originalId) {

    }

    @Override
    public void confirmOriginalSuccess() {

    }

    @Override
    public void previewAttach(ResponseObject response, String filePath, AttachItem item) {

    }

    @Override
    public void onDownloadFailed(String message) {

    }

    @Override
    public void createDownload(String id, String attacId) {

    }

    @Override
    public void onDownloadProgress(String id, float progress) {

    }

    @Override
    public void onDownloadSeccessed(long time) {
    }

    @Override
    public void onUploadFailed() {

    }

    @Override
    public void showDownloadResult(int result) {

    }

    /**
     * Builds an action sheet from the portrait_item string array. Position 0 opens the camera and
     * position 1 opens the image folder picker; the cancel item is handled by the sheet itself.
     */
    private void showSelectFileToUploadDialog() {
        String[] portraitItem = getResources().getStringArray(R.array.portrait_item);
        AlertView mAlertView;
        mAlertView = new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(portraitItem)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // 权限检测
                        switch (position) {
                            case 0:

                                // Without the camera permission an explanation popup comes first.
                                // Its index 0, cancel, shows the refused-permission notice, and
                                // any other index launches the system permission request handled
                                // in initData.
                                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    // 摄像头已启用
                                    TrackerUtils.sendActionEvent("发票附件", "拍照");
                                    Intent intent = new Intent(LookInvoiceAttachmentActivity.this, CameraViewActivity.class);
                                    intent.putExtra("type", 2);
                                    startActivityForResult(intent, 275);
                                } else {
                                    // 摄像头未启用
                                    TrackerUtils.sendActionEvent("发票附件", "申请摄像头权限");
                                    PopupWindows.showPopWindow(LookInvoiceAttachmentActivity.this, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (view, index) -> {
                                        if (index != 0) {
                                            permissionLauncher.launch(Manifest.permission.CAMERA);
                                        } else {
                                            PopupWindows.requestPermission(LookInvoiceAttachmentActivity.this, LookInvoiceAttachmentActivity.this.getString(R.string.refused_camera_permissions), null);
                                        }
                                    });
                                }

                                break;
                            case 1:

                                SelectImageFolderActivity.start(((Activity) context), false,
                                        false,
                                        false,
                                        1, 0);

                                break;
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build();
        mAlertView.show();
    }
    /**
     * Assigned in initData; if it were read before initData ran, launching the permission request
     * would throw a NullPointerException.
     */
    ActivityResultLauncher<String> permissionLauncher;

    /**
     * The progress value is ignored. The check keeps repeated progress calls from stacking several
     * loading dialogs.
     */
    @Override
    public void updateUploadStatus(AttachItem item, float progress) {
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(context, "附件上传中...");
        }
    }

    /**
     * Sets the result for the caller of start() as the file path parsed into a Uri, for example
     * "/storage/a.jpg". The activity stays open, so the result is delivered when the user leaves.
     */
    @Override
    public void onAddAttachmentSuccess() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(file.getPath()));
        setResult(Activity.RESULT_OK, intent);
        ToastUtils.showToast(context, "附件上传成功");
    }

    /**
     * Shows the failure message or a default text, then reloads the original path with the same
     * local-or-URL split as initData, replacing the new image that showResultForUploadAttach
     * displayed.
     */
    @Override
    public void onAddAttachmentFailed(String errorMsag) {
        if (TextUtils.isEmpty(errorMsag)) {
            ToastUtils.showToast(context, "附件上传失败");
        } else {
            ToastUtils.showToast(context, errorMsag);
        }
        if (!path.contains("http")) {
            Glide.with(context)
                    .load(new File(path))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.3f)
                    .into(imageView);
        }
    }
}
