/*
 * Shows one employee's company details from a serialized UserEmpInfo passed in the fragment
 * arguments. Fixed rows bound from the layout get the company name, phone, work phone, job number,
 * email and the nested wx value. Then, for every organisation and position entry, a department row
 * and a position row are created in code and inserted into mLayoutInfo.
 */
package com.belvavik.olinking.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.customerview.SimpleItemView;

import java.util.List;

/**
 * @description 公司信息
 */
public class CompanyInfoFragment extends AbstractBaseFragment {

    /**
     * Read once from the arguments in onViewCreated and kept for the fragment's lifetime.
     */
    private UserEmpInfo userEmpInfo;

    @BindView(R.id.tv_company_name)
    SimpleItemView mFullName;
    @BindView(R.id.tv_job_number)
    SimpleItemView mJobNum;
    @BindView(R.id.tv_phone_num)
    SimpleItemView mPhoneNum;
    @BindView(R.id.tv_job_phone_number)
    SimpleItemView mJobPhone;
    @BindView(R.id.tv_email)
    SimpleItemView mEmail;
    @BindView(R.id.tv_wx)
    SimpleItemView mWx;
    @BindView(R.id.layout_info)
    LinearLayout mLayoutInfo;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_company_info;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle. If "data_key" is absent, the cast
        // yields null and every row keeps its layout default.
        userEmpInfo = (UserEmpInfo) getArguments().getSerializable("data_key");
        if (userEmpInfo != null) {
            mFullName.setContent(userEmpInfo.getCompanyName());
            mPhoneNum.setContent(userEmpInfo.getPhone());
            mJobPhone.setContent(userEmpInfo.getTel());
            mJobNum.setContent(userEmpInfo.getJobNo());
            mEmail.setContent(userEmpInfo.getEmail());
            // Each link of the user, userInfo and wx chain is checked, so a missing part leaves
            // the wx row unchanged rather than failing.
            if (userEmpInfo.getUser() != null && userEmpInfo.getUser().getUserInfo() != null && userEmpInfo.getUser().getUserInfo().getWx() != null) {
                mWx.setContent(userEmpInfo.getUser().getUserInfo().getWx());
            }
            if (userEmpInfo.getOrgAndPosList() != null && userEmpInfo.getOrgAndPosList().size() > 0) {
                List<OrgAndPosInfo> companyInfos = userEmpInfo.getOrgAndPosList();
                // Insertion starts at child index 2 of mLayoutInfo, so the new rows land after its
                // first two children. With two entries, the rows go to indexes 2, 3, 4 and 5 as
                // department, position, department, position. Each addView shifts the later
                // children down.
                int num = 2;
                for (OrgAndPosInfo companyInfo : companyInfos) {
                    SimpleItemView department = new SimpleItemView(getActivity());
                    department.setTitleText(getString(R.string.department));
                    SimpleItemView position = new SimpleItemView(getActivity());
                    position.setTitleText(getString(R.string.common_position));
                    department.setContent(companyInfo.getOrgName());
                    position.setContent(companyInfo.getPosName());
                    // One full-width, wrap-height params object is shared by both rows of an
                    // entry.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutInfo.addView(department, num, lp);
                    num = num + 1;
                    mLayoutInfo.addView(position, num, lp);
                    num = num + 1;
                }
            }
        }
    }
}
