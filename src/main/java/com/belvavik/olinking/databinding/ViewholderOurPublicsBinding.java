/*
 * Binds the `R.layout.viewholder_our_publics` row: `inflate` creates the view tree and `bind`
 * looks up a `CheckBox`, a `PortraitView` and two `TextView` children under a `RelativeLayout`
 * root. Lookups go in field order and the first missing one aborts with an exception naming its
 * id, so callers get either every view or a `NullPointerException`.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderOurPublicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * `CheckBox` state is held by the view itself; this binding only exposes it and keeps no checked
   * flag of its own.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final PortraitView pvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ViewholderOurPublicsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull PortraitView pvAvatar, @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.pvAvatar = pvAvatar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOurPublicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOurPublicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_our_publics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOurPublicsBinding bind(@NonNull View rootView) {
    int id;
    // Failures break out of this block with `id` set; success returns from inside it, so the code
    // after the block is reached only on a missing view.
    missingId: {
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, R.id.cb_check);
      if (cbCheck == null) {
        id = R.id.cb_check;
        break missingId;
      }

      // Searched only after `cb_check` was found, so with several views absent the error names the
      // earliest one in this order.
      PortraitView pvAvatar = ViewBindings.findChildViewById(rootView, R.id.pv_avatar);
      if (pvAvatar == null) {
        id = R.id.pv_avatar;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPosition = ViewBindings.findChildViewById(rootView, R.id.tv_position);
      if (tvPosition == null) {
        id = R.id.tv_position;
        break missingId;
      }

      // All four lookups succeeded; the root cast requires the layout root to be a
      // `RelativeLayout`.
      return new ViewholderOurPublicsBinding((RelativeLayout) rootView, cbCheck, pvAvatar, tvName,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
