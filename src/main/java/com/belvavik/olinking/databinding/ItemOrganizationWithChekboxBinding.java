/*
 * Gives typed access to the item_organization_with_chekbox layout: an organization check box, a
 * selectable LinearLayout, a PortraitView avatar and the organization name text under a
 * LinearLayout root. inflate creates the view tree and always finishes in bind, which resolves the
 * four children in order and throws on the first one missing. A binding therefore exists only when
 * all four were found.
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

public final class ItemOrganizationWithChekboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckOrg;

  /**
   * Obtained by an id search in bind, unlike rootView, which is simply the view passed to bind.
   */
  @NonNull
  public final LinearLayout llSelectOrg;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TextView tvOrgName;

  private ItemOrganizationWithChekboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckOrg, @NonNull LinearLayout llSelectOrg,
      @NonNull PortraitView pvAvatar, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.cbCheckOrg = cbCheckOrg;
    this.llSelectOrg = llSelectOrg;
    this.pvAvatar = pvAvatar;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationWithChekboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, which needs parent to be
   * non-null; either way bind receives the inflated root rather than the container.
   */
  @NonNull
  public static ItemOrganizationWithChekboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_with_chekbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationWithChekboxBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cb_check_org;
      CheckBox cbCheckOrg = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckOrg == null) {
        break missingId;
      }

      // Checked second: if cb_check_org is present and ll_select_org is absent, the thrown message
      // names ll_select_org and the later lookups never run.
      id = R.id.ll_select_org;
      LinearLayout llSelectOrg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOrg == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      return new ItemOrganizationWithChekboxBinding((LinearLayout) rootView, cbCheckOrg, llSelectOrg,
          pvAvatar, tvOrgName);
    }
    // Runs only after a break, so the message names a single missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
