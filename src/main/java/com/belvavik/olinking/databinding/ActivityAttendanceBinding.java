/*
 * Binds the attendance layout: a root LinearLayout holding a TabLayout, a TitleView and a
 * CustomerViewPager, all three required. bind resolves tab, then title_attendance, then vp, and
 * builds the object only when every one is present; the first missing one is named in a
 * NullPointerException.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityAttendanceBinding implements ViewBinding {

  private final LinearLayout rootView;
  
  /**
   * tab and vp are independent fields, and nothing here links the tabs to the pager, so that
   * wiring is up to the caller.
   */
  public final TabLayout tab;
  
/** 头部标题 */
  public final TitleView titleAttendance;
  
  public final CustomerViewPager vp;
  
  private ActivityAttendanceBinding(LinearLayout rootView, TabLayout tab, TitleView titleAttendance,
      CustomerViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.titleAttendance = titleAttendance;
    this.vp = vp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout params that the layout file sets on the root are
   * not applied during inflation.
   */
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAttendanceBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // tab is checked first, so if both tab and vp are absent, the message names tab.
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_attendance;
      TitleView titleAttendance = ViewBindings.findChildViewById(rootView, id);
      if (titleAttendance == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomerViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This cast succeeds only when the top element of the layout is a LinearLayout; otherwise it
      // throws a ClassCastException.
      return new ActivityAttendanceBinding((LinearLayout) rootView, tab, titleAttendance, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
