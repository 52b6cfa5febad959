/*
 * Declares the Rx calls for adding invoices. A divider comment splits them into single-invoice
 * entry (manual fields, QR code content, photo recognition, original attachments and old data
 * passed as parameter maps) and batch recognition (start, progress, confirm, cancel). Every method
 * returns an Observable of ResponseObjectOfSecond, typed with a result bean where the caller reads
 * data back and left raw otherwise. The two batchRecognitionConfirm overloads differ in their
 * results: the one taking company and user ids yields a BatchRecognitionBean, and the one taking a
 * free-form map yields an untyped response.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.application.invoice.bean.BatchRecognitionResultBean;
import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.application.invoice.bean.ManualAddInvoiceBean;
import com.belvavik.olinking.application.invoice.bean.PhotoDistinguishBean;
import com.belvavik.olinking.application.invoice.bean.ScanCodeResultBean;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Manual entry passes every field as a String, including the date and all three amounts, so
 * callers must format numbers and dates before calling.
 */
public interface IAddInvoiceDao {
    /**
     * 查询发票类型
     */
    Observable<ResponseObjectOfSecond<List<InvoiceTypeBean>>> getInvoiceType();

    /**
     * 手动添加发票
     */
    Observable<ResponseObjectOfSecond<ManualAddInvoiceBean>> onManualAddInvoice(String code, String number, String date, String amountWithoutTax, String amountOfTax, String amount, String sellerName, String sellerTaxNo, String buyerName, String buyerTaxNo, String remark, String invoiceType, String checkCode);

    /**
     * 二维码添加发票
     */
    Observable<ResponseObjectOfSecond<ScanCodeResultBean>> onScanCodeAddInvoice(String companyId, String userId, String contentOfCode, String verify);

    /**
     * 照片识别发票
     */
    Observable<ResponseObjectOfSecond<PhotoDistinguishBean>> onPhotoDistinguishAddInvoice(String companyId, String userId, String fileId);

    /**
     * Links an uploaded file id to an existing invoice id for a company and user, and returns an
     * untyped response with no result bean.
     */
    Observable<ResponseObjectOfSecond> addOriginal(String companyId, String userId, String fileId, String invoiceId);

    /**
     * 获取发票附件识别结果
     */
    Observable<ResponseObjectOfSecond> getAddAttachResult(String companyId, String userId, String fileId);

    /**
     * 查询老数据增值税普通发票信息
     */
    Observable<ResponseObjectOfSecond<Object>> addNonVatInvoice(Map<String, Object> params);

    /**
     * 查询老数据数电发票信息
     */
    Observable<ResponseObjectOfSecond<Object>> addNonVatMixInvoice(Map<String, Object> params);


// ====================== ↑↑↑↑↑↑ 单发票添加 ======================↑↑↑↑↑↑↑↑↑↑↑↑↑

    /**
     * 扫码下载识别
     */
    Observable<ResponseObjectOfSecond<BatchRecognitionResultBean>> scanDownloadAdd(String companyId, String userId, String fileId, String invoiceId);

    /**
     * 批量取消识别
     */
    Observable<ResponseObjectOfSecond<String>> batchRecognitionCancel(int page, String batchId);

    /**
     * 批量确认识别
     */
    Observable<ResponseObjectOfSecond<BatchRecognitionBean>> batchRecognitionConfirm(String companyId, String userId);

    /**
     * 批量确认
     */
    Observable<ResponseObjectOfSecond> batchRecognitionConfirm(Map<String, Object> params);

    /**
     * 查询批量识别进度
     */
    Observable<ResponseObjectOfSecond<BatchRecognitionBean>> batchRecognitionProgress(int page, String userId);


}
