/*
 * Binds the activity_partner_employee layout, a LinearLayout root holding a content FrameLayout
 * and a TitleView, to public final fields. inflate builds the layout and passes the root to bind.
 * bind checks both children by ID and either returns the binding or throws, naming the missing
 * one.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityPartnerEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleView titlePartnerEmployers;

  /**
   * Private, so bind is the only source of instances, and both views are non-null when it runs.
   */
  private ActivityPartnerEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TitleView titlePartnerEmployers) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.titlePartnerEmployers = titlePartnerEmployers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added here, so parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_partner_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If layout_content is present but title_partner_employers
    // is missing, id ends as R.id.title_partner_employers.
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches below rootView and never matches rootView itself.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_partner_employers;
      TitleView titlePartnerEmployers = ViewBindings.findChildViewById(rootView, R.id.title_partner_employers);
      if (titlePartnerEmployers == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPartnerEmployeeBinding((LinearLayout) rootView, layoutContent,
          titlePartnerEmployers);
    }
    // Reached only after a break. The message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
