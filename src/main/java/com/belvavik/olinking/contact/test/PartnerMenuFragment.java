/*
 * Shows a menu of four partner entries. Tapping new customers opens NewPartnerActivity, while the
 * customer, supplier and others entries each call the matching PartnerManager load method. Every
 * tap also records an action event through AbstractBaseActivity.addActionEvent, with a label
 * string for that entry and the value 2. The click wiring comes from
 * PartnerMenuFragment_ViewBinding.
 */
package com.belvavik.olinking.contact.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.utils.IntentUtils;

public class PartnerMenuFragment extends AbstractBaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_partner_menu;
    }

    @OnClick(R.id.tv_new_customers)
    public void clickOnNewCustomers(View view) {
        IntentUtils.startActivity(getActivity(), NewPartnerActivity.class);
        AbstractBaseActivity.addActionEvent("新合作伙伴", 2);
    }

    @OnClick(R.id.tv_customer)
    public void clickOnCustomer(View view) {
        // The load is requested before the event is recorded. The label differs for each entry,
        // while all four use the value 2.
        PartnerManager.loadCustomers();
        AbstractBaseActivity.addActionEvent("客户", 2);
    }

    @OnClick(R.id.tv_supplier)
    public void clickOnSupplier(View view) {
        PartnerManager.loadSuppliers();
        AbstractBaseActivity.addActionEvent("供应商", 2);
    }

    @OnClick(R.id.tv_others)
    public void clickOnOthers(View view) {
        PartnerManager.loadOthers();
        AbstractBaseActivity.addActionEvent("其他", 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("wmgTest", "PartnerMenuFragment onDestroyView...");
    }
}
