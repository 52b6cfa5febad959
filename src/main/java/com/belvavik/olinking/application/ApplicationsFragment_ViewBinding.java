/*
 * Binds the views of an ApplicationsFragment layout onto the fragment's fields and wires the
 * load-error area to reload, then undoes it all in unbind. The constructor looks up each view
 * under the given root and casts it to its field's type. unbind clears every field, detaches the
 * click listener and may run once only.
 */
package com.belvavik.olinking.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.tuyenmonkey.mkloader.MKLoader;

public class ApplicationsFragment_ViewBinding implements Unbinder {
  private ApplicationsFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the load-error view.
   */
  private View view7f09044d;

  public ApplicationsFragment_ViewBinding(final ApplicationsFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_fragment_application, "field 'mTitle'", TitleView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'mSelectView'", SelectView.class);
    target.flAppContent = Utils.findRequiredViewAsType(source, R.id.fl_app_content, "field 'flAppContent'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.module_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MKLoader.class);
    // Found untyped first because the same view serves both the loadError field and the loadAgain
    // click handler.
    view = Utils.findRequiredView(source, R.id.load_error, "field 'loadError' and method 'loadAgain'");
    target.loadError = Utils.castView(view, R.id.load_error, "field 'loadError'", RelativeLayout.class);
    view7f09044d = view;
    // The debouncing listener drops a click that arrives right after another, so a burst of quick
    // taps does not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAgain();
      }
    });
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.error_imageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicationsFragment target = this.target;
    // A second unbind call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSelectView = null;
    target.flAppContent = null;
    target.rlNoData = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.loadError = null;
    target.errorImageView = null;
    target.errorTextView = null;

    // The anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment after unbinding.
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
  }
}
