/*
 * Loads the full concentration list through the concentration DAO and hands it to a
 * ConcentrationView on the main thread. The view interface defined here offers list and
 * single-item results, a failure callback, and two error-message forms; the two-argument form
 * carries an interface name for slow-request reports. On success the list is logged and delivered,
 * and a request time from HttpHelper above a fixed threshold then adds a slow-request message. On
 * error the view receives onFailed followed by a tagged error message.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.ConcentrationInfo;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.dao.idao.IConcentrationDao;
import com.belvavik.olinking.dao.impl.ConcentrationDao;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ConcentrationPresenter extends BasePresenterImpl{

    private IConcentrationDao iConcentrationDao;
    private ConcentrationView concentrationView;

    /**
     * This presenter calls only the list overload of onConcentrationResult, onFailed and both
     * showErrorMsg forms.
     */
    public interface ConcentrationView{
        void onConcentrationResult(List<ConcentrationInfo> list);
        void onConcentrationResult(ConcentrationInfo info);
        void onFailed(String failedInfo);
        void showErrorMsg(String errorMsg);

        void showErrorMsg(String msg, String interfaceName);
    }

    public ConcentrationPresenter(ConcentrationView concentrationView){
        this.concentrationView = concentrationView;
        iConcentrationDao = new ConcentrationDao();
    }

    /**
     * Takes no filter and uses the DAO's all-items query. The reply list is logged whole, then
     * passed to the view as received.
     */
    public void getSpecWorkflowMoreList(){
        iConcentrationDao.getConcentrationListAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(concentrationList -> {
                    LogUtils.i("gson","gson数据++++++++++++++++："+concentrationList);
                    concentrationView.onConcentrationResult(concentrationList);
                    if (300000000 < HttpHelper.getRequestTime()) {
                        //慢请求
                        int wifiSpeed = NetWorkTypeUtils.getWifiSpeed(TApplication.getApplication());
                        concentrationView.showErrorMsg("慢请求:" + HttpHelper.getRequestTime() / 1000f + "秒;"
                                + "参数:" + HttpHelper.getRequestParams() + ";" + wifiSpeed + "kb/s:", HttpHelper.getRequestInterface());
                    }
                }, throwable -> {
                    // onFailed gets a fixed text, while the throwable's message goes only into
                    // showErrorMsg.
                    concentrationView.onFailed("loadFailed...");
                    concentrationView.showErrorMsg("ConcentrationPresenter##getSpecWorkflowMoreList: "+throwable.getMessage());
                });
    }

}
