/*
 * Inflates the activity_flow_sheet layout and binds its title view and web view under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which resolves
 * tv_title, then wv_flow_sheet, and builds the binding only if both are present.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/** The class loads a view and binds its components. */
public final class ActivityFlowSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final WebView wvFlowSheet;

  /**
   * Called only from bind, once both views were found non-null.
   */
  private ActivityFlowSheetBinding(@NonNull LinearLayout rootView, @NonNull TitleView tvTitle,
      @NonNull WebView wvFlowSheet) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.wvFlowSheet = wvFlowSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the returned view is the layout root. Attaching, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flow_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_title is missing, wv_flow_sheet is never looked up and the error names tv_title.
    missingId: {
      id = R.id.tv_title;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_flow_sheet;
      WebView wvFlowSheet = ViewBindings.findChildViewById(rootView, id);
      if (wvFlowSheet == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityFlowSheetBinding((LinearLayout) rootView, tvTitle, wvFlowSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException that carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
