/*
 * Lets the user pick a video folder and then videos inside it, reusing MediaDataSource and
 * ImageGridActivity with argument 1 in place of the image screen's 0. Launch extras set the limit
 * and the count already held. An optional fileType array makes initData prepare a forwarding
 * intent to UploadListActivity. Folders load only after storage permission, either at startup or
 * on a later resume while the permission view shows, and arrive through onImagesLoaded. The grid's
 * result is handed back to the caller or forwarded to the upload list, and this screen then
 * finishes.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.application.UploadListActivity;
import com.belvavik.olinking.application.mobileapproval.adapter.MediaFolderAdapter;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.base.OnRecyclerItemClickListener;
import com.belvavik.olinking.bean.MediaFolder;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.databinding.ActivitySelectVideoFolderBinding;
import com.belvavik.olinking.utils.MediaDataSource;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.List;

public class SelectVideoFolderActivity extends BasicActivity<ActivitySelectVideoFolderBinding> implements MediaDataSource.OnImagesLoadedListener {

    /**
     * Starts for result with request code 4 and no limit extras, so limit falls back to -1 and
     * currentQuantity to 0.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectVideoFolderActivity.class);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Non-null only when fileType was given; onActivityResult uses this to choose between
     * returning and forwarding.
     */
    private Intent intent;
    private MediaFolderAdapter adapter;
    /**
     * Latest folder list from onImagesLoaded, read by the click listener at tap time so indexes
     * follow reloads.
     */
    private List<MediaFolder> mediaFolders;

    private int limit;//最多上传张数
    private int currentQuantity = 0;

    /**
     * Variant that carries limit and currentQuantity, which are forwarded to the grid on each
     * folder tap.
     */
    public static void start(Activity activity, int limit, int currentQuantity) {
        Intent intent = new Intent(activity, SelectVideoFolderActivity.class);
        intent.putExtra("limit", limit);
        intent.putExtra("currentQuantity", currentQuantity);
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public ActivitySelectVideoFolderBinding initView(Bundle savedInstanceState) {
        return ActivitySelectVideoFolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // -1 when the caller gave no limit; the value is passed unchanged to the grid and as
        // limitQuantity.
        limit = getIntent().getIntExtra("limit", -1);
        currentQuantity = getIntent().getIntExtra("currentQuantity", 0);
        String[] fileType = getIntent().getStringArrayExtra("fileType");
        if (fileType != null && fileType.length > 0) {
            intent = new Intent();

            intent.putExtra("fileType", fileType);
            intent.putExtra("limitQuantity", limit);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("limitSize", getIntent().getIntExtra("limitSize", 20));
            intent.putExtra("businessId", getIntent().getStringExtra("businessId"));
            intent.putExtra("editEnable", getIntent().getBooleanExtra("editEnable", true));
            intent.putExtra("isCompress", getIntent().getBooleanExtra("isCompress", false));
            intent.putExtra("fileLimit", getIntent().getStringExtra("fileLimit"));
            intent.putExtra("uploadedFile", getIntent().getStringExtra("uploadedFile"));
            intent.setClass(this, UploadListActivity.class);
            // fromType 4 matches the request code used by both start methods.
            intent.putExtra("fromType", 4);
        }

        binding.permissionView.setOnClickListener(v -> {
            StorageUtilsKt.requestStoragePermission(this);
        });

        if (StorageUtilsKt.checkStoragePermission(this)) {
            // The third argument is 1 here, where the image screen passes 0; folders are reported
            // back to onImagesLoaded.
            new MediaDataSource(this, null, 1, this);
            binding.permissionView.setVisibility(View.GONE);
        } else {
            binding.permissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImagesLoaded(final List<MediaFolder> imageFolders) {
        mediaFolders = imageFolders;
        // The adapter, divider and touch listener are attached only on the first callback; later
        // callbacks only refresh the data, so nothing is added twice.
        if (adapter == null) {
            adapter = new MediaFolderAdapter(this, imageFolders);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
            binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder childViewHolder) {
                    int position = childViewHolder.getLayoutPosition();
                    String folderPath = mediaFolders.get(position).getPath();
                    // Always opens the grid with multi mode on, crop off and argument 1, plus the
                    // caller's limit and currentQuantity.
                    ImageGridActivity.start(SelectVideoFolderActivity.this, true, false, 1, folderPath, limit, currentQuantity);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder childViewHolder) {
                    //ignore
                }
            });
        } else {
            adapter.update(imageFolders);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored, leaving this screen open for
        // another folder.
        if (requestCode == ImageGridActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (intent != null) {
                // Only the selected_photos list is forwarded to the upload list. The return path
                // instead passes the grid's whole result intent back with RESULT_OK, unlike the
                // image screen's code 284.
                intent.putExtra("data", data.getSerializableExtra("selected_photos"));
                startActivity(intent);
            } else {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible permission view means folders were never loaded, so a resume with permission
        // granted loads them once and hides the view.
        if (binding.permissionView.getVisibility() == View.VISIBLE) {
            if (StorageUtilsKt.checkStoragePermission(this)) {
                new MediaDataSource(this, null, 1, this);
                binding.permissionView.setVisibility(View.GONE);
            }
        }
        TrackerUtils.sendActionPage("选择视频", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("选择视频", "离开页面");
    }
}
