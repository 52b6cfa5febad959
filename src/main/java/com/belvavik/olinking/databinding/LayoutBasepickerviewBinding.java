/*
 * Binds the layout_basepickerview layout, whose root is a FrameLayout, to typed fields. Callers
 * either use one of the two inflate methods, which both end in bind, or call bind on a view they
 * already hold. bind checks that the content_container child exists before the private constructor
 * stores the references, so every instance holds non-null views.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_basepickerview.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutBasepickerviewBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout contentContainer;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for this
   * view.
   */
  public final FrameLayout outmostContainer;

  private LayoutBasepickerviewBinding(FrameLayout rootView, FrameLayout contentContainer,
      FrameLayout outmostContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outmostContainer = outmostContainer;
  }

  /**
   * Returns the root as a FrameLayout, which narrows the plain View return type of ViewBinding.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater returns the layout's own root, and
   * then adds it by hand. With attachToParent true, parent must not be null.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      FrameLayout outmostContainer = (FrameLayout) rootView;

      return new LayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer,
          outmostContainer);
    }
    // getResourceName turns the int id into its full resource name, so a missing content_container
    // gives a message ending in id/content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
