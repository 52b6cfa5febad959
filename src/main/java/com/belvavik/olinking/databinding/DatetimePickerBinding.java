/*
 * Binds the four NumberPickers of the datetime_picker layout, amPm, date, hour and minute, under a
 * LinearLayout root; inflate creates the layout and bind resolves each picker by id in that order,
 * producing an instance only when all four exist.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

public final class DatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker amPm;

  @NonNull
  public final NumberPicker date;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  private DatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker amPm,
      @NonNull NumberPicker date, @NonNull NumberPicker hour, @NonNull NumberPicker minute) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent when one is given, but the root is only attached by the
   * addView call, and only when attachToParent is true.
   */
  @NonNull
  public static DatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimePickerBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress so the code after the block can report it.
    missingId: {
      id = R.id.amPm;
      NumberPicker amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.date;
      NumberPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DatetimePickerBinding((LinearLayout) rootView, amPm, date, hour, minute);
    }
    // Example: a layout lacking both hour and minute fails on hour, the third check, so only hour
    // is named; minute is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
