/*
 * Binds the invoice list row layout to typed fields. `inflate` expands
 * `R.layout.viewholder_invoice_lis` and hands the root to `bind`. `bind` looks up three required
 * descendants by id and wraps two of them in their own nested bindings. The result holds the root
 * `RelativeLayout`, the content and right-menu sub-bindings, and the `SwipeHorizontalMenuLayout`
 * found under the root. Lookup stops at the first absent id and throws, so a returned binding
 * always has every field set.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.swipe.SwipeHorizontalMenuLayout;

public final class ViewholderInvoiceLisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutInvoiceListContentBinding smContentView;

  @NonNull
  public final LayoutInvoiceSwipeMenuBinding smMenuViewRight;

  @NonNull
  public final SwipeHorizontalMenuLayout sml;

  private ViewholderInvoiceLisBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutInvoiceListContentBinding smContentView,
      @NonNull LayoutInvoiceSwipeMenuBinding smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout sml) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.sml = sml;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInvoiceLisBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInvoiceLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching,
    // when asked, is done by the `addView` below, so both cases then share the same `bind` path.
    View root = inflater.inflate(R.layout.viewholder_invoice_lis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInvoiceLisBinding bind(@NonNull View rootView) {
    // `id` always holds the id currently being looked up, so when the labeled block ends without
    // returning it names the missing view; for example, content found but menu absent leaves `id`
    // equal to `R.id.smMenuViewRight`.
    int id;
    missingId: {
      View smContentView;
      id = R.id.smContentView;
      smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView != null) {
        // The nested `bind` checks the content layout's own children and can throw its own
        // missing-view exception before the menu is even searched.
        LayoutInvoiceListContentBinding binding_smContentView = LayoutInvoiceListContentBinding.bind(smContentView);
        id = R.id.smMenuViewRight;
        View smMenuViewRight;
        smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
        if (smMenuViewRight != null) {
          LayoutInvoiceSwipeMenuBinding binding_smMenuViewRight = LayoutInvoiceSwipeMenuBinding.bind(smMenuViewRight);
          id = R.id.sml;
          SwipeHorizontalMenuLayout sml;
          // Unlike the message row, `sml` here is searched for as a descendant of the root, so the
          // root stays a plain `RelativeLayout`; the cast fails with `ClassCastException` if that
          // id sits on another view type.
          sml = (SwipeHorizontalMenuLayout) ViewBindings.findChildViewById(rootView, id);
          if (sml != null) {
            return new ViewholderInvoiceLisBinding((RelativeLayout) rootView, binding_smContentView,
                binding_smMenuViewRight, sml);
          }
        } else {
          id = R.id.smMenuViewRight;
        }
      } else {
        id = R.id.smContentView;
      }
    }
    // `getResourceName` turns the numeric id into its full "package:type/entry" name for a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
