/*
 * Binds the document-messages layout: a LinearLayout root holding a TitleView, a
 * SwipeRefreshLayout, an EmptyRecyclerView and an included empty-view layout that gets its own
 * nested binding. Both inflate methods end in bind, which looks up each required child by id and
 * hands the set to the private constructor, so every public field is non-null once an instance
 * exists.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EmptyRecyclerView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityDocumentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view: bind wraps the included layout with
   * LayoutEmptyViewBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final EmptyRecyclerView rvDocMsg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView title;

  private ActivityDocumentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull EmptyRecyclerView rvDocMsg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TitleView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDocMsg = rvDocMsg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens afterwards only when asked,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three lookups, so it has already run even when a
      // later id such as rv_doc_msg is missing and the whole call throws.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.rv_doc_msg;
      EmptyRecyclerView rvDocMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvDocMsg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityDocumentMessagesBinding((LinearLayout) rootView, binding_emptyView,
          rvDocMsg, swipeRefreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
