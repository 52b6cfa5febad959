/*
 * Builds the personal tab. onCreateView inflates a view-binding layout, onViewCreated styles two
 * icon labels and attaches click handlers that open other screens, and onResume refreshes the
 * profile, company and debug-only rows from the GlobalInfoOA singleton each time the tab comes
 * back into view. The enterprise, collection, concentration and seal entries check isHaveCompany
 * and show a toast instead of navigating when there is no company ID. The binding field is
 * assigned in onCreateView and read by both later callbacks.
 */
package com.belvavik.olinking.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ShortcutActivity;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.contact.impl.ScanActivity;
import com.belvavik.olinking.application.enterpirsenews.impl.FavoriteNewsListActivity;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.application.web.CustomerServiceActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.databinding.FragmentMineBinding;
import com.belvavik.olinking.main.PersonAndOrgSelector.TestSelectorActivity;
import com.belvavik.olinking.permision.FloatWindowManager;
import com.belvavik.olinking.user.activity.AboutActivity;
import com.belvavik.olinking.user.activity.MyConcentrationActivity;
import com.belvavik.olinking.user.activity.MyEnterpriseActivity;
import com.belvavik.olinking.user.activity.MySealActivity;
import com.belvavik.olinking.user.activity.SettingsActivity;
import com.belvavik.olinking.user.activity.UserInfoActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.yc.netlib.utils.NetworkTool;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineFragment extends Fragment {

    /**
     * Assigned in onCreateView; onViewCreated and onResume dereference it, so both rely on the
     * layout already being inflated.
     */
    FragmentMineBinding binding;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //iconfont Typeface
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");

        binding.tvFeedbackIcon.setTypeface(iconfont);
        binding.tvFeedbackIcon.setTextSize(20);
        binding.tvFeedbackIcon.setText(getResources().getString(R.string.xe62A));
        binding.tvFeedbackIcon.setTextColor(Color.WHITE);

        binding.tvCustomerServiceIcon.setTypeface(iconfont);
        binding.tvCustomerServiceIcon.setTextSize(30);
        binding.tvCustomerServiceIcon.setText(getResources().getString(R.string.xE6A5));
        binding.tvCustomerServiceIcon.setTextColor(Color.WHITE);

        binding.userInfo.setOnClickListener(v -> {
            // Opens the profile with the current user's ID and name and an empty last argument,
            // then records two action events: the tab label with 0, then the item label with 1.
            // The other tracked entries follow the same pair.
            UserInfoActivity.start(requireActivity(), GlobalInfoOA.getInstance().getUserId(),
                    GlobalInfoOA.getInstance().getUserName(), "");
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("个人资料", 1);
        });

        // 我的企业
        binding.myEnterprise.setOnClickListener(v -> {
            // Without a company ID the screen is not opened and a toast is shown via the
            // application context; the action events are recorded in both branches.
            if (isHaveCompany()) {
                IntentUtils.startActivity(requireActivity(), MyEnterpriseActivity.class);
            } else {
                ToastUtils.showToast(requireActivity().getApplicationContext(), getString(R.string.no_company_please_injoy));
            }
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("加入的企业", 1);
        });

        // 我的收藏
        binding.myCollection.setOnClickListener(v -> {
            if (isHaveCompany()) {
                IntentUtils.startActivity(requireActivity(), FavoriteNewsListActivity.class);
            } else {
                ToastUtils.showToast(requireActivity().getApplicationContext(),
                        getString(R.string.no_company_please_injoy));
            }
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("收藏列表", 1);
        });

        //我的关注
        binding.myConcentrate.setOnClickListener(v -> {
            if (isHaveCompany()) {
                IntentUtils.startActivity(requireActivity(), MyConcentrationActivity.class);
            } else {
                ToastUtils.showToast(requireActivity().getApplicationContext(),
                        getString(R.string.no_company_please_injoy));
            }
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("我的关注", 1);
        });
        // 我的审批设置
        binding.sealSetting.setOnClickListener(v -> {
            if (isHaveCompany()) {
                MySealActivity.start(requireActivity());
            } else {
                // Uses getContext() for the toast rather than the application context used by the
                // other company checks; it is non-null while the fragment is attached.
                ToastUtils.showToast(getContext(), getString(R.string.no_company_please_injoy));
            }
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("审批设置", 1);
        });

        // 设置
        binding.setting.setOnClickListener(v -> {
            // Passes the host activity and request code 153 to IntentUtils; any code handling the
            // settings result has to match that number.
            IntentUtils.startActivityForResult(requireActivity(), SettingsActivity.class, 153);
            AbstractBaseActivity.addActionEvent("我的", 0);
            AbstractBaseActivity.addActionEvent("设置", 1);
        });

        //问题反馈
        binding.rlFeedback.setOnClickListener(v -> {
            //直接调起问题反馈功能
            IntentUtils.startActivity(requireActivity(), FeedbackActivity.class);
        });

        //联系客服
        binding.rlCustomerService.setOnClickListener(v -> {
            // The extra records this entry under WebActivity.FROM_CLASS_NAME, and the prepared
            // intent is passed to CustomerServiceActivity.start instead of being started here.
            Intent intent = new Intent(requireActivity(), CustomerServiceActivity.class);
            intent.putExtra(WebActivity.FROM_CLASS_NAME, "customerService");
            CustomerServiceActivity.start(requireActivity(), intent);
        });

        //关于
        binding.about.setOnClickListener(v -> IntentUtils.startActivity(requireActivity(), AboutActivity.class));
        //测试页面
        binding.testPage.setOnClickListener(v -> TestSelectorActivity.start(requireActivity()));

        // Checking shows the network float only when applyOrShowFloatWindow returns true;
        // unchecking hides it. onResume also calls setChecked, and CompoundButton fires this
        // listener whenever that changes the state.
        binding.networkMonitorSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (FloatWindowManager.getInstance().applyOrShowFloatWindow(
                        requireActivity())) {
                    NetworkTool.getInstance().showFloat(requireActivity().getApplication());
                }
            } else {
                NetworkTool.getInstance().hideFloat();
            }
        });

        //扫一扫
        binding.scan.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ScanActivity.class)));

        //快捷操作
        binding.shortcut.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ShortcutActivity.class)));
    }


    /**
     * 判断用户是否被移除了公司
     */
    public boolean isHaveCompany() {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or blank company
        // ID both count as having no company.
        return !TextUtils.isEmpty(GlobalInfoOA.getInstance().getCompanyId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示头像和个人信息
        binding.userInfo.getPortraitView().loadImage(GlobalInfoOA.getInstance().getIconKey(), GlobalInfoOA.getInstance().getUserName());
        binding.userInfo.setViceText(GlobalInfoOA.getInstance().getUserPhone());
        binding.userInfo.setLeftText(GlobalInfoOA.getInstance().getUserName());
        // 显示当前所选择的公司
        String companyFullName = GlobalInfoOA.getInstance().getCompanySimpleName();
        // Clearing the right text when there is no short name stops a name from an earlier resume
        // staying on screen.
        if (companyFullName != null && !TextUtils.isEmpty(companyFullName)) {
            binding.myEnterprise.setRightText(getString(R.string.current_company_name, GlobalInfoOA.getInstance().getCompanySimpleName()));
        } else {
            binding.myEnterprise.setRightText("");
        }
        if (GlobalInfoOA.getInstance().isDebugMode()) {
            // The switch is matched to whether a float already exists before the row is made
            // visible.
            binding.networkMonitorSwitch.setChecked(NetworkTool.getInstance().hasFloat());
            binding.networkMonitor.setVisibility(View.VISIBLE);
            binding.testPage.setVisibility(View.VISIBLE);
            binding.scan.setVisibility(View.VISIBLE);
            binding.shortcut.setVisibility(View.VISIBLE);
        } else {
            // Outside debug mode, all four debug rows are hidden on every resume.
            binding.networkMonitor.setVisibility(View.GONE);
            binding.testPage.setVisibility(View.GONE);
            binding.scan.setVisibility(View.GONE);
            binding.shortcut.setVisibility(View.GONE);
        }
    }
}
