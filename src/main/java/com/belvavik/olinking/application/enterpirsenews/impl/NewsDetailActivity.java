/*
 * Shows one news article: its HTML body is rendered in a WebView inside a header view that sits
 * above a comment list, and the attachment strip, comment input and comment list are revealed only
 * after a page load succeeds. init reads the intent extras, builds the header, sets up the WebView
 * callbacks and asks NewsDetailPresenter for the detail. The presenter then calls back into the
 * INewsDetailView methods here with the detail, collect results, download progress and preview
 * data. The detail kept in detailVo is read by sharing, by the share guards and by chat start, so
 * those paths depend on the detail having arrived. Attachments are tracked in two parallel lists
 * whose indexes must match, because image preview positions are taken from one and applied to the
 * other.
 */
package com.belvavik.olinking.application.enterpirsenews.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.persenter.FilePresenter;
import com.belvavik.olinking.application.enterpirsenews.iview.INewsDetailView;
import com.belvavik.olinking.application.mobileapproval.impl.CADPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.DocumentPreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.LookHyperlinkActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MP4PreviewActivity;
import com.belvavik.olinking.application.mobileapproval.impl.MusicPlayerActivity;
import com.belvavik.olinking.application.mobileapproval.impl.PPTPreviewActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.CommentBaseActivity;
import com.belvavik.olinking.base.CommentBaseAdapter;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.MessageGroup;
import com.belvavik.olinking.bean.PreviewData;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.contact.impl.ContactsPickMainActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.presenter.NewsDetailPresenter;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;
import com.belvavik.olinking.utils.ScreenUtils;
import com.belvavik.olinking.utils.WXUtils;
import com.belvavik.olinking.utils.WebviewUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Serves as the presenter's view, as the listener for the share/collect select menu, for
 * share-dialog clicks and for comment events.
 */
public class NewsDetailActivity extends CommentBaseActivity implements SelectView.OnStatusSelectListener,
        View.OnClickListener, INewsDetailView, CommentView.OnCommentListener {

    /**
     * Article id from the "id" extra. It is used for the detail and read-count requests,
     * comments-by-me, collecting, downloads and share URLs.
     */
    private String newsId;

    /**
     * True while the article is collected. It decides whether menu entry 1 collects or cancels,
     * and it is always updated together with collectId.
     */
    private boolean isCollected;

    private String companyId;

    /**
     * Comes from the "receiverId" extra and is passed with every detail request. When a companyId
     * extra is present, it is also stored as the global employee id.
     */
    private String receiverId;

    /**
     * Id of the collect record, needed to cancel the collect. It is set from the detail or from a
     * collect result and cleared to null after a successful cancel.
     */
    private String collectId;

    /**
     * WeChat API handle, created at the start of init and registered with the app id after the
     * presenter requests are issued.
     */
    private IWXAPI api;

    private TextView tvTitle;

    private TextView tvInfo;

    private View headerView;

    private NewsDetailPresenter mPresenter;

    /**
     * Created lazily on the first QQ or Qzone share and reused after that.
     */
    private Tencent mTencent;

    /**
     * Built once, on the first share, then reused for every later share.
     */
    private AlertDialog mShareDialog;

    /**
     * Stays null until showNewsDetailInfo receives non-null data; sharing, the share guards and
     * chat start all read it.
     */
    private NewsDetailVo detailVo;

    /**
     * Wraps headerView for the comment adapter; getViewHolder hands it out.
     */
    private CommentBaseAdapter.CommentHeaderViewHolder holder;

    /**
     * Set by a main-frame error and cleared by onPageFinished once the failure panel is shown, so
     * a retry load is judged on its own.
     */
    private boolean  isWebViewLoadError = false; // 网页是否加载失败
    /**
     * Becomes true once onPageFinished has run for the first time; onResume refreshes through
     * showDatA only after that.
     */
    private boolean  isWebViewLoadFinish = false; // 网页是否加载结束

    /**
     * Puts the arguments into the extras that init reads. Title, name and time fill the header
     * before the detail arrives. An empty companyId makes init fall back to the global company id.
     */
    public static void start(Activity context, String id, String title, String name, String time,String companyId,String receiverId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("applName", title);
        intent.putExtra("employeeName", name);
        intent.putExtra("timeStr", time);
        intent.putExtra("companyId", companyId);
        intent.putExtra("receiverId", receiverId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    /**
     * No-data overlay. While it is shown, showNoDataView installs a click listener that retries
     * when the network is up.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Loading overlay, shown from the end of init until the first onPageFinished calls
     * hideLoadingView.
     */
    @BindView(R.id.rl_is_loading)
    RelativeLayout rl_is_loading;

    /**
     * Comment input bar, kept hidden until the article page has loaded.
     */
    @BindView(R.id.ll_input)
    LinearLayout ll_input;

    @BindView(R.id.title_comment_base)
    TitleView title_comment_base;

    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    /**
     * 当前上下文
     */
    private Context context;

    /**
     * Lives inside headerView and is destroyed and nulled in onDestroy.
     */
    private ProgressWebView mWebview;

    /**
     * These three panels are inflated from headerView. The failed and loading panels are toggled
     * by the WebViewClient, and a click on the failed panel reloads webUrl.
     */
    LinearLayout ll_web_view_load_failed;
    LinearLayout ll_web_view_loading;
    LinearLayout ll_news_attachment;
    LinearLayout layout_comment_list;
    private RelativeLayout rl_attachment_divider;
    private TextView tv_my_send_comment;
    private LinearLayout mLayoutAttachment;
    /**
     * Container of the attachment strip, hidden when the detail has no attachments.
     */
    private ScrollView hs_file;

    /**
     * Order matters: the bottom layout is hidden and the WebViewClient installed before the detail
     * request, so the page callbacks find their panels. The loading overlay is shown last and
     * stays up until onPageFinished.
     */
    @Override
    public void init() {

        setTitle(getString(R.string.string_article_detail));

        context = this;

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        //	获取数据
        newsId = getIntent().getStringExtra("id");
        String applName = getIntent().getStringExtra("applName");
        String employeeName = getIntent().getStringExtra("employeeName");
        String timeStr = getIntent().getStringExtra("timeStr");
        receiverId = getIntent().getStringExtra("receiverId");

        // A non-empty companyId extra overrides the app-wide company and employee ids. For
        // example, an extra of "c1" with receiver "e9" sets the global ids to c1/e9. Otherwise the
        // current global company id is used.
        if ((!TextUtils.isEmpty(getIntent().getStringExtra("companyId")))){
            companyId = getIntent().getStringExtra("companyId");
            GlobalInfoOA.getInstance().setCompanyId(companyId);
            GlobalInfoOA.getInstance().setEmpId(receiverId);
        }else {
            companyId = GlobalInfoOA.getInstance().getCompanyId();
        }

        //	初始化视图
        ViewGroup rootView = findViewById(android.R.id.content);
        // Inflated against the content root for layout params only, without attaching; the header
        // is placed through the holder built below.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_news_detail_header, rootView, false);
        mLayoutAttachment = headerView.findViewById(R.id.layout_attachment);
        ll_web_view_load_failed = headerView.findViewById(R.id.ll_web_view_load_failed);
        ll_web_view_loading = headerView.findViewById(R.id.ll_web_view_loading);
        ll_news_attachment = headerView.findViewById(R.id.ll_news_attachment);
        layout_comment_list = headerView.findViewById(R.id.layout_comment_list);
        tv_my_send_comment = headerView.findViewById(R.id.tv_my_send_comment);
        rl_attachment_divider = headerView.findViewById(R.id.rl_attachment_divider);

        tv_my_send_comment.setVisibility(View.VISIBLE);
        // Opens the list of comments the current user sent on this article.
        tv_my_send_comment.setOnClickListener((v) -> {
            NewsCommentSendByMeActivity.start((Activity) context, newsId);
        });

        hs_file = headerView.findViewById(R.id.hs_attachment);
        mWebview = headerView.findViewById(R.id.webview_news);


        //隐藏底部评论、附件等
        hideButtomLayout();

        WebviewUtils.initWebview(mWebview);
        // Pins the text zoom at 100 percent for the article body.
        mWebview.getSettings().setTextZoom(100);
        mWebview.setWebViewClient(new WebViewClient() {

            //重写 加载超链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tap is handed to LookHyperlinkActivity, and returning true keeps the
                // article itself in this WebView. An empty or null URL only shows a toast.
                LogUtils.i("huadongzsdfgtadsg", "加载超链接：" + url);
                if(url==null || TextUtils.isEmpty(url)) {
                    ToastUtils.showToast(context, getString(R.string.hyperlink_can_not_loading));
                }else{
                    Intent httpIntent = new Intent(view.getContext(), LookHyperlinkActivity.class);
                    httpIntent.putExtra("url", url);
                    view.getContext().startActivity(httpIntent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.i("webViewUtil", "开始加载：" + url);
                // During a load only the loading panel is visible; the WebView and failure panel
                // are hidden.
                ll_web_view_loading.setVisibility(View.VISIBLE);
                ll_web_view_load_failed.setVisibility(View.GONE);
                mWebview.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LogUtils.i("webViewUtil", "加载结束：" + url);
                // Success path. The bottom layout and showDatA wait 300 ms after the page is
                // shown.
                if (!isWebViewLoadError) {
                    //加载成功
                    ll_web_view_loading.setVisibility(View.GONE);
                    ll_web_view_load_failed.setVisibility(View.GONE);
                    mWebview.setVisibility(View.VISIBLE);

                    // 延时显示数据和底部布局
                    new Handler().postDelayed(() -> {
                        showDatA();
                        showButtomLayout();
                    }, 300);

                } else {
                    //加载失败
                    ll_web_view_loading.setVisibility(View.GONE);
                    ll_web_view_load_failed.setVisibility(View.VISIBLE);
                    mWebview.setVisibility(View.GONE);

                    // Reset so that a later retry through the failed panel starts with a clean
                    // flag.
                    isWebViewLoadError = false;
                }

                //取消正在加载的框
                hideLoadingView();
                // hideLoadingView runs on both outcomes. After an error, showNoDataView first hid
                // the header; if onPageFinished then follows, the header comes back with the
                // failure panel and the no-data overlay is hidden again.
                isWebViewLoadFinish = true;

            }

            //加载失败回调的方法做处理
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images or scripts are ignored; only a
                // main-frame failure marks the load as failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                isWebViewLoadError = true;

                mPresenter.sendErrorToService(error.getDescription());

                //显示空界面
                showNoDataView();

            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Any SSL error cancels that request, so the resource with the error is not
                // loaded.
                handler.cancel();

            }
        });



        holder = new CommentBaseAdapter.CommentHeaderViewHolder(headerView);
        tvTitle = headerView.findViewById(R.id.tv_news_title);
        tvInfo = headerView.findViewById(R.id.tv_news_publisher);

        // Provisional header text from the extras, replaced when the detail arrives.
        tvTitle.setText(applName);
        tvInfo.setText(employeeName + " " + timeStr);

        // The presenter is created before the requests because their results come back through
        // this view.
        mPresenter = new NewsDetailPresenter(this, context);
        //	获取文章详情信息
        mPresenter.getNewsDetail(newsId, companyId, receiverId);
        //更新新闻阅读数量
        mPresenter.updateNewsReadCount(newsId);

        api.registerApp("YOUR_WECHAT_APP_ID");

        //	注册广播
        mPresenter.registerBroadcast();


        // The screen stays behind the loading overlay until the article page finishes.
        shouLoadingView();
    }

    @Override
    public boolean getIsWebViewLoadFinish(){
        // Lets the presenter or base class know whether the first page load has completed.
        return isWebViewLoadFinish;
    }

    /**
     * 隐藏底部评论、附件等
     */
    private void hideButtomLayout() {
        ll_news_attachment.setVisibility(View.GONE);
        ll_input.setVisibility(View.GONE);
        layout_comment_list.setVisibility(View.GONE);
    }

    /**
     * 显示底部评论、附件等
     */
    private void showButtomLayout() {
        ll_news_attachment.setVisibility(View.VISIBLE);
        ll_input.setVisibility(View.VISIBLE);
        layout_comment_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void initSelectView(SelectView selectView) {
        // Builds a two-entry menu: position 0 shares, and position 1 collects. The text of
        // position 1 is later switched between collect and cancel collect.
        selectView.setBackground(R.mipmap.icon_status_select);
        selectView.setLsvLayoutParams(5, 10);

        List<ListBean> list = new ArrayList<>();
        list.add(new ListBean(R.mipmap.icon_share, getString(R.string.string_share)));
        list.add(new ListBean(R.mipmap.icon_star, getString(R.string.string_collect)));

        selectView.init(null, list, 0, 0);
        selectView.setOnStatusSelectListener(this);
    }

    @Override
    public String getBusinessId() {
        return newsId;
    }

    @Override
    public NewsDetailVo getNewsDetial() {
        return detailVo;
    }

    @Override
    public CommentBaseAdapter.CommentHeaderViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void onShowOrHide(boolean isShow) {

    }

    @Override
    protected void onResume() {
        // showDatA is called only after the first page finish, so resuming before the content
        // exists does nothing extra.
        if(isWebViewLoadFinish){
            showDatA();
        }
        super.onResume();

    }

    @Override
    public void onSelected(int position) {
        // Position 0 shares unless the detail's scope type is 1, in which case a toast refuses it.
        // Any other position toggles the collect state and records a statistics event.
        if (position == 0) {

            if(detailVo.getIsScopeType()==1){
                ToastUtils.showToast(this, getString(R.string.share_error));
                return;
            }
            startToShare();
        } else {
            addToFavorite();

            //添加到收藏的统计
            AbstractBaseActivity.addActionEvent("收藏新闻", 3);
        }
    }

    /**
     * 分享新闻
     */
    private void startToShare() {
        // The dialog is built lazily, so its five share targets are wired only once.
        if (mShareDialog == null) {
            initShareDialog();
        }
        mShareDialog.show();
    }

    /**
     * 收藏或取消收藏新闻
     */
    private void addToFavorite() {
        // The result arrives through showCollectNewsResult or showCancelCollectResult, which
        // update isCollected and collectId.
        if (isCollected) {
            mPresenter.cancelCollectNews(collectId);
        } else {
            mPresenter.collectNews(newsId);
        }
    }

    private void initShareDialog() {
        // All five targets route to onClick, which branches on the view id.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.tv_en_contacts).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_friends).setOnClickListener(this);
        view.findViewById(R.id.tv_wechat_moment).setOnClickListener(this);
        view.findViewById(R.id.tv_qzone).setOnClickListener(this);
        view.findViewById(R.id.tv_qq_friends).setOnClickListener(this);

        mShareDialog = new AlertDialog.Builder(this, R.style.dialog_transparent_bg).setView(view).create();
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks until the detail has arrived and repeats the scope-type refusal used by
        // onSelected.
        if (detailVo == null) {
            return;
        }
        if(detailVo.getIsScopeType()==1){
            ToastUtils.showToast(this, getString(R.string.share_error));
            return;
        }
        switch (v.getId()) {
            case R.id.tv_en_contacts:  //分享到公司联系人
                // The picked contacts come back through onActivityResult.
                ContactsPickMainActivity.invoke(this, 0, 0, 1, false);
                mShareDialog.dismiss();
                break;
            case R.id.tv_qq_friends://分享到QQ好友
                shareToQQ();
                mShareDialog.dismiss();
                break;
            case R.id.tv_qzone: //分享到QQ空间
                shareToQzone();
                mShareDialog.dismiss();
                break;
            case R.id.tv_wechat_friends://分享到微信好友
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                mShareDialog.dismiss();
                break;
            case R.id.tv_wechat_moment: //分享到微信朋友圈
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                mShareDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 分享网页到微信
     *
     * @param flag 判断是微信好友还是朋友圈
     */
    private void shareToWeChat(int flag) {
        // Stops with a toast when WeChat is not installed, before any message is built.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, getString(R.string.install_wechat));
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        String url;
        // The share template is filled with newsId, so the shared link points at this article.
        url = String.format(UrlConstants.getInstance().URL_NEWS_SHARE_URL, newsId);
        //添加数据
        webPage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = detailVo.getTitle();
        msg.description = detailVo.getSummary();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        // The app logo is sent as the thumbnail; the cover image is not used for WeChat.
        msg.thumbData = WXUtils.bmpToByteArray(thumb, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string tells each request apart; scene chooses between a chat
        // and the moments timeline.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * 分享新闻到QQ
     */
    public void shareToQQ() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", detailVo.getTitle());
        params.putString("summary", detailVo.getSummary());
        String url = String.format(UrlConstants.getInstance().URL_NEWS_SHARE_URL, newsId);
        params.putString("targetUrl", url);
        // The cover image is added only when present, turned into a full URL from its key.
        if (!TextUtils.isEmpty(detailVo.getCoverImage()))
            params.putString("imageUrl", UrlConstants.genUrlByKey(detailVo.getCoverImage()));

        // The callbacks only log, so a failed or cancelled QQ share gives the user no feedback.
        mTencent.shareToQQ(this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.e("tree", "onComplete: ");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("tree", "share qq onError: ");
            }

            @Override
            public void onCancel() {
                LogUtils.e("tree", "share qq onCancel: ");
            }
        });
    }


    /**
     * 分享新闻到QQ空间
     */
    public void shareToQzone() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", detailVo.getTitle());
        params.putString("summary", detailVo.getSummary());
        String url = String.format(UrlConstants.getInstance().URL_NEWS_SHARE_URL, newsId);
        params.putString("targetUrl", url);
        // Qzone takes a list of image URLs instead of one string, so the single cover is wrapped
        // in an ArrayList.
        if (!TextUtils.isEmpty(detailVo.getCoverImage())) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(UrlConstants.genUrlByKey(detailVo.getCoverImage()));
            params.putSerializable("imageUrl", imageUrls);
        }

        mTencent.shareToQzone(this, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.e("tree", "qqzone onComplete: ");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("tree", "qqzone onError: ");
            }

            @Override
            public void onCancel() {
                LogUtils.e("tree", "qqzone oncancel: ");
            }
        });
    }

    /**
     * Hides the header, title button and comment list so that only the loading overlay is visible.
     */
    private void shouLoadingView() {
        headerView.setVisibility(View.GONE);
        title_comment_base.setRightImageButtonVisibility(View.GONE);
        rv_comment.setVisibility(View.GONE);

        rl_no_data.setVisibility(View.GONE);
        rl_is_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses shouLoadingView and also hides the no-data overlay.
     */
    private void hideLoadingView() {
        headerView.setVisibility(View.VISIBLE);
        title_comment_base.setRightImageButtonVisibility(View.VISIBLE);
        rv_comment.setVisibility(View.VISIBLE);

        rl_no_data.setVisibility(View.GONE);
        rl_is_loading.setVisibility(View.GONE);
    }

    /**
     * When the network is down, it swaps in the no-network text and picture. Each call installs a
     * fresh retry listener, which reloads the detail only when the network is available again.
     */
    private void showNoDataView() {
        headerView.setVisibility(View.GONE);
        ll_input.setVisibility(View.GONE);
        title_comment_base.setRightImageButtonVisibility(View.GONE);
        rv_comment.setVisibility(View.GONE);

        rl_no_data.setVisibility(View.VISIBLE);
        rl_is_loading.setVisibility(View.GONE);
        //无网络情况 更新空界面显示
        if (!NetWorkTypeUtils.isNetworkAvailable(context)) {
            tv_no_data.setText(getString(R.string.error_network_press_retry));
            iv_no_data.setImageResource(R.mipmap.no_net_work_pic);
        }
        rl_no_data.setOnClickListener((v) -> {
            if (NetWorkTypeUtils.isNetworkAvailable(context)) {
                shouLoadingView();
                mPresenter.getNewsDetail(newsId, companyId, receiverId);
            }

        });
    }

    /**
     * Mirror of showNoDataView that also shows the input bar again.
     */
    private void hideNoDataView() {
        headerView.setVisibility(View.VISIBLE);
        ll_input.setVisibility(View.VISIBLE);
        title_comment_base.setRightImageButtonVisibility(View.VISIBLE);
        rv_comment.setVisibility(View.VISIBLE);

        rl_no_data.setVisibility(View.GONE);
        rl_is_loading.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Any presenter error ends in the no-data overlay with retry.
        super.showErrorMsg(errorMsg);
        //显示空界面
        showNoDataView();
    }

    @Override
    public void showNewsDetailInfo(NewsDetailVo data) {
        // A null detail shows the no-data overlay directly, without the no-network text or retry
        // listener that showNoDataView adds.
        if (data == null) {
            headerView.setVisibility(View.GONE);
            ll_input.setVisibility(View.GONE);
            title_comment_base.setRightImageButtonVisibility(View.GONE);
            rv_comment.setVisibility(View.GONE);
            rl_is_loading.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            return;
        }
        detailVo = data;
        tvTitle.setText(data.getTitle());
        // publishTime is read as epoch milliseconds; for example, 0 would format as the start of
        // 1970 in the device time zone.
        tvInfo.setText(data.getPublisher() + " " + DateUtils.format(new Date(data.getPublishTime()), "yyyy-MM-dd HH:mm"));

        // webUrl holds the HTML body, not an address. A null content keeps the previous value,
        // which is "" before any detail.
        if (data.getContent() != null) {
            webUrl = data.getContent();
        }
        mWebview.setCookies(webUrl);
        // Loads the HTML string directly with no base URL; the retry listener below reloads the
        // same string.
        mWebview.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);

        ll_web_view_load_failed.setOnClickListener(v -> {
            mWebview.loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
        });

        // A non-empty collectId from the server means the article is already collected, so menu
        // entry 1 becomes cancel collect.
        if (!TextUtils.isEmpty(data.getCollectId())) {
            isCollected = true;
            collectId = data.getCollectId();
            getSelectView().setPositionText(getString(R.string.string_cancel_collect), 1);
        }
        if (data.getAttachments()==null || data.getAttachments().size()==0){
            hs_file.setVisibility(View.GONE);
        }else{
            hs_file.setVisibility(View.VISIBLE);

        }

        if(data.getAttachments()!=null && data.getAttachments().size()!= 0){
            rl_attachment_divider.setVisibility(View.VISIBLE);
        }else{
            rl_attachment_divider.setVisibility(View.GONE);
        }
        if (data.getAttachments() != null) {
            // The strip and both lists are cleared first, so a repeated detail does not duplicate
            // attachments.
            mLayoutAttachment.removeAllViews();
            mAttachmentList.clear();
            mAttachmentImageList.clear();
            List<AttachItem> attachItems = data.getAttachments();
            // Each view is added at index 0 and each image is inserted at 0, so both end up in
            // reverse server order. For example, A(img), B(doc), C(img) gives the strip C,B,A,
            // mAttachmentList [C,A] and the paths [C,A], with matching indexes.
            Observable.from(attachItems).subscribe((item) -> {
                addAttachmentView(item);
                if (FileIconUtils.isImageFileWithSuffix(item.getAttachType())) {
                    mAttachmentList.add(0, item);
                    mAttachmentImageList.add(0, item.getFilePath());
                }
            });
        }
    }

    public void removeImageListData(String id) {
        // Removes the matching item and the path at the same index, relying on the two lists being
        // parallel.
        for (int i = 0; i < mAttachmentList.size(); i++) {
            String id2 = mAttachmentList.get(i).getId();
            if (id.equals(id2)) {
                mAttachmentList.remove(i);
                if (i < mAttachmentImageList.size()) {
                    mAttachmentImageList.remove(i);
                }
            }
        }
    }



    @Override
    public void showCollectNewsResult(NewsCollectResultVo resultVo) {
        // A non-null result marks the article collected. The popup's second button opens
        // AddTagActivity with the new collectId and the returned labels.
        if (resultVo != null) {
            isCollected = true;
            collectId = resultVo.getCollectId();
            getSelectView().setPositionText(getString(R.string.string_cancel_collect), 1);
            PopupWindows.showSimplePopWindow(this, getString(R.string.string_collect_successfully),
                    getString(R.string.string_ask_add_tags), new String[]{getString(R.string.string_close), getString(R.string.string_add_tags)},
                    view -> AddTagActivity.invoke(NewsDetailActivity.this, collectId, (ArrayList) resultVo.getLabelList()));
        } else {
            ToastUtils.showToast(this, getString(R.string.string_collect_fail));
        }
    }

    @Override
    public void showCancelCollectResult(ResponseObject object) {
        // The response code is passed to showFailureMsg every time, but the collect state is
        // cleared only on success.
        showFailureMsg(object.getCode());
        if (object.isSuccessfully()) {
            isCollected = false;
            collectId = null;
            getSelectView().setPositionText(getString(R.string.string_collect), 1);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void createDownload(String id, String tag) {
        // 展示下载进度,并锁定下载按钮
        View view = mLayoutAttachment.findViewWithTag(tag);
        if (view != null) {
            ImageView imgFiletag = view.findViewById(R.id.load_type);
            DownLoadProgressbar seekBar = view.findViewById(R.id.progressBar_download);
            seekBar.setVisibility(View.VISIBLE);
            imgFiletag.setImageResource(R.mipmap.attach_downloading);
            imgFiletag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadProgress(String id, float rate) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id is looked up in SPUtils. The stored string serves both as the row tag and
                // as the prefix of the size key saved before the download, so it must be the
                // attachment id for either lookup to hit.
                String download_id = SPUtils.getString(context, id);
                long contentlength = SPUtils.getLong(context, SPUtils.getString(context, id) + "download");
                float progress = 0f;
                // Guards against a missing size. For example, rate 250 with a stored length of
                // 1000 gives a progress of 0.25.
                if (contentlength != 0) {
                    progress = rate / contentlength;
                }
                LogUtils.d("xiazzaijindu", "下载进度////////////////////////////////////////：" + progress + "dan:" + rate);
                View view = mLayoutAttachment.findViewWithTag(download_id);
                String downloadTag = SPUtils.getString(context, id);
                if (view != null) {
                    DownLoadProgressbar seekBar = view.findViewById(R.id.progressBar_download);
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setMaxValue(100.0f);
                    // The bar is set to 100 minus the percentage, so 0.25 progress gives a value
                    // of 75.
                    seekBar.setProgress(100f - progress * 100f);
                    ImageView imgFiletag = view.findViewById(R.id.load_type);
                    imgFiletag.setImageResource(R.mipmap.attach_downloading);
                    imgFiletag.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onDownloadSeccessed(long id) {
        // The success icon shows only when the file named in the row exists and its length equals
        // the size stored at download time; otherwise the failed icon shows.
        String download_id = SPUtils.getString(context, "" + id);
        View view = mLayoutAttachment.findViewWithTag(download_id);
        if (view != null) {
            TextView tvName = view.findViewById(R.id.tv_name);
            String fileName = tvName.getText().toString();
            long savedSize = SPUtils.getLong(context, SPUtils.getString(context, id + "") + "download");
            File file = FileUtils.getDownloadPath(fileName);
            ImageView imgFiletype = view.findViewById(R.id.load_type);
            imgFiletype.setVisibility(View.VISIBLE);
            DownLoadProgressbar seekBar = view.findViewById(R.id.progressBar_download);
            seekBar.setVisibility(View.GONE);
            if (file.exists() && file.length() == savedSize) {
                imgFiletype.setImageResource(R.mipmap.attach_upload_success);
            } else {
                imgFiletype.setImageResource(R.mipmap.attach_upload_failed);
            }
        }
    }

    @Override
    public void previewAttach(ResponseObject responseObject, String id, AttachItem attachItem) {
        // Only code "000000" continues. Otherwise the server message is shown, or a message
        // derived from the code when there is none.
        if (responseObject == null) {
            ToastUtils.showToast(this, getString(R.string.null_enterprise));
            return;
        }
        if (!"000000".equals(responseObject.getCode())) {
            if (responseObject.getMsg() != null && !TextUtils.isEmpty(responseObject.getMsg())) {
                ToastUtils.showToast(this, responseObject.getMsg());
            } else {
                showFailureMsg(responseObject.getCode());
            }
            return;
        }
        // The data is round-tripped through JSON to turn the generic payload into a PreviewData.
        String previewData = GsonUtils.Java2Json(responseObject.getData());
        PreviewData p = GsonUtils.Json2Java(previewData, PreviewData.class);
        if (p == null) {
            return;
        }

        String type = p.getType();
        // With no type, the suffix decides. Images open with their position in the shared image
        // list, ppt and pptx open their preview, and mp4 does nothing here.
        if(TextUtils.isEmpty(type)){
            if(FileIconUtils.isImageFileWithSuffix(p.getSuffix())){
                p.setIsMessageList(true);
                int position =getImagePosition(attachItem.getId());
                FilePresenter.setAttachmentListPositionData(mAttachmentImageList,position,p);
                 p.setPositon(position);
                 p.setImageList(mAttachmentImageList);
                PPTPreviewActivity.start(context, p);
            }else if("ppt".equals(p.getSuffix()) || "pptx".equals(p.getSuffix())){
                PPTPreviewActivity.start(this, p);
            }else if("mp4".equals(p.getSuffix())){
                //视频播放
            }
        }else if ("html".equals(type)) {
            // Typed previews go to their own activities; any other type does nothing.
            DocumentPreviewActivity.start(this, p, id);
        } else if ("mp4".equals(type)) {
            MP4PreviewActivity.start(this, p, id);
        } else if ("mp3".equals(type)) {
            MusicPlayerActivity.start(this, p, id);
        } else if ("cad".equals(type) || "dwg".equals(type)) {
            CADPreviewActivity.start(this, p, id);
        }
    }
    @Override
    public void showDownloadResult(int mark) {
        // Only a negative mark is reported; other values are silent.
        if (mark < 0) {
            ToastUtils.showToast(this, getString(R.string.string_download_attach_fail));
        }
    }

    @Override
    public void showStartGroupResult(MessageGroup group) {
        // Called after the presenter creates a group from onActivityResult. It passes 2 where a
        // single chat passes 1, and forwards detailVo in both cases.
        ChatActivity.start(this, group.getId(), group.getName(), group.getIcon(), 2,detailVo);
    }

    @Override
    protected void onDestroy() {

        // The WebView is torn down before super. DostoryBr pairs with the registerBroadcast call
        // made in init.
        mWebview.removeAllViews();
        mWebview.destroy();
        mWebview = null;
        mPresenter.DostoryBr();
        super.onDestroy();
    }

    /**
     * Parallel lists: mAttachmentList holds image attachments and mAttachmentImageList their file
     * paths at the same indexes.
     */
    private final List<AttachItem> mAttachmentList = new ArrayList<>();
    private final List<String> mAttachmentImageList = new ArrayList<>();
    /**
     * HTML body of the article, empty until the detail arrives.
     */
    private String webUrl = "";

    private void addAttachmentView(AttachItem attItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_approval_attachment,
                null);
        // The attachment id tag is how the download callbacks find this row.
        view.setTag(attItem.getId());
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvSize.setText(FileUtils.getFileSize(attItem.getSize()));
        TextView tvName = view.findViewById(R.id.tv_name);
        final String name = attItem.getAttachName();
        tvName.setText(name);
        TextView tv_attachment_info = view.findViewById(R.id.tv_attachment_info);
        tv_attachment_info.setVisibility(View.GONE);
        View seekBar = view.findViewById(R.id.progressBar_download);
        seekBar.setVisibility(View.GONE);
        view.setOnClickListener((v) -> {
            showOperateAttachment(attItem);
        });
        ImageView imgFiletag = view.findViewById(R.id.load_type);

        // A row counts as downloaded when a file with the attachment's name in the download
        // directory has exactly the attachment's size.
        File file = FileUtils.getDownloadPath(attItem.getAttachName());
        if (file.exists() && file.length() == attItem.getSize()) {


            imgFiletag.setVisibility(View.VISIBLE);

        } else {
            imgFiletag.setVisibility(View.GONE);
        }

        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.GONE);

        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        // Rows use the Glide thumbnail when a URL exists, otherwise an icon chosen from the file
        // name.
        if (TextUtils.isEmpty(attItem.getThumbNailUrl())) {
            ivLogo.setImageResource(FileIconUtils.getInstance().getResIdByName(attItem.getAttachName()));
        } else {
            Glide.with(this).load(attItem.getThumbNailUrl())
                    .placeholder(R.mipmap.jpg).into(ivLogo);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.dp2px(this, 10);
        lp.rightMargin = ScreenUtils.dp2px(this, 10);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // Inserted at index 0, which reverses the server order in the strip.
        mLayoutAttachment.addView(view, 0, lp);
    }

    private void showOperateAttachment(AttachItem attItem) {
        if (attItem == null) {
            return;
        }
        // The stored string is parsed as the download id, which stays 0 when nothing is stored.
        String attKey = SPUtils.getString(context, attItem.getId());
        long downloadId = 0;
        if (!TextUtils.isEmpty(attKey)) {
            downloadId = Long.parseLong(attKey);
        }
        //判断是否可以预览
        boolean isCanPreview = false;
        if (attItem.getPreview() == 1) {
            isCanPreview = true;
        }
        boolean isDownLoadSccessed = mPresenter.queryDownTaskIsDownLoad(downloadId);
        boolean download = false;
        File file = FileUtils.getDownloadPath(attItem.getAttachName());
        if (file.exists() && file.length() == attItem.getSize()) {
            download = true;
        }
        String[] stringItems = null;
        // Options follow preview ability and download state. For example, previewable and not
        // downloaded gives Download and Preview, while previewable with a local file of matching
        // size gives Preview and Open. Not previewable with only a finished task and no matching
        // file gives no menu.
        if (isCanPreview && !download && !isDownLoadSccessed) {
            stringItems = new String[]{getString(R.string.common_download), getString(R.string.common_preview)};
        } else if (!isCanPreview && !download && !isDownLoadSccessed) {
            stringItems = new String[]{getString(R.string.common_download)};
        } else if (isCanPreview && isDownLoadSccessed) {
            stringItems = new String[]{getString(R.string.common_preview)};
        } else if (isCanPreview && download) {
            stringItems = new String[]{getString(R.string.common_preview), getString(R.string.common_open)};
        } else if (!isCanPreview && download) {
            stringItems = new String[]{getString(R.string.common_open)};
        }
        if (stringItems == null || stringItems.length == 0) {
            return;
        }
        final String[] stringItems2 = stringItems;
        AlertView.Builder builder = new AlertView.Builder().setContext(this)
                .setCancelText(getString(R.string.common_cancel))
                .setDestructive(stringItems)
                .setOnItemClickListener((obj, position) -> {
                        // Actions are matched by label text, not by position, because the order of
                        // the options varies between cases.
                        if (position >= 0 && position < stringItems2.length) {
                            String value = stringItems2[position];
                            if (getString(R.string.common_open).equals(value)) {
                                com.belvavik.app.common.utils.FileUtils.openFile(FileUtils.getDownloadPath(attItem.getAttachName()), getApplicationContext());
                            } else if (getString(R.string.common_preview).equals(value)) {
                                // Images with a file path are previewed from the in-memory image
                                // list without a server call; everything else goes through the
                                // presenter and comes back in previewAttach.
                                if(FileIconUtils.isImageFileWithSuffix(attItem.getAttachType())
                                        && attItem.getFilePath() != null
                                        && !attItem.getFilePath().isEmpty()){
                                    PreviewData p = new PreviewData();
                                    p.setFilePath("");
                                    p.setType(attItem.getAttachType());
                                    p.setSuffix(attItem.getAttachType());
                                    p.setIsMessageList(true);
                                    int positon = getImagePosition(attItem.getId());
                                    p.setPositon(positon);
                                    p.setImageList(mAttachmentImageList);
                                    PPTPreviewActivity.start(context, p);
                                }else{
                                    mPresenter.previewAttach("app", attItem.getAttachPath(), companyId, attItem.getAttachName(), attItem);
                                }
                            } else if (getString(R.string.common_download).equals(value)) {
                                // The expected size is saved under id + "download" before the
                                // download starts, so progress and completion can compare against
                                // it.
                                SPUtils.putLong(context, attItem.getId() + "download", attItem.getSize());
                                mPresenter.downloadAttachment(NewsDetailActivity.this, newsId, attItem.getAttachPath(), attItem.getAttachName(), attItem.getId());
                            }
                        }
                }).setStyle(AlertView.Style.ActionSheet);
        builder.build().show();
    }


    public int getImagePosition(String attachId){
        // Returns the index in mAttachmentList, or 0 when the id is not found.
        for(int i=0;i<mAttachmentList.size();i++){
            AttachItem aItem = mAttachmentList.get(i);
            if(aItem.getId().equals(attachId)){
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A single id with no comma opens a direct chat. A comma-separated or empty value goes to
        // the presenter, which answers through showStartGroupResult.
        if (requestCode == ContactsPickMainActivity.REQUEST_CODE_SELECT && Activity.RESULT_OK == resultCode && data != null) {
            String resultValue = data.getStringExtra("result_key");
            String resultName = data.getStringExtra("result_name_key");
            if (!TextUtils.isEmpty(resultValue) && !resultValue.contains(",")) {
                // 单选时直接进入单聊界面
                ChatActivity.start(this, resultValue, resultName, null, 1,detailVo);
            } else {
                mPresenter.startGroupChat(resultValue, resultName);
            }
        }
    }

    @Override
    public String getModuleId() {
        return "3";
    }
}
