/*
 * Holds typed references to the views of the fragment_train_electronic_ticket layout, so callers
 * can read and write them without their own id lookups. Either inflate overload builds the view
 * tree from that layout and hands its root to bind. bind finds every listed child by id under that
 * root, stops at the first one absent and throws naming its resource, and otherwise passes all of
 * them to the private constructor. The resulting object only stores the references, and getRoot
 * returns the scroll view a host puts on screen. The fields, the constructor parameters and the
 * lookups in bind share one alphabetical order.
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
 * Instances come only from inflate or bind, since the constructor is private. Each instance
 * captures one inflated view tree, and its final fields keep pointing at those same view objects
 * for the binding's lifetime, while the views themselves stay mutable.
 */
public final class FragmentTrainElectronicTicketBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value of getRoot. It is the view passed to bind, cast to
   * NestedScrollView there, and is private so callers reach it only through getRoot.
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

  @NonNull
  public final EditText departureLocation;

  @NonNull
  public final EditText destination;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etPassengerName;

  @NonNull
  public final EditText etUseAmount;

  @NonNull
  public final EditText etValidCertificateNumber;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final EditText invoiceNumber;

  @NonNull
  public final EditText numberOfTrips;

  @NonNull
  public final EditText purchaserIdentification;

  @NonNull
  public final EditText purchaserName;

  @NonNull
  public final EditText seatType;

  @NonNull
  public final EditText showUntaxedAmount;

  @NonNull
  public final TextView status;

  @NonNull
  public final EditText taxAmount;

  @NonNull
  public final EditText taxRate;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvRideDate;

  @NonNull
  public final TextView untaxedAmount;

  @NonNull
  public final EditText valueTaxTotal;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final ImageView viewArrow1;

  @NonNull
  public final LinearLayout viewDeductionStatus;

  @NonNull
  public final LinearLayout viewDeductionTax;

  @NonNull
  public final LinearLayout viewDeductionTaxRate;

  @NonNull
  public final LinearLayout viewDepartureLocation;

  @NonNull
  public final LinearLayout viewDestination;

  @NonNull
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewInvoiceDate;

  @NonNull
  public final LinearLayout viewInvoiceNumber;

  @NonNull
  public final LinearLayout viewNumberOfTrips;

  @NonNull
  public final LinearLayout viewPassengerName;

  @NonNull
  public final LinearLayout viewPurchaserIdentification;

  @NonNull
  public final LinearLayout viewPurchaserName;

  @NonNull
  public final LinearLayout viewRideDate;

  @NonNull
  public final LinearLayout viewSeatType;

  @NonNull
  public final LinearLayout viewShowUntaxedAmount;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewTaxAmount;

  @NonNull
  public final LinearLayout viewTaxRate;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  @NonNull
  public final LinearLayout viewValidCertificateName;

  @NonNull
  public final LinearLayout viewValueTaxTotal;

  /**
   * Takes the views in the same order as the fields, only stores them, and runs no checks of its
   * own, relying on bind to have rejected nulls. Adding a view means adding a field, a parameter
   * here, an assignment and a lookup in bind in matching positions. The call in bind is positional
   * and neighbouring parameters often share a type: departureLocation and destination are both
   * EditText, so swapping them in that call still compiles but binds each field to the other's
   * view.
   */
  private FragmentTrainElectronicTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull EditText departureLocation,
      @NonNull EditText destination, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etPassengerName, @NonNull EditText etUseAmount,
      @NonNull EditText etValidCertificateNumber, @NonNull TextView flagUseAmount,
      @NonNull TextView inputDeductionType, @NonNull EditText invoiceNumber,
      @NonNull EditText numberOfTrips, @NonNull EditText purchaserIdentification,
      @NonNull EditText purchaserName, @NonNull EditText seatType,
      @NonNull EditText showUntaxedAmount, @NonNull TextView status, @NonNull EditText taxAmount,
      @NonNull EditText taxRate, @NonNull TextView tvInvoiceTime, @NonNull TextView tvRideDate,
      @NonNull TextView untaxedAmount, @NonNull EditText valueTaxTotal, @NonNull ImageView viewArrow,
      @NonNull ImageView viewArrow1, @NonNull LinearLayout viewDeductionStatus,
      @NonNull LinearLayout viewDeductionTax, @NonNull LinearLayout viewDeductionTaxRate,
      @NonNull LinearLayout viewDepartureLocation, @NonNull LinearLayout viewDestination,
      @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceDate,
      @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewNumberOfTrips,
      @NonNull LinearLayout viewPassengerName, @NonNull LinearLayout viewPurchaserIdentification,
      @NonNull LinearLayout viewPurchaserName, @NonNull LinearLayout viewRideDate,
      @NonNull LinearLayout viewSeatType, @NonNull LinearLayout viewShowUntaxedAmount,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewTaxAmount,
      @NonNull LinearLayout viewTaxRate, @NonNull LinearLayout viewUntaxedAmount,
      @NonNull LinearLayout viewUseAmount, @NonNull LinearLayout viewValidCertificateName,
      @NonNull LinearLayout viewValueTaxTotal) {
    // Plain assignments only. Because the fields are final the references cannot be rebound later,
    // so a fresh view tree needs a new bind call and a new binding object.
    this.rootView = rootView;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.departureLocation = departureLocation;
    this.destination = destination;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etPassengerName = etPassengerName;
    this.etUseAmount = etUseAmount;
    this.etValidCertificateNumber = etValidCertificateNumber;
    this.flagUseAmount = flagUseAmount;
    this.inputDeductionType = inputDeductionType;
    this.invoiceNumber = invoiceNumber;
    this.numberOfTrips = numberOfTrips;
    this.purchaserIdentification = purchaserIdentification;
    this.purchaserName = purchaserName;
    this.seatType = seatType;
    this.showUntaxedAmount = showUntaxedAmount;
    this.status = status;
    this.taxAmount = taxAmount;
    this.taxRate = taxRate;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvRideDate = tvRideDate;
    this.untaxedAmount = untaxedAmount;
    this.valueTaxTotal = valueTaxTotal;
    this.viewArrow = viewArrow;
    this.viewArrow1 = viewArrow1;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewDepartureLocation = viewDepartureLocation;
    this.viewDestination = viewDestination;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceDate = viewInvoiceDate;
    this.viewInvoiceNumber = viewInvoiceNumber;
    this.viewNumberOfTrips = viewNumberOfTrips;
    this.viewPassengerName = viewPassengerName;
    this.viewPurchaserIdentification = viewPurchaserIdentification;
    this.viewPurchaserName = viewPurchaserName;
    this.viewRideDate = viewRideDate;
    this.viewSeatType = viewSeatType;
    this.viewShowUntaxedAmount = viewShowUntaxedAmount;
    this.viewStatus = viewStatus;
    this.viewTaxAmount = viewTaxAmount;
    this.viewTaxRate = viewTaxRate;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
    this.viewValidCertificateName = viewValidCertificateName;
    this.viewValueTaxTotal = viewValueTaxTotal;
  }

  /**
   * Returns the NestedScrollView that bind received, the same object on every call, for the host
   * to attach or return as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentTrainElectronicTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting LayoutInflater attach, then attaches by hand, so the returned binding
   * always wraps the layout's own root. LayoutInflater.inflate with attachToRoot true returns the
   * parent instead, which bind would then treat as the root.
   */
  @NonNull
  public static FragmentTrainElectronicTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout parameters for
    // the root from parent's type, so the layout's own width and height attributes apply once it
    // is added. With a null parent no such parameters are created.
    View root = inflater.inflate(R.layout.fragment_train_electronic_ticket, parent, false);
    // attachToParent true requires a non-null parent despite the @Nullable on it. With null, the
    // addView call below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the lookups run on the same tree either way. The
    // search goes only below root and never through parent's other children.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere, provided its root is a NestedScrollView
   * holding every id listed below. The cast at the end throws ClassCastException for any other
   * root type, but only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentTrainElectronicTicketBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block and reports the id that was being looked up.
    int id;
    // Worked case: if arrow_deduction_status is found but arrow_input_deduction_type is not, id
    // holds R.id.arrow_input_deduction_type when the break fires, and no later id is searched. The
    // return inside the block is the only way to finish without reaching the throw after it.
    missingId: {
      id = R.id.arrow_deduction_status;
      // The lookup's type follows the declared variable, since findChildViewById is generic. If
      // the layout holds a different widget class under this id, the assignment throws
      // ClassCastException instead of reaching the null check.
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

      id = R.id.departure_location;
      EditText departureLocation = ViewBindings.findChildViewById(rootView, id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.destination;
      EditText destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.et_deduction_tax_rate;
      EditText etDeductionTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (etDeductionTaxRate == null) {
        break missingId;
      }

      id = R.id.et_passenger_name;
      EditText etPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerName == null) {
        break missingId;
      }

      id = R.id.et_use_amount;
      EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (etUseAmount == null) {
        break missingId;
      }

      id = R.id.et_valid_certificate_number;
      EditText etValidCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etValidCertificateNumber == null) {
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

      id = R.id.invoice_number;
      EditText invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.number_of_trips;
      EditText numberOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (numberOfTrips == null) {
        break missingId;
      }

      id = R.id.purchaser_identification;
      EditText purchaserIdentification = ViewBindings.findChildViewById(rootView, id);
      if (purchaserIdentification == null) {
        break missingId;
      }

      id = R.id.purchaser_name;
      EditText purchaserName = ViewBindings.findChildViewById(rootView, id);
      if (purchaserName == null) {
        break missingId;
      }

      id = R.id.seat_type;
      EditText seatType = ViewBindings.findChildViewById(rootView, id);
      if (seatType == null) {
        break missingId;
      }

      // showUntaxedAmount is looked up as an EditText while untaxedAmount further down is a
      // TextView. Each variable's type must match its own widget in the layout, not the type of
      // similarly named entries.
      id = R.id.show_untaxed_amount;
      EditText showUntaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (showUntaxedAmount == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      EditText taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.tax_rate;
      EditText taxRate = ViewBindings.findChildViewById(rootView, id);
      if (taxRate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTime == null) {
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

      id = R.id.value_tax_total;
      EditText valueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTaxTotal == null) {
        break missingId;
      }

      // From here the lookups cover the view-prefixed fields, continuing the same alphabetical
      // order. That order decides only which id is reported when several are missing, because the
      // first absent one in this sequence ends the search.
      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_arrow1;
      ImageView viewArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow1 == null) {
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

      id = R.id.view_input_deduction_type;
      LinearLayout viewInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDeductionType == null) {
        break missingId;
      }

      id = R.id.view_invoice_date;
      LinearLayout viewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view_number_of_trips;
      LinearLayout viewNumberOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberOfTrips == null) {
        break missingId;
      }

      id = R.id.view_passenger_name;
      LinearLayout viewPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerName == null) {
        break missingId;
      }

      id = R.id.view_purchaser_identification;
      LinearLayout viewPurchaserIdentification = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaserIdentification == null) {
        break missingId;
      }

      id = R.id.view_purchaser_name;
      LinearLayout viewPurchaserName = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaserName == null) {
        break missingId;
      }

      id = R.id.view_ride_date;
      LinearLayout viewRideDate = ViewBindings.findChildViewById(rootView, id);
      if (viewRideDate == null) {
        break missingId;
      }

      id = R.id.view_seat_type;
      LinearLayout viewSeatType = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatType == null) {
        break missingId;
      }

      id = R.id.view_show_untaxed_amount;
      LinearLayout viewShowUntaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewShowUntaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_tax_amount;
      LinearLayout viewTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxAmount == null) {
        break missingId;
      }

      id = R.id.view_tax_rate;
      LinearLayout viewTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxRate == null) {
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

      id = R.id.view_valid_certificate_name;
      LinearLayout viewValidCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (viewValidCertificateName == null) {
        break missingId;
      }

      id = R.id.view_value_tax_total;
      LinearLayout viewValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewValueTaxTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments are positional and must
      // follow the constructor's order, and nothing else is checked before the object is built.
      return new FragmentTrainElectronicTicketBinding((NestedScrollView) rootView,
          arrowDeductionStatus, arrowInputDeductionType, contentView, deductionStatus, deductionTax,
          departureLocation, destination, etDeductionTaxRate, etPassengerName, etUseAmount,
          etValidCertificateNumber, flagUseAmount, inputDeductionType, invoiceNumber, numberOfTrips,
          purchaserIdentification, purchaserName, seatType, showUntaxedAmount, status, taxAmount,
          taxRate, tvInvoiceTime, tvRideDate, untaxedAmount, valueTaxTotal, viewArrow, viewArrow1,
          viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate, viewDepartureLocation,
          viewDestination, viewInputDeductionType, viewInvoiceDate, viewInvoiceNumber,
          viewNumberOfTrips, viewPassengerName, viewPurchaserIdentification, viewPurchaserName,
          viewRideDate, viewSeatType, viewShowUntaxedAmount, viewStatus, viewTaxAmount, viewTaxRate,
          viewUntaxedAmount, viewUseAmount, viewValidCertificateName, viewValueTaxTotal);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/tax_rate, so the message points at the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced, so callers
    // handling failures from inflate or bind must catch this type. A ClassCastException from a
    // wrong widget or root type is a separate failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
