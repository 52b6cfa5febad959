/*
 * Gives typed access to the fragment_news_main layout: a LinearLayout root with a RecyclerView and
 * a SmartRefreshLayout. inflate builds the view tree and hands it to bind, which finds both views
 * by id and returns a binding only when both exist.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;

public final class FragmentNewsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvNews and srlNews are separate lookups, so both ids must be present under the root regardless
   * of how the two views are nested.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SmartRefreshLayout srlNews;

  private FragmentNewsMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNews, @NonNull SmartRefreshLayout srlNews) {
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.srlNews = srlNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent true adds it afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // rv_news is checked first, so if both ids are missing the exception names rv_news.
      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.srl_news;
      SmartRefreshLayout srlNews = ViewBindings.findChildViewById(rootView, id);
      if (srlNews == null) {
        break missingId;
      }

      return new FragmentNewsMainBinding((LinearLayout) rootView, rvNews, srlNews);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
