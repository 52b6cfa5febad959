/*
 * Gives typed, non-null references to 65 views of the fragment_air_transport_ticket layout, whose
 * root must be a NestedScrollView. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind directly on a view tree that is already
 * inflated. bind looks up each id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Only when all lookups succeed does it build the object through the
 * private constructor. The instance then holds every view in public final fields, plus the root
 * returned by getRoot, and none of them change after construction.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot;
 * the class is final and its only constructor is private, so bind is the sole way to obtain an
 * instance.
 */
public final class FragmentAirTransportTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type matches the cast in bind, so a layout whose
   * root is another class fails in bind with a ClassCastException rather than producing a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view bind found for the R.id entry of the same name in snake case,
   * for example airTicketChanges from R.id.air_ticket_changes; all are final and set once, so a
   * different view tree needs a new binding.
   */
  @NonNull
  public final RadioGroup airTicketChanges;

  @NonNull
  public final RadioGroup airTicketType;

  @NonNull
  public final ImageView arrowDeductionStatus;

  @NonNull
  public final ImageView arrowInputDeductionType;

  /**
   * The declared type of each field is enforced in bind: the lookup result is cast to it on
   * assignment, so if the view with id content_view became a FrameLayout, bind would throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView deductionStatus;

  @NonNull
  public final TextView deductionTax;

  /**
   * Bound on its own, apart from the two RadioGroup fields; the binding keeps no link between a
   * button and the group that contains it.
   */
  @NonNull
  public final RadioButton domesticButton;

  /**
   * Fields with the et prefix are EditText, but printingSerialNumber, ticketChanges and ticketType
   * are EditText as well, so the prefix alone does not show which fields are editable.
   */
  @NonNull
  public final EditText etCivilAviationDevelopmentFund;

  @NonNull
  public final EditText etDeductionTaxRate;

  @NonNull
  public final EditText etDepartureLocation;

  @NonNull
  public final EditText etDestination;

  @NonNull
  public final EditText etFare;

  @NonNull
  public final EditText etFuelSurcharge;

  @NonNull
  public final EditText etInvoiceNumber;

  @NonNull
  public final EditText etOtherTaxes;

  @NonNull
  public final EditText etPassengerName;

  @NonNull
  public final EditText etTotalAmounts;

  @NonNull
  public final EditText etUseAmount;

  @NonNull
  public final EditText etValidCertificateNumber;

  /**
   * The flag fields are plain TextView objects; bind requires each one to be present like every
   * other field, so dropping one from the layout makes bind throw.
   */
  @NonNull
  public final TextView flagAirTicketChanges;

  @NonNull
  public final TextView flagAirTicketType;

  @NonNull
  public final TextView flagBoardingDate;

  @NonNull
  public final TextView flagCivilAviationDevelopmentFund;

  @NonNull
  public final TextView flagFare;

  @NonNull
  public final TextView flagFuelSurcharge;

  @NonNull
  public final TextView flagInvoiceNumber;

  @NonNull
  public final TextView flagOtherTaxes;

  @NonNull
  public final TextView flagPassengerName;

  @NonNull
  public final TextView flagPrintingSerialNumber;

  @NonNull
  public final TextView flagTotalAmounts;

  @NonNull
  public final TextView flagUseAmount;

  @NonNull
  public final TextView flagValidCertificateName;

  @NonNull
  public final TextView inputDeductionType;

  @NonNull
  public final RadioButton internationalButton;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final EditText printingSerialNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final EditText ticketChanges;

  @NonNull
  public final EditText ticketType;

  /**
   * Declared as TextView while most value fields here are EditText, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvBoardingDate;

  @NonNull
  public final TextView untaxedAmount;

  /**
   * Every view-prefixed field is a LinearLayout except viewArrow, which is an ImageView.
   */
  @NonNull
  public final LinearLayout viewAirTicketChanges;

  @NonNull
  public final LinearLayout viewAirTicketType;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final LinearLayout viewBoardingDate;

  @NonNull
  public final LinearLayout viewCivilAviationDevelopmentFund;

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
  public final LinearLayout viewFare;

  @NonNull
  public final LinearLayout viewFuelSurcharge;

  @NonNull
  public final LinearLayout viewInputDeductionType;

  @NonNull
  public final LinearLayout viewInvoiceNumber;

  @NonNull
  public final LinearLayout viewOtherTaxes;

  @NonNull
  public final LinearLayout viewPassengerName;

  @NonNull
  public final LinearLayout viewPrintingSerialNumber;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final LinearLayout viewTotalAmounts;

  @NonNull
  public final LinearLayout viewUntaxedAmount;

  @NonNull
  public final LinearLayout viewUseAmount;

  @NonNull
  public final LinearLayout viewValidCertificateName;

  /**
   * Last field and last constructor parameter; the fields, the constructor parameters, the lookups
   * in bind and the arguments of the constructor call all follow this same order.
   */
  @NonNull
  public final RadioButton yesButton;

  /**
   * Private, so its only caller is bind, which passes views it has already checked for null;
   * parameters are positional and many share a type, so their order here and in the call inside
   * bind must stay aligned.
   */
  private FragmentAirTransportTicketBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup airTicketChanges, @NonNull RadioGroup airTicketType,
      @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
      @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
      @NonNull TextView deductionTax, @NonNull RadioButton domesticButton,
      @NonNull EditText etCivilAviationDevelopmentFund, @NonNull EditText etDeductionTaxRate,
      @NonNull EditText etDepartureLocation, @NonNull EditText etDestination,
      @NonNull EditText etFare, @NonNull EditText etFuelSurcharge,
      @NonNull EditText etInvoiceNumber, @NonNull EditText etOtherTaxes,
      @NonNull EditText etPassengerName, @NonNull EditText etTotalAmounts,
      @NonNull EditText etUseAmount, @NonNull EditText etValidCertificateNumber,
      @NonNull TextView flagAirTicketChanges, @NonNull TextView flagAirTicketType,
      @NonNull TextView flagBoardingDate, @NonNull TextView flagCivilAviationDevelopmentFund,
      @NonNull TextView flagFare, @NonNull TextView flagFuelSurcharge,
      @NonNull TextView flagInvoiceNumber, @NonNull TextView flagOtherTaxes,
      @NonNull TextView flagPassengerName, @NonNull TextView flagPrintingSerialNumber,
      @NonNull TextView flagTotalAmounts, @NonNull TextView flagUseAmount,
      @NonNull TextView flagValidCertificateName, @NonNull TextView inputDeductionType,
      @NonNull RadioButton internationalButton, @NonNull RadioButton noButton,
      @NonNull EditText printingSerialNumber, @NonNull TextView status,
      @NonNull EditText ticketChanges, @NonNull EditText ticketType,
      @NonNull TextView tvBoardingDate, @NonNull TextView untaxedAmount,
      @NonNull LinearLayout viewAirTicketChanges, @NonNull LinearLayout viewAirTicketType,
      @NonNull ImageView viewArrow, @NonNull LinearLayout viewBoardingDate,
      @NonNull LinearLayout viewCivilAviationDevelopmentFund,
      @NonNull LinearLayout viewDeductionStatus, @NonNull LinearLayout viewDeductionTax,
      @NonNull LinearLayout viewDeductionTaxRate, @NonNull LinearLayout viewDepartureLocation,
      @NonNull LinearLayout viewDestination, @NonNull LinearLayout viewFare,
      @NonNull LinearLayout viewFuelSurcharge, @NonNull LinearLayout viewInputDeductionType,
      @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewOtherTaxes,
      @NonNull LinearLayout viewPassengerName, @NonNull LinearLayout viewPrintingSerialNumber,
      @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewTotalAmounts,
      @NonNull LinearLayout viewUntaxedAmount, @NonNull LinearLayout viewUseAmount,
      @NonNull LinearLayout viewValidCertificateName, @NonNull RadioButton yesButton) {
    // Plain assignments with no checks; the non-null guarantee on every field rests on bind having
    // tested each lookup before calling.
    this.rootView = rootView;
    this.airTicketChanges = airTicketChanges;
    this.airTicketType = airTicketType;
    this.arrowDeductionStatus = arrowDeductionStatus;
    this.arrowInputDeductionType = arrowInputDeductionType;
    this.contentView = contentView;
    this.deductionStatus = deductionStatus;
    this.deductionTax = deductionTax;
    this.domesticButton = domesticButton;
    this.etCivilAviationDevelopmentFund = etCivilAviationDevelopmentFund;
    this.etDeductionTaxRate = etDeductionTaxRate;
    this.etDepartureLocation = etDepartureLocation;
    this.etDestination = etDestination;
    this.etFare = etFare;
    this.etFuelSurcharge = etFuelSurcharge;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etOtherTaxes = etOtherTaxes;
    this.etPassengerName = etPassengerName;
    this.etTotalAmounts = etTotalAmounts;
    this.etUseAmount = etUseAmount;
    this.etValidCertificateNumber = etValidCertificateNumber;
    this.flagAirTicketChanges = flagAirTicketChanges;
    this.flagAirTicketType = flagAirTicketType;
    this.flagBoardingDate = flagBoardingDate;
    this.flagCivilAviationDevelopmentFund = flagCivilAviationDevelopmentFund;
    this.flagFare = flagFare;
    this.flagFuelSurcharge = flagFuelSurcharge;
    this.flagInvoiceNumber = flagInvoiceNumber;
    this.flagOtherTaxes = flagOtherTaxes;
    this.flagPassengerName = flagPassengerName;
    this.flagPrintingSerialNumber = flagPrintingSerialNumber;
    this.flagTotalAmounts = flagTotalAmounts;
    this.flagUseAmount = flagUseAmount;
    this.flagValidCertificateName = flagValidCertificateName;
    this.inputDeductionType = inputDeductionType;
    this.internationalButton = internationalButton;
    this.noButton = noButton;
    this.printingSerialNumber = printingSerialNumber;
    this.status = status;
    this.ticketChanges = ticketChanges;
    this.ticketType = ticketType;
    this.tvBoardingDate = tvBoardingDate;
    this.untaxedAmount = untaxedAmount;
    this.viewAirTicketChanges = viewAirTicketChanges;
    this.viewAirTicketType = viewAirTicketType;
    this.viewArrow = viewArrow;
    this.viewBoardingDate = viewBoardingDate;
    this.viewCivilAviationDevelopmentFund = viewCivilAviationDevelopmentFund;
    this.viewDeductionStatus = viewDeductionStatus;
    this.viewDeductionTax = viewDeductionTax;
    this.viewDeductionTaxRate = viewDeductionTaxRate;
    this.viewDepartureLocation = viewDepartureLocation;
    this.viewDestination = viewDestination;
    this.viewFare = viewFare;
    this.viewFuelSurcharge = viewFuelSurcharge;
    this.viewInputDeductionType = viewInputDeductionType;
    this.viewInvoiceNumber = viewInvoiceNumber;
    this.viewOtherTaxes = viewOtherTaxes;
    this.viewPassengerName = viewPassengerName;
    this.viewPrintingSerialNumber = viewPrintingSerialNumber;
    this.viewStatus = viewStatus;
    this.viewTotalAmounts = viewTotalAmounts;
    this.viewUntaxedAmount = viewUntaxedAmount;
    this.viewUseAmount = viewUseAmount;
    this.viewValidCertificateName = viewValidCertificateName;
    this.yesButton = yesButton;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to NestedScrollView, so callers need no
   * cast to reach scroll-specific methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object that bind received as rootView, only cast, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and gets no
   * LayoutParams derived from a parent; the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentAirTransportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirTransportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater.inflate returns the
    // parent rather than the new view when it attaches, and bind needs the new root. parent is
    // still passed so the root's layout attributes become LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.fragment_air_transport_ticket, parent, false);
    // Attaching by hand here keeps the result the same either way; attachToParent true with a null
    // parent throws NullPointerException on addView, so a parent must be supplied whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere; rootView must
   * be a NestedScrollView or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentAirTransportTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    // The block ends in a return, so execution reaches the code after it only through a break.
    missingId: {
      // id is assigned before each lookup rather than after, so at a break it still holds the id
      // whose lookup failed.
      id = R.id.air_ticket_changes;
      // findChildViewById returns null when nothing under rootView has the id; its generic result
      // is cast to the declared type at this assignment, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      RadioGroup airTicketChanges = ViewBindings.findChildViewById(rootView, id);
      if (airTicketChanges == null) {
        break missingId;
      }

      // Lookups stop at the first failure. Example: if both air_ticket_type and et_fare are
      // missing, the break happens here and the message names air_ticket_type; et_fare is never
      // looked up.
      id = R.id.air_ticket_type;
      RadioGroup airTicketType = ViewBindings.findChildViewById(rootView, id);
      if (airTicketType == null) {
        break missingId;
      }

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

      // bind checks only the id and the class of the view it finds, not its position in the tree.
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

      id = R.id.domestic_button;
      RadioButton domesticButton = ViewBindings.findChildViewById(rootView, id);
      if (domesticButton == null) {
        break missingId;
      }

      // From here the EditText lookups run; a missing input breaks out just like a missing
      // container would, so every input is required.
      id = R.id.et_civil_aviation_development_fund;
      EditText etCivilAviationDevelopmentFund = ViewBindings.findChildViewById(rootView, id);
      if (etCivilAviationDevelopmentFund == null) {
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

      id = R.id.et_fuel_surcharge;
      EditText etFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (etFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.et_invoice_number;
      EditText etInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.et_other_taxes;
      EditText etOtherTaxes = ViewBindings.findChildViewById(rootView, id);
      if (etOtherTaxes == null) {
        break missingId;
      }

      id = R.id.et_passenger_name;
      EditText etPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (etPassengerName == null) {
        break missingId;
      }

      id = R.id.et_total_amounts;
      EditText etTotalAmounts = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmounts == null) {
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

      // Each flag TextView is checked the same way; none is optional.
      id = R.id.flag_air_ticket_changes;
      TextView flagAirTicketChanges = ViewBindings.findChildViewById(rootView, id);
      if (flagAirTicketChanges == null) {
        break missingId;
      }

      id = R.id.flag_air_ticket_type;
      TextView flagAirTicketType = ViewBindings.findChildViewById(rootView, id);
      if (flagAirTicketType == null) {
        break missingId;
      }

      id = R.id.flag_boarding_date;
      TextView flagBoardingDate = ViewBindings.findChildViewById(rootView, id);
      if (flagBoardingDate == null) {
        break missingId;
      }

      id = R.id.flag_civil_aviation_development_fund;
      TextView flagCivilAviationDevelopmentFund = ViewBindings.findChildViewById(rootView, id);
      if (flagCivilAviationDevelopmentFund == null) {
        break missingId;
      }

      id = R.id.flag_fare;
      TextView flagFare = ViewBindings.findChildViewById(rootView, id);
      if (flagFare == null) {
        break missingId;
      }

      id = R.id.flag_fuel_surcharge;
      TextView flagFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (flagFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.flag_invoice_number;
      TextView flagInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.flag_other_taxes;
      TextView flagOtherTaxes = ViewBindings.findChildViewById(rootView, id);
      if (flagOtherTaxes == null) {
        break missingId;
      }

      id = R.id.flag_passenger_name;
      TextView flagPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (flagPassengerName == null) {
        break missingId;
      }

      id = R.id.flag_printing_serial_number;
      TextView flagPrintingSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (flagPrintingSerialNumber == null) {
        break missingId;
      }

      id = R.id.flag_total_amounts;
      TextView flagTotalAmounts = ViewBindings.findChildViewById(rootView, id);
      if (flagTotalAmounts == null) {
        break missingId;
      }

      id = R.id.flag_use_amount;
      TextView flagUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (flagUseAmount == null) {
        break missingId;
      }

      id = R.id.flag_valid_certificate_name;
      TextView flagValidCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (flagValidCertificateName == null) {
        break missingId;
      }

      id = R.id.input_deduction_type;
      TextView inputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (inputDeductionType == null) {
        break missingId;
      }

      id = R.id.international_button;
      RadioButton internationalButton = ViewBindings.findChildViewById(rootView, id);
      if (internationalButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      RadioButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.printing_serial_number;
      EditText printingSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (printingSerialNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticket_changes;
      EditText ticketChanges = ViewBindings.findChildViewById(rootView, id);
      if (ticketChanges == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      EditText ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.tv_boarding_date;
      TextView tvBoardingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingDate == null) {
        break missingId;
      }

      id = R.id.untaxed_amount;
      TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
      if (untaxedAmount == null) {
        break missingId;
      }

      id = R.id.view_air_ticket_changes;
      LinearLayout viewAirTicketChanges = ViewBindings.findChildViewById(rootView, id);
      if (viewAirTicketChanges == null) {
        break missingId;
      }

      id = R.id.view_air_ticket_type;
      LinearLayout viewAirTicketType = ViewBindings.findChildViewById(rootView, id);
      if (viewAirTicketType == null) {
        break missingId;
      }

      // Same pattern with ImageView as the target type; a LinearLayout under view_arrow would
      // throw ClassCastException here, unlike the view-prefixed lookups around it.
      id = R.id.view_arrow;
      ImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.view_boarding_date;
      LinearLayout viewBoardingDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardingDate == null) {
        break missingId;
      }

      id = R.id.view_civil_aviation_development_fund;
      LinearLayout viewCivilAviationDevelopmentFund = ViewBindings.findChildViewById(rootView, id);
      if (viewCivilAviationDevelopmentFund == null) {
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

      id = R.id.view_fuel_surcharge;
      LinearLayout viewFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.view_input_deduction_type;
      LinearLayout viewInputDeductionType = ViewBindings.findChildViewById(rootView, id);
      if (viewInputDeductionType == null) {
        break missingId;
      }

      id = R.id.view_invoice_number;
      LinearLayout viewInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.view_other_taxes;
      LinearLayout viewOtherTaxes = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherTaxes == null) {
        break missingId;
      }

      id = R.id.view_passenger_name;
      LinearLayout viewPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerName == null) {
        break missingId;
      }

      id = R.id.view_printing_serial_number;
      LinearLayout viewPrintingSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintingSerialNumber == null) {
        break missingId;
      }

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_total_amounts;
      LinearLayout viewTotalAmounts = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalAmounts == null) {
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

      // Last of the 65 lookups; reaching the return below means every local holds a non-null view
      // of its declared type.
      id = R.id.yes_button;
      RadioButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes only after all lookups pass, so a tree with a missing
      // view reports that view even when its root is of another class. Arguments are positional:
      // swapping two of the same type, such as etFare and etFuelSurcharge, would still compile but
      // wire each field to the other's view.
      return new FragmentAirTransportTicketBinding((NestedScrollView) rootView, airTicketChanges,
          airTicketType, arrowDeductionStatus, arrowInputDeductionType, contentView, deductionStatus,
          deductionTax, domesticButton, etCivilAviationDevelopmentFund, etDeductionTaxRate,
          etDepartureLocation, etDestination, etFare, etFuelSurcharge, etInvoiceNumber,
          etOtherTaxes, etPassengerName, etTotalAmounts, etUseAmount, etValidCertificateNumber,
          flagAirTicketChanges, flagAirTicketType, flagBoardingDate,
          flagCivilAviationDevelopmentFund, flagFare, flagFuelSurcharge, flagInvoiceNumber,
          flagOtherTaxes, flagPassengerName, flagPrintingSerialNumber, flagTotalAmounts,
          flagUseAmount, flagValidCertificateName, inputDeductionType, internationalButton,
          noButton, printingSerialNumber, status, ticketChanges, ticketType, tvBoardingDate,
          untaxedAmount, viewAirTicketChanges, viewAirTicketType, viewArrow, viewBoardingDate,
          viewCivilAviationDevelopmentFund, viewDeductionStatus, viewDeductionTax,
          viewDeductionTaxRate, viewDepartureLocation, viewDestination, viewFare, viewFuelSurcharge,
          viewInputDeductionType, viewInvoiceNumber, viewOtherTaxes, viewPassengerName,
          viewPrintingSerialNumber, viewStatus, viewTotalAmounts, viewUntaxedAmount, viewUseAmount,
          viewValidCertificateName, yesButton);
    }
    // getResourceName returns the qualified form package:type/entry, for example
    // "com.belvavik.olinking:id/et_fare", and that is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and through it any inflate call, so no binding is returned and
    // the caller learns which id the tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
