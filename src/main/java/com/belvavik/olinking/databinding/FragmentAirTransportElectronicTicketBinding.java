/*
 * Binds the views of the fragment_air_transport_electronic_ticket layout to typed final fields, so
 * callers can reach each view without looking it up by id. Both inflate methods build the view
 * tree and hand its root to bind. bind looks up all 49 child views by id in a fixed order, casts
 * the root to NestedScrollView and passes everything to the private constructor. bind either
 * returns a complete binding or throws, so a caller never holds an instance with a view missing.
 * An instance keeps no state beyond these view references, and getRoot exposes the top view.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;

/**
 * Every field is final and set only by the private constructor, and only bind calls that
 * constructor. An instance can therefore only come from bind or from the inflate methods that
 * delegate to it.
 */
public final class FragmentAirTransportElectronicTicketBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed through getRoot as ViewBinding requires.
     * bind casts the view it is given to NestedScrollView, so a layout whose root is another type
     * fails in that cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The public fields below all refer to views inside the tree under rootView. They are non-null
     * because bind returns only after each lookup has found its view. Being final, they keep
     * pointing at the same view objects, so a freshly inflated tree needs a new binding rather
     * than this one.
     */
    @NonNull
    public final EditText airTicketType;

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
    public final LinearLayout detailContent;

    /**
     * This is the only HorizontalScrollView field. bind assigns the generic lookup result straight
     * into a variable of this declared type, so changing this view's class in the layout must be
     * matched here.
     */
    @NonNull
    public final HorizontalScrollView detailScroll;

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
    public final EditText gpNumber;

    @NonNull
    public final EditText inputDeductionFlag;

    @NonNull
    public final TextView inputDeductionType;

    @NonNull
    public final EditText invoiceNumber;

    @NonNull
    public final ImageView ivBoardingDetail;

    @NonNull
    public final LinearLayout llBoardingDetail;

    @NonNull
    public final EditText purchaserIdentification;

    @NonNull
    public final EditText purchaserName;

    /**
     * The declared types must match the layout's element classes, or be supertypes of them. This
     * field, the only RelativeLayout, shows that containers are not all LinearLayout.
     */
    @NonNull
    public final RelativeLayout rlBoardingDetail;

    @NonNull
    public final TextView status;

    @NonNull
    public final EditText taxAmount;

    @NonNull
    public final EditText ticketNumber;

    @NonNull
    public final TextView tvInvoiceTime;

    @NonNull
    public final TextView untaxedAmount;

    @NonNull
    public final EditText valueTaxTotal;

    @NonNull
    public final LinearLayout viewAirTicketType;

    @NonNull
    public final ImageView viewArrow;

    @NonNull
    public final LinearLayout viewDeductionStatus;

    @NonNull
    public final LinearLayout viewDeductionTax;

    @NonNull
    public final LinearLayout viewDeductionTaxRate;

    @NonNull
    public final LinearLayout viewDetail;

    @NonNull
    public final LinearLayout viewGpNumber;

    @NonNull
    public final LinearLayout viewInputDeductionFlag;

    @NonNull
    public final LinearLayout viewInputDeductionType;

    @NonNull
    public final LinearLayout viewInvoiceDate;

    @NonNull
    public final LinearLayout viewInvoiceNumber;

    @NonNull
    public final LinearLayout viewPassengerName;

    @NonNull
    public final LinearLayout viewPurchaserIdentification;

    @NonNull
    public final LinearLayout viewPurchaserName;

    @NonNull
    public final LinearLayout viewStatus;

    @NonNull
    public final LinearLayout viewTaxAmount;

    @NonNull
    public final LinearLayout viewTicketNumber;

    @NonNull
    public final LinearLayout viewUntaxedAmount;

    @NonNull
    public final LinearLayout viewUseAmount;

    @NonNull
    public final LinearLayout viewValidCertificateName;

    @NonNull
    public final LinearLayout viewValueTaxTotal;

    /**
     * Private, so an instance is built only after bind has found every view. The parameters come
     * in the same order as the field declarations and the lookups in bind. The constructor does no
     * null checks of its own and relies on the checks in bind.
     */
    private FragmentAirTransportElectronicTicketBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText airTicketType, @NonNull ImageView arrowDeductionStatus,
            @NonNull ImageView arrowInputDeductionType, @NonNull LinearLayout contentView,
            @NonNull TextView deductionStatus, @NonNull TextView deductionTax,
            @NonNull LinearLayout detailContent, @NonNull HorizontalScrollView detailScroll,
            @NonNull EditText etDeductionTaxRate, @NonNull EditText etPassengerName,
            @NonNull EditText etUseAmount, @NonNull EditText etValidCertificateNumber,
            @NonNull TextView flagUseAmount, @NonNull EditText gpNumber,
            @NonNull EditText inputDeductionFlag, @NonNull TextView inputDeductionType,
            @NonNull EditText invoiceNumber, @NonNull ImageView ivBoardingDetail,
            @NonNull LinearLayout llBoardingDetail, @NonNull EditText purchaserIdentification,
            @NonNull EditText purchaserName, @NonNull RelativeLayout rlBoardingDetail,
            @NonNull TextView status, @NonNull EditText taxAmount, @NonNull EditText ticketNumber,
            @NonNull TextView tvInvoiceTime, @NonNull TextView untaxedAmount,
            @NonNull EditText valueTaxTotal, @NonNull LinearLayout viewAirTicketType,
            @NonNull ImageView viewArrow, @NonNull LinearLayout viewDeductionStatus,
            @NonNull LinearLayout viewDeductionTax, @NonNull LinearLayout viewDeductionTaxRate,
            @NonNull LinearLayout viewDetail, @NonNull LinearLayout viewGpNumber,
            @NonNull LinearLayout viewInputDeductionFlag,
            @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceDate,
            @NonNull LinearLayout viewInvoiceNumber, @NonNull LinearLayout viewPassengerName,
            @NonNull LinearLayout viewPurchaserIdentification,
            @NonNull LinearLayout viewPurchaserName, @NonNull LinearLayout viewStatus,
            @NonNull LinearLayout viewTaxAmount, @NonNull LinearLayout viewTicketNumber,
            @NonNull LinearLayout viewUntaxedAmount, @NonNull LinearLayout viewUseAmount,
            @NonNull LinearLayout viewValidCertificateName,
            @NonNull LinearLayout viewValueTaxTotal) {
        // rootView is stored with its narrowed type, so getRoot can return it without a cast.
        this.rootView = rootView;
        this.airTicketType = airTicketType;
        this.arrowDeductionStatus = arrowDeductionStatus;
        this.arrowInputDeductionType = arrowInputDeductionType;
        this.contentView = contentView;
        this.deductionStatus = deductionStatus;
        this.deductionTax = deductionTax;
        this.detailContent = detailContent;
        this.detailScroll = detailScroll;
        this.etDeductionTaxRate = etDeductionTaxRate;
        this.etPassengerName = etPassengerName;
        this.etUseAmount = etUseAmount;
        this.etValidCertificateNumber = etValidCertificateNumber;
        this.flagUseAmount = flagUseAmount;
        this.gpNumber = gpNumber;
        this.inputDeductionFlag = inputDeductionFlag;
        this.inputDeductionType = inputDeductionType;
        this.invoiceNumber = invoiceNumber;
        this.ivBoardingDetail = ivBoardingDetail;
        this.llBoardingDetail = llBoardingDetail;
        this.purchaserIdentification = purchaserIdentification;
        this.purchaserName = purchaserName;
        this.rlBoardingDetail = rlBoardingDetail;
        this.status = status;
        this.taxAmount = taxAmount;
        this.ticketNumber = ticketNumber;
        this.tvInvoiceTime = tvInvoiceTime;
        this.untaxedAmount = untaxedAmount;
        this.valueTaxTotal = valueTaxTotal;
        this.viewAirTicketType = viewAirTicketType;
        this.viewArrow = viewArrow;
        this.viewDeductionStatus = viewDeductionStatus;
        this.viewDeductionTax = viewDeductionTax;
        this.viewDeductionTaxRate = viewDeductionTaxRate;
        this.viewDetail = viewDetail;
        this.viewGpNumber = viewGpNumber;
        this.viewInputDeductionFlag = viewInputDeductionFlag;
        this.viewInputDeductionType = viewInputDeductionType;
        this.viewInvoiceDate = viewInvoiceDate;
        this.viewInvoiceNumber = viewInvoiceNumber;
        this.viewPassengerName = viewPassengerName;
        this.viewPurchaserIdentification = viewPurchaserIdentification;
        this.viewPurchaserName = viewPurchaserName;
        this.viewStatus = viewStatus;
        this.viewTaxAmount = viewTaxAmount;
        this.viewTicketNumber = viewTicketNumber;
        this.viewUntaxedAmount = viewUntaxedAmount;
        this.viewUseAmount = viewUseAmount;
        this.viewValidCertificateName = viewValidCertificateName;
        this.viewValueTaxTotal = viewValueTaxTotal;
    }

    /**
     * Returns NestedScrollView rather than View, which Java allows as a covariant return type for
     * the interface method. Callers get the scroll view type without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the inflater turns no layout_
     * attributes on the root element into layout params, and the caller must add the returned root
     * to a container itself.
     */
    @NonNull
    public static FragmentAirTransportElectronicTicketBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for two things: to give the inflater the layout params for the root, and
     * optionally as the container the root is added to.
     */
    @NonNull
    public static FragmentAirTransportElectronicTicketBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns parent
        // instead of the new root. bind would then search from parent, and the NestedScrollView
        // cast would be applied to parent.
        View root = inflater.inflate(R.layout.fragment_air_transport_electronic_ticket, parent, false);
        // Adding the root after inflation gives the same tree as attaching during inflation.
        // parent must be non-null on this path because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. So when attachToParent is true and a view is missing,
        // the exception is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up every child by id under rootView and returns a binding only when all are found;
     * call it on a view already inflated from this layout. Example: if R.id.deduction_tax is
     * absent, the first five lookups succeed, the sixth returns null, and the method throws naming
     * that id without trying the remaining lookups.
     */
    @NonNull
    public static FragmentAirTransportElectronicTicketBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labeled block so the
        // code after the block can still read the id whose lookup failed.
        int id;
        // The labeled block works as a forward jump: any null lookup breaks out to the exception
        // below. The block's only normal exit is the return, so reaching the line after the block
        // always means a view was missing.
        missingId: {
            // id is set before each lookup, so at a break it names exactly the view that was not
            // found.
            id = R.id.air_ticket_type;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id. The generic result is cast to EditText on assignment, so a view with
            // this id but an unrelated class throws ClassCastException here instead of being
            // reported as missing.
            EditText airTicketType = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.detail_content;
            LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
            if (detailContent == null) {
                break missingId;
            }

            id = R.id.detail_scroll;
            // Same pattern with HorizontalScrollView: the variable's declared type decides the
            // cast applied to the lookup result.
            HorizontalScrollView detailScroll = ViewBindings.findChildViewById(rootView, id);
            if (detailScroll == null) {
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

            id = R.id.gp_number;
            EditText gpNumber = ViewBindings.findChildViewById(rootView, id);
            if (gpNumber == null) {
                break missingId;
            }

            id = R.id.input_deduction_flag;
            EditText inputDeductionFlag = ViewBindings.findChildViewById(rootView, id);
            if (inputDeductionFlag == null) {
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

            id = R.id.iv_boarding_detail;
            ImageView ivBoardingDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivBoardingDetail == null) {
                break missingId;
            }

            id = R.id.ll_boarding_detail;
            LinearLayout llBoardingDetail = ViewBindings.findChildViewById(rootView, id);
            if (llBoardingDetail == null) {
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

            id = R.id.rl_boarding_detail;
            // If several descendants share an id, only the first match found by the search is
            // bound, and the rest stay unreachable through this binding.
            RelativeLayout rlBoardingDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlBoardingDetail == null) {
                break missingId;
            }

            id = R.id.status;
            // status is a plain id like the others. The search covers only rootView's descendants,
            // so the same id used in another layout does not interfere.
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tax_amount;
            EditText taxAmount = ViewBindings.findChildViewById(rootView, id);
            if (taxAmount == null) {
                break missingId;
            }

            id = R.id.ticket_number;
            EditText ticketNumber = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumber == null) {
                break missingId;
            }

            id = R.id.tv_invoice_time;
            TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceTime == null) {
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

            id = R.id.view_air_ticket_type;
            LinearLayout viewAirTicketType = ViewBindings.findChildViewById(rootView, id);
            if (viewAirTicketType == null) {
                break missingId;
            }

            id = R.id.view_arrow;
            // Carries the view prefix like the LinearLayout containers but is declared ImageView.
            // Each field's type follows the layout element, not the name.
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

            id = R.id.view_detail;
            LinearLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDetail == null) {
                break missingId;
            }

            id = R.id.view_gp_number;
            LinearLayout viewGpNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewGpNumber == null) {
                break missingId;
            }

            id = R.id.view_input_deduction_flag;
            LinearLayout viewInputDeductionFlag = ViewBindings.findChildViewById(rootView, id);
            if (viewInputDeductionFlag == null) {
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
            // Last of the 49 checks; once it passes, every local above is non-null.
            LinearLayout viewValueTaxTotal = ViewBindings.findChildViewById(rootView, id);
            if (viewValueTaxTotal == null) {
                break missingId;
            }

            // The root cast happens only after all lookups pass. A wrong root type with all
            // children present throws ClassCastException here, while a missing child is reported
            // first by the exception below.
            return new FragmentAirTransportElectronicTicketBinding((NestedScrollView) rootView,
                    airTicketType, arrowDeductionStatus, arrowInputDeductionType, contentView,
                    deductionStatus, deductionTax, detailContent, detailScroll, etDeductionTaxRate,
                    etPassengerName, etUseAmount, etValidCertificateNumber, flagUseAmount, gpNumber,
                    inputDeductionFlag, inputDeductionType, invoiceNumber, ivBoardingDetail,
                    llBoardingDetail, purchaserIdentification, purchaserName, rlBoardingDetail,
                    status, taxAmount, ticketNumber, tvInvoiceTime, untaxedAmount, valueTaxTotal,
                    viewAirTicketType, viewArrow, viewDeductionStatus, viewDeductionTax,
                    viewDeductionTaxRate, viewDetail, viewGpNumber, viewInputDeductionFlag,
                    viewInputDeductionType, viewInvoiceDate, viewInvoiceNumber, viewPassengerName,
                    viewPurchaserIdentification, viewPurchaserName, viewStatus, viewTaxAmount,
                    viewTicketNumber, viewUntaxedAmount, viewUseAmount, viewValidCertificateName,
                    viewValueTaxTotal);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message. The local String may share the label's name
        // because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true. Callers then see a
        // layout mismatch when binding, rather than later when they first use a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
