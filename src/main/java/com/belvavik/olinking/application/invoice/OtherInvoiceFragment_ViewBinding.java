/*
 * Binds an OtherInvoiceFragment to an inflated view. The constructor fills the fragment's four
 * input fields by resource id and attaches a debounced click listener to each of five controls:
 * confirm, scan, photo recognition, type selector and date row. All five listeners forward to the
 * fragment's single onBtnClick. unbind clears the fragment fields, removes the five listeners and
 * drops the stored views, and it throws if called a second time.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class OtherInvoiceFragment_ViewBinding implements Unbinder {
    private OtherInvoiceFragment target;

    /**
     * The five clickable views are kept only so unbind can detach their listeners; no fragment
     * field refers to them.
     */
    private View view2131296460;
    private View view2131297118;
    private View view2131297130;
    private View view2131297101;
    private View view2131297125;

    /**
     * source is the root to search. Any missing id makes the lookup throw rather than leave a null
     * field.
     */
    public OtherInvoiceFragment_ViewBinding(final OtherInvoiceFragment target, View source) {
        this.target = target;

        target.tv_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tv_invoice_type'", TextView.class);
        target.et_invoice_amount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'et_invoice_amount'", EditText.class);
        target.tv_invoice_date = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tv_invoice_date'", TextView.class);
        target.et_invoice_content = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'et_invoice_content'", EditText.class);
        // These lookups are untyped because the views are used only as click targets, so no cast
        // to a concrete widget class is needed.
        view2131296460 = Utils.findRequiredView(source, R.id.btn_sure, "method 'onBtnClick'");
        // Debouncing drops a second click that arrives before the first has been handled, so a
        // quick double tap on confirm does not send the manual-add request twice.
        view2131296460.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view2131297118 = Utils.findRequiredView(source, R.id.ll_scanning_add, "method 'onBtnClick'");
        view2131297118.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view2131297130 = Utils.findRequiredView(source, R.id.ll_photo_recognition, "method 'onBtnClick'");
        view2131297130.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view2131297101 = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onBtnClick'");
        view2131297101.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view2131297125 = Utils.findRequiredView(source, R.id.ll_invoice_date, "method 'onBtnClick'");
        view2131297125.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        OtherInvoiceFragment target = this.target;
        // Only the first call finds target set; later calls throw because this.target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_invoice_type = null;
        target.et_invoice_amount = null;
        target.tv_invoice_date = null;
        target.et_invoice_content = null;

        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131297130.setOnClickListener(null);
        view2131297130 = null;
        view2131297101.setOnClickListener(null);
        view2131297101 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
    }
}
