/*
 * Holds a page of circulation object items and its page number in a serializable holder. The
 * accessors store and return the references exactly as given.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.CirculationObjectBean;
import java.io.Serializable;
import java.util.List;

public class CirculationObjectBeanVo implements Serializable {
    private List<CirculationObjectBean> list;
    private int currentPage;

    public List<CirculationObjectBean> getList() {
        return list;
    }

    public void setList(List<CirculationObjectBean> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
