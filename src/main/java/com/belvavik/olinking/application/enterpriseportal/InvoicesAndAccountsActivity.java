/*
 * Shows two image banners and asks a presenter for a company's invoice and account lists. start
 * puts the company id into the intent, and initData reads it back and passes it to both presenter
 * requests. The presenter receives this activity as its IInvoicesAndAccountView.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.presenter.InvoicesAndAccountPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.IInvoicesAndAccountView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.vo.ResponseObjectOfSecondOneData;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAndAccountsActivity extends AbstractBaseActivity implements IInvoicesAndAccountView {

    private String companyId;
    private DynamicLayoutBanner banner;
    private List<String> urls;
    private DynamicLayoutBanner banner2;
    private InvoicesAndAccountPresenter presenter;

    /**
     * Android creates activities through this public no-argument constructor; initData then reads
     * companyId from the "companyId" extra that start passes in.
     */
    public InvoicesAndAccountsActivity() {
        this.companyId = "";
    }

    /**
     * The id travels under the "companyId" key, the same key initData reads.
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, InvoicesAndAccountsActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_invoices_and_accounts);

        // Both banners are looked up by id and receive the same four image addresses.
        banner = findViewById(R.id.banner);
        banner2 = findViewById(R.id.banner2);
        urls = new ArrayList<>();
        //设置图片的地址
        urls.add("http://img2.imgtn.bdimg.com/it/u=3585804305,763553611&fm=27&gp=0.jpg");
        urls.add("http://img0.imgtn.bdimg.com/it/u=3281146250,5393266&fm=27&gp=0.jpg");
        urls.add("http://img5.imgtn.bdimg.com/it/u=2496610138,254842195&fm=27&gp=0.jpg");
        urls.add("http://img5.imgtn.bdimg.com/it/u=2951375427,1212049814&fm=27&gp=0.jpg");

        banner.loadData(urls).display();
        banner2.loadData(urls).display();

        // Only the first banner gets a click listener, and it toasts the tapped position.
        banner.setBannerClicklistener(new DynamicLayoutBanner.BannerClicklistener() {
            @Override
            public void onClickListener(int position) {

                Toast.makeText(InvoicesAndAccountsActivity.this, "pos====" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, so launching without start
        // replaces the empty default with null.
        companyId = getIntent().getStringExtra("companyId");
        presenter = new InvoicesAndAccountPresenter(this);
        // The invoice request is sent before the account request, both with the same companyId.
        presenter.getInvoiceList(companyId);
        presenter.getAccountList(companyId);
    }

    @Override
    public void showInvoiceList(ResponseObjectOfSecondOneData.DataMapBean data) {

    }

    @Override
    public void showAccountList(ResponseObjectOfSecondOneData.DataMapBean data) {

    }
}
