/*
 * Shows one employee's record for editing and sends the changes back through EditEmpInfoPresenter.
 * initData reads the launch extras, asks the presenter for the record, and wires the title's
 * right-side action. That action validates the inputs, rejects duplicate or department-less rows,
 * copies the fields into mEmpOrgPosVo and calls updateUserInfo. Department and position rows live
 * in DepAndPosAdapter. Tapping a row's department or position opens a chooser and remembers that
 * row in mTempOrgAndPosInfo, so onActivityResult can write the choice back into it. mEmpOrgPosVo
 * stays null until showUserEmpInfo runs; until then saving stops before the update and the disable
 * button shows no prompt.
 */
package com.belvavik.olinking.contact.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.OrgAndPosInfo;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.vo.EmpOrgPosVo;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.constants.ResultCodeCnsts;
import com.belvavik.olinking.contact.adapter.DepAndPosAdapter;
import com.belvavik.olinking.contact.iview.IEditEmpInfoView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.EditEmpInfoPresenter;
import com.belvavik.olinking.utils.InputStringStandard;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新员工信息
 */
public class EditEmployeeInfoActivity extends AbstractBaseActivity
        implements IEditEmpInfoView, DepAndPosAdapter.ClickOnItemListener {

    @BindView(R.id.title_edit_employee_info)
    TitleView mTitle;

    @BindView(R.id.pv_avatar)
    PortraitView mAvatar;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.tv_company_name)
    SimpleItemView mCompanyName;

    @BindView(R.id.et_job_number)
    EditText mJobNo;

    @BindView(R.id.tv_add_org_and_position)
    TextView mAdd;

    @BindView(R.id.et_phone_number)
    EditText mPhoneNum;

    @BindView(R.id.et_job_phone_number)
    EditText mJobPhoneNum;

    @BindView(R.id.et_email)
    EditText mEmail;

    @BindView(R.id.btn_disable_emp)
    Button mDisableEmp;

    @BindView(R.id.layout_scroll_view)
    LinearLayout mLayout;

    @BindView(R.id.rv_dep_pos)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_sex)
    ImageView mSex;

    @BindView(R.id.et_wechat_account)
    EditText mWechat;

    /**
     * Switch for the executive flag; on save its checked state is sent as 1 or 0.
     */
    @BindView(R.id.executive_mode)
    SwitchButton executive_mode;

    @BindView(R.id.executive_ll)
    LinearLayout executive_ll;

    /**
     * Row hidden when the launch extra menageType is 1 and shown for any other value.
     */
    @BindView(R.id.rl_is_menager)
    RelativeLayout rlIsMenager;

    /**
     * Launch extras read in initData; userId, id and companyId are passed unchanged to
     * getUserInfo.
     */
    private String userId;
    /**
     * Set to this activity in initData and used for toasts inside the title click listener.
     */
    private Context context;
    private String id;
    private String companyId;
    private int menageType;

    private EditEmpInfoPresenter mPresenter;
    /**
     * Request object built in showUserEmpInfo; it is null until the record has loaded, and both
     * save and disable check for that.
     */
    private EmpOrgPosVo mEmpOrgPosVo;
    /**
     * Copy of the rows as loaded, cleared and refilled on each showUserEmpInfo call.
     */
    private final List<OrgAndPosInfo> mOrgAndPosList = new ArrayList<>();

    private DepAndPosAdapter mAdapter;
    /**
     * Row currently being edited by a chooser. It is set just before ChooseDeptActivity or
     * SelectPositionActivity starts, then changed in place by onActivityResult, followed by
     * notifyDataSetChanged.
     */
    private OrgAndPosInfo mTempOrgAndPosInfo;

    /**
     * Starts the screen for a result using the request code RequestCodeCnsts gives for this class;
     * context must be an Activity or the cast throws ClassCastException.
     */
    public static void start(Context context, String userId, String id, String companyId, int menageType) {
        Intent intent = new Intent(context, EditEmployeeInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("id", id);
        intent.putExtra("companyId", companyId);
        intent.putExtra("menageType", menageType);
        ((Activity) context).startActivityForResult(intent, RequestCodeCnsts.ACTIVITY(EditEmployeeInfoActivity.class));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_employee_info);
    }

    @Override
    public void initData() {
        setFilters();
        context = this;
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        companyId = getIntent().getStringExtra("companyId");
        // A missing extra reads as 0, which keeps the row visible.
        menageType = getIntent().getIntExtra("menageType", 0);
        if (menageType==1) {
            rlIsMenager.setVisibility(View.GONE);
        }else {
            rlIsMenager.setVisibility(View.VISIBLE);
        }
        mPresenter = new EditEmpInfoPresenter(this);
        // The answer arrives through showUserEmpInfo, which calls mAdapter.setDatas, so it has to
        // arrive after the adapter is created further down in this method.
        mPresenter.getUserInfo(userId, id, companyId);

        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isValidInput()) {
                    return;
                }
                // Compares every ordered pair of rows, so n rows take n*n checks. A lone row is
                // never compared (i != j), so a single row without a department passes; with two
                // rows where the second lacks a department, pair (0,1) reaches the second branch
                // and stops with a toast.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    OrgAndPosInfo itemData = mAdapter.getDatas().get(i);
                    for (int j = 0; j < mAdapter.getItemCount(); j++) {
                        // Rows count as duplicates only when both department name and position
                        // name are non-empty and equal, compared by name rather than id.
                        if (i != j && !TextUtils.isEmpty(itemData.getOrgName())
                                && !TextUtils.isEmpty(mAdapter.getDatas().get(j).getOrgName())
                                && !TextUtils.isEmpty(itemData.getPosName())
                                && !TextUtils.isEmpty(mAdapter.getDatas().get(j).getPosName())
                                && itemData.getOrgName().equals(mAdapter.getDatas().get(j).getOrgName())
                                && itemData.getPosName().equals(mAdapter.getDatas().get(j).getPosName())) {
                            ToastUtils.showToast(context, getString(R.string.can_not_send_save_org_or_pos));
                            return;
                        } else if (i != j && (TextUtils.isEmpty(itemData.getOrgName())||TextUtils.isEmpty(mAdapter.getDatas().get(j).getOrgName()))){
                            ToastUtils.showToast(context, getString(R.string.position_can_not_be_empty));
                            return;
                        }
                    }
                }
                // Validation runs first, so input toasts can still show before the record has
                // loaded; this guard then stops the save.
                if (mEmpOrgPosVo == null) {
                    return;
                }
                mEmpOrgPosVo.setJobNo(mJobNo.getText().toString());
                mEmpOrgPosVo.setPhone(mPhoneNum.getText().toString());
                mEmpOrgPosVo.setTel(mJobPhoneNum.getText().toString());
                mEmpOrgPosVo.setEmail(mEmail.getText().toString());
                mEmpOrgPosVo.setWx(mWechat.getText().toString());
                // On save the switch state decides the flag, replacing whatever the executive row
                // tap stored earlier.
                mEmpOrgPosVo.setExecutive(executive_mode.isChecked() == true ? 1:0);
                // New rows are attached, as a list and as JSON, only when the adapter reports
                // some; otherwise the new-row fields are left as they were.
                if (mAdapter.getSendDatas() != null && !mAdapter.getSendDatas().isEmpty()) {
                    mEmpOrgPosVo.setNewEmpOrgPosIds(mAdapter.getSendDatas());
                    mEmpOrgPosVo.setNewEOPIds(GsonUtils.Java2Json(mAdapter.getSendDatas()));
                }

                // The outcome comes back through showEditResult.
                mPresenter.updateUserInfo(mEmpOrgPosVo);
                // Logs an action event with a fixed label; every event in this class uses type 3.
                addActionEvent("\u786e\u5b9a", 3);
            }
        });

        // Logs the executive label whenever the switch's checked state changes.
        executive_mode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addActionEvent("\u9ad8\u7ba1\u6a21\u5f0f", 3);
        });

        mAdapter = new DepAndPosAdapter();
        mAdapter.addClickOnItemListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 设置输入框过滤器
     */
    private void setFilters() {
        // Each field gets a character filter from FilterUtils plus, except email, a length cap:
        // job number 20, phone 11, work phone 20, wechat 40.
        mJobNo.setFilters(new InputFilter[]{
                FilterUtils.normalCharFilter(),
                FilterUtils.lengthFilter(20)
        });
        mPhoneNum.setFilters(new InputFilter[]{
                FilterUtils.pureNumberFilter(),
                FilterUtils.lengthFilter(11)
        });
        mJobPhoneNum.setFilters(new InputFilter[]{
                FilterUtils.numConncFilter(),
                FilterUtils.lengthFilter(20)
        });
        mEmail.setFilters(new InputFilter[]{
                FilterUtils.mailCharFilter()
        });
        mWechat.setFilters(new InputFilter[]{
                FilterUtils.charNumUnlineFilter(),
                FilterUtils.lengthFilter(40)
        });
    }

    /**
     * 信息填写完整性检查
     */
    private boolean isValidInput() {
        // Checks run in order and stop at the first failure with a toast. The phone must be filled
        // in and pass isMobileNO. A work phone, if entered, needs at least 5 characters, and an
        // email, if entered, must pass isValidEmail. Job number and wechat are not checked.
        if (TextUtils.isEmpty(mPhoneNum.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.tip_null_phone_not_allowed));
            return Boolean.FALSE;
        } else if (!InputStringStandard.isMobileNO(mPhoneNum.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.string_alert_input_correct_phone_num));
            return Boolean.FALSE;
        } else if (!TextUtils.isEmpty(mJobPhoneNum.getText().toString()) && mJobPhoneNum.getText().toString().length() < 5) {
            ToastUtils.showToast(this, getString(R.string.tip_phone_error));
            return Boolean.FALSE;
        } else if (!TextUtils.isEmpty(mEmail.getText().toString())) {
            if (!InputStringStandard.isValidEmail(mEmail.getText().toString())) {
                ToastUtils.showToast(this, getString(R.string.string_please_input_correct_email));
                return Boolean.FALSE;
            }
        }

        return Boolean.TRUE;
    }

    @Override
    public void showUserEmpInfo(UserEmpInfo empInfo) {
        // A fresh request object is built on each load, so values set on an earlier one are
        // dropped.
        mEmpOrgPosVo = new EmpOrgPosVo();
        mEmpOrgPosVo.setUserId(empInfo.getUserId());
        mEmpOrgPosVo.setId(empInfo.getId());
        mEmpOrgPosVo.setCompanyId(empInfo.getCompanyId());
        mEmpOrgPosVo.setName(empInfo.getName());
        mEmpOrgPosVo.setPhone(empInfo.getPhone());
        mEmpOrgPosVo.setTel(empInfo.getTel());
        mEmpOrgPosVo.setEmail(empInfo.getEmail());
        mEmpOrgPosVo.setJobNo(empInfo.getJobNo());
        mEmpOrgPosVo.setExecutive(empInfo.getExecutive());
        //删除前的原部门原岗位
        List<OrgAndPosInfo> originalOrgAndPosList = empInfo.getOrgAndPosList();
        // The loaded rows fill the delete fields in both list and JSON form, while the rows to add
        // come from getSendDatas at save time.
        mEmpOrgPosVo.setDelEmpOrgPosIds(originalOrgAndPosList);
        mEmpOrgPosVo.setDelEOPIds(GsonUtils.Java2Json(originalOrgAndPosList));
        mAdapter.setDatas(originalOrgAndPosList);
        mOrgAndPosList.clear();
        // A null or empty list from the server leaves mOrgAndPosList empty.
        if (originalOrgAndPosList != null && originalOrgAndPosList.size() != 0) {
            mOrgAndPosList.addAll(originalOrgAndPosList);
        }

        // empInfo.getUser().getUserInfo() must be non-null here or this throws
        // NullPointerException; the same chain supplies the wechat value below.
        mAvatar.loadImage(empInfo.getUser().getUserInfo().getIcon(), empInfo.getName());
        mName.setText(empInfo.getName());
        // The company name comes from the GlobalInfoOA singleton, not from the loaded record.
        mCompanyName.setContent(GlobalInfoOA.getInstance().getCompanySimpleName());
        mJobPhoneNum.setText(empInfo.getTel());
        mPhoneNum.setText(empInfo.getPhone());
        mSex.setImageResource(empInfo.isFemale() ? R.mipmap.icon_female : R.mipmap.icon_male);
        mEmail.setText(empInfo.getEmail());
        mJobNo.setText(empInfo.getJobNo());
        mWechat.setText(empInfo.getUser().getUserInfo().getWx());
        // Only a value of exactly 1 turns the switch on; 0 or any other value leaves it off.
        executive_mode.setChecked(empInfo.getExecutive() == 1 ? true : false);
    }

    @OnClick({R.id.btn_disable_emp, R.id.executive_ll, R.id.tv_add_org_and_position})
    public void clickOnDisableEmp(View view) {
        // Handles all three bound clicks, whatever the method's name says: the disable button, the
        // executive row and the add-row text.
        switch (view.getId()) {
            case R.id.btn_disable_emp:
                // Disabling needs a loaded record with a non-empty company id and record id;
                // otherwise the tap does nothing.
                if (null != mEmpOrgPosVo && mEmpOrgPosVo.getCompanyId() != null && mEmpOrgPosVo.getId() != null && !TextUtils.isEmpty(mEmpOrgPosVo.getCompanyId()) && !TextUtils.isEmpty(mEmpOrgPosVo.getId())) {
                    // Asks for confirmation with labels from R.array.yes_no_arrays. The listener
                    // passed here calls unregisterEmployee, whose outcome comes back through
                    // showUnregisterEmployee.
                    super.showSimplePopWindow(getString(R.string.tip_confirm_disable_employee),
                            getString(R.string.tip_disable_employee),
                            getResources().getStringArray(R.array.yes_no_arrays),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.unregisterEmployee(mEmpOrgPosVo.getCompanyId(), mEmpOrgPosVo.getId());
                                    addActionEvent("\u8bbe\u4e3a\u79bb\u804c", 3);
                                }
                            });
                }
                break;
            case R.id.executive_ll:
                boolean check = executive_mode.isChecked();
                // Tapping the row flips the switch, so the whole row acts as its toggle.
                executive_mode.setChecked(!check);
                int user_executive = check == true ? 1:0;
                if (mEmpOrgPosVo != null) {
                    mEmpOrgPosVo.setExecutive(user_executive);
                }
                addActionEvent("\u9ad8\u7ba1\u6a21\u5f0f", 3);
                break;
            case R.id.tv_add_org_and_position:
                // Caps the list at 5 rows: with 4 rows a tap adds an empty row, and with 5 it
                // shows a toast instead.
                if (mAdapter.getItemCount() < 5) {
                    mAdapter.addEmptyData();
                    addActionEvent("\u6dfb\u52a0\u90e8\u95e8\u4e0e\u804c\u4f4d", 3);
                } else {
                    ToastUtils.showToast(this, getString(R.string.add_most));
                }
                break;
        }
    }

    @Override
    public void showEditResult(NettyResponseObject result) {
        // Only the result code "000000" counts as success. A successful edit closes the screen
        // without setting a result, unlike a successful disable.
        if ("000000".equals(result.getResultCode())) {
            ToastUtils.showToast(this, getString(R.string.edit_success));
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.edit_fail));
        }
    }

    @Override
    public void showUnregisterEmployee(NettyResponseObject result) {
        if ("000000".equals(result.getResultCode())) {
            ToastUtils.showToast(this, getString(R.string.unregister_success));
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            // Returns the result code ResultCodeCnsts gives for this class with refresh=true, so
            // the caller receives a refresh flag.
            setResult(ResultCodeCnsts.ACTIVITY(EditEmployeeInfoActivity.class), intent);
            finish();
        } else {
            ToastUtils.showToast(this, getString(R.string.unregister_fail));
        }
    }

    @Override
    public void clickOnDep(View view, OrgAndPosInfo orgAndPosInfo) {
        // Remembers the row to update when ChooseDeptActivity returns.
        mTempOrgAndPosInfo = orgAndPosInfo;
        ChooseDeptActivity.start(this);
    }

    @Override
    public void clickOnPos(View view, OrgAndPosInfo orgAndPosInfo) {
        // A position can only be picked once the row has a department id, because
        // SelectPositionActivity is started with that id.
        if (orgAndPosInfo == null || TextUtils.isEmpty(orgAndPosInfo.getOrgId())) {
            ToastUtils.showToast(this, getString(R.string.tip_null_org_not_allowed));
            return;
        }
        mTempOrgAndPosInfo = orgAndPosInfo;
        SelectPositionActivity.start(this, orgAndPosInfo.getOrgId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseDeptActivity.REQUEST_CODE returns pid_key/name_key. SelectPositionActivity.REQUEST_CODE returns
        // position_id/position_name. Cancelled results or results without data are ignored.
        if (requestCode == ChooseDeptActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("pid_key");
            String name = data.getStringExtra("name_key");
            // A result that arrives with no remembered row is dropped.
            if (mTempOrgAndPosInfo != null) {
                String oldId = mTempOrgAndPosInfo.getOrgId();
                // Example: a row with department "A" given "B" gets B and loses its position.
                // Given "A" again, nothing changes and the position is kept. A row with no
                // department always takes the new one.
                if (TextUtils.isEmpty(oldId)
                        || (!TextUtils.isEmpty(oldId) && !oldId.equals(id))) {
                    mTempOrgAndPosInfo.setOrgId(id);
                    mTempOrgAndPosInfo.setOrgName(name);
                    mTempOrgAndPosInfo.setPosName(null);
                    mTempOrgAndPosInfo.setPosId(null);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == SelectPositionActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("position_id");
            String name = data.getStringExtra("position_name");
            if (mTempOrgAndPosInfo != null) {
                // The position is overwritten without comparing it to the old one.
                mTempOrgAndPosInfo.setPosId(id);
                mTempOrgAndPosInfo.setPosName(name);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void  onBackPressed() {
        super.onBackPressed();
        // Logs the back action after super.onBackPressed has run.
        addActionEvent("\u8fd4\u56de", 3);
    }
}
