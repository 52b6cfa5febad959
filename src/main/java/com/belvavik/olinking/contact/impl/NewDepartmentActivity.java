/*
 * Runs the screen that creates a department. The user types a name, picks a parent department
 * through ChooseDeptActivity, optionally writes a description through InputOrgDescriptionActivity,
 * and enters a level. Each parent pick sends the parent id to NewDepartmentPresenter.getOrgCode,
 * and showResultForGetOrgCode derives the minimum allowed level from the returned code. The
 * title's right-click listener checks the inputs and calls newDepartment, keeping child 5 of the
 * title disabled until showResultForNewDepartment re-enables it. A successful create closes the
 * screen.
 */
package com.belvavik.olinking.contact.impl;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.contact.iview.INewDepartmentView;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.customerview.SimpleItemView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.presenter.NewDepartmentPresenter;

public class NewDepartmentActivity extends AbstractBaseActivity implements INewDepartmentView {

    /**
     * onActivityResult matches this request code to read the "description" extra into the
     * description row.
     */
    public static final int REQUEST_CODE_INPUT_DESCRIPTION = 0x102;
    @BindView(R.id.title_new_department)
    TitleView mTitle;
    @BindView(R.id.et_org_name)
    EditText mEtOrgName;
    /**
     * Shows the chosen parent's name; a tap on it runs selectParentDepartment.
     */
    @BindView(R.id.tv_parent_department)
    SimpleItemView pDeaprtment;

    @BindView(R.id.tv_org_description)
    SimpleItemView orgDescription;
    /**
     * vDepCode and tv_dep_code2 both display the code fetched for the chosen parent.
     */
    @BindView(R.id.tv_dep_code)
    SimpleItemView vDepCode;
    @BindView(R.id.et_dep_level)
    EditText vDepLevel;

    @BindView(R.id.tv_dep_code2)
    EditText tv_dep_code2;

    private NewDepartmentPresenter mPresenter;

    /**
     * Id of the chosen parent department; it stays empty until a pick returns, and the submit
     * check rejects an empty id.
     */
    private String pid;
    /**
     * The last description returned by the editor, passed back to
     * InputOrgDescriptionActivity.start on the next tap.
     */
    private String description;
    /**
     * Code from showResultForGetOrgCode, sent unchanged with the new department; it is null if no
     * code was fetched.
     */
    private String mOrgCode;
    /**
     * Minimum allowed level, kept as a string and parsed for each comparison; with "-1" any level
     * of 0 or more passes until a code arrives.
     */
    private String mOrgLevel = "-1";

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context ctx) {
        Intent i = new Intent(ctx, NewDepartmentActivity.class);
        ctx.startActivity(i);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_new_department);
    }

    @Override
    public void initData() {
        mPresenter = new NewDepartmentPresenter(this);
        // Keeps a long description to one line, cut off with an ellipsis at the end.
        orgDescription.getContent().setMaxLines(1);
        orgDescription.getContent().setEllipsize(TextUtils.TruncateAt.END);

        mTitle.setTvRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (name, parent, level present, level not below mOrgLevel),
                // and the first failure shows a toast and stops; for example, code "1.3.7" sets
                // mOrgLevel to "3", so entering 2 is refused with a message ending in 3.
                if (TextUtils.isEmpty(mEtOrgName.getText().toString())) {
                    ToastUtils.showToast(NewDepartmentActivity.this, getString(R.string.require_input_department_name));
                    return;
                } else if (TextUtils.isEmpty(pid)) {
                    ToastUtils.showToast(NewDepartmentActivity.this, getString(R.string.string_alert_select_department));
                    return;
                } else if (TextUtils.isEmpty(vDepLevel.getText().toString())) {
                    ToastUtils.showToast(NewDepartmentActivity.this, getString(R.string.require_institutional_level));
                    return;
                } else if (Integer.parseInt(vDepLevel.getText().toString()) < Integer.parseInt(mOrgLevel)) {
                    ToastUtils.showToast(NewDepartmentActivity.this, getString(R.string.institutional_level_error) + mOrgLevel);
                    return;
                }
                // Child 5 of the title stays unclickable and disabled during the request, so
                // repeat taps cannot send duplicates; showResultForNewDepartment turns it back on.
                mTitle.getChild(5).setClickable(false);
                mTitle.getChild(5).setEnabled(false);
                // Sends the row's current description text, not the description field, together
                // with the fetched code and the level as typed.
                mPresenter.newDepartment(GlobalInfoOA.getInstance().getTempCompanyId(), pid,
                        mEtOrgName.getText().toString(), orgDescription.getContentText(), mOrgCode, vDepLevel.getText().toString());
                // Records an action event for this confirm tap, with type 4.
                addActionEvent("确定", 4);
            }
        });

        mEtOrgName.setFilters(new InputFilter[]{FilterUtils.emojiFilter(), FilterUtils.lengthFilter(40)});
        vDepLevel.setFilters(new InputFilter[]{FilterUtils.pureNumberFilter(), FilterUtils.lengthFilter(2)});

        vDepLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only warns while typing; the submit check is what actually blocks a low level.
                String tmp = charSequence.toString();
                if (!TextUtils.isEmpty(tmp)) {
                    if (Integer.parseInt(tmp) < Integer.parseInt(mOrgLevel)) {
                        ToastUtils.showToast(NewDepartmentActivity.this, getString(R.string.institutional_level_error)
                                + mOrgLevel);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void showResultForNewDepartment(ResponseObject responseObject) {
        // Re-enabled before the null check, so a null response still frees the button.
        mTitle.getChild(5).setClickable(true);
        mTitle.getChild(5).setEnabled(true);
        if (responseObject == null) return;
        // The response code is passed to showFailureMsg whatever the outcome, and only a
        // successful response closes the screen.
        showFailureMsg(responseObject.getCode());
        if (responseObject.isSuccessfully()) {
            finish();
        }
    }

    @Override
    public void showResultForGetOrgCode(ResponseObject responseObject) {
        if (responseObject == null) return;
        if (responseObject.isSuccessfully()) {
            if (responseObject.getData() != null) {
                mOrgCode = String.valueOf(responseObject.getData());
                if (!TextUtils.isEmpty(mOrgCode)) {
                    vDepCode.setContent(mOrgCode);
                    tv_dep_code2.setText(mOrgCode);
                    // The level is the number of dot-separated segments in the code
                    String[] arr = mOrgCode.split("\\.");
                    if (arr != null) {
                        // For "1.3.7" this gives 3, and a code without dots gives 1.
                        mOrgLevel = String.valueOf(arr.length);
                    } else {
                        mOrgLevel = "-1";
                    }
                    // Setting the text fires the level watcher with a value equal to mOrgLevel, so
                    // no warning toast appears.
                    vDepLevel.setText(mOrgLevel);
                }
            }
        } else {
            // On failure mOrgCode and mOrgLevel keep their earlier values.
            showFailureMsg(responseObject.getCode());
        }
    }

    @OnClick(R.id.tv_parent_department)
    public void selectParentDepartment(View v) {
        // The picked department comes back through onActivityResult under
        // ChooseDeptActivity.REQUEST_CODE.
        ChooseDeptActivity.start(this);
    }

    @OnClick(R.id.tv_org_description)
    public void clickToInputDescription(View v) {
        InputOrgDescriptionActivity.start(this, description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the description editor's result. ChooseDeptActivity.REQUEST_CODE is handled as the
        // parent-department pick, which is read from "pid_key" and "name_key".
        if (requestCode == REQUEST_CODE_INPUT_DESCRIPTION && resultCode == RESULT_OK && data != null) {
            description = data.getStringExtra("description");
            orgDescription.setContent(description);
        } else if (requestCode == ChooseDeptActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            pid = data.getStringExtra("pid_key");
            String pName = data.getStringExtra("name_key");
            pDeaprtment.setContent(pName);
            // Each new parent refetches the code, so the minimum level follows the latest pick.
            mPresenter.getOrgCode(GlobalInfoOA.getInstance().getTempCompanyId(), pid);
        }
    }


    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // Creates the dialog only when LoadingDialogs reports none showing, so overlapping loads
        // share one dialog.
        if (!LoadingDialogs.isShow()) {
            LoadingDialogs.createLoadingDialog(this, msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Records the back action after the default back handling runs.
        addActionEvent("返回", 4);
    }
}
