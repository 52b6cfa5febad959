/*
 * Binds the activity_input_org_description layout to typed fields for an EditText and a TitleView.
 * inflate creates the tree, and bind checks each view by id in order. It then returns a filled
 * instance or throws with the name of the first view it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityInputOrgDescriptionBinding implements ViewBinding {
  /**
   * Root LinearLayout of the tree. bind casts the passed view to this type after both lookups, so
   * only a LinearLayout root is accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputDescription;

  @NonNull
  public final TitleView titleInputOrgDescription;

  private ActivityInputOrgDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputDescription, @NonNull TitleView titleInputOrgDescription) {
    this.rootView = rootView;
    this.etInputDescription = etInputDescription;
    this.titleInputOrgDescription = titleInputOrgDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputOrgDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * The inflater itself is always told not to attach, so the view is added at most once.
   */
  @NonNull
  public static ActivityInputOrgDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_org_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputOrgDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a failed lookup, a break jumps straight to the error code below this block with id
    // still set to the failed id. This avoids nesting one if inside another for each view.
    missingId: {
      id = R.id.et_input_description;
      EditText etInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInputDescription == null) {
        break missingId;
      }

      id = R.id.title_input_org_description;
      TitleView titleInputOrgDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleInputOrgDescription == null) {
        break missingId;
      }

      return new ActivityInputOrgDescriptionBinding((LinearLayout) rootView, etInputDescription,
          titleInputOrgDescription);
    }
    // getResourceName resolves the id through the root's Resources, so the exception shows a
    // readable name such as com.belvavik.olinking:id/title_input_org_description instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
