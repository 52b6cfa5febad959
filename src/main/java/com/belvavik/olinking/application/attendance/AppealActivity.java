/*
 * Runs the appeal screen for one attendance clock record. The user types a reason, attaches files
 * and submits through AttendanceAppealPresenter. The clock id, shift name and time arrive as
 * intent extras. Picked files come back in onActivityResult. Each file gets a board view in
 * mLayoutAttachment, tagged with a temporary id, and is then uploaded. The presenter's results
 * arrive in the overridden view methods, which find the board by its tag. A successful upload
 * retags the board with the server id and adds the server path to photoList. attemptCommit joins
 * those paths with commas. Both back paths ask for confirmation once text or uploaded paths exist.
 */
package com.belvavik.olinking.application.attendance;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceAppealView;
import com.belvavik.olinking.application.mobileapproval.impl.PPTPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.presenter.AttendanceAppealPresenter;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 考勤申诉页面
 */
public class AppealActivity extends AbstractBaseActivity implements IAttendanceAppealView {
    //输入content最大字数
    private final int inputLimit = 300;
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.tv_add_attachment)
    TextView mTvAddAttachment;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.shift_name_tv)
    TextView shift_name_tv;
    /**
     * Attachments whose upload is in flight. Items are added when a local board is created or a
     * retry starts, and removed by id when the upload result arrives. compareUploadList reads this
     * list to stop a retry of an item that is still uploading.
     */
    private final List<AttachItem> mUploadAttachmentList = new ArrayList<>();
    @BindView(R.id.et)
    EditText editText;
    /**
     * Taken from the "clockId" extra. It is sent as the business id of each attachment and with
     * the appeal itself.
     */
    String clockId;
    /**
     * Server paths of uploaded attachments, in the order their uploads finished. attemptCommit
     * joins them, a successful delete removes one, and their count drives the exit confirmation
     * and the ten-file checks.
     */
    List<String> photoList = new ArrayList<>();
    private AttendanceAppealPresenter attendanceAppealPresenter;
    private LinearLayout mLayoutAttachment;
    /**
     * Last temporary attachment id handed out. Keeping it lets two files created in the same
     * millisecond still get distinct tags.
     */
    private long mLastLocalAttachId;
    @BindView(R.id.hcv_attachment)
    ScrollView mHcvAttachment;
    @BindView(R.id.tv_limit)
    TextView vLimit;

    public AppealActivity() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_appeal);
        mLayoutAttachment = findViewById(R.id.layout_attachment);
        // The activity is passed as both constructor arguments. Results come back through the
        // IAttendanceAppealView overrides further down.
        attendanceAppealPresenter = new AttendanceAppealPresenter(this, this);
    }

    @Override
    public void initData() {
        mTitle.setBackClickListener(view -> {
            // Closes at once only when no upload has finished and the text is empty. Otherwise a
            // confirmation list is shown.
            if (photoList.size() <= 0 && TextUtils.isEmpty(editText.getText())) {
                finish();
            } else {
                PopupWindows.createPopWindow(this, getString(R.string.tip_appeal_confirm_exit),
                        null, getResources().getStringArray(R.array.yes_no_arrays),
                        R.color.textColor_blue_0190de, new PopupWindows.PopWinItemClickListener() {

                            @Override
                            public void onItemClick(View itemView, int position) {
                                // Only item index 1 of the yes/no list finishes the page. Any
                                // other choice leaves the draft open.
                                if (position == 1) {
                                    finish();
                                }
                            }
                        });
            }
        });
        // The right title button submits and records the action.
        mTitle.setTvRightClickListener(view -> {
            attemptCommit();
            addActionEvent("提交", 3);
        });
        clockId = getIntent().getStringExtra("clockId");
        shift_name_tv.setText(getIntent().getStringExtra("shiftName"));
        time_tv.setText(getIntent().getStringExtra("time"));
        vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit)));
        // Input is capped through FilterUtils to inputLimit characters, and the emoji filter is
        // applied too.
        editText.setFilters(new InputFilter[]{FilterUtils.lengthFilter(inputLimit),FilterUtils.emojiFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (TextUtils.isEmpty(text)) {
                    vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit)));
                } else {
                    // Shows how many characters are left. For example, 120 typed characters give
                    // 300 - 120 = 180. Empty text shows the full 300 from the branch above.
                    int remaining = inputLimit - text.length();
                    vLimit.setText(getString(R.string.input_limit, String.valueOf(remaining)));
                }
            }
        });
    }
    /**
     * 提交
     */
    private void attemptCommit() {
        // The text is required. Attachments on their own do not allow a submit, so the field gets
        // focus for the user to fill it.
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showToast(this, getString(R.string.tip_add_appeal_content));
            editText.requestFocus();
            return;
        }
        StringBuilder builder = new StringBuilder();

        // Joins the paths with commas and no trailing separator: paths a and b become "a,b". An
        // empty list sends an empty string.
        if (!photoList.isEmpty()) {
            for (String photo : photoList) {
                if (builder.length() != 0) {
                    builder.append(',');
                }
                builder.append(photo);
            }
        }
        // The loading dialog opens before the request. dismissLoading closes it.
        showLoading("");
        attendanceAppealPresenter.commitAppeal(GlobalInfoOA.getInstance().getCompanyId(), clockId, editText.getText().toString(), builder.toString());
    }

    /**
     * 创建附件并上传
     */
    private void createAttachmentItemAndUpload(final File file) {
        // 50 * 1024 * 1024 = 52,428,800 bytes. A larger file is rejected before any board or
        // upload is created.
        if (file.length() > 50 * 1024 * 1024) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
            return;
        }

        // The count comes from photoList, so it counts finished uploads only.
        if (photoList.size() > 10) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_more_than_ten_attach));
            return;
        }

        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(clockId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        attachItem.setAttachName(file.getName());
        attachItem.setType(3);
        attachItem.setSize(file.length());
        // This is a temporary id, the current time raised past the last one given out, that tags
        // the board until the upload result retags it with the server id.
        mLastLocalAttachId = Math.max(System.currentTimeMillis(), mLastLocalAttachId + 1);
        attachItem.setId(String.valueOf(mLastLocalAttachId));
        // The board is added before the upload starts, so progress and result callbacks can find
        // it by this id.
        addAttachmentView(attachItem, true);
        attendanceAppealPresenter.uploadAttach(attachItem);
    }

    /**
     * 添加一个大块view
     */
    private void addAttachmentView(final AttachItem attachItem, boolean localFile) {
        //附件添加布局
        View attachmentBorad = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment, null);
        // Every later lookup uses findViewWithTag with the id reported by the presenter. The tag
        // must therefore equal the attachment id in use at that moment.
        attachmentBorad.setTag(attachItem.getId());
        attachmentBorad.setTag(attachItem.getId());
        TextView tvSize = attachmentBorad.findViewById(R.id.tv_size);
        tvSize.setText(FileUtils.getFileSize(attachItem.getSize()));
        TextView tvName = attachmentBorad.findViewById(R.id.tv_name);
        tvName.setText(attachItem.getAttachName());
        TextView tvInfo = attachmentBorad.findViewById(R.id.tv_attachment_info);

        // A scale of 100 matches the percentage computed in updateUploadStatus.
        DownLoadProgressbar pb = attachmentBorad.findViewById(R.id.progressBar_download);
        //最大进度设置为100
        pb.setMaxValue(100);

        // A local file joins the in-flight list and shows progress instead of info. A non-local
        // item shows creator and date and gets open and delete handlers straight away.
        if (localFile) {
            mUploadAttachmentList.add(attachItem);
            tvInfo.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            tvInfo.setText(attachItem.getCreatorName() + " " + attachItem.getCreateDateString());
            attachmentBorad.setOnClickListener(view -> showOperateAttachment(attachItem));
            //附件删除
            ImageView imgDelete = attachmentBorad.findViewById(R.id.iv_delete);
            imgDelete.setOnClickListener(view -> deleteAttachmentAlertView(attachItem));
        }
        ImageView imageLogo = attachmentBorad.findViewById(R.id.iv_logo);
        // With no thumbnail URL, the icon is chosen from the file name. Otherwise Glide loads the
        // thumbnail, with a placeholder shown meanwhile.
        if (TextUtils.isEmpty(attachItem.getThumbNailUrl())) {
            imageLogo.setImageResource(FileIconUtils.getInstance().getResIdByName(attachItem.getAttachName()));
        } else {
            Glide.with(this)
                    .load(attachItem.getThumbNailUrl())
                    .placeholder(R.mipmap.jpg)
                    .into(imageLogo);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(this, 10);
        params.rightMargin = ScreenUtils.dp2px(this, 10);
        params.gravity = Gravity.CENTER_VERTICAL;
        // Inserting at index 0 puts the newest board first.
        mLayoutAttachment.addView(attachmentBorad, 0, params);
    }

    /**
     * Action sheet with a single open item. Index 0 asks the presenter for a preview, and the
     * answer comes back in previewAttach.
     */
    private void showOperateAttachment(final AttachItem attachItem) {
        String[] itemDestructive = new String[]{getString(R.string.common_open)};
        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(itemDestructive)
                .setOnItemClickListener((o, position) -> {
                    if (position == 0) {
                        attendanceAppealPresenter.previewAttach("app", attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId());
                    } else if (position == 1) {
                        if (attachItem != null && attachItem.getId() != null) {
                            attendanceAppealPresenter.deleteAttach(attachItem.getId(),
                                    attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId());
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet)
                .build().show();
    }

    /**
     * 删除附件的弹窗
     */
    private void deleteAttachmentAlertView(final AttachItem attachItem) {
        // Index 0 confirms the delete. A null item or id sends nothing. The result comes back in
        // showResultForDeleteAttach.
        String[] itemDestructive = new String[]{getString(R.string.delete_attach_file)};
        new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(itemDestructive)
                .setCancelText(getString(R.string.cancel_delete_attach_file))
                .setTitle(getString(R.string.confirm_delete_file))
                .setOnItemClickListener((o, position) -> {
                    if (position == 0) {
                        if (attachItem != null && attachItem.getId() != null) {
                            attendanceAppealPresenter.deleteAttach(attachItem.getId(),
                                    attachItem.getAttachPath(), GlobalInfoOA.getInstance().getCompanyId());
                        }
                    }
                }).setStyle(AlertView.Style.ActionSheet)
                .build().show();
    }

    @OnClick({R.id.tv_add_attachment})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_attachment:
                // Opens the file picker, passing 10 and the current number of boards. The picked
                // files are read in onActivityResult.
                SelectImageFolderActivity.start(this, false, true, false, 10, mLayoutAttachment.getChildCount());
                break;
            default:
        }
    }

    @Override
    public void previewAttach(ResponseObject responseObject) {
        // A null response gets the preview-type toast. A failure with code E00000 shows the server
        // message when present, and any other failure shows the message for its code.
        if (responseObject == null) {
            ToastUtils.showToast(this, getString(R.string.preview_error_type));
            return;
        }
        if (!responseObject.isSuccessfully()) {
            if (responseObject.getCode().equals("E00000")) {
                if (responseObject.getMsg() != null && !TextUtils.isEmpty(responseObject.getMsg())) {
                    ToastUtils.showToast(this, responseObject.getMsg());
                } else {
                    showFailureMsg(responseObject.getCode());
                }
            } else showFailureMsg(responseObject.getCode());
            return;
        }
        // The data is serialized back to JSON to tell its shape apart. A JSON string beginning
        // with "http becomes an html preview whose path is that URL. Anything else is parsed as a
        // PreviewData object.
        String json = GsonUtils.Java2Json(responseObject.getData());
        if (TextUtils.isEmpty(json)) return;
        PreviewData pptData = null;
        if (json.startsWith("\"http")) {
            pptData = new PreviewData();
            pptData.setType("html");
            pptData.setFilePath(GsonUtils.Json2Java(json, String.class));
        } else {
            pptData = GsonUtils.Json2Java(json, PreviewData.class);
        }
        if (pptData != null) {
            PPTPreviewActivity.start(this, pptData);
        }
    }


    /**
     * A null response with a null path removes the board directly. A null response with a path
     * only shows a toast and keeps the board. With a response, a success drops the path from
     * photoList, and the board is removed and the add button shown again.
     */
    @Override
    public void showResultForDeleteAttach(ResponseObject responseObject, String id, String path) {
        // 删除请求没发出的情况
        if (responseObject == null) {
            if (path == null) {
                View currentAttachmentBoard = mLayoutAttachment.findViewWithTag(id);
                if (currentAttachmentBoard != null) {
                    mLayoutAttachment.removeView(currentAttachmentBoard);
                }
                mTvAddAttachment.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(this, getString(R.string.delete_comment_failed));
            }
        } else {
            if (responseObject.isSuccessfully()) {
                photoList.remove(path);
            }
            if (path != null) {
                showFailureMsg(responseObject.getCode());
            }
            View currentAttachmentBoard = mLayoutAttachment.findViewWithTag(id);

            if (currentAttachmentBoard != null) {
                mLayoutAttachment.removeView(currentAttachmentBoard);
            }

            mTvAddAttachment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showResultForUploadAttach(final String typeCode, final String msg,
                                          final String id, final AttachItem attach, final String filePath) {
        // Clearing the in-flight entry first lets a later retry tap pass compareUploadList.
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            final AttachItem tmp = iterator.next();
            if (id.equals(tmp.getId())) {
                iterator.remove();
            }
        }

        // Only "000000" counts as success. The server path goes into photoList, and the board
        // switches to the success icon and receives open and delete handlers bound to the returned
        // item.
        if ("000000".equals(typeCode)) {
            View attachmentBorad = mLayoutAttachment.findViewWithTag(id);
            photoList.add(attach.getAttachPath());
            if (attachmentBorad != null) {
                ImageView loadType = attachmentBorad.findViewById(R.id.load_type);
                loadType.setVisibility(View.VISIBLE);
                loadType.setImageResource(R.mipmap.attach_upload_success);
                attachmentBorad.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
                //用新的id set 到view 上
                attachmentBorad.setTag(attach.getId());
                String fileInfo;
                fileInfo = attach.getCreatorName() + " " + attach.getCreateDateString();
                TextView tvInfo = attachmentBorad.findViewById(R.id.tv_attachment_info);
                tvInfo.setTextColor(getColor(R.color.grey_text_of_file_info));
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(fileInfo);
                attachmentBorad.setOnClickListener(v -> showOperateAttachment(attach));
                //附件删除
                ImageView imgDelete = attachmentBorad.findViewById(R.id.iv_delete);
                imgDelete.setOnClickListener(view -> deleteAttachmentAlertView(attach));
            }
        } else {
            // 上传失败的分类提示
            if (TextUtils.isEmpty(msg)) {
                // A server message is shown when given. Otherwise the message is chosen from the
                // code.
                showFailureMsg(typeCode);
            } else {
                ToastUtils.showToast(getApplicationContext(), msg);
            }

            View attachmentBorad = mLayoutAttachment.findViewWithTag(id);
            if (attachmentBorad != null) {
                //UI显示失败
                attachmentBorad.findViewById(R.id.progressBar_download).setVisibility(View.GONE);
                final TextView info = attachmentBorad.findViewById(R.id.tv_attachment_info);
                info.setTextColor(getColor(R.color.red_text));
                info.setVisibility(View.VISIBLE);
                info.setText(getString(R.string.click_to_upload));
                ImageView loadType = attachmentBorad.findViewById(R.id.load_type);
                loadType.setImageResource(R.mipmap.attach_upload_failed);
                loadType.setVisibility(View.VISIBLE);
                // On a failed board, a tap retries the upload. The item is re-added to the
                // in-flight list before calling the presenter, so a second tap is ignored until
                // the result arrives.
                attachmentBorad.setOnClickListener(view -> {
                    //点击上传
                    if (!compareUploadList(attach.getId())) {
                        mUploadAttachmentList.add(attach);
                        attendanceAppealPresenter.uploadAttach(attach);
                        info.setVisibility(View.GONE);
                    }
                });
                //删除
                ImageView imgDelete = attachmentBorad.findViewById(R.id.iv_delete);
                imgDelete.setVisibility(View.VISIBLE);
                imgDelete.setOnClickListener(view -> deleteAttachmentAlertView(attach));
            }
        }
        // The add button hides once there are more than ten boards. For example, 11 boards hide it
        // and 10 keep it visible.
        if (mLayoutAttachment.getChildCount() > 10) {
            mTvAddAttachment.setVisibility(View.GONE);
        } else {
            mTvAddAttachment.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Linear scan by id, returning true if the item is still uploading. id must not be null,
     * because equals is called on it.
     */
    public boolean compareUploadList(String id) {
        Iterator<AttachItem> iterator = mUploadAttachmentList.iterator();
        while (iterator.hasNext()) {
            final AttachItem tmp = iterator.next();
            if (id.equals(tmp.getId())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void updateUploadStatus(String id, float progress) {
        View attachmentBorad = mLayoutAttachment.findViewWithTag(id);
        if (attachmentBorad != null) {
            ImageView loadType = attachmentBorad.findViewById(R.id.load_type);
            loadType.setImageResource(R.mipmap.attach_uploading);
            loadType.setVisibility(View.VISIBLE);
            DownLoadProgressbar pb = attachmentBorad.findViewById(R.id.progressBar_download);
            pb.setVisibility(View.VISIBLE);
            pb.setMaxValue(100);
            // The bar is given the share still left. A progress fraction of 0.25 gives 100 - 25 =
            // 75. Values outside 0..100 are skipped, so the bar keeps its last value.
            float remainingPercent = 100 - progress * 100;
            if (0 <= remainingPercent && remainingPercent <= 100) {
                pb.setProgress(remainingPercent);
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // The guard stops a second loading dialog from stacking on the first.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 273 and result code 284 is handled. The picked items are
        // read from the "data" extra.
        if (requestCode == 273 && resultCode == 284) {
            if (data != null) {
                List<MediaItem> mediaItems = (List<MediaItem>) data.getSerializableExtra("data");
                if (mediaItems != null && mediaItems.size() > 0) {
                    // The whole batch is rejected if it would exceed ten. For example, 8 uploaded
                    // plus 3 picked is 11 and is refused, while 8 plus 2 is accepted. Files that
                    // no longer exist are skipped without a message.
                    if (photoList.size() + mediaItems.size() > 10) {
                        ToastUtils.showToast(this, getString(R.string.string_can_not_upload_more_than_ten_attach));
                    } else {
                        for (MediaItem item : mediaItems) {
                            File file = new File(item.getPath());
                            if (file.exists()) {
                                createAttachmentItemAndUpload(file);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the message and closes the page.
     */
    @Override
    public void showFieldAttendanceResult(String msg) {

        ToastUtils.showToast(this, msg);

        finish();
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule as the title back button. The back action is recorded whether or not
        // the confirmation appears.
        if (photoList.size() <= 0 && TextUtils.isEmpty(editText.getText())) {
            finish();
        } else {
            PopupWindows.createPopWindow(this, getString(R.string.tip_appeal_confirm_exit),
                    null, getResources().getStringArray(R.array.yes_no_arrays),
                    R.color.textColor_blue_0190de, new PopupWindows.PopWinItemClickListener() {

                        @Override
                        public void onItemClick(View itemView, int position) {
                            if (position == 1) {
                                finish();
                            }
                        }
                    });
        }
        addActionEvent("返回", 3);
    }
}
