/*
 * Pairs one page of circulation list items with its page number in a serializable holder. Both
 * fields are read and written only through plain getters and setters.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.CirculationListBean;
import java.io.Serializable;
import java.util.List;

public class CirculationListBeanVo implements Serializable {
    private List<CirculationListBean> list;
    private int currentPage;

    public List<CirculationListBean> getList() {
        return list;
    }

    public void setList(List<CirculationListBean> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
