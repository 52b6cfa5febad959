/*
 * Gives typed access to the fragment_messages layout: a LinearLayout root holding a TitleView, a
 * SelectView, a MultifunctionRecyclerView, a TextView and an included layout bound through
 * LayoutEmptyViewBinding. inflate creates the view tree and hands it to bind, which looks up the
 * five views by id in a fixed order and stores them in final fields. A binding is built only after
 * every lookup has succeeded, so none of its fields is null.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; the included layout's own views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final MultifunctionRecyclerView swipeRvMsgs;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvNoNetwork;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull SelectView selectView,
      @NonNull MultifunctionRecyclerView swipeRvMsgs, @NonNull TitleView title,
      @NonNull TextView tvNoNetwork) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.selectView = selectView;
    this.swipeRvMsgs = swipeRvMsgs;
    this.title = title;
    this.tvNoNetwork = tvNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always runs on the layout's own root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id; only reaching
    // the return inside means all five were found.
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The included root is wrapped at once, before the remaining lookups run.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.swipe_rv_msgs;
      MultifunctionRecyclerView swipeRvMsgs = ViewBindings.findChildViewById(rootView, id);
      if (swipeRvMsgs == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      return new FragmentMessagesBinding((LinearLayout) rootView, binding_layoutEmptyView,
          selectView, swipeRvMsgs, title, tvNoNetwork);
    }
    // For example, if swipe_rv_msgs is absent, id holds R.id.swipe_rv_msgs here and the title and
    // tv_no_network lookups were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
