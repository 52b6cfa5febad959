/*
 * Binds activity_group_setting, giving typed access to a RecyclerView and a TitleView under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind checks rv_group_setting
 * first and then title_group_setting, throwing a NullPointerException with the first missing id's
 * resource name.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout.activity_group_setting}
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupSetting;

  @NonNull
  public final TitleView titleGroupSetting;

  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupSetting, @NonNull TitleView titleGroupSetting) {
    this.rootView = rootView;
    this.rvGroupSetting = rvGroupSetting;
    this.titleGroupSetting = titleGroupSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the layout root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matters for diagnostics: if both views are absent, only rv_group_setting
      // appears in the message.
      id = R.id.rv_group_setting;
      RecyclerView rvGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupSetting == null) {
        break missingId;
      }

      id = R.id.title_group_setting;
      TitleView titleGroupSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupSetting == null) {
        break missingId;
      }

      // Both references are non-null at this point. The cast requires a LinearLayout root or
      // throws ClassCastException.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, rvGroupSetting,
          titleGroupSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
