/*
 * Binds the fragment_road_bridge_toll layout, whose root is a NestedScrollView, to final
 * references for thirty-one required child views: twelve LinearLayouts, eleven TextViews, five
 * EditTexts and three ImageViews. The inflate overloads inflate the layout and delegate to bind.
 * bind fetches every view by ID in declaration order, stops at the first absent one and throws;
 * otherwise it builds the binding through the private constructor. Because all fields are resolved
 * up front, a layout change that drops or retypes any of these IDs surfaces when bind runs, not
 * later when the field is read.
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
 * Each instance refers to the views of one inflated tree; inflating the layout again yields new
 * view objects, so a new binding is needed for them.
 */
public final class FragmentRoadBridgeTollBinding implements ViewBinding {
    /**
     * The top of the inflated tree; bind casts the incoming view to NestedScrollView, so binding
     * any other root type throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like every view field here, found anywhere beneath the root; bind checks only that a view
     * with this ID exists, and the cast on assignment fails if its type differs from the field's.
     */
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
     * First of five EditText fields, along with etInvoiceAmount, etInvoiceCode, etInvoiceNumber
     * and etUseAmount, the only views here typed for text entry; their text is read through these
     * references and never stored in the binding.
     */
    @NonNull
    public final EditText etDeductionTaxRate;

    @NonNull
    public final EditText etInvoiceAmount;

    @NonNull
    public final EditText etInvoiceCode;

    @NonNull
    public final EditText etInvoiceNumber;

    @NonNull
    public final EditText etUseAmount;

    /**
     * flagAmounts and the four flag fields after it are plain TextViews; the binding itself pairs
     * no flag with any input view.
     */
    @NonNull
    public final TextView flagAmounts;

    @NonNull
    public final TextView flagInvoiceCode;

    @NonNull
    public final TextView flagInvoiceDate;

    @NonNull
    public final TextView flagInvoiceNumber;

    @NonNull
    public final TextView flagUseAmount;

    @NonNull
    public final TextView inputDeductionType;

    @NonNull
    public final TextView status;

    /**
     * Unlike the invoice code, number and amount, the invoice date is bound as a TextView, not an
     * EditText, so it exposes no EditText-specific members.
     */
    @NonNull
    public final TextView tvInvoiceDate;

    @NonNull
    public final TextView untaxedAmount;

    @NonNull
    public final LinearLayout viewAmounts;

    /**
     * viewArrow is an ImageView even though it is declared among the view-prefixed LinearLayouts;
     * check the type, not the name pattern, when using it.
     */
    @NonNull
    public final ImageView viewArrow;

    @NonNull
    public final LinearLayout viewDeductionStatus;

    @NonNull
    public final LinearLayout viewDeductionTax;

    @NonNull
    public final LinearLayout viewDeductionTaxRate;

    @NonNull
    public final LinearLayout viewInputDeductionType;

    @NonNull
    public final LinearLayout viewInvoiceCode;

    @NonNull
    public final LinearLayout viewInvoiceDate;

    @NonNull
    public final LinearLayout viewInvoiceNumber;

    @NonNull
    public final LinearLayout viewStatus;

    @NonNull
    public final LinearLayout viewUntaxedAmount;

    @NonNull
    public final LinearLayout viewUseAmount;

    /**
     * Assigns all thirty-two references as passed, root included. Parameter order must match the
     * argument list in bind, since many parameters share a type and a swap would compile but bind
     * the wrong views.
     */
    private FragmentRoadBridgeTollBinding(@NonNull NestedScrollView rootView,
        @NonNull ImageView arrowDeductionStatus, @NonNull ImageView arrowInputDeductionType,
        @NonNull LinearLayout contentView, @NonNull TextView deductionStatus,
        @NonNull TextView deductionTax, @NonNull EditText etDeductionTaxRate,
        @NonNull EditText etInvoiceAmount, @NonNull EditText etInvoiceCode,
        @NonNull EditText etInvoiceNumber, @NonNull EditText etUseAmount,
        @NonNull TextView flagAmounts, @NonNull TextView flagInvoiceCode,
        @NonNull TextView flagInvoiceDate, @NonNull TextView flagInvoiceNumber,
        @NonNull TextView flagUseAmount, @NonNull TextView inputDeductionType,
        @NonNull TextView status, @NonNull TextView tvInvoiceDate,
        @NonNull TextView untaxedAmount, @NonNull LinearLayout viewAmounts,
        @NonNull ImageView viewArrow, @NonNull LinearLayout viewDeductionStatus,
        @NonNull LinearLayout viewDeductionTax, @NonNull LinearLayout viewDeductionTaxRate,
        @NonNull LinearLayout viewInputDeductionType, @NonNull LinearLayout viewInvoiceCode,
        @NonNull LinearLayout viewInvoiceDate, @NonNull LinearLayout viewInvoiceNumber,
        @NonNull LinearLayout viewStatus, @NonNull LinearLayout viewUntaxedAmount,
        @NonNull LinearLayout viewUseAmount) {
        this.rootView = rootView;
        this.arrowDeductionStatus = arrowDeductionStatus;
        this.arrowInputDeductionType = arrowInputDeductionType;
        this.contentView = contentView;
        this.deductionStatus = deductionStatus;
        this.deductionTax = deductionTax;
        this.etDeductionTaxRate = etDeductionTaxRate;
        this.etInvoiceAmount = etInvoiceAmount;
        this.etInvoiceCode = etInvoiceCode;
        this.etInvoiceNumber = etInvoiceNumber;
        this.etUseAmount = etUseAmount;
        this.flagAmounts = flagAmounts;
        this.flagInvoiceCode = flagInvoiceCode;
        this.flagInvoiceDate = flagInvoiceDate;
        this.flagInvoiceNumber = flagInvoiceNumber;
        this.flagUseAmount = flagUseAmount;
        this.inputDeductionType = inputDeductionType;
        this.status = status;
        this.tvInvoiceDate = tvInvoiceDate;
        this.untaxedAmount = untaxedAmount;
        this.viewAmounts = viewAmounts;
        this.viewArrow = viewArrow;
        this.viewDeductionStatus = viewDeductionStatus;
        this.viewDeductionTax = viewDeductionTax;
        this.viewDeductionTaxRate = viewDeductionTaxRate;
        this.viewInputDeductionType = viewInputDeductionType;
        this.viewInvoiceCode = viewInvoiceCode;
        this.viewInvoiceDate = viewInvoiceDate;
        this.viewInvoiceNumber = viewInvoiceNumber;
        this.viewStatus = viewStatus;
        this.viewUntaxedAmount = viewUntaxedAmount;
        this.viewUseAmount = viewUseAmount;
    }

    /**
     * Returns the NestedScrollView that bind received, the top of the inflated tree.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container layout params and is left
     * unattached.
     */
    @NonNull
    public static FragmentRoadBridgeTollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed only so the inflater can build layout params for the root; false makes
     * inflate return that root rather than parent, which is what bind needs. Adding to parent
     * happens afterwards, and a null parent with attachToParent true throws on addView.
     */
    @NonNull
    public static FragmentRoadBridgeTollBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_road_bridge_toll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all thirty-one child views are found and the root is a
     * NestedScrollView; otherwise it throws and no partial binding exists.
     */
    @NonNull
    public static FragmentRoadBridgeTollBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check breaks out of this block and skips the later lookups; the code after
        // the block runs only on failure.
        missingId: {
            // id is set before each lookup so that, after a break, it holds the ID of the first
            // view not found. Lookups run in the same alphabetical order as the fields, so if both
            // status and view_arrow were absent, only status would be reported.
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

            id = R.id.et_invoice_amount;
            EditText etInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceAmount == null) {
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

            id = R.id.et_use_amount;
            EditText etUseAmount = ViewBindings.findChildViewById(rootView, id);
            if (etUseAmount == null) {
                break missingId;
            }

            id = R.id.flag_amounts;
            TextView flagAmounts = ViewBindings.findChildViewById(rootView, id);
            if (flagAmounts == null) {
                break missingId;
            }

            id = R.id.flag_invoice_code;
            TextView flagInvoiceCode = ViewBindings.findChildViewById(rootView, id);
            if (flagInvoiceCode == null) {
                break missingId;
            }

            id = R.id.flag_invoice_date;
            TextView flagInvoiceDate = ViewBindings.findChildViewById(rootView, id);
            if (flagInvoiceDate == null) {
                break missingId;
            }

            id = R.id.flag_invoice_number;
            TextView flagInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (flagInvoiceNumber == null) {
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

            // If this check fails, sixteen views have already been found and the remaining
            // fourteen are never looked up.
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_invoice_date;
            TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceDate == null) {
                break missingId;
            }

            id = R.id.untaxed_amount;
            TextView untaxedAmount = ViewBindings.findChildViewById(rootView, id);
            if (untaxedAmount == null) {
                break missingId;
            }

            id = R.id.view_amounts;
            LinearLayout viewAmounts = ViewBindings.findChildViewById(rootView, id);
            if (viewAmounts == null) {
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

            // Reached only after all thirty-one non-null checks pass; the cast is the one point
            // where the root's type is enforced, and the arguments must stay in constructor order.
            return new FragmentRoadBridgeTollBinding((NestedScrollView) rootView,
                arrowDeductionStatus, arrowInputDeductionType, contentView, deductionStatus,
                deductionTax, etDeductionTaxRate, etInvoiceAmount, etInvoiceCode, etInvoiceNumber,
                etUseAmount, flagAmounts, flagInvoiceCode, flagInvoiceDate, flagInvoiceNumber,
                flagUseAmount, inputDeductionType, status, tvInvoiceDate, untaxedAmount,
                viewAmounts, viewArrow, viewDeductionStatus, viewDeductionTax, viewDeductionTaxRate,
                viewInputDeductionType, viewInvoiceCode, viewInvoiceDate, viewInvoiceNumber,
                viewStatus, viewUntaxedAmount, viewUseAmount);
        }
        // getResourceName converts the saved numeric ID to its package:type/entry name, which for
        // the case above ends in id/status.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message names that view, not as
        // a layout inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
