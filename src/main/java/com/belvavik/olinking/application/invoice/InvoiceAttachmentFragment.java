/*
 * Shows an invoice's attachments in three containers (original invoice, general attachments,
 * sales-list attachments) and lets the user upload, preview, download and delete them. setInfoData
 * asks GetInvoiceDetailPresenter for the list, and showAttachList rebuilds the rows from it. Files
 * picked through the gallery, camera or file-manager launchers go to
 * createAttachmentItemAndUpload, which adds a row tagged with a temporary id and hands the item to
 * FilePresenter. FilePresenter reports progress and results through the IUploadFileView callbacks,
 * and each callback finds its row by tag. mUploadAttachmentList holds the in-flight uploads: list
 * refreshes keep their rows, and a timer sweep marks them failed after an upload failure. The host
 * must be InvoiceDetailActivity, which holds the original-attachment ids that decide which
 * container a row belongs to.
 */
package com.belvavik.olinking.application.invoice;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.application.invoice.bean.SignatureBean;
import com.belvavik.olinking.application.invoice.ivew.IGetInvoiceDetailView;
import com.belvavik.olinking.application.invoice.presenter.GetInvoiceDetailPresenter;
import com.belvavik.olinking.application.mobileapproval.impl.CADPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.DocumentPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MP4PreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MusicPlayerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.PPTPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.FileRecord;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.greendao.FileRecordDao;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for two presenters. It receives the attachment list and original-confirmation
 * results as an IGetInvoiceDetailView, and upload, download, delete and preview events as an
 * IUploadFileView. Every row is found by its view tag, which is the attachment id, so tags must
 * stay unique across the three containers.
 */
public class InvoiceAttachmentFragment extends AbstractBaseFragment implements IGetInvoiceDetailView, IUploadFileView {

    /**
     * Holds at most one row: the add handler returns early once this container has a child. Rows
     * land here when the host's original-attachment id string contains their id.
     */
    @BindView(R.id.layout_original_invoice)
    LinearLayout layoutOriginalInvoice;
    @BindView(R.id.iv_original_title)
    TextView ivOriginalTitle;
    @BindView(R.id.rl_add_original_invoice)
    RelativeLayout rlAddOriginalInvoice;
    /**
     * The click handler on rlAddOriginalInvoice reads this text. "+" means add a file, and any
     * other visible text (the manual-confirmation label from setOriginal) means confirm. When it
     * is not VISIBLE, taps on the row do nothing.
     */
    @BindView(R.id.original_add_tv)
    TextView originalAddTv;
    /**
     * Made visible only by setOriginal case 1. Every other case sets it to INVISIBLE, not GONE, so
     * the layout space stays reserved.
     */
    @BindView(R.id.mandatory)
    TextView mandatory;
    /**
     * Holds the general attachments, newest first, because every row is inserted at index 0. Its
     * child count drives the limit of 10 in click and the limit of 20 in
     * createAttachmentItemAndUpload.
     */
    @BindView(R.id.layout_attachment)
    LinearLayout layoutAttachment;
    @BindView(R.id.tv_add_attachment)
    TextView tvAddAttachment;
    @BindView(R.id.rl_add_attachment)
    RelativeLayout rlAddAttachment;
    @BindView(R.id.tv_valid_from)
    TextView tvValidFrom;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_issuer)
    TextView tvIssuer;
    @BindView(R.id.tv_fingerprint)
    TextView tvFingerprint;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    /**
     * Certificate detail block that expand() shows and hides. setInfoData collapses it on every
     * call, whether or not a signature is present.
     */
    @BindView(R.id.view_signature_info)
    LinearLayout viewSignatureInfo;
    @BindView(R.id.view_invoice_signature)
    ConstraintLayout viewInvoiceSignature;
    /**
     * Arrow that rotates 180 degrees when the details open. Its visibility is also the switch that
     * decides whether expand() does anything.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_signature_info)
    TextView tvSignatureInfo;
    /**
     * Receives rows whose id appears in the host's listing-original attachments. showAttachList
     * clears it completely on each refresh, because none of its rows are ever pending uploads.
     */
    @BindView(R.id.layout_sales_list_invoice)
    LinearLayout layoutSalesListInvoice;
    /**
     * Outer wrapper whose visibility setInfoData sets from the value the caller passes in. The
     * rows themselves go into layoutSalesListInvoice.
     */
    @BindView(R.id.ll_sales_list_invoice)
    LinearLayout llSalesListInvoice;


    /**
     * Passed into FilePresenter.downloadAttachment so the presenter can record downloads.
     * createDownload maps each attachment id to its download id here, and reads the previous
     * mapping back from put.
     */
    private final HashMap<String, String> downloadIdMap = new HashMap<>();
    /**
     * Local paths of image attachments, kept in step with mAttachmentList so that index i in both
     * lists is the same attachment. The preview screen receives this list together with the
     * position that getImagePosition finds in mAttachmentList.
     */
    private final List<String> mAttachmentImageList = new ArrayList<>();
    /**
     * Image attachments uploaded in this session, each added once. onFinishUploadAttachment
     * replaces an entry with the finished item flagged as a success, and only flagged entries are
     * moved to the front of the preview lists.
     */
    private final List<AttachItem> mPreviewUploadAttachmentList = new ArrayList<>();
    /**
     * Uploads still in flight, keyed by item id. Result callbacks and the timer sweep remove
     * entries, retries add them back, and showAttachList keeps any row whose tag appears here
     * instead of removing it.
     */
    private final List<AttachItem> mUploadAttachmentList = new ArrayList<>();
    /**
     * Image attachments in preview order. getImagePosition searches this list by id to give the
     * starting page of the image viewer.
     */
    private final List<AttachItem> mAttachmentList = new ArrayList<>();

    private GetInvoiceDetailPresenter presenter;
    private String invoiceId;
    private String invoiceType;
    /**
     * Chosen by the add button that opened the picker: true for the original-invoice row, false
     * for the general add button. It is read only when the picker returns, so it reflects the
     * button tapped last.
     */
    private boolean isUploadOriginal;
    /**
     * Non-null while a failure sweep is scheduled. onUploadFailed starts a timer only when this is
     * null, and setting it to null stops UploadTimerTasker from doing anything further.
     */
    private Timer uploadTimer;
    /**
     * Last temporary id given out. Each new item gets at least this value plus 1, so ids stay
     * strictly increasing even within one millisecond.
     */
    private long lastCreateDate;
    /**
     * Extension filter handed to FileManagerActivity. It is "pdf_ofd_xml" for the listed
     * original-invoice types and empty for everything else.
     */
    private String filterSuffix;
    private FilePresenter filePresenter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_invoice_attachment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Both presenters are created here, so initData must run before setInfoData or any upload,
        // and those calls use the presenters without a null check.
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        filePresenter = new FilePresenter(mActivity, this);
        // Paired with unregisterBroadcast in onDestroyView. The receiver stays registered for the
        // life of the view.
        filePresenter.registerBroadcast();
        //附件入参
        if (bundle != null) {
            // When there is no bundle, invoiceType and invoiceId stay null. setOriginal, click and
            // the delete-visibility check then call methods on invoiceType, so callers are
            // expected to supply both keys.
            invoiceType = bundle.getString("invoiceType");
            invoiceId = bundle.getString("id");
        }

        // The cast requires InvoiceDetailActivity as the host, and the same cast appears
        // throughout the fragment. The signature panel is shown only when the host reports a
        // signature.
        viewInvoiceSignature.setVisibility(((InvoiceDetailActivity) mActivity).getSignature() ? View.VISIBLE : View.GONE);

        // The title is drawn as a glyph from the iconfont.ttf asset font, so its text is a
        // character code rather than words. Tapping it opens the help page through click.
        ivOriginalTitle.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "iconfont.ttf"));
        ivOriginalTitle.setText(mActivity.getString(R.string.xE67D));
        ivOriginalTitle.setTextColor(mActivity.getColor(R.color.light_grey));
        // The text of originalAddTv selects one of two actions. "+" starts an upload of the
        // original invoice, and any other text asks the user to confirm the existing original
        // manually.
        rlAddOriginalInvoice.setOnClickListener(view -> {
            if (originalAddTv.getVisibility() == View.VISIBLE) {
                if ("+".equals(originalAddTv.getText().toString())) {
                    // The host can block uploads. When it does, the picker never opens.
                    if (((InvoiceDetailActivity) mActivity).isLimitUploadFile())
                        return;
                    // Only one original row is allowed. A second tap while a row exists, even a
                    // failed one, is ignored until that row is removed.
                    if (layoutOriginalInvoice.getChildCount() != 0)
                        return;
                    isUploadOriginal = true;
                    // For these invoice types the sheet offers only the file manager, filtered by
                    // suffix. A one-entry array makes position 0 open the file manager rather than
                    // the camera. The limit is 1 with a current count of 0, so exactly one file
                    // can be picked.
                    if (!TextUtils.isEmpty(invoiceType) && (invoiceType.equals("08") || invoiceType.equals("10")
                            || invoiceType.equals("14") || invoiceType.equals("09") || invoiceType.equals("83"))) {
                        filterSuffix = "pdf_ofd_xml";
                        showSelectFileToUploadDialog(new String[]{getString(R.string.common_file)}, 1, 0);
                    } else {
                        filterSuffix = "";
                        showSelectFileToUploadDialog(mActivity.getResources().getStringArray(R.array.attachment_item), 1, 0);
                    }
                } else {
                    // Manual confirmation needs an original row to confirm. With none shown, the
                    // tap is ignored.
                    if (layoutOriginalInvoice.getChildCount() == 0)
                        return;
                    PopupWindows.showPopWindow(mActivity, getString(R.string.confirm_original_invoice), null, new String[]{getString(R.string.confirm),
                            getString(R.string.cancel)}, (view1, position) -> {
                        // Position 0 is Confirm. The loading dialog stays up while the presenter
                        // sends the host's original-attachment ids, and confirmOriginalSuccess
                        // then refreshes the host.
                        if (position == 0) {
                            showLoading("");
                            TrackerUtils.sendActionEvent("发票详情","人工确认原始凭证");
                            presenter.confirmOriginal(invoiceId, ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId());
                        }
                    });
                }
            }
        });

        // The AndroidX result API requires launchers to be registered before the fragment starts,
        // which is why all four are registered here rather than when the dialog opens. When
        // permission is granted the camera opens at once, and when it is refused an explanation
        // popup appears.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), aBoolean -> {
            if (aBoolean) {
                TrackerUtils.sendActionEvent("发票详情","拍照");
                Intent intent = new Intent(mActivity, CameraViewActivity.class);
                intent.putExtra("type", 2);
                cameraLauncher.launch(intent);
            } else {
                TrackerUtils.sendActionEvent("发票详情","提示摄像头权限");
                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
            }
        });
        // The gallery returns a serializable list of MediaItem under "data". Each path that still
        // exists on disk becomes its own upload, and missing paths are skipped without a message.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                List<MediaItem> list = (List<MediaItem>) result.getData().getSerializableExtra("data");
                if (list != null && list.size() > 0) {
                    for (MediaItem bean : list) {
                        File file = new File(bean.getPath());
                        if (file.exists()) {
                            createAttachmentItemAndUpload(file);
                        }
                    }
                }
            }
        });
        // The camera returns a single File under "data". A null result or a missing file ends the
        // flow without uploading anything.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                File file = (File) result.getData().getSerializableExtra("data");
                if (file != null && file.exists()) {
                    createAttachmentItemAndUpload(file);
                }
            }
        });
        // The file manager returns a list of files under "fileList". Null entries and missing
        // files are skipped, and each remaining file is uploaded separately.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                List<File> fileList = (List<File>) result.getData().getSerializableExtra("fileList");
                if (fileList != null && !fileList.isEmpty()) {
                    for (File file : fileList) {
                        if (file != null && file.exists()) {
                            createAttachmentItemAndUpload(file);
                        }
                    }
                }
            }
        });

        // The arrow, the info label and the explanation text all toggle the same panel. expand()
        // ignores taps unless the arrow is shown.
        ivIcon.setOnClickListener(view -> expand());
        tvSignatureInfo.setOnClickListener(v -> expand());
        tvExplain.setOnClickListener(v -> expand());

    }

    /**
     * Toggles the certificate details and rotates the arrow to match in 100 ms: 0 to 180 degrees
     * when opening, 180 to 0 when closing. The starting angle is taken from the panel's current
     * visibility, so the arrow and the panel stay in step.
     */
    void expand() {
        // The arrow is visible only when setInfoData found signature JSON. Without a signature
        // there are no details to show.
        if (ivIcon.getVisibility() != View.VISIBLE)
            return;
        if (viewSignatureInfo.getVisibility() == View.VISIBLE) {
            viewSignatureInfo.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(ivIcon, ImageView.ROTATION, 180f, 0f).setDuration(100).start();
        } else {
            viewSignatureInfo.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(ivIcon, ImageView.ROTATION, 0f, 180f).setDuration(100).start();
        }
    }

    /**
     * Called by the host to fill the fragment. When isOnVisibleToUser is true it requests the
     * attachment list, joining extra ids with a comma: invoiceId "A1" with attachmentsId "B2"
     * sends "A1,B2". showAttachList later accepts a response whose id string contains
     * this.invoiceId.
     */
    public void setInfoData(String signature, int visibility, String attachmentsId, boolean isOnVisibleToUser) {

        if (isOnVisibleToUser) {
            if (TextUtils.isEmpty(attachmentsId))
                presenter.getAttach(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
            else
                presenter.getAttach(invoiceId + "," + attachmentsId,
                        GlobalInfoOA.getInstance().getCompanyId());
        }

        // The general add button follows the host's upload limit on every call, so a change in the
        // limit shows up at the next setInfoData.
        if (!((InvoiceDetailActivity) mActivity).isLimitUploadFile()) {
            tvAddAttachment.setVisibility(View.VISIBLE);
        } else {
            tvAddAttachment.setVisibility(View.GONE);
        }

        viewInvoiceSignature.setVisibility(((InvoiceDetailActivity) mActivity).getSignature() ?
                View.VISIBLE : View.GONE);

        tvExplain.setVisibility(((InvoiceDetailActivity) mActivity).getSignature() ?
                View.VISIBLE : View.GONE);

        // The signature JSON is parsed into SignatureBean and its fields are copied into the six
        // labels. The arrow is then shown pointing down, and the details start collapsed.
        if (!TextUtils.isEmpty(signature)) {
            SignatureBean bean = GsonUtils.Json2Java(signature, SignatureBean.class);
            tvValidFrom.setText(bean.getBefore());
            tvTo.setText(bean.getAfter());
            tvUser.setText(bean.getSubject());
            tvIssuer.setText(bean.getIssuer());
            tvFingerprint.setText(bean.getThumbprint());
            tvSerialNumber.setText(bean.getSerialNumber());
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.down_3x);
            viewSignatureInfo.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.GONE);
            viewSignatureInfo.setVisibility(View.GONE);
        }

        // The value must be one of the View visibility constants, because it is passed to
        // setVisibility unchanged.
        llSalesListInvoice.setVisibility(visibility);
    }

    /**
     * Sets up the original-invoice row from a status code. 1 shows "+" with the mandatory marker,
     * 0 shows "+" without it, 2 shows the manual-confirmation label, and 3 or any other value
     * hides the add text so the row ignores taps.
     */
    public void setOriginal(int isAllUploaded) {
        switch (isAllUploaded) {
            case 1:
                mandatory.setVisibility(View.VISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                originalAddTv.setVisibility(View.VISIBLE);
                // invoiceType must be non-null here. A three-character type hides the help icon,
                // and any other length shows it.
                if (invoiceType.length() == 3) {
                    ivOriginalTitle.setVisibility(View.GONE);
                } else {
                    ivOriginalTitle.setVisibility(View.VISIBLE);
                }
                break;
            // The label text is not "+", so tapping the row takes the confirmation branch of the
            // click handler. The help icon is hidden.
            case 2://人工手动确认
                originalAddTv.setText(getString(R.string.manual_confirmation));
                originalAddTv.setTextSize(14);
                originalAddTv.setVisibility(View.VISIBLE);
                mandatory.setVisibility(View.INVISIBLE);
                ivOriginalTitle.setVisibility(View.GONE);
                break;
            // Same as case 1 except that the mandatory marker is INVISIBLE, so the row still
            // accepts an upload without marking it required.
            case 0:
                mandatory.setVisibility(View.INVISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                originalAddTv.setVisibility(View.VISIBLE);
                if (invoiceType.length() == 3) {
                    ivOriginalTitle.setVisibility(View.GONE);
                } else {
                    ivOriginalTitle.setVisibility(View.VISIBLE);
                }
                break;
            // default is placed before case 3 and falls through into it, so any unknown status
            // behaves exactly like 3.
            default:
            case 3:
                mandatory.setVisibility(View.INVISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                ivOriginalTitle.setVisibility(View.GONE);
                originalAddTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The general add button and the help icon share this handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.rl_add_attachment, R.id.iv_original_title})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_add_attachment:
                if (((InvoiceDetailActivity) mActivity).isLimitUploadFile())
                    return;

                // The picker opens only while fewer than 10 general rows exist, and the current
                // count is passed so the picker can limit how many more may be chosen. At 10 rows
                // a toast reports the limit of 10.
                if (layoutAttachment.getChildCount() < 10) {
                    isUploadOriginal = false;
                    filterSuffix = "";
                    showSelectFileToUploadDialog(mActivity.getResources().getStringArray(
                            R.array.attachment_item), 10, layoutAttachment.getChildCount());
                } else {
                    ToastUtils.showToast(mActivity.getApplicationContext(),
                            getString(R.string.upload_limit, 10));
                }
                break;
            // invoiceType must be non-null. Types "03" and "15" get their own help page from the
            // app assets, and all others get the general one.
            case R.id.iv_original_title:
                Bundle bundle1 = new Bundle();
                if (invoiceType.equals("03") || invoiceType.equals("15")) {
                    bundle1.putString("url", "file:///android_asset/car_invoice_tips.html");
                } else {
                    bundle1.putString("url", "file:///android_asset/invoice_tips.html");
                }

                bundle1.putString("name", "帮助");
                bundle1.putInt("back", 1);
                IntentUtils.startActivity(mActivity, WebActivity.class, bundle1);
                break;
        }
    }

    //添加附件视图
    private void addAttachmentView(AttachItem attachment, boolean isProgress, boolean isOnVisibleToUser) {
        // Builds one row and puts it in the right container. A row whose id is already a tag in
        // any of the three containers is skipped, which is what stops pending uploads from being
        // shown twice when showAttachList rebuilds the list.
        View attachView = layoutAttachment.findViewWithTag(attachment.getId());
        View attachView2 = layoutOriginalInvoice.findViewWithTag(attachment.getId());
        View attachView3 = layoutSalesListInvoice.findViewWithTag(attachment.getId());
        if (attachView != null) {
            return;
        }
        if (attachView2 != null) {
            return;
        }

        if (attachView3 != null) {
            return;
        }

        // The row is inflated without a parent, so its layout params come from the addView call
        // further down.
        View item = LayoutInflater.from(mActivity).inflate(R.layout.item_circulation_attachment, null);
        item.setTag(attachment.getId());
        Log.i("fujianid", "附件id是：" + attachment.getId());
        TextView tvName = item.findViewById(R.id.tv_name);
        tvName.setText(attachment.getAttachName());
        TextView tvAttachmentInfo = item.findViewById(R.id.tv_attachment_info);
        tvAttachmentInfo.setTextColor(mActivity.getColor(R.color.grey_text));
        ImageView ivDelete = item.findViewById(R.id.iv_delete);
        ImageView tvUploadStatus = item.findViewById(R.id.load_type);
        DownLoadProgressbar progressbar = (DownLoadProgressbar) item.findViewById(R.id.progressBar_download);
        // The bar's scale is 0 to 100. Update callbacks feed it the share still to go, so it
        // starts at 0 and is then filled from there.
        progressbar.setMaxValue(100);
        progressbar.setProgress(0);

        // New local uploads show the progress bar in place of the info line and get no click
        // listener yet. onFinishUploadAttachment or a failure handler adds one later.
        if (isProgress) {
            tvAttachmentInfo.setVisibility(View.GONE);
            progressbar.setVisibility(View.VISIBLE);
        } else {
            tvAttachmentInfo.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            tvAttachmentInfo.setText(attachment.getCreatorName() + " " + attachment.getCreateDateString());

            // Server rows look for a local copy recorded under businessId plus attachName; for
            // example "INV9" with "a.pdf" gives the key "INV9a.pdf". When a record exists, the
            // item gets that path and its menu uses flag 0. Otherwise the menu uses flag 1.
            FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
            FileRecord fileRecord = fileRecordDao.queryBuilder().where(FileRecordDao.Properties.Id.eq(attachment.getBusinessId()
                    + attachment.getAttachName())).unique();
            if (fileRecord != null) {
                attachment.setFile(new File(fileRecord.getFilePath()));
                attachment.setFilePath(fileRecord.getFilePath());
                item.setOnClickListener(v -> showOperateAttachment(attachment, 0, attachment.getId()));
            } else {
                item.setOnClickListener(v -> showOperateAttachment(attachment, 1, attachment.getId()));
            }
        }

        //是否有缓存文件
        File mFile = FileUtils.getDownloadPath(attachment.getAttachName());
        // The status icon is shown when the download path holds a file of exactly the expected
        // size, or when the item's own file exists. In all other cases it is hidden.
        if (mFile.exists() && mFile.length() == attachment.getSize()) {
            tvUploadStatus.setVisibility(View.VISIBLE);
        } else {
            if (attachment.getFile() != null && attachment.getFile().exists()) {
                tvUploadStatus.setVisibility(View.VISIBLE);
            } else {
                tvUploadStatus.setVisibility(View.GONE);
            }
        }
        // Opens the delete confirmation, using the id the row has now as the tag.
        ivDelete.setOnClickListener(v -> {
            if (attachment == null || attachment.getId() == null)
                return;
            deleteAttachment(attachment, attachment.getId());
        });
        TextView tvSize = item.findViewById(R.id.tv_size);
        tvSize.setText(FileUtils.getFileSize(attachment.getSize()));
        ImageView ivLogo = item.findViewById(R.id.iv_logo);
        // Logo priority: the local file through Glide, then the thumbnail URL, and otherwise the
        // icon for the file type. The type icon is also the placeholder for both Glide loads.
        if (attachment.getFile() != null) {
            Glide.with(this).load(attachment.getFile()).placeholder(FileIconUtils.getInstance()
                    .getResIdByName(attachment.getAttachName())).into(ivLogo);
        } else if (TextUtils.isEmpty(attachment.getThumbNailUrl())) {
            int resid = FileIconUtils.getInstance().getResIdByName(attachment.getAttachName());
            ivLogo.setImageResource(resid);
        } else {
            Glide.with(this)
                    .load(attachment.getThumbNailUrl())
                    .placeholder(FileIconUtils.getInstance().getResIdByName(attachment.getAttachName()))
                    .into(ivLogo);
        }
        LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpView.gravity = Gravity.CENTER_VERTICAL;
        // The original-invoice test is a substring check on the host's id string. Any row whose id
        // is contained in that string goes to the original container.
        if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId())
                && ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachment.getId())) {
            // An original can be deleted only when invoiceType is non-empty, is not two characters
            // long after trimming, and the host does not limit uploads.
            if (TextUtils.isEmpty(invoiceType) || invoiceType.trim().length() == 2 || ((InvoiceDetailActivity) mActivity).isLimitUploadFile()) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }

            layoutOriginalInvoice.addView(item, 0, lpView);
        } else if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getListingOriginalAttachments())
                && ((InvoiceDetailActivity) mActivity).getListingOriginalAttachments().contains(attachment.getId())) {
            // Sales-list rows never get a delete button.
            ivDelete.setVisibility(View.GONE);
            layoutSalesListInvoice.addView(item, 0, lpView);
        } else {
            // General rows can be deleted unless the host limits uploads. Every branch inserts at
            // index 0, so the newest row is shown on top.
            if (((InvoiceDetailActivity) mActivity).isLimitUploadFile()) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            layoutAttachment.addView(item, 0, lpView);
        }

        // Only createAttachmentItemAndUpload passes true here, so only new local items become
        // pending uploads. Those items always have a file, which the image check below needs.
        if (isOnVisibleToUser) {
            mUploadAttachmentList.add(attachment);

            //预览的图片名称
            boolean isImage = FileIconUtils.isImageFileWithName(attachment.getFile().getAbsolutePath());
            // An image is queued for preview at most once. onFinishUploadAttachment later marks it
            // as uploaded.
            boolean notYetListed = !mPreviewUploadAttachmentList.contains(attachment);

            if (isImage && notYetListed) {
                mPreviewUploadAttachmentList.add(attachment);
            }
        }

    }

    /**
     * Turns a picked file into an item with a temporary id, shows its row and starts the upload.
     * The row is added before the upload starts so that the first progress callback can find it by
     * tag.
     */
    public void createAttachmentItemAndUpload(File file) {
        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. The test is strictly greater than, so
        // a file of exactly that size is accepted.
        if (file.length() > 1024 * 1024 * 50) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        // Counted on the general container even when the file is an original. At 20 rows the file
        // is refused with a toast.
        if (layoutAttachment.getChildCount() >= 20) {
            String message = String.format(getString(R.string.string_can_not_upload_more_than_limit_attach), 20);
            ToastUtils.showToast(mActivity.getApplicationContext(), message);
            return;
        }

        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(invoiceId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        attachItem.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        attachItem.setAttachName(file.getName());
        attachItem.setType(7);
        attachItem.setSize(file.length());
        // Example: if the clock reads 1000 and lastCreateDate is also 1000, the id becomes 1001. A
        // second file in the same millisecond then gets 1002.
        long createDate = Math.max(System.currentTimeMillis(), lastCreateDate + 1);
        lastCreateDate = createDate;
        // Local items get the current time in milliseconds, raised past the previous one when
        // needed, as a temporary id, and the row is tagged with it. onFinishUploadAttachment swaps
        // the tag for the server id once the upload succeeds.
        attachItem.setId(String.valueOf(createDate));
        attachItem.setCreateDate(createDate);


        // The host must know the temporary id before addAttachmentView runs. Its substring test
        // places the row in the original container, and later callbacks use the same test to find
        // the row.
        if (isUploadOriginal) {
            ((InvoiceDetailActivity) mActivity).setOriginalAttachmentsId(attachItem.getId());
        }

        addAttachmentView(attachItem, true, true);
        // Records the local path under businessId plus file name, so that after a list reload the
        // row can find the local copy and use flag 0. A later file with the same name replaces the
        // record.
        FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
        FileRecord fileRecord = new FileRecord(attachItem.getBusinessId() + attachItem.getAttachName(), attachItem.getFilePath());
        fileRecordDao.insertOrReplaceInTx(fileRecord);
        // Originals go through uploadOriginal with the company, invoice and type. General files go
        // through uploadAttach, with 300000 (5 × 60 × 1000) as the second argument.
        if (isUploadOriginal) {
            filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
        } else {
            filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
        }
    }


    /**
     * 选择上传文件途径 dialog
     */
    private void showSelectFileToUploadDialog(final String[] attachTypeArray, final int limitSelectCount, final int currentQuantity) {
        // Shows the source picker as an action sheet. Positions are handled as 0 camera, 1 gallery
        // and 2 file manager, so a multi-entry array must list its choices in that order. A
        // one-entry array maps position 0 to the file manager.
        new AlertView.Builder().setContext(mActivity)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(attachTypeArray).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Cancel is a separate button, so only the choice positions reach this switch.
                switch (position) {
                    case 1:  //相册
                        // Multi-select without cropping. The limit and the current count let the
                        // gallery cap the selection, and the chosen items come back to
                        // pictureLauncher.
                        Intent intent = new Intent(mActivity, SelectImageFolderActivity.class);
                        intent.putExtra("uploadOrNot", false);
                        intent.putExtra("multiMode", true);
                        intent.putExtra("isCrop", false);
                        intent.putExtra("limit", limitSelectCount);  //限制可最多选取的附件数量
                        intent.putExtra("currentQuantity", currentQuantity); //当前已选取的附件数量
                        TrackerUtils.sendActionEvent("发票批量识别","选择图片");
                        pictureLauncher.launch(intent);
                        break;
                    // The current filterSuffix is passed along, so the file manager shows only
                    // matching files after the original button set it.
                    case 2: //文件
                        Intent iFile = new Intent(mActivity, FileManagerActivity.class);
                        iFile.putExtra("filterSuffix", filterSuffix);
                        iFile.putExtra("limit", limitSelectCount);  //限制可最多选取的附件数量
                        iFile.putExtra("currentQuantity", currentQuantity); //当前已选取的附件数量
                        TrackerUtils.sendActionEvent("发票详情","选择文件");
                        fileLauncher.launch(iFile);
                        break;
                    case 0:  //拍照
                        // Only the original-invoice sheet for the listed types passes a one-entry
                        // array. Its single choice is the file manager.
                        if (attachTypeArray.length == 1) { // 只有一个选项时只能选择文件
                            Intent iFile2 = new Intent(mActivity, FileManagerActivity.class);
                            iFile2.putExtra("filterSuffix", filterSuffix);
                            iFile2.putExtra("limit", limitSelectCount);  //限制可最多选取的附件数量
                            iFile2.putExtra("currentQuantity", currentQuantity); //当前已选取的附件数量
                            TrackerUtils.sendActionEvent("发票详情","选择文件");
                            fileLauncher.launch(iFile2);
                        } else {
                            // With permission already granted, the camera opens straight away.
                            // Otherwise an explanation popup offers Cancel at index 0, which shows
                            // the refusal popup, and Confirm at index 1, which starts the system
                            // request whose callback opens the camera.
                            int permissionCheck = mActivity.checkSelfPermission(Manifest.permission.CAMERA);
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {//有权限
                                TrackerUtils.sendActionEvent("发票详情","拍照");
                                Intent iCamera = new Intent(mActivity, CameraViewActivity.class);
                                iCamera.putExtra("type", 2);
                                cameraLauncher.launch(iCamera);
                            } else {
                                //没有权限，申请权限。
                                TrackerUtils.sendActionEvent("发票详情","申请摄像头权限");
                                PopupWindows.showPopWindow(mActivity, getString(R.string.take_request_camera_permissions),
                                        "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                                        (view, position1) -> {
                                            if (position1 == 0) {
                                                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
                                            } else {
                                                permissionLauncher.launch(Manifest.permission.CAMERA);
                                            }

                                        });
                            }
                        }
                        break;
                }
            }
        }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    /**
     * Handles the end of a general upload. oldId is the temporary id the row is tagged with, and
     * it must be non-null because equals is called on it.
     */
    @Override
    public void showResultForUploadAttach(String status, String message, String newId, AttachItem attachItem, String oldId, String path) {

        // The entry is removed first, whatever the outcome, so the timer sweep and showAttachList
        // stop treating the item as in flight.
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            String attachid = iterator.next().getId();
            if (oldId.equals(attachid)) {
                iterator.remove();
            }
        }

        // "000000" is the success status: the row is re-tagged and finished. Any other status
        // marks the row as failed and offers a retry.
        if ("000000".equals(status)) {
            onFinishUploadAttachment(newId, attachItem, oldId);
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(mActivity.getApplicationContext(), message);
            } else {
                showFailureMsg(status);
            }
            // The failed row stays in place, shown in red with a prompt to tap and upload again,
            // and the delete button is shown.
            final View attachmentItem = layoutAttachment.findViewWithTag(oldId);
            if (attachmentItem != null) {
                ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
                tvUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
                tvUploadStatus.setVisibility(View.VISIBLE);

                DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);

                progressbar.setVisibility(View.GONE);

                ImageView ivDelete = attachmentItem.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(View.VISIBLE);

                TextView tvAttachmentInfo = attachmentItem.findViewById(R.id.tv_attachment_info);
                tvAttachmentInfo.setTextColor(mActivity.getColor(R.color.red_text));
                tvAttachmentInfo.setVisibility(View.VISIBLE);
                tvAttachmentInfo.setText(getString(R.string.click_to_upload));
                // A retry runs only when the item is not already pending. It adds the item back to
                // the pending list before the upload starts, so the next result callback can
                // remove it again.
                attachmentItem.setOnClickListener(v -> {
                    if (!compareUploadList(attachItem.getId())) {
                        mUploadAttachmentList.add(attachItem);
                        filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
                        tvAttachmentInfo.setVisibility(View.GONE);
                    }
                });
                // Nothing reached the server, so deleting removes only the row and the local file
                // record, after a confirmation sheet whose position 0 means delete.
                ivDelete.setOnClickListener(v -> {
                    if (attachItem == null || attachItem.getId() == null)
                        return;

                    String mStrings[] = new String[]{getString(R.string.delete_attach_file)};
                    new AlertView.Builder().setContext(mActivity)
                            .setCancelText(getString(R.string.common_cancel))
                            .setDestructive(mStrings).setCancelText(getString(R.string.cancel_delete_attach_file))
                            .setTitle(getString(R.string.confirm_delete_file))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    switch (position) {
                                        case 0: // 删除该附件
                                            layoutAttachment.removeView(attachmentItem);
                                            FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
                                            fileRecordDao.deleteByKey(invoiceId + attachItem.getAttachName());
                                            break;
                                    }
                                }
                            }).setStyle(AlertView.Style.ActionSheet).build().show();
                });
            }
        }
    }

    /**
     * Handles the end of an original-invoice upload. Pending entries are matched on createDate as
     * a string, which equals the temporary id because that id was made from the same value.
     */
    @Override
    public void showResultForUploadOriginal(int status, String message, String newId, AttachItem attachItem, String oldId, String path) {
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            String attachid = String.valueOf(iterator.next().getCreateDate());
            if (oldId.equals(attachid)) {
                iterator.remove();
            }
        }
        // Status 1 means success: the row gets the server id and the host reloads.
        if (status == 1) {
            onFinishUploadAttachment(newId, attachItem, oldId);
            ((InvoiceDetailActivity) mActivity).refresh();
        } else {
            if (!TextUtils.isEmpty(message))
                ToastUtils.showToast(mActivity.getApplicationContext(), message);

            ((InvoiceDetailActivity) mActivity).setOriginalAttachmentsId("");
            // On failure the host's original id has already been cleared, so the row is looked up
            // directly in the original container by its old tag.
            final View attachmentItem = layoutOriginalInvoice.findViewWithTag(oldId);
            if (attachmentItem != null) {
                ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
                tvUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
                tvUploadStatus.setVisibility(View.VISIBLE);

                DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);

                progressbar.setVisibility(View.GONE);

                ImageView ivDelete = attachmentItem.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(View.VISIBLE);

                TextView tvAttachmentInfo = attachmentItem.findViewById(R.id.tv_attachment_info);
                tvAttachmentInfo.setTextColor(mActivity.getColor(R.color.red_text));
                tvAttachmentInfo.setVisibility(View.VISIBLE);
                tvAttachmentInfo.setText(getString(R.string.click_to_upload));
                // The retry sets the host's original id back before uploading, so progress and
                // result callbacks look in the original container again.
                attachmentItem.setOnClickListener(v -> {
                    if (!compareUploadList(attachItem.getId())) {
                        mUploadAttachmentList.add(attachItem);
                        ((InvoiceDetailActivity) mActivity).setOriginalAttachmentsId(attachItem.getId());
                        filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
                        tvAttachmentInfo.setVisibility(View.GONE);
                    }
                });
                // Removes only the row. The local file record is deleted just below for every
                // failure, even when no row was found.
                ivDelete.setOnClickListener(v -> {
                    layoutOriginalInvoice.removeView(attachmentItem);
                });
            }

            FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
            fileRecordDao.deleteByKey(invoiceId + attachItem.getAttachName());
        }
    }

    /**
     * Linear search of the pending uploads by id. id must be non-null. It returns true when an
     * upload with that id is still in flight.
     */
    boolean compareUploadList(String id) {
        for (AttachItem attachItem : mUploadAttachmentList) {
            if (id.equals(attachItem.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes a successful upload. It finds the row by its temporary id, in the original
     * container when the host's original ids contain it, then re-tags it with the server id and
     * switches it to the success state.
     */
    void onFinishUploadAttachment(String newId, AttachItem attachment, String oldId) {

        View attachmentItem = layoutAttachment.findViewWithTag(oldId);

        if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(oldId)) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(oldId);
        }

        if (attachmentItem != null) {
            // After re-tagging, showAttachList, download and delete callbacks find this row by its
            // server id.
            attachmentItem.setTag(newId);
            ((InvoiceDetailActivity) mActivity).setAttachmentCount(((InvoiceDetailActivity) mActivity).getAttachmentCount() + 1);
            ImageView ivUploadStatus = attachmentItem.findViewById(R.id.load_type);
            ivUploadStatus.setVisibility(View.VISIBLE);
            ivUploadStatus.setImageResource(R.mipmap.attach_upload_success);
            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);

            progressbar.setVisibility(View.GONE);

            ImageView ivDelete = attachmentItem.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            // The info line shows the creator name and the formatted creation date, in grey.
            String date = attachment.getCreatorName() + " " + attachment.getCreateDateString();

            TextView tvAttachmentInfo = attachmentItem.findViewById(R.id.tv_attachment_info);
            tvAttachmentInfo.setTextColor(mActivity.getColor(R.color.grey_text_of_file_info));
            tvAttachmentInfo.setVisibility(View.VISIBLE);
            tvAttachmentInfo.setText(date);

            // Uses flag 0, because the local file is known, and passes the old id as the key for
            // download bookkeeping.
            attachmentItem.setOnClickListener(v -> showOperateAttachment(attachment, 0, oldId));

            // Deletion sends the server id as the tag, which matches the row's new tag when the
            // delete result comes back.
            ivDelete.setOnClickListener(v -> {
                if (attachment.getId() == null)
                    return;
                deleteAttachment(attachment, newId);
            });
        }

        // Replaces the preview entry that has the old id with the finished item flagged as a
        // success. getPreviewUploadAttachmentSuccessList then includes it in the preview lists.
        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            AttachItem attachItem = mPreviewUploadAttachmentList.get(i);
            if (oldId.equals(attachItem.getId())) {
                attachment.setUploadSuccess(true);
                mPreviewUploadAttachmentList.set(i, attachment);
            }
        }

        // 计算总数
        ((InvoiceDetailActivity) mActivity).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());
    }

    // 展示某附件的操作栏
    private void showOperateAttachment(final AttachItem attachItem, int flag, String id) {

        // The total size is read from preferences under the attachment id. When nothing is stored
        // it stays 0, and the presenter uses that value to report whether a download is in
        // progress.
        String totalSize = SPUtils.getString(mActivity, attachItem.getId());

        long total = 0;
        if (!TextUtils.isEmpty(totalSize)) {
            total = Long.parseLong(totalSize);
        }

        final long finalTotal = total;

        // Preview is offered only when the item's preview flag is 1.
        boolean isUpload = attachItem.getPreview() == 1;

        boolean isDownload = filePresenter.queryDownTaskIsDownLoad(finalTotal);

        final File mFile = FileUtils.getDownloadPath(attachItem.getAttachName());

        // A local copy counts when the download path holds a file of the expected size, or when
        // the item's own file exists.
        boolean isDown = false;
        if (mFile.exists() && mFile.length() == attachItem.getSize()) {
            isDown = true;
        } else {
            if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                isDown = true;
            } else {
                isDown = false;
            }
        }
        // Builds the menu from three flags. Example: previewable, no local copy and no download
        // running gives Download and Preview. Not previewable with a download running and no local
        // copy matches no branch, so no sheet is shown.
        String mStrings[] = null;
        if (isUpload && !isDown && !isDownload) {
            mStrings = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};

        } else if (!isUpload && !isDown && !isDownload) {
            mStrings = new String[]{getString(R.string.common_download)};

        } else if (isUpload && isDownload) {
            mStrings = new String[]{getString(R.string.common_preview)};

        } else if (isUpload && isDown) {
            mStrings = new String[]{getString(R.string.common_preview), getString(R.string.common_open)};

        } else if (!isUpload && isDown) {
            mStrings = new String[]{getString(R.string.common_open)};

        } else if (isUpload) {
            mStrings = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        }
        if (mStrings == null || mStrings.length == 0)
            return;
        final String finalStr[] = mStrings;
        new AlertView.Builder().setContext(mActivity)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(mStrings).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Out-of-range positions are ignored, so the index into finalStr is always valid.
                if (position < 0)
                    return;
                if (position >= finalStr.length)
                    return;
                String str = finalStr[position];
                // Matched by label text. Open prefers the downloaded copy of the right size, falls
                // back to the item's own file, and does nothing when neither exists.
                if (getString(R.string.common_open).equals(str)) {
                    if (mFile.exists() && mFile.length() == attachItem.getSize()) {//本地存在该文件
                        com.belvavik.app.common.utils.FileUtils.openFile(FileUtils.getDownloadPath(attachItem.getAttachName()), mActivity.getApplicationContext());

                    } else {
                        if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                            com.belvavik.app.common.utils.FileUtils.openFile(attachItem.getFile(), mActivity.getApplicationContext());
                        }
                    }
                } else if (getString(R.string.common_preview).equals(str)) {

                    // Moves each successfully uploaded image to the front of both preview lists,
                    // removing it from its old place first so the two lists stay aligned. Each
                    // item is prepended, so the last one handled ends up first.
                    for (AttachItem item : getPreviewUploadAttachmentSuccessList()) {
                        mAttachmentList.remove(item);
                        mAttachmentList.add(0, item);
                        String imagePath = item.getFile().getAbsolutePath();
                        mAttachmentImageList.remove(imagePath);
                        mAttachmentImageList.add(0, imagePath);
                    }

                    // An image with a stored path opens in the image viewer over the whole image
                    // list, starting at its index in mAttachmentList.
                    if (FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType()) && attachItem.getFilePath() != null && !attachItem.getFilePath().isEmpty()) {
                        PreviewData mPreviewData = new PreviewData();
                        mPreviewData.setFilePath("");
                        mPreviewData.setType(attachItem.getAttachType());
                        mPreviewData.setSuffix(attachItem.getAttachType());
                        mPreviewData.setIsMessageList(true);
                        mPreviewData.setPositon(getImagePosition(attachItem.getId()));
                        mPreviewData.setImageList(mAttachmentImageList);
                        PPTPreviewActivity.start(mActivity, mPreviewData);
                    } else if (flag == 0) {
                        // 本地已有文件，使用本地文件预览
                        if (mAttachmentImageList.size() > 0
                                && FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType())
                                && attachItem.getFile() != null && attachItem.getFile().exists()) {

                            // Local image preview: the viewer gets the local path and the full
                            // list, with type and suffix set to png.
                            PreviewData mPreviewData = new PreviewData();
                            mPreviewData.setFilePath(attachItem.getFile().getPath());
                            mPreviewData.setType("png");
                            mPreviewData.setSuffix("png");
                            mPreviewData.setIsMessageList(true);
                            mPreviewData.setPositon(getImagePosition(attachItem.getId()));
                            mPreviewData.setImageList(mAttachmentImageList);
                            PPTPreviewActivity.start(mActivity, mPreviewData);
                        } else {
                            // Everything else asks the server for preview data, and the answer
                            // arrives in previewAttach.
                            previewAttachment(attachItem);
                        }
                    } else {
                        previewAttachment(attachItem);
                    }

                } else if (getString(R.string.common_download).equals(str)) {
                    // Stores the expected size under key plus "download" and the file name under a
                    // second key, then starts the download. Example: key "77" with size 10000
                    // stores "77download" = 10000, which onDownloadProgress reads back as the
                    // total.
                    if (flag == 0) {

                        SPUtils.putLong(mActivity, id + "download", attachItem.getSize());

                        SPUtils.putString(mActivity, id + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY", attachItem.getAttachName());
                        downloadAttachment(attachItem.getId(), id + "", flag, attachItem.getAttachPath(), attachItem.getAttachName());
                    } else {
                        SPUtils.putLong(mActivity, attachItem.getId() + "download", attachItem.getSize());

                        SPUtils.putString(mActivity, attachItem.getId() + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY", attachItem.getAttachName());
                        downloadAttachment(attachItem.getId(), id + "", flag, attachItem.getAttachPath(), attachItem.getAttachName());
                    }
                }
            }
        }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    /**
     * Returns the index of the id in mAttachmentList, or 0 when it is absent, which opens the
     * viewer on the first image. Every item in the list must have a non-null id.
     */
    int getImagePosition(String id) {
        for (int i = 0; i < mAttachmentList.size(); i++) {
            AttachItem item = mAttachmentList.get(i);
            if (item.getId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns a new list of the uploads marked successful, so the caller can loop over it while
     * changing the other preview lists.
     */
    List<AttachItem> getPreviewUploadAttachmentSuccessList() {
        List<AttachItem> list = new ArrayList<>();
        for (AttachItem item : mPreviewUploadAttachmentList) {
            if (item.isUploadSuccess()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Asks for confirmation, then deletes on the server. Originals, recognised by the host's id
     * string, go through deleteOriginal and all other rows through deleteAttach with the row tag.
     * The loading dialog opened here is closed by the result callbacks.
     */
    void deleteAttachment(AttachItem attach, String tag) {
        String mStrings[] = new String[]{getString(R.string.delete_attach_file)};
        new AlertView.Builder().setContext(mActivity)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(mStrings).setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener((o, i) -> {
                    switch (i) {
                        case 0: // 删除该附件
                            showLoading("");
                            if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                                    ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attach.getId())) {
                                filePresenter.deleteOriginal(invoiceId, attach.getId(), attach.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId()
                                        , attach.getAttachName());
                            } else {
                                filePresenter.deleteAttach(invoiceId, attach.getId(), attach.getAttachPath(),
                                        GlobalInfoOA.getInstance().getCompanyId(), tag, attach.getAttachName());
                            }
                            break;
                    }
                }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    // 预览附件
    private void previewAttachment(AttachItem attach) {
        // Asks the presenter for preview data for the item's server path with the fixed client
        // value "app". previewAttach handles the answer.
        filePresenter.previewAttach("app", attach.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId()
                , attach.getAttachName(), attach);
    }

    // 下载附件
    private void downloadAttachment(String id, String viewTag, int flag, String attachPath, String fileName) {
        // The shared downloadIdMap goes with the request, and createDownload fills it when the
        // download starts.
        filePresenter.downloadAttachment(mActivity, attachPath, id, viewTag, flag, fileName, downloadIdMap);
    }

    @Override
    public void updateUploadStatus(AttachItem attachItem, float progress) {
        updateAttachmentItem(attachItem.getId(), progress);
    }

    /**
     * Looks for the row in the general container, switching to the original container when the
     * host's original ids contain the id, and shows the uploading state.
     */
    void updateAttachmentItem(String id, float progress) {
        View attachmentItem = layoutAttachment.findViewWithTag(id);
        if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(id)) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(id);
        }

        if (attachmentItem != null) {
            ImageView ivUploadStatus = attachmentItem.findViewById(R.id.load_type);
            ivUploadStatus.setImageResource(R.mipmap.attach_uploading);
            ivUploadStatus.setVisibility(View.VISIBLE);
            LogUtils.d("jinduuudddddddddd", "上传、下载进度；" + progress);
            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);
            progressbar.setVisibility(View.VISIBLE);
            // Progress is a fraction from 0 to 1, and the bar gets the remaining share. Example:
            // progress 0.4 sets the bar to 60.
            progressbar.setProgress(100 - progress * 100);
        }
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject mResponse, String fileId, String viewTag, String fileName) {
        dismissLoading();
        if (mResponse == null) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_failed));
            return;
        }
        if (mResponse.isSuccessfully()) {

            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_success));

            View attachItemView = layoutAttachment.findViewWithTag(viewTag);
            if (attachItemView != null) {
                layoutAttachment.removeView(attachItemView);
            }
            FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
            fileRecordDao.deleteByKey(invoiceId + fileName);
            ((InvoiceDetailActivity) mActivity).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());
        } else {
            showFailureMsg(mResponse.getCode());
        }
    }

    @Override
    public void showResultForDeleteOriginal(ResponseObjectOfSecond mResponse, String fileId, String viewTag) {

        if (mResponse == null) {
            dismissLoading();
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_failed));
            return;
        }
        if (mResponse.isSucceessed() && mResponse.getDataMap().getStatus() == 1) {

            View attachItemView = layoutOriginalInvoice.findViewWithTag(viewTag);
            if (attachItemView != null) {
                layoutOriginalInvoice.removeView(attachItemView);
            }
            ((InvoiceDetailActivity) mActivity).refresh();
            FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
            fileRecordDao.deleteByKey(invoiceId + fileId);

            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_success));
        } else {
            dismissLoading();
            ToastUtils.showToast(mActivity.getApplicationContext(), mResponse.getMessage());
        }
    }

    @Override
    public void previewAttach(ResponseObject mResponse, String path, AttachItem attachment) {
        if (mResponse == null) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.null_enterprise));
            return;
        } else if (!mResponse.isSuccessfully()) {
            if (mResponse.getMsg() != null && !TextUtils.isEmpty(mResponse.getMsg())) {
                ToastUtils.showToast(mActivity.getApplicationContext(), mResponse.getMsg());
            } else {
                showFailureMsg(mResponse.getCode());
            }
            return;
        }
        // The data is serialized to JSON first. A plain URL string serializes with a leading
        // quote, so text starting with a quote and http means a web preview whose path is the raw
        // value. Anything else is parsed as PreviewData.
        String strObj = GsonUtils.Java2Json(mResponse.getData());
        if (TextUtils.isEmpty(strObj)) {
            return;
        }
        PreviewData mPreviewData;
        if (strObj.startsWith("\"http")) {
            mPreviewData = new PreviewData();
            mPreviewData.setType("html");
            mPreviewData.setFilePath(String.valueOf(mResponse.getData()));
        } else {
            mPreviewData = GsonUtils.Json2Java(strObj, PreviewData.class);
        }

        if (mPreviewData == null) {
            return;
        }
        String type = mPreviewData.getType();

        // With no type set, only image or ppt/pptx suffixes open the invoice attachment viewer.
        // Any other suffix does nothing.
        if (TextUtils.isEmpty(type)) {
            if (FileIconUtils.isImageFileWithSuffix(mPreviewData.getSuffix())) {
                LookInvoiceAttachmentActivity.start(mActivity, mPreviewData.getFilePath(), invoiceId,((InvoiceDetailActivity) mActivity).isLimitUploadFile());
            } else if ("ppt".equals(mPreviewData.getSuffix()) || "pptx".equals(mPreviewData.getSuffix())) {
                LookInvoiceAttachmentActivity.start(mActivity, mPreviewData.getFilePath(), invoiceId, ((InvoiceDetailActivity) mActivity).isLimitUploadFile());
            }
        } else {
            // Types html, mp4, mp3 and cad/dwg each open their own viewer. Any other type is
            // ignored.
            if ("html".equals(type)) {
                DocumentPreviewActivity.start(mActivity, mPreviewData, path);
            } else if ("mp4".equals(type)) {
                MP4PreviewActivity.start(mActivity, mPreviewData, path);
            } else if ("mp3".equals(type)) {
                MusicPlayerActivity.start(mActivity, mPreviewData, path);
            } else if ("cad".equals(type) || "dwg".equals(type)) {
                CADPreviewActivity.start(mActivity, mPreviewData, path);
            }
        }

    }

    @Override
    public void createDownload(String attachId, String downloadID) {
        String attachOrComment = downloadIdMap.put(attachId, downloadID);
        View attachmentItem = layoutAttachment.findViewWithTag(downloadID);
        if (!TextUtils.isEmpty(attachOrComment) &&
                !TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachOrComment)) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(attachOrComment);
        }

        if (attachmentItem != null) {
            ImageView ivUploadStatus = attachmentItem.findViewById(R.id.load_type);
            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);
            progressbar.setVisibility(View.VISIBLE);
            ivUploadStatus.setImageResource(R.mipmap.attach_downloading);
            ivUploadStatus.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDownloadProgress(String key, final float downloaded) {
        // Progress can be reported off the main thread, so all view work is posted to the UI
        // thread.
        mActivity.runOnUiThread(() -> {
            // The key maps to an attachment id in preferences. That id plus "download" holds the
            // expected total stored when the download started.
            String attachId = SPUtils.getString(mActivity, key);
            float progress = 0;
            long total = SPUtils.getLong(mActivity, SPUtils.getString(mActivity, key) + "download");
            // Without a stored total, progress stays 0 and the bar shows 100. This avoids dividing
            // by zero.
            if (total != 0)
                progress = downloaded / total;

            LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + progress + "dan:" + downloaded);

            View attachmentItem = layoutAttachment.findViewWithTag(attachId);
            if (!TextUtils.isEmpty(attachId) &&
                    !TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                    ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachId)) {
                attachmentItem = layoutOriginalInvoice.findViewWithTag(attachId);
            }
            if (attachmentItem != null) {
                DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMaxValue(100);
                // The bar is fed the remaining share, not the done share. Example: downloaded 2500
                // of total 10000 gives progress 0.25, so the bar is set to 75.
                progressbar.setProgress(100 - progress * 100);
                ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
                tvUploadStatus.setImageResource(R.mipmap.attach_downloading);
                tvUploadStatus.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDownloadFailed(String key) {
        // Same lookup as for progress. The row gets the failed icon and the bar is hidden, while
        // the row itself and its listeners are left as they were.
        String attachId = SPUtils.getString(mActivity, key);

        View attachmentItem = layoutAttachment.findViewWithTag(attachId);
        if (!TextUtils.isEmpty(attachId) &&
                !TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachId)) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(attachId);
        }

        if (attachmentItem != null) {
            ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
            tvUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
            tvUploadStatus.setVisibility(View.VISIBLE);

            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);

            progressbar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDownloadSeccessed(long downloadID) {
        String attachId = SPUtils.getString(mActivity, downloadID + "");
        View attachmentItem = layoutAttachment.findViewWithTag(attachId);
        if (!TextUtils.isEmpty(attachId) &&
                !TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachId)) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(attachId);
        }

        if (attachmentItem != null) {
            TextView tvName = attachmentItem.findViewById(R.id.tv_name);
            long total = SPUtils.getLong(mActivity, SPUtils.getString(mActivity, downloadID + "") + "download");
            File mFile = FileUtils.getDownloadPath(tvName.getText().toString());
            ImageView ivUploadStatus = attachmentItem.findViewById(R.id.load_type);
            ivUploadStatus.setImageResource(R.mipmap.attach_upload_success);
            ivUploadStatus.setVisibility(View.VISIBLE);

            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);

            progressbar.setVisibility(View.GONE);
            if (mFile.exists() && mFile.length() == total) {
                ivUploadStatus.setImageResource(R.mipmap.attach_upload_success);
            } else {
                ivUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
        // Removes the mapping for this download id, so later callbacks for the same id find no
        // row.
        SPUtils.remove(mActivity, downloadID + "");
    }

    @Override
    public void onUploadBefore(AttachItem attachItem) {
        View attachmentItem = layoutAttachment.findViewWithTag(attachItem.getId());
        if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachItem.getId())) {
            attachmentItem = layoutOriginalInvoice.findViewWithTag(attachItem.getId());
        }

        if (attachmentItem != null) {
            ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
            tvUploadStatus.setImageResource(R.mipmap.attach_uploading);
            tvUploadStatus.setVisibility(View.VISIBLE);

            DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(100);

            // With no network the failed icon is shown at once. The upload itself is left to the
            // presenter.
            if (!NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                tvUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
            }

        }

    }

    @Override
    public void onUploadFailed() {
        if (uploadTimer == null) {
            uploadTimer = new Timer();
            uploadTimer.schedule(new UploadTimerTasker(), 2000);
        }
    }

    @Override
    public void onAddAttachmentFailed(String message) {

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(mActivity.getApplicationContext(), "关联附件失败");
        } else {
            ToastUtils.showToast(mActivity.getApplicationContext(), message);
        }
    }

    @Override
    public void onAddAttachmentSuccess() {
    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> list) {

    }

    @Override
    public void showInvoiceDetail(InvoiceDetailBean bean) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean bean) {

    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void showDownloadResult(int result) {

    }

    @Override
    public void showAttachList(String invoiceId, List<AttachItem> list) {
        // The response can arrive after the host activity or this view is gone, and touching
        // views then is skipped.
        if(mActivity.isDestroyed() || this.invoiceId == null){
            return;
        }
        // A response counts when its id string contains this fragment's invoice id. For example, a
        // request for "A1,B2" matches invoice "A1". Any other response sets the host's attachment
        // count to 0 and leaves the rows unchanged.
        if (!TextUtils.isEmpty(invoiceId) && invoiceId.contains(this.invoiceId)) {
            if (layoutAttachment != null) {
                // Walks backwards so that removing a child does not shift the indexes still to be
                // visited. Every tag is a String because addAttachmentView sets the id as the tag.
                for (int i = layoutAttachment.getChildCount() - 1; i >= 0; i--) {
                    if (!compareUploadList((String) layoutAttachment.getChildAt(i).getTag())) {
                        layoutAttachment.removeView(layoutAttachment.getChildAt(i));
                    }
                }
            }
            if (layoutOriginalInvoice != null) {
                for (int i = layoutOriginalInvoice.getChildCount() - 1; i >= 0; i--) {
                    if (!compareUploadList((String) layoutOriginalInvoice.getChildAt(i).getTag())) {
                        layoutOriginalInvoice.removeView(layoutOriginalInvoice.getChildAt(i));
                    }
                }
            }
            if (layoutSalesListInvoice != null) {
                layoutSalesListInvoice.removeAllViews();
            }
            ((InvoiceDetailActivity) mActivity).setAttachmentCount(list.size());
            {
                // Both image lists are rebuilt together. Images are prepended just as their rows
                // are, so the lists follow the on-screen order, newest first.
                mAttachmentImageList.clear();
                mAttachmentList.clear();
                for (AttachItem attachmentBean : list) {
                    addAttachmentView(attachmentBean, false, false);

                    if (FileIconUtils.isImageFileWithSuffix(attachmentBean.getAttachType())) {
                        mAttachmentList.add(0, attachmentBean);
                        mAttachmentImageList.add(0, attachmentBean.getFilePath());
                    }
                }
            }
            // The loading dialog is closed only when the response matched this invoice.
            dismissLoading();
        } else {
            ((InvoiceDetailActivity) mActivity).setAttachmentCount(0);
        }
    }

    @Override
    public void confirmOriginalSuccess() {
        ((InvoiceDetailActivity) mActivity).refresh();
    }

    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow())
            LoadingDialogs.createLoadingDialog(mActivity, msg);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String errCode) {
        super.showFailureMsg(errCode);
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        filePresenter.cancelUpload(invoiceId);
        filePresenter.unregisterBroadcast();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        invoiceId = null;
    }

    /**
     * Runs on the Timer thread and posts its work to the UI thread. uploadTimer is checked on both
     * sides of the post, because onDestroyView may clear it in between.
     */
    class UploadTimerTasker extends TimerTask {
        @Override
        public void run() {
            if (uploadTimer == null)
                return;
            mActivity.runOnUiThread(() -> {
                if (uploadTimer == null)
                    return;
                // Walks the pending list from the end. For each entry it finds the row in the
                // container chosen by the host's original ids, then turns that row into a failed
                // row with retry and delete actions.
                for (int i = mUploadAttachmentList.size() - 1; i >= 0; i--) {
                    final AttachItem attachItem = mUploadAttachmentList.get(i);
                    final String key = mUploadAttachmentList.get(i).getId();
                    final View attachmentItem;
                    final boolean isOriginal = !TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                            ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachItem.getId());

                    if (isOriginal) {
                        attachmentItem = layoutOriginalInvoice.findViewWithTag(key);
                    } else {
                        attachmentItem = layoutAttachment.findViewWithTag(key);
                    }

                    // Removes the pending entry and cancels its upload by the tag it was sent with:
                    // the business id (the invoice id) for an original, the item id otherwise.
                    Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
                    while (iterator.hasNext()) {
                        String attachid = iterator.next().getId();
                        if (key.equals(attachid)) {
                            iterator.remove();
                            filePresenter.cancelUpload(isOriginal ? attachItem.getBusinessId() : attachItem.getId());
                        }
                    }

                    if (attachmentItem != null) {
                        ImageView tvUploadStatus = attachmentItem.findViewById(R.id.load_type);
                        tvUploadStatus.setImageResource(R.mipmap.attach_upload_failed);
                        tvUploadStatus.setVisibility(View.VISIBLE);

                        DownLoadProgressbar progressbar = (DownLoadProgressbar) attachmentItem.findViewById(R.id.progressBar_download);
                        progressbar.setVisibility(View.GONE);

                        ImageView ivDelete = attachmentItem.findViewById(R.id.iv_delete);
                        ivDelete.setVisibility(View.VISIBLE);

                        TextView tvAttachmentInfo = attachmentItem.findViewById(R.id.tv_attachment_info);
                        tvAttachmentInfo.setTextColor(mActivity.getColor(R.color.red_text));
                        tvAttachmentInfo.setVisibility(View.VISIBLE);
                        tvAttachmentInfo.setText(getString(R.string.click_to_upload));
                        // The retry is sent by the same route as the first upload: originals
                        // through uploadOriginal and everything else through uploadAttach.
                        attachmentItem.setOnClickListener(v -> {
                            if (!compareUploadList(attachItem.getId())) {
                                mUploadAttachmentList.add(attachItem);

                                if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                                        ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachItem.getId())) {
                                    filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
                                } else {
                                    filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
                                }

                                tvAttachmentInfo.setVisibility(View.GONE);
                            }
                        });
                        ivDelete.setOnClickListener(v -> {
                            if (attachItem == null || attachItem.getId() == null)
                                return;

                            String mStrings[] = new String[]{getString(R.string.delete_attach_file)};
                            new AlertView.Builder().setContext(mActivity)
                                    .setCancelText(getString(R.string.common_cancel))
                                    .setDestructive(mStrings).setCancelText(getString(R.string.cancel_delete_attach_file))
                                    .setTitle(getString(R.string.confirm_delete_file))
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            switch (position) {
                                                case 0: // 删除该附件
                                                    // Deletes locally only, after confirmation. An
                                                    // original also clears the host's original id, which
                                                    // frees the original slot. The file record is
                                                    // removed and the count recomputed from the two main
                                                    // containers.
                                                    if (!TextUtils.isEmpty(((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId()) &&
                                                            ((InvoiceDetailActivity) mActivity).getOriginalAttachmentsId().contains(attachItem.getId())) {
                                                        ((InvoiceDetailActivity) mActivity).setOriginalAttachmentsId("");
                                                        layoutOriginalInvoice.removeView(attachmentItem);
                                                    } else {
                                                        layoutAttachment.removeView(attachmentItem);
                                                    }

                                                    FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
                                                    fileRecordDao.deleteByKey(invoiceId + attachItem.getAttachName());

                                                    ((InvoiceDetailActivity) mActivity).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());
                                                    break;
                                            }
                                        }
                                    }).setStyle(AlertView.Style.ActionSheet).build().show();
                        });

                    }
                }
                // This check runs on the UI thread after the sweep above. The timer is dropped
                // once the list is empty, and otherwise one more run is scheduled 2000 ms later.
                if (uploadTimer != null && mUploadAttachmentList.size() == 0) {
                    uploadTimer.cancel();
                    uploadTimer.purge();
                    uploadTimer = null;
                }
                if (uploadTimer != null) {
                    uploadTimer.schedule(new UploadTimerTasker(), 2000);
                }
            });
        }
    }


    /**
     * Launchers are registered in initData and launched from the source picker or after a
     * permission prompt. permissionLauncher requests the camera permission and opens the camera
     * once it is granted.
     */
    ActivityResultLauncher<String> permissionLauncher;
    /**
     * Opens the gallery picker. Its result handler uploads each returned path that still exists.
     */
    ActivityResultLauncher<Intent> pictureLauncher;
    /**
     * Opens the in-app camera with type 2. Its result handler uploads the single returned file.
     */
    ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Opens the file manager. Its result handler uploads each returned file that still exists.
     */
    ActivityResultLauncher<Intent> fileLauncher;
}
