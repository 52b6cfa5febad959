/*
 * Binds the activity_modify_schedule layout to typed references: a LinearLayout root plus a
 * SelectView, a ScrollView and a TitleView looked up by id. Both inflate overloads end in bind,
 * which checks each child in a fixed order and either builds the binding or throws on the first
 * absent id. A returned binding therefore never holds a null view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityModifyScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectView selectView;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TitleView title;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private ActivityModifyScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull SelectView selectView, @NonNull ScrollView sv, @NonNull TitleView title) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.sv = sv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout parameters, then attaches the root
   * by hand when asked; with attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityModifyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_view;
      SelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityModifyScheduleBinding((LinearLayout) rootView, selectView, sv, title);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that int back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
