/*
 * Holds typed references to the views of the activity_title layout so callers avoid repeated
 * lookups. The inflate overloads build the layout and hand its root to bind. bind resolves each
 * required id in a fixed order and either returns a complete instance or throws, naming the first
 * id it could not find. The root must be a RelativeLayout and is exposed both through getRoot and
 * as layoutTitle, so those refer to one view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final ImageButton ibRightSecond;

  @NonNull
  public final ImageButton ibTextRightDrable;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final LinearLayout titleCenterLayout;

  @NonNull
  public final TextView titleCompany;

  @NonNull
  public final TextView titleOnly;

  @NonNull
  public final TextView titleWithCompany;

  @NonNull
  public final TextView tvLeftofIbRight;

  @NonNull
  public final TextView tvRight;

  private ActivityTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibRight,
      @NonNull ImageButton ibRightSecond, @NonNull ImageButton ibTextRightDrable,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView titleBack,
      @NonNull LinearLayout titleCenterLayout, @NonNull TextView titleCompany,
      @NonNull TextView titleOnly, @NonNull TextView titleWithCompany,
      @NonNull TextView tvLeftofIbRight, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ibRight = ibRight;
    this.ibRightSecond = ibRightSecond;
    this.ibTextRightDrable = ibTextRightDrable;
    this.layoutTitle = layoutTitle;
    this.titleBack = titleBack;
    this.titleCenterLayout = titleCenterLayout;
    this.titleCompany = titleCompany;
    this.titleOnly = titleOnly;
    this.titleWithCompany = titleWithCompany;
    this.tvLeftofIbRight = tvLeftofIbRight;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind; the
    // parent, when given, only supplies layout parameters, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup records its id before searching, so the check order decides what is reported; if
    // only tv_right is absent, the nine earlier lookups succeed and id is R.id.tv_right on exit.
    missingId: {
      id = R.id.ib_right;
      // The search covers only views below rootView and returns null when rootView is not a
      // ViewGroup, so a non-group root is reported as a missing ib_right.
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ib_right_second;
      ImageButton ibRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (ibRightSecond == null) {
        break missingId;
      }

      id = R.id.ib_text_right_drable;
      ImageButton ibTextRightDrable = ViewBindings.findChildViewById(rootView, id);
      if (ibTextRightDrable == null) {
        break missingId;
      }

      // No lookup is needed here, but the cast throws ClassCastException for a root of another
      // type; it runs after the three button checks, so a missing button is reported first.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.title_back;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_center_layout;
      LinearLayout titleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = R.id.title_company;
      TextView titleCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleCompany == null) {
        break missingId;
      }

      id = R.id.title_only;
      TextView titleOnly = ViewBindings.findChildViewById(rootView, id);
      if (titleOnly == null) {
        break missingId;
      }

      id = R.id.title_with_company;
      TextView titleWithCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleWithCompany == null) {
        break missingId;
      }

      id = R.id.tv_leftof_ib_right;
      TextView tvLeftofIbRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftofIbRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ActivityTitleBinding((RelativeLayout) rootView, ibRight, ibRightSecond,
          ibTextRightDrable, layoutTitle, titleBack, titleCenterLayout, titleCompany, titleOnly,
          titleWithCompany, tvLeftofIbRight, tvRight);
    }
    // getResourceName gives the full name, such as com.belvavik.olinking:id/tv_right, and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
