/*
 * Keeps one company's partners together with a deleted-ids string and a query-time string, as a
 * single serializable object.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.Partner;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "PARTNER_VO" (PartnerVoDao), keyed by companyId.
 */
public class PartnerVo implements Serializable {
    /**
     * Null until setRows is called; neither constructor touches it.
     */
    private List<Partner> rows;
    private String deleteIds;
    private String queryTime;
    private String companyId;

    /**
     * The no-argument form leaves every field null.
     */
    public PartnerVo() {
    }

    /**
     * Sets companyId, deleteIds and queryTime in that order; rows stays null.
     */
    public PartnerVo(String companyId, String deleteIds, String queryTime) {
        this.companyId = companyId;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<Partner> getRows() {
        return rows;
    }

    public void setRows(List<Partner> rows) {
        this.rows = rows;
    }

    public String getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(String deleteIds) {
        this.deleteIds = deleteIds;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
