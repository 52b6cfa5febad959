/*
 * Keeps a static stack of title-bar settings (FragmentEntry) that runs alongside the fragment back
 * stack of the partner screen. start resets the stack with a root entry and opens the activity,
 * which must then call setFragmentTransaction and addFragment so the manager and container id are
 * known. Each load method pushes one entry, fires the title listener and replaces the container's
 * fragment with back-stack support. The customer, supplier, other and employee lists show local
 * data first, sync on a new thread using its query time, then refresh the same fragment on the
 * main thread. Pop methods trim the stack when the user goes back, and the nested listener classes
 * send title-bar clicks back into the load methods.
 */
package com.belvavik.olinking.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.OurPublicsVo;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.constants.RequestCodeCnsts;
import com.belvavik.olinking.contact.test.ContactPartnerMainActivity;
import com.belvavik.olinking.contact.test.EmpsOfSupplierFragment;
import com.belvavik.olinking.contact.test.OurPublicsFragment;
import com.belvavik.olinking.contact.test.PartnerMenuFragment;
import com.belvavik.olinking.contact.test.PickEmpsOfKCompanyActivity;
import com.belvavik.olinking.contact.test.SearchAllFragment;
import com.belvavik.olinking.contact.test.SearchSupplierFragment;
import com.belvavik.olinking.contact.test.SuppliersFragment;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.dao.impl.PartnersDao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 伙伴页面的 Fragment管理
 */
public class PartnerManager {

    /**
     * Set only through setFragmentTransaction; every load method returns early while it is null.
     */
    private static FragmentManager mFragmentManager;
    /**
     * Shared by all methods and replaced by a new beginTransaction before each add or replace, so
     * it only ever holds the most recent transaction.
     */
    private static FragmentTransaction mFragmentTransaction;
    /**
     * Set by start; used for string resources and, in AddOurPublicsListener, cast to Activity, so
     * start must get an Activity for that click to work.
     */
    private static Context mContext;
    /**
     * Index 0 is the root entry from start and the last element is the level now shown; load
     * methods push, popupTheLast and popupFromK pop.
     */
    private static List<FragmentEntry> mFragmentEntryList;
    /**
     * Only one listener is held; the load methods call trigger on it without a null check, so one
     * must be registered before any of them runs.
     */
    private static ResetTitleListener mResetTitleListener;

    /**
     * Set by addFragment; the guards treat -1 as having no container.
     */
    private static int mContainerId; // 伙伴 Activity 容器的ID
    // 当前加载员工列表所属的 FCID
    public static String FCID;

/*
 此类 流程
 1、start：开启伙伴主界面ContactPartnerMainActivity
 2、setFragmentTransaction
 3、addFragment(containerId)  往 ContactPartnerMainActivity 添加 PartnerMenuFragment
 4、直接调用各接口具体添加对应Fragment
 */


    public static void start(Context context) {
        // A null context leaves all state as it was, including any stack from an earlier session.
        if (context == null) return;
        mContext = context;
        // Each start discards the stack of a previous session so index 0 is always this root
        // entry.
        mFragmentEntryList = new ArrayList<>();

        // 配置标题,默认Fragment
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setTitleView(context.getString(R.string.string_partner))
                .setSearchListener(new SearchPartnerListener(GlobalInfoOA.getInstance().getTempCompanyId(), 3));
        curEntry.setShowSearch(true);
        mFragmentEntryList.add(curEntry);
        // Launched after the root entry is pushed, so the activity can read it as soon as it is
        // created.
        ContactPartnerMainActivity.start(context);//启动伙伴主界面
    }

    /**
     * @param FragmentManager 后续替换 fragment 的管理器
     */
    public static void setFragmentTransaction(FragmentManager FragmentManager) {
        mFragmentManager = FragmentManager;
    }

    /**
     * Returns null when start has not run or the stack is empty.
     */
    public static FragmentEntry getCurFragmentEntry() {
        FragmentEntry fragmentEntry = null;
        if (mFragmentEntryList != null && !mFragmentEntryList.isEmpty()) {
            int lastIndex = mFragmentEntryList.size() - 1;
            fragmentEntry = mFragmentEntryList.get(lastIndex);
        }
        return fragmentEntry;
    }

    /**
     * Never removes the root entry: with 3 entries, lastIndex is 2, index 2 is removed and the
     * title at index 1 is returned; with 1 entry, lastIndex is 0, nothing is removed and "" comes
     * back.
     */
    public static String popupTheLast() {
        String str = "";
        if (mFragmentEntryList != null && !mFragmentEntryList.isEmpty()) {
            int lastIndex = mFragmentEntryList.size() - 1;
            if (lastIndex > 0) {
                mFragmentEntryList.remove(lastIndex);
                // After the removal, lastIndex - 1 is the new last index, so this returns the title
                // that is now current.
                str = mFragmentEntryList.get(lastIndex - 1).getTitleView();
            }
        }

        return str;
    }

    /**
     * Trims the stack so that the entry at index becomes the top, for example when jumping to an
     * earlier title level.
     */
    public static PopupEntry popupFromK(int index) {
        PopupEntry entry = new PopupEntry();
        if (mFragmentEntryList != null && index < mFragmentEntryList.size() && index > -1) { //index表示页面的层次号
            // 移除 index 之后的所有层级, poped 为移除的个数
            int size = mFragmentEntryList.size();
            // Example: size 4 and index 1 give poped = 2, and index 3 (the top) gives poped = 0;
            // when index is out of range, poped stays 0 and str stays null.
            entry.poped = size - 1 - index;

            if (size > index + 1) {
                // subList(index + 1, size).clear() removes those entries from the backing list
                // itself; for size 4 and index 1 it drops indices 2 and 3 and leaves two.
                mFragmentEntryList.subList(index + 1, size).clear();
            }
            entry.str = mFragmentEntryList.get(index).getTitleView();
        }

        return entry;
    }

    /**
     * Returns one title per level, root first; search levels never set a title, so their element
     * is null.
     */
    public static List<String> getTitleList() {
        List<String> textList = new ArrayList<>();

        if (mFragmentEntryList != null && !mFragmentEntryList.isEmpty()) {
            for (FragmentEntry entry : mFragmentEntryList) {
                textList.add(entry.getTitleView());
            }
        }

        return textList;
    }

    /**
     * Same as popupTheLast's result but without removing anything; empty or missing stack gives
     * "".
     */
    public static String getLastTitle() {
        String strLast = "";
        if (mFragmentEntryList != null && !mFragmentEntryList.isEmpty()) {
            int lastIndex = mFragmentEntryList.size() - 1;
            strLast = mFragmentEntryList.get(lastIndex).getTitleView();
        }
        return strLast;
    }

    public static int getCurFragmentCounts() {
        return mFragmentEntryList == null ? 0 : mFragmentEntryList.size();
    }

    /**
     * Replaces any earlier listener rather than adding to a list.
     */
    public static void addResetTitleListener(ResetTitleListener listener) {
        mResetTitleListener = listener;
    }

    //添加fragment
    public static void addFragment(int containerId) {
        // The menu fragment is added without addToBackStack, so it stays as the base layer and
        // popping the back stack leads back to it.
        if (mFragmentManager == null || containerId == -1) return;
        mContainerId = containerId;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // 添加伙伴菜单
        mFragmentTransaction.add(containerId, new PartnerMenuFragment(), "partner_menu_fragment");
        mFragmentTransaction.commit();
    }

    // 加载客户
    public static void loadCustomers() {
        // The entry is pushed only after this guard passes, so a skipped load does not leave an
        // extra title level behind.
        if (mFragmentManager == null || mContainerId == -1) return;

        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setTitleView(mContext.getString(R.string.string_customer))
                .setShowSearch(true);
        // The corner button shows the add_partners text and opens the customer search; the search
        // icon opens the search of type 1.
        curEntry.setShowConnerButton(true)
                .setTag(mContext.getString(R.string.add_partners))
                .setListener(new AddCustomersListener())
                .setSearchListener(new SearchPartnerListener(GlobalInfoOA.getInstance().getTempCompanyId(), 1));
        mFragmentEntryList.add(curEntry);
        // Runs after the push so that anything reading getCurFragmentEntry or getTitleList during
        // trigger sees the new level.
        mResetTitleListener.trigger();// 刷新标题栏
        final IPartnerDao partnerDao = new PartnersDao();
        // One instance is captured by both the map and subscribe steps, so the sync result
        // refreshes the very fragment that was committed.
        final SuppliersFragment customerFragment = new SuppliersFragment();

        // 先显示本地数据, 再按查询时间同步并刷新
        partnerDao.getLocalPartnerList(1)
                .map(new Func1<PartnerVo , String>() {
                    @Override
                    public String call(PartnerVo partnerVo) {
                        // The lambda runs later, so the manager and container are checked again
                        // before starting a transaction.
                        if (mFragmentManager != null && mContainerId != -1) {
                            mFragmentTransaction = mFragmentManager.beginTransaction();
                            mFragmentTransaction.replace(mContainerId, customerFragment.setData(partnerVo), "customers_fragment");
                            mFragmentTransaction.addToBackStack("customers_fragment");
                            mFragmentTransaction.commit();
                        }
                        // An empty string is sent to the sync when there is no local data;
                        // otherwise the local query time is sent, e.g. the value stored with the
                        // last sync.
                        return partnerVo == null ? "" : partnerVo.getQueryTime();
                    }
                })

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<PartnerVo>>() {
                    @Override
                    public Observable<PartnerVo> call(String queryTime) {
                        // 同步更新
                        return partnerDao.syncPartnerList("", 1, queryTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerVo>() {
                    @Override
                    public void call(PartnerVo partnerVo) {
                        // A null sync result leaves the local data on screen; the empty error
                        // handler below also ends the chain quietly on any failure.
                        if (partnerVo != null && mFragmentManager != null && mContainerId != -1) {
                            customerFragment.refreshData(partnerVo);
                        }
                    }

                }, throwable -> { });
    }

    // 加载供应商
    public static void loadSuppliers() {

        // Same flow as loadCustomers with type 0, the supplier title and the supplier search on
        // the corner button.
        if (mFragmentManager == null || mContainerId == -1) return;
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setTitleView(mContext.getString(R.string.string_supplier))//标题
                .setShowSearch(true);//显示搜索功能
        curEntry.setShowConnerButton(true)
                .setTag(mContext.getString(R.string.add_partners))
                .setListener(new AddSuppliersListener())
                .setSearchListener(new SearchPartnerListener(GlobalInfoOA.getInstance().getTempCompanyId(), 0));
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        final IPartnerDao partnerDao = new PartnersDao();
        final SuppliersFragment suppliersFragment = new SuppliersFragment();
        // Local supplier list first; its query time drives the sync in flatMap.
        partnerDao.getLocalPartnerList(0)
                .map(new Func1<PartnerVo, String>() {
                    @Override
                    public String call(PartnerVo partnerVo) {
                        if (mFragmentManager != null && mContainerId != -1) {
                            //提交事务
                            mFragmentTransaction = mFragmentManager.beginTransaction();
                            mFragmentTransaction.replace(mContainerId, suppliersFragment.setData(partnerVo), "suppliers_fragment");
                            mFragmentTransaction.addToBackStack("suppliers_fragment");
                            mFragmentTransaction.commit();
                        }
                        return partnerVo == null ? "" : partnerVo.getQueryTime();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())

                .flatMap(new Func1<String, Observable<PartnerVo>>() {
                    @Override
                    public Observable<PartnerVo> call(String queryTime) {
                        // 按查询时间同步更新内容
                        return partnerDao.syncPartnerList(
                                "", 0, queryTime);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerVo>() {
                    @Override
                    public void call(PartnerVo partnerVo) {
                        if (partnerVo != null && mFragmentManager != null && mContainerId != -1) {
                            suppliersFragment.refreshData(partnerVo);
                        }
                    }
                }, throwable -> { });


    }

    // 加载其他
    public static void loadOthers() {

        // Same flow as loadCustomers with type 2, the others title and AddOthersListener on the
        // corner button.
        if (mFragmentManager == null || mContainerId == -1) return;

        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setTitleView(mContext.getString(R.string.string_others))
                .setShowSearch(true);
        curEntry.setShowConnerButton(true)
                .setTag(mContext.getString(R.string.add_partners))
                .setListener(new AddOthersListener())
                .setSearchListener(new SearchPartnerListener(GlobalInfoOA.getInstance().getTempCompanyId(), 2));
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        final IPartnerDao partnerDao = new PartnersDao();
        final SuppliersFragment othersFragment = new SuppliersFragment();

        // Local list of type 2 first; the result is shown at once and its query time is passed to
        // syncPartnerList.
        partnerDao.getLocalPartnerList(2)
                .map(new Func1<PartnerVo, String>() {
                    @Override
                    public String call(PartnerVo partnerVo) {
                        if (mFragmentManager != null && mContainerId != -1) {
                            mFragmentTransaction = mFragmentManager.beginTransaction();
                            mFragmentTransaction.replace(mContainerId, othersFragment.setData(partnerVo), "others_fragment");
                            mFragmentTransaction.addToBackStack("others_fragment");
                            mFragmentTransaction.commit();
                        }
                        return partnerVo == null ? "" : partnerVo.getQueryTime();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())

                .flatMap(new Func1<String, Observable<PartnerVo>>() {
                    @Override
                    public Observable<PartnerVo> call(String queryTime) {
                        // 同步更新内容
                        return partnerDao.syncPartnerList("", 2, queryTime);
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerVo>() {
                    @Override
                    public void call(PartnerVo partnerVo) {
                        if (partnerVo != null && mFragmentManager != null && mContainerId != -1) {
                            othersFragment.refreshData(partnerVo);
                        }
                    }
                }, throwable -> { });
    }

    /**
     * 加载供应商的某个企业的员工
     * <p>
     * 传参 当前类型FCID
     * 供应商 tempCompanyId
     * supplierId
     * 标题
     */

    public static void loadEmpsOfSupplier(String tempFCID, String tempCompanyId,
                                          String supplierId, String title) {
        // Stores the FCID even when later steps fail, but only after the guard, so a skipped call
        // leaves the previous value.
        if (mFragmentManager == null || mContainerId == -1) return;
        FCID = tempFCID;

        // No search here; the corner button opens the our publics list for this supplier, passing
        // supplierId as the partner id and empty company name and employee id.
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        //标题
        curEntry.setTitleView(title)
                .setShowConnerButton(true)
                .setTag(mContext.getString(R.string.our_publics))
                .setListener(new OurPublicsListener(tempCompanyId, "", "", supplierId));
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        final IPartnerDao partnerDao = new PartnersDao();
        final EmpsOfSupplierFragment fragment = new EmpsOfSupplierFragment();
        // Employees are keyed by supplierId, both for the local read and for syncEmployeeList.
        partnerDao.getLocalPartnerContactsList(supplierId)
                .map(partnerContactsVo -> {
                    if (mFragmentManager != null && mContainerId != -1) {
                        mFragmentTransaction = mFragmentManager.beginTransaction();
                        mFragmentTransaction.replace(mContainerId, fragment.setData(partnerContactsVo), "emps_of_supplier_fragment");
                        mFragmentTransaction.addToBackStack("emps_of_supplier_fragment");
                        mFragmentTransaction.commit();
                    }
                    // Empty query time when there is no local contact data, the same rule as the
                    // partner lists.
                    return partnerContactsVo == null ? "" : partnerContactsVo.getQueryTime();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())

                .flatMap(new Func1<String, Observable<PartnerContactsVo>>() {
                    @Override
                    public Observable<PartnerContactsVo> call(String queryTime) {
                        // 同步更新内容
                        return partnerDao.syncEmployeeList(supplierId, queryTime);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerContactsVo>() {
                    @Override
                    public void call(PartnerContactsVo partnerContactsVo) {
                        // Unlike the partner lists, a null result is passed to refreshData as
                        // well.
                        if (mFragmentManager != null && mContainerId != -1) {
                            fragment.refreshData(partnerContactsVo);
                        }
                    }
                }, throwable -> { });

    }

    /**
     * 加载我们的公众 常用列表
     */
    public static void loadOurPublics(String companyId, String companyName, String empId, String partnerId) {
        if (mFragmentManager == null || mContainerId == -1) return;

        // The corner button shows the common_add text and starts the employee picker for this
        // company.
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setTitleView(mContext.getString(R.string.our_publics)).setShowConnerButton(true)
                .setTag(mContext.getString(R.string.common_add))
                .setListener(new AddOurPublicsListener(companyId, companyName, empId));
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        final IPartnerDao partnerDao = new PartnersDao();
        final OurPublicsFragment ourPublicsFragment = new OurPublicsFragment();
        if (mFragmentManager == null || mContainerId == -1) return;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Committed at once with null data; the list is filled only when getPublicEmployeeList
        // emits, with no local-first step.
        mFragmentTransaction.replace(mContainerId, ourPublicsFragment.setData(null), "our_publics_fragment");
        mFragmentTransaction.addToBackStack("our_publics_fragment");
        mFragmentTransaction.commit();

        // Any error ends the chain through the empty handler and leaves the fragment with its
        // initial empty data.
        partnerDao.getPublicEmployeeList(companyId, partnerId)
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OurPublicsVo>() {
                    @Override
                    public void call(OurPublicsVo ourPublicsVo) {
                        if (mFragmentManager != null && mContainerId != -1) {
                            ourPublicsFragment.refreshData(ourPublicsVo);
                        }
                    }
                }, throwable -> { });
    }
    /*
    搜索

     */


    // 加载客户搜索界面
    public static void loadSearchCustomerFragment() {
        // Search levels push an entry with showTitle false and no title text, so the title bar
        // hides for them while the stack depth still matches the back stack.
        if (mFragmentManager == null || mContainerId == -1) return;

        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setShowTitle(false);
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        SearchSupplierFragment customerFragment = new SearchSupplierFragment();//跳到搜索界面
        // Type 1 matches the customer list that opened this search.
        customerFragment.setType(1);

        if (mFragmentManager == null || mContainerId == -1) return;

        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(mContainerId, customerFragment, "search_customer_fragment");
        mFragmentTransaction.addToBackStack("search_customer_fragment");
        mFragmentTransaction.commit();
    }

    // 加载供应商搜索界面
    public static void loadSearchSuppliersFragment() {
        // Supplier search, type 0, reached from AddSuppliersListener.
        if (mFragmentManager == null || mContainerId == -1) return;
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setShowTitle(false);
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        SearchSupplierFragment supplierFragment = new SearchSupplierFragment();
        supplierFragment.setType(0);
        if (mFragmentManager == null || mContainerId == -1) return;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(mContainerId, supplierFragment, "search_supplier_fragment");
        mFragmentTransaction.addToBackStack("search_supplier_fragment");
        mFragmentTransaction.commit();
    }

    // 加载其他搜索界面
    public static void loadOthersSuppliersFragment() {
        // Search for others, type 2, reached from AddOthersListener despite the supplier-style
        // name.
        if (mFragmentManager == null || mContainerId == -1) return;
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setShowTitle(false);
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        SearchSupplierFragment searchSupplierFragment = new SearchSupplierFragment();
        searchSupplierFragment.setType(2);
        if (mFragmentManager == null || mContainerId == -1) return;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(mContainerId, searchSupplierFragment, "search_other_fragment");
        mFragmentTransaction.addToBackStack("search_other_fragment");
        mFragmentTransaction.commit();
    }

    /**
     * 搜索指定类型的伙伴
     *
     * @param type
     */
    public static void loadSearchPartnerFragment(int type) {
        // Reached from SearchPartnerListener; type is whatever that listener was built with: 3 at
        // the root, and 1, 0 or 2 on the customer, supplier and other lists.
        if (mFragmentManager == null || mContainerId == -1) return;
        FragmentEntry curEntry = FragmentEntry.newDefaultFragmentEntry();
        curEntry.setShowTitle(false);
        mFragmentEntryList.add(curEntry);
        mResetTitleListener.trigger();
        SearchAllFragment allFragment = new SearchAllFragment();
        allFragment.setType(type);
        if (mFragmentManager == null || mContainerId == -1) return;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        //这个指的是容器的id
        mFragmentTransaction.replace(mContainerId, allFragment, "search_all_fragment");
        mFragmentTransaction.addToBackStack("search_all_fragment");
        mFragmentTransaction.commit();
    }


    /**
     * Called by every load method after it pushes an entry so the title bar can redraw from the
     * stack.
     */
    public interface ResetTitleListener {
        void trigger();
    }

    /**
     * Result of popupFromK: str is the title of the new top level and poped is how many levels
     * were removed.
     */
    public static class PopupEntry {
        public String str;
        public int poped;
    }

    /**
     * Groups a FragmentEntry with a PopupEntry in package-visible fields.
     */
    public static class Entry {
        FragmentEntry connerMenu;
        PopupEntry popupEntry;
    }

    //定义搜索点击监听 SearchPartnerListener
    public static class SearchPartnerListener implements View.OnClickListener {

        /**
         * Only the type is kept; it is handed to loadSearchPartnerFragment on each click.
         */
        private int type;

        public SearchPartnerListener(String strTempCompanyId, int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            loadSearchPartnerFragment(type);//搜索
        }
    }

    /**
     * Settings of one title-bar level: title text, whether title, search and corner button show,
     * the corner button text (tag) and the two click listeners.
     */
    public static class FragmentEntry {
        private String titleView;
        private boolean showConnerButton;
        private boolean showSearch;
        private boolean showTitle;
        private View.OnClickListener listener;
        private View.OnClickListener searchListener;
        private String tag;


        /**
         * Defaults: title shown, search and corner button hidden, no listeners; title and tag stay
         * null until set.
         */
        public static FragmentEntry newDefaultFragmentEntry() {
            FragmentEntry entry = new FragmentEntry();
            // 设置默认值
            entry.setShowTitle(true);
            entry.setShowSearch(false);
            entry.setShowConnerButton(false);
            entry.setListener(null);
            entry.setSearchListener(null);
            return entry;
        }

        public String getTitleView() {
            return titleView;
        }

        public FragmentEntry setTitleView(String titleView) {
            this.titleView = titleView;
            return this;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public FragmentEntry setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public boolean isShowConnerButton() {
            return showConnerButton;
        }

        public FragmentEntry setShowConnerButton(boolean showConnerButton) {
            this.showConnerButton = showConnerButton;
            return this;
        }

        public boolean isShowSearch() {
            return showSearch;
        }

        /**
         * Returns void, unlike most setters here, so it cannot be chained.
         */
        public void setShowSearch(boolean showSearch) {
            this.showSearch = showSearch;
        }

        public View.OnClickListener getSearchListener() {
            return searchListener;
        }

        /**
         * Also void, so it must be the last call in a chain.
         */
        public void setSearchListener(View.OnClickListener searchListener) {
            this.searchListener = searchListener;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Used as the text of the corner button in the load methods.
         */
        public FragmentEntry setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public FragmentEntry setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Corner button on the customer list; opens the customer search.
     */
    public static class AddCustomersListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadSearchCustomerFragment();// 客户 点击
        }
    }

    /**
     * Corner button on the supplier list; opens the supplier search.
     */
    public static class AddSuppliersListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadSearchSuppliersFragment();// 供应商 点击
        }
    }

    /**
     * Corner button on the others list; opens the search of type 2.
     */
    public static class AddOthersListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadOthersSuppliersFragment();
        }
    }

    /**
     * A click opens the our publics list. partnerId is passed on to loadOurPublics.
     */
    public static class OurPublicsListener implements View.OnClickListener {

        /**
         * Package-visible; built by loadEmpsOfSupplier with empty company name and employee id.
         */
        String companyId, companyName, empId;
        private String partnerId;

        public OurPublicsListener(String companyId, String companyName, String empId, String partnerId) {
            this.companyId = companyId;
            this.companyName = companyName;
            this.empId = empId;
            this.partnerId = partnerId;
        }

        @Override
        public void onClick(View v) {
            loadOurPublics(companyId, companyName, empId, partnerId);
        }
    }

    /**
     * Corner button on the our publics list; opens a screen for picking employees of the given
     * company.
     */
    public static class AddOurPublicsListener implements View.OnClickListener {
        String companyId, companyName, empId;

        public AddOurPublicsListener(String companyId, String companyName, String empId) {
            this.companyId = companyId;
            this.companyName = companyName;
            this.empId = empId;
        }

        @Override
        public void onClick(View v) {
            // The result comes back to mContext's onActivityResult under the request code that
            // RequestCodeCnsts.ACTIVITY gives for PickEmpsOfKCompanyActivity.
            Intent intent = new Intent(mContext, PickEmpsOfKCompanyActivity.class);
            intent.putExtra("companyId", companyId);
            intent.putExtra("companyName", companyName);
            intent.putExtra("empId", empId);
            ((Activity) mContext).startActivityForResult(intent,
                    RequestCodeCnsts.ACTIVITY(PickEmpsOfKCompanyActivity.class));
        }
    }

}
