/*
 * Binds the fragment_work_notice_list layout, whose only required child is a RecyclerView. inflate
 * builds the tree, and bind checks for that child before the private constructor stores it
 * alongside the LinearLayout root.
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

public final class FragmentWorkNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorkNoticeList;

  private FragmentWorkNoticeListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWorkNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent, which is the
    // view bind expects. addView then attaches it when asked and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.fragment_work_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkNoticeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_work_notice_list;
      RecyclerView rvWorkNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkNoticeList == null) {
        break missingId;
      }

      // Reached only when the list was found; if the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentWorkNoticeListBinding((LinearLayout) rootView, rvWorkNoticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
