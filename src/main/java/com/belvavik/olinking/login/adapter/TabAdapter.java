/*
 * Keeps an ordered list of tab labels that subclasses turn into views by position. add appends a
 * label, clear empties the list, and modify replaces a label in place. getCount reports the size
 * that subclasses use to size and index their views.
 */
package com.belvavik.olinking.login.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TabAdapter {
    /**
     * A label's position in this list is the position passed to getView.
     */
    List<String> tabsList=new ArrayList<>();//存放tabName的集合

    public int getCount(){
        return tabsList.size();
    }

    /**
     * 向内容集合里面添加内容
     * @param tabLabel
     */
    public void add(String tabLabel){
        tabsList.add(tabLabel);
    }

    /**
     * 清空标签列表
     */
    public void clear(){
        tabsList.clear();
    }

    /**
     * 修改指定位置的标签内容
     */
    public void modify(String data,int location){
        // An empty list or a location past the last index makes modify return without change, so
        // it never grows the list.
        if (tabsList==null||tabsList.isEmpty()){
            return ;
        }else if (location>tabsList.size()-1){
            return ;
        }else{
            tabsList.set(location,data);
        }
    }

    /**
     * 用于获取内容view的函数
     * @param position 内容的序号
     * @return
     */
    public abstract View getView(int position);
}
