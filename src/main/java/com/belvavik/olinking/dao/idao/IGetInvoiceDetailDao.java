package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.application.invoice.bean.DeductionTypeBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceDetailBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Every result here is wrapped in ResponseObjectOfSecond, and unlike most DAOs in this package the
 * interface does not extend IBaseDao. getInvoiceDetail and getInvoiceDetailRule take the same two
 * Strings, yet the first yields one InvoiceDetailBean and the second a list.
 */
public interface IGetInvoiceDetailDao {
    /**
     * 获取发票详情
     *
     * @param userId
     * @param invoiceId
     * @return
     */
    Observable<ResponseObjectOfSecond<InvoiceDetailBean>> getInvoiceDetail(String userId,
                                                                           String invoiceId);
    /**
     * 获取发票详情
     *
     * @param invoiceId
     * @return
     */
    Observable<ResponseObjectOfSecond<List<InvoiceDetailBean>>> getInvoiceDetailRule(String userId,
                                                                                     String invoiceId);

    /**
     * 发票详情修改保存
     *
     * @param invoiceData
     * @return
     */
    Observable<ResponseObjectOfSecond> saveChange(JSONObject invoiceData);

    /**
     * 附件添加出现
     *
     * @param invoiceId
     * @param userId
     * @param companyId
     * @return
     */
    Observable<ResponseObjectOfSecond> getAddAttachResult(final String invoiceId, final String userId, final String companyId);

    /**
     * 附件确认添加
     *
     * @param userId
     * @param companyId
     * @param invoiceId
     * @param invoiceInfo
     * @return
     */
    Observable<ResponseObjectOfSecond> confirmOriginal(final String userId, final String companyId, final String invoiceId, final String invoiceInfo);

    /**
     * 原件添加
     *
     * @param userId
     * @param companyId
     * @param invoiceId
     * @param file
     * @return
     */
    Observable<ResponseObjectOfSecond> addOriginal(final String userId, final String companyId, final String invoiceId, final File file);

    /**
     * Keyed by company only; no user id is passed, unlike the other calls here.
     */
    Observable<ResponseObjectOfSecond<List<DeductionTypeBean>>> getDeductionType(final String companyId);
}
