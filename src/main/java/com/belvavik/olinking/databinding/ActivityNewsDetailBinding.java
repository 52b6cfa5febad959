/*
 * Binds the ten required views of the activity_news_detail layout, among them a web view, a scroll
 * view, attachment containers, comment views and title text, to public final fields on one object.
 * inflate builds the layout from a LayoutInflater and hands the root to bind. bind can also be
 * called directly on an already inflated root. bind checks each child in a fixed order and either
 * returns a complete binding or throws a NullPointerException that names the first missing ID.
 * Callers then use the fields and getRoot, with no further lookups.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CommentView;
import com.belvavik.olinking.customerview.CustomScrollView;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommentView;

  @NonNull
  public final HorizontalScrollView hsAttachment;

  @NonNull
  public final LinearLayout layoutAttachment;

  @NonNull
  public final CommentView layoutComment;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TitleView titleNewsDetail;

  @NonNull
  public final TextView tvNewsPublisher;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final WebView webviewNews;

  /**
   * Reached only from bind, which passes non-null views in the order the fields are declared.
   */
  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommentView, @NonNull HorizontalScrollView hsAttachment,
      @NonNull LinearLayout layoutAttachment, @NonNull CommentView layoutComment,
      @NonNull CustomScrollView scrollView, @NonNull SelectView selectView,
      @NonNull TitleView titleNewsDetail, @NonNull TextView tvNewsPublisher,
      @NonNull TextView tvNewsTitle, @NonNull WebView webviewNews) {
    this.rootView = rootView;
    this.flCommentView = flCommentView;
    this.hsAttachment = hsAttachment;
    this.layoutAttachment = layoutAttachment;
    this.layoutComment = layoutComment;
    this.scrollView = scrollView;
    this.selectView = selectView;
    this.titleNewsDetail = titleNewsDetail;
    this.tvNewsPublisher = tvNewsPublisher;
    this.tvNewsTitle = tvNewsTitle;
    this.webviewNews = webviewNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so adding the root to parent happens here only
    // on request. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, and id tracks the one in progress. For example, if
    // scroll_view is absent, the four earlier lookups succeed, id becomes R.id.scroll_view, and
    // the break skips the last five and goes to the throw below the block.
    missingId: {
      id = R.id.fl_comment_view;
      // ViewBindings.findChildViewById looks only below rootView, not at rootView itself, and
      // gives null when no match exists.
      FrameLayout flCommentView = ViewBindings.findChildViewById(rootView, R.id.fl_comment_view);
      if (flCommentView == null) {
        break missingId;
      }

      id = R.id.hs_attachment;
      HorizontalScrollView hsAttachment = ViewBindings.findChildViewById(rootView, R.id.hs_attachment);
      if (hsAttachment == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, R.id.layout_attachment);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      CommentView layoutComment = ViewBindings.findChildViewById(rootView, R.id.layout_comment);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, R.id.select_view);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_news_detail;
      TitleView titleNewsDetail = ViewBindings.findChildViewById(rootView, R.id.title_news_detail);
      if (titleNewsDetail == null) {
        break missingId;
      }

      id = R.id.tv_news_publisher;
      TextView tvNewsPublisher = ViewBindings.findChildViewById(rootView, R.id.tv_news_publisher);
      if (tvNewsPublisher == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_news_title);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.webview_news;
      WebView webviewNews = ViewBindings.findChildViewById(rootView, R.id.webview_news);
      if (webviewNews == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityNewsDetailBinding((LinearLayout) rootView, flCommentView, hsAttachment,
          layoutAttachment, layoutComment, scrollView, selectView, titleNewsDetail, tvNewsPublisher,
          tvNewsTitle, webviewNews);
    }
    // Runs only after a break. id still holds the lookup that failed, so the exception reports its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
