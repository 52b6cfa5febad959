/*
 * Keeps one company's partner contacts together with a deleted-ids string and a query-time string,
 * as a single serializable object.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.PartnerContacts;
import java.io.Serializable;
import java.util.List;

/**
 * Stored by greenDAO in table "PARTNER_CONTACTS_VO" (PartnerContactsVoDao), keyed by companyId.
 */
public class PartnerContactsVo implements Serializable {
    /**
     * Only setRows fills this list; both constructors leave it null.
     */
    private List<PartnerContacts> rows;
    private String deleteIds;
    private String queryTime;
    private String companyId;

    /**
     * Leaves all four fields null for filling through setters.
     */
    public PartnerContactsVo() {
    }

    /**
     * The key field companyId comes first, then the two strings; the rows are not passed in here.
     */
    public PartnerContactsVo(String companyId, String deleteIds, String queryTime) {
        this.companyId = companyId;
        this.deleteIds = deleteIds;
        this.queryTime = queryTime;
    }

    public List<PartnerContacts> getRows() {
        return rows;
    }

    public void setRows(List<PartnerContacts> rows) {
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
