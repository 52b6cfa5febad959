/*
 * Base list adapter for SortModel items that lets a section index jump to the first item under
 * each letter. The section code is the upper-cased first character of each item's sort letters.
 */
package com.belvavik.olinking.contact.adapter;

import android.widget.SectionIndexer;

import com.belvavik.olinking.base.MyBaseAdapter;
import com.belvavik.olinking.bean.SortModel;

public class SortBaseAdapter<T extends SortModel> extends MyBaseAdapter<T> implements SectionIndexer {

    @Override
    public int getPositionForSection(int section) {
        // Scans in list order for the first match and returns -1 when none exists. For example,
        // section 'B' matches sort letters starting with b or B.
        for (int i = 0; i < getCount(); i++) {
            SortModel sortModel = (SortModel) getItem(i);
            char firstChar = sortModel.getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the upper-cased first sort letter's character code.
     */
    @Override
    public int getSectionForPosition(int i) {
        SortModel sortModel = (SortModel) getItem(i);
        return sortModel.getSortLetters().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
