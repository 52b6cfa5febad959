/*
 * Loads or searches the company news list one page at a time and passes each result to
 * INewsMainView with the isRefresh flag unchanged. After every response it also checks the request
 * time recorded by HttpHelper and reports slow requests to the view as an error message.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.application.enterpirsenews.iview.INewsMainView;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.INewsDao;
import com.belvavik.olinking.dao.impl.NewsDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NewsMainPresenter extends BasePresenterImpl {

    private INewsMainView iNewsMainView;
    private INewsDao iNewsDao;

    public NewsMainPresenter(INewsMainView iNewsMainView) {
        this.iNewsMainView = iNewsMainView;
        iNewsDao = new NewsDao();
    }

    public void getOrSearchNewsList(int page, int pageSize, String keyword,int orderField, final boolean isRefresh){
        iNewsDao.getCompanyNewsList(page, pageSize, keyword,orderField)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CompanyNewsVo>() {
                    @Override
                    public void call(CompanyNewsVo companyNewsVo) {
                        // A null result is not shown, but the slow-request check below still runs.
                        if(companyNewsVo != null) {
                            iNewsMainView.showCompanyNewsResult(companyNewsVo, isRefresh);
                        }
                        long requestTime = HttpHelper.getRequestTime();
                        // When the recorded time exceeds 300000000, the view gets a message with
                        // requestTime divided by 1000, labelled as seconds. It also carries the
                        // request parameters and the Wi-Fi speed, with the request interface as
                        // the second argument.
                        if(300000000L <requestTime)
                        {
                            int wifiSpeed =NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                            iNewsMainView.showErrorMsg("慢请求:"+(requestTime/1000f)+ "秒;参数:"+HttpHelper.getRequestParams()+";"+wifiSpeed+"kb/s:",HttpHelper.getRequestInterface());
                        }
                    }
                }, e -> iNewsMainView.showErrorMsg("NewsMainPresenter##getOrSearchNewsList##" + e.getMessage()));
    }
}
