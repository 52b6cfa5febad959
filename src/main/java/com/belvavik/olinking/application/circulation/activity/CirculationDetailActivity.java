/*
 * Shows one circulation's detail. init fetches it through CirculationDetailPresenter,
 * showCirculationDetail fills the header and loads the HTML body into a WebView, and the
 * attachment list arrives separately in showAttachList. Header views are built in getViewHolder
 * and the bottom controls stay hidden until the page finishes loading. Attachments picked from
 * files, media or the camera become tagged rows in mLayoutAttachment and go to FilePresenter,
 * whose callbacks find each row by tag; download progress is matched through SPUtils keys that map
 * ids to row tags and expected sizes. An upload failure starts a Timer that later marks every
 * pending upload failed and offers retry or local removal.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.CirculationDetailPresenter;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.circulation.view.ICirculationDetailView;
import com.belvavik.olinking.application.circulation.view.IUploadFileView;
import com.belvavik.olinking.application.mobileapproval.impl.CADPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.DocumentPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.FileManagerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.LookHyperlinkActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MP4PreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MusicPlayerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.PPTPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectImageFolderActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectMusicFileActivity;
import com.belvavik.olinking.application.mobileapproval.impl.SelectVideoFolderActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.CommentBaseActivity;
import com.belvavik.olinking.base.CommentBaseAdapter;
import com.belvavik.olinking.bean.CirculationDetailBean;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.FileRecord;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.bean.MusicInfo;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.core.Constants;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.CameraViewActivity;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.greendao.FileRecordDao;
import com.belvavik.olinking.messages.adapter.AttchFileListAdapter;
import com.belvavik.olinking.utils.EmojiUtils;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.TrackerUtils;
import com.belvavik.olinking.utils.WebviewUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CirculationDetailActivity extends CommentBaseActivity
    implements SelectView.OnStatusSelectListener, IUploadFileView, View.OnClickListener,
    ICirculationDetailView {

  public static final String CirculationDetailBeanData = "CirculationDetailBean";
  /**
   * Intent extra key under which both start overloads put the CirculationListBean that init reads
   * back.
   */
  public static final String CirculationListBeanData = "CirculationListBean";
  /**
   * Request code used by both start overloads, so the caller's onActivityResult receives the
   * isDelete or REMOVE_OFTEN_SEE extras set here.
   */
  public static int DELETE_CIRCULATION_DETIAL = 33;
  public static String REMOVE_OFTEN_SEE = "REMOVE_OFTEN_SEE";
  /**
   * Result extra key; onDeleteSuccessed sets it to true before finishing.
   */
  public static String isDelete = "isDelete";
  /**
   * Intent extra read in init with a default of 0; onBackPressed compares it with 7.
   */
  public static String COMFROM_TYPE = "comfromType";
  /**
   * Assigned in getViewHolder from the inflated header, not by ButterKnife; destroyed and set to
   * null in onDestroy.
   */
  ProgressWebView mWebview;
  @BindView(R.id.title_comment_base)
  TitleView title_comment_base;
  @BindView(R.id.rv_comment)
  RecyclerView rv_comment;
  @BindView(R.id.ll_input)
  LinearLayout ll_input;

  @BindView(R.id.rl_no_data)
  RelativeLayout rl_no_data;
  @BindView(R.id.rl_is_loading)
  RelativeLayout rl_is_loading;
  @BindView(R.id.iv_no_data)
  ImageView iv_no_data;
  @BindView(R.id.tv_no_data)
  TextView tv_no_data;

  @BindView(R.id.select_view)
  SelectView mSelectView;

  private CirculationListBean circulationListBean;
  /**
   * Keeps the last non-null content; showCirculationDetail unescapes it in place, so a later
   * detail with null content reuses the previous body.
   */
  private String webUrl = "";
  String html2 = "<div class=\"row\">"
      + "\t<div id=\"app-news-title\">"
      + "\t\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">"
      + "\t\t<meta name=\"HandheldFriendly\" content=\"true\">"
      + "\t\t<meta name=\"viewport\" content=\"width=device-width,minimum-scale=1.0,maximum-scale=1.0\">"
      + "\t\t<meta name=\"layoutmode\" content=\"fitscreen\">\t\n"
      + "</div>"
      + "\t<div class=\"col-xs-12\"><p>22</p><table style=\"border:1px solid #ccc\"><tbody><tr><td>222</td><td><br></td><td><br></td><td><br></td><td><br></td><td><br></td></tr><tr><td>222</td><td>22</td><td><br></td><td>22</td><td>22</td><td>22</td></tr><tr><td><br></td><td><br></td><td>222</td><td><br></td><td><br></td><td><br></td></tr></tbody></table><p><br></p></div>"
      + "</div>";

  private CirculationDetailPresenter mPresenter;
  private CirculationDetailBean circulationDetailBean;
  private Context context;
  /**
   * Image attachments, kept index-parallel with mAttachmentImageList so a position from
   * getImagePosition selects the matching image path.
   */
  private final List<AttachItem> mAttachmentList = new ArrayList<>();


  /**
   * File paths of image attachments, the list handed to PPTPreviewActivity for swiping between
   * images.
   */
  private final List<String> mAttachmentImageList = new ArrayList<>();

  /**
   * Set by onReceivedError, then read and cleared in onPageFinished so one failed load does not
   * mark the next one as failed.
   */
  private boolean isWebViewLoadError = false;
  /**
   * Becomes true at the first page finish, whether it succeeded or not; onResume and
   * getIsWebViewLoadFinish read it.
   */
  private boolean isWebViewLoadFinish = false;
  LinearLayout ll_web_view_load_failed;
  LinearLayout ll_web_view_loading;
  private LinearLayout mLayoutAttachment;
  LinearLayout ll_circulation_buttom_layout;
  LinearLayout layout_comment_list;
  LinearLayout ll_add_attachment;
  TextView tvCirculationTheme;
  TextView tvUserName;
  LinearLayout sivCirculationObject;
  private int comfromType;
  /**
   * Uploads still in flight. While non-empty, onBackPressed asks before leaving and
   * SingleLoginTasker drains it when it fires.
   */
  private final List<AttachItem> mUploadAttachmentList = new ArrayList<>();
  /**
   * Image attachments uploaded in this session; entries flagged as uploaded by
   * onFinishUploadAttachment are moved into the preview lists.
   */
  private List<AttachItem> mPreviewUploadAttachmentList = new ArrayList<>();
  private boolean isOftenSee;//是否收藏此传阅
  private FilePresenter mfilePresenter;
  /**
   * Together with companyId, taken either from the launching intent or from GlobalInfoOA, then
   * written back to GlobalInfoOA in init.
   */
  private String empId;
  private String companyId;
  RelativeLayout rlAddAttachment;
  TextView tvAddAttachment;
  /**
   * Non-null only while a SingleLoginTasker is pending, which keeps onUploadFailed from scheduling
   * more than one at a time.
   */
  private Timer singleLoginTimer;
  TextView tvContent;
  TextView tvTime;
  private View headerView;
  private CommentBaseAdapter.CommentHeaderViewHolder holder;
  private AttchFileListAdapter attchFileListAdapter;
  //保存附件id和文件名的集合
  private final HashMap<String, String> onResumeUpdateMap = new HashMap<>();
  /**
   * Passed to FilePresenter.downloadAttachment on every download request; its entries are filled
   * there.
   */
  private final HashMap<String, String> downloadIdMap = new HashMap<>();

  /**
   * Requests camera and microphone together; the callback opens the camera with request code 275
   * only when both are granted.
   */
  ActivityResultLauncher<String[]> permissionLauncher;

  /**
   * The context must be an Activity because of the cast; the result returns under
   * DELETE_CIRCULATION_DETIAL.
   */
  public static void start(Context context, CirculationListBean circulationListBean,
      int comfromType) {
    Intent intent = new Intent(context, CirculationDetailActivity.class);
    intent.putExtra(CirculationListBeanData, circulationListBean);
    intent.putExtra(COMFROM_TYPE, comfromType);
    ((Activity) context).startActivityForResult(intent, DELETE_CIRCULATION_DETIAL);
  }

  /**
   * Leaves COMFROM_TYPE out, so init reads 0 and onBackPressed never sets REMOVE_OFTEN_SEE for
   * this screen.
   */
  public static void start(Context context, CirculationListBean circulationListBean) {
    Intent intent = new Intent(context, CirculationDetailActivity.class);
    intent.putExtra(CirculationListBeanData, circulationListBean);

    ((Activity) context).startActivityForResult(intent, DELETE_CIRCULATION_DETIAL);
  }

  /**
   * Sets up the title, presenters, identity and permission launcher, then shows the loading dialog
   * and requests the detail; everything shown afterwards is driven by presenter callbacks.
   */
  @Override
  public void init() {

    setTitle(getString(R.string.circulation_detail));
    setTitleRightDrableVisable(View.VISIBLE);
    // The menu icon starts disabled and hidden; initSelectView enables it once
    // showCirculationDetail has run or the icon is tapped.
    mTitle.setIVRightClickable(false);
    mTitle.setIVOneRightVisibility(View.GONE);
    mTitle.setBackClickListener(view -> CirculationDetailActivity.this.onBackPressed());
    // The menu is rebuilt on every tap so its first label follows the current isOftenSee.
    mTitle.setIVRightClickListener(view -> {
      initSelectView();
      mSelectView.changeDialogStatus();
    });
    context = this;
    ButterKnife.bind(this);

    mPresenter = new CirculationDetailPresenter(this);
    mfilePresenter = new FilePresenter(this, this);
    comfromType = getIntent().getIntExtra(COMFROM_TYPE, 0);

    circulationListBean = (CirculationListBean) getIntent()
        .getSerializableExtra(CirculationListBeanData);
    // A non-empty companyId extra, paired with receiverId as the employee, takes precedence over
    // the logged-in identity; otherwise the global values are used.
    if (getIntent().getStringExtra("companyId") != null
        && !TextUtils.isEmpty(getIntent().getStringExtra("companyId"))) {
      LogUtils.d("chuanyuexiangqingId",
          "传阅详情公司id：" + getIntent().getStringExtra("companyId"));
      LogUtils.d("chuanyuexiangqingId", "传阅详情用户id：" + getIntent().getStringExtra("receiverId"));
      companyId = getIntent().getStringExtra("companyId");
      empId = getIntent().getStringExtra("receiverId");
    } else {
      companyId = com.belvavik.olinking.core.GlobalInfoOA.getInstance().getCompanyId();
      empId = com.belvavik.olinking.core.GlobalInfoOA.getInstance().getEmpId();
    }
    // Writing the chosen ids back makes GlobalInfoOA hold the identity of this circulation for any
    // later reader.
    GlobalInfoOA.getInstance().setCompanyId(companyId);
    GlobalInfoOA.getInstance().setEmpId(empId);
    // Paired with unregisterBroadcast in onDestroy; the two must stay matched.
    mfilePresenter.registerBroadcast();

    // registerForActivityResult must be called before the activity is started, so the launcher is
    // registered here and only launched later from the take-photo dialog.
    permissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
          // 1. 判空处理
          if (result == null || result.isEmpty()) {
            return;
          }

          // 2. 判断摄像头权限是否授予
          if (Boolean.TRUE.equals(result.get(Manifest.permission.CAMERA))) {
            // 3. 判断录音权限是否授予
            if (Boolean.TRUE.equals(result.get(Manifest.permission.RECORD_AUDIO))) {
              // 4. 两个权限都已授予
              TrackerUtils.sendActionEvent("传阅详情", "拍摄上传");
              Intent intent1 = new Intent(CirculationDetailActivity.this, CameraViewActivity.class);
              intent1.putExtra("type", 0);
              // Same request code 275 as the direct camera path, so onActivityResult handles both
              // alike.
              startActivityForResult(intent1, 275);
            } else {
              // 5. 仅摄像头授予，录音权限被拒绝
              TrackerUtils.sendActionEvent("传阅详情", "提示麦克风权限");
              PopupWindows.requestPermission(
                  CirculationDetailActivity.this,
                  this.getString(R.string.refused_microphone_permissions),
                  null
              );
            }
          } else {
            // 6. 摄像头未授予
            if (Boolean.TRUE.equals(result.get(Manifest.permission.RECORD_AUDIO))) {
              TrackerUtils.sendActionEvent("传阅详情", "提示摄像头权限");
              PopupWindows.requestPermission(CirculationDetailActivity.this, this.getString(R.string.refused_camera_permissions), null);
            } else {
              // 7. 两个权限都未授予
              TrackerUtils.sendActionEvent("传阅详情", "提示摄像头、麦克风权限");
              PopupWindows.requestPermission(this, this.getString(R.string.refused_camera_record_permissions), null);
            }
          }
        });
    // The dialog is closed by onPageFinished, onReceivedError or
    // showGetCirculationDetialFailureMsg.
    showLoading("");
    // true makes showCirculationDetail also request the attachment list.
    mPresenter.getCirculationDetail(circulationListBean.getId(), companyId, empId, true);
  }

  /**
   * Configures mWebview and its clients; getViewHolder calls it right after binding the header
   * views that these callbacks show and hide.
   */
  private void initWebView() {

    WebviewUtils.initWebview(mWebview);
    // Exposes a JSInvoke object to page scripts under the name AndroidWebView.
    mWebview.addJavascriptInterface(new JSInvoke(this, mWebview), "AndroidWebView");

    // Text zoom is a percentage, so 100 renders page text at its unscaled size.
    int initial = 100;
    mWebview.getSettings().setTextZoom(initial);
    mWebview.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // 获取WebView加载的标题
        LogUtils.i("biaoti", "标题是===========：" + title);
      }
    });
    mWebview.setWebViewClient(new WebViewClient() {

      // Every link tap opens LookHyperlinkActivity, and returning true keeps the WebView itself
      // from navigating away from the circulation body.
      @Override
      public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.i("huadongzsdfgtadsg", "加载超链接：" + url);
        if (url == null) {
          ToastUtils.showToast(getApplicationContext(),
              getString(R.string.hyperlink_can_not_loading));
        } else {
          Intent intent = new Intent(webView.getContext(), LookHyperlinkActivity.class);
          intent.putExtra("url", url);
          webView.getContext().startActivity(intent);
        }
        return true;
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler,
          SslError error) {
        // Cancelling refuses any load whose certificate fails, rather than proceeding.
        handler.cancel();
      }

      @Override
      public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LogUtils.i("webViewUtil", "开始加载：" + url);
        // The WebView stays hidden while loading; onPageFinished decides whether it or the failure
        // layout becomes visible.
        ll_web_view_loading.setVisibility(View.VISIBLE);
        ll_web_view_load_failed.setVisibility(View.GONE);
        mWebview.setVisibility(View.GONE);
      }


      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogUtils.i("webViewUtil", "加载结束：" + url);

        ll_web_view_loading.setVisibility(View.GONE);
        if (!isWebViewLoadError) {
          ll_web_view_load_failed.setVisibility(View.GONE);
          mWebview.setVisibility(View.VISIBLE);

          // showDatA and showButtomLayout run 300 ms later on the main looper, so the bottom
          // controls appear only after a load without error.
          new Handler().postDelayed(() -> {
            showDatA();
            showButtomLayout();
          }, 300);

        } else {
          ll_web_view_load_failed.setVisibility(View.VISIBLE);
          mWebview.setVisibility(View.GONE);
          // Cleared so the next attempt, such as the failure layout's retry tap, starts without a
          // stale error.
          isWebViewLoadError = false;
        }
        dismissLoading();
        // Set even after a failed load, so onResume will still call showDatA.
        isWebViewLoadFinish = true;
      }

      @Override
      public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
          WebResourceError error) {
        super.onReceivedError(webView, webResourceRequest, error);
        // Only flags the error and reports its description through the presenter; the visibility
        // switch is left to onPageFinished.
        isWebViewLoadError = true;
        dismissLoading();
        mPresenter.sendErrorToService(error.getDescription());
      }

    });
  }

  @Override
  public void showLoading(String message) {

    // At most one loading dialog; calls while one is showing do nothing.
    if (!LoadingDialogs.isShow()) {
      LoadingDialogs.createLoadingDialog(CirculationDetailActivity.this, message);
    }
  }

  @Override
  public boolean getIsWebViewLoadFinish() {
    return isWebViewLoadFinish;
  }

  @Override
  protected void onResume() {
    // Before the first page finish this does nothing; after it, every resume calls showDatA again.
    if (isWebViewLoadFinish) {
      showDatA();
    }
    super.onResume();

  }


  /**
   * Called once from getViewHolder so the bottom controls stay hidden until onPageFinished calls
   * showButtomLayout.
   */
  private void hideButtomLayout() {
    sivCirculationObject.setVisibility(View.INVISIBLE);
    ll_add_attachment.setVisibility(View.INVISIBLE);
    ll_input.setVisibility(View.GONE);
    layout_comment_list.setVisibility(View.INVISIBLE);
    ll_circulation_buttom_layout.setVisibility(View.INVISIBLE);
  }

  private void showButtomLayout() {
    sivCirculationObject.setVisibility(View.VISIBLE);
    ll_add_attachment.setVisibility(View.VISIBLE);
    ll_input.setVisibility(View.VISIBLE);
    layout_comment_list.setVisibility(View.VISIBLE);
    ll_circulation_buttom_layout.setVisibility(View.VISIBLE);
  }

  /**
   * Fills the header from the bean. When isGetAttchlist is true the attachment request goes out
   * first and its answer arrives later in showAttachList.
   */
  @Override
  public void showCirculationDetail(CirculationDetailBean circulationDetailBean,
      boolean isGetAttchlist) {
    //加载附件列表
    if (isGetAttchlist) {
      mPresenter.getAttach(circulationListBean.getId(), companyId);
    }

    this.circulationDetailBean = circulationDetailBean;
    // Only 1 counts as collected; any other value makes the menu offer set-as-often-see.
    isOftenSee = circulationDetailBean.getIfCollect() == 1;
    initSelectView();
    //判断是否可以上传本地文件
    if (circulationDetailBean.getAllowAddDoc() == 1) {
      tvAddAttachment.setVisibility(View.VISIBLE);
    } else {
      tvAddAttachment.setVisibility(View.GONE);
    }

    String theme = circulationDetailBean.getTheme();
    // A null or empty theme leaves the text already in the view.
    if (theme != null && !theme.isEmpty()) {
      tvCirculationTheme.setText(theme);
    }
    String nameOfCreateUser = circulationDetailBean.getCreateUserStr();

    tvUserName.setText(nameOfCreateUser);
    //更新时间
    Timestamp timestamp = new Timestamp(circulationDetailBean.getCreateDate());
    String timeString = TimeUtils.getChatTimeString(timestamp);
    tvTime.setText(timeString);
    LogUtils.d("chuantyuren", "传阅人：" + circulationDetailBean.getAddressee());
    tvContent.setText(circulationDetailBean.getAddressee());
    if (circulationDetailBean.getContent() != null) {
      webUrl = circulationDetailBean.getContent();
    }
    // Unicode escapes are turned back into characters before the body is wrapped in the page
    // prefix and suffix from Constants.
    webUrl = EmojiUtils.unicode2Str(webUrl);
    String html = Constants.htmlFirstStr + webUrl + Constants.htmlEndStr;
    LogUtils.d("chuanyuerl", html);
    // With a null base URL the body loads from the string; link taps are still routed by
    // shouldOverrideUrlLoading.
    mWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    // The retry tap reloads the same html string captured here; it does not fetch the detail
    // again.
    ll_web_view_load_failed.setOnClickListener(view -> mWebview
        .loadDataWithBaseURL(null, html, "text/html", "utf-8",
            null));

  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  /**
   * Without network the whole screen switches to the retry view; with network only a toast
   * appears.
   */
  @Override
  public void showErrorMsg(String msg) {
    super.showErrorMsg(msg);
    if (!NetWorkTypeUtils.isNetworkAvailable(this)) {
      showNoDataView();
    } else {
      ToastUtils.showToast(getApplicationContext(), getString(R.string.data_load_error));
    }
  }

  @Override
  public void showFailureMsg(String msg) {
    super.showFailureMsg(msg);
    // With network this adds nothing beyond the base handling.
    if (!NetWorkTypeUtils.isNetworkAvailable(this)) {
      showNoDataView();
    }
  }

  @Override
  public void showAttachList(String businessId, List<AttachItem> attachList) {
    // Drops a result whose business id is empty or differs from the circulation on screen.
    if (TextUtils.isEmpty(businessId) || !circulationListBean.getId().equals(businessId)) {
      return;
    }
    // Rows are cleared even when the new list is empty, but in that case the image lists keep
    // their old contents.
    if (mLayoutAttachment != null) {
      mLayoutAttachment.removeAllViews();
    }
    if (attachList == null || attachList.isEmpty()) {
      return;
    }
    attchFileListAdapter.addData(attachList);
    mAttachmentImageList.clear();
    mAttachmentList.clear();
    // Each image is inserted at index 0 in both lists, keeping them parallel and in reverse order:
    // images A then B give [B, A] in each.
    for (AttachItem item : attachList) {
      addAttachmentView(item, false, false);
      if (FileIconUtils.isImageFileWithSuffix(item.getAttachType())) {
        mAttachmentList.add(0, item);
        mAttachmentImageList.add(0, item.getFilePath());
      }
    }
  }

  /**
   * Removes a deleted attachment from the parallel image lists by server id and by view tag, and
   * from the uploaded-preview list by view tag, so later previews leave it out.
   */
  public void removeImageListData(String attachId, String attachViewTag) {
    //删除
    for (int i = 0; i < mAttachmentList.size(); i++) {
      if (attachId.equals(mAttachmentList.get(i).getId())) {
        mAttachmentList.remove(i);
        if (i < mAttachmentImageList.size()) {
          mAttachmentImageList.remove(i);
        }
      }
    }

    for (int i = 0; i < mAttachmentList.size(); i++) {
      if (attachViewTag.equals(mAttachmentList.get(i).getId())) {
        mAttachmentList.remove(i);
        if (i < mAttachmentImageList.size()) {
          mAttachmentImageList.remove(i);
        }
      }
    }
    for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
      if (attachViewTag.equals(mPreviewUploadAttachmentList.get(i).getId())) {
        mPreviewUploadAttachmentList.remove(i);
      }
    }
  }

  /**
   * 头部的选择器
   */
  private void initSelectView() {
    // Called from the title tap, showCirculationDetail and onSetAsOftenSeeSuccessed; rebuilding
    // the list is how the first label tracks isOftenSee.
    mTitle.setIVRightClickable(true);
    mTitle.setIVOneRightVisibility(View.VISIBLE);

    List<ListBean> data = new ArrayList<>();
    if (isOftenSee) {
      data.add(new ListBean(R.mipmap.set_as_often_see, getString(R.string.remove_often_see)));
    } else {
      data.add(new ListBean(R.mipmap.set_as_often_see, getString(R.string.set_as_often_see)));
    }

    data.add(new ListBean(R.mipmap.remove_circulation, getString(R.string.delete_circulation)));
    // onSelected receives positions in the order added here: 0 for the often-see entry, 1 for
    // delete.
    mSelectView.init(null, data, 0, 0);
    mSelectView.setLsvLayoutParams(Gravity.END, 10);
    mSelectView.setOnStatusSelectListener(this);
  }

  @Override
  public void onSelected(int position) {
    switch (position) {
      case 0:
        if (isOftenSee) {
          mPresenter.setAsOftenSeeCirculation(circulationListBean.getId());
        } else {
          mPresenter.setAsOftenSeeCirculation(circulationListBean.getId());
        }
        break;
      case 1:
        // Deletion waits for a confirm popup; only its second button, index 1, calls
        // deleteCirculation, and onDeleteSuccessed then finishes with isDelete set.
        PopupWindows
            .showPopWindow(CirculationDetailActivity.this,
                getString(R.string.sure_delete_select_circulation),
                "", new String[]{getString(R.string.cancel),
                    getString(R.string.sure)},
                (View view, int position1) -> {
                  switch (position1) {
                    case 0:

                      break;
                    case 1:
                      mPresenter.deleteCirculation(circulationListBean.getId());
                      break;
                  }
                });

        break;
    }
  }


  @Override
  public String getModuleId() {
    return "1";
  }

  @Override
  public NewsDetailVo getNewsDetial() {
    return null;
  }

  /**
   * Reads circulationListBean, which onDestroy sets to null.
   */
  @Override
  public String getBusinessId() {
    return circulationListBean.getId();
  }

  /**
   * Inflates the detail layout as the comment list's header and binds its views by hand, since
   * ButterKnife binds only the activity layout. The bottom controls start hidden and the WebView
   * is configured here, so showCirculationDetail and every attachment callback depend on this
   * having run.
   */
  @Override
  public CommentBaseAdapter.CommentHeaderViewHolder getViewHolder() {
    headerView = LayoutInflater.from(this).inflate(R.layout.activity_circulation_detail, null);
    // The adapter receives whatever circulationListBean holds at this point.
    attchFileListAdapter = new AttchFileListAdapter(this, circulationListBean);
    ll_web_view_load_failed = headerView.findViewById(R.id.ll_web_view_load_failed);
    ll_web_view_loading = headerView.findViewById(R.id.ll_web_view_loading);
    mLayoutAttachment = headerView.findViewById(R.id.layout_attachment);
    mWebview = headerView.findViewById(R.id.web_view);
    tvCirculationTheme = headerView.findViewById(R.id.tv_circulation_theme);
    tvUserName = headerView.findViewById(R.id.tv_user_name);
    tvTime = headerView.findViewById(R.id.tv_time);
    sivCirculationObject = headerView.findViewById(R.id.select_circulation_object);
    tvContent = headerView.findViewById(R.id.tv_content);
    ll_circulation_buttom_layout = headerView.findViewById(R.id.ll_circulation_buttom_layout);
    layout_comment_list = headerView.findViewById(R.id.layout_comment_list);
    ll_add_attachment = headerView.findViewById(R.id.ll_add_attachment);
    rlAddAttachment = headerView.findViewById(R.id.rl_add_attachment);
    tvAddAttachment = headerView.findViewById(R.id.tv_add_attachment);
    sivCirculationObject.setOnClickListener(this);
    tvAddAttachment.setOnClickListener(this);
    hideButtomLayout();
    initWebView();
    holder = new CommentBaseAdapter.CommentHeaderViewHolder(headerView);
    return holder;
  }

  /**
   * Replaces all content with the no-data view. Tapping it acts only once the network is back,
   * then hides the view and fetches detail and attachments again.
   */
  private void showNoDataView() {
    headerView.setVisibility(View.GONE);
    ll_input.setVisibility(View.GONE);
    title_comment_base.setRightImageButtonVisibility(View.GONE);
    rv_comment.setVisibility(View.GONE);
    rl_no_data.setVisibility(View.VISIBLE);
    rl_is_loading.setVisibility(View.GONE);
    rl_no_data.setOnClickListener(view -> {
      if (NetWorkTypeUtils.isNetworkAvailable(getApplicationContext())) {
        hideNoDataView();
        showLoading("");
        mPresenter
            .getCirculationDetail(circulationListBean.getId(), companyId, empId, true);
      }
    });
    // The network-error text and image are set only when offline; otherwise the layout's own
    // no-data content stays.
    if (!NetWorkTypeUtils.isNetworkAvailable(getApplicationContext())) {
      tv_no_data.setText(getString(R.string.error_network_press_retry));
      iv_no_data.setImageResource(R.mipmap.no_net_work_pic);
    }
  }


  private void hideNoDataView() {
    headerView.setVisibility(View.VISIBLE);
    rv_comment.setVisibility(View.VISIBLE);
    rl_no_data.setVisibility(View.GONE);
    rl_is_loading.setVisibility(View.GONE);
  }

  @Override
  public void initSelectView(SelectView mSelectView) {

  }

  @Override
  public void onBackPressed() {

    // Pending uploads show a confirm dialog instead of leaving at once.
    if (mUploadAttachmentList.size() != 0) {
      isUploadFinishWhenBack();
    } else {
      // With comfromType 7 and the mark now cleared, the caller gets REMOVE_OFTEN_SEE=true; in
      // other cases no result is set.
      if (!isOftenSee && comfromType == 7) {
        Intent intent = new Intent();
        intent.putExtra(REMOVE_OFTEN_SEE, true);
        setResult(RESULT_OK, intent);
      }
      finish();
    }
  }

  /**
   * Button 0 keeps the screen open so uploads continue; button 1 finishes without setting a
   * result.
   */
  private void isUploadFinishWhenBack() {
    PopupWindows.showPopWindow(CirculationDetailActivity.this,
        getString(R.string.file_is_uploading),
        "", new String[]{ getString(R.string.waitting_up_upload),
            getString(R.string.give_up_upload)},
        new PopupWindows.PopWinItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {

            switch (position) {
              case 0:
                break;
              case 1:
                finish();
                break;
            }
          }
        });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.select_circulation_object:
        //查看传阅对象
        if (circulationDetailBean == null) {
          return;
        }
        CirculationObjectActivity
            .start(CirculationDetailActivity.this, 0, circulationDetailBean);
        AbstractBaseActivity.addActionEvent("查看传阅人", 3);
        break;
      case R.id.tv_add_attachment:
        //添加附件
        showSelectFileToUploadDialog();
        AbstractBaseActivity.addActionEvent("添加附件", 3);
        break;
      default:
        break;
    }

  }

  /**
   * 选择上传的类别
   */
  private void showSelectFileToUploadDialog() {
    // The order here fixes the switch below: 0 file, 1 audio, 2 video, 3 take photo, 4 image.
    String[] data = {
        getResources().getString(R.string.common_file),
        getResources().getString(R.string.string_audio_frequency),
        getResources().getString(R.string.string_video),
        getResources().getString(R.string.string_take_photo),
        getResources().getString(R.string.string_photo),
    };

    new AlertView.Builder().setContext(CirculationDetailActivity.this)
        .setCancelText(getString(R.string.common_cancel))
        .setDestructive(data)
        .setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(Object o, int position) {
            // The current row count, passed with the cap of 20 to the file and image pickers;
            // createAttachmentItemAndUpload applies the same cap to each returned file.
            int number = mLayoutAttachment.getChildCount();
            switch (position) {
              case 0:
                //选择文件
                TrackerUtils.sendActionEvent("传阅详情", "选择文件");
                FileManagerActivity
                    .start(CirculationDetailActivity.this, "", 20, number,
                        null);
                break;
              case 1:
                //选择音频
                TrackerUtils.sendActionEvent("传阅详情", "选择音频");
                SelectMusicFileActivity.start(CirculationDetailActivity.this);
                break;
              case 2:
                //选择视频
                TrackerUtils.sendActionEvent("传阅详情", "选择视频");
                SelectVideoFolderActivity.start(CirculationDetailActivity.this);
                break;
              case 3:
                // Both camera and microphone are required; missing either shows an explanation
                // popup before the system request.
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                  TrackerUtils.sendActionEvent("传阅详情", "申请摄像头、麦克风权限");
                  PopupWindows.showPopWindow(CirculationDetailActivity.this,
                      getString(R.string.take_request_camera_record_permissions),
                      "", new String[]{getString(R.string.common_cancel),
                          getString(R.string.common_confirm)}, (v, p1) -> {
                        // Cancel, index 0, shows the refused-permission hint; any other choice
                        // launches permissionLauncher, whose callback opens the camera.
                        switch (p1) {
                          case 0:
                            PopupWindows.requestPermission(CirculationDetailActivity.this,
                                getString(R.string.refused_camera_record_permissions),
                                null);
                            break;

                          default:
                            permissionLauncher.launch(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO
                            });
                            break;
                        }
                      });
                } else {
                  //拍摄
                  TrackerUtils.sendActionEvent("传阅详情", "拍摄上传");
                  Intent intent = new Intent(CirculationDetailActivity.this,
                      CameraViewActivity.class);
                  intent.putExtra("type", 0);
                  // onActivityResult reads the single File returned under request code 275 from
                  // the data extra.
                  startActivityForResult(intent, 275);
                }
                break;
              case 4:
                //选择图片
                TrackerUtils.sendActionEvent("传阅详情", "选择图片");
                SelectImageFolderActivity.start(CirculationDetailActivity.this, false, true,
                    false, 20, number);

                break;
            }
          }
        }).setStyle(AlertView.Style.ActionSheet).build().show();


  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each branch turns returned paths or files into uploads; files that no longer exist are
    // skipped, and size and count limits are checked per file in createAttachmentItemAndUpload.
    if (requestCode == 4 && resultCode == RESULT_OK
        && data != null) {
      List<MediaItem> selectedPhotos = (List<MediaItem>) data
          .getSerializableExtra("selected_photos");
      if (selectedPhotos != null && selectedPhotos.size() > 0) {
        for (MediaItem item : selectedPhotos) {
          File file = new File(item.getPath());
          if (file.exists()) {
            createAttachmentItemAndUpload(file, true);
          }
        }
      }
    } else if (requestCode == 273
        && resultCode == 284 && data != null) {
      List<MediaItem> selectedVideos = (List<MediaItem>) data
          .getSerializableExtra("data");
      if (selectedVideos != null && selectedVideos.size() > 0) {
        for (MediaItem item : selectedVideos) {
          File file = new File(item.getPath());
          if (file.exists()) {
            createAttachmentItemAndUpload(file, true);
          }
        }
      }
    } else if (requestCode == 275 && resultCode == RESULT_OK) {
      File file = (File) data.getSerializableExtra("data");
      if (file != null && file.exists()) {
        createAttachmentItemAndUpload(file, true);
      }
    } else if (requestCode == 277 && data != null) {
      List<File> fileLists = (List<File>) data.getSerializableExtra("fileList");
      if (fileLists != null && !fileLists.isEmpty()) {
        for (File file : fileLists) {
          if (file != null && file.exists()) {
            createAttachmentItemAndUpload(file, true);
          }
        }
      }
    } else if (requestCode == 5 && resultCode ==
        RESULT_OK && data != null) {
      MusicInfo data1 = (MusicInfo) data.getSerializableExtra("music");
      if (data1 != null) {
        File file = new File(data1.getUrl());

        if (file.exists()) {
          createAttachmentItemAndUpload(file, true);
        }
      }
    } else if (requestCode == 873) {
      //重新加载传阅详情
      showLoading("");
      // false skips the attachment request, so only header and body are refreshed.
      mPresenter.getCirculationDetail(circulationListBean.getId(), companyId, empId, false);
    }
  }

  /**
   * 生成附件item并且直接上传
   */
  private void createAttachmentItemAndUpload(File file, boolean isDirectUpload) {
    // 单个附件不超过50MB
    if (file.length() > 52428800L) {
      // 52428800 bytes is 50 × 1024 × 1024; a file of exactly that size passes because the check
      // is strictly greater.
      ToastUtils.showToast(this, getString(R.string.string_can_not_upload_larger_than_50MB));
      return;
    }
    // The cap counts every row, server attachments included: with 18 rows, a batch of three files
    // uploads two and rejects the third.
    if (mLayoutAttachment.getChildCount() >= 20) {
      ToastUtils.showToast(this, String
          .format(getString(R.string.string_can_not_upload_more_than_limit_attach),
              20));
      return;
    }

    AttachItem item = new AttachItem();
    item.setCompanyId(companyId);
    // businessId comes from the loaded detail bean, so showCirculationDetail must have run first.
    item.setBusinessId(circulationDetailBean.getId());
    item.setFile(file);
    item.setFilePath(file.getPath());
    item.setAttachName(file.getName());
    item.setType(1);
    item.setSize(file.length());
    // The current time in milliseconds serves as both temporary id and view tag until
    // onFinishUploadAttachment retags the row with the server id.
    long id = System.currentTimeMillis();
    item.setId(String.valueOf(id));
    item.setCreateDate(id);

    // The row exists before the upload starts, so FilePresenter callbacks can find it by tag.
    addAttachmentView(item, true, isDirectUpload);
    FileRecordDao fileRecordDao = GreenDaoHelper.getDaoSession().getFileRecordDao();
    // The record key is business id plus file name, the same key addAttachmentView uses to
    // recognise a file already on this device.
    FileRecord fileRecord = new FileRecord(item.getBusinessId() + item.getAttachName(),
        item.getFilePath());
    fileRecordDao
        .insertOrReplaceInTx(fileRecord);
    mfilePresenter.uploadAttach(item, 300000L);
  }

  @Override
  public void onUploadBefore(AttachItem attachItem) {
    View view = mLayoutAttachment.findViewWithTag(attachItem.getId());
    if (view != null) {
      ImageView load_type = view.findViewById(R.id.load_type);
      load_type.setImageResource(R.mipmap.attach_uploading);
      load_type.setVisibility(View.VISIBLE);

      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.VISIBLE);
      // The bar counts down from 100 as progress rises, as in updateAttachmentItem, so 100 is the
      // starting value.
      downLoadProgressbar.setProgress(100f);

      //如果网络不可用
      if (!NetWorkTypeUtils.isNetworkAvailable(getApplicationContext())) {
        // Offline, the row shows the failed icon at once while the upload call is still made.
        load_type.setImageResource(R.mipmap.attach_upload_failed);
      }
    }
  }

  @Override
  public void onUploadFailed() {
    // Repeated failures share one pending SingleLoginTasker, which fires 2000 ms after the first
    // failure.
    if (singleLoginTimer == null) {
      singleLoginTimer = new Timer();
      singleLoginTimer.schedule(new SingleLoginTasker(), 2000L);
    }
  }

  /**
   * Builds one attachment row tagged with the item id and inserts it at the top of
   * mLayoutAttachment; a row with the same tag already present makes this a no-op. isUploading
   * shows the progress bar instead of creator and date, and isUploadItem registers the item as
   * pending and, for images, as previewable once uploaded.
   */
  private void addAttachmentView(AttachItem item, boolean isUploading,
      boolean isUploadItem) {
    if (mLayoutAttachment != null && mLayoutAttachment.findViewWithTag(item.getId()) != null) {
      return;
    }

    View view = LayoutInflater.from(this)
        .inflate(R.layout.item_circulation_attachment, null);
    view.setTag(item.getId());
    Log.i("fujianid", "附件id是：" + item.getId());
    onResumeUpdateMap.put(item.getId(), item.getAttachName());
    ((TextView) view.findViewById(R.id.tv_name)).setText(item.getAttachName());

    TextView attachment_info = view.findViewById(R.id.tv_attachment_info);
    attachment_info.setTextColor(getColor(R.color.grey_text));
    ImageView delete = view.findViewById(R.id.iv_delete);
    ImageView load_type = view.findViewById(R.id.load_type);

    //根据已上传的文件是否可删除来显示或者隐藏删除
    if (item.isCanDelete()) {
      delete.setVisibility(View.VISIBLE);
    } else {
      delete.setVisibility(View.GONE);
    }

    // The tap goes through the confirm dialog in deleteAttachment, using the item id as the view
    // tag.
    delete.setOnClickListener(v -> {
      if (item == null || item.getId() == null) {
        return;
      }
      deleteAttachment(item, item.getId());
    });

    ((TextView) view.findViewById(R.id.tv_size))
        .setText(FileUtils.getFileSize(item.getSize()));
    DownLoadProgressbar mDownLoadProgressbar = view
        .findViewById(R.id.progressBar_download);
    mDownLoadProgressbar.setMaxValue(100);
    mDownLoadProgressbar.setProgress(0);

    if (isUploading) {
      attachment_info.setVisibility(View.GONE);
      mDownLoadProgressbar.setVisibility(View.VISIBLE);
    } else {
      attachment_info.setVisibility(View.VISIBLE);
      mDownLoadProgressbar.setVisibility(View.GONE);
      attachment_info
          .setText(item.getCreatorName() + " " + item.getCreateDateString());
      //GreenDao中查找数据库中是否存在
      FileRecord unique = GreenDaoHelper.getDaoSession().getFileRecordDao().queryBuilder()
          .where(FileRecordDao.Properties.Id.eq(item.getBusinessId() + item.getAttachName()))
          .unique();
      // A stored record points the item at its recorded local path and gives the row fileType 0
      // menus; otherwise the row uses fileType 1.
      if (unique != null) {
        item.setFile(new File(unique.getFilePath()));
        item.setFilePath(unique.getFilePath());
        view.setOnClickListener(
            v -> showOperateAttachment(item, 0, item.getId()));
      } else {
        view.setOnClickListener(
            v -> showOperateAttachment(item, 1, item.getId()));
      }
    }

    // The status icon shows when the download copy matches the expected size or the item's own
    // file exists; a partial download, say 300 of 1000 bytes, keeps it hidden.
    File downloadFile = FileUtils.getDownloadPath(item.getAttachName());
    if ((downloadFile.exists())
        && downloadFile.length() == item.getSize()) {
      load_type.setVisibility(View.VISIBLE);
    } else {
      if (item.getFile() != null && item.getFile().exists()) {
        load_type.setVisibility(View.VISIBLE);
      } else {
        load_type.setVisibility(View.GONE);
      }
    }

    ImageView iv_logo = view.findViewById(R.id.iv_logo);
    if (TextUtils.isEmpty(item.getThumbNailUrl())) {
      iv_logo.setImageResource(FileIconUtils.getInstance().getResIdByName(item.getAttachName()));
    } else {
      Glide.with(CirculationDetailActivity.this).load(item.getThumbNailUrl())
          .placeholder(R.mipmap.jpg).into(iv_logo);
    }

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    // Index 0 puts the newest row first.
    mLayoutAttachment.addView(view, 0, params);
    if (isUploadItem) {
      mUploadAttachmentList.add(item);
      // getFile must be set for upload items, as createAttachmentItemAndUpload does.
      boolean isImage = FileIconUtils.isImageFileWithName(item.getFile().getAbsolutePath());
      boolean isExistPreviewList = mPreviewUploadAttachmentList.contains(item);
      //如果上传文件是图片且不在预览集合中，则加入预览集合
      if (isImage && !isExistPreviewList) {
        mPreviewUploadAttachmentList.add(item);
      }
    }
  }

  /**
   * 操作附件
   *
   * @param item 附件item，包括id、附件在服务器上的地址，附件名字，附件类型，文件大小等
   * @param fileType 0表示本地已有对应文件记录，1表示本地没有文件记录
   * @param viewTag 附件视图的tag
   */
  private void showOperateAttachment(AttachItem item, int fileType, String viewTag) {
    if (item == null) {
      return;
    }
    // SharedPreferences may hold a download task id under the attachment id; when nothing is
    // stored, 0 is passed to queryDownTaskIsDownLoad.
    String downTaskViewTag = SPUtils.getString(getApplicationContext(), item.getId());
    long downTaskId;
    if (!TextUtils.isEmpty(downTaskViewTag)) {
      // Long.parseLong throws if the stored value is not a number.
      downTaskId = Long.parseLong(downTaskViewTag);
    } else {
      downTaskId = 0L;
    }
    boolean isPreview;
    if (item.getPreview() == 1) {
      isPreview = true;
    } else {
      isPreview = false;

    }
    boolean isDownLoadOnGoing = mfilePresenter.queryDownTaskIsDownLoad(downTaskId);
    //该文件是否存在当前项目的下载路径中
    boolean isContainsDownload = false;
    String[] dialogItems = null;
    File downloadFile = FileUtils.getDownloadPath(item.getAttachName());
    if ((downloadFile.exists()) && downloadFile.length() == item.getSize()) {
      isContainsDownload = true;
    } else {
      if (item.getFile() != null && item.getFile().exists()) {
        isContainsDownload = true;
      }
    }
    //根据是否可预览、是否已在本地、是否正在下载决定可选操作
    if (isPreview && !isContainsDownload && !isDownLoadOnGoing) {
      // Examples: previewable, not local and not downloading gives Download and Preview;
      // previewable and downloading gives Preview; not previewable but local gives Open.
      dialogItems = new String[]{getString(R.string.common_download),
          getString(R.string.common_preview)};
    } else if (!isPreview && !isContainsDownload && !isDownLoadOnGoing) {
      dialogItems = new String[]{getString(R.string.common_download)};
    } else if (isPreview && isDownLoadOnGoing) {
      dialogItems = new String[]{getString(R.string.common_preview)};
    } else if (isPreview && isContainsDownload) {
      dialogItems = new String[]{getString(R.string.common_preview),
          getString(R.string.common_open)};
    } else if (!isPreview && isContainsDownload) {
      dialogItems = new String[]{getString(R.string.common_open)};
    } else if (isPreview) {
      dialogItems = new String[]{getString(R.string.common_download),
          getString(R.string.common_preview)};
    }

    // dialogItems stays null for an attachment that is not previewable, not local and still
    // downloading, so no menu opens.
    if (dialogItems == null) {
      return;
    }

    final String[] finalDialogItems = dialogItems;
    new AlertView.Builder().setContext(CirculationDetailActivity.this)
        .setCancelText(getString(R.string.common_cancel))
        .setDestructive(dialogItems)
        .setOnItemClickListener((Object o, int position) -> {
          if ((position < 0) || (position >= finalDialogItems.length)) {
            return;
          }
          // Actions are matched by label rather than index, because the same label sits at
          // different positions in different menus.
          String result = finalDialogItems[position];
          //打开本地文件
          if (getString(R.string.common_open).equals(result)) {
            File downloadFile1 = FileUtils.getDownloadPath(item.getAttachName());
            if ((downloadFile1.exists())
                && downloadFile1.length() == item.getSize()) {
              com.belvavik.app.common.utils.FileUtils
                  .openFile(FileUtils.getDownloadPath(item.getAttachName()),
                      getApplicationContext());
            } else if (item.getFile() != null && item.getFile().exists()) {
              com.belvavik.app.common.utils.FileUtils
                  .openFile(item.getFile(), getApplicationContext());
            }
          } else if (getString(R.string.common_preview).equals(result)) {

            // Freshly uploaded images move to the front of both parallel lists, with any earlier
            // copy removed first, so previews include them and indices still line up.
            for (AttachItem attch : getPreviewUploadAttachmentSuccessList()) {
              mAttachmentList.remove(attch);
              mAttachmentList.add(0, attch);
              String filePath = attch.getFile().getAbsolutePath();
              mAttachmentImageList.remove(filePath);
              mAttachmentImageList.add(0, filePath);
            }
            // An image with a file path previews straight from the image list, starting at its
            // index, or at 0 when the id is not in mAttachmentList.
            if (FileIconUtils.isImageFileWithSuffix(item.getAttachType()) && item
                .getFilePath() != null && !item.getFilePath().isEmpty()) {
              //图片附件直接预览
              PreviewData previewData = new PreviewData();
              previewData.setFilePath("");
              previewData.setType(item.getAttachType());
              previewData.setSuffix(item.getAttachType());
              previewData.setIsMessageList(true);
              int position1 = getImagePosition(item.getId());
              previewData.setPositon(position1);
              previewData.setImageList(mAttachmentImageList);

              PPTPreviewActivity.start(context, previewData);
            } else {
              //该条件为本地图片直接预览
              if (fileType == 0 && mAttachmentImageList.size() > 0 && FileIconUtils
                  .isImageFileWithSuffix(item.getAttachType()) && item
                  .getFile() != null && item.getFile().exists()) {
                PreviewData previewData = new PreviewData();
                previewData.setFilePath(item.getFile().getPath());
                previewData.setType("png");
                previewData.setSuffix("png");
                previewData.setIsMessageList(true);
                int position1 = getImagePosition(item.getId());
                previewData.setPositon(position1);
                previewData.setImageList(mAttachmentImageList);
                PPTPreviewActivity.start(context, previewData);
              } else {
                //其余情况请求网络预览接口
                previewAttachment(item);
              }

            }
          } else if (getString(R.string.common_download).equals(result)) {
            // Size and name are stored under the row tag for local records and under the
            // attachment id otherwise; the progress and success callbacks read the size back as
            // the tag followed by download.
            if (fileType == 0) {
              SPUtils
                  .putLong(getApplicationContext(), viewTag + "download", item.getSize());
              SPUtils
                  .putString(getApplicationContext(),
                      viewTag + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY",
                      item.getAttachName());
            } else {

              SPUtils
                  .putLong(getApplicationContext(), item.getId() + "download",
                      item.getSize());
              SPUtils
                  .putString(getApplicationContext(),
                      item.getId() + "SP_FILE_DOWNLOAD_FILE_NAME_CIRCULATION_KEY",
                      item.getAttachName());

            }
            downloadAttachment(item.getId(), "" + viewTag, fileType, item.getAttachPath(),
                item.getAttachName());
          }
        })
        .setStyle(AlertView.Style.ActionSheet)
        .build()
        .show();

  }

  /**
   * Linear search by id; an absent id returns 0, so the preview opens on the first image.
   */
  public int getImagePosition(String id) {
    int size = mAttachmentList.size();
    for (int i = 0; i < size; i++) {
      if (mAttachmentList.get(i).getId().equals(id)) {
        return i;
      }
    }
    //查询为空时，返回默认值为0
    return 0;
  }

  /**
   * Only the destructive item, position 0, calls deleteAttach; the server answer returns in
   * showResultForDeleteAttach with the same viewTag.
   */
  private void deleteAttachment(AttachItem item, String viewTag) {
    String[] dialogItems = new String[]{getString(R.string.delete_attach_file)};
    new AlertView.Builder().setContext(CirculationDetailActivity.this)
        .setCancelText(getString(R.string.common_cancel))
        .setDestructive(dialogItems)
        .setCancelText(getString(R.string.cancel_delete_attach_file))
        .setTitle(getString(R.string.confirm_delete_file))
        .setOnItemClickListener((Object o, int position) -> {
          if (position == 0) {
            mfilePresenter
                .deleteAttach(circulationDetailBean.getId(), item.getId(),
                    item.getAttachPath(), companyId,
                    viewTag, item.getAttachName());
          }
        })
        .setStyle(AlertView.Style.ActionSheet)
        .build()
        .show();
  }


  private void previewAttachment(AttachItem item) {
    mfilePresenter
        .previewAttach("app", item.getAttachPath(), companyId, item.getAttachName(), item);
  }


  private void downloadAttachment(String attachId, String uniId, int fileType,
      String attachPath,
      String attachName) {
    mfilePresenter
        .downloadAttachment(this, attachPath, attachId, uniId, fileType,
            attachName, downloadIdMap);
  }

  @Override
  public void createDownload(String data, String uniId) {
    // Switches the row tagged uniId to the downloading look.
    View view = mLayoutAttachment.findViewWithTag(uniId);
    if (view != null) {
      ImageView load_type = view.findViewById(R.id.load_type);
      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.VISIBLE);
      load_type.setImageResource(R.mipmap.attach_downloading);
      load_type.setVisibility(View.VISIBLE);

    }
  }

  @Override
  public void onDownloadProgress(String uniId, float progress) {
    // View updates are posted with runOnUiThread, so they happen on the main thread whichever
    // thread reports progress.
    runOnUiThread(() -> {
      // uniId maps in SharedPreferences to the row tag, and the expected size saved before the
      // download sits under that tag followed by download.
      String viewTag = SPUtils.getString(getApplicationContext(), uniId);
      long sizeCount = SPUtils.getLong(getApplicationContext(),
          SPUtils.getString(getApplicationContext(), uniId) + "download");
      float downPercent;
      // Example: progress 250 against size 1000 gives 0.25 and the bar is set to 75; a missing
      // size of 0 leaves the bar at 100.
      if (sizeCount != 0) {
        downPercent = progress / (float) sizeCount;
      } else {
        downPercent = 0f;
      }
      LogUtils.d("xiazzaijindu",
          "下载进度////////////////////////////////////////：" + downPercent + "dan:" + progress);
      View mView = mLayoutAttachment.findViewWithTag(viewTag);
      if (mView != null) {
        DownLoadProgressbar downLoadProgressbar = mView
            .findViewById(R.id.progressBar_download);
        downLoadProgressbar.setVisibility(View.VISIBLE);
        downLoadProgressbar.setMaxValue(100f);
        downLoadProgressbar.setProgress(100f - downPercent * 100f);
        ImageView load_type = mView.findViewById(R.id.load_type);
        load_type.setImageResource(R.mipmap.attach_downloading);
        load_type.setVisibility(View.VISIBLE);

      }
    });
  }

  @Override
  public void onDownloadFailed(String uniId) {
    // The row is found through the same SharedPreferences tag mapping as in onDownloadProgress.
    String viewTag = SPUtils.getString(getApplicationContext(), uniId);
    View view = mLayoutAttachment.findViewWithTag(viewTag);
    if (view != null) {
      ImageView load_type = view.findViewById(R.id.load_type);
      load_type.setImageResource(R.mipmap.attach_upload_failed);
      load_type.setVisibility(View.VISIBLE);
      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDownloadSeccessed(long id) {
    // The download id maps to a row tag through SharedPreferences; the success icon stays only if
    // the downloaded file matches the saved size, otherwise the failed icon replaces it.
    String viewTag = SPUtils.getString(getApplicationContext(),
        "" + id);
    View view = mLayoutAttachment.findViewWithTag(viewTag);
    if (view != null) {
      TextView attachment_name = view.findViewById(R.id.tv_name);
      long sizeCount = SPUtils.getLong(getApplicationContext(),
          SPUtils.getString(getApplicationContext(), "" + id) + "download");
      File downloadFile = FileUtils.getDownloadPath(
          attachment_name.getText().toString());
      ImageView load_type = view.findViewById(R.id.load_type);
      load_type.setImageResource(R.mipmap.attach_upload_success);
      load_type.setVisibility(View.VISIBLE);
      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.GONE);
      if ((downloadFile.exists())
          && downloadFile.length() == sizeCount) {
        load_type.setImageResource(R.mipmap.attach_upload_success);
      } else {
        load_type.setImageResource(R.mipmap.attach_upload_failed);
      }
    }
    // The mapping is removed even when no row matched, so later callbacks for this id find no tag.
    SPUtils
        .remove(getApplicationContext(),
            "" + id);
  }

  /**
   * progress is a fraction: 0.4 sets the bar to 60, counting down to 0 at completion.
   */
  private void updateAttachmentItem(String viewTag, float progress) {
    View view = mLayoutAttachment.findViewWithTag(viewTag);
    if (view != null) {
      ImageView load_type = view.findViewById(R.id.load_type);
      load_type.setImageResource(R.mipmap.attach_uploading);
      load_type.setVisibility(View.VISIBLE);
      LogUtils.d("jinduuudddddddddd", "下载进度；" + progress);
      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.VISIBLE);
      downLoadProgressbar.setProgress(
          100f - progress * 100f);
    }
  }

  /**
   * Retags the row from the temporary millisecond id to the server attachId, so later lookups by
   * server id reach it, and gives it the uploaded look with fileType 0 menus.
   */
  private void onFinishUploadAttachment(String attachId, AttachItem attachItem,
      String viewTag) {
    View view = mLayoutAttachment.findViewWithTag(viewTag);
    if (view != null) {
      view.setTag(attachId);

      ImageView load_type = view.findViewById(R.id.load_type);

      //上传完成后更新状态并把删除按钮改回来
      load_type.setVisibility(View.VISIBLE);
      load_type.setImageResource(R.mipmap.attach_upload_success);

      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.GONE);
      ImageView delete = view.findViewById(R.id.iv_delete);
      delete.setVisibility(View.VISIBLE);
      String attachmentInfo =
          attachItem.getCreatorName() + " " + attachItem.getCreateDateString();
      TextView attachment_info = view.findViewById(R.id.tv_attachment_info);
      attachment_info
          .setTextColor(getColor(R.color.grey_text_of_file_info));
      attachment_info.setVisibility(View.VISIBLE);
      attachment_info.setText(attachmentInfo);
      view.setOnClickListener(v -> showOperateAttachment(attachItem, 0, attachId));

      delete.setOnClickListener(v -> {
        if (attachItem == null || attachItem.getId() == null) {
          return;
        }
        deleteAttachment(attachItem, viewTag);
      });
    }

    // Entries whose id equals attachId are replaced by the returned item flagged uploaded, which
    // is what getPreviewUploadAttachmentSuccessList filters on.
    for (int i = 0; i < mPreviewUploadAttachmentList.size(); i++) {
      if (attachId.equals(mPreviewUploadAttachmentList.get(i).getId())) {
        attachItem.setUploadSuccess(true);
        mPreviewUploadAttachmentList.set(i, attachItem);
      }
    }
  }

  /**
   * 用来获取预览用的上传成功的数据
   */
  private List<AttachItem> getPreviewUploadAttachmentSuccessList() {
    List<AttachItem> list = new ArrayList<>();
    for (AttachItem item : mPreviewUploadAttachmentList) {
      if (item.isUploadSuccess()) {
        list.add(item);
      }
    }
    return list;
  }


  @Override
  public void showResultForUploadAttach(String code, String msg, String attachId,
      AttachItem attachItem, String viewTag, String viewTag1) {

    // Whatever the outcome, pending entries with this row's tag leave mUploadAttachmentList first,
    // so a failed item can be queued again.
    Iterator<AttachItem> itemIterator = mUploadAttachmentList.iterator();
    while (itemIterator.hasNext()) {
      if (viewTag.equals(itemIterator.next().getId())) {
        itemIterator.remove();
      }
    }

    // Only code 000000 counts as success; any other shows msg, or the code through showFailureMsg
    // when msg is empty, and the row is then marked failed.
    if (!"000000".equals(code)) {
      if (TextUtils.isEmpty(msg)) {
        showFailureMsg(code);
      } else {
        ToastUtils.showToast(getApplicationContext(), msg);
      }
    } else {
      onFinishUploadAttachment(attachId, attachItem, viewTag);
      return;
    }

    View view = mLayoutAttachment.findViewWithTag(viewTag);
    if (view != null) {
      ImageView load_type = view.findViewById(R.id.load_type);
      load_type.setImageResource(R.mipmap.attach_upload_failed);
      load_type.setVisibility(View.VISIBLE);
      DownLoadProgressbar downLoadProgressbar = view
          .findViewById(R.id.progressBar_download);
      downLoadProgressbar.setVisibility(View.GONE);
      ImageView delete = view.findViewById(R.id.iv_delete);
      delete.setVisibility(View.VISIBLE);
      TextView attachment_info = view.findViewById(R.id.tv_attachment_info);
      attachment_info
          .setTextColor(getColor(R.color.red_text));
      attachment_info.setVisibility(View.VISIBLE);
      attachment_info.setText(getString(R.string.click_to_upload));
      // The retry tap is ignored while the same id is still pending, so one item is never uploaded
      // twice at once.
      view.setOnClickListener(v -> {
        if (!compareUploadList(attachItem.getId())) {
          mUploadAttachmentList.add(attachItem);
          mfilePresenter.uploadAttach(attachItem, 300000L);
          attachment_info.setVisibility(View.GONE);
        }
      });

      delete.setOnClickListener(v -> {
        if (attachItem == null || attachItem.getId() == null) {
          return;
        }
        String[] dialogItems = new String[]{getString(R.string.delete_attach_file)};
        new AlertView.Builder().setContext(CirculationDetailActivity.this)
            .setCancelText(getString(R.string.common_cancel))
            .setDestructive(dialogItems)
            .setCancelText(getString(R.string.cancel_delete_attach_file))
            .setTitle(getString(R.string.confirm_delete_file))
            .setOnItemClickListener(new OnItemClickListener() {
              @Override
              public void onItemClick(Object o, int position) {
                // The upload did not succeed, so deleting only drops the local record and the row
                // without a server call.
                if (position == 0) {
                  GreenDaoHelper.getDaoSession().getFileRecordDao()
                      .deleteByKey(attachItem.getBusinessId() + attachItem.getAttachName());
                  mLayoutAttachment.removeView(view);
                }
              }
            })
            .setStyle(AlertView.Style.ActionSheet)
            .build()
            .show();
      });
    }
  }

  /**
   * Linear search of the pending uploads by id.
   */
  public boolean compareUploadList(String id) {
    for (AttachItem item : mUploadAttachmentList) {
      // 如果两个字符串相等返回true
      if (id.equals(item.getId())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void showResultForUploadOriginal(int msgCode, String msg, String attachId,
      AttachItem item, String viewTag, String viewTag1) {

  }

  @Override
  public void onShowOrHide(boolean isShow) {

  }

  @Override
  public void updateUploadStatus(AttachItem attachItem, float progress) {
    // The item id is the row tag while an upload is pending.
    updateAttachmentItem(attachItem.getId(), progress);
  }

  @Override
  public void showResultForDeleteOriginal(ResponseObjectOfSecond response, String attachId,
      String viewTag) {

  }

  @Override
  public void showResultForDeleteAttach(ResponseObject response, String attachId, String viewTag,
      String attachName) {

    // A null response toasts failure; otherwise the code goes to showFailureMsg, and on success
    // the row and its local record, keyed by circulation id plus name, are removed and the image
    // lists pruned.
    if (response == null) {
      ToastUtils.showToast(this, getString(R.string.delete_comment_failed));
    } else {
      showFailureMsg(response.getCode());
      if (response.isSuccessfully()) {
        View view = mLayoutAttachment.findViewWithTag(viewTag);
        if (view != null) {
          mLayoutAttachment.removeView(view);
          GreenDaoHelper.getDaoSession().getFileRecordDao()
              .deleteByKey(circulationListBean.getId() + attachName);
        }
        showDatA();
        removeImageListData(attachId, viewTag);
      }
    }
  }

  @Override
  public void showGetCirculationDetialFailureMsg(String code) {
    // Closes the loading dialog and overwrites the list bean id with the code for E10006 or with
    // null otherwise; getBusinessId returns that value afterwards.
    dismissLoading();
    if ("E10006".equals(code)) {
      circulationListBean.setId(code);
    } else {
      circulationListBean.setId(null);
    }
  }

  @Override
  public void onDeleteSuccessed() {

    // Returns isDelete=true to the caller that used start, under DELETE_CIRCULATION_DETIAL.
    ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_success));
    Intent intent = new Intent();
    intent.putExtra(isDelete, true);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onDeleteFailed() {
    ToastUtils.showToast(getApplicationContext(), getString(R.string.delete_comment_failed));
  }

  @Override
  public void onSetAsOftenSeeSuccessed() {
    ToastUtils.showToast(getApplicationContext(), getString(R.string.operate_success));
    // The flag flips only after the server confirms, then the menu is rebuilt so its label
    // matches.
    isOftenSee = !isOftenSee;
    initSelectView();
  }

  @Override
  public void onSetAsOftenSeeFailed() {
    ToastUtils.showToast(getApplicationContext(), getString(R.string.operate_fail));
  }

  @Override
  public void onRemoveOftenSeeSuccessed() {
    ToastUtils.showToast(getApplicationContext(), getString(R.string.operate_success));

  }

  @Override
  public void onRemoveOftenSeeFailed() {
    ToastUtils.showToast(getApplicationContext(), getString(R.string.operate_fail));

  }

  @Override
  public void previewAttach(ResponseObject response, String nameOfDisk,
      AttachItem attachItem) {
    // Handles the preview answer for one attachment; error responses show their message, or the
    // code when the message is empty.
    if (response == null) {
      ToastUtils.showToast(this, getString(R.string.null_enterprise));
      return;

    }
    if (!response.isSuccessfully()) {
      if (response.getMsg() != null && !TextUtils.isEmpty(response.getMsg())) {
        ToastUtils.showToast(this, response.getMsg());
      } else {
        showFailureMsg(response.getCode());
      }
      return;
    }
    // The response data is serialized back to JSON to tell its shape: a JSON string beginning with
    // http becomes an html preview of that URL, anything else is parsed as PreviewData.
    String previewDateJson = GsonUtils.Java2Json(response.getData());
    if (TextUtils.isEmpty(previewDateJson)) {
      return;
    }

    PreviewData previewData;
    // A plain URL string serializes with a leading quote, which is why the check includes it.
    if (previewDateJson.startsWith("\"http")) {
      previewData = new PreviewData();
      previewData.setType("html");
      previewData.setFilePath(GsonUtils.Json2Java(previewDateJson, String.class));
    } else {
      previewData = GsonUtils.Json2Java(previewDateJson, PreviewData.class);
    }
    if (previewData == null) {
      return;
    }
    String type = previewData.getType();
    // Without a type the suffix decides: images open in the image previewer at their index, ppt
    // and pptx in PPTPreviewActivity, other suffixes open nothing.
    if (TextUtils.isEmpty(type)) {
      //类型为空时按后缀判断，若为图片则直接预览
      if (FileIconUtils.isImageFileWithSuffix(previewData.getSuffix())) {
        previewData.setIsMessageList(true);
        int position = getImagePosition(attachItem.getId());
        FilePresenter.setAttachmentListPositionData(mAttachmentImageList, position, previewData);
        previewData.setPositon(position);
        previewData.setImageList(mAttachmentImageList);
        PPTPreviewActivity.start(context, previewData);

      } else if ("ppt".equals(previewData.getSuffix()) || "pptx"
          .equals(previewData.getSuffix())) {
        PPTPreviewActivity.start(this, previewData);

      } else if ("mp4".equals(previewData.getSuffix())) {
      }
    } else {
      // With a type, html, mp4, mp3 and cad or dwg each go to their own viewer together with
      // nameOfDisk; other types open nothing.
      if ("html".equals(type)) {
        DocumentPreviewActivity.start(this, previewData, nameOfDisk);
      } else if ("mp4".equals(type)) {
        MP4PreviewActivity.start(this, previewData, nameOfDisk);
      } else if ("mp3".equals(type)) {
        MusicPlayerActivity.start(this, previewData, nameOfDisk);
      } else if ("cad".equals(type) || "dwg".equals(type)) {
        CADPreviewActivity.start(this, previewData, nameOfDisk);
      }
    }
  }

  @Override
  public void showDownloadResult(int code) {
    // Only negative codes are reported; others are silent here.
    if (code < 0) {
      ToastUtils.showToast(CirculationDetailActivity.this,
          getString(R.string.string_download_attach_fail));
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling first makes any queued SingleLoginTasker find null and do nothing; then the
    // WebView is destroyed and fields cleared, and the broadcast registered in init is removed
    // before super.onDestroy.
    if (singleLoginTimer != null) {
      singleLoginTimer.cancel();
      singleLoginTimer = null;
    }
    mWebview.removeAllViews();
    mWebview.destroy();
    mWebview = null;
    circulationListBean = null;
    context = null;
    mPreviewUploadAttachmentList = null;
    mLayoutAttachment = null;
    mfilePresenter.unregisterBroadcast();
    super.onDestroy();
    // The presenter is cleared only after super.onDestroy returns.
    mfilePresenter = null;
  }

  /**
   * Runs on the Timer thread and hops to the UI thread; checking singleLoginTimer both before and
   * after the hop lets onDestroy cancel it in between.
   */
  class SingleLoginTasker extends TimerTask {

    @Override
    public void run() {
      if (singleLoginTimer != null) {
        runOnUiThread(() -> {
          if (singleLoginTimer == null) {
            return;
          }

          // i never advances: each pass removes every entry sharing the first item's id and
          // cancels its upload, so the list shrinks until it is empty.
          for (int i = 0; i < mUploadAttachmentList.size(); ) {

            AttachItem attachItem = mUploadAttachmentList.get(i);
            String id = mUploadAttachmentList.get(i).getId();
            View view = mLayoutAttachment.findViewWithTag(id);
            Iterator<AttachItem> itemIterator = mUploadAttachmentList.iterator();
            while (itemIterator.hasNext()) {
              if (id.equals(itemIterator.next().getId())) {
                itemIterator.remove();
                mfilePresenter.cancelUpload(attachItem.getId());
              }
            }
            // Each failed row gets the same retry and local-delete handling as in
            // showResultForUploadAttach.
            if (view != null) {
              ImageView load_type = view.findViewById(R.id.load_type);
              load_type.setImageResource(R.mipmap.attach_upload_failed);
              load_type.setVisibility(View.VISIBLE);
              DownLoadProgressbar downLoadProgressbar = view
                  .findViewById(R.id.progressBar_download);
              downLoadProgressbar.setVisibility(View.GONE);
              ImageView delete = view.findViewById(R.id.iv_delete);
              delete.setVisibility(View.VISIBLE);
              TextView attachment_info = view.findViewById(R.id.tv_attachment_info);
              attachment_info
                  .setTextColor(getColor(R.color.red_text));
              attachment_info.setVisibility(View.VISIBLE);
              attachment_info.setText(getString(R.string.click_to_upload));
              view.setOnClickListener(v -> {
                if (!compareUploadList(attachItem.getId())) {
                  mUploadAttachmentList.add(attachItem);
                  mfilePresenter.uploadAttach(attachItem, 300000L);
                  attachment_info
                      .setVisibility(View.GONE);
                }
              });

              delete.setOnClickListener(v -> {
                if (attachItem == null || attachItem.getId() == null) {
                  return;
                }
                String[] dialogItems = new String[]{getString(R.string.delete_attach_file)};
                new AlertView.Builder().setContext(CirculationDetailActivity.this)
                    .setCancelText(getString(R.string.common_cancel))
                    .setDestructive(dialogItems)
                    .setCancelText(getString(R.string.cancel_delete_attach_file))
                    .setTitle(getString(R.string.confirm_delete_file))
                    .setOnItemClickListener(new OnItemClickListener() {
                      @Override
                      public void onItemClick(Object o, int position) {
                        if (position == 0) {
                          mLayoutAttachment.removeView(view);
                          GreenDaoHelper.getDaoSession().getFileRecordDao()
                              .deleteByKey(attachItem.getBusinessId() + attachItem.getAttachName());
                        }
                      }
                    })
                    .setStyle(AlertView.Style.ActionSheet)
                    .build()
                    .show();
              });
            }
          }
          // Once the list is empty the timer is cancelled, purged and cleared, so a later
          // onUploadFailed can start a new one.
          if (singleLoginTimer != null && mUploadAttachmentList.size() == 0) {
            singleLoginTimer.cancel();
            singleLoginTimer.purge();
            singleLoginTimer = null;
          }
          if (singleLoginTimer != null) {
            singleLoginTimer.schedule(new SingleLoginTasker(), 2000L);
          }
        });
      }
    }
  }
}
