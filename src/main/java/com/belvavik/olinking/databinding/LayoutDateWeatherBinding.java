/*
 * Binds the layout_date_weather layout, a LinearLayout root with six TextViews, to public final
 * fields. The inflate overloads create the views and call bind, and bind can also wrap a view tree
 * the caller already has. bind finds the six TextViews one at a time and builds the binding only
 * once all are present. Callers can therefore set text on any field without null checks.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * A view binding for a resource with filename {layout/layout_date_weather.xml}.
 *
 * @see {@link androidx.viewbinding.ViewBinding}
 */
@SuppressWarnings("unused")
public final class LayoutDateWeatherBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView dayOfMonth;

  public final TextView dayOfWeek;

  public final TextView location;

  public final TextView monthYear;

  public final TextView temperature;

  public final TextView weather;

  private LayoutDateWeatherBinding(LinearLayout rootView, TextView dayOfMonth, TextView dayOfWeek,
      TextView location, TextView monthYear, TextView temperature, TextView weather) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.location = location;
    this.monthYear = monthYear;
    this.temperature = temperature;
    this.weather = weather;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params from a parent.
   */
  @NonNull
  public static LayoutDateWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutDateWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attaching is done below
    // so that root is the layout's root view and not parent.
    final View root = inflater.inflate(R.layout.layout_date_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed and
    // skips every later lookup.
    missingId: {
      id = R.id.day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.month_year;
      TextView monthYear = ViewBindings.findChildViewById(rootView, id);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException after all
      // six lookups have run.
      return new LayoutDateWeatherBinding((LinearLayout) rootView, dayOfMonth, dayOfWeek, location,
          monthYear, temperature, weather);
    }
    // For example, if day_of_month and day_of_week are found but location is not, the message ends
    // in id/location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
