/*
 * Binds the activity_general_setting layout under a LinearLayout root. The layout holds three
 * HorizontalItemsView rows, three SwitchButton toggles, a nested LinearLayout and a TitleView.
 * inflate builds the tree and bind resolves all eight ids in the order written there. bind creates
 * the binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * carrying the resource name of the first id it failed to find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * {@link ViewBinding} for {@link R.layout.activity_general_setting}
 */
public final class ActivityGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalItemsView clearCache;

  /**
   * The field only stores the SwitchButton reference that bind found; no checked state or listener
   * is set on it here.
   */
  @NonNull
  public final SwitchButton incomingCar;

  @NonNull
  public final HorizontalItemsView languageSetting;

  @NonNull
  public final LinearLayout llAutoDown;

  @NonNull
  public final SwitchButton sbIosAddSchedule;

  @NonNull
  public final SwitchButton sbIosAutoDown;

  @NonNull
  public final TitleView title;

  @NonNull
  public final HorizontalItemsView tvIncomingCompany;

  /**
   * The constructor checks nothing itself. It is private and reached only from bind, which has
   * already ruled out every null.
   */
  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalItemsView clearCache, @NonNull SwitchButton incomingCar,
      @NonNull HorizontalItemsView languageSetting, @NonNull LinearLayout llAutoDown,
      @NonNull SwitchButton sbIosAddSchedule, @NonNull SwitchButton sbIosAutoDown,
      @NonNull TitleView title, @NonNull HorizontalItemsView tvIncomingCompany) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.incomingCar = incomingCar;
    this.languageSetting = languageSetting;
    this.llAutoDown = llAutoDown;
    this.sbIosAddSchedule = sbIosAddSchedule;
    this.sbIosAutoDown = sbIosAutoDown;
    this.title = title;
    this.tvIncomingCompany = tvIncomingCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no layout params. The
    // caller has to supply sizing when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each of the eight lookups reassigns id before searching. On a failure, id therefore names
      // exactly the view that was not found, not an earlier one.
      id = R.id.clear_cache;
      HorizontalItemsView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.incoming_car;
      SwitchButton incomingCar = ViewBindings.findChildViewById(rootView, id);
      if (incomingCar == null) {
        break missingId;
      }

      id = R.id.language_setting;
      HorizontalItemsView languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = R.id.ll_auto_down;
      LinearLayout llAutoDown = ViewBindings.findChildViewById(rootView, id);
      if (llAutoDown == null) {
        break missingId;
      }

      id = R.id.sb_ios_add_schedule;
      SwitchButton sbIosAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sbIosAddSchedule == null) {
        break missingId;
      }

      id = R.id.sb_ios_auto_down;
      SwitchButton sbIosAutoDown = ViewBindings.findChildViewById(rootView, id);
      if (sbIosAutoDown == null) {
        break missingId;
      }

      // This is matched by the shared id name R.id.title. findChildViewById searches only below
      // rootView, so the root itself is never returned even if it carried this id.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_incoming_company;
      HorizontalItemsView tvIncomingCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCompany == null) {
        break missingId;
      }

      // All eight references are non-null here. The arguments follow the constructor's parameter
      // order, which matches the field order.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, clearCache, incomingCar,
          languageSetting, llAutoDown, sbIosAddSchedule, sbIosAutoDown, title, tvIncomingCompany);
    }
    // Example: if the first six views are present and title is absent, id is R.id.title and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
