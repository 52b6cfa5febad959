/*
 * Binds the news detail header layout, rooted at a LinearLayout, to ten typed child views: a
 * scroll view, four linear layouts, a loader widget, a relative layout, two text views and a
 * progress web view. Both inflate methods end in bind, which looks up each id in turn and builds
 * the binding only when all of them are present, so every public field is non-null afterwards. The
 * first missing id stops the lookups and is reported by name in a NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ProgressWebView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Every field is final and assigned once, so a binding stays tied to the views it was built from.
 */
public final class LayoutNewsDetailHeaderBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to LinearLayout. It is exposed only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field is non-null after construction because bind checks each one before
     * calling the constructor.
     */
    @NonNull
    public final ScrollView hsAttachment;
    @NonNull
    public final LinearLayout layoutAttachment;
    @NonNull
    public final LinearLayout llNewsAttachment;
    /**
     * llWebViewLoadFailed and llWebViewLoading are two separate containers. This class sets no
     * visibility on either one.
     */
    @NonNull
    public final LinearLayout llWebViewLoadFailed;
    @NonNull
    public final LinearLayout llWebViewLoading;
    /**
     * progressBar is declared as the third-party MKLoader type, not android.widget.ProgressBar.
     * Only MKLoader's API is available through this field.
     */
    @NonNull
    public final MKLoader progressBar;
    @NonNull
    public final RelativeLayout rlAttachmentDivider;
    @NonNull
    public final TextView tvNewsPublisher;
    @NonNull
    public final TextView tvNewsTitle;
    /**
     * webviewNews is typed as ProgressWebView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final ProgressWebView webviewNews;

    /**
     * The constructor is private and only stores its arguments. bind is the only caller, and its
     * argument order must follow these parameters.
     */
    private LayoutNewsDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull ScrollView hsAttachment,
                                          @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout llNewsAttachment,
                                          @NonNull LinearLayout llWebViewLoadFailed, @NonNull LinearLayout llWebViewLoading,
                                          @NonNull MKLoader progressBar, @NonNull RelativeLayout rlAttachmentDivider, @NonNull TextView tvNewsPublisher,
                                          @NonNull TextView tvNewsTitle, @NonNull ProgressWebView webviewNews) {
        this.rootView = rootView;
        this.hsAttachment = hsAttachment;
        this.layoutAttachment = layoutAttachment;
        this.llNewsAttachment = llNewsAttachment;
        this.llWebViewLoadFailed = llWebViewLoadFailed;
        this.llWebViewLoading = llWebViewLoading;
        this.progressBar = progressBar;
        this.rlAttachmentDivider = rlAttachmentDivider;
        this.tvNewsPublisher = tvNewsPublisher;
        this.tvNewsTitle = tvNewsTitle;
        this.webviewNews = webviewNews;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that bind received.
        return rootView;
    }

    @NonNull
    public static LayoutNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // into a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static LayoutNewsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the layout root that bind
        // expects. Attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.layout_news_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths go through bind, so a layout missing any expected id fails here.
        return bind(root);
    }

    @NonNull
    public static LayoutNewsDetailHeaderBinding bind(@NonNull View rootView) {
        // id tracks the last id looked up, so after a failed check it identifies the missing view.
        int id;
        missingId:
        {
            // The lookups run in a fixed order and stop at the first null. For example, if both
            // progress_bar and webview_news are absent, only progress_bar is reported.
            id = R.id.hs_attachment;
            ScrollView hsAttachment = ViewBindings.findChildViewById(rootView, id);
            if (hsAttachment != null) {
                id = R.id.layout_attachment;
                LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
                if (layoutAttachment != null) {
                    id = R.id.ll_news_attachment;
                    LinearLayout llNewsAttachment = ViewBindings.findChildViewById(rootView, id);
                    if (llNewsAttachment != null) {
                        id = R.id.ll_web_view_load_failed;
                        LinearLayout llWebViewLoadFailed = ViewBindings.findChildViewById(rootView, id);
                        if (llWebViewLoadFailed != null) {
                            id = R.id.ll_web_view_loading;
                            LinearLayout llWebViewLoading = ViewBindings.findChildViewById(rootView, id);
                            if (llWebViewLoading != null) {
                                id = R.id.progress_bar;
                                MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.rl_attachment_divider;
                                    RelativeLayout rlAttachmentDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (rlAttachmentDivider != null) {
                                        id = R.id.tv_news_publisher;
                                        TextView tvNewsPublisher = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNewsPublisher != null) {
                                            id = R.id.tv_news_title;
                                            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvNewsTitle != null) {
                                                id = R.id.webview_news;
                                                ProgressWebView webviewNews = ViewBindings.findChildViewById(rootView, id);
                                                if (webviewNews != null) {
                                                    // This is reached only when all ten views were
                                                    // found.
                                                    return new LayoutNewsDetailHeaderBinding((LinearLayout) rootView, hsAttachment, layoutAttachment,
                                                            llNewsAttachment, llWebViewLoadFailed, llWebViewLoading, progressBar, rlAttachmentDivider, tvNewsPublisher,
                                                            tvNewsTitle, webviewNews);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id of the missing view to its resource name for the exception message. For
        // example, a missing tv_news_title gives a name ending in id/tv_news_title.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
