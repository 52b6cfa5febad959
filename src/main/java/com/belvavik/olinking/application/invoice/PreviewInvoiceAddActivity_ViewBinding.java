/*
 * Binds the invoice-preview activity's views and click handlers from a view tree, and undoes that
 * in unbind. The constructor looks up nine required views into the activity's fields. It attaches
 * debounced click listeners to four views, and each listener calls one activity method with no
 * arguments. Those four views are kept in fields so unbind can detach their listeners. The binding
 * must be built after the layout exists, and unbind may be called only once.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public class PreviewInvoiceAddActivity_ViewBinding implements Unbinder {
    private PreviewInvoiceAddActivity target;

    private View view7f090405;
    private View view7f09034d;
    private View view7f0900cb;
    private View view7f0905c0;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * before this constructor runs.
     */
    public PreviewInvoiceAddActivity_ViewBinding(PreviewInvoiceAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewInvoiceAddActivity_ViewBinding(final PreviewInvoiceAddActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent or
        // the view is not of the given class. A layout change therefore breaks binding at
        // construction rather than later at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.et_invoice_code = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'et_invoice_code'", EditText.class);
        target.et_invoice_number = Utils.findRequiredViewAsType(source, R.id.et_invoice_number, "field 'et_invoice_number'", EditText.class);
        target.tv_invoice_date = Utils.findRequiredViewAsType(source, R.id.tv_invoice_date, "field 'tv_invoice_date'", TextView.class);
        target.et_six_bits_after_the_check_code = Utils.findRequiredViewAsType(source, R.id.et_six_bits_after_the_check_code, "field 'et_six_bits_after_the_check_code'", EditText.class);
        // This view is both a field and a click target, so it is found once and then cast, and the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.original_invoice_img, "field 'original_invoice_img' and method 'previewPhotoClick'");
        target.original_invoice_img = Utils.castView(view, R.id.original_invoice_img, "field 'original_invoice_img'", ImageView.class);
        view7f090405 = view;
        // The debouncing listener drops repeated clicks that arrive before the first one has been
        // dispatched, so rapid taps lead to a single previewPhotoClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.previewPhotoClick();
            }
        });
        target.et_the_amount_after_tax = Utils.findRequiredViewAsType(source, R.id.et_the_amount_after_tax, "field 'et_the_amount_after_tax'", EditText.class);
        target.ll_six_bits_after_the_check_code = Utils.findRequiredViewAsType(source, R.id.ll_six_bits_after_the_check_code, "field 'll_six_bits_after_the_check_code'", LinearLayout.class);
        target.ll_the_amount_after_tax = Utils.findRequiredViewAsType(source, R.id.ll_the_amount_before_tax, "field 'll_the_amount_after_tax'", LinearLayout.class);
        // This view is only a click target, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.ll_invoice_date, "method 'invoiceDateClick'");
        view7f09034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.invoiceDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
        view7f0900cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.take_photo_again, "method 'takePhotoClick'");
        view7f0905c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.takePhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewInvoiceAddActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above instead
        // of nulling the fields again.
        this.target = null;

        target.title = null;
        target.et_invoice_code = null;
        target.et_invoice_number = null;
        target.tv_invoice_date = null;
        target.et_six_bits_after_the_check_code = null;
        target.original_invoice_img = null;
        target.et_the_amount_after_tax = null;
        target.ll_six_bits_after_the_check_code = null;
        target.ll_the_amount_after_tax = null;

        // Detaching the listeners drops the anonymous classes, and each of them captured the
        // activity as target.
        view7f090405.setOnClickListener(null);
        view7f090405 = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
    }
}
