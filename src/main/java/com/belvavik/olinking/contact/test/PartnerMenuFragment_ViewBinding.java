/*
 * Connects the four menu views of PartnerMenuFragment to its click methods through ButterKnife's
 * DebouncingOnClickListener, which drops a tap that follows closely on one already handled. The
 * views are kept in fields so that unbind can remove their listeners and release them.
 */
package com.belvavik.olinking.contact.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

public class PartnerMenuFragment_ViewBinding implements Unbinder {
    private PartnerMenuFragment target;

    /**
     * Each view field is kept only so unbind can detach its listener.
     */
    private View vNewCustomers;
    private View vCustomer;
    private View vSupplier;
    private View vOthers;

    /**
     * The listeners capture the constructor parameter, not the field, so setting the field to null
     * does not stop them; only removing the listeners in unbind does.
     */
    public PartnerMenuFragment_ViewBinding(final PartnerMenuFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id; the string names the bound method
        // in that error message.
        vNewCustomers = Utils.findRequiredView(source, R.id.tv_new_customers, "method 'clickOnNewCustomers'");
        vNewCustomers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnNewCustomers(p0);
            }
        });
        vCustomer = Utils.findRequiredView(source, R.id.tv_customer, "method 'clickOnCustomer'");
        vCustomer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnCustomer(p0);
            }
        });
        vSupplier = Utils.findRequiredView(source, R.id.tv_supplier, "method 'clickOnSupplier'");
        vSupplier.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnSupplier(p0);
            }
        });
        vOthers = Utils.findRequiredView(source, R.id.tv_others, "method 'clickOnOthers'");
        vOthers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnOthers(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, after the first has already removed the listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        vNewCustomers.setOnClickListener(null);
        vNewCustomers = null;
        vCustomer.setOnClickListener(null);
        vCustomer = null;
        vSupplier.setOnClickListener(null);
        vSupplier = null;
        vOthers.setOnClickListener(null);
        vOthers = null;
    }
}
