/*
 * Wires an InvoiceDetailActivity to its layout. The constructor looks up nine views by resource id
 * and stores them in the activity's fields. It also attaches debounced click listeners to the
 * invoice-detail and attachment text views, and both forward the clicked view to the activity's
 * onBtnClick. unbind reverses all of this by nulling every field and detaching both listeners, and
 * it may run only once per binding.
 */
package com.belvavik.olinking.application.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.NoScrollViewPager;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private InvoiceDetailActivity target;

    /**
     * The two clickable views are kept here so their listeners can still be removed in unbind
     * after the activity's fields have been nulled.
     */
    private View view2131297125;
    private View view2131297118;

    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        target.tv_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tv_invoice_title'", TextView.class);
        target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", TextView.class);
        target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
        // Each required lookup throws if the id is absent. The view is fetched untyped first so
        // the same reference can be cast into the field and also receive the click listener.
        view2131297125 = Utils.findRequiredView(source, R.id.tv_invoice_detail, "field 'tv_invoice_detail' and method 'onBtnClick'");
        target.tv_invoice_detail = Utils.castView(view2131297125, R.id.tv_invoice_detail, "field 'tv_invoice_detail'", TextView.class);
        view2131297118 = Utils.findRequiredView(source, R.id.tv_invoice_attachment, "field 'tv_invoice_attachment' and method 'onBtnClick'");
        target.tv_invoice_attachment = Utils.castView(view2131297118, R.id.tv_invoice_attachment, "field 'tv_invoice_attachment'", TextView.class);
        target.tv_discard = Utils.findRequiredViewAsType(source, R.id.tv_discard, "field 'tv_discard'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);

        // Both listeners forward to the same method, so onBtnClick must tell the two views apart
        // by the view it receives.
        view2131297125.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });

        view2131297118.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // This guard makes unbind one-shot: the first call clears target, so a repeat throws
        // instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_invoice_title = null;
        target.iv_check = null;
        target.iv_original = null;
        target.tv_check = null;
        target.tv_original = null;
        target.tv_invoice_detail = null;
        target.tv_invoice_attachment = null;
        target.tv_discard = null;
        target.viewPager = null;

        view2131297125.setOnClickListener(null);
        view2131297125 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
    }
}
