/*
 * Shows the grid of application modules for the current company and lets the user switch company
 * and open modules. ApplicationPresenter loads the company list and the module list and reports
 * back through the IApplicationView methods. showCompanyList brings GlobalInfoOA into line with
 * the chosen company and fills the title's dropdown; showModuleList feeds ModuleAdapter;
 * controlTips switches between the grid and an error panel. A module click maps the module's
 * entrance string to an activity class through IntentUtils and starts it. Schedule and team
 * screens first go through a calendar permission request, and the fields clazz and bundle carry
 * the chosen target into that permission callback.
 */
package com.belvavik.olinking.application;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.SystemUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.activity.CirculationMainActivity;
import com.belvavik.olinking.application.mobileapproval.iview.IApplicationView;
import com.belvavik.olinking.application.teamdynamic.activity.TeamDynamicActivity;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.base.AbstractBaseFragment;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.bean.vo.CalendarSyncBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.customerview.SelectView;
import com.belvavik.olinking.customerview.TitleView;
import com.belvavik.olinking.greendao.CalendarSyncBeanDao;
import com.belvavik.olinking.presenter.ApplicationPresenter;
import com.belvavik.olinking.schedule.ScheduleActivity;
import com.belvavik.olinking.utils.IntentUtils;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.SecuritySPUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import ionic.starter.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsFragment extends AbstractBaseFragment implements IApplicationView {

    @BindView(R.id.title_fragment_application)
    TitleView mTitle;
    @BindView(R.id.module_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    MKLoader progressBar;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.select_view)
    SelectView mSelectView;
    @BindView(R.id.load_error)
    RelativeLayout loadError;
    @BindView(R.id.error_imageView)
    ImageView errorImageView;
    @BindView(R.id.error_textView)
    TextView errorTextView;
    @BindView(R.id.fl_app_content)
    RelativeLayout flAppContent;

    private ApplicationPresenter mPresenter;
    private ModuleAdapter moduleAdapter;
    /**
     * Follows GlobalInfoOA's company id. It is refreshed by requestData and by a company switch,
     * and set to null when the company list comes back empty.
     */
    private String companyId;

    ActivityResultLauncher<String> permissionLauncher;

    /**
     * Written on each module click and read later by the permission callback, which has no other
     * way to learn which screen was chosen.
     */
    Class clazz;
    Bundle bundle;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSelectView();
        // Tapping the company name on the right of the title opens or closes the company dropdown.
        mTitle.setTvRightClickListener(v -> mSelectView.changeDialogStatus());

        mTitle.setBackText("");
        mTitle.setBackClickListener(v -> {
        });
        mTitle.setRightText(GlobalInfoOA.getInstance().getCompanySimpleName());
        companyId = GlobalInfoOA.getInstance().getCompanyId();
        mTitle.setRightTextDrawable(R.mipmap.icon_down_triangle);
        mPresenter = new ApplicationPresenter(mActivity, this);
        moduleAdapter = new ModuleAdapter(mActivity);
        // Four module icons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(moduleAdapter);

        // Both outcomes open the chosen screen. A denial only adds a toast first, so the schedule
        // and team screens still open without calendar access.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if(isGranted) {
                if(clazz == ScheduleActivity.class) {
                    IntentUtils.startActivity(mActivity, clazz, bundle);
                } else if(clazz == TeamDynamicActivity.class) {
                    startActivity(new Intent(mActivity, TeamDynamicActivity.class));
                }
            } else {
                if(clazz == ScheduleActivity.class) {
                    ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.no_calendar_permission));
                    IntentUtils.startActivity(mActivity, clazz, bundle);
                } else if(clazz == TeamDynamicActivity.class) {
                    ToastUtils.showToast(mActivity.getApplicationContext(), getString(R.string.no_calendar_permission));
                    startActivity(new Intent(mActivity, TeamDynamicActivity.class));
                }
            }
        });

        requestData();

        // The whole handler does nothing unless SystemUtils.isFastAction(800) returns true.
        moduleAdapter.setOnItemClickListener(module -> {
            if (SystemUtils.isFastAction(800)) {
                String bundleAppEntrance = module.getAppJumpInfoBean().getAppEntrance();
                // 类型为 3 的模块使用自身的应用入口
                if (module.getModuleType() == 3) {
                    bundleAppEntrance = module.getAppEntrance();
                }
                String title = module.getName();
                String icon = module.getIcon();
                String appId = module.getId();
                String ionicKey = module.getAppJumpInfoBean().getIonicKey();
                // A module with no entrance cannot be routed. The popup's confirm button reloads
                // the company and module data.
                if (bundleAppEntrance == null || bundleAppEntrance.isEmpty()) {
                    PopupWindows.showPopWindowWithOneButton(mActivity,
                            getString(R.string.data_load_error2), "", getString(R.string.confirm),
                            true, (dialogView, res) -> requestData());
                    return;
                }
                //上报记录
                AbstractBaseActivity.addActionEvent(title, 0);
                // A fresh bundle on every click, so extras from an earlier module never leak into
                // the next launch.
                bundle = new Bundle();
                // A null result means the entrance maps to no known screen, which leads to the
                // update prompt in the final else branch.
                clazz = IntentUtils.transformActivity(bundleAppEntrance);
                if (clazz != null) {
                    if(clazz == CirculationMainActivity.class) {
                        Intent intent = new Intent(mActivity, CirculationMainActivity.class);
                        // The circulation screen is given an empty companyId extra rather than the
                        // current company.
                        intent.putExtra("companyId", "");
                        startActivityForResult(intent, 123);
                    } else if(clazz == ScheduleActivity.class) {
                        // When the permission is already granted the screen opens at once.
                        // Otherwise the launcher asks, and the callback in onViewCreated opens it.
                        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                            IntentUtils.startActivity(mActivity, clazz, bundle);
                        } else {
                            permissionLauncher.launch(android.Manifest.permission.READ_CALENDAR);
                        }
                    } else if(clazz == TeamDynamicActivity.class) {
                        // 判断日历权限
                        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(mActivity, TeamDynamicActivity.class));
                        } else {
                            permissionLauncher.launch(android.Manifest.permission.READ_CALENDAR);
                        }
                    }
                    else if (clazz == WebActivity.class) {
                        //加载网页
                        bundle.putString("url", module.getUrl());
                        bundle.putString("name", title);
                        // The web screen gets the module URL, the title and back set to 0.
                        bundle.putInt("back", 0);
                        IntentUtils.startActivity(mActivity, WebActivity.class, bundle);
                    } else if (clazz == TitleWebActivity.class) {
                        TitleWebActivity.start(mActivity, module, "#0190de");
                    } else if (clazz == MainActivity.class) {
                        // The ionic screen needs an ionicKey. Without one the same reload popup is
                        // shown as for a missing entrance.
                        if (TextUtils.isEmpty(ionicKey)) {
                            PopupWindows.showPopWindowWithOneButton(mActivity,
                                    getString(R.string.data_load_error2), "", getString(R.string.confirm),
                                    true, (dialogView, res) -> requestData());
                        } else {
                            bundle.putString("url", module.getUrl());
                            bundle.putString("icon", icon);
                            bundle.putString("appId", appId);
                            bundle.putString("name", title);
                            bundle.putString("ionicKey", ionicKey);
                            bundle.putString("ionicUrl", module.getAppJumpInfoBean().getIonicHttp());
                            IntentUtils.startActivity(mActivity, MainActivity.class, bundle);
                        }
                    } else {
                        //混合应用
                        bundle.putString("icon", icon);
                        bundle.putString("appId", appId);
                        bundle.putString("name", title);
                        bundle.putString("ionicKey", ionicKey);
                        bundle.putString("ionicUrl", module.getAppJumpInfoBean().getIonicHttp());
                        IntentUtils.startActivity(mActivity, clazz, bundle);
                    }
                } else {
                    // Two buttons, check update and download later. Only position 0, the first
                    // button, triggers a presenter update check.
                    PopupWindows.createPopWindow(mActivity,
                            getString(R.string.module_load_error),
                            null,
                            new String[]{mActivity.getString(R.string.check_update), mActivity.getString(R.string.download_later)},
                            new int[]{mActivity.getColor(R.color.textColor_blue_0190de), Color.GRAY},
                            (dialogView, pos) -> {
                                if (pos == 0) {
                                    mPresenter.checkUpdate();
                                }
                            });
                }
            }
        });
    }

    /**
     * Fills the dropdown with just the stored company name at index 0, so the title has an entry
     * before the real list arrives. showCompanyList later replaces it.
     */
    private void initSelectView() {
        List<ListBean> optionList = new ArrayList<>();
        optionList.add(new ListBean(GlobalInfoOA.getInstance().getCompanySimpleName()));
        mSelectView.init(null, optionList, 0, 1);
        mSelectView.setViewWidth(200);
        mSelectView.setLsvLayoutParams(Gravity.END, 20);
    }

    /**
     * Tapping the error image reloads data and restores the company name in the title.
     */
    @OnClick(R.id.error_imageView)
    public void loadAgain() {
        mTitle.setRightText(GlobalInfoOA.getInstance().getCompanySimpleName());
        requestData();
    }

    @Override
    protected String getName() {
        return getString(R.string.main_application);
    }

    /**
     * False when the stored company id is null or empty.
     */
    private boolean isHavedCompany() {
        String id = GlobalInfoOA.getInstance().getCompanyId();
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return true;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_application;
    }

    /**
     * An empty or null list means the user belongs to no company. The company fields in
     * GlobalInfoOA are cleared, the title and dropdown are emptied, and the method returns before
     * anything is stored.
     */
    @Override
    public void showCompanyList(final List<ComEmpData> companyDataList) {
        if (companyDataList == null || companyDataList.isEmpty()) {
            GlobalInfoOA.getInstance().setCompanyId(null);
            GlobalInfoOA.getInstance().setCompanyName(null);
            GlobalInfoOA.getInstance().setCompanySimpleName(null);
            GlobalInfoOA.getInstance().setEmpId(null);
            mTitle.setRightText("");
            List<ListBean> optionList = new ArrayList<>();
            mSelectView.setLsvLayoutParams(Gravity.END, 10);
            mSelectView.init((TextView) mTitle.getChild(5), optionList, 0, 1);
            companyId = null;
            return;
        }
        List<ListBean> optionList = new ArrayList<>();
        // The full list is kept as JSON in secure preferences and in GlobalInfoOA before the
        // dropdown is built.
        SecuritySPUtils.getInstance().putString("companyJson", GsonUtils.Java2Json(companyDataList));
        GlobalInfoOA.getInstance().setCompanyList(companyDataList);

        // Index 0 is used when no company matches the stored id. In that case GlobalInfoOA keeps
        // its old values. For example, with a stored id "b" and the list [a, b, c], index 1 is
        // marked and b's names and employee id are copied into GlobalInfoOA.
        int currentPositionCompany = 0;
        for (int i = 0; i < companyDataList.size(); i++) {
            ComEmpData companyData = companyDataList.get(i);
            if (companyData.getId().equals(GlobalInfoOA.getInstance().getCompanyId())) {
                currentPositionCompany = i;
                GlobalInfoOA.getInstance().setCompanyName(companyData.getFullName());
                GlobalInfoOA.getInstance().setCompanySimpleName(companyData.getName());
                GlobalInfoOA.getInstance().setCompanyId(companyData.getId());
                // 用户在公司下的id
                GlobalInfoOA.getInstance().setEmpId(companyData.getEmpId());
            }
            optionList.add(new ListBean(companyData.getId(), companyData.getName()));
        }
        mSelectView.setLsvLayoutParams(Gravity.END, 10);
        mSelectView.init((TextView) mTitle.getChild(5), optionList, currentPositionCompany, 1);

        mSelectView.setOnStatusSelectListener(new SelectView.OnStatusSelectListener() {
            @Override
            public void onSelected(int position) {
                ComEmpData companyData = companyDataList.get(position);
                // Choosing the company that is already current does nothing.
                if (companyData.getId().equals(GlobalInfoOA.getInstance().getCompanyId())) {
                    return;
                }
                // The new company is written to GlobalInfoOA, both its current and temp fields,
                // and to plain SharedPreferences under the keys used below.
                GlobalInfoOA.getInstance().setCompanyId(companyData.getId());
                GlobalInfoOA.getInstance().setTempCompanyId(companyData.getId());
                GlobalInfoOA.getInstance().setEmpId(companyData.getEmpId());
                GlobalInfoOA.getInstance().setCompanyName(companyData.getFullName());
                GlobalInfoOA.getInstance().setCompanySimpleName(companyData.getName());
                GlobalInfoOA.getInstance().setTempCompanyName(companyData.getName());
                GlobalInfoOA.getInstance().setCompanyIcon(companyData.getCompanyIcon());

                SPUtils.putString(mActivity, "company_id", companyData.getId());
                SPUtils.putString(mActivity, "company_name", companyData.getName());
                SPUtils.putString(mActivity, "company_full_name", companyData.getFullName());
                SPUtils.putString(mActivity, "empId", companyData.getEmpId());

                SPUtils.putString(mActivity, "company_icon", companyData.getCompanyIcon());

                // The grid is cleared before the new fetch, so the old company's modules don't
                // stay visible while the new company's modules load.
                moduleAdapter.clear();
                companyId = companyData.getId();
                mPresenter.getApplicationModule(companyId, "3");
                // 用户切换公司算作应用点击
                AbstractBaseActivity.addActionEvent("应用页", 0);
                // A company switch is recorded as two action events, one for the applications page
                // and one for the switch itself.
                AbstractBaseActivity.addActionEvent("切换企业", 1);
                com.belvavik.olinking.main.MainActivity.setHeader();
            }

            @Override
            public void onShowOrHide(boolean isShow) {
            }
        });

        // 保存公司信息
        SPUtils.remove(mActivity, "save_company_key");
        SPUtils.setDataList(mActivity, "save_company_key", companyDataList);
    }

    @Override
    public void showModuleList(final List<com.belvavik.olinking.bean.Module> moduleList) {
        // An empty result shows the no-modules panel only once loading has finished and the grid
        // is already empty. Otherwise the grid keeps whatever it shows.
        if (moduleList == null || moduleList.isEmpty()) {
            if (progressBar.getVisibility() == View.GONE && moduleAdapter.getItemCount() == 0) {
                LogUtils.i("离线消息bug", "showModuleList");
                controlTips(true, true);
                moduleAdapter.clear();
            }
            return;
        }
        // A non-empty result hides the panel and replaces the adapter's data.
        controlTips(false, false);
        moduleAdapter.setModuleData(moduleList);
    }

    private void deleteAllScheduleFormPhone() {
        CalendarSyncBeanDao dao = GreenDaoHelper.getDaoSession().getCalendarSyncBeanDao();
        List<CalendarSyncBean> list = dao.loadAll();
        if (list != null && list.size() > 0) {
            for (CalendarSyncBean bean : list) {
                long id = bean.getSystemId();
                Uri eventsUri = CalendarContract.Events.CONTENT_URI;
                Uri deleteUri = ContentUris.withAppendedId(eventsUri, id);
                mActivity.getContentResolver().delete(deleteUri, null, null);
            }
        }
        dao.deleteAll();
    }

    @Override
    public void showLoading(String message) {
        // The visibility checks make repeated show or dismiss calls do nothing.
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoading() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void controlTips(boolean show, boolean isModuleEmpty) {
        // The panel appears only when asked to and the grid has no items. A failure while modules
        // are on screen leaves the grid in place. isModuleEmpty picks the no-data image and text;
        // otherwise the network-error image and retry text are used.
        if (show && (moduleAdapter.getItemCount() <= 0)) {
            recyclerView.setVisibility(View.GONE);
            if (isModuleEmpty) {
                errorImageView.setImageResource(R.mipmap.icon_no_data);
                errorTextView.setText(mActivity.getString(R.string.module_null));
            } else {
                errorImageView.setImageResource(R.mipmap.no_net_work_pic);
                errorTextView.setText(mActivity.getString(R.string.error_network_press_retry));
            }
            loadError.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            loadError.setVisibility(View.GONE);
        }
    }

    @Override
    public void toastMsg(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    /**
     * Does nothing until onViewCreated has made the presenter. It requests the company list and
     * the module list together, and the modules use the company id stored at the moment of the
     * call.
     */
    private void requestData() {
        if (mPresenter != null) {
            mPresenter.getCompanyList();
            companyId = GlobalInfoOA.getInstance().getCompanyId();
            mPresenter.getApplicationModule(companyId, "3");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no company the no-data panel covers the screen and no requests are made. Otherwise
        // the title is refreshed and data is reloaded on every resume.
        if (!isHavedCompany()) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.GONE);

            if (mTitle != null) {
                mTitle.setRightText(GlobalInfoOA.getInstance().getCompanySimpleName());
            }
            requestData();
        }
    }


}
