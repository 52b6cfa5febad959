/*
 * Reads the files handed over in the launching Intent and uploads each one under the business ID
 * given in the "businessId" extra, with one row per file. initData sets the title from the
 * optional "name" extra and hides the add button. It then builds an AttachUploadRows with type 0
 * over the attachment layout, sets its business ID, and calls upload for every file that
 * collectFiles gathers. collectFiles merges three extras in a fixed order: "data", then
 * "fileList", then "music".
 */
package com.belvavik.olinking.application;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvavik.olinking.application.circulation.view.AttachUploadRows;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.databinding.ActivityUploadListBinding;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传列表：选图片/视频/音频/文件/拍照的页面带着"fileType"打开这里，把选中的文件逐个上传到业务"businessId"下，
 * 每行显示文件名和上传进度
 */
public class UploadListActivity extends BasicActivity<ActivityUploadListBinding> {

    @Override
    public ActivityUploadListBinding initView(Bundle savedInstanceState) {
        return ActivityUploadListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            binding.titleView.setTitleText(name);
        }
        binding.titleView.setBackClickListener(v -> finish());
        binding.addUpload.setVisibility(View.GONE);
        // Type 0 is stored on every uploaded item. The rows object owns its own FilePresenter and
        // the row views inside attachmentLayout.
        AttachUploadRows rows = new AttachUploadRows(this, this, binding.attachmentLayout, 0);
        // This must come before any upload, because each AttachItem copies the business ID at the
        // moment upload is called.
        rows.setBusinessId(getIntent().getStringExtra("businessId"));
        for (File file : collectFiles()) {
            rows.upload(file);
        }
    }

    /**
     * 各选择页放文件的方式不同："data"是File或MediaItem列表，"fileList"是File列表，"music"是音频
     */
    @SuppressWarnings("unchecked")
    private List<File> collectFiles() {
        // The result is empty when no extra matches; then no upload starts and no rows appear.
        // Files are not deduplicated across the three extras.
        List<File> files = new ArrayList<>();
        Serializable data = getIntent().getSerializableExtra("data");
        // "data" may be a single File or a mixed list. Elements that are neither MediaItem nor
        // File are skipped silently.
        if (data instanceof File) {
            files.add((File) data);
        } else if (data instanceof List) {
            for (Object o : (List<Object>) data) {
                if (o instanceof MediaItem) {
                    // Only the MediaItem's path is used; a new File is built from it.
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
        // A MusicInfo with an empty URL is ignored. Otherwise its URL string is used as a local
        // file path.
        if (music instanceof MusicInfo && !TextUtils.isEmpty(((MusicInfo) music).getUrl())) {
            files.add(new File(((MusicInfo) music).getUrl()));
        }
        return files;
    }
}
