/*
 * Section header model for a QMUI sectioned list that holds a final text and no other state.
 */
package com.belvavik.olinking.application.invoice.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * 如果Sectioned RecyclerView中的Group包含有数据，需要实现这一接口的子类作为RecyclerView
 * Adapter的数据类型，以便在数据更新时实现依赖于数据更新的行间动画
 */
public class DateHeaderBean implements QMUISection.Model<DateHeaderBean> {
    private final String text;

    public DateHeaderBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public DateHeaderBean cloneForDiff() {
        return new DateHeaderBean(getText());
    }

    @Override
    public boolean isSameItem(DateHeaderBean newItem) {
        // Two headers are the same item when their texts are equal, and a null text throws here
        // because equals is called on this.text.
        return this.text.equals(newItem.text);
    }

    @Override
    public boolean isSameContent(DateHeaderBean newItem) {
        // Always true, so headers with equal text never differ in content.
        return true;
    }
}
