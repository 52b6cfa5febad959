/*
 * Lets the user pick employees of one company and submit them through
 * PartnersDao.addPublicEmployee. initData reads companyId, empId and companyName from the intent
 * and hosts an OrgPersonListFragment set up with those values and model_key 1. It also registers
 * with the shared PersonPicker singleton, so the title's right text shows how many people are
 * picked. Tapping that right text sends the picked employee ids. Because the singleton outlives
 * this screen, its picks are cleared on a "000000" response or when the user goes back.
 */
package com.belvavik.olinking.contact.test;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.PartnerManager;
import com.belvavik.olinking.contact.fragment.OrgPersonListFragment;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.PartnersDao;
import com.belvavik.olinking.utils.PersonPicker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PickEmpsOfKCompanyActivity extends AbstractBaseActivity{


    @BindView(R.id.title_pick_contacts)
    TitleView mTitle;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;

    /**
     * Read from the intent extras in initData; each stays null if the starter left it out.
     */
    String companyId;
    String empId;
    String companyName;
    @Override
    public void initView() {
        setContentView(R.layout.activity_contacts_pick_main);
    }

    @Override
    public void initData() {
        companyId = getIntent().getStringExtra("companyId");
        empId = getIntent().getStringExtra("empId");
        companyName = getIntent().getStringExtra("companyName");

        OrgPersonListFragment orgPersonListFragment = new OrgPersonListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("model_key", 1);
        bundle.putString("companyId", companyId);
        bundle.putString("empId", empId);
        bundle.putString("companyName", companyName);

        // The fragment gets its settings only through this bundle, which is attached before the
        // fragment is added.
        orgPersonListFragment.setArguments(bundle);
        addFragment(orgPersonListFragment);

        // The picker is given mLayoutPicked. On every change the title text is rebuilt from the
        // size of the picked list, formatted with the amount_choose string.
        PersonPicker.getInstance().register(mLayoutPicked, new PersonPicker.OnAvatarClickListener() {
            @Override
            public void onAvatarClick() {

            }

            @Override
            public void onDataChange(int count) {
                mTitle.setRightText(getString(R.string.amount_choose,
                        String.valueOf(PersonPicker.getInstance().getPickedList().size())));
            }
        });
        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                String empIdData = PersonPicker.getInstance().getEmpIdData();
                PartnersDao partnersDao = new PartnersDao();
                // The request runs on a new thread, and its result is delivered on the main thread
                // so the screen can be finished there. PartnerManager.FCID is passed as the second
                // argument.
                partnersDao.addPublicEmployee(companyId, PartnerManager.FCID, empIdData)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ResponseObject>() {
                            @Override
                            public void call(ResponseObject s) {
                                // Only a non-null response whose code is "000000" clears the picks
                                // and closes the screen. Any other code leaves both as they are
                                // and shows nothing.
                                if (s != null && "000000".equals(s.getCode())) {
                                    PersonPicker.getInstance().clearData();
                                    PickEmpsOfKCompanyActivity.this.finish();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On an error the operate_fail toast is shown, and the picks stay
                                // for another try.
                                ToastUtils.showToast(PickEmpsOfKCompanyActivity.this, getString(R.string.operate_fail));
                            }
                        });
            }
        });
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void addFragment(Fragment fragment) {
        // Adds the fragment to layout_content under the tag contacts_main.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_content, fragment, "contacts_main").commit();
    }

    @Override
    public void onBackPressed() {
        // Clears the singleton before leaving, so these picks do not carry over into the next
        // picker.
        PersonPicker.getInstance().clearData();
        super.onBackPressed();
    }
}
