/*
 * Calls a splash screen needs from its view: showing an advert or splash image with a type and
 * time, moving on to login or main, and receiving invoice types and batch recognition data.
 */
package com.belvavik.olinking.main.iview;

import com.belvavik.olinking.application.invoice.bean.InvoiceTypeBean;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.AdvertBean;

import java.util.List;

public interface ISplashView extends IBaseView{

    void showAdvert(AdvertBean advertBean);

    void showSplash(int type, String showType, int time, String imgUrl);

    void redirectToLoginOrMain(int from);

    void showInvoiceType( List<InvoiceTypeBean> list,String invoiceType);

    void batchRecognition( String bucket,String orderName,String requestId);

}
