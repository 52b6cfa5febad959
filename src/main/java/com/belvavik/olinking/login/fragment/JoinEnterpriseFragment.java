/*
 * Shows a form for asking to join an existing enterprise by name or number. onCreateView inflates
 * the layout and binds the field and button with ButterKnife. The button handler checks only that
 * the field is not empty and shows a toast otherwise. Among the view callbacks,
 * showResultForJoinEnterprise with code 1 shows a popup whose button opens
 * RegisterSuccessfullyActivity. showErrorMsg shows a toast, the loading pair shows or hides a
 * single shared dialog, and the other callbacks do nothing.
 */
package com.belvavik.olinking.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.login.impl.RegisterSuccessfullyActivity;
import com.belvavik.olinking.login.iview.IRegisterEnterpriseView;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.List;

/**
 * <p>类的描述：请求加入企业</p>
 */
public class JoinEnterpriseFragment extends Fragment implements IRegisterEnterpriseView {

    @BindView(R.id.ibv_ins_join_ent)
    InputBlankView mIns;
    @BindView(R.id.btn_login)
    Button mBtn;
    /**
     * The root view inflated in onCreateView, kept after it is returned.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_join_enterprise, null);
        // Binding runs after inflating so mIns and mBtn are set before any click can arrive.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.btn_login)
    public void onClick(View view) {
        // Checks only for an empty string; input made of spaces passes, unlike the trimmed check
        // in CreateEnterpriseFragment.
        if (TextUtils.isEmpty(mIns.getInputText())) {
            ToastUtils.showToast(getContext(), getString(R.string.require_enterprise_name_number));
            return;
        }
    }


    @Override
    public void showFailureMsg(String errorMsg) {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    @Override
    public void showErrorMsg(String tips, String msg) {
    }

    @Override
    public void showResultForRegisterEnterprise(String code) {

    }

    @Override
    public void showResultForInitBaseNode(ResponseObject responseObject) {

    }

    /**
     * @param code 为1时表示申请成功
     */
    @Override
    public void showResultForJoinEnterprise(int code) {
        // Any code other than 1 does nothing here.
        if (code == 1) {
            //弹出提示申请信息已经提交，请等待验证审核
            PopupWindows.showSimplePopWindow(getActivity(), getString(R.string.tips_application_submitted), getString(R.string.tips_wait_verify), new String[]{getString(R.string.createenterprisefragment_finish_reg)}, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the success screen without finishing the current activity.
                    IntentUtils.startActivity(getActivity(), RegisterSuccessfullyActivity.class);
                }
            });
        }
    }

    @Override
    public void showLoading(String msg) {
        if (!LoadingDialogs.isShow()) {
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // instead of passing null to the dialog.
            LoadingDialogs.createLoadingDialog(requireActivity(), msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showDataForIndustry(List<Industry> industryList) {

    }
}
