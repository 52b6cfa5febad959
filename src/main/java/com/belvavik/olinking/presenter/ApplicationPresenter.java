/*
 * Loads the company list, loads each company's modules, and checks for an app upgrade for the
 * applications screen, reporting to an IApplicationView through its tip, loading, list and message
 * callbacks. getApplicationModule emits twice. First it shows the modules read by
 * getLocalApplicationModule. Then, on an io thread, it fetches the remote lists, tags each module
 * with a type (1 official, 2 business, 3 customize), reconciles them against the GreenDao Module
 * rows of that company, writes them back, and shows the result on the main thread. getFlatList
 * orders both emissions by type and adds group headers when there are more than 12 modules.
 */
package com.belvavik.olinking.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.olinking.application.mobileapproval.iview.IApplicationView;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.MyApplicationBean;
import com.belvavik.olinking.bean.UpdateResponse;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.greendao.ModuleDao;
import com.belvavik.olinking.utils.AppUpgradeUtils;
import com.belvavik.olinking.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApplicationPresenter extends BasePresenterImpl {
    /**
     * Used only by deleteAppDir, to resolve the app's private files directory.
     */
    Activity activity;
    private IApplicationView iApplicationView;
    /**
     * Created in the constructor; every network and local read in this presenter goes through it.
     */
    private IUserDao iUserDao;

    public ApplicationPresenter(Activity activity, IApplicationView iApplicationView) {
        this.iApplicationView = iApplicationView;
        this.activity = activity;
        iUserDao = new UserDao();
    }

    /**
     * 获取企业列表
     */
    public void getCompanyList() {
        // doOnSubscribe calls controlTips(false, false) before the request starts. Both schedulers
        // are the main thread, so all view callbacks below run on the UI thread.
        iUserDao.getUserCompanyList().doOnSubscribe(() -> {
            if (iApplicationView != null) {
                iApplicationView.controlTips(false, false);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // A null response is ignored. A successful response with null data still calls
                    // showCompanyList, passing null. A failed response passes only its code to
                    // showFailureMsg.
                    if (null != iApplicationView && null != response) {
                        if (response.isSuccessfully()) {
                            if (response.getData() != null) {
                                iApplicationView.showCompanyList(response.getData());
                            } else {
                                iApplicationView.showCompanyList(null);
                            }
                        } else iApplicationView.showFailureMsg(response.getCode());
                    }
                }, e -> {
                    // On error the view's tips are set with controlTips(true, false) and loading
                    // is dismissed before the message is logged and shown.
                    if (null != iApplicationView) {
                        iApplicationView.controlTips(true, false);
                        iApplicationView.dismissLoading();
                    }
                    LogUtils.d("ApplicationPresenter", "##getCompanyList##" + e.getMessage());
                    iApplicationView.showErrorMsg("ApplicationPresenter##getCompanyList##" + e.getMessage());
                });
    }

    /**
     * 获取应用模块列表
     */
    public void getApplicationModule(String companyId, final String supportType) {
        // A null or empty companyId returns before any view callback, so no loading or tip state
        // changes.
        if (TextUtils.isEmpty(companyId)) return;
        iUserDao.getLocalApplicationModule(companyId).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (null != iApplicationView) {
                        iApplicationView.controlTips(false, false);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).map(localModules -> {
                    if (null != iApplicationView) {
                        iApplicationView.showModuleList(getFlatList(localModules));
                        if (!localModules.isEmpty()) iApplicationView.dismissLoading();
                        else iApplicationView.showLoading("");
                    }
                    return localModules;
                }).observeOn(Schedulers.io())
                .flatMap(new Func1<List<Module>, Observable<ResponseObject<MyApplicationBean>>>() {
                    @Override
                    public Observable<ResponseObject<MyApplicationBean>> call(List<Module> localApplications) {
                        // The local list is not used here. Each local emission only triggers one
                        // remote request for the same companyId and supportType.
                        return iUserDao.getMyApplicationList(companyId, supportType);
                    }
                }).map(new Func1<ResponseObject<MyApplicationBean>, List<Module>>() {
                    @Override
                    public List<Module> call(ResponseObject<MyApplicationBean> response) {
                        // Runs on the io thread because of the observeOn above, so the sorting and
                        // database work below stay off the UI thread.
                        MyApplicationBean data = response.getData();
                        List<Module> moduleList = new ArrayList<>();
                        List<Module> officialList = data.getOfficial();
                        List<Module> businessList = data.getBusiness();
                        List<Module> customizeList = data.getCustomize();
                        // Each category is sorted by Module's own compareTo before concatenation,
                        // so the final order is official, then business, then customize, each
                        // sorted within itself.
                        if (!officialList.isEmpty()) {
                            Collections.sort(officialList);
                        }
                        if (!businessList.isEmpty()) {
                            Collections.sort(businessList);
                        }
                        if (!customizeList.isEmpty()) {
                            Collections.sort(customizeList);
                        }
                        // resetModuleList writes moduleType into the same Module objects and
                        // returns that list, so the sorted order is kept.
                        moduleList.addAll(resetModuleList(officialList, "official"));
                        moduleList.addAll(resetModuleList(businessList, "business"));
                        moduleList.addAll(resetModuleList(customizeList, "customize"));

                        // These are all cached rows for this company, and they are compared with
                        // the new list below.
                        ModuleDao moduleDao = GreenDaoHelper.getDaoSession().getModuleDao();
                        List<Module> localModules = moduleDao.queryBuilder().where(ModuleDao.Properties.CompanyId
                                .eq(companyId)).list();
                        // When the remote lists are all empty, the cache is left untouched and an
                        // empty list is still returned, so the view is then shown an empty module
                        // list.
                        if (!moduleList.isEmpty()) {
                            //删除之前的老数据中已更改的或者已删除的缓存
                            if (!localModules.isEmpty()) {
                                for (Module oldModule : localModules) {
                                    // An old module survives only if some new module has the same
                                    // non-empty id. appId is built as id + companyId, so id "m1"
                                    // in company "c9" gives appId "m1c9".
                                    boolean isDelete = true;
                                    for (Module newModule : moduleList) {
                                        newModule.setAppId(newModule.getId() + companyId);
                                        newModule.setCompanyId(companyId);
                                        if (!TextUtils.isEmpty(newModule.getId()) && !TextUtils.isEmpty(oldModule.getId())) {
                                            // When a cached module matches a new module by id but
                                            // its ionic key differs, the directory in the files
                                            // dir named by the cached key is deleted.
                                            if (newModule.getId().equals(oldModule.getId())) {
                                                isDelete = false;
                                                String oldKey = oldModule.getAppJumpInfoBean() == null ? null : oldModule.getAppJumpInfoBean().getIonicKey();
                                                if (!TextUtils.equals(oldKey, newModule.getAppJumpInfoBean().getIonicKey())) {
                                                    deleteAppDir(oldModule);
                                                }
                                            }
                                        }
                                    }
                                    // An old module with no id match in the new list loses both
                                    // its ionic-key directory and its database row.
                                    if (isDelete) {
                                        deleteAppDir(oldModule);
                                        moduleDao.deleteInTx(oldModule);
                                    }
                                }
                            } else {
                                // With no cached rows there is nothing to reconcile, so only appId
                                // and companyId are filled in before the insert.
                                for (Module module : moduleList) {
                                    module.setAppId(module.getId() + companyId);
                                    module.setCompanyId(companyId);
                                }
                            }
                            // Writes the whole new list in one transaction, replacing existing
                            // rows that share a primary key.
                            moduleDao.insertOrReplaceInTx(moduleList);
                        }
                        return moduleList;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Module>>() {
            @Override
            public void call(List<Module> list) {
                // This is the second emission. It replaces the locally loaded list shown earlier
                // and ends the loading state.
                if (null != iApplicationView) {
                    iApplicationView.dismissLoading();
                    iApplicationView.showModuleList(getFlatList(list));
                }
            }
        }, e -> {
            // Any failure in the chain, local or remote, lands here. The view's tips get
            // controlTips(true, false), loading is dismissed, and the message is shown.
            if (null != iApplicationView) {
                iApplicationView.controlTips(true, false);
                iApplicationView.dismissLoading();
                iApplicationView.showErrorMsg("ApplicationPresenter##getApplicationModule##" + e.getMessage());
            }
            LogUtils.d("获取应用数据出错", "getApplicationModule");
        });
    }

    /**
     * Does nothing when the module has no jump info or an empty ionic key. Otherwise it targets
     * filesDir/<ionicKey> and deletes it only if it exists.
     */
    private void deleteAppDir(Module module) {
        if (module.getAppJumpInfoBean() == null || TextUtils.isEmpty(module.getAppJumpInfoBean().getIonicKey())) return;
        File appDir = new File(activity.getFilesDir().getPath() + "/" + module.getAppJumpInfoBean().getIonicKey());
        if (appDir.exists()) {
            FileUtils.delAllFile(appDir, true);
        }
    }

    /**
     * "business" maps to 2 and "customize" to 3. Any other string, including "official", maps to
     * 1. The list is changed in place and returned.
     */
    private List<Module> resetModuleList(List<Module> moduleList, String moduleType) {
        if ("business".equals(moduleType)) {
            for (Module module : moduleList) {
                module.setModuleType(2);
            }
        } else if ("customize".equals(moduleType)) {
            for (Module module : moduleList) {
                module.setModuleType(3);
            }
        } else {
            for (Module module : moduleList) {
                module.setModuleType(1);
            }
        }
        return moduleList;
    }

    /*
    * 按类型排列模块，总数超过12个时为每类加上分组标题
    * */
    public List<Module> getFlatList(List<Module> moduleList) {
        // Modules whose type is not 1, 2 or 3 are dropped from the result.
        List<Module> datas = new ArrayList<>();
        List<Module> list1 = new ArrayList<>();
        List<Module> list2 = new ArrayList<>();
        List<Module> list3 = new ArrayList<>();
        datas.clear();
        list1.clear();
        list2.clear();
        list3.clear();
        for (Module module : moduleList) {
            if (module.getModuleType() == 2) {
                list2.add(module);
            } else if (module.getModuleType() == 3) {
                list3.add(module);
            } else if (module.getModuleType() == 1) {
                list1.add(module);
            }
        }
        // Headers are added only when the total exceeds 12. For example, 5 official and 8 business
        // modules give 13, so the result is the "官方" header, 5 modules, the "业务" header and 8
        // modules, 15 entries in all. A category with no modules gets no header. With 12 or fewer
        // modules, the three lists are simply concatenated.
        if (12 < list1.size() + list2.size() + list3.size()) {
            // Header entries are new Module objects carrying only a name and constraintType 1,
            // which sets them apart from real modules in the list.
            Module defaultModule1 = new Module();
            defaultModule1.setName("官方");
            defaultModule1.setConstraintType(1);

            Module defaultModule2 = new Module();
            defaultModule2.setName("业务");
            defaultModule2.setConstraintType(1);

            Module defaultModule3 = new Module();
            defaultModule3.setName("自定义");
            defaultModule3.setConstraintType(1);

            if (list1.size() != 0) {
                datas.add(defaultModule1);
                datas.addAll(list1);
            }
            if (list2.size() != 0) {
                datas.add(defaultModule2);
                datas.addAll(list2);
            }
            if (list3.size() != 0) {
                datas.add(defaultModule3);
                datas.addAll(list3);
            }
        } else {
            datas.addAll(list1);
            datas.addAll(list2);
            datas.addAll(list3);
        }
        return datas;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Results arrive on the main thread. A response whose code is "444444" is ignored. The
        // upgrade dialog is shown only when both dataMap and its data are non-null, and false is
        // passed to showUpdateDialog.
        iUserDao.checkUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpdateResponse>() {
                    @Override
                    public void call(UpdateResponse updateResponse) {
                        if (!("444444").equals(updateResponse.getCode())) {
                            if (updateResponse.getDataMap() != null && updateResponse.getDataMap().getData() != null)
                                AppUpgradeUtils.getInstance().showUpdateDialog(updateResponse.getDataMap().getData(), false);
                        }
                    }
                }, e -> {
                    // On error the view toasts the tips_new_version string, and the message is
                    // sent to the service.
                    iApplicationView.toastMsg(TApplication.getApplication().getString(com.belvavik.olinking.R.string.tips_new_version));
                    sendErrorBackToService("应用页检查更新出错：\n" + e.getMessage());
                });
    }


}
