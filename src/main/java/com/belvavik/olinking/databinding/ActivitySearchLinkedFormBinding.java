/*
 * Binds a layout whose LinearLayout root holds a Material TabLayout, a TitleView and a ViewPager.
 * bind resolves tab_appl_status, title_approval_form_select and vp_appl_forms in that order and
 * passes all three to the private constructor. If any is missing, it throws a NullPointerException
 * naming the first missing id. The binding only holds the views; no link between the tabs and the
 * pager is made here.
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

public final class ActivitySearchLinkedFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabApplStatus;

  @NonNull
  public final TitleView titleApprovalFormSelect;

  @NonNull
  public final ViewPager vpApplForms;

  private ActivitySearchLinkedFormBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabApplStatus, @NonNull TitleView titleApprovalFormSelect,
      @NonNull ViewPager vpApplForms) {
    this.rootView = rootView;
    this.tabApplStatus = tabApplStatus;
    this.titleApprovalFormSelect = titleApprovalFormSelect;
    this.vpApplForms = vpApplForms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLinkedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLinkedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_search_linked_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLinkedFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_appl_status;
      // The type is inferred from the variable, so a different view class under this id fails with
      // a ClassCastException rather than the missing-id error.
      TabLayout tabApplStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabApplStatus == null) {
        break missingId;
      }

      id = R.id.title_approval_form_select;
      TitleView titleApprovalFormSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleApprovalFormSelect == null) {
        break missingId;
      }

      id = R.id.vp_appl_forms;
      ViewPager vpApplForms = ViewBindings.findChildViewById(rootView, id);
      if (vpApplForms == null) {
        break missingId;
      }

      return new ActivitySearchLinkedFormBinding((LinearLayout) rootView, tabApplStatus,
          titleApprovalFormSelect, vpApplForms);
    }
    // id holds the first failed lookup; for example, with the title and the pager both absent,
    // only title_approval_form_select is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
