/*
 * Holds typed references to the views of the fragment_train_ticket layout that bind looks up, so
 * callers read fields instead of searching the tree themselves. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated tree to bind. Both
 * inflate methods end in bind, which finds each ID under the root and, only if all are found,
 * passes them to the private constructor. There is no state beyond these final references. If any
 * ID is absent, bind throws rather than returning a partly filled object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * The class implements ViewBinding and meets its getRoot contract by returning the scroll view
 * root. The warning suppression covers the whole class, including the long constructor and the
 * labeled block in bind.
 */
@SuppressWarnings("all")
public final class FragmentTrainTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the view bind was given, cast, not one of the looked-up
   * children, and callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  /**
   * The et-prefixed fields are EditText views. Callers read and write their text; this class only
   * holds the references.
   */
  @NonNull
  public final EditText etArrivalStation;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etDepartureStation;

  @NonNull
  public final EditText etFare;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumberOfTrips;

  @NonNull
  public final EditText etSeatClasses;

  @NonNull
  public final EditText etTicketNumber;

  @NonNull
  public final EditText etUseAmount;

  /**
   * The flag-prefixed fields are separate TextViews from the EditText with the matching suffix:
   * flagFare and etFare are two distinct lookups, R.id.flag_fare and R.id.et_fare.
   */
  @NonNull
  public final TextView flagFare;

  @NonNull
  public final TextView flagName;

  @NonNull
  public final TextView flagNumberOfTrips;

  @NonNull
  public final TextView flagRideDate;

  @NonNull
  public final TextView flagSeatClasses;

  @NonNull
  public final TextView flagTicketNumber;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvRideDate;

  @NonNull
  public final TextView untaxedAmount;

  /**
   * viewArrow is the only view-prefixed field typed ImageView; the others are LinearLayouts. If a
   * view's type changes in the layout, this field type and the local declaration in bind must both
   * change with it.
   */
  @NonNull
  public final LinearLayout viewArrivalStation;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final LinearLayout viewDeductionStatus;

  @NonNull
  public final LinearLayout viewDeductionTax;

  @NonNull
  public final LinearLayout viewDeductionTaxRate;

  @NonNull
  public final LinearLayout viewDepartureStation;

  @NonNull
  public final LinearLayout viewFare;

  @NonNull
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewName;

  @NonNull
  public final LinearLayout viewNumberOfTrips;

  @NonNull
  public final LinearLayout viewRideDate;

  @NonNull
  public final LinearLayout viewSeatClasses;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewTicketNumber;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The parameter order must stay in step with the call at the end of bind: many
   * parameters share a type, so a swap would still compile.
   */
  private FragmentTrainTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etArrivalStation,
      @NonNull EditText etDeductionTaxRate, @NonNull EditText etDepartureStation,
      @NonNull EditText etFare, @NonNull EditText etName, @NonNull EditText etNumberOfTrips,
      @NonNull EditText etSeatClasses, @NonNull EditText etTicketNumber,
      @NonNull EditText etUseAmount, @NonNull TextView flagFare, @NonNull TextView flagName,
      @NonNull TextView flagNumberOfTrips, @NonNull TextView flagRideDate,
      @NonNull TextView flagSeatClasses, @NonNull TextView flagTicketNumber,
      @NonNull TextView flagUseAmount, @NonNull TextView inputDeductionType,
      @NonNull TextView status, @NonNull TextView tvRideDate, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewArrivalStation, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewDepartureStation,
      @NonNull LinearLayout viewFare, @NonNull LinearLayout viewInputDeductionType,
      @NonNull LinearLayout viewName, @NonNull LinearLayout viewNumberOfTrips,
      @NonNull LinearLayout viewRideDate, @NonNull LinearLayout viewSeatClasses,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewTicketNumber,
      @NonNull LinearLayout viewUntaxedAmount, @NonNull LinearLayout viewUseAmount) {
    // Plain assignments with no checks; bind guarantees every argument is non-null before the
    // call.
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etArrivalStation = etArrivalStation;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etDepartureStation = etDepartureStation;
    this.etFare = etFare;
    this.etName = etName;
    this.etNumberOfTrips = etNumberOfTrips;
    this.etSeatClasses = etSeatClasses;
    this.etTicketNumber = etTicketNumber;
    this.etUseAmount = etUseAmount;
    this.flagFare = flagFare;
    this.flagName = flagName;
    this.flagNumberOfTrips = flagNumberOfTrips;
    this.flagRideDate = flagRideDate;
    this.flagSeatClasses = flagSeatClasses;
    this.flagTicketNumber = flagTicketNumber;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.status = status;
    this.tvRideDate = tvRideDate;
    this.untaxedAmount = untaxedAmount;
    this.viewArrivalStation = viewArrivalStation;
    this.viewArrow = viewArrow;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewDepartureStation = viewDepartureStation;
    this.viewFare = viewFare;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewName = viewName;
    this.viewNumberOfTrips = viewNumberOfTrips;
    this.viewRideDate = viewRideDate;
    this.viewSeatClasses = viewSeatClasses;
    this.viewStatus = viewStatus;
    this.viewTicketNumber = viewTicketNumber;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use
   * scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no container. It passes a null parent and false, so the root comes back
   * detached, and its layout_ attributes have no parent from which to build LayoutParams.
   */
  @NonNull
  public static FragmentTrainTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater then returns the layout root itself rather than the parent, which is the view
    // bind needs. A non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_train_ticket, parent, false);
    // Attaching is done by hand afterwards. A true flag with a null parent reaches addView on null
    // and throws NullPointerException, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. rootView must be the
   * NestedScrollView root of this layout because it is cast at the end; a different layout fails
   * either on the first missing ID or on that cast.
   */
  @NonNull
  public static FragmentTrainTicketBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that could not be found.
    int id;
    // Every lookup follows the same three steps: store the ID in id, search for it under rootView,
    // and break out on null. Lookups run in alphabetical order of field name, and the first miss
    // ends the block, so later IDs are never checked. Example: if the layout lacks both et_fare
    // and flag_fare, id holds R.id.et_fare at the break, and only that name is reported.
    missingId: {
      id = R.id.arrow_deduction_status;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup or no view has the ID. The
      // generic result is assigned to the declared type, so a view of another class with this ID
      // throws ClassCastException here.
      ImageView arrowDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrowDeductionStatus == null) {
        break missingId;
      }

      id = R.id.arrow_input_deduction_type;
      ImageView arrowInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (arrowInputDeductionType == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deduction_status;
      TextView deductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (deductionStatus == null) {
        break missingId;
      }

      id = R.id.deduction_tax;
      TextView deductionTax = ViewBindings.findChildViewById(rootView, id);
      if (deductionTax == null) {
        break missingId;
      }

      id = R.id.et_arrival_station;
      EditText etArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (etArrivalStation == null) {
        break missingId;
      }

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_departure_station;
      EditText etDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (etDepartureStation == null) {
        break missingId;
      }

      id = R.id.et_fare;
      EditText etFare = ViewBindings.findChildViewById(rootView, id);
      if (etFare == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number_of_trips;
      EditText etNumberOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfTrips == null) {
        break missingId;
      }

      id = R.id.et_seat_classes;
      EditText etSeatClasses = ViewBindings.findChildViewById(rootView, id);
      if (etSeatClasses == null) {
        break missingId;
      }

      id = R.id.et_ticket_number;
      EditText etTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTicketNumber == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      id = R.id.flag_fare;
      TextView flagFare = ViewBindings.findChildViewById(rootView, id);
      if (flagFare == null) {
        break missingId;
      }

      id = R.id.flag_name;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) {
        break missingId;
      }

      id = R.id.flag_number_of_trips;
      TextView flagNumberOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (flagNumberOfTrips == null) {
        break missingId;
      }

      id = R.id.flag_ride_date;
      TextView flagRideDate = ViewBindings.findChildViewById(rootView, id);
      if (flagRideDate == null) {
        break missingId;
      }

      id = R.id.flag_seat_classes;
      TextView flagSeatClasses = ViewBindings.findChildViewById(rootView, id);
      if (flagSeatClasses == null) {
        break missingId;
      }

      id = R.id.flag_ticket_number;
      TextView flagTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagTicketNumber == null) {
        break missingId;
      }

      id = R.id.flag_use_amount;
      TextView flagUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (flagUseAmount == null) {
        break missingId;
      }

      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      // status uses an unprefixed ID. Keep it unique in the layout, because the search returns the
      // first match it reaches under the root.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_ride_date;
      TextView tvRideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRideDate == null) {
        break missingId;
      }

      id = R.id.untaxed_amount;
      TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (untaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_arrival_station;
      LinearLayout viewArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (viewArrivalStation == null) {
        break missingId;
      }

      // Read into an ImageView, unlike the LinearLayout lookups around it. The local type must
      // agree with the layout element, or the assignment throws ClassCastException.
      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_deduction_status;
      LinearLayout viewDeductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionStatus == null) {
        break missingId;
      }

      id = R.id.view_deduction_tax;
      LinearLayout viewDeductionTax = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionTax == null) {
        break missingId;
      }

      id = R.id.view_deduction_tax_rate;
      LinearLayout viewDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (viewDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.view_departure_station;
      LinearLayout viewDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartureStation == null) {
        break missingId;
      }

      id = R.id.view_fare;
      LinearLayout viewFare = ViewBindings.findChildViewById(rootView, id);
      if (viewFare == null) {
        break missingId;
      }

      id = R.id.view_input_deduction_type;
      LinearLayout viewInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDeductionType == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_number_of_trips;
      LinearLayout viewNumberOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberOfTrips == null) {
        break missingId;
      }

      id = R.id.view_ride_date;
      LinearLayout viewRideDate = ViewBindings.findChildViewById(rootView, id);
      if (viewRideDate == null) {
        break missingId;
      }

      id = R.id.view_seat_classes;
      LinearLayout viewSeatClasses = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatClasses == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_ticket_number;
      LinearLayout viewTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketNumber == null) {
        break missingId;
      }

      id = R.id.view_untaxed_amount;
      LinearLayout viewUntaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUntaxedAmount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every ID was found.
      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The cast assumes the root element is a NestedScrollView. Any other root type throws
      // ClassCastException here, after all child lookups have succeeded. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentTrainTicketBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etArrivalStation,
          etDeductionTaxRate, etDepartureStation, etFare, etName, etNumberOfTrips, etSeatClasses,
          etTicketNumber, etUseAmount, flagFare, flagName, flagNumberOfTrips, flagRideDate,
          flagSeatClasses, flagTicketNumber, flagUseAmount, inputDeductionType, status, tvRideDate,
          untaxedAmount, viewArrivalStation, viewArrow, viewDeductionStatus, viewDeductionTax,
          viewDeductionTaxRate, viewDepartureStation, viewFare, viewInputDeductionType, viewName,
          viewNumberOfTrips, viewRideDate, viewSeatClasses, viewStatus, viewTicketNumber,
          viewUntaxedAmount, viewUseAmount);
    }
    // Reached only through a break. getResourceName turns the stored int into a name of the form
    // package:id/entry, for example ending in id/et_fare, so the error names the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with unset fields. The message is
    // built with concat, which needs a non-null argument, and getResourceName returns one or
    // throws itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
