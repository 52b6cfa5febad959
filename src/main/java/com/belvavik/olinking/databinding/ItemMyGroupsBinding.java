/*
 * Binds layout item_my_groups: inflate builds the view tree and calls bind. bind fetches a
 * CheckBox, a PortraitView and two TextViews by ID, in that order. It returns them in one binding
 * rooted at a LinearLayout, or throws a NullPointerException naming the first ID not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemMyGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final PortraitView pvOrgIcon;

  /**
   * Field and ID keep the spelling tvGroudType and tv_groud_type, so code that refers to them must
   * use that spelling.
   */
  @NonNull
  public final TextView tvGroudType;

  @NonNull
  public final TextView tvGroupName;

  private ItemMyGroupsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull PortraitView pvOrgIcon, @NonNull TextView tvGroudType,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.pvOrgIcon = pvOrgIcon;
    this.tvGroudType = tvGroudType;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, is used only for the root's layout
    // parameters. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGroupsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.pv_org_icon;
      // The generic lookup result is cast to PortraitView on assignment, so a view of another
      // class under pv_org_icon throws a ClassCastException.
      PortraitView pvOrgIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvOrgIcon == null) {
        break missingId;
      }

      id = R.id.tv_groud_type;
      TextView tvGroudType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroudType == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all fields receive non-null views. The root cast
      // fails if the layout's root is not a LinearLayout.
      return new ItemMyGroupsBinding((LinearLayout) rootView, cbCheck, pvOrgIcon, tvGroudType,
          tvGroupName);
    }
    // Only a break reaches this line, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
