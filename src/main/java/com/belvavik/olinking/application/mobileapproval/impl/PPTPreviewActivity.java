/*
 * Shows a pager of images together with a strip of thumbnails, both built from the PreviewData in
 * the intent and sharing one list of image paths. For an image suffix the list holds the message's
 * images or the single file path, and the pager opens at the stored position; for a suffix
 * containing "ppt" it holds one path per slide. Thumbnail clicks move the pager, and page changes
 * scroll the strip to match. Autoplay uses a single-thread scheduler that moves to the next page
 * every 5 seconds and stops at the last page, and mPlayFlag records whether it is running.
 */
package com.belvavik.olinking.application.mobileapproval.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.adapter.ImagePagerAdapter;
import com.belvavik.olinking.application.mobileapproval.adapter.PPTThumbAdapter;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileIconUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * description: PPT预览
 */
public class PPTPreviewActivity extends Activity
    implements ViewPager.OnPageChangeListener, ImagePagerAdapter.OnImageClickListener, PPTThumbAdapter.OnItemClickListener {

  @BindView(R.id.vp_ppt_preview)
  CustomerViewPager mViewPager;

  @BindView(R.id.iv_back)
  ImageView mBack;
  @BindView(R.id.tv_name)
  TextView vName;
  @BindView(R.id.iv_auto_play)
  ImageView mAutoplay;
  @BindView(R.id.layout_title)
  LinearLayout mTitle;
  @BindView(R.id.progress_bar)
  MKLoader mProgress;
  @BindView(R.id.rv_ppt_thumb)
  RecyclerView mRecyclerView;

  /**
   * The same list is given to both the thumbnail adapter and the pager adapter, so their indices
   * match.
   */
  private List<String> imageList;
  private PPTThumbAdapter mThumbAdapter;

  private LinearLayoutManager mLayoutManager;

  private ImagePagerAdapter mAdapter;

  // 自动播放定时对象
  private ScheduledExecutorService scheduledExecutorService;

  // PPT播放标识
  private boolean mPlayFlag;

  private String mName;

  private PreviewData mPreviewData;

  /**
   * Page count used as the divisor in onItemPrepare.
   */
  private int mTotalPage;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ppt_preview);

    ButterKnife.bind(this);
    initData();
  }

  public void initData() {

    mPreviewData = (PreviewData) getIntent().getSerializableExtra("data");
    mName = getIntent().getStringExtra("name");
    vName.setText(mName);
    if(mPreviewData!=null){
      initPPTViewer(mPreviewData);
    }
  }

  private void initPPTViewer(PreviewData previewData){
    imageList = new ArrayList<>();
    if(FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())){
      // Plain images get no autoplay button, loader or thumbnail strip, only the pager.
      mAutoplay.setVisibility(View.GONE);
      mProgress.setVisibility(View.GONE);
      mViewPager.setVisibility(View.VISIBLE);
      mRecyclerView.setVisibility(View.GONE);

      mTitle.setBackgroundColor(getColor(R.color.translucent));
      if(previewData.isMessageList()){
        imageList.addAll(previewData.getImageList());
      }else{
        // The string concatenation turns a null path into the text "null" instead of adding a null
        // element.
        imageList.add("" + previewData.getFilePath());
      }

    }else if(previewData.getSuffix().contains("ppt")){
      //ppt
      for(int i = 0 ; i < previewData.getFileNum(); i++){
        // For example, a path of /x with 3 files gives /x/pic-0.jpg, /x/pic-1.jpg and
        // /x/pic-2.jpg.
        imageList.add(previewData.getFilePath() + "/pic-" + i + ".jpg");
      }
    }

    //初始化缩略图adapter
    mThumbAdapter = new PPTThumbAdapter(this, imageList);
    mThumbAdapter.setOnItemClickListener(this);
    mLayoutManager = new LinearLayoutManager(this);
    // The strip runs vertically in landscape and horizontally in portrait.
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
      mLayoutManager.setOrientation(RecyclerView.VERTICAL);
    }else{
      mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    }
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(mThumbAdapter);

    //初始化imagepageadapter
    mAdapter = new ImagePagerAdapter(PPTPreviewActivity.this,imageList);
    mAdapter.setOnImageClickListener(this);
    mViewPager.setAdapter(mAdapter);
    mViewPager.addOnPageChangeListener(this);

    if(FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())){
      // Only images open at a stored position; slides start at page 0.
      mViewPager.setCurrentItem(previewData.getPositon());
    }
  }

  /**
   * 启动activity
   *
   * @param context
   * @param data
   */
  public static void start(Context context, PreviewData data) {
    if (context == null) return;
    Intent intent = new Intent(context, PPTPreviewActivity.class);
    intent.putExtra("data", data);
    context.startActivity(intent);
  }

  @Override protected void onPause() {
    ActivityManagers.removeActivity(this);
    super.onPause();
  }

  @Override protected void onResume() {
    ActivityManagers.addActivity(this);
    super.onResume();
  }

  @Override protected void onDestroy() {
    // Shutting down the scheduler stops any further page advances after the activity is gone.
    if (scheduledExecutorService != null) scheduledExecutorService.shutdown();
    mPlayFlag = false;
    super.onDestroy();
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

    // Keeps the thumbnail strip in step with the page shown, including page changes made by
    // autoplay.
    mRecyclerView.scrollToPosition(position);
    if (mPlayFlag){
      mRecyclerView.setVisibility(View.GONE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @OnClick(R.id.iv_auto_play)
  public void onClick(View view){
    if(mPlayFlag){
      stopPlay();
    }else{
      startPlay();
    }
  }

  @OnClick(R.id.iv_back)
  public void back(View view) {
    onBackPressed();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Stops autoplay when leaving, in addition to the shutdown done in onDestroy.
    if (scheduledExecutorService != null) scheduledExecutorService.shutdown();
    mPlayFlag = false;
  }

  @Override public void onItemClick(int position) {
    // Moving the pager also triggers onPageSelected, which scrolls the strip to this thumbnail.
    mViewPager.setCurrentItem(position);
  }

  @Override
  public void onImageClick(int position) {
  }

  @Override public void onItemPrepare() {

    int percent = 0;
    if (mProgress.getVisibility() == View.VISIBLE) {
      // When the loader is visible, percent is 20 for more than 4 pages, otherwise ceil(80 /
      // pages); with 3 pages that is ceil(26.67) = 27. When the loader is hidden, percent stays 0.
      percent = mTotalPage > 4
          ? 20
          : (int) Math.ceil(80 / (double) mTotalPage);
    }

    if (percent >= 100) {
      mProgress.setVisibility(View.GONE);
      mViewPager.setVisibility(View.VISIBLE);
    }
  }

  private class AutoPlayTask implements Runnable {

    @Override public void run() {
      // The task runs on the scheduler's thread, so pager access is posted to the UI thread.
      runOnUiThread(() -> {
        // On the last index, autoplay stops instead of advancing.
        if (mViewPager.getCurrentItem() == imageList.size() - 1) {//播放到最后一页时停止
          stopPlay();
        } else {
          mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
      });
    }
  }

  public void startPlay() {

    // Any running scheduler is shut down first, so only one ticker advances pages at a time.
    if (scheduledExecutorService != null && !this.scheduledExecutorService.isShutdown()) {
      scheduledExecutorService.shutdown();
    }
    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    //每隔5秒切换图片
    scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(), 5, 5, TimeUnit.SECONDS);
    mPlayFlag = true;
    mRecyclerView.setVisibility(View.GONE);
  }

  public void stopPlay(){
    if (scheduledExecutorService != null) {
      scheduledExecutorService.shutdown();
    }
    mPlayFlag = false;
    // Shows the play icon again and brings back the thumbnail strip that startPlay hid.
    mAutoplay.setImageResource(R.mipmap.play_rdi_btn_play);
    mRecyclerView.setVisibility(View.VISIBLE);
  }
}
