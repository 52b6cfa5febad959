/*
 * Links an EnterpriseHomePageView to a home-page data DAO and keeps the Context that was passed
 * in. The DAO is created in the constructor, so each presenter owns its own instance.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import android.content.Context;

import com.belvavik.olinking.application.enterpriseportal.dao.GetHomaPageDataDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IGetHomaPageDataDao;
import com.belvavik.olinking.application.enterpriseportal.view.EnterpriseHomePageView;
import com.belvavik.olinking.presenter.BasePresenterImpl;

public class EnterpriseHomePagePresenter extends BasePresenterImpl {

    private IGetHomaPageDataDao dataDao;
    private EnterpriseHomePageView enterpriseHomePageView;
    private Context context;

    /**
     * Both references are stored without checks and are held for the presenter's whole lifetime.
     */
    public EnterpriseHomePagePresenter(Context context,EnterpriseHomePageView enterpriseHomePageView){
        this.context = context;
        this.enterpriseHomePageView = enterpriseHomePageView;
        dataDao = new GetHomaPageDataDaoImpl();
    }


    public void geHomeData(){

    }
}
