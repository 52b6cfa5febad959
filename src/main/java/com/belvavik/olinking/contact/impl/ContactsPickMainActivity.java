/*
 * Runs a contact picker. Callers start it through one of the invoke overloads, or the system share
 * sheet sends files to it. initData turns the intent extras into arguments for a root
 * ContactsMainFragment, and deeper list fragments are stacked with addFragment. The picks live in
 * the shared PersonPicker instance, which this activity registers with as listener, so
 * onDataChange and onAvatarClick are called back as the selection changes. The confirm text in the
 * title bar reads PersonPicker and returns a result whose shape depends on idType. onDestroy
 * unregisters and clears PersonPicker so the next picker starts empty.
 */
package com.belvavik.olinking.contact.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.contact.fragment.ContactsMainFragment;
import com.belvavik.olinking.contact.fragment.FriendsFragment;
import com.belvavik.olinking.contact.fragment.GroupListFragment;
import com.belvavik.olinking.contact.fragment.GroupMemberListFragment;
import com.belvavik.olinking.contact.fragment.OrgPersonListFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.FileUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ContactsPickMainActivity extends AbstractBaseActivity implements PersonPicker.OnAvatarClickListener {
    /**
     * Intent extra keys under which picked results go back to the caller; idType 0 uses
     * KEY_RESULT, KEY_NAME_RESULT and, with exactly one pick, KEY_ICON_RESULT, while idType 2 uses
     * KEY_LIST_RESULT.
     */
    public static final String KEY_LIST_RESULT = "result_list_key";
    public static final String KEY_NAME_RESULT = "result_name_key";
    public static final String KEY_ICON_RESULT = "result_icon_key";

    /**
     * Used only by the overload that passes a preselected list; the other overloads use
     * REQUEST_CODE_SELECT or a code the caller gives.
     */
    public static final int REQUEST_CODE_SELECT_EMPLOYEE = 873;
    public static final int REQUEST_CODE_SELECT = 1;

    public static final String KEY_RESULT = "result_key";
    @BindView(R.id.title_pick_contacts)
    TitleView mTitle;

    /**
     * Local files resolved by shareFile from a share intent; left null on a normal launch.
     */
    ArrayList<File> fileList;
    /**
     * One string per shared item, passed to the fragment as the "fileList" argument.
     */
    String[] fileUri;

    @BindView(R.id.layout_picked)
    HorizontalScrollView layout_picked;

    Button button;
    @BindView(R.id.layout_picked_person)
    LinearLayout mLayoutPicked;

    private boolean multipleChoose;//选择人：单/多
    private int range;//选择范围，3和4时标题显示为选择人员
    private int idType;//选择值的类型 0=返回id和name -1=分享文件 2=返回PickBean列表 3=返回列表并进入聊天
    private int mode;//选择模式，1、2、4时默认选中
    private Fragment currentFragent;

    private ContactsMainFragment fragment;            // 联系人主页Fragment
    private boolean firstAdd = true;                 //第一次添加
    private Context context;

    /**
     * Person handed in by the caller; these stay empty unless a non-empty "userId" extra arrives,
     * and they are forwarded to the fragment either way.
     */
    String userId = "";
    String userName = "";
    String icon = "";
    /**
     * Caller marker read with the user fields; 111 makes confirm demand at least two picks when
     * idType is 0.
     */
    private int fromWhichActivity;
    /**
     * Preselected list from the "list" extra, null when the caller used an overload that does not
     * send it.
     */
    public ArrayList<PickBean> circulationPickList;

    /**
     * Every invoke overload starts the picker for a result and writes its parameters as extras
     * under the names initData reads back.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, boolean multipleChoose) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        intent.putExtra("multipleChoose", multipleChoose);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Sends a preselected list, read back as circulationPickList; this overload's request code
     * lets the caller tell this result apart.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, ArrayList list) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        intent.putExtra("list", list);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_EMPLOYEE);
    }

    /**
     * Carries a person's id, icon and name plus a caller marker; multipleChoose is not sent, so
     * initData reads it as false.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, String userId, String icon, String userName, int fromWhichActivity) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        intent.putExtra("userId", userId);
        intent.putExtra("icon", icon);
        intent.putExtra("userName", userName);
        intent.putExtra("fromWhichActivity", fromWhichActivity);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * As above plus files; initData forwards "filesList" to the fragment only when mode is 4.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, String userId, String icon, String userName, int fromWhichActivity, ArrayList<File> fileList) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        intent.putExtra("userId", userId);
        intent.putExtra("icon", icon);
        intent.putExtra("userName", userName);
        intent.putExtra("fromWhichActivity", fromWhichActivity);
        intent.putExtra("filesList", fileList);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * As above with a Module, which initData also forwards only in mode 4.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, String userId, String icon, String userName, int fromWhichActivity, Module module) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        intent.putExtra("userId", userId);
        intent.putExtra("icon", icon);
        intent.putExtra("userName", userName);
        intent.putExtra("fromWhichActivity", fromWhichActivity);
        intent.putExtra("module", module);
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Minimal launch with a request code chosen by the caller, single choice and no user fields.
     */
    public static void invoke(Activity activity, int range, int idType, int mode, int requestCode) {
        Intent intent = new Intent(activity, ContactsPickMainActivity.class);
        intent.putExtra("range", range);
        intent.putExtra("idType", idType);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_contacts_pick_main);

        ActivityManagers.addShareActivity(this);
    }

    @Override
    public void initData() {
        // Kept so the click lambdas below can show toasts and start ChatActivity with this
        // activity as context.
        context = this;
        fragment = new ContactsMainFragment();
        Bundle bundle = new Bundle();
        // Unchecked cast; it is null when the extra is absent.
        circulationPickList = (ArrayList<PickBean>) getIntent().getSerializableExtra("list");

        // A system share intent overrides any extras: range 0, idType -1 and mode 0, so selectMode
        // is left unset and the right title text is cleared.
        if (getIntent().getAction() != null && (getIntent().getAction().equals(Intent.ACTION_SEND)
                || getIntent().getAction().equals(Intent.ACTION_SEND_MULTIPLE))) {
            // shareFile subscribes without a scheduler, so its chain runs synchronously here and
            // fileUri is filled before it goes into the bundle.
            shareFile(getIntent());
            this.range = 0;
            this.idType = -1;
            this.mode = 0;

            //将文件Uri 传递进Fragment
            bundle.putStringArray("fileList", fileUri);

            mTitle.setRightText(null);
        } else {
            // Defaults when extras are missing are range 0, idType 0 and mode 1, so a bare launch
            // gets selectMode 1 and confirm returns ids and names.
            this.range = getIntent().getIntExtra("range", 0);
            this.idType = getIntent().getIntExtra("idType", 0);
            this.mode = getIntent().getIntExtra("mode", 1);
        }

        // Read on both paths and defaults to false when the extra is absent.
        multipleChoose = getIntent().getBooleanExtra("multipleChoose", false);
        if (this.range == 3 || this.range == 4) {

            mTitle.setTitleText(getString(R.string.select_person));
        }

        bundle.putInt("model_key", this.mode);
        bundle.putInt("range", this.range);
        bundle.putBoolean("multipleChoose", multipleChoose);
        bundle.putBoolean("hideGroup", getIntent().getBooleanExtra("hideGroup", false));

        // The user fields are copied only for a non-empty id; otherwise they keep their empty
        // defaults and fromWhichActivity stays 0.
        if (getIntent().getStringExtra("userId") != null && !TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = getIntent().getStringExtra("userId");
            icon = getIntent().getStringExtra("icon");
            userName = getIntent().getStringExtra("userName");
            fromWhichActivity = getIntent().getIntExtra("fromWhichActivity", 0);
        }
        // Company and employee come from the global session holder, not from the intent.
        bundle.putString("companyId", GlobalInfoOA.getInstance().getCompanyId());
        bundle.putString("empId", GlobalInfoOA.getInstance().getEmpId());
        bundle.putString("companyName", GlobalInfoOA.getInstance().getCompanyName());

        bundle.putString("userId", userId);
        bundle.putString("icon", icon);
        bundle.putString("userName", userName);

        // Modes 1, 2 and 4 put selectMode 1 into the bundle; modes 0 and 3 leave the key out.
        if (this.mode == 2 || this.mode == 1 || this.mode == 4) {
            bundle.putInt("selectMode", 1);//默认选中操作
        }

        // Mode 4 hides the confirm text, so the fragment has to drive the flow there; the local
        // fileList below shadows the field that only shareFile fills.
        if (this.mode == 4) {
            mTitle.setRightTextVisibility(View.INVISIBLE);

            ArrayList<File> fileList = (ArrayList<File>) getIntent().getSerializableExtra("filesList");
            Module module = (Module) getIntent().getSerializableExtra("module");

            bundle.putSerializable("filesList", fileList);
            bundle.putSerializable("module", module);
        }

        // Arguments must be set before the fragment is added; as the first add, it goes in without
        // a back stack entry.
        fragment.setArguments(bundle);
        addFragment(fragment);

        // Registers the row that shows picked people, and this activity as listener, with the
        // shared picker.
        PersonPicker.getInstance().register(mLayoutPicked, this);

        // The picker instance is shared, so picks can already exist when the screen opens; the row
        // is shown only if the list is non-empty.
        if (PersonPicker.getInstance().getPickedList() == null || PersonPicker.getInstance().getPickedList().size() == 0) {
            layout_picked.setVisibility(View.GONE);
        } else {
            layout_picked.setVisibility(View.VISIBLE);
        }

        button = findViewById(R.id.btn_delete);

        button.setOnClickListener(v -> {
            ToastUtils.showToast(this, "diu");
            PersonPicker.getInstance().removeData("", "002018051510061012100006371170");
        });

        // Confirm: idType 0 returns ids, group name and a copy of the PickBean list, then clears
        // the picker; idType 2 returns the picker's list without clearing it; idType 3 opens a
        // chat instead. Any other idType sets no result, so the caller gets RESULT_CANCELED, but
        // the activity still finishes.
        mTitle.setTvRightClickListener(v -> {
            Intent intent = new Intent();
            if (idType == 0) {    //返回ID和Name
                // 群成元检验最少人数
                if (fromWhichActivity == 111) {
                    // Example: with fromWhichActivity 111 and one pick, a toast shows and the
                    // early return keeps the picker open.
                    if (PersonPicker.getInstance().getPickedList().size() < 2) {
                        ToastUtils.showToast(context, getString(R.string.groud_at_least_person));
                        return;
                    }
                }
                intent.putExtra(KEY_RESULT, PersonPicker.getInstance().getUserIdData());
                intent.putExtra(KEY_NAME_RESULT, PersonPicker.getInstance().getGroupName());
                // Copied into a new ArrayList, so the list placed in the intent is a separate
                // container from the one clearData below empties.
                intent.putParcelableArrayListExtra("PickBeanList", new ArrayList<>(PersonPicker.getInstance().getPickedList()));

                // The avatar is returned only when exactly one person is picked.
                if (PersonPicker.getInstance().getPickedList() != null && PersonPicker.getInstance().getPickedList().size() == 1) {
                    intent.putExtra(KEY_ICON_RESULT, PersonPicker.getInstance().getPickedList().get(0).getAvatar());
                }
                // Must come after every extra has been read from the picker, since it clears the
                // data they come from.
                PersonPicker.getInstance().clearData();
                setResult(RESULT_OK, intent);
            } else if (idType == 2) {//返回的是PickBean列表
                intent.putExtra(KEY_LIST_RESULT, PersonPicker.getInstance().getPickedList());
                setResult(RESULT_OK, intent);
            } else if (idType == 3) {
                intent.putExtra(KEY_LIST_RESULT, PersonPicker.getInstance().getPickedList());
                ChatActivity.start(context, "", "", "", 1, null, null, 11);
            }
            finish();
            addActionEventWithTwoRank("确定", 0);
        });
    }

    /**
     * The first fragment is added without a back stack entry, so pressing back from it leaves the
     * activity. Later fragments hide the one before and go on the back stack. All of them share the
     * tag "contacts_main", and currentFragent tracks the last one added for onAvatarClick.
     */
    public void addFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().add(R.id.layout_content, fragment, "contacts_main");
        if (!firstAdd) {
            // hide needs the fragment from the previous call; firstAdd skips this step on the
            // first call, when currentFragent is still null.
            ft.hide(currentFragent).addToBackStack("");
        }
        ft.commit();
        firstAdd = false;
        currentFragent = fragment;
    }

    /**
     * Resolves shared content into local files. ACTION_SEND reads one URI from EXTRA_STREAM, and
     * ACTION_SEND_MULTIPLE walks the ClipData items. If nothing can be read, it shows a toast and
     * finishes.
     */
    @SuppressLint("CheckResult")
    private void shareFile(Intent intent) {
        if (Objects.requireNonNull(intent.getAction()).equals(Intent.ACTION_SEND)) {

            Observable.just(intent).map(new Func1<Intent, File>() {
                @Override
                public File call(Intent intent) {
                    Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    // RxJava 1 lets null pass through map, so a missing stream reaches the
                    // subscriber's else branch.
                    if (imageUri == null) return null;

                    fileUri = new String[1];
                    fileUri[0] = String.valueOf(imageUri);

                    // A null result means the URI could not be resolved to a file, which the
                    // subscriber treats like a missing stream.
                    File realFile = FileUtils.getFileByUri(imageUri, ContactsPickMainActivity.this);


                    return realFile;
                }
            }).subscribe(new Action1<File>() {
                @Override
                public void call(File realFile) {
                    if (realFile != null) {
                        fileList = new ArrayList<>();
                        fileList.add(realFile);
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_share_file_get_error));
                        ContactsPickMainActivity.this.finish();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors are only reported; unlike the null case, the activity stays open.
                    showErrorMsg("ContactsPickMainActivity##shareOneFile##" + throwable.getMessage());
                }
            });

        } else if (intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {

            Observable.just(intent).map(new Func1<Intent, ClipData>() {
                @Override
                public ClipData call(Intent intent) {
                    return intent.getClipData();
                }
            }).subscribe(new Action1<ClipData>() {

                @Override
                public void call(ClipData clipData) {

                    if (clipData != null) {
                        fileList = new ArrayList<>();
                        // fileUri keeps every item even when its file cannot be resolved; for
                        // example, 3 items with one unresolved give 3 URIs but 2 files.
                        fileUri = new String[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);

                            fileUri[i] = String.valueOf(item.getUri());

                            File realFile = FileUtils.getFileByUri(item.getUri(), ContactsPickMainActivity.this);
                            if (realFile != null) {
                                fileList.add(realFile);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), getString(R.string.tip_share_file_get_error));
                        ContactsPickMainActivity.this.finish();
                    }
                }
            }, new Action1<Throwable>() {

                @Override
                public void call(Throwable throwable) {
                    showErrorMsg("ContactsPickMainActivity##shareFile##" + throwable.getMessage());
                }
            });


        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregister before clearing so the cleared state is not reported back to this closing
        // screen; the loop then removes the five preference keys check0 to check4.
        PersonPicker.getInstance().unregister(mLayoutPicked, null);
        PersonPicker.getInstance().clearData();
        for (int i = 0; i < 5; i++) {
            SPUtils.remove(this, "check" + i);
        }
        super.onDestroy();
    }

    @Override
    public void onAvatarClick() {
        // Only the last added fragment is refreshed, matched by type; OrgPersonListFragment uses
        // refresh() instead of refreshData(), and any other type is ignored.
        if (currentFragent instanceof FriendsFragment) {
            ((FriendsFragment) currentFragent).refreshData();
        } else if (currentFragent instanceof GroupListFragment) {
            ((GroupListFragment) currentFragent).refreshData();
        } else if (currentFragent instanceof GroupMemberListFragment) {
            ((GroupMemberListFragment) currentFragent).refreshData();
        } else if (currentFragent instanceof OrgPersonListFragment) {
            ((OrgPersonListFragment) currentFragent).refresh();
        } else if (currentFragent instanceof ContactsMainFragment) {
            ((ContactsMainFragment) currentFragent).refreshData();
        }
    }

    @Override
    public void onDataChange(int size) {
        // Receives the new pick count; for example, 3 picks show the row and set the title to the
        // confirm string followed by "(3)".
        if (size == 0) {
            layout_picked.setVisibility(View.GONE);
        } else {
            layout_picked.setVisibility(View.VISIBLE);
        }
        mTitle.setRightText(getString(R.string.confirm) + "(" + size + ")");
        // With range 3, any change, including a drop to zero, returns the list and ends the picker
        // at once; other ranges refresh the root ContactsMainFragment, not currentFragent.
        if (this.range == 3) {
            Intent intent = new Intent();
            intent.putExtra(KEY_LIST_RESULT, PersonPicker.getInstance().getPickedList());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            fragment.refreshData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen started with request code 279 that replies 290 also ends the picker with
        // RESULT_OK; the list is added only when idType is 2, otherwise the intent is empty.
        if (requestCode == 279 && resultCode == 290) {
            Intent intent = new Intent();
            if (idType == 2) {
                intent.putExtra(KEY_LIST_RESULT, PersonPicker.getInstance().getPickedList());
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Ranges 3 and 4 leave at once without popping stacked fragments; for other ranges super
        // pops the back stack first, so only the root fragment's back press leaves.
        if (this.range == 3 || this.range == 4) {
            finish();
        } else {
            super.onBackPressed();
        }
        addActionEventWithTwoRank("返回", 0);
    }
}
