/*
 * Binds the eleven views of the custview_input_blank_layout layout beneath a LinearLayout root,
 * among them an EditText, three ImageViews, three TextViews, two RelativeLayouts, a LinearLayout
 * and a HorizontalDividerLineView. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing root to bind; both end in bind, which resolves every id in
 * the listed order. The result is all-or-nothing: an instance with all eleven non-null references,
 * or a NullPointerException naming the first id absent from the tree.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalDividerLineView;

public final class CustviewInputBlankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalDividerLineView cusviewIbDividerline;

  @NonNull
  public final EditText cusviewIbEtInput;

  @NonNull
  public final ImageView cusviewIbIvLeft;

  @NonNull
  public final ImageView cusviewIbIvRight;

  @NonNull
  public final ImageView cusviewIbIvRightSec;

  @NonNull
  public final TextView cusviewIbTvLeft;

  @NonNull
  public final TextView cusviewTvError;

  @NonNull
  public final TextView cusviewTvGetCheckcode;

  @NonNull
  public final RelativeLayout layoutIvRight;

  @NonNull
  public final RelativeLayout layoutIvRightSec;

  /**
   * Bound from the id ll; it is a separate lookup from rootView, which is whatever view bind was
   * given.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views, so the fields
   * never need a null check.
   */
  private CustviewInputBlankLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalDividerLineView cusviewIbDividerline, @NonNull EditText cusviewIbEtInput,
      @NonNull ImageView cusviewIbIvLeft, @NonNull ImageView cusviewIbIvRight,
      @NonNull ImageView cusviewIbIvRightSec, @NonNull TextView cusviewIbTvLeft,
      @NonNull TextView cusviewTvError, @NonNull TextView cusviewTvGetCheckcode,
      @NonNull RelativeLayout layoutIvRight, @NonNull RelativeLayout layoutIvRightSec,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.cusviewIbDividerline = cusviewIbDividerline;
    this.cusviewIbEtInput = cusviewIbEtInput;
    this.cusviewIbIvLeft = cusviewIbIvLeft;
    this.cusviewIbIvRight = cusviewIbIvRight;
    this.cusviewIbIvRightSec = cusviewIbIvRightSec;
    this.cusviewIbTvLeft = cusviewIbTvLeft;
    this.cusviewTvError = cusviewTvError;
    this.cusviewTvGetCheckcode = cusviewTvGetCheckcode;
    this.layoutIvRight = layoutIvRight;
    this.layoutIvRightSec = layoutIvRightSec;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static CustviewInputBlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always off inside inflate; when attachToParent is true the root is added with
   * addView afterwards, so parent must then be non-null, while a null parent with false just
   * yields a detached root.
   */
  @NonNull
  public static CustviewInputBlankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custview_input_blank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustviewInputBlankLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit: each failed lookup breaks out with id still set
    // to the id it was searching for, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.cusview_ib_dividerline;
      HorizontalDividerLineView cusviewIbDividerline = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbDividerline == null) {
        break missingId;
      }

      id = R.id.cusview_ib_et_input;
      // findChildViewById is generic, so its result is cast to EditText on assignment; a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      EditText cusviewIbEtInput = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbEtInput == null) {
        break missingId;
      }

      id = R.id.cusview_ib_iv_left;
      ImageView cusviewIbIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbIvLeft == null) {
        break missingId;
      }

      id = R.id.cusview_ib_iv_right;
      ImageView cusviewIbIvRight = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbIvRight == null) {
        break missingId;
      }

      id = R.id.cusview_ib_iv_right_sec;
      ImageView cusviewIbIvRightSec = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbIvRightSec == null) {
        break missingId;
      }

      id = R.id.cusview_ib_tv_left;
      TextView cusviewIbTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cusviewIbTvLeft == null) {
        break missingId;
      }

      id = R.id.cusview_tv_error;
      TextView cusviewTvError = ViewBindings.findChildViewById(rootView, id);
      if (cusviewTvError == null) {
        break missingId;
      }

      id = R.id.cusview_tv_get_checkcode;
      TextView cusviewTvGetCheckcode = ViewBindings.findChildViewById(rootView, id);
      if (cusviewTvGetCheckcode == null) {
        break missingId;
      }

      id = R.id.layout_iv_right;
      RelativeLayout layoutIvRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvRight == null) {
        break missingId;
      }

      id = R.id.layout_iv_right_sec;
      RelativeLayout layoutIvRightSec = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvRightSec == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only a root of that type.
      return new CustviewInputBlankLayoutBinding((LinearLayout) rootView, cusviewIbDividerline,
          cusviewIbEtInput, cusviewIbIvLeft, cusviewIbIvRight, cusviewIbIvRightSec,
          cusviewIbTvLeft, cusviewTvError, cusviewTvGetCheckcode, layoutIvRight, layoutIvRightSec,
          ll);
    }
    // Example: with everything present except layout_iv_right_sec, the first nine checks pass, the
    // tenth breaks, and the message names it as package:id/layout_iv_right_sec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
