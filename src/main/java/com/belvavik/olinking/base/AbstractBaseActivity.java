/*
 * Gives the app's activities shared behaviour. It applies the stored language to the base context,
 * and in onCreate it runs initView, binds views with ButterKnife, then runs initData. It also adds
 * the activity to ActivityManagers on resume and removes it on pause. Static methods keep two
 * dash-joined paths of screen names, each with a current depth, and report every step as a
 * category/action event to the analytics tracker when one exists. Errors go to a lazily created
 * presenter, failure codes become toasts through string-resource lookup, and one reusable popup
 * offers one- or two-button prompts while blocking touches to the activity.
 */
package com.belvavik.olinking.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.belvavik.app.common.core.GlobalInfo;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.LoadingDialogs;
import com.belvavik.olinking.main.MainActivity;
import com.belvavik.olinking.presenter.BasePresenterImpl;
import com.belvavik.olinking.utils.ActivityManagers;
import com.belvavik.olinking.utils.LanguageUtil;
import com.belvavik.olinking.utils.LogUtils;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;

public abstract class AbstractBaseActivity extends AppCompatActivity implements IBaseView{
    /**
     * Simple name of the concrete subclass, set in onCreate; it is null before that.
     */
    public String tag;
    private PopupWindow mPopupWindow;

    /**
     * Caches the views inside the popup layout so that later showSimplePopWindow calls only change
     * their text, visibility and listeners.
     */
    static class PopupWindowWidgets{
        private TextView tv_content;
        private TextView tv_extra;
        private TextView btn_left;
        private TextView btn_right;
        private View vertical_line;
    }

    private PopupWindowWidgets mPopWidgets;
    //action存储
    public static List<String> actionStrList = new ArrayList<>();
    //用于记录当前事件的属性一
    public static String actionStr = "";
    //用于记录当前事件的属性二
    public static String actionStrTwo = "";

    /**
     * Wrapping the context here, before any resources are read, makes strings loaded later by this
     * activity use the language from GlobalInfo.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, GlobalInfo.getInstance().getLanguage()));
    }

    /**
     * Static, so all activities share one depth; it is 0 after a first entry or a rank-0 entry.
     */
    private static int currentActionRank; //当前节点的等级

    /**
     * Plays the same role as currentActionRank, but for actionStrTwo.
     */
    private static int currentActionRankTwo;

    private BasePresenterImpl mBasePresenter;

    /**
     * Compares rank with currentActionRank. An equal rank replaces the last segment, one deeper
     * appends, and a shallower rank rebuilds the path from its first rank segments plus next. More
     * than one level deeper appends but raises the depth by one only. Example: from "A-B-C" at
     * depth 2, ("D",1) gives "A-D" at depth 1, ("E",1) then gives "A-E", and ("F",3) gives "A-E-F"
     * at depth 2. An empty path or a rank of 0 makes next the whole path at depth 0.
     */
    public static void addActionEvent(String next, int rank) {
        if (actionStr.trim().isEmpty()) {
            //初次记录
            actionStr = next;
            currentActionRank = 0;
        } else if (rank == 0) { //直接修改当前序列
            actionStr = next;
            currentActionRank = rank;
        } else {
            if (currentActionRank == rank) {
                //替换
                removeActionEvent();
                actionStr = actionStr + "-" + next;
                currentActionRank = rank;
            } else if (currentActionRank + 1 == rank) {
                //两个等级相差为1，可以直接记录
                actionStr = actionStr + "-" + next;
                currentActionRank = rank;
            } else if (currentActionRank > rank) {
                //新记录的等级为上一个记录等级的以上，取之前记录，重新拼
                if (actionStr.contains("-")) {
                    // Keeps segments 0 to rank-1 and puts next at index rank, so the result has
                    // rank+1 segments.
                    String[] segments = actionStr.split("-");
                    StringBuilder sb = new StringBuilder(segments[0]);
                    actionStr = "";
                    if (rank < segments.length) {
                        for (int i = 1; i < rank; i++) {
                            sb.append("-").append(segments[i]);
                            actionStr = sb.toString();
                        }
                        sb.append("-").append(next);
                        actionStr = sb.toString();
                    }
                }
                currentActionRank = rank;
            } else if (currentActionRank + 1 < rank) { //只取上一界面的跳转
                currentActionRank = currentActionRank + 1;
                actionStr = actionStr + "-" + next;
            }

        }
        // Reports the updated path; sendActionEvent splits it into category and action.
        sendActionEvent(actionStr, next);
        LogUtils.d("PiwikAction", "当前事件：" + actionStr);
    }


    //采用两个变量联合一个事件上报
    public static void addActionEventWithTwoRank(String next, int rank) {
        if (actionStrTwo.trim().isEmpty()) {
            //初次记录
            actionStrTwo = next;
            currentActionRankTwo = 0;
        } else if (rank == 0) { //直接修改当前序列
            actionStrTwo = next;
            currentActionRankTwo = rank;
        } else {
            if (currentActionRankTwo == rank) {
                //替换
                removeActionEventTwo();
                actionStrTwo = actionStrTwo + "-" + next;
                currentActionRankTwo = rank;
            } else if (currentActionRankTwo + 1 == rank) {
                //两个等级相差为1，可以直接记录
                actionStrTwo = actionStrTwo + "-" + next;
                currentActionRankTwo = rank;
            } else if (currentActionRankTwo > rank) {
                //新记录的等级为上一个记录等级的以上，取之前记录，重新拼
                if (actionStrTwo.contains("-")) {
                    String[] segments = actionStrTwo.split("-");
                    StringBuilder sb = new StringBuilder(segments[0]);
                    actionStrTwo = "";
                    if (rank < segments.length) {
                        for (int i = 1; i < rank; i++) {
                            sb.append("-").append(segments[i]);
                            actionStrTwo = sb.toString();
                        }
                        sb.append("-").append(next);
                        actionStrTwo = sb.toString();
                    }
                }
                currentActionRankTwo = rank;
            } else if (currentActionRankTwo + 1 < rank) { //只取上一界面的跳转
                currentActionRankTwo = currentActionRankTwo + 1;
                actionStrTwo = actionStrTwo + "-" + next;
            }

        }
        LogUtils.d("PiwikAction", "当前事件：" + actionStr + "-" + actionStrTwo);
        sendActionEvent(actionStrTwo, next);
    }

    /**
     * Cuts at the last dash, so "A-B-C" becomes "A-B", and a path without a dash becomes empty.
     * currentActionRank is not changed here.
     */
    public static void removeActionEvent() {
        if (actionStr.contains("-")) {
            int index = actionStr.lastIndexOf("-");
            actionStr = actionStr.substring(0, index);
        } else actionStr = "";
    }

    /**
     * Everything before the last dash becomes the category and name becomes the action. For a
     * one-segment path the category is name and the action is "-". Example: ("A-B-C","C") sends
     * category "A-B" and action "C". No event is sent when TApplication has no tracker, but the
     * log line still runs.
     */
    public static void sendActionEvent(String action, String name) {
        String category = name;
        String eventAction = "-"; //默认事件名称
        if (action.contains("-")) {
            int index = action.lastIndexOf("-");
            category = action.substring(0, index);
            eventAction = name;
        }
        if (TApplication.getTracker() != null) {
            TrackHelper.track().event(category, eventAction).with(TApplication.getTracker());
        }
        LogUtils.d("PiwikAction", "当前事件：" + category + "-" + eventAction);
    }

    /**
     * Counterpart of removeActionEvent for actionStrTwo; currentActionRankTwo is left as it is.
     */
    public static void removeActionEventTwo() {
        if (actionStrTwo.contains("-")) {
            int index = actionStrTwo.lastIndexOf("-");
            actionStrTwo = actionStrTwo.substring(0, index);
        } else actionStrTwo = "";
    }

    /**
     * Depths are not reset, but the next add call sees an empty path and starts again at depth 0.
     */
    public static void resetActionEvent() {
        actionStr = "";
        actionStrTwo = "";
        LogUtils.d("PiwikAction", "resetActionEvent");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = this.getClass().getSimpleName();
        if (savedInstanceState != null) {
            LogUtils.e("tree","onCreate: app is recreate: " + tag);
        }
        // initView runs before ButterKnife.bind, so a subclass must set its content view here for
        // binding to find its views; bound fields are still null inside initView.
        initView();

        //启用Activity的进入动画
        Window window = getWindow();
        Fade fade = new Fade();
        fade.setDuration(300);
        window.setEnterTransition(fade);

        window.setStatusBarColor(getResources().getColor(R.color.main_color));

        ButterKnife.bind(this);
        initData();
        // Activities with an empty title return early and skip onAppStart; all others report app
        // start to the push agent each time they are created.
        if (TextUtils.isEmpty(getTitle())) {
            return;
        }
        PushAgent.getInstance(this).onAppStart();
    }

    public void resumeToMain(){
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task before
        // MainActivity starts, so no older screen stays on the back stack.
        Intent restartIntent = new Intent();
        restartIntent.setClass(this, MainActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(restartIntent);
        this.finish();
    }

    /**
     * 判断是否有某项权限
     *
     * @param string_permission 权限
     */
    public boolean checkPermission(String string_permission) {
        // Returns true only when the permission is granted right now; it does not ask the user for
        // it.
        boolean flag = false;
        if (ActivityCompat.checkSelfPermission(this, string_permission) == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        }
        return flag;
    }

    /**
     * 设置状态栏文字（或图标）颜色
     *
     * @param activity
     * @param dark
     */
    private boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Reflection sets or clears one vendor bit in the window attributes. On builds without
        // those fields the lookup throws, the exception is swallowed and false is returned so the
        // caller can try another way.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads a static field; value holds this window's flags, and only the
                // one bit is changed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private boolean setMIUISetStatusBarLightMode(Window window, boolean dark) {
        // Calls the window's setExtraFlags(value, mask) by reflection: passing the flag as both
        // value and mask sets it, while 0 with the mask clears it. A missing class, field or
        // method lands in the catch and yields false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public void setStatusBar(Activity activity, int color, boolean dark) {
        // Tries the two vendor paths in turn and sets the color in every case. Only when both fail
        // does it use the platform light-status-bar flag, whatever dark is. That call replaces all
        // other system UI visibility flags on the decor view.
        if (setMIUISetStatusBarLightMode(activity.getWindow(), dark)) {
            activity.getWindow().setStatusBarColor(color);
        } else if (setMeizuStatusBarDarkIcon(activity, dark)) {
            activity.getWindow().setStatusBarColor(color);
        } else {
            activity.getWindow().setStatusBarColor(color);
            // 将状态栏的字体色改为黑色，防止状态栏看不见
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Created on the first error and reused for later reports from this activity.
        if (mBasePresenter == null) mBasePresenter = new BasePresenterImpl();
        mBasePresenter.sendErrorBackToService(msg);
        LogUtils.e("error",msg);
    }

    @Override
    public void showErrorMsg(String msg, String path) {
        if (mBasePresenter == null) mBasePresenter = new BasePresenterImpl();
        mBasePresenter.sendErrorBackToService(msg,path);
        LogUtils.e("error",msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {
        LoadingDialogs.cancelDialog();
    }

    @Override
    public void showFailureMsg(String msg) {
        // Resource names can't start with a digit, so a code such as "0123" is looked up as
        // "a0123". A code with no matching string resource gets id 0 and shows nothing; msg must
        // not be null.
        if (msg.startsWith("0")) {
            msg = "a" + msg;
        }
        int stringResId = getResources().getIdentifier(msg, "string", getPackageName());
        // Posting to the UI thread lets this be called from a background callback.
        runOnUiThread(
                () -> {
                    if (stringResId > 0) {
                        ToastUtils.showToast(this, getString(stringResId));
                    }
                }
        );

    }


    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化Data
     */
    public abstract void initData();


    @Override
    protected void onPause() {
        // The activity is added to ActivityManagers on each resume and removed on each pause.
        ActivityManagers.removeActivity(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        ActivityManagers.addActivity(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // Dismissing here also runs the dismiss listener, which restores full window alpha before
        // the window goes away.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    protected void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The popup is neither focusable nor outside-touchable. Returning false here keeps touches
        // from the activity while it shows; the popup gets its touches through its own window.
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the popup once and reuses it; each call dims the activity and shows the popup
     * centered. With one label, a single button dismisses the popup and then calls listener. With
     * two labels, the left button only dismisses and the right one dismisses and calls listener.
     * Any other length shows the popup with the text and buttons from the last call. array must
     * not be null.
     */
    protected void showSimplePopWindow(String content,String extra,String[] array,View.OnClickListener listener) {
        //设置contentView
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwind_two_buttons, null);
            mPopupWindow = new PopupWindow();
            mPopupWindow.setContentView(contentView);
            //设置各个属性
            mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_rounded_white_bg));
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });

            if(mPopWidgets == null){
                mPopWidgets = new PopupWindowWidgets();
                mPopWidgets.tv_content = contentView.findViewById(R.id.tv_show_content);
                mPopWidgets.tv_extra = contentView.findViewById(R.id.tv_show_extra);
                mPopWidgets.btn_left = contentView.findViewById(R.id.positiveButton);
                mPopWidgets.btn_right = contentView.findViewById(R.id.negativeButton);
                mPopWidgets.vertical_line = contentView.findViewById(R.id.vertical_devider_line);

            }
        }

        int size = Arrays.asList(array).size();
        if (mPopupWindow != null) {
            // Dims before showing; the dismiss listener set above restores alpha to 1.
            setWindowAlpha(0.6f);
            View rootview = getWindow().getDecorView().findViewById(android.R.id.content);
            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        }

        if(mPopWidgets == null)return;
        if(TextUtils.isEmpty(extra)){
            mPopWidgets.tv_extra.setVisibility(View.GONE);
        }else{
            mPopWidgets.tv_extra.setText(extra);
            mPopWidgets.tv_extra.setVisibility(View.VISIBLE);
        }

        switch (size) {
            case 1:
                mPopWidgets.vertical_line.setVisibility(View.GONE);
                mPopWidgets.btn_right.setVisibility(View.GONE);
                mPopWidgets.tv_content.setText(content);
                mPopWidgets.btn_left.setText(array[0]);

                // Listeners are set again on every call, so this call's listener replaces the
                // previous one.
                mPopWidgets.btn_left.setOnClickListener((view)->{
                        mPopupWindow.dismiss();
                        if(listener != null){listener.onClick(view);}
                });
                break;
            case 2:
                mPopWidgets.vertical_line.setVisibility(View.VISIBLE);
                mPopWidgets.btn_right.setVisibility(View.VISIBLE);
                mPopWidgets.tv_content.setText(content);
                mPopWidgets.btn_left.setText(array[0]);
                mPopWidgets.btn_right.setText(array[1]);
                mPopWidgets.btn_left.setOnClickListener((view)->{
                    mPopupWindow.dismiss();
                });
                mPopWidgets.btn_right.setOnClickListener((view)->{
                    mPopupWindow.dismiss();
                    if(listener != null){listener.onClick(view);}
                });
                break;
            default:


        }
    }

    public void setWindowAlpha(float windowAlpha){
        // Changes the opacity of the whole activity window: 0.6 dims it behind the popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = windowAlpha;
        getWindow().setAttributes(lp);
    }
}
