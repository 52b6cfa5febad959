/*
 * Binds the layout_document_preview layout, a LinearLayout holding a TitleView and a WebView, to
 * public fields. inflate builds the tree and hands its root to bind. bind checks for
 * title_pdf_preview first and web_view second, and returns a binding only when both exist.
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

/**
 * A view binding for a resource with filename {layout/layout_document_preview.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutDocumentPreviewBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * A TitleView from the app's customerview package, found by the title_pdf_preview id.
   */
  public final TitleView titlePdfPreview;

  /**
   * Only referenced here; this class loads nothing into the WebView.
   */
  public final WebView webView;

  private LayoutDocumentPreviewBinding(LinearLayout rootView, TitleView titlePdfPreview,
      WebView webView) {
    this.rootView = rootView;
    this.titlePdfPreview = titlePdfPreview;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the layout's own root. Attaching happens
    // only when asked, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.layout_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // When title_pdf_preview is absent, web_view is never searched for and the exception names
    // title_pdf_preview.
    missingId: {
      id = R.id.title_pdf_preview;
      TitleView titlePdfPreview = ViewBindings.findChildViewById(rootView, id);
      if (titlePdfPreview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutDocumentPreviewBinding((LinearLayout) rootView, titlePdfPreview, webView);
    }
    // getResourceName converts the int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
