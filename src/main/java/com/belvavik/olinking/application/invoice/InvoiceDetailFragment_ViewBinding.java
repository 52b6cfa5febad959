/*
 * Binds a fragment's view fields and click handling to an inflated layout, in the generated Butter
 * Knife style. The constructor looks up each required view in the source tree by resource id and
 * stores it, cast to the field's type, into the matching field of the target fragment. Four
 * clickable rows get debouncing click listeners that all forward to the fragment's single click
 * method. unbind reverses this by nulling every field, detaching the four listeners and clearing
 * the target. It must follow the constructor and may run only once per binding.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its view goes
 * away, without knowing which fields were bound.
 */
public class InvoiceDetailFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. It is set in the constructor and nulled in unbind, and that null is how
     * unbind detects a second call.
     */
    private InvoiceDetailFragment target;

    /**
     * References to the four clickable rows, kept only so unbind can remove their listeners. The
     * fragment fields are not enough because these rows are never stored on the fragment.
     */
    private View fapiaoneirongView;
    private View rlMoreInvoiceInfoView;
    private View rlMoreBuyerInfoView;
    private View rlMoreInvoiceContentView;

    /**
     * Does all binding eagerly. Every lookup is required, so the layout passed as source must
     * contain each id listed here, or construction stops at the first absent one and leaves later
     * fields unset.
     */
    public InvoiceDetailFragment_ViewBinding(final InvoiceDetailFragment target, View source) {
        this.target = target;

        // Scratch local reused for each clickable row. The row is stored in its field before the
        // listener is attached.
        View view;
        // The quoted description names the field in the error the library raises when the id is
        // absent or the view is not of the expected class. Keep it in step with the field name if
        // the field is renamed.
        target.ll_layout_more_invoice_conten_for_add_view = Utils.findRequiredViewAsType(source, R.id.ll_layout_more_invoice_conten_for_add_view, "field 'll_layout_more_invoice_conten_for_add_view'", LinearLayout.class);
        target.ll_invoicer = Utils.findRequiredViewAsType(source, R.id.ll_invoicer, "field 'll_invoicer'", LinearLayout.class);
        target.ll_buyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'll_buyer'", LinearLayout.class);
        target.ll_layout_more_invoice_conten = Utils.findRequiredViewAsType(source, R.id.ll_layout_more_invoice_conten, "field 'll_layout_more_invoice_conten'", LinearLayout.class);
        target.ll_invoice_code_and_number = Utils.findRequiredViewAsType(source, R.id.ll_invoice_code_and_number, "field 'll_invoice_code_and_number'", LinearLayout.class);
        target.ll_value_tax_total = Utils.findRequiredViewAsType(source, R.id.ll_value_tax_total, "field 'll_value_tax_total'", LinearLayout.class);
        target.ll_invoice_amount = Utils.findRequiredViewAsType(source, R.id.ll_invoice_amount, "field 'll_invoice_amount'", LinearLayout.class);
        target.ll_invoice_content_of_other = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content_of_other, "field 'll_invoice_content_of_other'", LinearLayout.class);
        // Bound without a type check, so the field gets a plain View. This suits an included
        // layout whose root class may vary.
        target.view_include_layout_of_payee_buyer = Utils.findRequiredView(source, R.id.view_include_layout_of_payee_buyer, "field 'view_include_layout_of_payee_buyer'");
        target.include_layout_of_invoice_content_of_value_adde_tax_view = Utils.findRequiredView(source, R.id.include_layout_of_invoice_content_of_value_adde_tax_view, "field 'include_layout_of_invoice_content_of_value_adde_tax_view'");
        target.iv_show_more_invoicer_info = Utils.findRequiredViewAsType(source,R.id.iv_show_more_invoicer_info, "field 'iv_show_more_invoicer_info'", ImageView.class);
        target.iv_show_more_buyer_info = Utils.findRequiredViewAsType(source, R.id.iv_show_more_buyer_info, "field 'iv_show_more_buyer_info'", ImageView.class);
        target.iv_show_more_invoicer_content = Utils.findRequiredViewAsType(source, R.id.iv_show_more_invoicer_content, "field 'iv_show_more_invoicer_content'", ImageView.class);
        target.tv_invoice_time = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tv_invoice_time'", TextView.class);
        target.tv_value_tax_total = Utils.findRequiredViewAsType(source, R.id.tv_value_tax_total, "field 'tv_value_tax_total'", TextView.class);
        target.tv_invoice_amount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tv_invoice_amount'", TextView.class);
        target.tv_invoice_code = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tv_invoice_code'", TextView.class);
        target.tv_status_of_reimbursement = Utils.findRequiredViewAsType(source, R.id.tv_status_of_reimbursement, "field 'tv_status_of_reimbursement'", TextView.class);
        // Bound with TextView as the expected class, so the fragment field must be declared as
        // TextView or a supertype of it.
        target.et_remarks_info = Utils.findRequiredViewAsType(source, R.id.et_remarks_info, "field 'et_remarks_info'", TextView.class);

        target.tv_show_more_invoicer_info = Utils.findRequiredViewAsType(source, R.id.tv_show_more_invoicer_info, "field 'tv_show_more_invoicer_info'", TextView.class);
        target.tv_address_phone_invoicer = Utils.findRequiredViewAsType(source, R.id.tv_address_phone_invoicer, "field 'tv_address_phone_invoicer'", TextView.class);
        target.tv_bank_account_invoicer = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_invoicer, "field 'tv_bank_account_invoicer'", TextView.class);
        target.tv_invoice_number = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tv_invoice_number'", TextView.class);
        target.tv_taxpayer_identification_number_invoicer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_identification_number_invoicer, "field 'tv_taxpayer_identification_number_invoicer'", TextView.class);

        target.tv_show_more_buyer_info = Utils.findRequiredViewAsType(source, R.id.tv_show_more_buyer_info, "field 'tv_show_more_buyer_info'", TextView.class);
        target.tv_taxpayer_identification_number_buyer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_identification_number_buyer, "field 'tv_taxpayer_identification_number_buyer'", TextView.class);
        target.tv_address_phone_buyer = Utils.findRequiredViewAsType(source, R.id.tv_address_phone_buyer, "field 'tv_address_phone_buyer'", TextView.class);
        target.tv_bank_account_buyer = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_buyer, "field 'tv_bank_account_buyer'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.tv_total_tax = Utils.findRequiredViewAsType(source, R.id.tv_total_tax, "field 'tv_total_tax'", TextView.class);

        // Deduction rows and their value views are bound as separate fields. This lets the
        // fragment toggle a whole row while writing text into its inner view.
        target.viewInputDeductionType = Utils.findRequiredViewAsType(source, R.id.view_input_deduction_type, "field 'viewInputDeductionType'", LinearLayout.class);
        target.viewDeductionStatus = Utils.findRequiredViewAsType(source, R.id.view_deduction_status, "field 'viewDeductionStatus'", LinearLayout.class);
        target.viewDeductionTaxRate = Utils.findRequiredViewAsType(source, R.id.view_deduction_tax_rate, "field 'viewDeductionTaxRate'", LinearLayout.class);
        target.viewDeductionTax = Utils.findRequiredViewAsType(source, R.id.view_deduction_tax, "field 'viewDeductionTax'", LinearLayout.class);
        target.viewUntaxedAmount = Utils.findRequiredViewAsType(source, R.id.view_untaxed_amount, "field 'viewUntaxedAmount'", LinearLayout.class);
        target.deductionTax = Utils.findRequiredViewAsType(source, R.id.deduction_tax, "field 'deductionTax'", TextView.class);
        target.untaxedAmount = Utils.findRequiredViewAsType(source, R.id.untaxed_amount, "field 'untaxedAmount'", TextView.class);
        target.inputDeductionType = Utils.findRequiredViewAsType(source, R.id.input_deduction_type, "field 'inputDeductionType'", TextView.class);
        target.deductionStatus = Utils.findRequiredViewAsType(source, R.id.deduction_status, "field 'deductionStatus'", TextView.class);
        // The tax rate is the only deduction value bound as an EditText, so the fragment can read
        // it as user input.
        target.etDeductionTaxRate = Utils.findRequiredViewAsType(source, R.id.et_deduction_tax_rate, "field 'etDeductionTaxRate'", EditText.class);
        target.arrowDeductionStatus = Utils.findRequiredViewAsType(source, R.id.arrow_deduction_status, "field 'arrowDeductionStatus'", ImageView.class);
        target.arrowInputDeductionType = Utils.findRequiredViewAsType(source, R.id.arrow_input_deduction_type, "field 'arrowInputDeductionType'", ImageView.class);

        target.rlAgentEnterprise = Utils.findRequiredViewAsType(source, R.id.rl_agent_enterprise, "field 'rlAgentEnterprise'", RelativeLayout.class);
        target.llAgentEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_agent_enterprise, "field 'llAgentEnterprise'", LinearLayout.class);
        target.tvAgentEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_agent_enterprise, "field 'tvAgentEnterprise'", TextView.class);
        target.tvAgentEnterpriseIdentification = Utils.findRequiredViewAsType(source, R.id.tv_agent_enterprise_identification, "field 'tvAgentEnterpriseIdentification'", TextView.class);
        // 使用额度
        target.llUseAmount = Utils.findRequiredViewAsType(source, R.id.ll_use_amount, "field 'llUseAmount'", LinearLayout.class);
        // Must be an EditText in the layout, because the typed lookup checks the class before the
        // field is assigned.
        target.etUseAmount = Utils.findRequiredViewAsType(source, R.id.et_use_amount, "field 'etUseAmount'", EditText.class);

        // The "method 'click'" description marks this lookup as serving a listener rather than a
        // field. No fragment field receives this row.
        view = Utils.findRequiredView(source, R.id.rl_more_invoice_info, "method 'click'");
        rlMoreInvoiceInfoView = view;
        // Butter Knife's DebouncingOnClickListener collapses rapid repeat taps into one call, so a
        // double tap does not run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the final constructor parameter, not this.target. Nulling the
                // field in unbind therefore does not stop the call, and only removing the listener
                // does. click receives the tapped view so one method can branch on its id.
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_buyer_info, "method 'click'");
        rlMoreBuyerInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_more_invoice_content, "method 'click'");
        rlMoreInvoiceContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // Same pattern as the three rows above. All four ids route to the same click method, so
        // adding a row here also needs a matching branch in that method.
        view = Utils.findRequiredView(source, R.id.fapiaoneirong, "method 'click'");
        fapiaoneirongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });

    }

    /**
     * Releases the fragment's references to views from a destroyed layout. Calling it twice throws
     * instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the remaining steps still
        // reach the fragment.
        InvoiceDetailFragment target = this.target;
        // Guard against a second unbind. By then this.target is already null, so there is nothing
        // left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure partway through still leaves this binding marked
        // as used.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added there without a
        // matching line here would keep a stale view alive.
        target.ll_layout_more_invoice_conten_for_add_view = null;
        target.ll_invoicer = null;
        target.ll_buyer = null;
        target.ll_layout_more_invoice_conten = null;
        target.ll_invoice_code_and_number = null;
        target.ll_value_tax_total = null;
        target.ll_invoice_amount = null;
        target.ll_invoice_content_of_other = null;
        target.view_include_layout_of_payee_buyer = null;
        target.include_layout_of_invoice_content_of_value_adde_tax_view = null;
        target.iv_show_more_invoicer_info = null;
        target.iv_show_more_buyer_info = null;
        target.iv_show_more_invoicer_content = null;

        target.tv_invoice_time = null;
        target.tv_value_tax_total = null;
        target.tv_invoice_amount = null;
        target.tv_invoice_code = null;
        target.tv_status_of_reimbursement = null;
        target.et_remarks_info = null;

        target.tv_show_more_invoicer_info = null;
        target.tv_address_phone_invoicer = null;
        target.tv_bank_account_invoicer = null;
        target.tv_invoice_number = null;
        target.tv_taxpayer_identification_number_invoicer = null;
        target.tv_show_more_buyer_info = null;
        target.tv_taxpayer_identification_number_buyer = null;
        target.tv_address_phone_buyer = null;
        target.tv_bank_account_buyer = null;
        target.tv_total_money = null;
        target.tv_total_tax = null;


        target.viewInputDeductionType = null;
        target.viewDeductionStatus = null;
        target.viewDeductionTaxRate = null;
        target.viewDeductionTax = null;
        target.viewUntaxedAmount = null;
        target.deductionTax = null;
        target.untaxedAmount = null;
        target.inputDeductionType = null;
        target.deductionStatus = null;
        target.etDeductionTaxRate = null;
        target.arrowDeductionStatus = null;
        target.arrowInputDeductionType = null;

        // The agent enterprise fields are nulled here like the rest, matching the assignments in
        // the constructor.
        target.rlAgentEnterprise = null;

        target.llAgentEnterprise = null;

        target.tvAgentEnterprise = null;
        target.tvAgentEnterpriseIdentification = null;
        target.llUseAmount = null;
        target.etUseAmount = null;
        // Removing the listener drops the anonymous class that captured the fragment. Without
        // this, the row view would keep the fragment reachable and could still deliver clicks to
        // it.
        rlMoreInvoiceInfoView.setOnClickListener(null);
        // Nulled only after its listener is removed, because the listener call above needs the
        // reference.
        rlMoreInvoiceInfoView = null;
        rlMoreBuyerInfoView.setOnClickListener(null);
        rlMoreBuyerInfoView = null;
        rlMoreInvoiceContentView.setOnClickListener(null);
        rlMoreInvoiceContentView = null;
        // The last row is handled the same way. The four pairs can run in any order, but each
        // listener removal must come before its own field is nulled.
        fapiaoneirongView.setOnClickListener(null);
        fapiaoneirongView = null;
    }
}
