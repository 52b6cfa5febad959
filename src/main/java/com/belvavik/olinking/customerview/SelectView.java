/*
 * A drop-down picker laid over its parent: a ListView of ListBean items plus a background view
 * that covers the rest. init wires a TextView label, the data and the starting position.
 * openSelectDialog and closeSelectDialog toggle both views and report to OnStatusSelectListener,
 * with flag tracking which state is shown. A list click updates the adapter's selection, the label
 * and mCurPosition, may notify the listener depending on the mode, then closes the list.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ListBean;
import com.belvavik.olinking.main.adapter.SelectAdapter;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.List;

public class SelectView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 点击选中用图标显示
     */
    public static final int MODE_ICON = 0;

    /**
     * 点击选中用勾号显示
     */
    public static final int MODE_TICK = 1;

    private TextView tvStatus;

    /**
     * Width of the list in dp; setLsvLayoutParams converts it to pixels.
     */
    private int mWidth = 135;
    private ListView lsv;
    private View backgroudFilter;
    private SelectAdapter adapter;
    private boolean flag;
    private OnStatusSelectListener mOnStatusSelectListener;

    /**
     * 选中项的mode
     */
    private int mMode = MODE_ICON;

    /**
     * 当前选中项position
     */
    private int mCurPosition;

    public SelectView(Context context) {
        // Only the two-argument constructor inflates the layout. With the other two, lsv and
        // backgroudFilter stay null and any method using them throws.
        super(context);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_select_state, this, true);
        initView();
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化View
     */
    private void initView() {
        backgroudFilter = findViewById(R.id.background_filter);
        backgroudFilter.setOnClickListener(this);
        lsv = findViewById(R.id.lsv_status);
    }

    /**
     * 为列表设置相应的背景
     *
     * @param drawableId 背景id
     */
    public void setBackground(int drawableId) {
        lsv.setBackgroundResource(drawableId);
    }

    /**
     * 设置列表的layoutParams
     *
     * @param gravity           位置
     * @param margin            边缘外边距值
     */
    public void setLsvLayoutParams(final int gravity, final int margin) {
        // The width is read at this point, so setViewWidth must be called first to take effect.
        // With a margin of 10, the list gets a 10 dp right margin and a 20 dp bottom margin.
        LayoutParams params = new LayoutParams(ScreenUtils.dp2px(getContext(),
                getViewWidth()), LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        params.rightMargin = ScreenUtils.dp2px(getContext(), margin);
        params.bottomMargin = ScreenUtils.dp2px(getContext(), margin * 2);
        lsv.setLayoutParams(params);
    }

    /**
     * 初始化控件
     *
     * @param tvStatus   用于绑定的TextView
     * @param datas      绑定数据list
     * @param curIndex   正在选中列表项
     * @param mode       选中列表项的显示方式
     */
    public void init(TextView tvStatus, List<ListBean> datas, int curIndex,
                     int mode) {
        adapter = new SelectAdapter(curIndex, mode);
        mMode = mode;
        // The mode is stored before this check, so an empty list still changes mMode. The label,
        // click listener and position stay as they were.
        if (null == datas || datas.isEmpty()){
            return;
        }

        adapter.setDatas(datas);
        lsv.setAdapter(adapter);
        this.tvStatus = tvStatus;
        if (null != tvStatus){
            // curIndex must be a valid index into datas, or get throws.
            tvStatus.setText(datas.get(curIndex).getText());
        }
        // Only this path registers the item click listener; the adapters that addData and addDatas
        // create do not.
        lsv.setOnItemClickListener(this);
        mCurPosition = curIndex;
    }

    /**
     * 添加单条数据显示
     *
     * @param data 数据
     */
    public void addData(ListBean data) {
        if (adapter == null) {
            // Creates an adapter with item 0 selected when init has not run.
            adapter = new SelectAdapter(0, mMode);
            lsv.setAdapter(adapter);
        }
        adapter.addData(data);
    }

    /**
     * 添加多条数据显示
     */
    public void addDatas(List<ListBean> datas) {
        if (adapter == null) {
            adapter = new SelectAdapter(0, mMode);
            lsv.setAdapter(adapter);
        }
        adapter.addDatas(datas);
    }

    /**
     * 返回指定位置的数据
     *
     * @param position 位置
     * @return 指定位置的数据
     */
    public ListBean getDataAtPosition(int position) {
        if (adapter != null) {
            return adapter.getItem(position);
        } else {
            return null;
        }
    }

    /**
     * 显示下拉列表
     */
    public void openSelectDialog() {
        flag = true;
        if(null != mOnStatusSelectListener){
            // The listener hears of the opening before the views are shown; on closing it is told
            // after they are hidden.
            mOnStatusSelectListener.onShowOrHide(true);
        }
        backgroudFilter.setVisibility(VISIBLE);
        lsv.setVisibility(VISIBLE);
    }

    /**
     * 关闭下拉列表
     */
    public void closeSelectDialog() {
        backgroudFilter.setVisibility(GONE);
        lsv.setVisibility(GONE);
        flag = false;
        if(null != mOnStatusSelectListener){
            mOnStatusSelectListener.onShowOrHide(false);
        }
    }

    /**
     * 下拉选择菜单展开和关闭状态随点击改变
     */
    public void changeDialogStatus(){
        if(flag)
            closeSelectDialog();
        else
            openSelectDialog();
    }

    /**
     * 获取下拉列表的显示状态
     *
     * @return 显示状态 true 显示 false 关闭
     */
    public boolean getStatus() {
        return this.flag;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String curStatus = adapter.getItem(position).getText();
        adapter.onSelectItem(position);
        if(null != tvStatus){
            tvStatus.setText(curStatus);
        }

        // In icon mode every click is reported. In tick mode only a change of item is reported.
        // mCurPosition moves on every click.
        boolean changed = mCurPosition != position;
        mCurPosition = position;
        if (null != mOnStatusSelectListener && (mMode == MODE_ICON ||
                (mMode == MODE_TICK && changed))) {
            mOnStatusSelectListener.onSelected(position);
        }
        // The list closes after every pick, whether or not the pick was reported.
        closeSelectDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the background view is handled: tapping outside the list closes it without
            // changing the selection.
            case R.id.background_filter:
                closeSelectDialog();
                break;
        }
    }

    /**
     * 设置列表项选中监听回调
     *
     * @param listener 列表项选中监听回调接口
     */
    public void setOnStatusSelectListener(OnStatusSelectListener listener) {
        this.mOnStatusSelectListener = listener;
    }

    /**
     * 设置自定义的下拉列表的宽度
     * @param width 自定义的下拉列表的宽度
     */
    public void setViewWidth(int width) {
        mWidth = width;
    }

    /**
     * 获取下拉列表的宽度
     * @return 下拉列表的宽度
     */
    public int getViewWidth() {
        return mWidth;
    }

    /**
     * 获取当前选中项的position
     *
     * @return 当前选中项的position
     */
    public int getCurrentPosition() {
        return mCurPosition;
    }

    /**
     * 设置当前选中项
     *
     * @param position 当前选中项position
     */
    public void setCurrentPosition(int position) {
        mCurPosition = position;
        // Requires an adapter from init, addData or addDatas. Unlike a list click, this always
        // notifies the listener, whatever the mode.
        adapter.onSelectItem(position);
        if(null != mOnStatusSelectListener){
            mOnStatusSelectListener.onSelected(position);
        }
    }

    /**
     * 判断列表是否为空
     *
     * @return true-空，false-不空
     */
    public boolean isEmpty() {
        // True before any data has been given, as well as for an adapter with no items.
        return adapter == null || adapter.getCount() == 0;
    }

    /**
     * 列表项状态监听接口
     *
     */
    public interface OnStatusSelectListener {
        /**
         * 列表item选中监听回调
         *
         * @param position 当前选中item的position
         */
        void onSelected(int position);

        /**
         * 当列表被打开或关闭的时候回调
         * @param show 列表是否显示
         */
        void onShowOrHide(boolean show);
    }

    /**
     * 设置自定义的列表item文本
     *
     * @param gretting 自定义的文本内容
     * @param position 第{position}项设置
     */
    public void setPositionText(String gretting,int position) {
        // Like setCurrentPosition, this needs an adapter.
        adapter.setPositionText(gretting,position);
    }
}
