package com.belvavik.olinking.application;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.ActivityUploadListBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传列表：选图片/视频/音频/文件/拍照的页面带着"fileType"打开这里，把选中的文件逐个上传到业务"businessId"下，
 * 每行显示文件名和上传进度
 */
public class UploadListActivity extends BasicActivity<ActivityUploadListBinding> implements IUploadFileView {

    private FilePresenter mFilePresenter;
    private String businessId;
    private final Map<String, TextView> mRows = new HashMap<>();

    @Override
    public ActivityUploadListBinding initView(Bundle savedInstanceState) {
        return ActivityUploadListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        businessId = getIntent().getStringExtra("businessId");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            binding.titleView.setTitleText(name);
        }
        binding.titleView.setBackClickListener(v -> finish());
        binding.addUpload.setVisibility(View.GONE);
        mFilePresenter = new FilePresenter(this, this);
        for (File file : collectFiles()) {
            upload(file);
        }
    }

    /**
     * 各选择页放文件的方式不同："data"是File或MediaItem列表，"fileList"是File列表，"music"是音频
     */
    @SuppressWarnings("unchecked")
    private List<File> collectFiles() {
        List<File> files = new ArrayList<>();
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof File) {
            files.add((File) data);
        } else if (data instanceof List) {
            for (Object o : (List<Object>) data) {
                if (o instanceof MediaItem) {
                    files.add(new File(((MediaItem) o).getPath()));
                } else if (o instanceof File) {
                    files.add((File) o);
                }
            }
        }
        Serializable fileList = getIntent().getSerializableExtra("fileList");
        if (fileList instanceof List) {
            for (Object o : (List<Object>) fileList) {
                if (o instanceof File) {
                    files.add((File) o);
                }
            }
        }
        Serializable music = getIntent().getSerializableExtra("music");
        if (music instanceof MusicInfo && !TextUtils.isEmpty(((MusicInfo) music).getUrl())) {
            files.add(new File(((MusicInfo) music).getUrl()));
        }
        return files;
    }

    private void upload(File file) {
        AttachItem attachItem = new AttachItem();
        attachItem.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        attachItem.setBusinessId(businessId);
        attachItem.setFile(file);
        attachItem.setFilePath(file.getPath());
        attachItem.setCreatorName(GlobalInfoOA.getInstance().getUserName());
        attachItem.setAttachName(file.getName());
        attachItem.setSize(file.length());
        long createDate = System.currentTimeMillis() + mRows.size();
        attachItem.setId(String.valueOf(createDate));
        attachItem.setCreateDate(createDate);

        TextView row = new TextView(this);
        row.setPadding(30, 20, 30, 20);
        row.setText(file.getName());
        binding.attachmentLayout.addView(row);
        mRows.put(attachItem.getId(), row);
        mFilePresenter.uploadAttach(attachItem, 5 * 60 * 1000);
    }

    @Override
    public void updateUploadStatus(AttachItem attachItem, float progress) {
        TextView row = mRows.get(attachItem.getId());
        if (row != null) {
            runOnUiThread(() -> row.setText(attachItem.getAttachName() + "  " + (int) (progress * 100) + "%"));
        }
    }

    @Override
    public void showResultForUploadAttach(String errorCode, String errorMsg, String attachId, AttachItem attachItem, String fileType, String businessId) {
        // 第五个参数带回上传前的本地ID（创建时间），成功时attachId为服务端ID
        TextView row = mRows.get(fileType);
        if (row == null) {
            row = mRows.get(attachId);
        }
        if (row == null) {
            return;
        }
        final TextView target = row;
        runOnUiThread(() -> {
            if ("000000".equals(errorCode)) {
                target.setText(attachItem.getAttachName() + "  100%");
            } else {
                target.setText(attachItem.getAttachName() + "  " + getString(R.string.click_to_upload));
                showFailureMsg(errorCode);
            }
        });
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
