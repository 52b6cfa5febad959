/*
 * Holds typed references to the thirteen ID-bearing views of the item_concentration_list layout,
 * whose root is a RelativeLayout. These are two LinearLayout containers, a nested RelativeLayout,
 * a portrait view, eight text views and a plain View used as a divider. Callers inflate the
 * layout, optionally attaching it to a parent, or pass an existing root to bind. bind resolves the
 * thirteen children one after another and constructs the binding only when every lookup succeeds,
 * so all public fields are non-null. A single missing view stops the search and throws with that
 * view's resource name.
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
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemConcentrationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final PortraitView pvIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvApplProcess;

  @NonNull
  public final TextView tvApplTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Typed as a plain View because only the view itself is needed, not any widget behaviour; bind
   * looks it up under view_divider like the others.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every reference has been checked; the argument
   * order must match the lookup results passed at the end of bind.
   */
  private ItemConcentrationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTop,
      @NonNull PortraitView pvIcon, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvApplProcess, @NonNull TextView tvApplTime, @NonNull TextView tvContent,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvPersonName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTypeTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutTop = layoutTop;
    this.pvIcon = pvIcon;
    this.rlContent = rlContent;
    this.tvApplProcess = tvApplProcess;
    this.tvApplTime = tvApplTime;
    this.tvContent = tvContent;
    this.tvDetailTitle = tvDetailTitle;
    this.tvPersonName = tvPersonName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTypeTitle = tvTypeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConcentrationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConcentrationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only provides layout params for the root, and the
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_concentration_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConcentrationListBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the thirteen lookups, so when the labeled block is left
    // early it holds the first failing ID. For example, if layout_info through tv_appl_time are
    // found but tv_content is not, id is R.id.tv_content and the six lookups after it never run.
    int id;
    missingId: {
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pv_icon;
      PortraitView pvIcon = ViewBindings.findChildViewById(rootView, id);
      if (pvIcon == null) {
        break missingId;
      }

      // Containers nested inside the root are looked up the same way as leaf widgets; the result
      // is typed by the declared variable, so a view with this ID but another class fails with a
      // ClassCastException.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_appl_process;
      TextView tvApplProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvApplProcess == null) {
        break missingId;
      }

      id = R.id.tv_appl_time;
      TextView tvApplTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The last lookup; the divider is required like every other child, so a layout without
      // view_divider cannot be bound.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root itself
      // to be a RelativeLayout.
      return new ItemConcentrationListBinding((RelativeLayout) rootView, layoutInfo, layoutTop,
          pvIcon, rlContent, tvApplProcess, tvApplTime, tvContent, tvDetailTitle, tvPersonName,
          tvStatus, tvTime, tvTypeTitle, viewDivider);
    }
    // getResourceName expands the failing id to a full name, such as package:id/tv_content. The
    // NullPointerException means no partly filled binding ever escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
