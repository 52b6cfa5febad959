/*
 * Binds the activity_worknotice_search layout, a LinearLayout holding one RecyclerView, so callers
 * get the list without calling findViewById. inflate loads the layout and bind locates the list by
 * id, throwing with the id's resource name if it is absent.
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

public final class ActivityWorknoticeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorkNoticeList;

  private ActivityWorknoticeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorkNoticeList) {
    this.rootView = rootView;
    this.rvWorkNoticeList = rvWorkNoticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorknoticeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorknoticeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; adding to the parent
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_worknotice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorknoticeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_work_notice_list;
      RecyclerView rvWorkNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkNoticeList == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityWorknoticeSearchBinding((LinearLayout) rootView, rvWorkNoticeList);
    }
    // With a single lookup, this error can only name rv_work_notice_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
