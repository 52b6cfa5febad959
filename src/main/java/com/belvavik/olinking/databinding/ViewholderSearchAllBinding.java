/*
 * Gives typed access to three views of the viewholder_search_all layout, whose root is a
 * LinearLayout. inflate builds the view and passes its root to bind. bind finds each child by id
 * in the order company_no, name, pv. It either returns a binding that holds all of them or throws,
 * naming the first id it could not find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ViewholderSearchAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyNo;

  @NonNull
  public final TextView name;

  @NonNull
  public final PortraitView pv;

  private ViewholderSearchAllBinding(@NonNull LinearLayout rootView, @NonNull TextView companyNo,
      @NonNull TextView name, @NonNull PortraitView pv) {
    this.rootView = rootView;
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
  public static ViewholderSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent, which bind needs.
    // Attaching happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each failed lookup breaks out of the block with id still set to the view being searched
      // for.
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

      return new ViewholderSearchAllBinding((LinearLayout) rootView, companyNo, name, pv);
    }
    // If name is missing, id equals R.id.name here and the exception message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
