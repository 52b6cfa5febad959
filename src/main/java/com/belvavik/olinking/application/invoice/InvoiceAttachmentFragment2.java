/*
 * Shows one invoice's attachments in three lists: the original voucher, the sales list and
 * ordinary attachments. Users can add files from the camera, the image picker or the file manager,
 * upload them, retry failed uploads, and download, open, preview or delete entries.
 * GetInvoiceDetailPresenter loads the list and confirms the original; FilePresenter uploads,
 * downloads, previews and deletes, and both answer through the view callbacks below. Every row is
 * an inflated view tagged with its attachment id, and callbacks find rows by that tag, looking in
 * the original list when the parent's original-id string contains the id. Items being uploaded
 * wait in mUploadAttachmentList, and an upload failure starts a two-second timer that marks every
 * waiting row as failed.
 */
package com.belvavik.olinking.application.invoice;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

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
 * Every getParentFragment result is cast to RecognitionFragment, so this fragment has to be hosted
 * inside one. Its original-id string, upload limit, signature flag and attachment count drive most
 * decisions here.
 */
public class InvoiceAttachmentFragment2 extends AbstractBaseFragment implements IGetInvoiceDetailView, IUploadFileView {
    /**
     * Holds the original voucher row. The add button only starts an upload while this container is
     * empty, so normally at most one row sits here.
     */
    @BindView(R.id.layout_original_invoice)
    LinearLayout layoutOriginalInvoice;
    /**
     * Shown only when setOriginal receives 1; every other state makes it invisible while keeping
     * its space.
     */
    @BindView(R.id.mandatory)
    TextView mandatory;
    @BindView(R.id.rl_add_original_invoice)
    RelativeLayout rlAddOriginalInvoice;
    /**
     * Its text doubles as a mode flag: "+" makes the click handler add a voucher, and any other
     * text (the manual-confirmation string) makes it ask for confirmation instead.
     */
    @BindView(R.id.original_add_tv)
    TextView originalAddTv;
    /**
     * Ordinary attachment rows, newest first because rows are inserted at index 0. Its child count
     * feeds the limit of 10 on the add button and the limit of 20 in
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
    @BindView(R.id.tv_signature_info)
    TextView tvSignatureInfo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    /**
     * Certificate detail panel, always collapsed by setInfoData and toggled by expand.
     */
    @BindView(R.id.view_signature_info)
    LinearLayout viewSignatureInfo;
    @BindView(R.id.view_invoice_signature)
    ConstraintLayout viewInvoiceSignature;
    /**
     * Help icon drawn with an icon font; clicking it opens a help page chosen by invoiceType.
     */
    @BindView(R.id.iv_original_title)
    TextView ivOriginalTitle;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Rows whose id appears in the parent's listing-original string; they never get a delete
     * button and are all removed on each list refresh.
     */
    @BindView(R.id.layout_sales_list_invoice)
    LinearLayout layoutSalesListInvoice;
    @BindView(R.id.ll_sales_list_invoice)
    LinearLayout llSalesListInvoice;

    /**
     * Loads the attachment list (answered in showAttachList) and sends the manual original
     * confirmation.
     */
    private GetInvoiceDetailPresenter presenter;
    /**
     * Handles upload, download, preview and delete; its broadcast receiver is registered in
     * initData and unregistered in onDestroyView.
     */
    private FilePresenter filePresenter;
    private String invoiceType;
    private String invoiceId;
    /**
     * Set by whichever add button was clicked last; createAttachmentItemAndUpload reads it to
     * choose uploadOriginal over uploadAttach and to record the new id as the parent's original
     * id.
     */
    private boolean isUploadOriginal;  //是否是发票原始凭证分支
    /**
     * Filled in createDownload with download id to attachment id, and handed to the presenter with
     * every download request.
     */
    private final HashMap<String, String> downloadIdMap = new HashMap<>();
    /**
     * Image paths for swipe preview, kept in the same order as mAttachmentList so that an index
     * from getImagePosition points at the same item in both.
     */
    private final List<String> mAttachmentImageList = new ArrayList<>();  //所有图片存放对象集合  为轮播功能服务
    /**
     * Images uploaded during this session. onFinishUploadAttachment flags them successful, and
     * preview then moves them to the front of both preview lists.
     */
    private final List<AttachItem> mPreviewUploadAttachmentList = new ArrayList<>();  //预览用List
    /**
     * Items whose upload is in flight. showAttachList keeps their rows, retry clicks are ignored
     * while an id is here, and the timer marks everything left here as failed.
     */
    private final List<AttachItem> mUploadAttachmentList = new ArrayList<>();
    /**
     * Null while no failure check is scheduled; onUploadFailed only creates a timer when this is
     * null, so only one chain of checks runs at a time.
     */
    private Timer uploadTimer;
    /**
     * Last temporary id handed out, so that ids made in the same millisecond still differ.
     */
    private long lastCreateDate;
    /**
     * Image items in preview order, searched by getImagePosition to find the start index.
     */
    private final List<AttachItem> mAttachmentList = new ArrayList<>();
    /**
     * Passed to FileManagerActivity as its filter; "pdf_ofd_xml" for certain original-voucher
     * types and empty in every other case.
     */
    private String filterSuffix;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter reports back through this fragment's IGetInvoiceDetailView methods.
        presenter = new GetInvoiceDetailPresenter(this, mActivity);

        filePresenter = new FilePresenter(mActivity, this);
        // Paired with unregisterBroadcast in onDestroyView.
        filePresenter.registerBroadcast();

        // Type and id come back from the bundle when one exists; otherwise they stay null until
        // setInfoData supplies them.
        if (savedInstanceState != null) {
            invoiceType = savedInstanceState.getString("invoiceType");
            invoiceId = savedInstanceState.getString("id");
        }

        // The typeface comes from assets so that the string resource renders as a glyph of the
        // icon font.
        ivOriginalTitle.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), "iconfont.ttf"));
        ivOriginalTitle.setText(mActivity.getString(R.string.xE67D));
        ivOriginalTitle.setTextColor(mActivity.getColor(R.color.light_grey));
        ivOriginalTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Codes 03 and 15 open the car help page and every other code the general one.
            // invoiceType has to be set by the time of the click, because equals is called on it.
            if (invoiceType.equals("03") || invoiceType.equals("15")) {
                bundle.putString("url", "file:///android_asset/car_invoice_tips.html");
            } else {
                bundle.putString("url", "file:///android_asset/invoice_tips.html");
            }

            // Title, url and back flag are the extras WebActivity receives in the bundle.
            bundle.putString("name", "帮助");
            bundle.putInt("back", 1);
            IntentUtils.startActivity(mActivity, WebActivity.class, bundle);
        });
        // Result launchers are registered here, while the fragment is being set up; AndroidX
        // rejects registration once a fragment has started. If permission is granted, the camera
        // opens with type 2, the same as the direct camera path in the picker sheet.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                TrackerUtils.sendActionEvent("发票批量识别", "拍照");
                Intent intent = new Intent(mActivity, CameraViewActivity.class);
                intent.putExtra("type", 2);
                cameraLauncher.launch(intent);
            } else {
                TrackerUtils.sendActionEvent("发票批量识别", "提示摄像头权限");
                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
            }
        });
        // The image picker returns a list of MediaItem under "data". Each path that still exists
        // is uploaded on its own; missing files are skipped without a message.
        pictureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getData() != null) {
                        List<MediaItem> imageList = (List<MediaItem>) result.getData().getSerializableExtra("data");
                        if (imageList != null && imageList.size() > 0) {
                            for (MediaItem mediaItem : imageList) {
                                File file = new File(mediaItem.getPath());
                                if (file.exists()) {
                                    createAttachmentItemAndUpload(file);
                                }
                            }
                        }
                    }
                });

        // The camera screen returns a single File under "data", uploaded only if it exists.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getData() != null) {
                        File cameraFile = (File) result.getData().getSerializableExtra("data");
                        if (cameraFile != null && cameraFile.exists()) {
                            createAttachmentItemAndUpload(cameraFile);
                        }
                    }
                });

        // The file manager returns a list of File under "fileList"; null entries and missing files
        // are skipped.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getData() != null) {
                        List<File> files = (List<File>) result.getData().getSerializableExtra("fileList");
                        if (files != null && !files.isEmpty()) {
                            for (File file : files) {
                                if (file != null && file.exists()) {
                                    createAttachmentItemAndUpload(file);
                                }
                            }
                        }
                    }
                });

        // The parent's upload limit disables adding entirely. Otherwise the sheet gets a limit of
        // 10 and the current row count, so with 7 rows the picker is told 10 and 7 and can cap the
        // selection.
        rlAddAttachment.setOnClickListener(v -> {
            if (((RecognitionFragment) getParentFragment()).isLimitUploadFile()) {
                return;
            }
            if (layoutAttachment.getChildCount() < 10) {
                isUploadOriginal = false;
                // An empty filter lets the file manager show every type.
                filterSuffix = "";
                showSelectFileToUploadDialog(mActivity.getResources().getStringArray(R.array.attachment_item), 10, layoutAttachment.getChildCount());
            } else {
                ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.upload_limit, 10));
            }
        });

        // The button is ignored while invisible, which is the state setOriginal's default case
        // leaves it in.
        rlAddOriginalInvoice.setOnClickListener(v -> {
            if (originalAddTv.getVisibility() == View.VISIBLE) {
                if ("+".equals(originalAddTv.getText().toString())) { //上传原始凭证
                    if (((RecognitionFragment) getParentFragment()).isLimitUploadFile()) {
                        return;
                    }
                    // A second voucher cannot be added while a row already exists; the click then
                    // does nothing.
                    if (layoutOriginalInvoice.getChildCount() == 0) {
                        isUploadOriginal = true;
                        // For codes 08, 10, 14, 09 and 83 only the file manager is offered, with
                        // the pdf_ofd_xml filter. The one-item array makes position 0 of the sheet
                        // open the file manager.
                        if (!TextUtils.isEmpty(invoiceType) && (invoiceType.equals("08") || invoiceType.equals("10")
                                || invoiceType.equals("14") || invoiceType.equals("09")
                                || invoiceType.equals("83"))) {
                            filterSuffix = "pdf_ofd_xml";
                            // Limit 1 with a current count of 0: exactly one voucher file may be
                            // picked.
                            showSelectFileToUploadDialog(new String[]{getString(R.string.common_file)}, 1, 0);
                        } else {
                            filterSuffix = "";
                            showSelectFileToUploadDialog(mActivity.getResources().getStringArray(R.array.attachment_item), 1, 0);
                        }
                    }
                } else { //人工确认原始凭证
                    // Confirmation needs an existing voucher row, and it sends the parent's
                    // original ids rather than anything read from the row.
                    if (layoutOriginalInvoice.getChildCount() != 0) {
                        PopupWindows.showPopWindow(mActivity, getString(R.string.confirm_original_invoice), null, new String[]{getString(R.string.confirm), getString(R.string.cancel)}, (view, position) -> {
                            if (position == 0) {//确定
                                showLoading("");
                                TrackerUtils.sendActionEvent("发票详情", "人工确认原始凭证");
                                // The loading dialog shown just before is dismissed by
                                // showFailureMsg on failure; on success confirmOriginalSuccess
                                // refreshes the parent.
                                presenter.confirmOriginal(invoiceId, ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId());
                            }
                        });
                    }
                }
            }
        });

        // Arrow, signature label and explanation all toggle the same certificate panel.
        ivIcon.setOnClickListener(v -> expand());
        tvSignatureInfo.setOnClickListener(v -> expand());
        tvExplain.setOnClickListener(v -> expand());
    }


    /**
     * The arrow is only visible when setInfoData received signature JSON, so without it the panel
     * cannot be opened.
     */
    void expand() {
        if (ivIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        // Closing turns the arrow back from 180 to 0 degrees and opening turns it from 0 to 180,
        // each over 100 ms.
        if (viewSignatureInfo.getVisibility() == View.VISIBLE) {
            viewSignatureInfo.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(ivIcon, View.ROTATION, 180, 0).setDuration(100).start();
        } else {
            viewSignatureInfo.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(ivIcon, View.ROTATION, 0, 180).setDuration(100).start();
        }
    }

    /**
     * Assigned in initData and launched from the permission popup and the picker sheet.
     */
    ActivityResultLauncher<String> permissionLauncher;

    ActivityResultLauncher<Intent> pictureLauncher;

    ActivityResultLauncher<Intent> cameraLauncher;

    ActivityResultLauncher<Intent> fileLauncher;

    /**
     * A non-empty id replaces invoiceId and requests the attachment list, which arrives in
     * showAttachList. invoiceType is overwritten on every call, null included.
     */
    public void setInfoData(String invoiceId, String invoiceType, String invoiceSignature, int salesVisibility) {
        if (!TextUtils.isEmpty(invoiceId)) {
            this.invoiceId = invoiceId;

            presenter.getAttach(invoiceId, GlobalInfoOA.getInstance().getCompanyId());
        }
        this.invoiceType = invoiceType;
        // The add-attachment label is hidden while the parent limits uploads; the click handler
        // checks the same flag again.
        if (!((RecognitionFragment) getParentFragment()).isLimitUploadFile()) {
            tvAddAttachment.setVisibility(View.VISIBLE);
        } else {
            tvAddAttachment.setVisibility(View.GONE);
        }

        // The signature area and its explanation both follow the parent's getSignature flag.
        viewInvoiceSignature.setVisibility(((RecognitionFragment) getParentFragment()).getSignature() ? View.VISIBLE : View.GONE);
        tvExplain.setVisibility(((RecognitionFragment) getParentFragment()).getSignature() ? View.VISIBLE : View.GONE);
        // The signature JSON is parsed into SignatureBean to fill the certificate fields. The
        // panel starts collapsed with the down arrow, and expand works only in this branch because
        // only here is the arrow visible.
        if (!TextUtils.isEmpty(invoiceSignature)) {
            SignatureBean signatureBean = GsonUtils.Json2Java(invoiceSignature, SignatureBean.class);
            tvValidFrom.setText(signatureBean.getBefore());
            tvTo.setText(signatureBean.getAfter());
            tvUser.setText(signatureBean.getSubject());
            tvIssuer.setText(signatureBean.getIssuer());
            tvFingerprint.setText(signatureBean.getThumbprint());
            tvSerialNumber.setText(signatureBean.getSerialNumber());

            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.down_3x);
            viewSignatureInfo.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.GONE);
            viewSignatureInfo.setVisibility(View.GONE);
        }

        // salesVisibility is passed straight to setVisibility, so callers pass View.VISIBLE,
        // INVISIBLE or GONE.
        llSalesListInvoice.setVisibility(salesVisibility);
    }

    /**
     * 0 gives an optional add button, 1 the same plus the mandatory star, 2 the
     * manual-confirmation text at size 14, and any other value hides the button so that clicks are
     * ignored.
     */
    public void setOriginal(int confirmOriginal) {
        switch (confirmOriginal) {
            case 0:
                mandatory.setVisibility(View.INVISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                originalAddTv.setVisibility(View.VISIBLE);
                // Three-character type codes hide the help icon; a two-character code such as 03
                // shows it. invoiceType is read here, so it must be set before this call.
                if (invoiceType.length() == 3) {
                    ivOriginalTitle.setVisibility(View.GONE);
                } else {
                    ivOriginalTitle.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                originalAddTv.setText(getString(R.string.manual_confirmation));
                originalAddTv.setTextSize(14);
                originalAddTv.setVisibility(View.VISIBLE);
                mandatory.setVisibility(View.INVISIBLE);
                ivOriginalTitle.setVisibility(View.GONE);
                break;
            case 1:
                mandatory.setVisibility(View.VISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                originalAddTv.setVisibility(View.VISIBLE);

                if (invoiceType.length() == 3) {
                    ivOriginalTitle.setVisibility(View.GONE);
                } else {
                    ivOriginalTitle.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mandatory.setVisibility(View.INVISIBLE);
                originalAddTv.setText("+");
                originalAddTv.setTextSize(20);
                originalAddTv.setVisibility(View.INVISIBLE);
                ivOriginalTitle.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 为添加附件控件创建附件对象
     *
     * @param attachItem 附件对象
     * @param isUpload   是否上传
     * @param needUpload 是否需要上传
     */
    private void addAttachmentView(AttachItem attachItem, boolean isUpload, boolean needUpload) {

        // A row with this id in any of the three containers means it is already shown. Refreshes
        // and repeated ids therefore never create duplicates, and rows kept for pending uploads
        // are not rebuilt.
        View view = layoutAttachment.findViewWithTag(attachItem.getId());

        View view1 = layoutOriginalInvoice.findViewWithTag(attachItem.getId());

        View view2 = layoutSalesListInvoice.findViewWithTag(attachItem.getId());

        if (view != null) {
            return;
        }
        if (view1 != null) {
            // 已经添加
            return;
        }
        if (view2 != null) {
            // 已经添加
            return;
        }
        // Inflated without a parent; the layout params are supplied at addView below.
        View view0 = LayoutInflater.from(mActivity).inflate(R.layout.item_circulation_attachment, null);
        // Every later lookup finds the row by this tag; onFinishUploadAttachment replaces it with
        // the server id.
        view0.setTag(attachItem.getId());
        Log.i("fujianid", "附件id是：" + attachItem.getId());
        ((TextView) view0.findViewById(R.id.tv_name)).setText(attachItem.getAttachName());
        TextView tvInfo = view0.findViewById(R.id.tv_attachment_info);
        tvInfo.setTextColor(mActivity.getColor(R.color.grey_text));
        ImageView ivDelete = view0.findViewById(R.id.iv_delete);
        ImageView ivLoadType = view0.findViewById(R.id.load_type);
        DownLoadProgressbar downLoadProgressbar = view0.findViewById(R.id.progressBar_download);
        // Progress updates write 100 minus the percentage, so a new upload starts at 0 here and
        // onUploadBefore sets it to 100.
        downLoadProgressbar.setMaxValue(100);
        downLoadProgressbar.setProgress(0);
        // New local uploads show the progress bar and get no row click here; the success and
        // failure handlers attach the click later.
        if (isUpload) {
            tvInfo.setVisibility(View.GONE);
            downLoadProgressbar.setVisibility(View.VISIBLE);
        } else {
            //  从本地记录中获取文件路径
            tvInfo.setVisibility(View.VISIBLE);
            downLoadProgressbar.setVisibility(View.GONE);
            tvInfo.setText(attachItem.getCreatorName() + " " + attachItem.getCreateDateString());
            // FileRecord is keyed by businessId plus the file name, the key
            // createAttachmentItemAndUpload writes. With a recorded local path the row opens the
            // menu with load type 0 (local); otherwise it uses type 1.
            FileRecord fileRecord = GreenDaoHelper.getDaoSession().getFileRecordDao()
                    .queryBuilder().where(FileRecordDao.Properties.Id.eq(attachItem.getBusinessId() + attachItem.getAttachName())).unique();
            if (fileRecord != null) {
                attachItem.setFile(new File(fileRecord.getFilePath()));
                attachItem.setFilePath(fileRecord.getFilePath());
                view0.setOnClickListener(v -> showOperateAttachment(attachItem, 0, attachItem.getId()));
            } else {
                view0.setOnClickListener(v -> showOperateAttachment(attachItem, 1, attachItem.getId()));
            }

        }
        // 下载全路径+name  判断本地是否存在
        File file = FileUtils.getDownloadPath(attachItem.getAttachName());
        // The done marker shows when the download folder has a file of exactly the item's size, or
        // when the item's own file exists.
        if (file.exists() && file.length() == attachItem.getSize()) {
            ivLoadType.setVisibility(View.VISIBLE);
        } else if (attachItem.getFile() != null && attachItem.getFile().exists()) {
            ivLoadType.setVisibility(View.VISIBLE);
        } else {
            ivLoadType.setVisibility(View.GONE);
        }

        // Until an upload result replaces it, the delete icon asks to delete through the server
        // using the row's current id.
        ivDelete.setOnClickListener(v -> {
            if (attachItem.getId() != null) {
                // 已经上传到服务器的，直接删除（接口）
                deleteAttachment(attachItem, attachItem.getId());
            }
        });
        ((TextView) view0.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(attachItem.getSize()));
        // A local file is loaded by Glide. Without one, the type icon is used when there is no
        // thumbnail URL, and otherwise the remote thumbnail with the icon as placeholder.
        ImageView imageView = view0.findViewById(R.id.iv_logo);
        if (attachItem.getFile() != null) {
            Glide.with(this)
                    .load(attachItem.getFile())
                    .placeholder(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()))
                    .into(imageView);
        } else if (TextUtils.isEmpty(attachItem.getThumbNailUrl())) {
            imageView.setImageResource(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()));
        } else {
            Glide.with(this)
                    .load(attachItem.getThumbNailUrl())
                    .placeholder(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()))
                    .into(imageView);
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.CENTER_VERTICAL;

        // Placement uses contains on the parent's id string, a substring test. Original rows lose
        // the delete icon when the type is empty, is a trimmed two-character code such as 08, or
        // uploads are limited.
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(attachItem.getId())) {
            if (TextUtils.isEmpty(invoiceType) || invoiceType.trim().length() == 2 || ((RecognitionFragment) getParentFragment()).isLimitUploadFile()) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            // Index 0 puts the newest row on top in every container.
            layoutOriginalInvoice.addView(view0, 0, ll);
        } else if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getListingOriginalAttachments()) && ((RecognitionFragment) getParentFragment()).getListingOriginalAttachments().contains(attachItem.getId())) {
            ivDelete.setVisibility(View.GONE);
            layoutSalesListInvoice.addView(view0, 0, ll);
        } else {
            // Ordinary rows are deletable unless the parent limits uploads.
            if (((RecognitionFragment) getParentFragment()).isLimitUploadFile()) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }
            layoutAttachment.addView(view0, 0, ll);
        }
        // needUpload puts the item in the pending list before its upload starts, so a list refresh
        // in the meantime keeps the row. Images also join the preview list, once each.
        if (needUpload) {
            mUploadAttachmentList.add(attachItem);
            // getFile is read without a null check; the only caller passing true always sets a
            // file first.
            boolean isImage = FileIconUtils.isImageFileWithName(attachItem.getFile().getAbsolutePath());
            boolean isContains = mPreviewUploadAttachmentList.contains(attachItem);
            if (isImage && !isContains) {
                mPreviewUploadAttachmentList.add(attachItem);
            }
        }
    }

    /**
     * 上传单一附件
     *
     * @param file
     */
    public void createAttachmentItemAndUpload(File file) {
        // 50 * 1024 * 1024 is 52,428,800 bytes; any larger file is rejected with a toast before
        // any state changes.
        if (file.length() > 50 * 1024 * 1024) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        // The count covers ordinary rows only, also when an original voucher is being added, and
        // reaching 20 stops the upload.
        if (layoutAttachment.getChildCount() >= 20) {
            String text = String.format(getString(R.string.string_can_not_upload_more_than_limit_attach), 20);
            ToastUtils.showToast(mActivity.getApplicationContext(), text);
            return;
        }
        // The item starts with type 7 and the current invoiceId as businessId; its size is the
        // file length at this moment.
        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(invoiceId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        attachItem.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        attachItem.setAttachName(file.getName());
        attachItem.setType(7);
        attachItem.setSize(file.length());
        // The current time in milliseconds, raised past the previous one when needed, serves both
        // as the temporary row id and as createDate. showResultForUploadOriginal matches on
        // createDate and showResultForUploadAttach on the id, which are the same string for items
        // created here.
        long id = Math.max(System.currentTimeMillis(), lastCreateDate + 1);
        // Two files picked in the same millisecond, say 1000, get 1000 and then max(1000, 1001) =
        // 1001.
        lastCreateDate = id;
        attachItem.setId(String.valueOf(id));
        attachItem.setCreateDate(id);
        // The id must join the parent's original ids before addAttachmentView, because that
        // method's placement test decides whether the row goes into the original list.
        if (isUploadOriginal) {
            ((RecognitionFragment) getParentFragment()).setOriginalAttachmentsId(attachItem.getId());
        }
        // The row and pending entry exist before the upload call, so the progress callbacks can
        // find the row by its tag.
        addAttachmentView(attachItem, true, true);
        // Recording the local path under businessId plus name lets a later refresh link the server
        // entry back to this file.
        GreenDaoHelper.getDaoSession().getFileRecordDao().insertOrReplaceInTx(new FileRecord(attachItem.getBusinessId() + attachItem.getAttachName(), attachItem.getFilePath()));
        if (isUploadOriginal) {
            // Originals carry company, invoice id and type. Ordinary attachments pass 5 * 60 *
            // 1000 = 300,000 as the second argument.
            filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
        } else {
            filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
        }

    }

    /**
     * 选择附件上传
     */
    private void showSelectFileToUploadDialog(final String[] items, final int limitSelectCount, final int currentQuantity) {
        // Action sheet of upload sources. The result comes back through fileLauncher,
        // pictureLauncher or cameraLauncher and then createAttachmentItemAndUpload.
        new AlertView.Builder()
                .setContext(mActivity)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(items)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        Intent intent;
                        // With a one-item array, position 0 opens the file manager. With the
                        // longer array, 0 is the camera, 1 the image picker and 2 the file
                        // manager.
                        switch (position) {
                            case 0:
                                if (items.length == 1) {
                                    intent = new Intent(mActivity, FileManagerActivity.class);
                                    intent.putExtra("filterSuffix", filterSuffix);
                                    intent.putExtra("limit", limitSelectCount);
                                    intent.putExtra("currentQuantity", currentQuantity);
                                    TrackerUtils.sendActionEvent("发票批量识别", "选择文件");
                                    fileLauncher.launch(intent);
                                } else {
                                    // Without camera permission an explanation popup comes first.
                                    // Its first button shows the refused-permission notice; the
                                    // second requests the permission, and permissionLauncher's
                                    // callback then opens the camera.
                                    if (mActivity.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        // 权限还没有授予，先提示再申请
                                        TrackerUtils.sendActionEvent("发票批量识别", "申请摄像头权限");
                                        PopupWindows.showPopWindow(mActivity, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (view, position1) -> {
                                            if (position1 == 0) {//不允许
                                                PopupWindows.requestPermission(mActivity, getString(R.string.refused_camera_permissions), null);
                                            } else {//允许
                                                permissionLauncher.launch(android.Manifest.permission.CAMERA);
                                            }
                                        });
                                    } else {
                                        TrackerUtils.sendActionEvent("发票批量识别", "拍照");
                                        intent = new Intent(mActivity, CameraViewActivity.class);
                                        intent.putExtra("type", 2);
                                        cameraLauncher.launch(intent);
                                    }
                                }
                                break;
                            case 1:
                                // The picker is asked for multiple selection with no crop and no
                                // upload of its own, together with the limit and current count.
                                intent = new Intent(mActivity, SelectImageFolderActivity.class);
                                intent.putExtra("uploadOrNot", false);
                                intent.putExtra("multiMode", true);
                                intent.putExtra("isCrop", false);
                                intent.putExtra("limit", limitSelectCount);
                                intent.putExtra("currentQuantity", currentQuantity);
                                TrackerUtils.sendActionEvent("发票批量识别", "选择图片");
                                pictureLauncher.launch(intent);
                                break;
                            case 2:
                                intent = new Intent(mActivity, FileManagerActivity.class);
                                intent.putExtra("filterSuffix", filterSuffix);
                                intent.putExtra("limit", limitSelectCount);
                                intent.putExtra("currentQuantity", currentQuantity);
                                TrackerUtils.sendActionEvent("发票批量识别", "选择文件");
                                fileLauncher.launch(intent);
                                break;
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();
    }

    @Override
    public void showResultForUploadAttach(String code, String message, String attachmentID, AttachItem attachItem, String businessId, String markTag) {
        // Ordinary uploads report their temporary id as businessId. Every pending entry with that
        // id is dropped first, so both success and failure leave the pending list.
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            AttachItem next = iterator.next();
            if (businessId.equals(next.getId())) {
                iterator.remove();
            }
        }
        // "000000" is the success code for ordinary uploads.
        if ("000000".equals(code)) {
            onFinishUploadAttachment(attachmentID, attachItem, businessId);
        } else {
            // 上传失败
            if (TextUtils.isEmpty(message)) {
                // An empty message falls back to the code-based failure text, which also dismisses
                // the loading dialog.
                showFailureMsg(code);
            } else {
                ToastUtils.showToast(mActivity.getApplicationContext(), message);
            }
            // The row turns into a failed state: failed icon, no bar, red hint text, a visible
            // delete icon, a retry click and a local delete.
            View view = layoutAttachment.findViewWithTag(businessId);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.load_type);
                imageView.setImageResource(R.mipmap.attach_upload_failed);
                imageView.setVisibility(View.VISIBLE);
                view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                ivDelete.setVisibility(View.VISIBLE);
                TextView tvInfo = view.findViewById(R.id.tv_attachment_info);
                tvInfo.setTextColor(mActivity.getColor(R.color.red_text));
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(getString(R.string.click_to_upload));
                // A retry is ignored while the id is still pending. Otherwise the item is
                // re-queued before the upload call, so the timer and list refresh treat it as in
                // flight again.
                view.setOnClickListener(v -> {
                    if (!compareUploadList(attachItem.getId())) {
                        mUploadAttachmentList.add(attachItem);
                        filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
                        tvInfo.setVisibility(View.GONE);
                    }
                });
                // The failed item never reached the server, so deleting only removes the row and
                // its FileRecord.
                ivDelete.setOnClickListener(v -> {
                    if (attachItem != null && attachItem.getId() != null) {
                        String[] items = {getString(R.string.delete_attach_file)};
                        new AlertView.Builder()
                                .setContext(mActivity)
                                .setCancelText(getString(R.string.common_cancel))
                                .setDestructive(items)
                                .setCancelText(getString(R.string.cancel_delete_attach_file))
                                .setTitle(getString(R.string.confirm_delete_file))
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int position) {
                                        if (position == 0) {//删除
                                            layoutAttachment.removeView(view);
                                            GreenDaoHelper.getDaoSession().getFileRecordDao().deleteByKey(invoiceId + attachItem.getAttachName());
                                        }
                                    }
                                })
                                .setStyle(AlertView.Style.ActionSheet)
                                .build()
                                .show();
                    }
                });
            }
        }
    }

    @Override
    public void showResultForUploadOriginal(int isSuccess, String code, String data, AttachItem attachItem, String businessId, String statusDesc) {
        // Original uploads are matched by createDate as a string, which for items made here equals
        // the temporary id.
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            AttachItem next = iterator.next();
            if (businessId.equals(String.valueOf(next.getCreateDate()))) {
                iterator.remove();
            }
        }
        // On success the parent refreshes, which reloads the lists and places the row from server
        // data.
        if (isSuccess == 1) {
            ((RecognitionFragment) getParentFragment()).refresh();
        } else {
            if (!TextUtils.isEmpty(code)) {
                // Here the code argument carries the text shown to the user.
                ToastUtils.showToast(mActivity.getApplicationContext(), code);
            }
            ((RecognitionFragment) getParentFragment()).setOriginalAttachmentsId("");
            {
                View view = layoutOriginalInvoice.findViewWithTag(businessId);
                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.load_type);
                    imageView.setImageResource(R.mipmap.attach_upload_failed);
                    imageView.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    ivDelete.setVisibility(View.VISIBLE);
                    TextView tvInfo = view.findViewById(R.id.tv_attachment_info);
                    tvInfo.setTextColor(mActivity.getColor(R.color.red_text));
                    tvInfo.setVisibility(View.VISIBLE);
                    tvInfo.setText(getString(R.string.click_to_upload));
                    // A retry goes straight to uploadOriginal without checking the parent's
                    // original ids again.
                    view.setOnClickListener(v -> {
                        if (!compareUploadList(attachItem.getId())) {
                            mUploadAttachmentList.add(attachItem);
                            filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
                            tvInfo.setVisibility(View.GONE);
                        }
                    });
                    ivDelete.setOnClickListener(v -> layoutOriginalInvoice.removeView(view));
                }
            }
            // The FileRecord is removed even when no row was found.
            GreenDaoHelper.getDaoSession().getFileRecordDao().deleteByKey(invoiceId + attachItem.getAttachName());
        }
    }

    /**
     * Linear scan by id; true means that id is still pending.
     */
    boolean compareUploadList(String id) {
        for (AttachItem item : mUploadAttachmentList) {
            if (id.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The row is looked up by temporary id, in the original list when the parent's ids contain it.
     */
    void onFinishUploadAttachment(final String attachmentId, final AttachItem attachItem, final String businessId) {
        View view = layoutAttachment.findViewWithTag(businessId);
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businessId)) {
            view = layoutOriginalInvoice.findViewWithTag(businessId);
        }
        if (view != null) {
            // Retagging with the server id lets later lookups by server id, such as the delete
            // result, find this row.
            view.setTag(attachmentId);
            ((RecognitionFragment) getParentFragment()).setAttachmentCount(((RecognitionFragment) getParentFragment()).getAttachmentCount() + 1);
            ImageView imageView = view.findViewById(R.id.load_type);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.attach_upload_success);
            view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
            ImageView ivDelete = view.findViewById(R.id.iv_delete);
            ivDelete.setVisibility(View.VISIBLE);
            // The info line switches from progress to creator and date, and the row click now
            // opens the operations menu in local mode (type 0).
            String userTime = attachItem.getCreatorName() + " " + attachItem.getCreateDateString();
            TextView tvInfo = view.findViewById(R.id.tv_attachment_info);
            tvInfo.setTextColor(mActivity.getColor(R.color.grey_text_of_file_info));
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(userTime);

            view.setOnClickListener(v -> showOperateAttachment(attachItem, 0, businessId));
            ivDelete.setOnClickListener(v -> {
                if (attachItem.getId() != null) {
                    deleteAttachment(attachItem, businessId);
                }
            });
        }
        // 更新attachItem
        for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
            AttachItem item = mPreviewUploadAttachmentList.get(i);
            if (businessId.equals(item.getId())) {
                attachItem.setUploadSuccess(true);
                mPreviewUploadAttachmentList.set(i, attachItem);
            }
        }
        ((RecognitionFragment) getParentFragment()).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());
    }

    private void showOperateAttachment(final AttachItem attachItem, final int attachLoadType, final String businessId) {
        // A stored download id is looked up under the attachment id; with none stored it stays 0.
        String downloadID = SPUtils.getString(mActivity, attachItem.getId());
        long downLoadId = 0;
        if (!TextUtils.isEmpty(downloadID)) {
            downLoadId = Long.parseLong(downloadID);
        }

        String[] items = null;
        // Preview is offered only when getPreview returns 1.
        int isSupport = (attachItem.getPreview() == 1 ? 1 : 0);
        boolean downLoadStatus = filePresenter.queryDownTaskIsDownLoad(downLoadId);  //判断是否已经下载完成
        File file = FileUtils.getDownloadPath(attachItem.getAttachName());  //根据文件名去本地查询是否有文件存在
        // Local presence uses the same test as the row marker: a downloaded file of exactly the
        // item's size, or an existing file on the item.
        int isExistLocation = (((file.exists() && file.length() == attachItem.getSize()) || (attachItem.getFile() != null && attachItem.getFile().exists())) ? 1 : 0);

        // Menu by case: supported, absent and not downloaded gives download and preview;
        // unsupported in the same state gives download; supported and downloaded gives preview;
        // present gives open, plus preview if supported. Unsupported, downloaded but not present
        // leaves items null, and no sheet appears.
        if (isSupport != 0 && isExistLocation == 0 && !downLoadStatus) {
            items = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        } else if (isSupport == 0 && isExistLocation == 0 && !downLoadStatus) {
            items = new String[]{getString(R.string.common_download)};
        } else if (isSupport != 0 && downLoadStatus) {
            items = new String[]{getString(R.string.common_preview)};
        } else if (isSupport != 0 && isExistLocation != 0) {
            items = new String[]{getString(R.string.common_preview), getString(R.string.common_open)};
        } else if (isSupport == 0 && isExistLocation != 0) {
            items = new String[]{getString(R.string.common_open)};
        } else if (isSupport != 0) {
            items = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        }

        final String[] finalItems = items;
        if (items != null && items.length != 0) {
            new AlertView.Builder()
                    .setContext(mActivity)
                    .setCancelText(getString(R.string.common_cancel))
                    .setDestructive(items)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Entries are matched by label text rather than position, because the
                            // same position means different actions in different menus.
                            if (position >= 0 && position < finalItems.length) {
                                // Open prefers the downloaded copy of matching size and falls back
                                // to the item's own file; if neither exists nothing happens.
                                if (getString(R.string.common_open).equals(finalItems[position])) {
                                    if (file.exists() && file.length() == attachItem.getSize()) {
                                        com.belvavik.app.common.utils.FileUtils.openFile(FileUtils.getDownloadPath(attachItem.getAttachName()), mActivity.getApplicationContext());
                                    } else if (attachItem.getFile() != null && attachItem.getFile().exists()) {
                                        com.belvavik.app.common.utils.FileUtils.openFile(attachItem.getFile(), mActivity.getApplicationContext());
                                    }
                                } else if (getString(R.string.common_preview).equals(finalItems[position])) {
                                    //把上传成功的图片移到列表前面
                                    List<AttachItem> previewUploadAttachmentSuccessList = getPreviewUploadAttachmentSuccessList();
                                    for (AttachItem item : previewUploadAttachmentSuccessList) {
                                        mAttachmentList.remove(item);
                                        mAttachmentList.add(0, item);
                                        String absolutePath = item.getFile().getAbsolutePath();
                                        mAttachmentImageList.remove(absolutePath);
                                        mAttachmentImageList.add(0, absolutePath);
                                    }
                                    // Images with a stored path open the swipe viewer at this
                                    // item's index, with the whole image list and an empty single
                                    // path.
                                    if (FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType())
                                            && attachItem.getFilePath() != null && !attachItem.getFilePath().isEmpty()) {
                                        PreviewData previewData = new PreviewData();
                                        previewData.setFilePath("");
                                        previewData.setType(attachItem.getAttachType());
                                        previewData.setSuffix(attachItem.getAttachType());
                                        previewData.setIsMessageList(true);
                                        previewData.setPositon(getImagePosition(attachItem.getId()));
                                        previewData.setImageList(mAttachmentImageList);
                                        PPTPreviewActivity.start(mActivity, previewData);
                                    } else if (attachLoadType == 0 && mAttachmentImageList.size() > 0 &&
                                            FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType()) && attachItem.getFile() != null && attachItem.getFile().exists()) {
                                        PreviewData previewData = new PreviewData();
                                        previewData.setFilePath(attachItem.getFile().getPath());
                                        previewData.setType("png");
                                        previewData.setSuffix("png");
                                        previewData.setIsMessageList(true);
                                        previewData.setPositon(getImagePosition(attachItem.getId()));
                                        previewData.setImageList(mAttachmentImageList);
                                        PPTPreviewActivity.start(mActivity, previewData);
                                    } else {
                                        // Any other case asks the server for a preview, answered
                                        // in previewAttach.
                                        previewAttachment(attachItem);
                                    }
                                } else if (getString(R.string.common_download).equals(finalItems[position])) {
                                    // The size and name are stored under the business id for local
                                    // mode and under the attachment id otherwise. The progress and
                                    // success callbacks read the size back through the id stored
                                    // under the download id.
                                    if (attachLoadType == 0) {
                                        SPUtils.putLong(mActivity, businessId + "download", attachItem.getSize());
                                        SPUtils.putString(mActivity, businessId + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY", attachItem.getAttachName());
                                        downloadAttachment(attachItem.getId(), businessId + "", attachLoadType, attachItem.getAttachPath(), attachItem.getAttachName());
                                    } else {
                                        SPUtils.putLong(mActivity, attachItem.getId() + "download", attachItem.getSize());
                                        SPUtils.putString(mActivity, attachItem.getId() + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY", attachItem.getAttachName());
                                        downloadAttachment(attachItem.getId(), businessId + "", attachLoadType, attachItem.getAttachPath(), attachItem.getAttachName());
                                    }
                                }
                            }
                        }
                    })
                    .setStyle(AlertView.Style.ActionSheet)
                    .build()
                    .show();
        }
    }

    /**
     * 根据id判断当前附件  上传或者下载的文件链表中的索引
     */
    int getImagePosition(String id) {
        // Index of the item in mAttachmentList; an unknown id yields 0, so the viewer opens at the
        // first image.
        for (int i = 0; i < mAttachmentList.size(); i++) {
            AttachItem attachItem = mAttachmentList.get(i);
            if (attachItem.getId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns a new list, so callers can change mPreviewUploadAttachmentList while iterating over
     * the result.
     */
    List<AttachItem> getPreviewUploadAttachmentSuccessList() {
        List<AttachItem> previewUploadAttachmentSuccessList = new ArrayList<>();
        for (AttachItem item : mPreviewUploadAttachmentList) {
            if (item.isUploadSuccess()) {
                previewUploadAttachmentSuccessList.add(item);
            }
        }
        return previewUploadAttachmentSuccessList;
    }

    /**
     * Confirmation sheet; only the first entry deletes. The loading dialog shown then is dismissed
     * in showResultForDeleteOriginal or showResultForDeleteAttach.
     */
    void deleteAttachment(final AttachItem attachItem, final String attachId) {
        String[] items = {getString(R.string.delete_attach_file)};
        new AlertView.Builder()
                .setContext(mActivity)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(items)
                .setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener((Object o, int position) -> {
                    if (position == 0) {//删除
                        showLoading("");
                        // The same substring test against the parent's original ids sends
                        // originals to deleteOriginal and everything else to deleteAttach together
                        // with the row id.
                        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(attachItem.getId())) {
                            filePresenter.deleteOriginal(invoiceId, attachItem.getId(), attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getAttachName());
                        } else {
                            filePresenter.deleteAttach(invoiceId, attachItem.getId(), attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachId, attachItem.getAttachName());
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet)
                .build()
                .show();
    }

    /**
     * The result comes back through previewAttach with the "app" source.
     */
    private void previewAttachment(AttachItem attachItem) {
        filePresenter.previewAttach("app", attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId(), attachItem.getAttachName(), attachItem);
    }

    /**
     * 下载附件
     *
     * @param ossId      附件ossID
     * @param businessId 附件业务id
     * @param option     附件加载类型
     */
    private void downloadAttachment(String ossId, String businessId, int option, String attachPath, String attachName) {
        // The shared map lets the presenter relate its download ids to attachments.
        filePresenter.downloadAttachment(mActivity, attachPath, ossId, businessId, option, attachName, downloadIdMap);
    }

    @Override
    public void updateUploadStatus(AttachItem item, float progress) {
        // Upload progress is drawn with the same countdown as downloads.
        updateAttachmentItem(item.getId(), progress);
    }


    /**
     * 更新附件的上传进度
     *
     * @param businessId 业务ID
     * @param progress   进度
     */
    void updateAttachmentItem(final String businessId, final float progress) {
        // The row is looked up first in the ordinary list and then in the original list when the
        // parent's ids contain the id.
        View view = layoutAttachment.findViewWithTag(businessId);
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businessId)) {
            view = layoutOriginalInvoice.findViewWithTag(businessId);
        }
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.load_type);
            imageView.setImageResource(R.mipmap.attach_uploading);
            imageView.setVisibility(View.VISIBLE);
            LogUtils.d("jinduuudddddddddd", "上传、下载进度；" + progress);
            DownLoadProgressbar progressbar = view.findViewById(R.id.progressBar_download);
            progressbar.setVisibility(View.VISIBLE);
            // The progress is a fraction; 0.25 gives 100 - 25 = 75 on the bar.
            progressbar.setProgress(100 - progress * 100);
        }
    }

    @Override
    public void showResultForDeleteAttach(ResponseObject responseObject, String result, String attachId, String attachName) {
        // The loading dialog from deleteAttachment is dismissed whatever the result.
        dismissLoading();
        if (responseObject == null) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_failed));
        } else if (responseObject.isSuccessfully()) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_success));
            // The row is found by the attachId that deleteAttachment passed on, the server tag set
            // after upload or when the list loaded.
            View view = layoutAttachment.findViewWithTag(attachId);
            if (view != null) {
                layoutAttachment.removeView(view);
            }
            // The FileRecord key is invoiceId plus name, and the count is rebuilt from both
            // containers.
            GreenDaoHelper.getDaoSession().getFileRecordDao().deleteByKey(invoiceId + attachName);
            ((RecognitionFragment) getParentFragment()).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());
        } else {
            showFailureMsg(responseObject.getCode());
        }
    }

    @Override
    public void showResultForDeleteOriginal(ResponseObjectOfSecond responseObject, String result, String attachId) {
        if (responseObject == null) {
            dismissLoading();
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_failed));
        } else {
            dismissLoading();
            // Success needs both the response flag and a status of 1 in its data map; anything
            // else shows the server message.
            if (responseObject.isSucceessed() && responseObject.getDataMap().getStatus() == 1) {
                View view = layoutOriginalInvoice.findViewWithTag(attachId);
                if (view != null) {
                    layoutOriginalInvoice.removeView(view);
                }
                ((RecognitionFragment) getParentFragment()).refresh();
                // Here the result argument completes the FileRecord key after invoiceId.
                GreenDaoHelper.getDaoSession().getFileRecordDao().deleteByKey(invoiceId + result);
                ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.delete_comment_success));
            } else {
                ToastUtils.showToast(mActivity.getApplicationContext(), responseObject.getMessage());
            }

        }
    }

    @Override
    public void previewAttach(ResponseObject response, String type, AttachItem attachItem) {
        // A null response shows a fixed message; a failed one shows its message, or the code-based
        // text when the message is empty.
        if (response == null) {
            ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.null_enterprise));
            return;
        }
        if (!response.isSuccessfully()) {
            if (response.getMsg() != null && !TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showToast(mActivity.getApplicationContext(), response.getMsg());
            } else {
                showFailureMsg(response.getCode());
            }
            return;
        }
        // The data is serialized back to JSON. A plain string such as an address starting with
        // http serializes with a leading quote, so the check below tells a URL from an object.
        String data = GsonUtils.Java2Json(response.getData());
        if (TextUtils.isEmpty(data)) {
            return;
        }
        PreviewData previewData;
        // A URL string is shown as an html document, using the raw data value as the path.
        if (data.startsWith("\"http")) {
            previewData = new PreviewData();
            previewData.setType("html");
            previewData.setFilePath(String.valueOf(response.getData()));
        } else {
            previewData = GsonUtils.Json2Java(data, PreviewData.class);
        }
        if (previewData == null) {//解析异常
            return;
        }
        // Without a type, images and ppt or pptx files open in LookInvoiceAttachmentActivity with
        // the invoice id and upload limit. Typed html, mp4, mp3 and cad or dwg go to their
        // viewers, and other types do nothing.
        String type1 = previewData.getType();
        if (TextUtils.isEmpty(type1)) {
            //没有类型，直接以后缀判断
            if (FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())) {
                //使用图片预览
                LookInvoiceAttachmentActivity.start(mActivity, previewData.getFilePath(), invoiceId, ((RecognitionFragment) getParentFragment()).isLimitUploadFile());
            } else if ("ppt".equals(previewData.getSuffix()) || "pptx".equals(previewData.getSuffix())) {
                LookInvoiceAttachmentActivity.start(mActivity, previewData.getFilePath(), invoiceId, ((RecognitionFragment) getParentFragment()).isLimitUploadFile());
            } else if ("mp4".equals(previewData.getSuffix())) {
            }
        } else if ("html".equals(type1)) {
            DocumentPreviewActivity.start(mActivity, previewData, type);
        } else if ("mp4".equals(type1)) {
            MP4PreviewActivity.start(mActivity, previewData, type);
        } else if ("mp3".equals(type1)) {
            MusicPlayerActivity.start(mActivity, previewData, type);
        } else if ("cad".equals(type1) || "dwg".equals(type1)) {
            CADPreviewActivity.start(mActivity, previewData, type);
        }


    }

    @Override
    public void createDownload(String downId, String attId) {
        // The download id is mapped to the attachment id before the row switches to the
        // downloading icon with the bar showing.
        downloadIdMap.put(downId, attId);
        String businessId = attId;
        View view = layoutAttachment.findViewWithTag(attId);
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businessId)) {
            view = layoutOriginalInvoice.findViewWithTag(businessId);
        }

        if (view != null) {
            ImageView imageView = view.findViewById(R.id.load_type);
            view.findViewById(R.id.progressBar_download).setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.attach_downloading);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadProgress(String downloadId, float down) {
        // Posted to the UI thread because the row views are changed here.
        mActivity.runOnUiThread(() -> {
            String businesId = SPUtils.getString(mActivity, downloadId);

            // The download id leads to the stored business id, and business id plus "download"
            // leads to the expected size saved when the download was chosen.
            long total = SPUtils.getLong(mActivity, SPUtils.getString(mActivity, downloadId) + "download");

            float progress;
            // A stored size of 0 keeps the progress at 0 instead of dividing by zero; 512 of 2048
            // bytes gives 0.25 and a bar value of 75.
            if (total != 0) {
                progress = down / total;
            } else {
                progress = 0;
            }
            LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + progress + "dan:" + down);
            View view = layoutAttachment.findViewWithTag(businesId);
            if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businesId)) {
                view = layoutOriginalInvoice.findViewWithTag(businesId);
            }
            if (view != null) {
                DownLoadProgressbar progressbar = view.findViewById(R.id.progressBar_download);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMaxValue(100);
                progressbar.setProgress(100 - progress * 100);
                ImageView imageView = view.findViewById(R.id.load_type);
                imageView.setImageResource(R.mipmap.attach_downloading);
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDownloadFailed(String downloadId) {
        // The business id comes from the value stored under the download id, as in the progress
        // callback.
        String businessId = SPUtils.getString(mActivity, downloadId);
        View view = layoutAttachment.findViewWithTag(businessId);
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businessId)) {
            view = layoutOriginalInvoice.findViewWithTag(businessId);
        }
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.load_type);
            imageView.setImageResource(R.mipmap.attach_upload_failed);
            imageView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadSeccessed(long downLoadId) {
        // The row is found through the stored business id, and the file is checked by the row's
        // displayed name in the download folder.
        String businessId = SPUtils.getString(mActivity, downLoadId + "");
        View view = layoutAttachment.findViewWithTag(businessId);
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(businessId)) {
            view = layoutOriginalInvoice.findViewWithTag(businessId);
        }

        if (view != null) {
            TextView tv = view.findViewById(R.id.tv_name);
            long size = SPUtils.getLong(mActivity, SPUtils.getString(mActivity, downLoadId + "") + "download");
            File file = FileUtils.getDownloadPath(tv.getText().toString());
            ImageView imageView = view.findViewById(R.id.load_type);
            imageView.setImageResource(R.mipmap.attach_upload_success);
            imageView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
            // The success icon stays only if the file has exactly the stored size; otherwise the
            // failed icon replaces it.
            if (file.exists() && file.length() == size) {
                imageView.setImageResource(R.mipmap.attach_upload_success);
            } else {
                imageView.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
        // Removing the download id entry means later callbacks for this id cannot find a row.
        SPUtils.remove(mActivity, downLoadId + "");
    }

    @Override
    public void onUploadBefore(AttachItem item) {
        // Resets the row to the uploading icon with a full bar, the starting point of the
        // countdown.
        View view = layoutAttachment.findViewWithTag(item.getId());
        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(item.getId())) {
            view = layoutOriginalInvoice.findViewWithTag(item.getId());
        }
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.load_type);
            imageView.setImageResource(R.mipmap.attach_uploading);
            imageView.setVisibility(View.VISIBLE);
            DownLoadProgressbar progressbar = view.findViewById(R.id.progressBar_download);
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(100);
            // Without a network the icon shows failure at once.
            if (!NetWorkTypeUtils.isNetworkAvailable(mActivity)) {
                imageView.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
    }

    @Override
    public void onUploadFailed() {
        // Only the first failure schedules a check, 2000 ms later; further failures join the same
        // check.
        if (uploadTimer == null) {
            uploadTimer = new Timer();
            uploadTimer.schedule(new UploadTimerTasker(), 2000L);
        }
    }

    @Override
    public void onAddAttachmentFailed(String data) {
        // An empty message falls back to a fixed text meaning that linking the attachment failed.
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showToast(mActivity.getApplicationContext(), "关联附件失败");
        } else {
            ToastUtils.showToast(mActivity.getApplicationContext(), data);
        }

    }

    @Override
    public void showAttachList(String businessId, List<AttachItem> dataList) {
        //不是当前的附件  则结束展示
        if (TextUtils.isEmpty(businessId) || !invoiceId.equals(businessId)) {
            ((RecognitionFragment) getParentFragment()).setAttachmentCount(0);
            return;
        }
        if (layoutAttachment != null) {
            // Iterating backwards keeps the indices of unvisited children stable while rows are
            // removed. Rows of pending uploads are kept, and addAttachmentView later skips them by
            // tag.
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
            // Sales-list rows are never pending, so they are all rebuilt.
            layoutSalesListInvoice.removeAllViews();
        }
        ((RecognitionFragment) getParentFragment()).setAttachmentCount(dataList.size());
        //每次刷新前 从新赋值 图片集合
        mAttachmentImageList.clear();
        mAttachmentList.clear();
        for (AttachItem attachItem : dataList) {
            addAttachmentView(attachItem, false, false);
            if (FileIconUtils.isImageFileWithSuffix(attachItem.getAttachType())) {
                mAttachmentList.add(0, attachItem);
                mAttachmentImageList.add(0, attachItem.getFilePath());
            }
        }
        // Closes any loading dialog still open, for example after a delete or confirmation that
        // led to this reload.
        dismissLoading();
    }


    @Override
    public void showInvoiceDetail(InvoiceDetailBean invoiceDetailBean) {

    }

    @Override
    public void showDeductionType(List<DeductionTypeBean> deductionTypeList) {

    }

    @Override
    public void showScanCodeResult(ScanCodeResultBean scanCodeResultBean) {

    }

    /**
     * A confirmed original is shown after the parent refreshes.
     */
    @Override
    public void confirmOriginalSuccess() {
        ((RecognitionFragment) getParentFragment()).refresh();
    }

    @Override
    public void showDownloadResult(int result) {

    }

    /**
     * Runs on the Timer thread and moves its work to the UI thread, where the lists and views are
     * touched.
     */
    class UploadTimerTasker extends TimerTask {
        @Override
        public void run() {
            if (uploadTimer != null) {
                mActivity.runOnUiThread(() -> {
                    // Checked again on the UI thread, because onDestroyView may have cleared the
                    // timer after this task was posted.
                    if (uploadTimer == null) {
                        return;
                    }
                    // There is no increment: each pass removes every entry with the current id, at
                    // least the one at index 0. The list shrinks until the loop ends with it
                    // empty, marking every pending item as failed.
                    for (int i = 0; i < mUploadAttachmentList.size(); ) {
                        final AttachItem attachItem = mUploadAttachmentList.get(i);
                        final String id = mUploadAttachmentList.get(i).getId();
                        View view0;
                        // The original-or-ordinary decision uses the parent's id string at the
                        // time this runs.
                        final boolean isOriginal = !TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(attachItem.getId());
                        if (isOriginal) {
                            view0 = layoutOriginalInvoice.findViewWithTag(id);
                        } else {
                            view0 = layoutAttachment.findViewWithTag(id);
                        }
                        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
                        while (iterator.hasNext()) {
                            AttachItem item = iterator.next();
                            if (id.equals(item.getId())) {
                                iterator.remove();
                                // Originals are cancelled by their businessId, ordinary
                                // attachments by their own id.
                                filePresenter.cancelUpload(isOriginal ? attachItem.getBusinessId() : attachItem.getId());
                            }
                        }
                        if (view0 != null) {
                            final View view = view0;
                            ImageView imageView = view.findViewById(R.id.load_type);
                            imageView.setImageResource(R.mipmap.attach_upload_failed);
                            imageView.setVisibility(View.VISIBLE);
                            view.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
                            ImageView ivDelete = view.findViewById(R.id.iv_delete);
                            ivDelete.setVisibility(View.VISIBLE);
                            TextView tvInfo = view.findViewById(R.id.tv_attachment_info);
                            tvInfo.setTextColor(mActivity.getColor(R.color.red_text));
                            tvInfo.setVisibility(View.VISIBLE);
                            tvInfo.setText(getString(R.string.click_to_upload));
                            // A retry re-queues the item and chooses uploadOriginal or
                            // uploadAttach from the parent's current original ids.
                            view.setOnClickListener(v -> {
                                if (!compareUploadList(attachItem.getId())) {
                                    mUploadAttachmentList.add(attachItem);
                                    if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(attachItem.getId())) {
                                        filePresenter.uploadOriginal(GlobalInfoOA.getInstance().getCompanyId(), invoiceId, invoiceType, attachItem);
                                    } else {
                                        filePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
                                    }
                                    tvInfo.setVisibility(View.GONE);
                                }
                            });
                            ivDelete.setOnClickListener(v -> {
                                if (attachItem != null && attachItem.getId() != null) {
                                    String[] items = {getString(R.string.delete_attach_file)};
                                    new AlertView.Builder()
                                            .setContext(mActivity)
                                            .setCancelText(getString(R.string.common_cancel))
                                            .setDestructive(items)
                                            .setCancelText(getString(R.string.cancel_delete_attach_file))
                                            .setTitle(getString(R.string.confirm_delete_file))
                                            .setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(Object o, int position) {
                                                    if (position == 0) {//删除
                                                        // Deleting a failed original also clears the
                                                        // parent's original ids, so a new voucher can be
                                                        // added; either way the row and FileRecord go and
                                                        // the count is rebuilt.
                                                        if (!TextUtils.isEmpty(((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId()) && ((RecognitionFragment) getParentFragment()).getOriginalAttachmentsId().contains(attachItem.getId())) {
                                                            ((RecognitionFragment) getParentFragment()).setOriginalAttachmentsId("");
                                                            layoutOriginalInvoice.removeView(view);
                                                        } else {
                                                            layoutAttachment.removeView(view);
                                                        }
                                                        GreenDaoHelper.getDaoSession().getFileRecordDao().deleteByKey(invoiceId + attachItem.getAttachName());
                                                        ((RecognitionFragment) getParentFragment()).setAttachmentCount(layoutOriginalInvoice.getChildCount() + layoutAttachment.getChildCount());

                                                    }
                                                }
                                            })
                                            .setStyle(AlertView.Style.ActionSheet)
                                            .build()
                                            .show();
                                }
                            });
                        }
                    }
                    // This check runs on the UI thread after the work above has finished.
                    if (uploadTimer != null && mUploadAttachmentList.size() == 0) {
                        // With the list drained by the loop, the timer is cancelled, purged and
                        // cleared, so the next onUploadFailed starts a fresh one.
                        uploadTimer.cancel();
                        uploadTimer.purge();
                        uploadTimer = null;
                    }
                    if (uploadTimer != null) {
                        uploadTimer.schedule(new UploadTimerTasker(), 2000L);
                    }
                });
            }
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_invoice_attachment;
    }

    @Override
    public void onAddAttachmentSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(String msg) {
        // A dialog is only created when none is showing, so repeated calls do not stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }


    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String message) {
        // Failure messages also close the loading dialog, which ends the loading started before
        // deletes and confirmation.
        super.showFailureMsg(message);
        dismissLoading();
    }

    @Override
    public void saveSuccess() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In-flight uploads keyed by the invoice id are cancelled and the broadcast receiver is
        // unregistered.
        filePresenter.cancelUpload(invoiceId);
        filePresenter.unregisterBroadcast();
        // Clearing the timer makes a task still waiting for the UI thread return early.
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        invoiceId=null;
    }
}
