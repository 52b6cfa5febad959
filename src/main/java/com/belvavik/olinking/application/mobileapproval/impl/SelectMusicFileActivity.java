/*
 * Lists local audio files and sends the tapped one either back to the caller or forward to an
 * upload list screen. initData builds the list. When a non-empty fileType extra is present, it
 * also prepares a forwarding intent to UploadListActivity with upload settings copied from the
 * launch intent. MusicFilePresenter fetches the songs only while storage permission is held and
 * delivers them through showMusicList. A tap reaches onMusicItemClick, which returns or forwards
 * the choice and finishes the screen.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvavik.olinking.application.UploadListActivity;
import com.belvavik.olinking.application.mobileapproval.adapter.MusicFileAdapter;
import com.belvavik.olinking.application.mobileapproval.iview.IMusicFileView;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.customerview.DividerItemDecoration;
import com.belvavik.olinking.databinding.ActivitySelectMusicFileBinding;
import com.belvavik.olinking.presenter.MusicFilePresenter;
import com.belvavik.olinking.utils.StorageUtilsKt;
import com.belvavik.olinking.utils.TrackerUtils;

import java.util.List;

public class SelectMusicFileActivity extends BasicActivity<ActivitySelectMusicFileBinding>
        implements MusicFileAdapter.OnMusicItemClickListener, IMusicFileView {

    private MusicFileAdapter mAdapter;
    private MusicFilePresenter mPresenter;
    /**
     * Stays null unless fileType was supplied; onMusicItemClick checks for null to choose between
     * setResult and opening the upload list.
     */
    private Intent intent;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectMusicFileActivity.class);
        // Request code 5, the same value initData later writes as fromType.
        activity.startActivityForResult(intent, 5);
    }

    @Override
    public ActivitySelectMusicFileBinding initView(Bundle savedInstanceState) {
        return ActivitySelectMusicFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        String[] fileType = getIntent().getStringArrayExtra("fileType");
        if (fileType != null && fileType.length > 0) {
            intent = new Intent();

            intent.putExtra("fileType", fileType);
            // Defaults to 1 when there is no limitQuantity extra, while the folder screens read
            // limit with a default of -1.
            intent.putExtra("limitQuantity", getIntent().getIntExtra("limitQuantity", 1));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("limitSize", getIntent().getIntExtra("limitSize", 20));
            intent.putExtra("businessId", getIntent().getStringExtra("businessId"));
            intent.putExtra("editEnable", getIntent().getBooleanExtra("editEnable", true));
            intent.putExtra("isCompress", getIntent().getBooleanExtra("isCompress", false));
            intent.putExtra("fileLimit", getIntent().getStringExtra("fileLimit"));
            intent.putExtra("uploadedFile", getIntent().getStringExtra("uploadedFile"));
            intent.setClass(this, UploadListActivity.class);
            intent.putExtra("fromType", 5);
        }

        binding.rvMusic.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMusic.addItemDecoration(new DividerItemDecoration(this, 1));
        mAdapter = new MusicFileAdapter(this);
        mAdapter.setOnMusicItemClickListener(this);
        binding.rvMusic.setAdapter(mAdapter);
        // The presenter is created before the permission check because both initData and onResume
        // may call getLocalMusicList on it.
        mPresenter = new MusicFilePresenter(this);

        binding.permissionView.setOnClickListener(v -> {
            StorageUtilsKt.requestStoragePermission(this);
        });
        if (StorageUtilsKt.checkStoragePermission(this)) {
            mPresenter.getLocalMusicList();
            binding.permissionView.setVisibility(View.GONE);
        } else {
            binding.permissionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMusicItemClick(MusicInfo musicInfo) {
        // Without fileType the item returns to the caller with RESULT_OK under the music key;
        // otherwise it goes into the prepared intent and the upload list opens without a result
        // being set.
        if (intent == null) {
            Intent data = new Intent();
            data.putExtra("music", musicInfo);
            setResult(RESULT_OK, data);
        } else {
            intent.putExtra("music", musicInfo);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showMusicList(List<MusicInfo> musicList) {
        mAdapter.setData(musicList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible permission view means the list was never loaded, so a resume with permission
        // now granted loads it once and hides the view.
        if (binding.permissionView.getVisibility() == View.VISIBLE) {
            if (StorageUtilsKt.checkStoragePermission(this)) {
                mPresenter.getLocalMusicList();
                binding.permissionView.setVisibility(View.GONE);
            }
        }
        TrackerUtils.sendActionPage("选择音频", "进入页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the enter event in onResume, so each visit sends one enter and one leave
        // event.
        TrackerUtils.sendActionPage("选择音频", "离开页面");
    }
}
