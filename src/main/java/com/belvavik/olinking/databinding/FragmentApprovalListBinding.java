/*
 * Binds the fragment_approval_list layout to typed fields, with the included empty_view subtree
 * wrapped in its own nested binding. inflate builds the layout and passes its root to bind, which
 * checks eight ids in alphabetical order and hands the empty_view subtree to
 * LayoutEmptyViewBinding.bind. bind then either returns a binding with every reference set or
 * throws naming the first missing id. The root must be a FrameLayout, and the private constructor
 * means an instance exists only after every lookup succeeds.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.layout.SmartRefreshLayout;
import com.belvavik.olinking.customerview.multifunctionrecyclerview.MultifunctionRecyclerView;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentApprovalListBinding implements ViewBinding {
  /**
   * Held as FrameLayout so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBatchNoPass;

  @NonNull
  public final Button btnBatchPass;

  /**
   * Holds the nested binding rather than the raw view, so the included layout's views are reached
   * through emptyView.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout layoutBatchOperation;

  @NonNull
  public final MultifunctionRecyclerView multifunctionRecyclerView;

  @NonNull
  public final MKLoader progressBar;

  @NonNull
  public final RelativeLayout rlMkLoader;

  @NonNull
  public final SmartRefreshLayout srlApprovalForm;

  private FragmentApprovalListBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBatchNoPass, @NonNull Button btnBatchPass,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull LinearLayout layoutBatchOperation,
      @NonNull MultifunctionRecyclerView multifunctionRecyclerView,
      @NonNull MKLoader progressBar, @NonNull RelativeLayout rlMkLoader,
      @NonNull SmartRefreshLayout srlApprovalForm) {
    this.rootView = rootView;
    this.btnBatchNoPass = btnBatchNoPass;
    this.btnBatchPass = btnBatchPass;
    this.emptyView = emptyView;
    this.layoutBatchOperation = layoutBatchOperation;
    this.multifunctionRecyclerView = multifunctionRecyclerView;
    this.progressBar = progressBar;
    this.rlMkLoader = rlMkLoader;
    this.srlApprovalForm = srlApprovalForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself for bind; a given parent
    // still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_approval_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_batch_no_pass;
      Button btnBatchNoPass = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchNoPass == null) {
        break missingId;
      }

      id = R.id.btn_batch_pass;
      Button btnBatchPass = ViewBindings.findChildViewById(rootView, id);
      if (btnBatchPass == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only the nested binding's bind consumes it.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws leaves this
      // method before layout_batch_operation and later ids are checked.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.layout_batch_operation;
      LinearLayout layoutBatchOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchOperation == null) {
        break missingId;
      }

      id = R.id.multifunction_recycler_view;
      MultifunctionRecyclerView multifunctionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multifunctionRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both progress_bar and rl_mk_loader are required here; removing either id from the layout
      // makes bind throw.
      id = R.id.rl_mk_loader;
      RelativeLayout rlMkLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlMkLoader == null) {
        break missingId;
      }

      id = R.id.srl_approval_form;
      SmartRefreshLayout srlApprovalForm = ViewBindings.findChildViewById(rootView, id);
      if (srlApprovalForm == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // every lookup has passed.
      return new FragmentApprovalListBinding((FrameLayout) rootView, btnBatchNoPass, btnBatchPass,
          binding_emptyView, layoutBatchOperation, multifunctionRecyclerView, progressBar,
          rlMkLoader, srlApprovalForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in lookup order, e.g.
    // com.belvavik.olinking:id/btn_batch_no_pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
