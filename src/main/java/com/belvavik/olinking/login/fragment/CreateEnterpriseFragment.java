/*
 * Collects an enterprise's full name, short name, industry and optional domain, checks them
 * locally and hands them to RegisterAccountPresenter. The presenter reports back through the
 * IRegisterEnterpriseView callbacks. onViewCreated reads the is_register argument, sets input
 * limits, creates the presenter and asks for industries; showDataForIndustry fills the spinner and
 * records the picked industry id in insId. nextStep disables the create button before submitting,
 * and showResultForRegisterEnterprise re-enables it and branches on the result code. During
 * registration, success or skipping stores a login flag in preferences and returns to the main
 * screen; otherwise success only closes the activity.
 */
package com.belvavik.olinking.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.nicespinner.NiceSpinner;
import com.belvavik.olinking.login.impl.RegisterSuccessfullyActivity;
import com.belvavik.olinking.login.iview.IRegisterEnterpriseView;
import com.belvavik.olinking.presenter.RegisterAccountPresenter;
import com.belvavik.olinking.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类的描述：创建企业界面</p>
 */
public class CreateEnterpriseFragment extends AbstractBaseFragment implements IRegisterEnterpriseView {
    /**
     * Argument key whose value, NOT_REGISTER or IS_REGISTER, decides whether the skip button shows
     * and what a successful creation does.
     */
    public static final String KEY_IS_REGISTER = "is_register";

    public static final int NOT_REGISTER =0;
    public static final int IS_REGISTER =1;
    /**
     * Set in onViewCreated from the arguments and read again in showResultForRegisterEnterprise.
     */
    private int isRegister ;

    @BindView(R.id.ibv_name_create_ent)
    InputBlankView mName;

    @BindView(R.id.ibv_simeple_name_create_ent)
    InputBlankView ibv_simeple_name_create_ent;

    @BindView(R.id.spinner_create_ent)
    NiceSpinner mSpinner;

    @BindView(R.id.btn_login)
    Button mBtnCreate;

    @BindView(R.id.et_domain)
    EditText vDomain;

    @BindView(R.id.btn_skip_regist)
    Button btn_skip_regist;

    //行业ID
    private String insId = "";
    private String mCompanyId;

    private RegisterAccountPresenter mPresenter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_create_enterprise;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Needs arguments to have been set on the fragment; a missing key falls back to
        // NOT_REGISTER.
        isRegister = getArguments().getInt(KEY_IS_REGISTER, NOT_REGISTER);

        if (isRegister == NOT_REGISTER) {
            btn_skip_regist.setVisibility(View.GONE);
        } else {
            btn_skip_regist.setVisibility(View.VISIBLE);
        }
        // The button text changes only when the fragment was added with a tag equal to this
        // string.
        if (!TextUtils.isEmpty(getTag()) && getTag().equals(getString(R.string.string_create_enterprise))) {
            mBtnCreate.setText(getString(R.string.string_create_enterprise));
        }
        // The presenter is created before getIndustry below uses it.
        mPresenter = new RegisterAccountPresenter(this);
        mSpinner.setText(getString(R.string.regaccountacitivity_hint));

        //控制名称字数不能超过50个
        mName.setInputFilters(new InputFilter[]{FilterUtils.emojiFilter(), FilterUtils.lengthFilter(50)});

        // showDataForIndustry is the callback through which the industry list reaches this screen.
        mPresenter.getIndustry();

        //设置域名输入过滤器
        vDomain.setFilters(new InputFilter[]{FilterUtils.charNumFilter(), FilterUtils.lengthFilter(20)});
        //控制名称字数不能超过8个
        ibv_simeple_name_create_ent.setInputFilters(new InputFilter[]{FilterUtils.lengthFilter(8)});
    }


    /**
     * 下一步操作,提交注册信息
     * @param view
     */
    @OnClick(R.id.btn_login)
    public void nextStep(View view) {

        // Rejects both an empty name and one made only of spaces, since trim leaves nothing.
        if (TextUtils.isEmpty(mName.getInputText()) || mName.getInputText().trim().isEmpty()) {
            ToastUtils.showToast(getContext(),getString(R.string.tips_require_enterprise_name));
            return;
        }

        if (TextUtils.isEmpty(ibv_simeple_name_create_ent.getInputText()) || ibv_simeple_name_create_ent.getInputText().trim().isEmpty()) {
            ToastUtils.showToast(getContext(),getString(R.string.tips_require_enterprise_abbreviation));
            return;
        }

        // insId stays empty until an industry is picked. The placeholder entry also has an empty
        // id, so picking it still fails this check.
        if (TextUtils.isEmpty(insId)) {
            ToastUtils.showToast(getContext(), getString(R.string.regaccountacitivity_tip4));
            return;
        }

        // The domain is optional, but a non-empty one must have at least 4 characters. For
        // example, "" passes, "abc" is rejected, and the input filter caps it at 20 letters or
        // digits.
        if (!TextUtils.isEmpty(vDomain.getText().toString()) && vDomain.getText().toString().length()<4) {
            ToastUtils.showToast(getContext(), getString(R.string.tips_domain_name_less));
            return;
        }

        //注册企业
        mBtnCreate.setClickable(false);
        // Stops a second submit while the request runs; showResultForRegisterEnterprise turns the
        // button back on.
        mBtnCreate.setEnabled(false);
        //创建企业
        mPresenter.onRegisterEnterprise(mActivity, mName.getInputText(), insId, vDomain.getText().toString(),ibv_simeple_name_create_ent.getInputText());
    }

    /**
     * 暂不注册
     * @param view
     */
    @OnClick(R.id.btn_skip_regist)
    public void skipRegist(View view) {
        // Writes the same flag as the success path in registration mode before leaving for the
        // main screen.
        SPUtils.putInt(mActivity, "login_successfully", 1);
        ((AbstractBaseActivity) getActivity()).resumeToMain();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showResultForRegisterEnterprise(String code) {
        // Re-enabled for every code, so a failure lets the user edit the form and try again.
        mBtnCreate.setClickable(true);
        mBtnCreate.setEnabled(true);
        // Codes not listed re-enable the button and show no message.
        switch (code) {
            case "000000":
                // In registration mode, success marks login as done and goes to the main screen;
                // otherwise it closes the hosting activity.
                if(isRegister == IS_REGISTER){
                    SPUtils.putInt(mActivity, "login_successfully", 1);
                    ((AbstractBaseActivity) getActivity()).resumeToMain();
                }else {
                    getActivity().finish();
                }
                break;
            case "E00001":
                ToastUtils.showToast(mActivity, getString(R.string.tips_json_analysis_error));

                break;
            case "E01002":
                //域名已被注册
                ToastUtils.showToast(mActivity, getString(R.string.tips_domain_name_existed));
                break;

            case "E01001":
                //企业名称已存在
                ToastUtils.showToast(mActivity, getString(R.string.string_create_enterprise_fail) + " \n" + getString(R.string.tips_enterprise_name_existed));
                break;
            case "E00000":
                ToastUtils.showToast(mActivity, getString(R.string.string_create_enterprise_fail));
                break;
        }
    }

    @Override
    public void showResultForJoinEnterprise(int code) {
    }

    /**
     * 最后创建企业成功
     * @param responseObject
     */
    @Override
    public void showResultForInitBaseNode(ResponseObject responseObject) {
        // Only the exact code "000000" moves on; a null response, a null code or any other code
        // leaves this screen as it is.
        if (responseObject != null && responseObject.getCode() != null
                && responseObject.getCode().equals("000000")) {
            IntentUtils.startActivity(getActivity(), RegisterSuccessfullyActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Skips creating a dialog when one is already showing, so repeated calls do not stack
        // dialogs.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(mActivity, msg);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showDataForIndustry(List<Industry> industryList) {
        if (industryList != null) {
            // A blank entry with an empty id is placed at index 0 of the caller's list, so the
            // spinner starts on an empty choice.
            Industry industry = new Industry();
            industry.setId("");
            industry.setName("");
            industryList.add(0, industry);

            // listName[i] is the name of industryList[i], placeholder included, so a spinner
            // position indexes both lists alike.
            List<String> listName = new ArrayList<>(industryList.size());
            for(Industry i : industryList){
                listName.add(i.getName());
            }

            // Clears any earlier pick so a reloaded list cannot keep an id from the old list.
            insId = "";
            mSpinner.attachDataSource(listName);

            mSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the placeholder at position 0 sets insId back to "", which nextStep
                    // rejects.
                    insId = industryList.get(position).getId();
                }
            });
        }
    }
}
