/*
 * Screen for entering a new employee: it filters and checks the form fields, collects one or more
 * department-and-position rows, and hands the built Employee with those rows to
 * AddEmployeePresenter. Department, position, country and phone-book picks run in other
 * activities, and their results come back through onActivityResult. curResId records which row a
 * department or position pick belongs to, so it must be set when the pick starts. The lists
 * mOrgAndPosList, orgViewList and posViewList share indexes: row 0 uses the layout's own views,
 * and addOrgAndPosition adds later rows. The area code comes from saved preferences or a default,
 * and a country pick replaces it.
 */
package com.belvavik.olinking.contact.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Employee;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.bean.User;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.iview.IAddEmpView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.login.impl.CountrySelectorActivity;
import com.belvavik.olinking.presenter.AddEmployeePresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.belvavik.olinking.utils.IntentUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class AddEmployeeActivity extends AbstractBaseActivity implements IAddEmpView {

    @BindView(R.id.title_add_employee)
    TitleView mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.group_sex)
    RadioGroup mRgSex;
    @BindView(R.id.et_job_number)
    EditText mEtJobNum;
    @BindView(R.id.et_phone_number)
    EditText mEtPhone;
    @BindView(R.id.et_job_phone_number)
    EditText mEtJobPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.layout_choose_dept)
    SimpleItemView mLayoutDept;
    @BindView(R.id.layout_position)
    SimpleItemView mLayoutPosition;
    @BindView(R.id.layout_scroll_view)
    LinearLayout mLayout;
    @BindView(R.id.et_wechat_account)
    EditText mWechat;
    @BindView(R.id.tv_country)
    TextView mCountry;
    @BindView(R.id.executive_ll)
    LinearLayout executive_ll;
    @BindView(R.id.executive_mode)
    SwitchButton executive_mode;

    /**
     * Index of the row that the pending department or position pick will fill; onActivityResult
     * and the save helpers read it to index all three lists.
     */
    private int curResId;
    /**
     * Child index in mLayout where the next added pair of row views goes; it starts at 11 and
     * grows by 2 per added row, once for the department view and once for the position view.
     */
    private int startPos = 11;
    /**
     * One entry per row, matched by index to orgViewList and posViewList; entry 0 is created in
     * initData.
     */
    private List<OrgAndPosInfo> mOrgAndPosList;
    private List<SimpleItemView> orgViewList;
    private List<SimpleItemView> posViewList;
    private AddEmployeePresenter mPresenter;
    private String mAreaCode;

    /**
     * The context is cast to Activity so the screen can be started for a result, so any other
     * Context throws ClassCastException.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        ((Activity) context).startActivityForResult(intent, RequestCodeCnsts.ACTIVITY(AddEmployeeActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_employee);
    }

    @Override
    public void initData() {
        setInputFilters();

        // Row 0 is the department and position pair already in the layout, so both view lists and
        // the info list start with one entry each.
        orgViewList = new ArrayList<>();
        orgViewList.add(mLayoutDept);

        posViewList = new ArrayList<>();
        posViewList.add(mLayoutPosition);

        mOrgAndPosList = new ArrayList<>();
        OrgAndPosInfo orgAndPosInfo = new OrgAndPosInfo();
        mOrgAndPosList.add(orgAndPosInfo);

        // Registered during setup because the activity result API needs registration before the
        // activity starts; a grant opens the phone book and a refusal shows a permission popup.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (result) {
                IntentUtils.startActivityForResult(this, PhoneBookActivity.class,
                        RequestCodeCnsts.ACTIVITY(PhoneBookActivity.class));
            } else {
                PopupWindows.requestPermission(this, getString(R.string.refused_contact_permissions), null);
            }
        });

        // A saved area code is used only together with its saved area name; if the name is
        // missing, both are cleared, and if no code is saved, the built-in default code and label
        // are used.
        String areaCode = SPUtils.getString(this, "area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            mAreaCode = areaCode;
            String area = SPUtils.getString(this, "area");
            if (TextUtils.isEmpty(area)) {
                mAreaCode = "";
                mCountry.setText("");
            } else {
                mCountry.setText(area);
            }
        } else {
            mAreaCode = getString(R.string.common_num_pre);
            mCountry.setText(getString(R.string.common_china_num_pre));
        }
    }

    /**
     * 限制input规则：
     *  名字：过滤表情；长度不能超过20
     *  手机号:只能数字；长度不能超过11
     *  公共号码：只能数字、-、()、（）、+;长度不能超过20
     *  邮箱：字符型英文；长度无限制
     *  工号：中英文、数字；长度20
     *  微信号: 中英文、数字、下划线;长度40
     */
    private void setInputFilters() {
        // Each setFilters call replaces any filters set on the field before, such as a length
        // limit from the layout, so only the filters listed here apply.
        mEtName.setFilters(new InputFilter[]{
                FilterUtils.emojiFilter(),
                FilterUtils.lengthFilter(20)
        });
        mEtJobNum.setFilters(new InputFilter[]{
                FilterUtils.charNumFilter(),
                FilterUtils.lengthFilter(20)
        });
        mEtPhone.setFilters(new InputFilter[]{
                FilterUtils.pureNumberFilter(),
                FilterUtils.lengthFilter(11)
        });
        mEtJobPhone.setFilters(new InputFilter[]{
                FilterUtils.numConncFilter(),
                FilterUtils.lengthFilter(20)
        });
        mEtEmail.setFilters(new InputFilter[]{
                FilterUtils.mailCharFilter()
        });
        mWechat.setFilters(new InputFilter[]{
                FilterUtils.charNumUnlineFilter(),
                FilterUtils.lengthFilter(40)
        });
    }

    @OnClick(R.id.layout_choose_dept)
    public void chooseDept(View view) {
        // The fixed layout view always edits row 0.
        redirectToChooseDept(0);
    }

    private void redirectToChooseDept(int pos) {
        // curResId is set after the launch call, but the result only arrives later in
        // onActivityResult, so it is already set when read.
        ChooseDeptActivity.start(this);
        curResId = pos;
    }

    @OnClick(R.id.layout_position)
    public void choosePosition(View view) {
        redirectToChoosePos(0);
    }

    private void redirectToChoosePos(int pos) {
        // A row index past the end is ignored without notice; a row with no department gets a
        // toast, because positions are chosen for a department id.
        if(mOrgAndPosList == null || pos >= mOrgAndPosList.size()) return;

        OrgAndPosInfo info = mOrgAndPosList.get(pos);
        if(info == null || TextUtils.isEmpty(info.getOrgId())){
            ToastUtils.showToast(this,getString(R.string.tip_null_org_not_allowed));
            return;
        }

        SelectPositionActivity.start(this, info.getOrgId());
        curResId = pos;
    }

    @OnClick(R.id.tv_add_org_and_position)
    public void addOrgAndPosition(View view) {

        // Caps the form at five department rows, counting the built-in one, so at most four rows
        // can be added.
        if (orgViewList != null && orgViewList.size() >= 5) {
            ToastUtils.showToast(this, getString(R.string.add_most));
            return;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The row index comes from startPos before it advances: the first add has startPos 11, so
        // pos is (11-11)/2+1 = 1, and the second has 13, giving 2. It is final so each new view's
        // listener keeps its own row.
        final int pos = (startPos-11)/2+1;
        SimpleItemView simpleItemView = new SimpleItemView(this);
        simpleItemView.setTitleText(getString(R.string.common_department));
        simpleItemView.setContent(getString(R.string.string_choose));
        simpleItemView.setNextVisible();
        simpleItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToChooseDept(pos);
            }
        });
        // The department view is inserted at startPos and the position view right after it, so
        // each pair stays together below the earlier pairs.
        mLayout.addView(simpleItemView, startPos++, layoutParams);
        orgViewList.add(simpleItemView);

        SimpleItemView simpleItemView1 = new SimpleItemView(this);
        simpleItemView1.setTitleText(getString(R.string.common_position));
        simpleItemView1.setContent(getString(R.string.string_choose));
        simpleItemView1.setNextVisible();
        simpleItemView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToChoosePos(pos);
            }
        });
        mLayout.addView(simpleItemView1, startPos++, layoutParams);
        posViewList.add(simpleItemView1);

        // A new empty entry keeps mOrgAndPosList at the same index pos as the two views just
        // added.
        OrgAndPosInfo info = new OrgAndPosInfo();
        mOrgAndPosList.add(info);
    }

    @OnClick(R.id.executive_ll)
    void changeExecutive(View view) {
        // Tapping the whole row flips the switch.
        boolean isOpen = executive_mode.isChecked();
        executive_mode.setChecked(!isOpen);
    }

    @OnClick(R.id.btn_confirm)
    public void onAddEmployeeEvent(final View view) {
        // Checks run in order and stop at the first failure with a toast: name, a non-empty row
        // list, a department in row 0, a mobile number that is present and valid, a work phone of
        // at least 5 characters if one is given, and a valid email if one is given.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.showToast(this,
                    getString(R.string.string_please_input_name));
            return;
        }

        if (mOrgAndPosList == null || mOrgAndPosList.isEmpty()) {
            ToastUtils.showToast(this,
                    getString(R.string.string_alert_select_department_or_position));
            return;
        }

        // Only row 0 must have a department; added rows are sent as they are, even when still
        // empty.
        String orgId = mOrgAndPosList.get(0).getOrgId();
        if (TextUtils.isEmpty(orgId)) {
            ToastUtils.showToast(this,
                    getString(R.string.string_alert_select_department));
            return;
        }

        if(TextUtils.isEmpty(mEtPhone.getText().toString())){
            ToastUtils.showToast(this,
                    getString(R.string.tip_null_phone_not_allowed));
            return;
        }

        if (!InputStringStandard.isMobileNO(mEtPhone.getText().toString())) {
            ToastUtils.showToast(this,
                    getString(R.string.string_alert_input_correct_phone_num));
            return;
        }

        if(!TextUtils.isEmpty(mEtJobPhone.getText().toString())){
            if(mEtJobPhone.getText().toString().length() < 5){
                ToastUtils.showToast(this,getString(R.string.tip_phone_error));
                return;
            }
        }

        if (!TextUtils.isEmpty(mEtEmail.getText().toString())
                && !InputStringStandard.isValidEmail(mEtEmail.getText().toString())) {

            ToastUtils.showToast(this,
                    getString(R.string.string_please_input_correct_email));
            return;
        }

        final Employee employee = new Employee();
        employee.setCompanyId(GlobalInfoOA.getInstance().getCompanyId());
        employee.setName(mEtName.getText().toString());
        employee.setPhone(mEtPhone.getText().toString());
        employee.setEmail(mEtEmail.getText().toString());
        employee.setTel(mEtJobPhone.getText().toString());
        employee.setJobNo(mEtJobNum.getText().toString());

        if (mPresenter == null) {
            mPresenter = new AddEmployeePresenter(this);
        }

        // Sex is 1 when the male button is checked and 2 in every other case, including when no
        // button is checked.
        employee.setSex(mRgSex.getCheckedRadioButtonId() == R.id.rb_male ? 1 : 2);
        UserInfo userInfo = new UserInfo();
        userInfo.setWx(mWechat.getText().toString());
        User user = new User();
        user.setUserInfo(userInfo);
        employee.setUser(user);
        employee.setAreaCode(mAreaCode);
        employee.setAuth("1");
        employee.setExecutive(executive_mode.isChecked()?1:0);
        // The whole row list is passed along with the employee, so each row's department, position
        // and company id set by the picks reach the presenter.
        mPresenter.onAddEmpEvent(employee, mOrgAndPosList, 1);
        addActionEvent("确定", 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ChooseDeptActivity.REQUEST_CODE carries the department pick under pid_key and name_key.
        if (requestCode == ChooseDeptActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String orgId = data.getStringExtra("pid_key");
            String orgName = data.getStringExtra("name_key");

            // The row changes only when it had no department or gets a different one; picking the
            // same department again keeps its position. A new department clears the position in
            // the row and in its view, since that position was chosen under the old department.
            String id = mOrgAndPosList.get(curResId).getOrgId();
            if (TextUtils.isEmpty(id) || (!TextUtils.isEmpty(id) && !id.equals(orgId))) {
                mOrgAndPosList.get(curResId).setOrgId(orgId);
                mOrgAndPosList.get(curResId).setOrgName(orgName);
                mOrgAndPosList.get(curResId).setPosId(null);
                mOrgAndPosList.get(curResId).setPosName(null);
                mOrgAndPosList.get(curResId).setCompanyId(GlobalInfoOA.getInstance().getCompanyId());

                saveSelectedOrg(orgId, orgName);
                orgViewList.get(curResId).setContent(orgName);
                posViewList.get(curResId).setContent("");
            }

        } else if (requestCode == SelectPositionActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            // SelectPositionActivity.REQUEST_CODE carries the position pick for row curResId.
            String posId = data.getStringExtra("position_id");
            String posName = data.getStringExtra("position_name");

            // saveSelectedPos writes these again and then checks for a repeat, which can clear
            // them.
            mOrgAndPosList.get(curResId).setPosId(posId);
            mOrgAndPosList.get(curResId).setPosName(posName);
            mOrgAndPosList.get(curResId).setCompanyId(GlobalInfoOA.getInstance().getCompanyId());

            saveSelectedPos(posId, posName);
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(PhoneBookActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(PhoneBookActivity.class) && data != null) {
            // The phone book pick gives the name and the mobile number.
            PickBean bean = (PickBean) data.getSerializableExtra("data");
            // A null pick leaves the name and phone fields as they were.
            if(bean != null) {
                mEtName.setText(bean.getName());
                mEtPhone.setText(bean.getPhone());
            }
        } else if (requestCode == RequestCodeCnsts.ACTIVITY(CountrySelectorActivity.class)
                && resultCode == ResultCodeCnsts.ACTIVITY(CountrySelectorActivity.class) && data != null) {
            // The extra is read as a name and a code joined by a plus: for example "Country+44"
            // splits into "Country" and "44", shows as "Country(+44)" and stores "+44" as
            // mAreaCode. A value without a plus changes nothing.
            String s = data.getStringExtra("country");
            if (!TextUtils.isEmpty(s) && s.contains("+")) {
                String name = s.split("\\+")[0];
                String areaCode = s.split("\\+")[1];
                String countryStr = name + "(+" + areaCode + ")";
                mCountry.setText(countryStr);
                mAreaCode = "+" + areaCode;
            }
        }
    }

    /**
     * Stores the pick in the row first, then shows it only if no other row with a department has
     * the same department and position. On a repeat, a toast is shown and the row's position is
     * cleared, in the row and in its view.
     */
    private void saveSelectedPos(String posId, String posName) {
        // Works on the row at curResId, so it must run only after a position pick for that row.
        final OrgAndPosInfo bean = mOrgAndPosList.get(curResId);
        bean.setPosId(posId);
        bean.setPosName(posName);

        //职位重复检测
        for (OrgAndPosInfo info : mOrgAndPosList) {
            if (info == bean) continue;
            // Rows without a department are skipped, so an empty added row never counts as a
            // repeat.
            if(TextUtils.isEmpty(info.getOrgId())) continue;

            // posId.equals is called on the new pick, so a row whose position is null never
            // matches.
            if (info.getOrgId().equals(bean.getOrgId()) && posId.equals(info.getPosId())) {
                ToastUtils.showToast(this, getString(R.string.string_position_repeat));
                bean.setPosId(null);
                bean.setPosName(null);
                posViewList.get(curResId).setContent("");
                return;
            }
        }

        posViewList.get(curResId).setContent(posName);
    }

    /**
     * Sets the department in the row and shows its name in that row's view; it does not touch the
     * position.
     */
    private void saveSelectedOrg(String orgId, String orgName) {
        final OrgAndPosInfo bean = mOrgAndPosList.get(curResId);
        bean.setOrgId(orgId);
        bean.setOrgName(orgName);

        orgViewList.get(curResId).setContent(orgName);
    }

    @Override
    public void showAddEmployeeResult(ResponseObject response) {
        LoadingDialogs.cancelDialog();
        // Only this response code closes the screen; it returns a refresh flag under this class's
        // result code. Any other code only dismisses the loading dialog.
        if ("002001".equals(response.getCode())) {
            Intent i = new Intent();
            i.putExtra("refresh", true);
            setResult(ResultCodeCnsts.ACTIVITY(AddEmployeeActivity.class), i);
            finish();
        }
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // Keeps a second loading dialog from stacking on one already showing.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Dismisses the loading dialog before the base class shows the message, so the dialog does
        // not stay over the error.
        LoadingDialogs.cancelDialog();
        super.showErrorMsg(msg);
    }


    /**
     * Assigned in initData, so redirectToPhonebook depends on initData having run.
     */
    ActivityResultLauncher<String> permissionLauncher;
    @OnClick(R.id.iv_phonebook)
    public void redirectToPhonebook(View view){
        // With the contacts permission already held, the phone book opens at once; otherwise the
        // request goes through permissionLauncher, whose callback opens it on a grant.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            IntentUtils.startActivityForResult(this, PhoneBookActivity.class,
                    RequestCodeCnsts.ACTIVITY(PhoneBookActivity.class));
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    @OnClick(R.id.layout_area_code)
    public void redirectToCountry(View view) {
        CountrySelectorActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is logged after super.onBackPressed, which by default finishes the
        // activity.
        addActionEvent("返回", 4);
    }
}
