/*
 * Shows the signed-in user's profile page: it fills a profile row and an enterprise row from the
 * GlobalInfoOA singleton, draws two icons from an icon font, and turns taps on rows into activity
 * starts. The view fields are set by UserInfoFragment_ViewBinding, so they are null before binding
 * and after unbind. The profile and enterprise text is written in onViewCreated and written again
 * in setUserVisibleHint each time the page becomes visible, so values changed in GlobalInfoOA
 * elsewhere appear when the page is shown again. Several handlers first check isHavedCompany and
 * show a toast instead of opening a screen when there is no company id.
 */
package com.belvavik.olinking.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.FavoriteNewsListActivity;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.application.invoice.InvoiceListActivity;
import com.belvavik.olinking.application.invoice.SelectInvoiceListActivity;
import com.belvavik.olinking.application.web.CustomerServiceActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.HorizontalItemsView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.main.PersonAndOrgSelector.TestSelectorActivity;
import com.belvavik.olinking.user.activity.AboutActivity;
import com.belvavik.olinking.user.activity.MyConcentrationActivity;
import com.belvavik.olinking.user.activity.MyEnterpriseActivity;
import com.belvavik.olinking.user.activity.MySealActivity;
import com.belvavik.olinking.user.activity.SettingsActivity;
import com.belvavik.olinking.user.activity.UserInfoActivity;
import com.belvavik.olinking.utils.IntentUtils;

/**
 * 个人中心
 */
public class UserInfoFragment extends AbstractBaseFragment {

    /**
     * Profile row: the left text is the user name, the vice text the phone, and its portrait view
     * loads the icon key with the name.
     */
    @BindView(R.id.horzitems_info)
    HorizontalItemsView vUserInfo;
    /**
     * Enterprise row; its right text holds the formatted company short name, or is blank when none
     * is set.
     */
    @BindView(R.id.horzitems_my_ent)
    HorizontalItemsView vMyEnterprise;
    @BindView(R.id.title)
    TitleView mTitle ;
    @BindView(R.id.rl_feedback)
    RelativeLayout rl_feedback;
    @BindView(R.id.tv_feedback_icon)
    TextView tv_feedback_icon;
    @BindView(R.id.tv_customer_service_icon)
    TextView tv_customer_service_icon;

    /**
     * These three rows all route to clickOnTest, which tells them apart by view id.
     */
    @BindView(R.id.horzitems_test)
    HorizontalItemsView horzitems_test;
    @BindView(R.id.horzitems_invoce_list)
    HorizontalItemsView horzitems_invoce_list;
    @BindView(R.id.horzitems_choce_invoce_list)
    HorizontalItemsView horzitems_choce_invoce_list;


    /**
     * Layout for this page; it must contain every id the binding class looks up, since a missing
     * required view makes binding throw.
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same profile fields are filled again in setUserVisibleHint.
        vUserInfo.setLeftText(GlobalInfoOA.getInstance().getUserName());
        vUserInfo.setViceText(GlobalInfoOA.getInstance().getUserPhone());
        vUserInfo.getPortraitView().loadImage(GlobalInfoOA.getInstance().getIconKey(), GlobalInfoOA.getInstance().getUserName());
        String s = GlobalInfoOA.getInstance().getCompanySimpleName();
        // A listener with an empty body, so a tap on the title's back control runs nothing from
        // this fragment.
        mTitle.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//屏蔽Back 按钮
            }
        });



        // A null or empty short name clears the right text; otherwise the name is passed as the
        // argument of current_company_name, so a short name "Acme" is placed into that format
        // string.
        if (s == null || TextUtils.isEmpty(s))
            vMyEnterprise.setRightText("");
        else {
            String company = getString(R.string.current_company_name, GlobalInfoOA.getInstance().getCompanySimpleName());
            vMyEnterprise.setRightText(company);
        }

        // The font is loaded from assets on every onViewCreated; both icon views share it and each
        // shows one glyph from a string resource, sized 20 and 30 sp, in white.
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tv_feedback_icon.setTypeface(iconFont);
        tv_feedback_icon.setTextSize(20);
        tv_feedback_icon.setText(getResources().getString(R.string.xe62A));
        tv_feedback_icon.setTextColor(Color.WHITE);

        tv_customer_service_icon.setTypeface(iconFont);
        tv_customer_service_icon.setTextSize(30);
        tv_customer_service_icon.setText(getResources().getString(R.string.xE6A5));
        tv_customer_service_icon.setTextColor(Color.WHITE);
    }

    @OnClick(R.id.horzitems_info)
    public void clickOnUserInfo(View view) {
        // Opens the user's own profile with the session user id and name and an empty string as
        // the last argument.
        UserInfoActivity.start(mActivity, GlobalInfoOA.getInstance().getUserId(), GlobalInfoOA.getInstance().getUserName(), "");
        // Records the tap as a pair of labels, the tab label at level 0 and the item label at
        // level 1; the other company-related handlers and settings use the same pattern.
        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("个人资料", 1);

    }

    @OnClick(R.id.horzitems_my_ent)
    public void clickOnMyEnts(View view) {
        // Without a company id only a toast appears, but the action events below are still
        // recorded in both branches.
        if (isHavedCompany())
            IntentUtils.startActivity(mActivity, MyEnterpriseActivity.class);
        else
            ToastUtils.showToast(getContext(), getString(R.string.no_company_please_injoy));
        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("加入的企业", 1);

    }

    @OnClick(R.id.horzitems_collection)
    public void clickOnCollection(View view) {
        if (isHavedCompany()) {
            FavoriteNewsListActivity.invoke(getActivity());
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.no_company_please_injoy));
        }

        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("收藏列表", 1);


    }

    @OnClick(R.id.horzitems_concentrate)
    public void clickOnConcentration(View view) {
        if (isHavedCompany())
            IntentUtils.startActivity(mActivity, MyConcentrationActivity.class);
        else
            ToastUtils.showToast(getContext(), getString(R.string.no_company_please_injoy));

        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("我的关注", 1);
    }

    /**
     * Guarded by the same company check as the enterprise, collection and concentration rows.
     */
    @OnClick(R.id.horzitems_seal)
    public void clickOnSealSetting(View view) {
        if (isHavedCompany())
            MySealActivity.start(this.getActivity());
        else
            ToastUtils.showToast(getContext(), getString(R.string.no_company_please_injoy));
        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("审批设置", 1);


    }

    @OnClick(R.id.horzitems_setting)
    public void clickOnSetting(View view) {
        // Started for a result with request code 0x99, so whatever handles that result must check
        // this same code.
        IntentUtils.startActivityForResult(mActivity, SettingsActivity.class, 0x99);
        AbstractBaseActivity.addActionEvent("我的", 0);
        AbstractBaseActivity.addActionEvent("设置", 1);
    }

    /**
     * Feedback, customer service and about open with no company check and record no action event.
     */
    @OnClick(R.id.rl_feedback)
    public void clickOnFeedback(View view) {
        IntentUtils.startActivity(mActivity, FeedbackActivity.class);
    }

    @OnClick(R.id.rl_customer_service)
    public void clickCustomerService(View view) {
        // The intent carries FROM_CLASS_NAME set to "customerService" and is handed to
        // CustomerServiceActivity.start instead of being started here.
        Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
        intent.putExtra(WebActivity.FROM_CLASS_NAME, "customerService");
        CustomerServiceActivity.start(getActivity(), intent);
    }

    @OnClick(R.id.horzitems_about)
    public void clickOnAbout(View view) {
        IntentUtils.startActivity(mActivity, AboutActivity.class);
    }


    @OnClick({R.id.horzitems_test, R.id.horzitems_invoce_list, R.id.horzitems_choce_invoce_list})
    public void clickOnTest(View view) {
        // An id outside these three cases falls through and does nothing.
        switch (view.getId()) {

            case R.id.horzitems_test:
                TestSelectorActivity.start(mActivity);
                break;

            case R.id.horzitems_invoce_list:
                InvoiceListActivity.start(mActivity, false);
                break;

            case R.id.horzitems_choce_invoce_list:
                // Opens invoice selection for a result, passing empty strings for the first four
                // arguments, then "0" and false.
                SelectInvoiceListActivity.startForResult(mActivity, "", "", "", "", "0", false);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // vUserInfo is bound and cleared together with vMyEnterprise, so this one null check
            // skips the refresh when the hint arrives while the views are not bound.
            if (vMyEnterprise != null) {
                vUserInfo.getPortraitView().loadImage(GlobalInfoOA.getInstance().getIconKey(), GlobalInfoOA.getInstance().getUserName());
                vUserInfo.setViceText(GlobalInfoOA.getInstance().getUserPhone());
                vUserInfo.setLeftText(GlobalInfoOA.getInstance().getUserName());
                String s = GlobalInfoOA.getInstance().getCompanySimpleName();
                if (s == null || TextUtils.isEmpty(s))
                    vMyEnterprise.setRightText("");
                else {
                    String company = getString(R.string.current_company_name, GlobalInfoOA.getInstance().getCompanySimpleName());
                    vMyEnterprise.setRightText(company);
                }
            }


        }
    }

    @Override
    protected String getName() {
        return getString(R.string.main_mine);
    }

    /**
     * TextUtils.isEmpty accepts null, so both a null and an empty company id count as having no
     * company.
     */
    public boolean isHavedCompany() {
        return !TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId());
    }
}
