/*
 * Builds the holder for the activity_newly_add_invoice layout: a LinearLayout root with a
 * TabLayout, a TitleView and a ViewPager, each required. inflate creates the tree, and bind finds
 * the three children by id and throws on the first that is missing, so no field of an instance is
 * null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityNewlyAddInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabIsRead;

  @NonNull
  public final TitleView titleCirculationMain;

  @NonNull
  public final ViewPager vpIsRead;

  /**
   * Only bind calls this, after checking each of the three views.
   */
  private ActivityNewlyAddInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabIsRead, @NonNull TitleView titleCirculationMain,
      @NonNull ViewPager vpIsRead) {
    this.rootView = rootView;
    this.tabIsRead = tabIsRead;
    this.titleCirculationMain = titleCirculationMain;
    this.vpIsRead = vpIsRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewlyAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewlyAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the false flag blocks attaching here, so only the
    // explicit addView below adds the root.
    View root = inflater.inflate(R.layout.activity_newly_add_invoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewlyAddInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tab_is_read;
      TabLayout tabIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tabIsRead == null) {
        break missingId;
      }

      id = R.id.title_circulation_main;
      TitleView titleCirculationMain = ViewBindings.findChildViewById(rootView, id);
      if (titleCirculationMain == null) {
        break missingId;
      }

      id = R.id.vp_is_read;
      ViewPager vpIsRead = ViewBindings.findChildViewById(rootView, id);
      if (vpIsRead == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException after all
      // three lookups pass.
      return new ActivityNewlyAddInvoiceBinding((LinearLayout) rootView, tabIsRead,
          titleCirculationMain, vpIsRead);
    }
    // If tab_is_read is found but title_circulation_main is not, id holds title_circulation_main
    // at the break, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
