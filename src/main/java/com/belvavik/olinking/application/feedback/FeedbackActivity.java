/*
 * Lets the user write a typed feedback or report, attach up to ten files and submit them through a
 * FeedBackPresenter, with the attachments uploaded one by one. Each attachment becomes an
 * AttachItem and a row view in mLayoutAttachment. The row view is tagged with the item's
 * createDate, and every presenter callback finds its row by that tag. While an upload runs, the
 * item sits in mUploadAttachmentList; after a successful upload it moves to mAttachmentList, and
 * submit is refused until every row has reached that list. A failed upload arms a two-second Timer
 * whose UploadTasker cancels the uploads still running and marks their rows as failed, so the user
 * can tap a row to retry it.
 */
package com.belvavik.olinking.application.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.feedback.view.IFeedbackView;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.ScreenUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IFeedbackView, so the presenter built in initData reports upload progress, upload
 * results, delete results and submit results back through the overridden view methods below.
 */
public class FeedbackActivity extends AbstractBaseActivity implements IFeedbackView {

    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.use_problems)
    RadioButton use_problems;
    @BindView(R.id.functional_error)
    RadioButton functional_error;
    @BindView(R.id.suggestion_feedback)
    RadioButton suggestion_feedback;
    @BindView(R.id.other_questions)
    RadioButton other_questions;

    @BindView(R.id.et)
    EditText contentEditText;

    @BindView(R.id.layout_attachment)
    LinearLayout mLayoutAttachment;

    @BindView(R.id.title_feedback)
    TitleView titleBar;

    @BindView(R.id.type_tv)
    TextView type_tv;

    /**
     * Holds the items whose upload returned the success code; their ids are joined into the submit
     * request, and its size is compared with the row count to decide whether submit may proceed.
     */
    private List<AttachItem> mAttachmentList = new ArrayList<>();
    /**
     * Holds the items whose upload is still running. addAttachmentView fills it, and a result, a
     * timeout or a retry tap removes or re-adds entries, matched by createDate.
     */
    private List<AttachItem> mUploadAttachmentList = new ArrayList<>();
    /**
     * Non-null only while a retry timeout is pending; onUploadFailed checks it so that several
     * failures arm just one Timer.
     */
    private Timer uploadTimer;
    /**
     * Last createDate handed out, kept so that the next attachment gets a strictly larger value
     * and row tags never collide.
     */
    private long lastCreateDate;

    private FeedBackPresenter feedBackPresenter;
    private String feedbackType;
    /**
     * Stays empty for plain feedback; in report mode it becomes an underscore followed by the
     * intent's reportId, and it is passed as the last submit argument either way.
     */
    private String reportId="";
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback_start);
        // Reloads the global session values when no user id is cached, because the upload and
        // submit code later reads the company id, user name and user id from GlobalInfoOA.
        if (GlobalInfoOA.getInstance().getUserId() == null) {
            GlobalInfoOA.getInstance().loadParams();
        }
    }

    @Override
    public void initData() {
        feedBackPresenter = new FeedBackPresenter(this, this);
        feedBackPresenter.registerBroadcast();
        // Caps the typed content at 500 characters, so longer input is cut off as it is typed and
        // never reaches the submit request.
        contentEditText.setFilters(new InputFilter[]{FilterUtils.lengthFilter(500)});
       titleBar.setTvRightClickListener(view->{
           IntentUtils.startActivity(this, FeedbackHistoryActivity.class);
       });
       // The reportId extra picks the mode: without it the screen asks for a feedback type, with
       // it the type picker is hidden.
       if(TextUtils.isEmpty(getIntent().getStringExtra("reportId"))){
           titleBar.setTitleText(getString(R.string.feedback));
           type_tv.setVisibility(View.VISIBLE);
           rg_type.setVisibility(View.VISIBLE);
       }else{
           titleBar.setTitleText(getString(R.string.report));
           type_tv.setVisibility(View.GONE);
           rg_type.setVisibility(View.GONE);
           // Fixes the type to the report label so that the empty-type check in submitOnClick
           // still passes while the radio group is hidden.
           feedbackType=getString(R.string.report);

           reportId="_"+getIntent().getStringExtra("reportId");
       }
        // Activity Result launchers have to be registered before the activity reaches STARTED, so
        // this one is created during setup and only launched later from the camera popup. A grant
        // opens the camera screen with the same request code, 275, as the direct path; a denial
        // shows the refused-permission popup.
        permissionLauncher= registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (result){
                sendActionEvent("意见反馈", "拍照更换头像");
                Intent cameraIntent = new Intent(FeedbackActivity.this, CameraViewActivity.class);
                cameraIntent.putExtra("type", 2);
                startActivityForResult(cameraIntent, 275);
            }else {
                sendActionEvent("意见反馈", "提示摄像头权限");
                PopupWindows.requestPermission(FeedbackActivity.this, getString(R.string.refused_camera_permissions), null);
            }
        });
        // Keeps feedbackType equal to the text of the checked button and gives only that button
        // the filled background, so the submitted type always matches what is shown as selected.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.use_problems){
                feedbackType=use_problems.getText().toString();
                use_problems.setBackground(getDrawable(R.drawable.shape_blue_corners_background));
                functional_error.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                suggestion_feedback.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                other_questions.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
            }else if (checkedId == R.id.functional_error){
                feedbackType=functional_error.getText().toString();
                functional_error.setBackground(getDrawable(R.drawable.shape_blue_corners_background));
                use_problems.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                suggestion_feedback.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                other_questions.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
            }else if (checkedId == R.id.suggestion_feedback){
                feedbackType=suggestion_feedback.getText().toString();
                suggestion_feedback.setBackground(getDrawable(R.drawable.shape_blue_corners_background));
                use_problems.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                functional_error.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                other_questions.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
            }else if (checkedId == R.id.other_questions){
                feedbackType=other_questions.getText().toString();
                other_questions.setBackground(getDrawable(R.drawable.shape_blue_corners_background));
                use_problems.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                functional_error.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
                suggestion_feedback.setBackground(getDrawable(R.drawable.shape_blue_corners_boarder));
            }
        });
        // Asks the presenter for a token during setup, before the optional screenshot below is
        // queued for upload.
        feedBackPresenter.getTokenRequest();

        String feedbackScreenShot = getIntent().getStringExtra("feedbackScreenShot");

        // A screenshot path passed by the caller is attached and uploaded at once, through the
        // same size and count checks as a user-picked file.
        if (!TextUtils.isEmpty(feedbackScreenShot)){
            createAttachmentItemAndUpload(new File(feedbackScreenShot));
        }
    }

    private void showSelectFileToUploadDialog() {
        String[] items = {getResources().getString(R.string.string_take_photo),
                getResources().getString(R.string.string_photo)};
        new AlertView.Builder().setContext(FeedbackActivity.this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(items)
                .setOnItemClickListener((o, position) -> {
                    // The number of rows is read when the sheet item is tapped, so rows added
                    // meanwhile are counted.
                    int count = mLayoutAttachment.getChildCount();
                    switch (position) {
                        case 0:// 拍照
                            // With the camera permission already granted, the camera opens at once
                            // under request code 275; otherwise an explanation popup comes first.
                            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                sendActionEvent("意见反馈", "拍照更换头像");
                                Intent cameraIntent = new Intent(FeedbackActivity.this, CameraViewActivity.class);
                                cameraIntent.putExtra("type", 2);
                                startActivityForResult(cameraIntent, 275);

                            } else {
                                sendActionEvent("意见反馈", "申请摄像头权限");
                                PopupWindows.showPopWindow(FeedbackActivity.this, getString(R.string.take_request_camera_permissions),
                                        "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)},
                                        (view, which) -> {
                                            // The first popup button is cancel, so it shows the
                                            // refusal notice instead of requesting the permission;
                                            // the second starts the system permission request
                                            // through permissionLauncher.
                                            if (which == 0) {

                                                PopupWindows.requestPermission(FeedbackActivity.this, getString(R.string.refused_camera_permissions), null);
                                            } else {
                                                permissionLauncher.launch(Manifest.permission.CAMERA);
                                            }
                                        });
                            }
                            break;
                        case 1:// 从相册中选取
                            // Opens the image picker with the limit of 10 and the current row
                            // count; its selection comes back in onActivityResult as a list of
                            // MediaItem.
                            SelectImageFolderActivity.start(FeedbackActivity.this, false, true, false,
                                    10, count);
                            break;
                        default:
                    }
                })
                .setStyle(AlertView.Style.ActionSheet).build().show();
    }

    private void createAttachmentItemAndUpload(File file) {
        // Rejects a file with an empty path before any row is created, so no empty row or upload
        // is started.
        if (TextUtils.isEmpty(file.getPath())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.upload_error));
            return;
        }
        // 52428800 bytes is 50 × 1024 × 1024, so a 50 MB file passes and a file one byte larger is
        // refused with a toast.
        if (file.length() > 52428800L) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }
        // Counts rows, not uploaded items, so failed rows that were not deleted still use up the
        // ten slots.
        if (mLayoutAttachment.getChildCount() >= 10) {
            ToastUtils.showToast(getApplicationContext(),
                    getString(R.string.upload_limit_attach, 10));
            return;
        }
        AttachItem item = new AttachItem();
        item.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        // The business id is the local path.
        item.setBusinessId(file.getPath());
        item.setFile(file);
        item.setFilePath(file.getPath());
        item.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        // This timestamp doubles as the row key used by every view lookup, so it is kept unique.
        long createDate = System.currentTimeMillis();
        // Bumps the timestamp past the last one handed out; two files added within the same
        // millisecond, say at 1000, get 1000 and 1001, so their row tags stay distinct.
        if (createDate <= lastCreateDate) {
            createDate = lastCreateDate + 1;
        }
        lastCreateDate = createDate;
        item.setCreateDate(createDate);
        item.setAttachPath(file.getPath());
        item.setAttachName(file.getName());
        item.setType(0);
        item.setSize(file.length());
        // The row has to exist before the upload starts, because onUploadBefore and
        // updateUploadStatus find it by its createDate tag and skip their work when no view
        // matches.
        addAttachmentView(item);
        feedBackPresenter.uploadAttach(item);
    }

    private void showOperateAttachment(final AttachItem attach, int opType) {
        if (attach == null) {
            return;
        }
        // The local copy in the download folder is preferred only when its length equals the
        // recorded size; otherwise the originally picked file is opened if it still exists, and
        // when neither exists the tap does nothing.
        final File file = FileUtils.getDownloadPath(attach.getAttachName());
        final String[] destructive = {getString(R.string.common_open)};
        final String[] finalStr = destructive;
        new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(destructive)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position >= 0 && position < finalStr.length) {
                            String result = finalStr[position];
                            if (getString(R.string.common_open).equals(result)) {
                                if (file.exists() && file.length() == attach.getSize()) {
                                    com.belvavik.app.common.utils.FileUtils.openFile(file, getApplicationContext());
                                } else if (attach.getFile() != null && attach.getFile().exists()) {
                                    com.belvavik.app.common.utils.FileUtils.openFile(attach.getFile(),
                                            getApplicationContext());
                                }
                            }
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    private void addAttachmentView(AttachItem attachItem) {
        View attachView = LayoutInflater.from(this).
                inflate(R.layout.item_circulation_attachment, null);
        // The tag is the decimal string of createDate, and every later findViewWithTag call builds
        // the same string from the item to reach this row.
        attachView.setTag(String.valueOf(attachItem.getCreateDate()));
        TextView txtName = attachView.findViewById(R.id.tv_name);
        txtName.setText(attachItem.getAttachName().trim());
        TextView attachInfoView = (TextView) attachView.findViewById(R.id.tv_attachment_info);
        ImageView ivDeleteAttach = (ImageView) attachView.findViewById(R.id.iv_delete);
        ((TextView) attachView.findViewById(R.id.tv_size)).setText(FileUtils.getFileSize(attachItem.getSize()));
        String sender = GlobalInfoOA.getInstance().getUserName();
        ImageView loadTypeView = (ImageView) attachView.findViewById(R.id.load_type);

        File file = FileUtils.getDownloadPath(attachItem.getAttachName());
        // Shows the status icon when a full-size downloaded copy or the picked file is on disk,
        // and hides it when neither is there.
        if (file.exists() && file.length() == attachItem.getSize()) {
            loadTypeView.setVisibility(View.VISIBLE);
        } else if (attachItem.getFile() != null && attachItem.getFile().exists()) {
            loadTypeView.setVisibility(View.VISIBLE);
        } else {
            loadTypeView.setVisibility(View.GONE);
        }
        attachInfoView.setVisibility(View.VISIBLE);
        // The info line shows the current user and the current time; on success
        // onFinishUploadAttachment replaces it with the item's own creator and creation date.
        attachInfoView.setText(sender + " " + TimeUtils.getChatTimeString(new Timestamp(System.currentTimeMillis())));
        ImageView ivAttachLog = (ImageView) attachView.findViewById(R.id.iv_logo);
        ivAttachLog.setImageResource(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = ScreenUtils.dp2px(FeedbackActivity.this, 0);
        layoutParams.rightMargin = ScreenUtils.dp2px(FeedbackActivity.this, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Inserting at index 0 puts the newest attachment at the top of the list.
        mLayoutAttachment.addView(attachView, 0, layoutParams);
        // Registers the item as in flight at the moment its row appears, so a timeout sweep will
        // find it even before the presenter reports progress.
        mUploadAttachmentList.add(attachItem);
    }

    /**
     * Reports whether an item with this createDate is still in flight; retry taps use it so that a
     * second tap does not start a duplicate upload.
     */
    public boolean compareUploadList(long tag) {
        for (AttachItem attach : mUploadAttachmentList) {
            if (tag == attach.getCreateDate()) {
                return true;
            }
        }
        return false;
    }

    private void deleteAttachment(final AttachItem item) {
        String[] items = {getString(R.string.delete_attach_file)};
        new AlertView.Builder()
                .setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(items)
                .setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener((o, position) -> {
                    if (position == 0) {
                        // The dialog only asks for confirmation; the row is removed later, in
                        // showResultForDeleteAttach, and only when the server returns the success
                        // code.
                        feedBackPresenter.deleteAttach(GlobalInfoOA.getInstance().getCompanyId(), item);
                    }
                }).setStyle(AlertView.Style.ActionSheet).build().show();
    }

    private void onFinishUploadAttachment(String id, final AttachItem attachItem, String remove) {
        // Does nothing when the row was already removed, for example by a delete that finished
        // before this callback.
        View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(attachItem.getCreateDate()));
        if (attachView != null) {
            ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
            imgFinish.setVisibility(View.GONE);
            DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.GONE);
            ImageView ivDeleteAttach = (ImageView) attachView.findViewById(R.id.iv_delete);
            ivDeleteAttach.setVisibility(View.VISIBLE);

            String info = attachItem.getCreatorName() + " " + attachItem.getCreateDateString();
            TextView txtAttachInfo = (TextView) attachView.findViewById(R.id.tv_attachment_info);
            txtAttachInfo.setTextColor(getResources().getColor(R.color.grey_text_of_file_info));
            txtAttachInfo.setVisibility(View.VISIBLE);
            txtAttachInfo.setText(info);
            // Tapping a finished row offers to open the file, while the delete icon goes through
            // the server-side delete.
            attachView.setOnClickListener(
                    v -> showOperateAttachment(attachItem, 0));
            ivDeleteAttach.setOnClickListener(v -> {
                // Only items that hold a server id can be deleted on the server; without an id the
                // tap is ignored.
                if (attachItem.getId() != null) {
                    deleteAttachment(attachItem);
                }
            });
        }
    }

    @Override
    public void showHistory(WorkOrderListBean.DataMapBean data) {

    }

    @Override
    public void showResultForUploadAttach(String status, String message, AttachItem tmpAttachItem, String attachId) {
        // The success branch matches in-flight entries by server id, while the failure branch
        // below matches them by createDate.
        if ("000000".equals(status)) {
            Iterator<AttachItem> itr = mUploadAttachmentList.iterator();
            while (itr.hasNext()) {
                AttachItem attachItem = itr.next();
                // Calls equals on the returned item's id, so this path expects the presenter to
                // have set an id on a successful upload.
                if (tmpAttachItem.getId().equals(attachItem.getId())) {
                    itr.remove();
                }
            }
            // Adding the item here is what lets submitOnClick's count check pass once every row
            // has finished.
            mAttachmentList.add(tmpAttachItem);

            onFinishUploadAttachment(tmpAttachItem.getId(), tmpAttachItem, String.valueOf(tmpAttachItem.getCreateDate()));
            View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(tmpAttachItem.getCreateDate()));
            if (attachView != null) {
                ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
                imgFinish.setImageResource(R.mipmap.attach_upload_success);
                imgFinish.setVisibility(View.VISIBLE);
                DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            // Without a server message the status code itself goes to showFailureMsg; otherwise
            // the message is shown as a toast.
            if (TextUtils.isEmpty(message)) {
                showFailureMsg(status);
            } else {
                ToastUtils.showToast(getApplicationContext(), message);
            }
            // The row is looked up before the in-flight entry is dropped; the listeners set below
            // capture this view and the item.
            final View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(tmpAttachItem.getCreateDate()));
            Iterator<AttachItem> itr = mUploadAttachmentList.iterator();
            while (itr.hasNext()) {
                AttachItem attachItem = itr.next();
                if (tmpAttachItem.getCreateDate() == attachItem.getCreateDate()) {
                    itr.remove();
                }
            }
            if (attachView != null) {
                ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
                imgFinish.setImageResource(R.mipmap.attach_upload_failed);
                imgFinish.setVisibility(View.VISIBLE);
                DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
                progressBar.setVisibility(View.GONE);
                ImageView ivDeleteAttach = (ImageView) attachView.findViewById(R.id.iv_delete);
                ivDeleteAttach.setVisibility(View.VISIBLE);
                TextView txtAttachInfo = (TextView) attachView.findViewById(R.id.tv_attachment_info);
                txtAttachInfo.setTextColor(getResources().getColor(R.color.red_text));
                txtAttachInfo.setVisibility(View.VISIBLE);
                txtAttachInfo.setText(getString(R.string.click_to_upload));

                // Tapping a failed row retries the upload only when the item is not already in
                // flight, and it re-adds the item to the list first so the guard blocks a second
                // tap.
                attachView.setOnClickListener(v -> {
                    if (!compareUploadList(tmpAttachItem.getCreateDate())) {
                        mUploadAttachmentList.add(tmpAttachItem);
                        feedBackPresenter.uploadAttach(tmpAttachItem);
                        txtAttachInfo.setVisibility(View.GONE);

                    }
                });
                // Deleting a failed row removes only the view, with no server call, since the
                // upload never succeeded; that also frees one of the ten row slots.
                ivDeleteAttach.setOnClickListener(v -> {
                    if (tmpAttachItem == null || tmpAttachItem.getCreateDate() == 0) {
                        return;
                    }
                    String[] items = {getString(R.string.delete_attach_file)};
                    new AlertView.Builder()
                            .setContext(FeedbackActivity.this)
                            .setCancelText(getString(R.string.common_cancel))
                            .setDestructive(items)
                            .setCancelText(getString(R.string.cancel_delete_attach_file))
                            .setTitle(getString(R.string.confirm_delete_file))
                            .setOnItemClickListener((o, position) -> {
                                if (position == 0) {
                                    mLayoutAttachment.removeView(attachView);
                                }
                            }).setStyle(AlertView.Style.ActionSheet).build().show();
                });
            }
        }
    }

    @Override
    public void updateUploadStatus(AttachItem uploadAttachment, float percent) {

        View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(uploadAttachment.getCreateDate()));
        if (attachView != null) {
            ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
            imgFinish.setImageResource(R.mipmap.attach_uploading);
            imgFinish.setVisibility(View.VISIBLE);
            DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMaxValue(100);
            // The bar counts down rather than up: at percent 0.25 it is set to 75, and at 1.0 it
            // reaches 0, which matches onUploadBefore starting it at 100.
            float count = 100 - percent * 100;
            progressBar.setProgress(count);
        }
    }

    @Override
    public void onUploadFailed() {
        // Re-arms nothing while a timeout is already pending, so a burst of failures leads to one
        // sweep two seconds after the first failure.
        if (uploadTimer == null) {
            uploadTimer = new Timer();
            uploadTimer.schedule(new UploadTasker(), 2000L);
        }
    }

    @Override
    public void showSubmitFeedback(WorkOrderListBean data) {
        dismissLoading();
        if (data != null) {
            // Success closes the screen; any other code shows the server message, and a null
            // response shows the generic error string.
            if ("000000".equals(data.getCode())) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.feedback_submit_success));
                finish();
            } else {
                ToastUtils.showToast(getApplicationContext(), data.getMessage());
            }
            return;
        }
        ToastUtils.showToast(getApplicationContext(), getString(R.string.E06017));
    }

    /**
     * 上传之前
     */
    @Override
    public void onUploadBefore(AttachItem attachItem) {
        View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(attachItem.getCreateDate()));
        if (attachView != null) {
            ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
            imgFinish.setImageResource(R.mipmap.attach_uploading);
            imgFinish.setVisibility(View.VISIBLE);
            DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
            progressBar.setVisibility(View.VISIBLE);
            // Starts the countdown bar full, before any progress callback arrives.
            progressBar.setProgress(100);
            // With no network at upload start, the icon switches to the failed image at once,
            // although the bar stays visible.
            if (!NetWorkTypeUtils.isNetworkAvailable(getApplicationContext())) {
                imgFinish.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
    }

    @Override
    public void showResultForDeleteAttach(NettyResponseObject result, AttachItem attachItem) {
        if (result == null) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_failed));
            return;
        }
        // The row and its entry in mAttachmentList are removed only on the success code, so after
        // a failed delete the attachment is still submitted.
        if ("000000".equals(result.getResultCode())) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_success));
            mAttachmentList.remove(attachItem);
            View attachView = mLayoutAttachment.findViewWithTag(String.valueOf(attachItem.getCreateDate()));
            if (attachView != null) {
                mLayoutAttachment.removeView(attachView);
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_failed));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image that still exists on disk goes through the normal checks, so picks
        // beyond the ten-row limit each produce a limit toast.
        if (requestCode == 273 && data != null) {
            List<MediaItem> mediaItems = (List<MediaItem>) data.getSerializableExtra("data");
            if (mediaItems != null && mediaItems.size() > 0) {
                File file;
                for (MediaItem item : mediaItems) {
                    file = new File(item.getPath());
                    if (file.exists()) {
                        createAttachmentItemAndUpload(file);
                    }
                }
            }
        } else if (requestCode == 275 && data != null) {
            // The camera screen returns a single File under the same "data" key; a missing or
            // vanished file is ignored.
            File file = (File) data.getSerializableExtra("data");
            if (file != null && file.exists()) {
                createAttachmentItemAndUpload(file);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // Skips creating another dialog while one is already showing, so repeated calls do not
        // stack dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @OnClick(R.id.iv_add)
    void addAttachmentOnClick() {
        showSelectFileToUploadDialog();
    }

    @OnClick(R.id.submit)
    void submitOnClick() {
        // The whole submit runs only when SystemUtils.isFastAction(800) returns true; otherwise
        // the tap does nothing.
        if (SystemUtils.isFastAction(800)) {
            if (TextUtils.isEmpty(feedbackType)) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.require_feedback_type));
                return;
            }
            // The emptiness check uses the trimmed text, so whitespace-only content is refused,
            // but the untrimmed text is what gets submitted.
            String content = contentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                ToastUtils.showToast(getApplicationContext(), getString(R.string.require_feedback_content));
                return;
            }
            int count = mLayoutAttachment.getChildCount();
            // Blocks submit while any row has not reached mAttachmentList: three rows with two
            // finished uploads gives 3 against 2, and the upload-in-progress toast is shown.
            if (count != 0 && mAttachmentList != null && mAttachmentList.size() != count) {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.attachment_is_uploading));
                return;
            }
            showLoading("");
            StringBuilder stringBuffer = new StringBuilder();
            // Joins the uploaded ids with commas and no trailing separator, so ids a and b become
            // "a,b", and no attachments give an empty string.
            if (mAttachmentList != null && !mAttachmentList.isEmpty()) {
                for (AttachItem attach : mAttachmentList) {
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(attach.getId());
                    } else {
                        stringBuffer.append(',').append(attach.getId());
                    }
                }
            }
            // The loading dialog shown above is dismissed in showSubmitFeedback when the presenter
            // reports back.
            feedBackPresenter.submitFeedback( 1,feedbackType,contentEditText.getText().toString(),
                    stringBuffer.toString(), GlobalInfoOA.getInstance().getUserName(),
                    GlobalInfoOA.getInstance().getUserPhone(), "", GlobalInfoOA.getInstance().getCompanyName(),
                    GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getUserId(),reportId);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
    }

    @OnClick(R.id.root_view)
    void backgroundOnClick(View view) {
        // Hides the soft keyboard when the background is tapped; the window-token check skips
        // views that are not attached to a window.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initData and cancels any pending timeout, so no
        // sweep touches this activity's views after it is destroyed.
        feedBackPresenter.unregisterBroadcast();
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread and hands all its work to the UI thread, because it
     * changes views and the lists the UI callbacks also use.
     */
    class UploadTasker extends TimerTask {

        @Override
        public void run() {
            // A cleared field means the timeout was already cancelled, so the sweep is skipped.
            if (uploadTimer != null) {
                runOnUiThread(() -> {
                    // The index never advances: each pass removes the entry at index 0 along with
                    // any other entry sharing its createDate, so the loop runs until the in-flight
                    // list is empty.
                    for (int i = 0; i < mUploadAttachmentList.size(); ) {
                        final AttachItem uploadAttachItem = mUploadAttachmentList.get(i);
                        String tag = String.valueOf(mUploadAttachmentList.get(i).getCreateDate());
                        final View attachView = mLayoutAttachment.findViewWithTag(tag);
                        // Every in-flight entry with this tag is dropped and its upload cancelled
                        // by attachment name, so the presenter stops the transfer before the row
                        // is marked as failed.
                        Iterator<AttachItem> itr = mUploadAttachmentList.iterator();
                        while (itr.hasNext()) {
                            AttachItem attachItem = itr.next();
                            if (tag.equals(String.valueOf(attachItem.getCreateDate()))) {
                                itr.remove();
                                feedBackPresenter.cancelUpload(uploadAttachItem.getAttachName());
                            }
                        }
                        // Sets up the same failed state and retry and delete handlers as the
                        // failure branch of showResultForUploadAttach, so a timed-out row behaves
                        // like a row rejected by the server.
                        if (attachView != null) {
                            ImageView imgFinish = (ImageView) attachView.findViewById(R.id.load_type);
                            imgFinish.setImageResource(R.mipmap.attach_upload_failed);
                            imgFinish.setVisibility(View.VISIBLE);
                            DownLoadProgressbar progressBar = (DownLoadProgressbar) attachView.findViewById(R.id.progressBar_download);
                            progressBar.setVisibility(View.GONE);
                            ImageView ivDeleteAttach = (ImageView) attachView.findViewById(R.id.iv_delete);
                            ivDeleteAttach.setVisibility(View.VISIBLE);
                            TextView txtAttachInfo = (TextView) attachView.findViewById(R.id.tv_attachment_info);
                            txtAttachInfo.setTextColor(getResources().getColor(R.color.red_text));
                            txtAttachInfo.setVisibility(View.VISIBLE);
                            txtAttachInfo.setText(getString(R.string.click_to_upload));

                            // A retry puts the item back in flight and starts a new upload; a
                            // later failure goes through onUploadFailed again and arms a fresh
                            // timeout.
                            attachView.setOnClickListener(v -> {
                                if (!compareUploadList(uploadAttachItem.getCreateDate())) {
                                    mUploadAttachmentList.add(uploadAttachItem);
                                    feedBackPresenter.uploadAttach(uploadAttachItem);
                                    txtAttachInfo.setVisibility(View.GONE);

                                }
                            });
                            ivDeleteAttach.setOnClickListener(v -> {
                                if (uploadAttachItem == null || uploadAttachItem.getCreateDate() == 0) {
                                    return;
                                }
                                String[] items = {getString(R.string.delete_attach_file)};
                                new AlertView.Builder()
                                        .setContext(FeedbackActivity.this)
                                        .setCancelText(getString(R.string.common_cancel))
                                        .setDestructive(items)
                                        .setCancelText(getString(R.string.cancel_delete_attach_file))
                                        .setTitle(getString(R.string.confirm_delete_file))
                                        .setOnItemClickListener((o, position) -> {
                                            if (position == 0) {
                                                mLayoutAttachment.removeView(attachView);
                                            }
                                        }).setStyle(AlertView.Style.ActionSheet).build().show();
                            });
                        }
                    }
                    // This size check runs on the UI thread after the loop above has run.
                    if (uploadTimer != null && mUploadAttachmentList.size() == 0) {
                        // Cancelling and purging the timer and clearing the field lets the next
                        // onUploadFailed call create a new Timer, since a cancelled Timer cannot
                        // take new tasks.
                        uploadTimer.cancel();
                        uploadTimer.purge();
                        uploadTimer = null;
                    }

                    if (uploadTimer != null) {
                        uploadTimer.schedule(new UploadTasker(), 2000L);
                    }
                });
            }
        }
    }
}
