/*
 * Orders SortModel entries by their sort letters using String.compareTo, except that "#" sorts
 * after every other value.
 */
package com.belvavik.olinking.utils;

import com.belvavik.olinking.bean.SortModel;

import java.util.Comparator;

/**
 * 汉语拼音排序规则
 */
public class PinyinComparator implements Comparator<SortModel> {

    /**
     * For example, "A" against "#" gives -1 and "#" against "#" gives 0. The rest is
     * case-sensitive compareTo, so "B" sorts before "a".
     */
    public int compare(SortModel o1, SortModel o2) {
        //按首字母排序，"#"排在最后

        if (o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
            return 0;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }

    }

}
