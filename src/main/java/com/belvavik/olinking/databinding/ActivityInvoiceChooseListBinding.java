/*
 * Binds the activity_invoice_choose_list layout, rooted at a ConstraintLayout, to typed fields.
 * The fields hold a TextView, a QMUIStickySectionLayout from the QMUI library and a TitleView.
 * inflate builds the tree and hands it to bind. bind finds null_data, section_layout and title in
 * that order and throws naming the first id not found.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public final class ActivityInvoiceChooseListBinding implements ViewBinding {
  /**
   * ConstraintLayout root. bind casts the given view to this type after the lookups, so binding an
   * existing tree needs that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nullData;

  @NonNull
  public final QMUIStickySectionLayout sectionLayout;

  @NonNull
  public final TitleView title;

  private ActivityInvoiceChooseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nullData, @NonNull QMUIStickySectionLayout sectionLayout,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.nullData = nullData;
    this.sectionLayout = sectionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added to it afterwards only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityInvoiceChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceChooseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order sets the reported id. If section_layout is missing, the error names it and title is
    // never searched for, even if title is missing too.
    missingId: {
      id = R.id.null_data;
      TextView nullData = ViewBindings.findChildViewById(rootView, id);
      if (nullData == null) {
        break missingId;
      }

      id = R.id.section_layout;
      QMUIStickySectionLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityInvoiceChooseListBinding((ConstraintLayout) rootView, nullData,
          sectionLayout, title);
    }
    // Turns the failed id into its resource name, e.g. com.belvavik.olinking:id/null_data, and
    // throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
