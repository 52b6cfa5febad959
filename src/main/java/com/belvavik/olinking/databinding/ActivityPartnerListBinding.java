/*
 * Binds the partner list layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds a search field, a list, a title bar and
 * a type label below that root, then stores them with the root in one immutable holder. A missing
 * view or a root that is not a LinearLayout makes bind throw, so it never returns a partial
 * binding.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityPartnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvPartnerList;

  @NonNull
  public final TitleView titlePartnerList;

  @NonNull
  public final TextView tvPartnerType;

  private ActivityPartnerListBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etSearch,
      @NonNull RecyclerView rvPartnerList, @NonNull TitleView titlePartnerList,
      @NonNull TextView tvPartnerType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvPartnerList = rvPartnerList;
    this.titlePartnerList = titlePartnerList;
    this.tvPartnerType = tvPartnerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can take layout parameters
    // from the parent without adding the view. Adding it separately below means bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_partner_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check. Breaking out of this labelled block
    // therefore leaves id naming the first view, in this order, that was not found.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_partner_list;
      RecyclerView rvPartnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerList == null) {
        break missingId;
      }

      id = R.id.title_partner_list;
      TitleView titlePartnerList = ViewBindings.findChildViewById(rootView, id);
      if (titlePartnerList == null) {
        break missingId;
      }

      id = R.id.tv_partner_type;
      TextView tvPartnerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerType == null) {
        break missingId;
      }

      return new ActivityPartnerListBinding((LinearLayout) rootView, etSearch, rvPartnerList,
          titlePartnerList, tvPartnerType);
    }
    // Example: if et_search is found but rv_partner_list is not, id still holds
    // R.id.rv_partner_list, and the message ends with its full resource name, of the form
    // package:id/rv_partner_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
