/*
 * Shows the media of one folder as a four-column grid of thumbnails and returns the picked files
 * to the caller. start packs the options into the intent, initData reads them back, sets up the
 * title and adapter and starts MediaDataSource, whose callback fills mPaths. Each grid cell
 * reports taps to onItemClick, which keeps mSelected up to date; in single mode it finishes at
 * once, while in multi mode the title's confirm button calls returnSelected. mSelected is shared
 * by the adapter, which reads it to draw checkboxes, and by the click handling, which changes it.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.MediaFolder;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.databinding.ItemImageGridBinding;
import com.belvavik.olinking.utils.MediaDataSource;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 某个文件夹下的图片（type 0）或视频（type 1）网格。单选模式点一下即返回；多选模式勾选后点标题右侧确定返回。
 * 结果码RESULT_OK，数据"selected_photos"为MediaItem列表
 */
public class ImageGridActivity extends AbstractBaseActivity implements MediaDataSource.OnImagesLoadedListener {

    /**
     * Request code passed to startActivityForResult, so the caller can match this screen's result
     * in onActivityResult.
     */
    public static final int REQUEST_CODE = 273;

    TitleView mTitle;
    GridView mGvImage;

    private boolean multiMode;
    private int type;
    private String folderPath;
    private int limit;
    private int currentQuantity;
    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mSelected = new ArrayList<>();
    private ImageAdapter mAdapter;

    /**
     * @param limit           最多可选总数，-1为不限
     * @param currentQuantity 调用方已有的数量
     */
    public static void start(Context context, boolean multiMode, boolean isCrop, int type, String folderPath, int limit, int currentQuantity) {
        // The context is cast to Activity, so start must be called with an Activity; the options
        // travel as intent extras that initData reads back under the same keys.
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("multiMode", multiMode);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("type", type);
        intent.putExtra("folderPath", folderPath);
        intent.putExtra("limit", limit);
        intent.putExtra("currentQuantity", currentQuantity);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_image_grid);
    }

    @Override
    public void initData() {
        // Defaults apply when an extra is missing: multi-select, photos, no limit and nothing
        // already held by the caller.
        multiMode = getIntent().getBooleanExtra("multiMode", true);
        type = getIntent().getIntExtra("type", 0);
        folderPath = getIntent().getStringExtra("folderPath");
        limit = getIntent().getIntExtra("limit", -1);
        currentQuantity = getIntent().getIntExtra("currentQuantity", 0);

        mTitle.setTitleText(getString(type == 1 ? R.string.string_video : R.string.string_photo));
        if (multiMode) {
            mTitle.setRightText(getString(R.string.sure));
            // Only multi mode gets a confirm button; single mode returns straight from onItemClick
            // instead.
            mTitle.setTvRightClickListener(v -> returnSelected());
        }
        mAdapter = new ImageAdapter();
        mGvImage.setNumColumns(4);
        mGvImage.setAdapter(mAdapter);
        // MediaDataSource reports back to onImagesLoaded, with this activity passed as the
        // listener.
        new MediaDataSource(this, folderPath, type, this);
    }

    @Override
    public void onImagesLoaded(List<MediaFolder> imageFolders) {
        // Clearing first lets a repeated callback replace the list rather than append to it.
        mPaths.clear();
        for (MediaFolder folder : imageFolders) {
            // 只取该文件夹本身的文件，不含子文件夹
            if (folderPath == null || folderPath.equals(folder.getPath())) {
                // With a null folderPath every folder's media is taken, e.g. folders holding 3 and
                // 2 files give 5 cells.
                mPaths.addAll(folder.getMedias());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the new checkbox state in multi mode, and true on a thumbnail tap in single mode.
     */
    private void onItemClick(String path, boolean checked) {
        if (!multiMode) {
            mSelected.clear();
            mSelected.add(path);
            returnSelected();
            return;
        }
        if (checked) {
            // Counts what the caller already holds, e.g. limit 9, currentQuantity 7 and two
            // selected gives 9 >= 9, so a third check is refused; a limit of 0 or -1 skips the
            // check.
            if (limit > 0 && mSelected.size() + currentQuantity >= limit) {
                ToastUtils.showToast(this, getString(R.string.upload_limit, String.valueOf(limit)));
                // The checkbox already shows checked; refreshing rebinds it from mSelected, which
                // lacks this path, so it turns back off.
                mAdapter.notifyDataSetChanged();
                return;
            }
            // Keeps the same path from being added twice.
            if (!mSelected.contains(path)) {
                mSelected.add(path);
            }
        } else {
            mSelected.remove(path);
        }
        // The label shows the count, e.g. three selected gives the confirm text followed by "(3)";
        // with nothing selected it is the plain text.
        mTitle.setRightText(getString(R.string.sure) + (mSelected.isEmpty() ? "" : "(" + mSelected.size() + ")"));
    }

    private void returnSelected() {
        // With nothing selected, confirm does nothing and the screen stays open.
        if (mSelected.isEmpty()) {
            return;
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String path : mSelected) {
            MediaItem item = new MediaItem();
            item.setPath(path);
            // The name is the last path segment, and every item gets the grid's type.
            item.setName(new File(path).getName());
            item.setType(type);
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra("selected_photos", items);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemImageGridBinding binding;
            if (convertView == null) {
                binding = ItemImageGridBinding.inflate(getLayoutInflater(), parent, false);
                // The binding is stored as the row's tag so recycled rows reuse it without
                // inflating again.
                binding.getRoot().setTag(binding);
            } else {
                binding = (ItemImageGridBinding) convertView.getTag();
            }
            String path = mPaths.get(position);
            Glide.with(ImageGridActivity.this).load(new File(path)).into(binding.ivThumb);
            binding.ivVideo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            binding.cbCheck.setVisibility(multiMode ? View.VISIBLE : View.GONE);
            // The listener is dropped before setChecked so restoring a recycled row's state does
            // not fire onItemClick for the path that row showed before.
            binding.cbCheck.setOnCheckedChangeListener(null);
            binding.cbCheck.setChecked(mSelected.contains(path));
            binding.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onItemClick(path, isChecked));
            binding.ivThumb.setOnClickListener(v -> {
                if (multiMode) {
                    // In multi mode a thumbnail tap only flips the checkbox; the checkbox listener
                    // then calls onItemClick.
                    binding.cbCheck.setChecked(!binding.cbCheck.isChecked());
                } else {
                    onItemClick(path, true);
                }
            });
            return binding.getRoot();
        }
    }
}
