// Stand-in for mcxtzhang SuspensionIndexBar (not served): an item indexed by the pinyin of its text.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** The text the index letter is taken from. */
    public abstract String getTarget();

    /** Whether the item gets an index letter; false keeps it out of sorting (e.g. a header row). */
    public boolean isNeedToPinyin() {
        return true;
    }
}
