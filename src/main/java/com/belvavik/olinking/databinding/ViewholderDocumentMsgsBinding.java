/*
 * Binds the viewholder_document_msgs layout: a content text, a date container with two date texts,
 * and a divider view under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind resolves five ids in order and either constructs the binding or throws, naming the
 * first missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class ViewholderDocumentMsgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dateTvVice;

  @NonNull
  public final View dividerSpace;

  private ViewholderDocumentMsgsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull RelativeLayout dateLayout, @NonNull TextView dateTv,
      @NonNull TextView dateTvVice, @NonNull View dividerSpace) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.dateTvVice = dateTvVice;
    this.dividerSpace = dividerSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDocumentMsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDocumentMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. The optional addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_document_msgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDocumentMsgsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.date_tv_vice;
      TextView dateTvVice = ViewBindings.findChildViewById(rootView, id);
      if (dateTvVice == null) {
        break missingId;
      }

      id = R.id.divider_space;
      // Typed as plain View, so any view class carrying divider_space satisfies this lookup. The
      // only failure here is a null result.
      View dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      // Only reached when all five views are found. dateTv and dateTvVice are separate children,
      // resolved independently of dateLayout.
      return new ViewholderDocumentMsgsBinding((LinearLayout) rootView, contentTv, dateLayout,
          dateTv, dateTvVice, dividerSpace);
    }
    // The message uses the full resource name rather than the numeric id. For example, a missing
    // date_tv_vice reports that name, while earlier successful lookups are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
