/*
 * Gives typed access to the item_org_person_person layout: a check box, a guide text, a
 * PortraitView avatar, a manager flag text, and name and position texts, all under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which resolves the six children in a fixed
 * order. A binding is constructed only if every one of them is present, so each public field is
 * non-null once an instance exists.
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

public final class ItemOrgPersonPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView phonebookGuider;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TextView tvManagerFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view; the
   * fields are final and never reassigned.
   */
  private ItemOrgPersonPersonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView phonebookGuider, @NonNull PortraitView pvAvatar,
      @NonNull TextView tvManagerFlag, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.phonebookGuider = phonebookGuider;
    this.pvAvatar = pvAvatar;
    this.tvManagerFlag = tvManagerFlag;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgPersonPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgPersonPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view to bind is the layout root returned here, not the parent; with attach true the
    // inflater returns the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_org_person_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgPersonPersonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below.
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id is the first
    // missing child; for example, if cb_check exists but phonebook_guider does not, the message
    // names phonebook_guider and the later four lookups never run.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.phonebook_guider;
      TextView phonebookGuider = ViewBindings.findChildViewById(rootView, id);
      if (phonebookGuider == null) {
        break missingId;
      }

      id = R.id.pv_avatar;
      // The generic return of findChildViewById is cast to PortraitView here, so a child with this
      // id but another class throws ClassCastException instead of taking the missing-view path.
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_manager_flag;
      TextView tvManagerFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      return new ItemOrgPersonPersonBinding((LinearLayout) rootView, cbCheck, phonebookGuider,
          pvAvatar, tvManagerFlag, tvName, tvPosition);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
