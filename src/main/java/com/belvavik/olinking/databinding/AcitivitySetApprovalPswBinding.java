/*
 * Holds typed references to the views of the acitivity_set_approval_psw layout, so callers avoid
 * repeated ID lookups. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds each required child by ID and builds the immutable holder only when all five are
 * found. The first missing child ends the lookup with a NullPointerException naming that ID, and
 * the root must be a LinearLayout for the cast in bind to succeed.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

public final class AcitivitySetApprovalPswBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every public field below is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final HorizontalItemsView modifyDigitalPsw;

  @NonNull
  public final SwitchButton sbIosActiveId;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleView title;

  private AcitivitySetApprovalPswBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutId, @NonNull HorizontalItemsView modifyDigitalPsw,
      @NonNull SwitchButton sbIosActiveId, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.layoutId = layoutId;
    this.modifyDigitalPsw = modifyDigitalPsw;
    this.sbIosActiveId = sbIosActiveId;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivitySetApprovalPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivitySetApprovalPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is done separately afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.acitivity_set_approval_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivitySetApprovalPswBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block, which skips
    // construction. For example, if layout_id is found but modify_digital_psw is not, id still
    // holds R.id.modify_digital_psw when the exception is built.
    missingId: {
      id = R.id.layout_id;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.modify_digital_psw;
      HorizontalItemsView modifyDigitalPsw = ViewBindings.findChildViewById(rootView, id);
      if (modifyDigitalPsw == null) {
        break missingId;
      }

      id = R.id.sb_ios_active_id;
      SwitchButton sbIosActiveId = ViewBindings.findChildViewById(rootView, id);
      if (sbIosActiveId == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AcitivitySetApprovalPswBinding((LinearLayout) rootView, layoutId, modifyDigitalPsw,
          sbIosActiveId, swipeRefreshLayout, title);
    }
    // Converts the numeric ID to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
