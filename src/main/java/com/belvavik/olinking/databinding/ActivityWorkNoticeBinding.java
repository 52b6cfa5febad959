/*
 * Builds a typed holder for the activity_work_notice layout. inflate loads the layout, optionally
 * adds it to a parent, and passes it to bind, which finds the four required children by id and
 * fails if any is absent. The root must be a LinearLayout, and the found views are kept in final
 * fields so callers reach them without repeated lookups.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityWorkNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TabLayout tabIsRead;

  @NonNull
  public final TitleView titleWorkNotice;

  @NonNull
  public final CustomerViewPager vpIsRead;

  private ActivityWorkNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SelectView selectView, @NonNull TabLayout tabIsRead,
      @NonNull TitleView titleWorkNotice, @NonNull CustomerViewPager vpIsRead) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tabIsRead = tabIsRead;
    this.titleWorkNotice = titleWorkNotice;
    this.vpIsRead = vpIsRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply to the root; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_work_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkNoticeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view in lookup
    // order; if both select_view and vp_is_read are absent, only select_view is reported.
    int id;
    missingId: {
      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tab_is_read;
      TabLayout tabIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tabIsRead == null) {
        break missingId;
      }

      id = R.id.title_work_notice;
      TitleView titleWorkNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkNotice == null) {
        break missingId;
      }

      id = R.id.vp_is_read;
      CustomerViewPager vpIsRead = ViewBindings.findChildViewById(rootView, id);
      if (vpIsRead == null) {
        break missingId;
      }

      return new ActivityWorkNoticeBinding((LinearLayout) rootView, selectView, tabIsRead,
          titleWorkNotice, vpIsRead);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
