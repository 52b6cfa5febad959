/*
 * Callbacks for batch invoice recognition: cancelling it, starting it with a light value and tip,
 * showing results, retrying with a token and confirming.
 */
package com.belvavik.olinking.application.invoice.ivew;

import com.belvavik.olinking.application.invoice.bean.BatchRecognitionBean;
import com.belvavik.olinking.base.IBaseView;

public interface IBatchInvoiceView extends IBaseView {

    void recognitionCancel();

    void batchRecognition(String light, String tip);

    void showRecognition(BatchRecognitionBean batchRecognitionBean);

    void retryRecognition(String token);

    void showRecognitionConfirm();
}
