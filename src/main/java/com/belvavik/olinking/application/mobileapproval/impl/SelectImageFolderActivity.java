/*
 * Lets the user pick an image folder from device storage and then images inside it. The choice
 * either returns to the caller or goes forward to an upload list screen. initData reads the launch
 * options from intent extras. If a non-empty fileType array is present, it also prepares a
 * forwarding intent to UploadListActivity and copies the upload settings into it. Folders load
 * only once storage permission is held, and MediaDataSource reports them through onImagesLoaded.
 * Tapping a folder opens ImageGridActivity, and onActivityResult handles its answer and then
 * finishes this screen.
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
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.databinding.ActivitySelectImageFolderBinding;
import com.belvavik.olinking.utils.MediaDataSource;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class SelectImageFolderActivity extends BasicActivity<ActivitySelectImageFolderBinding> implements MediaDataSource.OnImagesLoadedListener {

    /**
     * Starts for result with request code 273 and no limit extras, so initData falls back to limit
     * -1 and currentQuantity 0.
     */
    public static void start(Activity activity, boolean uploadOrNot, boolean multiMode, boolean isCrop) {
        Intent intent = new Intent(activity, SelectImageFolderActivity.class);
        intent.putExtra("uploadOrNot", uploadOrNot);
        intent.putExtra("multiMode", multiMode);
        intent.putExtra("isCrop", isCrop);
        activity.startActivityForResult(intent, 273);
    }

    /**
     * Same as the first variant but also passes limit and currentQuantity, which reach
     * ImageGridActivity when a folder is tapped.
     */
    public static void start(Activity activity, boolean uploadOrNot, boolean multiMode, boolean isCrop, int limit, int currentQuantity) {
        Intent intent = new Intent(activity, SelectImageFolderActivity.class);
        intent.putExtra("uploadOrNot", uploadOrNot);
        intent.putExtra("multiMode", multiMode);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("limit", limit);
        intent.putExtra("currentQuantity", currentQuantity);
        activity.startActivityForResult(intent, 273);
    }

    /**
     * Lets the caller pick its own request code instead of 273, so it can match the result against
     * that code.
     */
    public static void start(Activity activity, boolean uploadOrNot, boolean multiMode, boolean isCrop, int limit, int currentQuantity, int requestCode) {
        Intent intent = new Intent(activity, SelectImageFolderActivity.class);
        intent.putExtra("uploadOrNot", uploadOrNot);
        intent.putExtra("multiMode", multiMode);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("limit", limit);
        intent.putExtra("currentQuantity", currentQuantity);
        activity.startActivityForResult(intent, requestCode);
    }

    private MediaFolderAdapter adapter;
    /**
     * Latest folder list. The click listener reads this field at tap time rather than the list
     * captured when the adapter was made, so positions follow reloads.
     */
    private List<MediaFolder> mediaFolders;
    private boolean isCrop;//是否裁剪

    private boolean multiMode = true;
    private boolean uploadOrNot = true;

    private int limit;//最多上传张数
    /**
     * Count already held by the caller, passed unchanged to the grid.
     */
    private int currentQuantity = 0;

    private String[] fileType;
    /**
     * Outgoing intent shared by initData and onActivityResult. It is either the result data for
     * setResult or, once given a class and upload settings, the intent that opens
     * UploadListActivity.
     */
    private Intent intent = new Intent();

    @Override
    public ActivitySelectImageFolderBinding initView(Bundle savedInstanceState) {
        return ActivitySelectImageFolderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        isCrop = getIntent().getBooleanExtra("isCrop", false);
        uploadOrNot = getIntent().getBooleanExtra("uploadOrNot", true);
        multiMode = getIntent().getBooleanExtra("multiMode", true);
        // -1 when the caller gave no limit; this value is passed as is to the grid and as
        // limitQuantity.
        limit = getIntent().getIntExtra("limit", -1);
        currentQuantity = getIntent().getIntExtra("currentQuantity", 0);
        fileType = getIntent().getStringArrayExtra("fileType");
        // Only a non-empty fileType turns the shared intent into a launch of UploadListActivity;
        // otherwise it stays empty and later serves only as result data.
        if (fileType != null && fileType.length > 0) {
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
            // fromType uses the same value, 273, as the request code in the start methods.
            intent.putExtra("fromType", 273);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.permissionView.setOnClickListener(v -> {
            StorageUtilsKt.requestStoragePermission(this);
        });

        // Loading starts only with storage permission. Without it the permission view stays
        // visible, its click asks for permission, and onResume retries.
        if (StorageUtilsKt.checkStoragePermission(this)) {
            // The third argument is 0 here, where the video screen passes 1; the folder list comes
            // back through onImagesLoaded because this activity is the listener.
            new MediaDataSource(this, null, 0, this);
            binding.permissionView.setVisibility(View.GONE);
        } else {
            binding.permissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible permission view means folders were never loaded, so the first resume with
        // permission granted loads them and hides the view, which stops later resumes from loading
        // again.
        if (binding.permissionView.getVisibility() == View.VISIBLE) {
            if (StorageUtilsKt.checkStoragePermission(this)) {
                new MediaDataSource(this, null, 0, this);
                binding.permissionView.setVisibility(View.GONE);
            }
        }
        TrackerUtils.sendActionPage("选择图片", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerUtils.sendActionPage("选择图片", "离开页面");
    }

    @Override
    public void onImagesLoaded(final List<MediaFolder> imageFolders) {
        mediaFolders = imageFolders;
        // The first callback creates the adapter and attaches the divider and touch listener;
        // later callbacks only swap the data, so decorations and listeners are not stacked on a
        // reload.
        if (adapter == null) {
            adapter = new MediaFolderAdapter(this, imageFolders);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
            binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder childViewHolder) {
                    int position = childViewHolder.getLayoutPosition();
                    String folderPath = mediaFolders.get(position).getPath();
                    // Passes argument 0, where the video screen passes 1, and forwards multiMode,
                    // isCrop, limit and currentQuantity from the launch extras.
                    ImageGridActivity.start(SelectImageFolderActivity.this, multiMode, isCrop, 0,
                            folderPath, limit, currentQuantity);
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
        // Only a successful grid result with data is handled; a cancel leaves this screen open so
        // another folder can be chosen.
        if (requestCode == ImageGridActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<MediaItem> photos = (List<MediaItem>) data.getSerializableExtra("selected_photos");
            // Multi mode stores the whole selected list, while single mode stores only the first
            // item's path as a File. Receivers therefore get different types under the same data
            // key.
            if (multiMode) {
                intent.putExtra("data", (Serializable) photos);
            } else {
                MediaItem mediaItem = photos.get(0);
                File file = new File(mediaItem.path);
                intent.putExtra("data", file);
            }

            // Without fileType the result goes back to the caller with code 284 rather than
            // RESULT_OK; with fileType the upload list opens instead and no result is set.
            if (fileType == null || fileType.length == 0) {
                setResult(284, intent);
            } else {
                startActivity(intent);
            }
            // Finishing in both branches removes this screen whether the choice went back or
            // forward.
            finish();
        }
    }
}
