/*
 * Binds the viewholder_search_supplier layout to final fields: a LinearLayout root holding a
 * Button, two TextViews and a PortraitView. inflate produces the root and sends it to bind. bind
 * looks up agree, company_no, name and pv in that order. It throws NullPointerException with the
 * resource name of the first one not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderSearchSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final TextView companyNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final PortraitView pv;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ViewholderSearchSupplierBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull TextView companyNo, @NonNull TextView name, @NonNull PortraitView pv) {
    this.rootView = rootView;
    this.agree = agree;
    this.companyNo = companyNo;
    this.name = name;
    this.pv = pv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: passing false here keeps the returned view as the root. addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchSupplierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that the throw after the block can name exactly the view
    // that was not found.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.company_no;
      TextView companyNo = ViewBindings.findChildViewById(rootView, id);
      if (companyNo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pv;
      PortraitView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewholderSearchSupplierBinding((LinearLayout) rootView, agree, companyNo, name,
          pv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
