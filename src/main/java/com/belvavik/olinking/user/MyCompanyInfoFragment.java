/*
 * Shows the user's employee record for one company, read as a serialized UserEmpInfo from the
 * fragment arguments. onViewCreated fills the fixed rows and editable fields, inserts a department
 * row and a position row for each organisation entry, then installs input filters and text
 * listeners. Other code reads the edited cell phone, office phone and email through the three
 * getters, which return strings and never null.
 */
package com.belvavik.olinking.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.UserInfoVo;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.messages.iview.IUserView;

import java.util.List;

public class MyCompanyInfoFragment extends AbstractBaseFragment implements TextWatcher, IUserView {

    @BindView(R.id.tv_company_name)
    SimpleItemView mFullName;
    @BindView(R.id.tv_job_number)
    SimpleItemView mJobNum;
    @BindView(R.id.et_phone)
    EditText mPhoneNum;
    @BindView(R.id.et_office_phone)
    EditText mJobPhone;
    @BindView(R.id.et_email)
    EditText mEmail;
    @BindView(R.id.et_wechat_account)
    EditText mWeChat;

    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;
    /**
     * Read from the arguments under "data_key"; when it is null every field stays empty and no
     * rows are inserted.
     */
    private UserEmpInfo userEmpInfo;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_my_company_info;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, so the fragment needs an arguments bundle; a missing
        // key gives null, and a value of another type throws ClassCastException.
        userEmpInfo = (UserEmpInfo) getArguments().getSerializable("data_key");
         if (userEmpInfo != null) {
             mFullName.setContent(userEmpInfo.getCompanyName());
             mJobPhone.setText(userEmpInfo.getTel());
             // Phone, email and WeChat come from the nested user; only the user is null-checked,
             // so getUserInfo() must be non-null whenever a user is present.
             if (userEmpInfo.getUser() != null) {
                 mPhoneNum.setText(userEmpInfo.getUser().getPhone());
                 mEmail.setText(userEmpInfo.getUser().getEmail());
                 mWeChat.setText(userEmpInfo.getUser().getUserInfo().getWx());
             }
             // Skipped when the list is null or empty, leaving only the layout's own rows.
             if (userEmpInfo.getOrgAndPosList() != null && userEmpInfo.getOrgAndPosList().size() > 0) {
                 // 部门和职位条目插在前两个固定条目之后
                 int position = 2;
                 for (OrgAndPosInfo data : userEmpInfo.getOrgAndPosList()) {
                     SimpleItemView simpleItemView = new SimpleItemView(getActivity());
                     simpleItemView.setTitleText(getString(R.string.department));
                     simpleItemView.setContent(data.getOrgName());
                     LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                     // Each entry adds a department row, then a position row, so pairs keep list
                     // order: with two entries, the rows land at indexes 2, 3, 4 and 5.
                     mLayoutInfo.addView(simpleItemView, position++, layoutParams);
                     SimpleItemView positionItemView = new SimpleItemView(getActivity());
                     positionItemView.setTitleText(getString(R.string.common_position));
                     positionItemView.setContent(data.getPosName());
                     mLayoutInfo.addView(positionItemView, position++, layoutParams);
                 }
             }
         }

        // Filters are installed after the fields are filled, and TextView applies filters only
        // when text is set, so the loaded values are shown as they are and only later input is
        // filtered.
        setInputFilters();
        mPhoneNum.addTextChangedListener(this);
        mJobPhone.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);
        mWeChat.addTextChangedListener(this);

    }

    /**
     * Cell phone: digits only, at most 11. Office phone: numConncFilter, at most 20. Email:
     * mailCharFilter, with no length cap. WeChat: charNumUnlineFilter, at most 40.
     */
    private void setInputFilters() {
        mPhoneNum.setFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(11)});
        mJobPhone.setFilters(new InputFilter[]{FilterUtils.numConncFilter(), FilterUtils.lengthFilter(20)});
        mEmail.setFilters(new InputFilter[]{FilterUtils.mailCharFilter()});
        mWeChat.setFilters(new InputFilter[]{FilterUtils.charNumUnlineFilter(), FilterUtils.lengthFilter(40)});
    }

    /**
     * Each getter returns the field's current text, or an empty string when getText() is null, so
     * callers never receive null.
     */
    public String getCellPhone() {
        if (mPhoneNum.getText() != null) {
            return mPhoneNum.getText().toString();
        }
        return "";
    }

    public String getOfficePhone() {
        if (mJobPhone.getText() != null) {
            return mJobPhone.getText().toString();
        }
        return "";
    }

    public String getEmail() {
        if (mEmail.getText() != null) {
            return mEmail.getText().toString();
        }
        return "";
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showUserEmpInfo(List<UserEmpInfo> userEmpInfoList) {

    }

    @Override
    public void showUser(UserInfoVo userInfo) {

    }

    @Override
    public void showUserEmpInfoNoCompany(UserEmpInfo userEmpInfo) {

    }

    @Override
    public void showResultForUpdateEmpData(ResponseObject responseObject) {

    }

    @Override
    public void getIconUrl(String iconUrl) {

    }

    @Override
    public void onIsCanSendMessage(ResponseObject responseObject) {
    }

    @Override
    public void onIsMyFriend(ResponseObject object) {

    }

    @Override
    public void showDeleteFriendResult(ResponseObject responseObject) {
    }
}
