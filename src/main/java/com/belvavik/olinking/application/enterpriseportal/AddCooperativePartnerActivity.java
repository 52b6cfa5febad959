/*
 * Lets the user apply to become a cooperative partner of the enterprise passed in through start.
 * Two action sheets set the cooperation type and the visible range. When the range is the second
 * option, a panel appears for picking employees and organizations through PersonSelectorActivity,
 * which shares picks with this screen through the PersonPicker singleton and returns to
 * onActivityResult. Submit checks the form, then hands everything to AddPartnerPresenter, whose
 * answer arrives in addPartnerResult. initData must run before any click, since it creates the
 * presenter and reads the enterprise.
 */
package com.belvavik.olinking.application.enterpriseportal;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.presenter.AddPartnerPresenter;
import com.belvavik.olinking.application.enterpriseportal.view.AddPartnerView;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.main.PersonSelectorActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>申请合作伙伴<p/>
 */

public class AddCooperativePartnerActivity extends AbstractBaseActivity implements AddPartnerView{

    @BindView(R.id.siv_enterprise_name)
    SimpleItemView siv_enterprise_name;//企业名称
    @BindView(R.id.siv_cooperative_type)
    SimpleItemView siv_cooperative_type;//合作关系
    @BindView(R.id.siv_visible_range)
    SimpleItemView siv_visible_range;//可见范围
    @BindView(R.id.et_apply_discribe)
    EditText et_apply_discribe;//申请描述


    @BindView(R.id.ll_emp_org)
    LinearLayout ll_emp_org;
    @BindView(R.id.tv_emp_name)
    TextView tv_emp_name;//员工
    @BindView(R.id.tv_org_name)
    TextView tv_org_name;//组织

    private Context context;
    /**
     * Index picked in the visible-range sheet, 0 until changed; 1 shows the employee/organization
     * panel and makes a pick required on submit.
     */
    private int type;//级别类型  指全体员工 还是指定员工
    /**
     * Position picked in the partner_sel sheet, sent to the presenter as a decimal string.
     */
    private int heZuoType;//合作关系
    private String visibleRangeStr = "全体员工";
    /**
     * Null until a cooperation type is picked; submit refuses while it is empty.
     */
    private String cooperativeTypeStr;
    private ProfileDetailBean profileDetailBean;//从上一个界面传递过来的值
    private AddPartnerPresenter partnerPresenter;
    /**
     * Decides which of empList/orgList, tv_emp_name/tv_org_name and members/orgs the next selector
     * result fills.
     */
    private int selectorType;//人员选择器类型，0员工1部门

    /**
     * Last employee and organization picks, copied back into PersonPicker each time the selector
     * reopens so earlier choices carry over.
     */
    private List<PickBean> empList = new ArrayList<>();
    private List<PickBean> orgList = new ArrayList<>();
    /**
     * JSON objects mapping user id to name, built in onActivityResult; an empty string means
     * nothing was picked for that kind.
     */
    private String members = "";
    private String orgs = "";
    private String companyId = "";
    private String selectedIds;//记录已经选择的人员
    /**
     * Scratch map reused for each selector result; keyed by user id, so picks sharing a user id
     * collapse to one entry.
     */
    private Map<String,String> map = new HashMap<>();



    /**
     * The screen expects to be opened this way, since initData reads the enterprise profile back
     * from this extra key.
     */
    public static void start(Context fromContext, ProfileDetailBean profileDetailBean){
        Intent intent = new Intent(fromContext,AddCooperativePartnerActivity.class);
        intent.putExtra("profileDetailBean",profileDetailBean);
        fromContext.startActivity(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_add_cooperative_partner);

    }

    @Override
    public void initData() {
        context = this;
        empList.clear();
        orgList.clear();
        // The enterprise name and id shown on screen and sent on submit both come from this extra.
        profileDetailBean = (ProfileDetailBean) getIntent().getSerializableExtra("profileDetailBean");
        siv_enterprise_name.setContent(profileDetailBean.getName());
        partnerPresenter = new AddPartnerPresenter(this);
        //设置输入框过滤器
        et_apply_discribe.setFilters(new InputFilter[]{FilterUtils.lengthFilter(50000),FilterUtils.emojiFilter()});
    }

    @OnClick({R.id.siv_cooperative_type, R.id.siv_visible_range, R.id.et_apply_discribe, R.id.btn_submit,
            R.id.rl_emp, R.id.rl_org})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.siv_visible_range:
                showAllEmpSelDialog();
                break;
            case R.id.siv_cooperative_type:
                showPartnerDialog();
                break;
            case R.id.btn_submit:
                boolean canSubmit = true;
                // A missing cooperation type falls through to the generic required-items toast
                // below.
                if(TextUtils.isEmpty(cooperativeTypeStr)){
                    canSubmit =false;
                }
                // With the specified-range option (type 1) at least one employee or organization
                // must be picked; this case shows its own toast and returns.
                if(canSubmit&&type==1&&(members.isEmpty()&&orgs.isEmpty())){
                    canSubmit = false;
                    ToastUtils.showToast(context,getString(R.string.please_choose_emp_or_org));
                    return;
                }
                if(canSubmit){
                    String members1 = members;
                    String orgs1 = orgs;
                    // For the whole-staff range, picks left over from an earlier switch to type 1
                    // are dropped so they are not sent.
                    if(type==0){
                        members1 = "";
                        orgs1 = "";
                    }
                    // Numbers go as strings: for example, the second cooperation type with the
                    // whole-staff range sends "1" and "0" with empty member and org strings.
                    partnerPresenter.commitAddPartnerApply(profileDetailBean.getId(),profileDetailBean.getName()
                    ,"" + heZuoType,type+"",et_apply_discribe.getText().toString(),members1,orgs1);
                    // The analytics event is sent as soon as the request is handed off, before any
                    // result arrives.
                    sendActionEvent("查看企业动态-发起合作伙伴申请-提交", "提交");
                }else{
                    ToastUtils.showToast(context,getString(R.string.please_complete_the_required_items));
                }
                break;
            case R.id.rl_emp:
                selectorType = 0;
                // Reset the shared picker and reload it with copies of the earlier employee picks,
                // so the selector starts from them.
                PersonPicker.getInstance().clearData();
                if (empList != null && empList.size() != 0) {
                    for (int i = 0; i < empList.size(); i++) {
                        PickBean pickBean = new PickBean();
                        pickBean.setUserId(empList.get(i).getUserId());
                        pickBean.setEmpId(empList.get(i).getEmpId());
                        pickBean.setName(empList.get(i).getName());
                        pickBean.setAvatar(empList.get(i).getAvatar());
                        pickBean.setCompanyId(empList.get(i).getCompanyId());
                        pickBean.setSize(empList.get(i).getSize());

                        PersonPicker.getInstance().addData(pickBean);
                    }
                }
                // The selector is pointed at the current company through these temporary global
                // fields.
                GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
                GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());

                PersonSelectorActivity.start(AddCooperativePartnerActivity.this, 0, selectorType, false, selectorType,
                        true,"");
                break;
            case R.id.rl_org:
                selectorType = 1;
                // Same as the employee branch, except the organization type is copied too and the
                // result later goes to orgList.
                PersonPicker.getInstance().clearData();
                if (orgList != null && orgList.size() != 0) {
                    for (int i = 0; i < orgList.size(); i++) {
                        PickBean pickBean = new PickBean();
                        pickBean.setUserId(orgList.get(i).getUserId());
                        pickBean.setEmpId(orgList.get(i).getEmpId());
                        pickBean.setName(orgList.get(i).getName());
                        pickBean.setAvatar(orgList.get(i).getAvatar());
                        pickBean.setCompanyId(orgList.get(i).getCompanyId());
                        pickBean.setSize(orgList.get(i).getSize());
                        pickBean.setType(orgList.get(i).getType());

                        PersonPicker.getInstance().addData(pickBean);
                    }
                }
                GlobalInfoOA.getInstance().setTempCompanyName(GlobalInfoOA.getInstance().getCompanySimpleName());
                GlobalInfoOA.getInstance().setTempCompanyId(GlobalInfoOA.getInstance().getCompanyId());

                PersonSelectorActivity.start(AddCooperativePartnerActivity.this, 0, selectorType, false, selectorType,
                        true,"");
                break;
        }
    }

    // 合作伙伴项目组弹出框
    private void showPartnerDialog() {
        final String[] teamsTypeSel = getResources().getStringArray(R.array.partner_sel);
        AlertView partnerSelView = new AlertView(null, null, getString(R.string.common_cancel),
                null, teamsTypeSel, this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Positions outside the array are ignored, leaving the earlier choice and
                        // heZuoType unchanged.
                        if (position < teamsTypeSel.length && position >= 0) {
                            cooperativeTypeStr = teamsTypeSel[position];
                            siv_cooperative_type.setContent(teamsTypeSel[position]);
                            heZuoType = position;
                        }
                    }
                });
        partnerSelView.show();
    }

    //可见范围选择框
    private void showAllEmpSelDialog() {
        String[] allEmpSel = getResources().getStringArray(R.array.all_emp_sel);
        AlertView allEmpSelView = new AlertView(null, null, getString(R.string.common_cancel),
                null, getResources().getStringArray(R.array.all_emp_sel), this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < allEmpSel.length && position >= 0) {
                    visibleRangeStr = allEmpSel[position];
                    siv_visible_range.setContent(allEmpSel[position]);
                    type = position;
                    // Only the second option shows the employee/organization panel; hiding it does
                    // not clear members or orgs, which submit drops for type 0 instead.
                    if(position==1){
                        ll_emp_org.setVisibility(View.VISIBLE);
                    }else{
                        ll_emp_org.setVisibility(View.GONE);
                    }
                }
            }
        });
        allEmpSelView.show();
    }


    /**
     * 申请合作伙伴结果
     * @param code
     * @param msg
     */
    @Override
    public void addPartnerResult(int code, String msg) {
        // Code 1 is the only success: confirm and close the screen. Any other code shows the
        // message as given.
        if(code==1){
            ToastUtils.showToast(context,getString(R.string.apply_had_sended));
            finish();
        }else{
            ToastUtils.showToast(context,msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only selector returns with request code 873 and RESULT_OK are handled; a cancelled pick
        // or an empty list keeps the previous selection.
        if (requestCode == 873 && resultCode == RESULT_OK) {
            List<PickBean> models = PersonPicker.getInstance().getPickedList();
            if (models != null && models.size() > 0) {
                selectedIds = "";
                map.clear();
                StringBuilder names = new StringBuilder();
                for (PickBean bean : models) {
                    if(TextUtils.isEmpty(selectedIds)){
                        selectedIds = bean.getEmpId();
                    }else{
                        if(!selectedIds.contains(bean.getEmpId())){
                            selectedIds+="_"+bean.getEmpId();
                        }
                    }
                    // Names are comma-joined with a trailing comma that is trimmed below: picks A
                    // and B give "A,B," and then "A,B".
                    names.append(bean.getName()).append(',');
                    map.put(bean.getUserId(),bean.getName());
                }
                // The member or org value sent on submit is this map as JSON, for example
                // {"u1":"A","u2":"B"}; key order is not guaranteed to follow the pick order.
                JSONObject jsonObject = new JSONObject(map);
                String jsonStr = jsonObject.toString();

                String selectedName = names.toString();
                if (selectedName.length() > 0) {
                    int end = selectedName.lastIndexOf(',');
                    selectedName = selectedName.substring(0, end);
                }

                // selectorType still holds the branch that opened the selector, so the result
                // lands in the matching list, label and string.
                if (selectorType == 0) {
                    empList.clear();
                    empList.addAll(models);
                    tv_emp_name.setText(selectedName);
                    members = jsonObject.toString();
                } else {
                    orgList.clear();
                    orgList.addAll(models);
                    tv_org_name.setText(selectedName);
                    orgs = jsonObject.toString();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared picker so these picks do not stay in the singleton after this screen
        // is gone.
        PersonPicker.getInstance().clearData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a tap outside the focused EditText hides the soft keyboard; the
        // touch is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and fall back to onTouchEvent if it does not
        // consume them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Edges count as outside because the checks are strict. For example, a 100x50
     * field at (0,200) with a tap at y=260 returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The back analytics event fires after super has started finishing the activity.
        super.onBackPressed();
        sendActionEvent("查看企业动态-发起合作伙伴申请-返回", "返回");
    }
}
