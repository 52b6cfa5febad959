/*
 * Collects picker settings into one PickerOptions object through chainable setters and hands that
 * object to OptionsPickerView in build; each setter only writes a field and returns this.
 */
package com.belvavik.olinking.customerview.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.belvavik.olinking.customerview.pickerview.configure.PickerOptions;
import com.belvavik.olinking.customerview.pickerview.listener.CustomListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectChangeListener;
import com.belvavik.olinking.customerview.pickerview.listener.OnOptionsSelectListener;
import com.belvavik.olinking.customerview.pickerview.view.OptionsPickerView;

/**
 * 条件（一至三级联动）选择器的构建者
 */
public class OptionsPickerBuilder {

    /**
     * Created once per builder; every setter writes into this same object.
     */
    private final PickerOptions mPickerOptions;

    /**
     * The options type and the confirm listener are fixed at construction.
     */
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mPickerOptions.textContentConfirm = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mPickerOptions.textContentCancel = text;
        return this;
    }

    /**
     * Only stored here; this builder never calls it.
     */
    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    /**
     * Stored as given; no unit conversion happens in the builder.
     */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    /**
     * 默认选中项
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        // Sets only the first wheel; any values set earlier for the second and third stay in
        // place.
        mPickerOptions.option1 = option1;
        return this;
    }

    /**
     * Leaves any earlier third value in place.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        mPickerOptions.bgColorWheel = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        mPickerOptions.textColorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mPickerOptions.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mPickerOptions.textColorConfirm = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    /**
     * 切换上一级时，下级是否回到第一项
     */
    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) {
        mPickerOptions.isRestoreItem = isRestoreItem;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * All three labels are written together, replacing any earlier ones.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    /**
     * 选择器外部遮罩的颜色
     */
    public OptionsPickerBuilder setOutSideColor(int color) {
        mPickerOptions.outSideColor = color;
        return this;
    }

    /**
     * Stored in the cancelable field as given.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 自定义顶部布局，滚轮加在它下面
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        // The layout resource and its listener are set as a pair, replacing any earlier pair.
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    /**
     * Stored as given; no range is checked here.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    /**
     * T is inferred at the call site; calling build again passes the same options object to the
     * new view.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
