/*
 * A field check-in form: shows the time and location passed in as intent extras, collects a remark
 * of up to 300 characters with emoji filtered out, and up to ten camera photos, then submits them.
 * A photo takes this path: the add tap, a camera permission check, CameraViewActivity,
 * onActivityResult, then size and count checks, then the presenter's pictureProcessing. The
 * presenter reports back through addPhoto with an attachment id and the file. photoList holds the
 * ids and photoFiles the files at the same positions, and addPhoto and removePhoto change both
 * together. attemptCommit sends the ids as one comma-joined string, and showFieldAttendanceResult
 * shows the outcome and closes the screen. The back button and the title's back action both ask
 * for confirmation once there is a photo or text.
 */
package com.belvavik.olinking.application.attendance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.adapter.AttendanceAttachmentAdapter;
import com.belvavik.olinking.application.attendance.iview.IAttendanceAttachmentView;
import com.belvavik.olinking.application.mobileapproval.impl.PPTPreviewActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.AttendanceAttachmentPresenter;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FieldAttendanceActivity extends AbstractBaseActivity implements IAttendanceAttachmentView, AttendanceAttachmentAdapter.OnItemClickListener {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.text_clock)
    TextView text_clock;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.tv_limit)
    TextView vLimit;
    @BindView(R.id.tv_add_attachment)
    TextView mTvAddAttachment;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Request code that onActivityResult matches to pick out camera results.
     */
    private static final int RQC_TAKE_PHOTO = 1;
    private AttendanceAttachmentPresenter attendanceAttachmentPresenter;
    /**
     * Attachment ids returned by the presenter, in the order they were added. Its size enforces
     * the ten-photo limit, decides whether leaving needs confirmation, and its contents are what
     * gets submitted.
     */
    List<String> photoList = new ArrayList<>();
    /**
     * The photo files in the adapter's order, so a tapped position finds its own photo.
     */
    List<File> photoFiles = new ArrayList<>();
    private AttendanceAttachmentAdapter mAdapter;
    /**
     * The remaining count is inputLimit minus the text length.
     */
    private int inputLimit = 300;
    /**
     * Describes the last photo added; clickOnItem falls back to it when the tapped position has no
     * file.
     */
    PreviewData previewData;
    /**
     * AndroidX allows registerForActivityResult only before the activity reaches STARTED, so this
     * registration must stay in the setup path.
     */
    ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void initView() {
        setContentView(R.layout.activity_field_attendance);
        attendanceAttachmentPresenter = new AttendanceAttachmentPresenter(this, this);
    }

    @Override
    public void initData() {
        mTitle.setBackClickListener(v -> {
            // Leaves at once when the form is empty. Otherwise it asks first, and only item 1 of
            // the yes/no array closes the screen.
            if (photoList.size() <= 0 && TextUtils.isEmpty(editText.getText())) {
                finish();
            } else {
                PopupWindows.createPopWindow(this, getString(R.string.tip_field_confirm_exit), null
                        , getResources().getStringArray(R.array.yes_no_arrays), R.color.textColor_blue_0190de, (view, position) -> {
                            if (position == 1) {
                                finish();
                            }
                        });
            }
        });
        mTitle.setTvRightClickListener(v -> attemptCommit());
        text_clock.setText(getIntent().getStringExtra("time"));
        location_tv.setText(getIntent().getStringExtra("location"));
        mAdapter = new AttendanceAttachmentAdapter(0, this);
        mAdapter.addClickOnItemListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Photos are shown as one horizontal row of thumbnails.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit)));
        // The length filter caps input at inputLimit, so the counter below never goes negative.
        // For example, 12 typed characters show 300 - 12 = 288.
        editText.setFilters(new InputFilter[]{FilterUtils.lengthFilter(inputLimit), FilterUtils.emojiFilter()});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (TextUtils.isEmpty(str)) {
                    vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit)));
                } else {
                    vLimit.setText(getString(R.string.input_limit, String.valueOf(inputLimit - str.length())));
                }
            }
        });
        // Called after the system permission dialog. If granted, it opens the camera the same way
        // as the direct path in onClick; if refused, it explains that the camera permission was
        // denied.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                TrackerUtils.sendActionEvent("\u5916\u52e4\u7b7e\u5230", "\u62cd\u7167");
                Intent intent = new Intent(this, CameraViewActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, RQC_TAKE_PHOTO);
            } else {
                TrackerUtils.sendActionEvent("\u5916\u52e4\u7b7e\u5230", "\u63d0\u793a\u6444\u50cf\u5934\u6743\u9650");
                PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions)
                        , null);
            }
        });
    }

    /**
     * Checks photos first, then the remark, and stops at the first one missing. If both are
     * present, the ids are joined without a trailing comma, so ["a", "b"] becomes "a,b".
     */
    private void attemptCommit() {//检测输入
        if (photoList.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.tip_add_photo));
            return;
        }
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showToast(this, getString(R.string.tip_add_remark));
            editText.requestFocus();
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!photoList.isEmpty()) {
            for (String attachmentId : photoList) {
                if (builder.length() != 0) {
                    builder.append(',');
                }
                builder.append(attachmentId);
            }
        }
        // The location sent is the text shown on screen, which came from the "location" extra.
        attendanceAttachmentPresenter.attendanceSign(GlobalInfoOA.getInstance().getCompanyId(), GlobalInfoOA.getInstance().getEmpId(), location_tv.getText().toString(), builder.toString(), editText.getText().toString());
    }

    /**
     * Rejects files over 50 × 1024 × 1024 = 52,428,800 bytes and any photo after the tenth; a file
     * of exactly that size passes. Only files that pass reach pictureProcessing, whose result
     * comes back through addPhoto.
     */
    private void createAttachmentItemAndUpload(File target) {
        if (target.length() > 1024 * 1024 * 50) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
        } else if (photoList.size() >= 10) {
            ToastUtils.showToast(this, getString(R.string.string_can_not_upload_more_than_ten_attach));
        } else {
            attendanceAttachmentPresenter.pictureProcessing(target);
        }
    }

    @Override
    public void clickOnItem(View view, int position, Object item, int isPickPhoto) {
        // previewData is rebuilt in addPhoto for each newly added photo; the tapped photo is
        // previewed from its own file.
        PreviewData data = previewData;
        if (position >= 0 && position < photoFiles.size()) {
            data = new PreviewData();
            data.setFilePath(photoFiles.get(position).getPath());
            data.setType("png");
            data.setSuffix("png");
        }
        PPTPreviewActivity.start(this, data);
    }

    @Override
    public void clickOnRemove(View view, int position, Object item) {

    }

    @OnClick({R.id.tv_add_attachment})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_attachment:
                // The ten-photo limit is checked before the camera opens, so the user is not sent
                // to take a photo that would then be rejected.
                if (photoList.size() >= 10) {
                    ToastUtils.showToast(this, getString(R.string.string_can_not_upload_more_than_ten_attach));
                    break;
                }
                // With the permission already held, the camera opens directly. Otherwise an
                // explanation popup comes first: any choice except index 0 starts the system
                // request, and index 0 shows the refusal message.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    TrackerUtils.sendActionEvent("\u5916\u52e4\u7b7e\u5230", "\u62cd\u7167");
                    Intent intent = new Intent(this, CameraViewActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, RQC_TAKE_PHOTO);
                } else {
                    TrackerUtils.sendActionEvent("\u5916\u52e4\u7b7e\u5230", "\u7533\u8bf7\u6444\u50cf\u5934\u6743\u9650");
                    PopupWindows.showPopWindow(this, getString(R.string.take_request_camera_permissions), "", new String[]{getString(R.string.common_cancel), getString(R.string.common_confirm)}, (view, position) -> {
                        if (position != 0) {
                            permissionLauncher.launch(Manifest.permission.CAMERA);
                        } else {
                            PopupWindows.requestPermission(this, getString(R.string.refused_camera_permissions)
                                    , null);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String loadingTxt) {
        // Avoids stacking a second loading dialog when loads overlap.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, loadingTxt);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned intent carrying a file that exists on disk goes on to the checks; an
        // intent with no data is ignored.
        if (requestCode == RQC_TAKE_PHOTO && data != null) {
            File target = (File) data.getSerializableExtra("data");
            if (null != target && target.exists()) {
                createAttachmentItemAndUpload(target);
            }
        }
    }

    /**
     * Does nothing unless both the id and the file are present. The adapter and both lists each
     * get one entry at the end, so a position means the same photo in all three.
     */
    @Override
    public void addPhoto(String attachmentId, File file) {
        if (attachmentId != null && file != null) {
            mAdapter.addData(file);
            photoList.add(attachmentId);
            photoFiles.add(file);
            previewData = new PreviewData();
            previewData.setFilePath(file.getPath());
            previewData.setType("png");
            previewData.setSuffix("png");
        }
    }

    /**
     * Removes the same index from both lists to keep them matched; an index that is out of range
     * throws IndexOutOfBoundsException from the first removal.
     */
    @Override
    public void removePhoto(int position) {
        photoList.remove(position);
        photoFiles.remove(position);
    }

    @Override
    public void showFieldAttendanceResult(String message) {
        ToastUtils.showToast(getApplicationContext(), message);
        finish();
    }

    /**
     * Same confirmation rule as the title's back action in initData.
     */
    @Override
    public void onBackPressed() {
        if (photoList.size() <= 0 && TextUtils.isEmpty(editText.getText())) {
            finish();
        } else {
            PopupWindows.createPopWindow(this, getString(R.string.tip_field_confirm_exit), null
                    , getResources().getStringArray(R.array.yes_no_arrays), R.color.textColor_blue_0190de, (view, position) -> {
                        if (position == 1) {
                            finish();
                        }
                    });
        }
    }

    @Override
    public void showFailureMsg(String message) {
        super.showFailureMsg(message);
    }
}
