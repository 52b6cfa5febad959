/*
 * Hub screen for partner categories. start() opens it for a result and passes mode, selectMode and
 * companyId as extras. initData() reads them back and shows the new-partner row only in manage
 * mode. Each category click forwards mode and selectMode to PartnerListActivity together with a
 * category number. When a screen started for request code 279 returns result 290, this activity
 * sets 290 as its own result and finishes, so the result chains back to its caller.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.test.NewPartnerActivity;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.utils.ActivityManagers;

public class PartnerMainActivity extends AbstractBaseActivity {

  @BindView(R.id.title_partner_main) TitleView mTitle;
  @BindView(R.id.tv_customer) SimpleItemView mCustomer;
  @BindView(R.id.tv_dealer) SimpleItemView mDealer;
  @BindView(R.id.tv_supplier) SimpleItemView mSupplier;
  @BindView(R.id.tv_others) SimpleItemView mOthers;
  @BindView(R.id.tv_new_partner) SimpleItemView mNewPartner;

  /**
   * Values of the "mode" extra; any value other than MODE_MANAGE hides the new-partner row.
   */
  public static final int MODE_NORMAL = 0;
  public static final int MODE_MANAGE = 1;
  //此页面的模式
  private int mode;
  private int selectMode = 0;

  private String companyId;
  /**
   * context must be an Activity because it is cast to call startActivityForResult; a plain Context
   * throws ClassCastException. Request code 279 is the one onActivityResult checks for.
   */
  public static void start(Context context, int mode, int selectMode, String companyId) {
    Intent intent = new Intent(context, PartnerMainActivity.class);
    intent.putExtra("mode",mode);
    intent.putExtra("selectMode",selectMode);
    intent.putExtra("companyId",companyId);
    ((Activity)context).startActivityForResult(intent, 279);
  }

  @Override public void initView() {
    setContentView(R.layout.activity_partner_main);
    ActivityManagers.addShareActivity(this);
  }

  @Override public void initData() {
    // A missing extra falls back to MODE_NORMAL, so the new-partner row is hidden.
    mode = getIntent().getIntExtra("mode", MODE_NORMAL);
    companyId = getIntent().getStringExtra("companyId");
    if (mode == MODE_MANAGE) {
      mNewPartner.setVisibility(View.VISIBLE);
    } else {
      mNewPartner.setVisibility(View.GONE);
    }
   // Defaults to 0 when absent; this class only forwards it to PartnerListActivity.
   selectMode = getIntent().getIntExtra("selectMode",0);
  }

  @OnClick(R.id.tv_search) public void onSearchEvent(View view) {
    PartnerSearchActivity.start(this);
  }

  @OnClick(R.id.tv_customer) public void redirectToCustomer(View view) {
    // Customers use category 1, suppliers 0 and others 2, each passed along unchanged.
    PartnerListActivity.invoke(this, 1, mode, selectMode);
    sendActionEvent("查看客户","查看客户");
  }

  @OnClick(R.id.tv_supplier) public void redirectToSupplier(View view) {
    PartnerListActivity.invoke(this, 0, mode, selectMode);
    sendActionEvent("查看供应商","查看供应商");
  }

  @OnClick(R.id.tv_others) public void redirectToOthers(View view) {
    PartnerListActivity.invoke(this, 2, mode, selectMode);
    sendActionEvent("查看其他","查看其他");
  }

  @OnClick(R.id.tv_new_partner) public void redirectToNewPartner(View view) {
    NewPartnerActivity.start(this);
    sendActionEvent("新合作伙伴","新合作伙伴");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the pair 279/290 is handled. For example, a child that returns 290 for request 279
    // makes this screen return 290 and close; any other code leaves it open.
    if (requestCode == 279 &&
        resultCode == 290) {
      setResult(290);
      finish();
    }
  }
}
