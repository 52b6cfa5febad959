/*
 * Holds typed references to the views of the fragment_bus_ticket layout, whose root is a
 * NestedScrollView, so callers read them as fields instead of looking each one up by id. Either
 * inflate overload builds the view tree from R.layout.fragment_bus_ticket and hands its root to
 * bind. bind resolves thirty-eight child ids in a fixed order and passes the results by position
 * to the private constructor. bind can also be called directly on a root that was already
 * inflated. Binding is all-or-nothing: if any lookup fails, no instance is created, and a
 * NullPointerException names the first absent id.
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
 * A view binding class for the layout file R.layout.fragment_bus_ticket.
 */
public final class FragmentBusTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, so callers reach
   * the tree through that accessor or through the public child fields.
   */
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view that bind found for the matching id. The fields are final, so
   * a binding always refers to the one tree it was built from.
   */
  public final ImageView arrowDeductionStatus;

  public final ImageView arrowInputDeductionType;

  public final LinearLayout contentView;

  public final TextView deductionStatus;

  public final TextView deductionTax;

  /**
   * The et-prefixed fields are typed EditText, so callers can read and change their text directly
   * without casting.
   */
  public final EditText etDeductionTaxRate;

  public final EditText etDepartureLocation;

  public final EditText etDestination;

  public final EditText etFare;

  public final EditText etInvoiceCode;

  public final EditText etInvoiceNumber;

  public final EditText etName;

  public final EditText etUseAmount;

  /**
   * The flag-prefixed fields are plain TextViews bound by id like the others; bind checks only
   * that they exist, not their text or visibility.
   */
  public final TextView flagFare;

  public final TextView flagInvoiceCode;

  public final TextView flagInvoiceNumber;

  public final TextView flagName;

  public final TextView flagRideDate;

  public final TextView flagUseAmount;

  public final TextView inputDeductionType;

  public final TextView status;

  public final TextView tvRideDate;

  public final TextView untaxedAmount;

  /**
   * viewArrow shares the view prefix with the LinearLayout fields around it but is typed
   * ImageView, so the prefix alone does not tell a field's type.
   */
  public final ImageView viewArrow;

  public final LinearLayout viewDeductionStatus;

  public final LinearLayout viewDeductionTax;

  public final LinearLayout viewDeductionTaxRate;

  public final LinearLayout viewDepartureLocation;

  public final LinearLayout viewDestination;

  public final LinearLayout viewFare;

  public final LinearLayout viewInputDeductionType;

  public final LinearLayout viewInvoiceCode;

  public final LinearLayout viewInvoiceNumber;

  public final LinearLayout viewName;

  public final LinearLayout viewRideDate;

  public final LinearLayout viewStatus;

  public final LinearLayout viewUntaxedAmount;

  public final LinearLayout viewUseAmount;

  /**
   * Private, so bind is the only way to build an instance, which guarantees every field is
   * non-null. Parameters are positional and many neighbours share a type, so the order here, in
   * the assignments below and in the call at the end of bind must match exactly. Swapping two
   * EditText arguments would still compile but would wire the fields to the wrong views.
   */
  private FragmentBusTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etDepartureLocation, @NonNull EditText etDestination,
      @NonNull EditText etFare, @NonNull EditText etInvoiceCode,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etName, @NonNull EditText etUseAmount,
      @NonNull TextView flagFare, @NonNull TextView flagInvoiceCode,
      @NonNull TextView flagInvoiceNumber, @NonNull TextView flagName,
      @NonNull TextView flagRideDate, @NonNull TextView flagUseAmount,
      @NonNull TextView inputDeductionType, @NonNull TextView status, @NonNull TextView tvRideDate,
      @NonNull TextView untaxedAmount, @NonNull ImageView viewArrow,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewDepartureLocation,
      @NonNull LinearLayout viewDestination, @NonNull LinearLayout viewFare,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
      @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewName,
      @NonNull LinearLayout viewRideDate, @NonNull LinearLayout viewStatus,
      @NonNull LinearLayout viewUntaxedAmount, @NonNull LinearLayout viewUseAmount) {
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etDepartureLocation = etDepartureLocation;
    this.etDestination = etDestination;
    this.etFare = etFare;
    this.etInvoiceCode = etInvoiceCode;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etName = etName;
    this.etUseAmount = etUseAmount;
    this.flagFare = flagFare;
    this.flagInvoiceCode = flagInvoiceCode;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagName = flagName;
    this.flagRideDate = flagRideDate;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.status = status;
    this.tvRideDate = tvRideDate;
    this.untaxedAmount = untaxedAmount;
    this.viewArrow = viewArrow;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewDepartureLocation = viewDepartureLocation;
    this.viewDestination = viewDestination;
    this.viewFare = viewFare;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceCode = viewInvoiceCode;
    this.viewInvoiceNumber = viewInvoiceNumber;
    this.viewName = viewName;
    this.viewRideDate = viewRideDate;
    this.viewStatus = viewStatus;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
  }

  /**
   * Returns the same NestedScrollView that bind received, narrowed from View to the layout's
   * actual root type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater cannot resolve the root's layout_
   * attributes against a container, so the root has no layout params from them until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentBusTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout
    // params, and attaching is done below. That way the returned root is the layout's own view
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_bus_ticket, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, as long as that root is a
   * NestedScrollView that contains every required id.
   */
  @NonNull
  public static FragmentBusTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break. The only normal
    // exit is the return at its end, so reaching the code after the block means id holds the
    // lookup that failed. Lookups stop at the first miss, so only that one id is reported even if
    // several are absent.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView for this id and returns
      // null when none matches; null is the only failure checked after each lookup.
      id = R.id.arrow_deduction_status;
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

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_departure_location;
      EditText etDepartureLocation = ViewBindings.findChildViewById(rootView, id);
      if (etDepartureLocation == null) {
        break missingId;
      }

      id = R.id.et_destination;
      EditText etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.et_fare;
      EditText etFare = ViewBindings.findChildViewById(rootView, id);
      if (etFare == null) {
        break missingId;
      }

      id = R.id.et_invoice_code;
      EditText etInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_number;
      EditText etInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.flag_invoice_code;
      TextView flagInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceCode == null) {
        break missingId;
      }

      id = R.id.flag_invoice_number;
      TextView flagInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.flag_name;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) {
        break missingId;
      }

      id = R.id.flag_ride_date;
      TextView flagRideDate = ViewBindings.findChildViewById(rootView, id);
      if (flagRideDate == null) {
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

      id = R.id.view_departure_location;
      LinearLayout viewDepartureLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartureLocation == null) {
        break missingId;
      }

      id = R.id.view_destination;
      LinearLayout viewDestination = ViewBindings.findChildViewById(rootView, id);
      if (viewDestination == null) {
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

      id = R.id.view_invoice_code;
      LinearLayout viewInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceCode == null) {
        break missingId;
      }

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_ride_date;
      LinearLayout viewRideDate = ViewBindings.findChildViewById(rootView, id);
      if (viewRideDate == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_untaxed_amount;
      LinearLayout viewUntaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUntaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_use_amount;
      LinearLayout viewUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewUseAmount == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a NestedScrollView
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentBusTicketBinding((NestedScrollView) rootView, arrowDeductionStatus,
          arrowInputDeductionType, contentView, deductionStatus, deductionTax, etDeductionTaxRate,
          etDepartureLocation, etDestination, etFare, etInvoiceCode, etInvoiceNumber, etName,
          etUseAmount, flagFare, flagInvoiceCode, flagInvoiceNumber, flagName, flagRideDate,
          flagUseAmount, inputDeductionType, status, tvRideDate, untaxedAmount, viewArrow,
          viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate, viewDepartureLocation,
          viewDestination, viewFare, viewInputDeductionType, viewInvoiceCode, viewInvoiceNumber,
          viewName, viewRideDate, viewStatus, viewUntaxedAmount, viewUseAmount);
    }
    // The local missingId shares its name with the label, but labels and variables live in
    // separate namespaces. getResourceName turns the failing id into package:type/entry form, so a
    // missing R.id.et_fare is reported with a name ending in id/et_fare. An id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate or bind never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
