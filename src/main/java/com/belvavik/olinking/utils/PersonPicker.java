/*
 * Process-wide singleton that holds the current selection of people and organizations. Registered
 * LinearLayout containers mirror that selection as avatar views, and registered listeners are told
 * when its size changes. addData enforces the threshold and also files each bean into an org or
 * employee sublist by type, while addDataNoLimit adds to the main list only. removeData is the
 * single removal path; it also deletes the matching avatar views and notifies listeners. clearData
 * empties the lists and drops registered containers, but listeners stay until unregister.
 */
package com.belvavik.olinking.utils;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavik.app.common.utils.FilterUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员选取结果
 */
public class PersonPicker {

    private List<LinearLayout> mLayoutList = new ArrayList<>();
    private ArrayList<PickBean> mPickedList = new ArrayList<>();
    private ArrayList<PickBean> mPickedListOfOrg = new ArrayList<>();
    private ArrayList<PickBean> mPickedListOfEmp = new ArrayList<>();
    private List<OnAvatarClickListener> mListenerList = new ArrayList<>();
    /**
     * addData refuses new beans once the main list holds this many entries.
     */
    private int mThreshold = 100000;

    public static PersonPicker getInstance(){
        return  PersonPicker_Singleton_holder.instance;
    }
    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization makes creating the instance thread-safe.
     */
    private static class PersonPicker_Singleton_holder{
        private static PersonPicker instance = new PersonPicker();
    }

    public int getThreshold() {
        return mThreshold;
    }

    public void setThreshold(int threshold) {
        mThreshold = threshold;
    }

    /**
     * Returns true only for a new bean added below the threshold. A duplicate returns false
     * silently, while reaching the threshold shows a toast and returns false.
     */
    public boolean addData(PickBean bean) {
        if (mPickedList == null) {
            mPickedList = new ArrayList<PickBean>();
        }

        if (mPickedListOfOrg == null) {
            mPickedListOfOrg = new ArrayList<PickBean>();
        }

        if (mPickedListOfEmp == null) {
            mPickedListOfEmp = new ArrayList<PickBean>();
        }

        // The size check counts the whole main list, including beans added through addDataNoLimit
        // or setPickedList.
        if (mPickedList.size() < mThreshold) {
            if (!contains(bean)) {

                // Type 2 beans go to the org sublist and every other type to the employee sublist,
                // but both also join the main list.
                if (bean.getType() == 2) {
                    mPickedListOfOrg.add(bean);
                } else {
                    mPickedListOfEmp.add(bean);
                }

                mPickedList.add(bean);
                //在所有register的布局上添加视图
                if (mLayoutList != null) {
                    for (LinearLayout ll : mLayoutList) {
                        addDataToLayout(ll, bean);
                    }
                }

                //通知所有register的监听器
                if (mListenerList != null && mListenerList.size() > 0) {
                    for (OnAvatarClickListener listener : mListenerList) {
                        // Every listener receives the new total size of the main list.
                        listener.onDataChange(mPickedList.size());
                    }
                }

                return true;
            }

        } else {
            ToastUtils.showToast(TApplication.getApplication(), TApplication.getApplication().getBaseContext().getString(R.string.nine_max));
        }
        return false;
    }

    /**
     * This skips the threshold and the toast, and does not file the bean into the org or employee
     * sublists, so those getters will not include it.
     */
    public boolean addDataNoLimit(PickBean bean) {
        if (mPickedList == null) {
            mPickedList = new ArrayList<PickBean>();
        }
        boolean result = false;
        if (!contains(bean)) {
            mPickedList.add(bean);
            //在所有register的布局上添加视图
            if (mLayoutList != null) {
                for (LinearLayout ll : mLayoutList) {
                    addDataToLayout(ll, bean);
                }
            }

            //通知所有register的监听器
            if (mListenerList != null && mListenerList.size() > 0) {
                for (OnAvatarClickListener listener : mListenerList) {
                    listener.onDataChange(mPickedList.size());
                }
            }
            result = true;
        }

        return result;
    }

    public boolean isUserChecked(PickBean bean) {
        if (mPickedList != null && mPickedList.size() > 0) {
            if (contains(bean)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 向视图中添加头像
     *
     * @param container 要被添加的视图
     * @param bean      人员信息
     */
    private void addDataToLayout(LinearLayout container, final PickBean bean) {

        // Each avatar is a vertical cell holding a portrait and a name. The cell is tagged with
        // userId, or with empId when userId is empty, and removeData looks up that tag to delete
        // it.
        LinearLayout teamLayout = new LinearLayout(container.getContext());
        teamLayout.setOrientation(LinearLayout.VERTICAL);

        PortraitView portraitView = new PortraitView(container.getContext());

        LinearLayout.LayoutParams linearLayoutParam1 = new LinearLayout.LayoutParams(ScreenUtils.dp2px(35), ScreenUtils.dp2px(35));
        linearLayoutParam1.gravity = Gravity.CENTER_VERTICAL;
        linearLayoutParam1.setMarginStart(ScreenUtils.dp2px(10));
        linearLayoutParam1.setMarginEnd(ScreenUtils.dp2px(10));

        portraitView.loadImage(bean.getAvatar(), bean.getName());
        teamLayout.setTag(TextUtils.isEmpty(bean.getUserId()) ? bean.getEmpId() : bean.getUserId());
        teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //取消人员选取
                removeData(bean.getEmpId(), bean.getUserId());

                //延迟后再移除一次
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeData(bean.getEmpId(), bean.getUserId());
                    }
                }, 10);
            }
        });
        TextView userNameTv = new TextView(container.getContext());
        userNameTv.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        userNameTv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        userNameTv.setSingleLine(true);

        String userName = bean.getName();
        // Names longer than three characters are cut to the first two plus "...", so "Alexander"
        // shows as "Al...". Names of three characters or fewer are shown whole.
        userName = (userName != null && 3 < userName.length()) ? userName.substring(0, 2) + "..." : userName;
        userNameTv.setText(userName);
        userNameTv.setFilters(new InputFilter[]{FilterUtils.lengthFilter(3)});
        userNameTv.setMaxEms(3);
        userNameTv.setEllipsize(TextUtils.TruncateAt.END);
        teamLayout.addView(portraitView, linearLayoutParam1);
        teamLayout.addView(userNameTv);
        // Each avatar cell is 55dp square, and adding any avatar makes the container visible.
        LinearLayout.LayoutParams linearLayoutParam2 = new LinearLayout.LayoutParams(ScreenUtils.dp2px(55), ScreenUtils.dp2px(55));
        container.addView(teamLayout, linearLayoutParam2);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * 删除数据
     *
     * @param empId  待删除的人员empId
     * @param userId 待删除的人员id
     */
    public int removeData(String empId, String userId) {

        // When both userId and empId are empty, nothing is removed, no one is notified and 0 is returned.
        if (mPickedList != null && (!TextUtils.isEmpty(userId) || !TextUtils.isEmpty(empId))) {
            // Only the first bean matching empId or userId is removed. The break right after the
            // remove ends the for-each before its iterator is used again.
            for (PickBean bean : mPickedList) {
                boolean canDeleteData = false;
                if (!TextUtils.isEmpty(empId) && empId.equals(bean.getEmpId())) {
                    canDeleteData = true;
                }
                if (canDeleteData || (!TextUtils.isEmpty(userId) && userId.equals(bean.getUserId()))) {
                    mPickedList.remove(bean);
                    // Both sublists are searched as well, and a bean absent from them leaves them
                    // unchanged.
                    mPickedListOfOrg.remove(bean);
                    mPickedListOfEmp.remove(bean);

                    //在所有register的布局上删除视图
                    if (mLayoutList != null && mLayoutList.size() > 0) {
                        for (LinearLayout ll : mLayoutList) {
                            // Avatar views are tagged with userId, or with empId when userId is empty,
                            // so the empId tag lookup only runs when no userId-tagged view is found.
                            View v = TextUtils.isEmpty(userId) ? null : ll.findViewWithTag(userId);                            //查找对应userId的视图
                            if (v != null) {                                                //找到了则删除
                                ll.removeView(v);
                                // Once the last avatar is removed from a container, the container
                                // is hidden.
                                if (ll.getChildCount() <= 0) {                              //若无任何头像视图 则使容器layout不可见
                                    ll.setVisibility(View.GONE);
                                }
                            }else{
                                View viewEmp = ll.findViewWithTag(empId);                            //查找对应empId的视图
                                if (viewEmp != null) {                                                //找到了则删除
                                    ll.removeView(viewEmp);
                                    if (ll.getChildCount() <= 0) {                              //若无任何头像视图 则使容器layout不可见
                                        ll.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    //通知所有register的监听器
                    if (mListenerList != null && mListenerList.size() > 0) {
                        for (OnAvatarClickListener listener : mListenerList) {
                            // onAvatarClick fires only when a bean was actually removed, and it
                            // fires before the onDataChange below.
                            listener.onAvatarClick();
                        }
                    }

                    break;
                }
            }

            //通知所有register的监听器
            if (mListenerList != null && mListenerList.size() > 0) {
                // onDataChange fires whenever either id is non-empty, even when no bean matched.
                for (OnAvatarClickListener listener : mListenerList) {
                    listener.onDataChange(mPickedList.size());
                }
            }

            // The returned value is the number of entries left in the main list.
            return mPickedList.size();

        }
        return 0;
    }

    /**
     * 判断集合中是否已包含该人员信息
     *
     * @param bean 待判断的信息
     * @return 是否
     */
    public boolean contains(PickBean bean) {

        // A bean matches when both empIds are non-empty and equal, or when the bean's non-empty
        // userId equals the entry's. For example, a bean with empty empId and userId "u1" matches
        // an entry with userId "u1".
        for (PickBean temp : mPickedList) {
            if (!TextUtils.isEmpty(bean.getEmpId()) && !TextUtils.isEmpty(temp.getEmpId())) {
                if (bean.getEmpId().equals(temp.getEmpId())) {
                    return true;
                }
            }

            String id = bean.getUserId();
            if (!TextUtils.isEmpty(id) && id.equals(temp.getUserId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 得到已选取的人员的id集合
     *
     * @return id的字符串 逗号隔开
     */
    public String getUserIdData() {

        // Every id is appended with a trailing comma, and the last comma is cut with lastIndexOf,
        // so ["a","b"] gives "a,b". A null id appears as "null", and an empty list returns null
        // rather than "".
        if (mPickedList != null && mPickedList.size() > 0) {

            StringBuilder sb = new StringBuilder();
            for (PickBean bean : mPickedList) {
                sb.append(bean.getUserId()).append(',');
            }
            String ids = sb.substring(0, sb.toString().lastIndexOf(','));
            return ids;
        }
        return null;
    }

    /**
     * 得到已选取的人员的empId集合
     *
     * @return id的字符串 逗号隔开
     */
    public String getEmpIdData() {

        // Builds the same comma-joined form as getUserIdData, but from empIds.
        if (mPickedList != null && mPickedList.size() > 0) {

            StringBuilder sb = new StringBuilder();
            for (PickBean bean : mPickedList) {
                sb.append(bean.getEmpId()).append(',');
            }
            String ids = sb.substring(0, sb.toString().lastIndexOf(','));
            return ids;
        }
        return null;
    }


    //得到已选取的人员列表
    public ArrayList<PickBean> getPickedList() {
        // Returns the live list, so edits by the caller change the selection without updating
        // layouts or notifying listeners.
        if (mPickedList == null) {
            mPickedList = new ArrayList<PickBean>();
        }
        return mPickedList;
    }

    /**
     * Sums each bean's getSize rather than counting entries, so one bean can add more than one.
     */
    public int getSelectedListSize(){
        if (mPickedList == null) {
            return 0;
        }

        int mySize = 0;

        int i = 0;
        for (PickBean pickBean : mPickedList) {
            i = pickBean.getSize();
            mySize += i;
        }

        return mySize;
    }

    //设置已选取的人员列表
    public void setPickedList(ArrayList<PickBean> list) {
        // Copies the given beans into the existing list; the sublists, layouts and listeners are
        // left untouched.
        if (mPickedList == null) {
            mPickedList = new ArrayList<PickBean>();
        }
        mPickedList.clear();
        mPickedList.addAll(list);
    }

    //得到已选取的组织列表
    public ArrayList<PickBean> getmPickedListOfOrg() {
        if (mPickedListOfOrg == null) {
            mPickedListOfOrg = new ArrayList<PickBean>();
        }
        return mPickedListOfOrg;
    }

    //得到已选取的员工列表
    public ArrayList<PickBean> getmPickedListOfEmp() {
        if (mPickedListOfEmp == null) {
            mPickedListOfEmp = new ArrayList<PickBean>();
        }
        return mPickedListOfEmp;
    }

    /**
     * 得到已选取的人员的群组名字集合
     *
     * @return name的字符串 单逗号隔开
     */
    public String getGroupName() {

        if (mPickedList != null && mPickedList.size() > 0) {

            StringBuilder sb = new StringBuilder();
            // A null name is appended as "null"; the trailing comma is trimmed the same way as in
            // getUserIdData.
            for (PickBean bean : mPickedList) {
                sb.append(bean.getName()).append(',');
            }
            String nameList = sb.substring(0, sb.toString().lastIndexOf(','));

            return nameList;
        }
        return null;
    }

    /**
     * 清空选取的人员列表
     */
    public void clearData() {
        // Avatar views already in containers are not removed, and listeners are not notified. When
        // mPickedList is null, the method returns before the registered layouts are dropped.
        if (mPickedListOfEmp != null) {
            mPickedListOfEmp.clear();
        }

        if (mPickedListOfOrg != null) {
            mPickedListOfOrg.clear();
        }

        if (mPickedList == null) {
            return;
        }
        mPickedList.clear();


        //清空已注册的布局
        if (mLayoutList != null) {
            mLayoutList.clear();
        }
    }

    /**
     * 注册布局和监听器 以便让本类管理它们
     *
     * @param container 布局
     * @param listener  监听器
     */
    public void register(LinearLayout container, OnAvatarClickListener listener) {

        // A newly registered container is filled right away with avatars for the current
        // selection. Registering the same container twice adds it twice, so each later bean is
        // drawn into it twice.
        if (mLayoutList == null) {
            mLayoutList = new ArrayList<LinearLayout>();
        }

        if (container != null) {
            mLayoutList.add(container);

            //初始化视图布局中点选的头像视图
            if (mPickedList != null && mPickedList.size() > 0) {
                for (PickBean bean : mPickedList) {
                    addDataToLayout(container, bean);
                }
            }
        }

        if (mListenerList == null) {
            mListenerList = new ArrayList<OnAvatarClickListener>();
        }

        if (listener != null) {
            mListenerList.add(listener);
        }
    }


    /**
     * 解除布局和监听器的管理
     *
     * @param container 布局
     * @param listener  监听器
     */
    public void unregister(LinearLayout container, OnAvatarClickListener listener) {
        // Removes one occurrence of the container and the listener; avatar views already in the
        // container stay.
        if (mLayoutList != null) {
            mLayoutList.remove(container);
        }
        if (mListenerList != null && mListenerList.contains(listener)) {
            mListenerList.remove(listener);
        }
    }

    /**
     * 头像点击时调用的接口
     */
    public interface OnAvatarClickListener {

        /**
         * 待选人员头像点击事件
         */
        void onAvatarClick();

        /**
         * 数据变化事件
         *
         * @param size 数据集合大小
         */
        void onDataChange(int size);
    }

}
