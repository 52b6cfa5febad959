/*
 * Binds the activity_org_person layout to public final fields: an image view, a content frame, a
 * SelectView, a TitleView and a nested LayoutPickAddViewBinding for an included layout. inflate
 * creates the layout and hands its root to bind. bind finds each child by ID in order and throws
 * on the first one missing. For the included layout, bind finds its root view and then passes that
 * view to LayoutPickAddViewBinding.bind. The field therefore exposes a binding object, not a plain
 * View, and callers reach the include's own children through it.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityOrgPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fabSwitchList;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Holds a nested binding object, not a View. Its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutPickAddViewBinding layoutHorizontalScrollview;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final TitleView titleOrgPerson;

  /**
   * Private, so instances come only from bind. The nested binding is passed in already built.
   */
  private ActivityOrgPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fabSwitchList, @NonNull FrameLayout layoutContent,
      @NonNull LayoutPickAddViewBinding layoutHorizontalScrollview,
      @NonNull SelectView selectView, @NonNull TitleView titleOrgPerson) {
    this.rootView = rootView;
    this.fabSwitchList = fabSwitchList;
    this.layoutContent = layoutContent;
    this.layoutHorizontalScrollview = layoutHorizontalScrollview;
    this.selectView = selectView;
    this.titleOrgPerson = titleOrgPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, never to the inflater. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_org_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgPersonBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookup in progress. If layout_content is missing, the block exits with id set
    // to R.id.layout_content before the included layout is reached.
    missingId: {
      id = R.id.fab_switch_list;
      ImageView fabSwitchList = ViewBindings.findChildViewById(rootView, R.id.fab_switch_list);
      if (fabSwitchList == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      // Finds the include's root as a plain View first, so a missing include is reported by this
      // ID like any other child.
      id = R.id.layout_horizontal_scrollview;
      View layoutHorizontalScrollview = ViewBindings.findChildViewById(rootView, R.id.layout_horizontal_scrollview);
      if (layoutHorizontalScrollview == null) {
        break missingId;
      }
      // Binds the found view with the included layout's own binding class before the remaining
      // lookups continue.
      LayoutPickAddViewBinding binding_layoutHorizontalScrollview = LayoutPickAddViewBinding.bind(layoutHorizontalScrollview);

      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, R.id.select_view);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_org_person;
      TitleView titleOrgPerson = ViewBindings.findChildViewById(rootView, R.id.title_org_person);
      if (titleOrgPerson == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityOrgPersonBinding((LinearLayout) rootView, fabSwitchList, layoutContent,
          binding_layoutHorizontalScrollview, selectView, titleOrgPerson);
    }
    // Reports the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
