/*
 * Shows one company's profile screen. start() launches it with a company id, and initData hands
 * that id to an EnterpriseProfilePresenter built with this activity as its view. The
 * ProfileDetailView callback showProfileDetail then fills the bound views and hides sections that
 * have no data. It also inflates one row per address and per contact, and turns the image ids from
 * the introduction into URLs for the banner carousel.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.presenter.EnterpriseProfilePresenter;
import com.belvavik.olinking.application.enterpriseportal.view.ProfileDetailView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.messages.impl.BaiduMapDetailActivity;
import com.belvavik.olinking.utils.BannerImageLoader;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 功能描述 ：企业门户的简介展示
 *
 */
public class CompanyProfilectivity extends AbstractBaseActivity implements ProfileDetailView{

    /** 轮播图*/
    @BindView(R.id.banner)
    Banner banner;

    /** 公司详细介绍*/
    @BindView(R.id.tv_look_more_discribe)
    TextView tv_look_more_discribe;

    /** 公司所属行业*/
    @BindView(R.id.tv_industry)
    TextView tv_industry;

    /** 公司地址*/
    @BindView(R.id.tv_address)
    TextView tv_address;

    /** 地址*/
    @BindView(R.id.ll_com_address_content)
    LinearLayout ll_com_address_content;

    /** 公司名称*/
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    /** 联系方式*/
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    /** 联系人的布局*/
    @BindView(R.id.ll_gk_contact_content)
    LinearLayout ll_gk_contact_content;

    /** 公司电话*/
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;

    @BindView(R.id.ll_phone_number)

    /** 公司的电话*/
            LinearLayout ll_phone_number;

    /** 公司的Email*/
    @BindView(R.id.tv_email)
    TextView tv_email;

    /** 公司的Email*/
    @BindView(R.id.ll_email)
    LinearLayout ll_email;

    /** 地址类容*/
    @BindView(R.id.ll_address_content)
    LinearLayout ll_address_content;

    /** 联系人列表*/
    @BindView(R.id.ll_gk_item_content)
    LinearLayout ll_gk_item_content;

    /** 公司ID*/
    private String companyId = "";

    /** 数据展示层核心类*/
    private EnterpriseProfilePresenter profilePresenter;

    /**
     * 获取当前的页面的操作入口
     * @param context 上下文
     * @param companyId 公司ID
     */
    public static void start(Context context,String companyId){
        // The extra key "companyId" must match the key read back in initData, or the id arrives as
        // null.
        Intent intent = new Intent(context,CompanyProfilectivity.class);
        intent.putExtra("companyId",companyId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Each id that CompanyProfilectivity_ViewBinding looks up is a required lookup, so all of
        // them must exist in this layout.
        setContentView(R.layout.activity_company_profilectivity);
    }

    @Override
    public void initData() {
        // If the extra is absent, getStringExtra returns null and replaces the "" default, so the
        // presenter receives null.
        companyId = getIntent().getStringExtra("companyId");
        // The presenter gets this activity as its ProfileDetailView, which is how
        // showProfileDetail is reached.
        profilePresenter = new EnterpriseProfilePresenter(this);
        profilePresenter.getProfileDetail(companyId);
    }

    /**
     * 动态添加地址
     */
    private void addAddressView(final ProfileDetailBean.AddressBean addressBean){
        // The row is inflated without a parent, so its layout params are supplied explicitly when
        // it is added below.
        View view = LayoutInflater.from(this).inflate(R.layout.enterprise_address_item_layout,null);

        LinearLayout ll_address = (LinearLayout) view.findViewById(R.id.ll_address);
        TextView tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Both side margins resolve to 0 px, so rows span the container edge to edge.
        layoutParams.leftMargin = ScreenUtils.dp2px(this, 0);
        layoutParams.rightMargin = ScreenUtils.dp2px(this, 0);
        layoutParams.gravity=Gravity.CENTER_VERTICAL;

        tv_company_name.setText(addressBean.getName());
        tv_address.setText(addressBean.getAddress());
        // Rows are only appended and never cleared here, so each call to showProfileDetail adds
        // its addresses after any rows already present.
        ll_address_content.addView(view,layoutParams);

        /** 点击地址即可查看地址信息*/
        String locationInfo=addressBean.getAddress()+"_"+addressBean.getLocationY()+"_"+addressBean.getLocationX();
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bdMapDetail = new Intent(CompanyProfilectivity.this, BaiduMapDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("locationInfo", locationInfo);
                bdMapDetail.putExtras(bundle);
                // 290 is the request code passed when the map screen is opened.
                startActivityForResult(bdMapDetail, 290);
                sendActionEvent("查看企业动态-简介详情-查看地址","查看地址");
            }
        });
    }

    /**
     * 添加联系人的信息
     */
    private void addGKContactView(final ProfileDetailBean.ContactBean contactBean){

        // A null entry in the contact list produces no row at all.
        if(contactBean==null) return;

        View view = LayoutInflater.from(this).inflate(R.layout.enterprise_contact_item_layout,null);

        LinearLayout ll_gk_phone = (LinearLayout) view.findViewById(R.id.ll_gk_phone);
        LinearLayout ll_gk_email = (LinearLayout) view.findViewById(R.id.ll_gk_email);

        TextView tv_gk_name = (TextView) view.findViewById(R.id.tv_gk_name);
        TextView tv_gk_persiton = (TextView) view.findViewById(R.id.tv_gk_persiton);

        TextView tv_gk_phone = (TextView) view.findViewById(R.id.tv_gk_phone);
        TextView tv_gk_email_it = (TextView) view.findViewById(R.id.tv_gk_email_it);

        // A missing or empty phone hides only this row's phone line; the row itself is still
        // added.
        if(contactBean.getShowTel()==null||contactBean.getShowTel().isEmpty()){
            ll_gk_phone.setVisibility(View.GONE);
        }

        if(contactBean.getShowEmail()==null||contactBean.getShowEmail().isEmpty()){
            ll_gk_email.setVisibility(View.GONE);
        }

        // The texts are set even when a line is hidden, so hidden lines simply stay out of view.
        tv_gk_name.setText(contactBean.getShowName());
        tv_gk_persiton.setText(contactBean.getShowOrg());
        tv_gk_phone.setText(contactBean.getShowTel());
        tv_gk_email_it.setText(contactBean.getShowEmail());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = ScreenUtils.dp2px(this, 0);
        layoutParams.rightMargin = ScreenUtils.dp2px(this, 0);
        layoutParams.gravity=Gravity.CENTER_VERTICAL;

        ll_gk_item_content.addView(view,layoutParams);
    }

    @Override
    public void showProfileDetail(ProfileDetailBean profileDetailBean) {

        // With no data, every view keeps the state it has in the layout.
        if(profileDetailBean==null) return;

        /**展示数据到界面上*/
        // 公司名字
        tv_company_name.setText(profileDetailBean.getName());
        //公司详细介绍
        if (profileDetailBean.getIntroduce() != null) {
            // Without an introduction, the description keeps its layout text and the banner is
            // skipped further down.
            tv_look_more_discribe.setText(profileDetailBean.getIntroduce().getContent());
        }
        //公司所属的行业
        tv_industry.setText(profileDetailBean.getIndustry().getName());
        /**公司地址，展示的是/省/市/区镇信息*/
        ProfileDetailBean.RegionBean regionBean = profileDetailBean.getRegion();
        if(regionBean!=null){
            // The block is hidden only when province, region and city are all null or empty; if
            // any one has text, it is shown.
            if(!(regionBean.getProvince()!=null&&!regionBean.getProvince().isEmpty())&&
                    !(regionBean.getRegion()!=null&&!regionBean.getRegion().isEmpty())&&
                    !(regionBean.getCity()!=null&&!regionBean.getCity().isEmpty())){
                ll_com_address_content.setVisibility(View.GONE);
            }else{
                ll_com_address_content.setVisibility(View.VISIBLE);
                // Parts are joined in the order province, city, region, with a null part becoming
                // ""; for example province "A", city null and region "C" give "AC".
                tv_address.setText((regionBean.getProvince()!=null?regionBean.getProvince():"")
                        +(regionBean.getCity()!=null?regionBean.getCity():"")
                        +(regionBean.getRegion()!=null?regionBean.getRegion():""));
            }
        }else{
            ll_com_address_content.setVisibility(View.GONE);
        }
        /**联系方式信息*/
        String phoneNumber = profileDetailBean.getContactTel();
        String email = profileDetailBean.getContactEmail();

        // The contact section is hidden only when both the phone and the email are missing. Each
        // of the two rows below is toggled separately.
        if((phoneNumber==null||phoneNumber.isEmpty())&&(email==null||email.isEmpty())){
            ll_contact.setVisibility(View.GONE);
        }else{
            ll_contact.setVisibility(View.VISIBLE);
        }

        if(phoneNumber==null||phoneNumber.isEmpty()){
            ll_phone_number.setVisibility(View.GONE);
        }else{
            ll_phone_number.setVisibility(View.VISIBLE);
            tv_phone_number.setText(phoneNumber);
        }

        if(email==null||email.isEmpty()){
            ll_email.setVisibility(View.GONE);
        }else{
            ll_email.setVisibility(View.VISIBLE);
            tv_email.setText(email);
        }

        /**添加企业的附加的信息*/
        if(profileDetailBean!=null&&profileDetailBean.getAddress()!=null&&!profileDetailBean.getAddress().isEmpty()){
            // One address row is added per entry, in list order.
            for (ProfileDetailBean.AddressBean addressBean : profileDetailBean.getAddress()) {
                addAddressView(addressBean);
            }
        }

        // The section becomes visible for any non-empty list, even one that holds only null
        // entries, which addGKContactView skips.
        if(profileDetailBean!=null&&profileDetailBean.getContact()!=null&&!profileDetailBean.getContact().isEmpty()){
            ll_gk_contact_content.setVisibility(View.VISIBLE);
            for (ProfileDetailBean.ContactBean contactBean : profileDetailBean.getContact()) {
                addGKContactView(contactBean);
            }
        }else{
            ll_gk_contact_content.setVisibility(View.GONE);
        }

        /**展示公司的图片的信息*/
        HashMap<String, Object> hashImages = profileDetailBean.getIntroduce() != null
                ? profileDetailBean.getIntroduce().getHashImages() : null;
        if(hashImages!=null){
            // Only the map's keys are used, as image ids; the values are ignored. HashMap key
            // order is unspecified, so the slide order may differ from the server's order.
            Set<String> images = hashImages.keySet();
            /**
             * 使用RxJava将图片ID转换为图片地址
             */
            Observable
                    .from(new ArrayList<String>(images))
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            return UrlConstants.genUrlById(s);
                        }
                    }).toList()
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> list) {
                            //设置图片加载器
                            banner.setImageLoader(new BannerImageLoader()).setImages(list).start();
                            banner.isAutoPlay(true);
                            //banner设置方法全部调用完毕时最后调用
                            banner.startAutoPlay();
                        }
                    }, new Action1<Throwable>() {
                        // On an error the banner is simply left without images.
                        @Override
                        public void call(Throwable throwable) {
                            // 错误忽略
                        }
                    });
        }
    }

    @Override
    public void showAdminInfo(AdminInfoBean adminInfo) {

    }

    @Override
    public void onBackPressed() {
        // The analytics event is sent after the default back handling.
        super.onBackPressed();

        sendActionEvent("查看企业动态-简介详情-返回","返回");
    }
}
