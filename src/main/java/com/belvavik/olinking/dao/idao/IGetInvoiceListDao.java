/*
 * Declares invoice-list operations, each returning an RxJava Observable of a
 * ResponseObjectOfSecond wrapper. The three list queries share paging inputs: currentPage,
 * pageSize and startNum as strings, plus an int currentPages. getInvoiceListOfSelector also takes
 * a date range and orderBy, issuingParty and taiTou strings, while getSelectorInvoiceList takes
 * paging only. The remaining methods delete invoices named by one invoiceIds string and fetch
 * issuing-party strings or TaiTouListBean rows.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.application.invoice.bean.InvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceListOuterDataBean;
import com.belvavik.olinking.application.invoice.bean.RuleInvoiceListBean;
import com.belvavik.olinking.application.invoice.bean.TaiTouListBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import java.util.List;

import rx.Observable;

/**
 * Implementations must supply all seven methods, and every one returns
 * Observable<ResponseObjectOfSecond...>. The payload differs between list queries: getInvoiceList
 * yields InvoiceListOuterDataBean<InvoiceListBean>, while both selector variants yield
 * RuleInvoiceListBean, so code moving between them must change how it reads the result.
 * getIssuingParty and getSelectIssuingParty take the same five string parameters and both return
 * List<String>. onDeleteInvoice uses the raw wrapper with no payload type.
 */
public interface IGetInvoiceListDao {
    /**
     * 获取发票列表
     *
     * @param userId      用户编号
     * @param companyId   企业编号
     * @param startDate   开始日期
     * @param endDate     结束日期
     * @param currentPage 当前页
     */
    Observable<ResponseObjectOfSecond<InvoiceListOuterDataBean<InvoiceListBean>>> getInvoiceList(final String userId, final String companyId, final String startDate, final String endDate, final String currentPage,
                                                                                                 final String pageSize, final String startNum,
                                                                                                 final int currentPages);

    /**
     * @Description: 获得入票子列表
     */
    Observable<ResponseObjectOfSecond<RuleInvoiceListBean>> getInvoiceListOfSelector(final String userId, final String companyId, final String startDate, final String endDate, final String currentPage,
                                                                                     final String pageSize, final String startNum, final String orderBy,
                                                                                     final String issuingParty, final String taiTou,
                                                                                     final int currentPages);

    /**
     * @Description: 获得规则过滤发票列表
     */
    Observable<ResponseObjectOfSecond<RuleInvoiceListBean>> getSelectorInvoiceList(final String userId, final String companyId, final String currentPage, final String pageSize, final String startNum,
                                                                                   final int currentPages);

    /**
     * 删除发票
     *
     * @param userId
     * @param companyId
     * @param invoiceIds
     * @return
     */
    Observable<ResponseObjectOfSecond> onDeleteInvoice(String userId, String companyId, String invoiceIds);

    /**
     * 获取开票方数据
     *
     * @param userId
     * @param companyId
     * @param reqDate
     * @return
     */
    Observable<ResponseObjectOfSecond<List<String>>> getIssuingParty(String userId, String companyId, String currentPage, String startNum, String reqDate);

    /**
     * 获取抬头发票数据
     *
     * @param userId
     * @param companyId
     * @param invoiceId
     * @return
     */
    Observable<ResponseObjectOfSecond<List<TaiTouListBean>>> getTaiTouList(final String userId, final String companyId, final String invoiceId);

    /**
     * 获取开票方数据
     *
     * @param userId
     * @param companyId
     * @param reqDate
     * @return
     */
    Observable<ResponseObjectOfSecond<List<String>>> getSelectIssuingParty(final String userId, final String companyId, final String currentPage, final String startNum, final String reqDate);
}
