/*
 * Carries one page of company news items together with its page number, in a serializable holder
 * whose accessors pass values straight through.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.CompanyNews;
import java.io.Serializable;
import java.util.List;

public class CompanyNewsVo implements Serializable {
    private int currentPage;
    private List<CompanyNews> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<CompanyNews> getList() {
        return list;
    }

    public void setList(List<CompanyNews> list) {
        this.list = list;
    }
}
