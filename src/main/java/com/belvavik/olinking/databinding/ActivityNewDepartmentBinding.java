/*
 * Inflates or binds the activity_new_department layout and collects ten required children under a
 * LinearLayout root: three EditTexts, three TextViews, three SimpleItemViews and a TitleView. Both
 * inflate overloads end in bind, which checks every id in a fixed order and builds the holder only
 * when none is missing.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityNewDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDepLevel;

  @NonNull
  public final EditText etOrgName;

  @NonNull
  public final TextView redMask;

  @NonNull
  public final TitleView titleNewDepartment;

  /**
   * tvDepCode and tvDepCode2 are separate views, with separate ids and different types: a
   * SimpleItemView and an EditText.
   */
  @NonNull
  public final SimpleItemView tvDepCode;

  @NonNull
  public final EditText tvDepCode2;

  @NonNull
  public final TextView tvNecessary;

  @NonNull
  public final SimpleItemView tvOrgDescription;

  @NonNull
  public final SimpleItemView tvParentDepartment;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups.
   */
  private ActivityNewDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDepLevel, @NonNull EditText etOrgName, @NonNull TextView redMask,
      @NonNull TitleView titleNewDepartment, @NonNull SimpleItemView tvDepCode,
      @NonNull EditText tvDepCode2, @NonNull TextView tvNecessary,
      @NonNull SimpleItemView tvOrgDescription, @NonNull SimpleItemView tvParentDepartment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDepLevel = etDepLevel;
    this.etOrgName = etOrgName;
    this.redMask = redMask;
    this.titleNewDepartment = titleNewDepartment;
    this.tvDepCode = tvDepCode;
    this.tvDepCode2 = tvDepCode2;
    this.tvNecessary = tvNecessary;
    this.tvOrgDescription = tvOrgDescription;
    this.tvParentDepartment = tvParentDepartment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the false flag stops the inflater from attaching,
    // leaving that to the addView below.
    View root = inflater.inflate(R.layout.activity_new_department, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDepartmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of the block with id left at that lookup's value. Because the
    // block ends in return, the code after it runs only on failure.
    missingId: {
      id = R.id.et_dep_level;
      EditText etDepLevel = ViewBindings.findChildViewById(rootView, id);
      if (etDepLevel == null) {
        break missingId;
      }

      id = R.id.et_org_name;
      EditText etOrgName = ViewBindings.findChildViewById(rootView, id);
      if (etOrgName == null) {
        break missingId;
      }

      id = R.id.red_mask;
      TextView redMask = ViewBindings.findChildViewById(rootView, id);
      if (redMask == null) {
        break missingId;
      }

      id = R.id.title_new_department;
      TitleView titleNewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (titleNewDepartment == null) {
        break missingId;
      }

      id = R.id.tv_dep_code;
      SimpleItemView tvDepCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDepCode == null) {
        break missingId;
      }

      // tv_dep_code2 is checked after tv_dep_code, so when both are missing the error names
      // tv_dep_code.
      id = R.id.tv_dep_code2;
      EditText tvDepCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepCode2 == null) {
        break missingId;
      }

      id = R.id.tv_necessary;
      TextView tvNecessary = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessary == null) {
        break missingId;
      }

      id = R.id.tv_org_description;
      SimpleItemView tvOrgDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgDescription == null) {
        break missingId;
      }

      id = R.id.tv_parent_department;
      SimpleItemView tvParentDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvParentDepartment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the top of the layout; another root type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityNewDepartmentBinding((LinearLayout) rootView, etDepLevel, etOrgName,
          redMask, titleNewDepartment, tvDepCode, tvDepCode2, tvNecessary, tvOrgDescription,
          tvParentDepartment, tvTitle);
    }
    // getResourceName turns the int id into its full name, such as
    // "com.belvavik.olinking:id/tv_title", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // If et_dep_level and et_org_name are found but red_mask is not, id is red_mask at the break,
    // so the exception carries its name and later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
