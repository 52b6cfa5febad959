/*
 * Shows one service offered by a company: title, company short name, summary, contact person,
 * update time and an auto-playing image banner. initData reads the company and service ids from
 * the intent, draws the chat and phone icons from an icon font, registers the phone-permission
 * launcher and asks EnterpriseProfilePresenter for the detail. The result comes back in
 * showServiceDetail or getServiceDetailFail. showServiceDetail stores the bean that onViewClick
 * later needs to open the company home page, a chat with the contact, or the dialer.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.jcsealsdk.banner.listener.OnBannerListener;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceDetailBean;
import com.belvavik.olinking.application.enterpriseportal.presenter.EnterpriseProfilePresenter;
import com.belvavik.olinking.application.enterpriseportal.view.ProfileDetailView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.utils.BannerImageLoader;

import java.util.ArrayList;
import java.util.Set;

import rx.Observable;

public class ServiceDetailActivity extends AbstractBaseActivity implements ProfileDetailView.ServiceDetailView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_simple_name)
    TextView tv_company_simple_name;
    @BindView(R.id.tv_service_content)
    TextView tv_service_content;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_chat_icon)
    TextView tv_chat_icon;
    @BindView(R.id.tv_phone_icon)
    TextView tv_phone_icon;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context context;

    private String companyId;

    private String serviceId;

    /**
     * Null until showServiceDetail runs; onViewClick and the permission callback both read it.
     */
    private ServiceDetailBean serviceDetailBean;

    private EnterpriseProfilePresenter serviceDetailPresenter;

    /**
     * registerForActivityResult is only allowed before the activity is started, which is why the
     * launcher is registered in initData and not at click time.
     */
    ActivityResultLauncher<String> permissionLauncher;


    /**
     * The extras keys "companyId" and "serviceId" must match the ones initData reads.
     */
    public static void start(Context context, String companyId, String serviceId) {
        Intent starter = new Intent(context, ServiceDetailActivity.class);
        starter.putExtra("companyId", companyId);
        starter.putExtra("serviceId", serviceId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_service_detail);
    }

    @Override
    public void initData() {
        context = this;
        companyId = getIntent().getStringExtra("companyId");
        serviceId = getIntent().getStringExtra("serviceId");

        // One Typeface from the iconfont.ttf asset serves both icons; the two string resources
        // supply the glyph text it draws.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tv_chat_icon.setTypeface(typeface);
        tv_chat_icon.setText(getResources().getString(R.string.xE6A6));

        tv_phone_icon.setTypeface(typeface);
        tv_phone_icon.setText(getResources().getString(R.string.xE6A7));
        serviceDetailPresenter = new EnterpriseProfilePresenter(this);
        // On grant, the callback opens the dialer with the bean's shown number, the same steps as
        // the already-granted branch of onViewClick; on refusal it shows a toast.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceDetailBean.getShowTel()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                sendActionEvent("查看企业动态-查看服务详情-电话联系", "电话联系");
            } else {
                ToastUtils.showToast(getApplicationContext(), getString(R.string.refused_call_permissions));
            }
        });

        serviceDetailPresenter.getServiceDetail(companyId, serviceId);
    }

    @Override
    public void showServiceDetail(ServiceDetailBean serviceDetailBean) {
        // The bean is stored before any view is filled, so the click actions work as soon as this
        // method has run.
        this.serviceDetailBean = serviceDetailBean;
        tv_title.setText(serviceDetailBean.getName());
        tv_company_simple_name.setText(serviceDetailBean.getSimpleName());
        tv_service_content.setText(serviceDetailBean.getSummary());
        tv_contact_name.setText(serviceDetailBean.getUserName());
        tv_time.setText(TimeUtils.getInternationnalTime(serviceDetailBean.getUpdateDate()));
        // Banner images come from the keys of getHashImages, each an image id; the map values are
        // not used.
        Set<String> imageIdList = serviceDetailBean.getHashImages().keySet();

        // A copy of the key set is mapped id by id to URLs, and toList emits them once as one
        // list, so the banner is configured a single time; for example, three ids give a three-URL
        // list. With no scheduler set, this runs on the calling thread, and an error reaches the
        // empty handler, leaving the banner unconfigured.
        Observable.from(new ArrayList<>(imageIdList))
                .map(UrlConstants::genUrlById)
                .toList()
                .subscribe(strings -> {
                    banner.setImageLoader(new BannerImageLoader()).setImages(strings).start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                        }
                    });
                    // Auto play is enabled and then started explicitly after the images are set.
                    banner.isAutoPlay(true);
                    banner.startAutoPlay();
                }, throwable -> {
                });
    }

    /**
     * All three actions read serviceDetailBean, so they do nothing until showServiceDetail has run.
     */
    @OnClick({R.id.tv_company_simple_name, R.id.ll_chat, R.id.ll_phone})
    public void onViewClick(View view) {
        if (serviceDetailBean == null) {
            return;
        }
        // The switch covers exactly the three views bound to this method.
        switch (view.getId()) {
            case R.id.tv_company_simple_name:
                EnterpriseHomePageActivity.start(context, serviceDetailBean.getCompany().getId());
                break;
            case R.id.ll_chat:
                ChatActivity.start(context, serviceDetailBean.getUserId(), serviceDetailBean.getUserName(),serviceDetailBean.getUserIcon(), 1, null, null, -1);
                // The event is sent as soon as ChatActivity.start returns.
                sendActionEvent("查看企业动态-查看服务详情-发起会话", "发起会话");
                break;
            case R.id.ll_phone:
                // With CALL_PHONE already granted, the dialer opens at once; otherwise the
                // launcher asks, and its callback in initData finishes the same steps.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceDetailBean.getShowTel()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    sendActionEvent("查看企业动态-查看服务详情-电话联系", "电话联系");
                } else {
                    permissionLauncher.launch(Manifest.permission.CALL_PHONE);
                }
                break;
        }
    }

    @Override
    public void getServiceDetailFail() {
        // Only a toast is shown; the views stay empty and serviceDetailBean stays null, so every
        // click action stays inert.
        ToastUtils.showToast(context, "获取详情失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is sent after the superclass has handled the back press.
        sendActionEvent("查看企业动态-查看服务详情-返回", "返回");
    }
}
