/*
 * Lets the user pick employees or organisation units, keeping every pick in the shared
 * PersonPicker singleton that this screen's fragments and the search and edit screens also use.
 * Intent extras are read in initData and copied into the arguments of the first fragment, which
 * addFragment places in layout_content. On confirmation, getSelectResult sends the picks back as a
 * Parcelable list under SEARCH_RESULT_KEY through setResult, and can also send them as a local
 * broadcast. In person mode, any picked organisations are first expanded into employees by
 * EmployeeDao without blocking, and the activity finishes only after that result arrives.
 */
package com.belvavik.olinking.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.EmpIdListBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.fragment.OrgPersonListFragment;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.dao.impl.EmployeeDao;
import com.belvavik.olinking.main.PersonAndOrgSelector.EditSelectPersionOrgActivity;
import com.belvavik.olinking.main.PersonAndOrgSelector.ExternalPersonSelectorTopLevelFragment;
import com.belvavik.olinking.main.PersonAndOrgSelector.PersonSelectorTopLevelFragment;
import com.belvavik.olinking.main.PersonAndOrgSelector.SearchOrgActivity;
import com.belvavik.olinking.main.PersonAndOrgSelector.SearchPersonOrOrgActivity;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述：人员选择器
 */
public class PersonSelectorActivity extends AbstractBaseActivity implements PersonPicker.OnAvatarClickListener {
    public static Map<String, Boolean> mSelectOrgIdMad = new HashMap();
    /*返回选择结果的key*/
    public static final String SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY";
    /**
     * The literal "model_key" is written again into the fragment bundle in addFragment, so this
     * value and that literal must stay equal or fragments will read the wrong mode.
     */
    private static final String KEY_MODEL = "model_key";
    /*公司ID*/
    public static final String KEY_COMPANY_ID = "company_id_key";
    public static final String KEY_COMPANY_NAME = "company_name_key";
    /*选择类型*/
    public static final int SELECT_TYPE_PERSION = 0;
    public static final int SELECT_TYPE_ORG = 1;
    /*请求码*/
    public static final int SEARCH_CODE = 873;
    public static final int SELECT_CODE = 333;
    public static final String IS_EMP_OR_ORG_SELECTIOR = "IS_EMP_OR_ORG_SELECTIOR";
    public static final String IS_MUST_CHOICE = "IS_MUST_CHOICE";
    /**
     * Used as the tag of the root fragment, so later addFragment calls with this id find and show
     * that same instance instead of adding a second one.
     */
    private static final String ID_LEVEL_ROOT = "level_root_id";
    private static final String ID_LIST_ROOT = "list_root_id";
    /**
     * Read into fromType. When it is 1, each path that returns a result also sends a
     * "personSelectResultData" broadcast holding the list as JSON and the FROM_CODE value.
     */
    public static final String FROM_TYPE_OF_SELECT = "FROM_TYPE_OF_SELECT";
    public static final String FROM_CODE = "FROM_CODE";

    @BindView(R.id.layout_horizontal_scrollview)
    HorizontalScrollView mScrollView;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.title_org_person)
    TitleView mTitle;
    @BindView(R.id.tv_selected_persion_count)
    TextView tvSelectPersionCount;
    @BindView(R.id.rl_sure_choice)
    RelativeLayout rlSureChoice;
    @BindView(R.id.enterprise_address_book)
    TextView tvEnterpriseAddressBook;
    @BindView(R.id.external_address_book)
    TextView tvExternalAddressBook;

    /**
     * Always this activity. It is set first thing in initData, before any toast or resource lookup
     * uses it.
     */
    private Context context;
    /**
     * initData branches on 1 (picked-avatar strip shown), 3 (more icon in the title) and 4 (file
     * list forwarded). Any other value takes none of these branches.
     */
    private int mode;

    /* 0:人员选择器 1:部门选择器 */
    private int isEmpOrOrgSelector;
    /* 0:选择人员 1:选择部门 */
    private int selectType;
    /* 为1时结果同时以广播发送 */
    private int fromType;
    /*  是否单选*/
    private boolean isSingleElection;
    /**
     * Fetched once, on the first addFragment call.
     */
    private FragmentManager mFragmentManager;
    /**
     * The fragment shown in layout_content. Back handling, resume refresh and avatar deletion are
     * all routed through it by type checks.
     */
    private Fragment mCurrentFragment;
    private String orgId;
    private String fromCode;
    private ArrayList<File> fileListPic;
    private boolean isMustChoice;

    /**
     * A static counter shared with other classes and kept for the whole process. It changes only
     * by deltas, so each addSelectedCount must be matched by a removeSelectedCount with the same
     * amount.
     */
    public static int selectedCount = 0;

    public static void addSelectedCount(int count) {
        selectedCount += count;
    }

    public static void removeSelectedCount(int count) {
        selectedCount -= count;
    }

    /**
     * 启动选择页面，结果通过onActivityResult返回
     */
    public static void start(Activity context, int model, int type, boolean isSingleSelection, int isEmpOrOrgSelector, boolean isMustChoice, String org_id) {
        // initData reads each extra back under these same keys. A caller that omits one gets its
        // default: 0 for the ints, false for the booleans, null for org_id.
        Intent intent = new Intent(context, PersonSelectorActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra("selectType", type);
        intent.putExtra("isSingleSelection", isSingleSelection);
        intent.putExtra("org_id", org_id);
        intent.putExtra(IS_EMP_OR_ORG_SELECTIOR, isEmpOrOrgSelector);
        intent.putExtra(IS_MUST_CHOICE, isMustChoice);
        //启动请使用startActivityForResult
        context.startActivityForResult(intent, SEARCH_CODE);
    }

    @Override
    public void onDataChange(int type) {
    }

    /**
     * Opens with plain startActivity and no request code, so the caller does not get the setResult
     * payload. The list goes under "filesList" and is read back only when mode is 4.
     */
    public static void start(Context context, int model, boolean isSingleSelection, ArrayList<File> filesList) {
        Intent intent = new Intent(context, PersonSelectorActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra("filesList", filesList);
        intent.putExtra("isSingleSelection", isSingleSelection);

        context.startActivity(intent);
    }

    /**
     * The array goes under "fileList", not "filesList". addFragment forwards it whenever it is
     * non-empty, whatever the mode.
     */
    public static void start(Context context, int model, boolean isSingleSelection, String filesList[]) {
        Intent intent = new Intent(context, PersonSelectorActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra("fileList", filesList);
        intent.putExtra("isSingleSelection", isSingleSelection);
        context.startActivity(intent);
    }

    @Override
    public void onAvatarClick() {
        // PersonPicker calls this after registration in mode 1. Deletion is passed to the current
        // fragment if it is one of the two top-level types; any other fragment makes this a no-op.
        if (mCurrentFragment instanceof ExternalPersonSelectorTopLevelFragment) {
            ((ExternalPersonSelectorTopLevelFragment) mCurrentFragment).onAvatarDelete();
        } else if (mCurrentFragment instanceof PersonSelectorTopLevelFragment) {
            ((PersonSelectorTopLevelFragment) mCurrentFragment).onAvatarDelete();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_person_selector);
    }

    @Override
    public void initData() {
        context = this;
        //initialize data
        mode = getIntent().getIntExtra(KEY_MODEL, 0);
        isEmpOrOrgSelector = getIntent().getIntExtra(IS_EMP_OR_ORG_SELECTIOR, 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        fromType = getIntent().getIntExtra(FROM_TYPE_OF_SELECT, 0);
        isSingleElection = getIntent().getBooleanExtra("isSingleSelection", false);
        orgId = getIntent().getStringExtra("org_id");
        isMustChoice = getIntent().getBooleanExtra(IS_MUST_CHOICE, false);
        fromCode = getIntent().getStringExtra(FROM_CODE);

        // The confirm bar is hidden only for single selection in the person selector. For example,
        // single=true with isEmpOrOrgSelector=1 still shows it.
        if (isSingleElection && isEmpOrOrgSelector == 0) {
            rlSureChoice.setVisibility(View.GONE);
        } else {
            rlSureChoice.setVisibility(View.VISIBLE);
        }
        //set close click
        mTitle.setIVRightClickListener(view -> finish());

        if (mode == 1) {
            mScrollView.setVisibility(View.VISIBLE);
            // Registering the strip gives PersonPicker a view for the picked avatars and a
            // listener for their clicks.
            PersonPicker.getInstance().register(mLayoutPicked, this);
        } else if (mode == 3) {
            mTitle.setRightDrawable(R.mipmap.icon_more);
        } else if (mode == 4) {
            fileListPic = (ArrayList) getIntent().getSerializableExtra("filesList");
        }
        // selectType 0 gets the person title; any other value, not only 1, gets the organisation
        // title.
        if (selectType == SELECT_TYPE_PERSION) {
            mTitle.setTitleText(getString(R.string.select_persion));
        } else {
            mTitle.setTitleText(getString(R.string.select_org));
        }


        // The enterprise tab starts highlighted to match the root fragment added next.
        tvEnterpriseAddressBook.setTextColor(context.getResources().getColor(R.color.color_button_blue));
        addFragment(ID_LEVEL_ROOT, 0);
    }

    /**
     * Holds the fragment most recently found or created by addFragment.
     */
    Fragment fragment;

    /**
     * Finds a fragment by tag and shows it, or creates one with the current selector settings and
     * adds it under that tag. It then hides the previous current fragment. flag 0 creates the
     * top-level selector; any other value creates an OrgPersonListFragment.
     */
    public void addFragment(String parentId, int flag) {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        fragment = mFragmentManager.findFragmentByTag(parentId);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("model_key", mode);
            bundle.putInt(IS_EMP_OR_ORG_SELECTIOR, isEmpOrOrgSelector);
            bundle.putInt("selectType", selectType);
            bundle.putBoolean("isSingleSelection", isSingleElection);
            bundle.putString("org_id", orgId);
            if (mode == 4) {
                bundle.putSerializable("filesList", fileListPic);
            }
            // A missing or empty array is left out of the bundle, so the fragment sees no
            // "fileList" key at all.
            if (getIntent().getStringArrayExtra("fileList") != null && getIntent().getStringArrayExtra("fileList").length > 0) {
                bundle.putStringArray("fileList", getIntent().getStringArrayExtra("fileList"));
            }
            if (flag == 0) {
                fragment = new PersonSelectorTopLevelFragment();
            } else {
                fragment = new OrgPersonListFragment();
            }
            fragment.setArguments(bundle);
            ft.add(R.id.layout_content, fragment, parentId);
        } else {
            ft.show(fragment);
        }
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        // commit is not immediate, but mCurrentFragment is updated right away, so later type
        // checks see the new fragment before the transaction runs.
        ft.commit();
        mCurrentFragment = fragment;
    }

    @OnClick({R.id.enterprise_address_book, R.id.external_address_book, R.id.ll_search, R.id.rl_sure_choice, R.id.btn_sure})
    public void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.enterprise_address_book:
                // Only the enterprise tab shows the content frame. The external tab below just
                // hides it and loads no fragment here.
                mLayoutContent.setVisibility(View.VISIBLE);
                tvEnterpriseAddressBook.setTextColor(context.getResources().getColor(R.color.color_button_blue));
                tvExternalAddressBook.setTextColor(context.getResources().getColor(R.color.grey_text));
                // Switches back to the root selector only when a list fragment is current;
                // otherwise the visible fragment stays.
                if (mCurrentFragment instanceof OrgPersonListFragment) {
                    addFragment(ID_LEVEL_ROOT, 0);
                }
                if (selectType == SELECT_TYPE_PERSION) {
                    // The reported event labels depend on selectType, so person and organisation
                    // selectors are told apart.
                    sendActionEvent("人员选择器-企业通讯录", "企业通讯录");
                } else {
                    sendActionEvent("部门选择器-企业通讯录", "企业通讯录");
                }
                break;
            case R.id.external_address_book:
                mLayoutContent.setVisibility(View.GONE);
                tvEnterpriseAddressBook.setTextColor(context.getResources().getColor(R.color.grey_text));
                tvExternalAddressBook.setTextColor(context.getResources().getColor(R.color.color_button_blue));
                if (mCurrentFragment instanceof OrgPersonListFragment) {
                }
                if (selectType == SELECT_TYPE_PERSION) {
                    sendActionEvent("人员选择器-外部联系人", "外部联系人");
                } else {
                    sendActionEvent("部门选择器-外部联系人", "外部联系人");
                }
                break;
            case R.id.ll_search:
                // isEmpOrOrgSelector 1 opens the organisation search and anything else opens the
                // person-or-organisation search. Both receive the same selection settings and
                // orgId.
                if (isEmpOrOrgSelector == 1) {
                    SearchOrgActivity.start(this, selectType, isSingleElection, 0,isEmpOrOrgSelector,orgId);
                } else {
                    SearchPersonOrOrgActivity.start(this, selectType, isSingleElection, 0,isEmpOrOrgSelector,orgId);
                }
                break;
            case R.id.rl_sure_choice:
                // Opens the screen that edits the current picks. Its changes show up when onResume
                // recounts.
                EditSelectPersionOrgActivity.start(this, selectType);
                if (selectType == SELECT_TYPE_PERSION) {
                    sendActionEvent("人员选择器-企业通讯录-已选列表", "已选列表");
                } else {
                    sendActionEvent("部门选择器-企业通讯录-已选列表", "已选列表");
                }
                break;
            case R.id.btn_sure:
                // Confirmation may finish the activity at once or wait for the employee expansion
                // in getEmpIdList.
                getSelectResult();
                if (selectType == SELECT_TYPE_PERSION) {
                    sendActionEvent("人员选择器-企业通讯录-确认", "确认");
                } else {
                    sendActionEvent("部门选择器-企业通讯录-确认", "确认");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The top-level fragment first gets a chance to pop its own child. Only when nothing was
        // popped does the activity refresh and close.
        if (mCurrentFragment instanceof PersonSelectorTopLevelFragment) {
            boolean isFragmentRemove = ((PersonSelectorTopLevelFragment) mCurrentFragment).popChildFragment();
            if (isFragmentRemove) {
                return;
            }
        }
        if (mCurrentFragment instanceof PersonSelectorTopLevelFragment) {
            ((PersonSelectorTopLevelFragment) mCurrentFragment).updateAdapter(false);
            ((PersonSelectorTopLevelFragment) mCurrentFragment).onSelectPersionCount();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Picks can change in the search and edit screens through the shared PersonPicker, so the
        // count and the fragment's list are refreshed each time this screen returns.
        onSelectPersionCount();
        if (mCurrentFragment instanceof PersonSelectorTopLevelFragment) {
            ((PersonSelectorTopLevelFragment) mCurrentFragment).updateAdapter(false);
            ((PersonSelectorTopLevelFragment) mCurrentFragment).onSelectPersionCount();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 已选人员
     */
    public void onSelectPersionCount() {
        // Builds the summary line. With organisations "A" and "B" picked and 3 people, the names
        // become "A、B、", which is trimmed to "A、B" and formatted with "3" in the person selector.
        ArrayList<PickBean> mOrgList = PersonPicker.getInstance().getmPickedListOfOrg();
        String mStringName;
        int pickedCount = PersonPicker.getInstance().getSelectedListSize();
        StringBuilder sb = new StringBuilder();
        if (mOrgList.size() != 0) {
            for (PickBean bean : mOrgList) {
                sb.append(bean.getName()).append('、');
            }
            // Because the list is non-empty, a '、' follows the last name, and lastIndexOf removes
            // exactly that trailing separator.
            mStringName = sb.toString().substring(0, sb.toString().lastIndexOf('、'));
            if (isEmpOrOrgSelector == 0) {
                if (pickedCount == 0) {
                    mStringName = String.format(getString(R.string.selected_org_count), pickedCount + "人");
                } else {
                    mStringName = String.format(getString(R.string.selected_emp_count), pickedCount + "", mStringName);
                }
            } else {
                mStringName = String.format(getString(R.string.selected_org_count), mStringName);
            }
        } else {
            if (isEmpOrOrgSelector == 0) {
                // With no organisations in the person selector, only the count is shown, e.g. "2人"
                // for two picks.
                mStringName = String.format(getString(R.string.selected_org_count), PersonPicker.getInstance().getSelectedListSize() + "人");
            } else {
                mStringName = String.format(getString(R.string.selected_org_count), "");
            }

        }
        tvSelectPersionCount.setText(mStringName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and other request codes, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SEARCH_CODE) {
                getSelectResult();
            }
        }
    }

    public void getSelectResult() {
        // Both lists come from PersonPicker, so the result is whatever is picked at the moment of
        // confirmation.
        ArrayList<PickBean> mOrgList = PersonPicker.getInstance().getmPickedListOfOrg();
        ArrayList<PickBean> mEmplList = PersonPicker.getInstance().getmPickedListOfEmp();
        if (isEmpOrOrgSelector == 1) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(SEARCH_RESULT_KEY, mOrgList);
            // The intent is built before this check. On an empty list with a required choice, a
            // toast is shown and the activity stays open with no result set.
            if (mOrgList != null && mOrgList.size() == 0 && isMustChoice) {
                ToastUtils.showToast(context, getString(R.string.atleast_choice_one_org));
                return;
            }
            // sendBroadcastSync delivers to receivers in this process before it returns, so they
            // run before setResult and finish.
            if (fromType == 1) {
                Intent intent2 = new Intent("personSelectResultData");
                Bundle mBundle = new Bundle();
                mBundle.putString("personSelectResultDataKey", GsonUtils.JavaList2Json(mOrgList));
                mBundle.putString("fromCode", fromCode);
                intent2.putExtras(mBundle);
                LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent2);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // In the person selector, any picked organisation sends the flow to the server
            // expansion instead of returning the lists directly.
            if (mOrgList.size() != 0) {
                getEmpIdList();
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(SEARCH_RESULT_KEY, mEmplList);
                if (mEmplList != null && mEmplList.size() == 0 && isMustChoice) {
                    ToastUtils.showToast(context, getString(R.string.atleast_choice_one_persion));
                    return;
                }
                if (fromType == 1) {
                    Intent intent2 = new Intent("personSelectResultData");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("personSelectResultDataKey", GsonUtils.JavaList2Json(mEmplList));
                    mBundle.putString("fromCode", fromCode);
                    intent2.putExtras(mBundle);
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent2);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * Joins picked employee ids and picked organisation ids (both taken via getEmpId) into
     * comma-separated strings. It asks EmployeeDao for the expanded employee list, then replaces
     * the picker contents with that list and returns it like getSelectResult does.
     */
    public void getEmpIdList() {

        // This early check runs before any server call, on the total picked size.
        if (PersonPicker.getInstance().getSelectedListSize() == 0 && isMustChoice && isEmpOrOrgSelector == 0) {
            ToastUtils.showToast(context, getString(R.string.atleast_choice_one_persion));
            return;
        } else {

            List<PickBean> mEmpList = PersonPicker.getInstance().getmPickedListOfEmp();
            List<PickBean> mOrgList = PersonPicker.getInstance().getmPickedListOfOrg();
            StringBuilder sbEmp = new StringBuilder();
            StringBuilder sbOrg = new StringBuilder();
            if (mEmpList != null && mEmpList.size() > 0) {
                for (PickBean bean : mEmpList) {
                    sbEmp.append(bean.getEmpId()).append(',');
                }
            }
            if (sbEmp.length() > 0) {
                // Drops the comma after the last id, e.g. "e1,e2," becomes "e1,e2". An empty
                // builder is left as "".
                sbEmp = new StringBuilder(sbEmp.substring(0, sbEmp.toString().lastIndexOf(',')));
            }
            if (mOrgList != null && mOrgList.size() > 0) {
                for (PickBean bean : mOrgList) {
                    sbOrg.append(bean.getEmpId()).append(',');
                }
            }
            if (sbOrg.length() > 0) {
                sbOrg = new StringBuilder(sbOrg.substring(0, sbOrg.toString().lastIndexOf(',')));
            }

            EmployeeDao dao = new EmployeeDao();
            // Organisation ids go first and employee ids second. Results are observed on the main
            // thread because the callback shows toasts, sets the result and finishes.
            dao.getEmpIdList(sbOrg.toString(), sbEmp.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<EmpIdListBean>() {
                        @Override
                        public void call(EmpIdListBean bean) {
                            // A null response leaves the picker unchanged and keeps the activity
                            // open.
                            if (bean == null) {
                                return;
                            }
                            // The picker is cleared and refilled with the expanded list, so later
                            // count refreshes and confirmations see employees instead of the
                            // original organisation picks.
                            PersonPicker.getInstance().clearData();
                            ArrayList<PickBean> mPickList = bean.getPickBeanList();
                            for (PickBean bean2 : mPickList) {
                                PersonPicker.getInstance().addData(bean2);
                            }

                            // The required-choice check runs again on the expanded list, since
                            // organisations can expand to no employees. Here the picker has
                            // already been replaced.
                            if (mPickList != null && mPickList.size() == 0 && isMustChoice && isEmpOrOrgSelector == 0) {
                                ToastUtils.showToast(context, getString(R.string.atleast_choice_one_persion));
                                return;
                            } else if (mPickList != null && mPickList.size() == 0 && isMustChoice && isEmpOrOrgSelector == 1) {
                                ToastUtils.showToast(context, getString(R.string.atleast_choice_one_org));
                                return;
                            }

                            if (fromType == 1) {
                                Intent intent2 = new Intent("personSelectResultData");
                                Bundle mBundle = new Bundle();
                                mBundle.putString("personSelectResultDataKey", GsonUtils.JavaList2Json(mPickList));
                                mBundle.putString("fromCode", fromCode);
                                intent2.putExtras(mBundle);
                                LocalBroadcastManager.getInstance(context).sendBroadcastSync(intent2);
                            }
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra(SEARCH_RESULT_KEY, mPickList);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure only a toast is shown. The picker is cleared only on
                            // success, so the original picks remain and the user can confirm
                            // again.
                            ToastUtils.showToast(context, "选择失败");
                        }
                    });
        }
    }
}
