/*
 * Lets the user choose a department by drilling into nested levels, each shown by a DeptFrament.
 * The activity opens with the temporary company held by GlobalInfoOA as the root level. Every call
 * to redirectToChild stacks one more level on the back stack, and Back pops levels until only the
 * root remains, then finishes.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.fragment.DeptFrament;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.TitleView;

public class ChooseDeptActivity extends AbstractBaseActivity {

    @BindView(R.id.title_choose_dept)
    TitleView mTitle;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Request code that start passes to startActivityForResult.
     */
    public static final int REQUEST_CODE = 1;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseDeptActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_dept);
    }

    @Override
    public void initData() {
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        redirectToChild(GlobalInfoOA.getInstance().getTempCompanyId(), GlobalInfoOA.getInstance().getTempCompanyName());

    }

    /**
     * Sets fragmentManager, which onBackPressed needs, so it must have run once before Back is
     * handled.
     */
    public void redirectToChild(String id, String name) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        DeptFrament deptFrament = new DeptFrament();
        Bundle bundle = new Bundle();
        bundle.putString("pid_key", id);
        bundle.putString("name_key", name);
        deptFrament.setArguments(bundle);
        // add rather than replace keeps the parent levels beneath, and the id serves as both tag
        // and back-stack name.
        fragmentTransaction.add(R.id.container_choose_dept, deptFrament, id);
        fragmentTransaction.addToBackStack(id);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // With only the root level left, the activity finishes instead of popping it and leaving
        // an empty container.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
