/*
 * Fetches an enterprise's profile, a service's detail, or an administrator's info, and hands each
 * payload to the matching view. The ProfileDetailView constructor serves getProfileDetail and
 * getAdminInfo, and the ServiceDetailView constructor serves getServiceDetail. Whichever view
 * field the chosen constructor does not set stays null. All three calls subscribe on the IO
 * scheduler and call back on the main thread. Only the service-detail request reports failure to
 * its view.
 */
package com.belvavik.olinking.application.enterpriseportal.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceDetailBean;
import com.belvavik.olinking.application.enterpriseportal.dao.GetProfileDaoImpl;
import com.belvavik.olinking.application.enterpriseportal.dao.IGetProfileDao;
import com.belvavik.olinking.application.enterpriseportal.view.ProfileDetailView;
import com.belvavik.olinking.bean.ResponseObjectOfSecond;
import com.belvavik.olinking.presenter.BasePresenterImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EnterpriseProfilePresenter extends BasePresenterImpl {

    private IGetProfileDao dao;
    private ProfileDetailView profileDetailView;
    private ProfileDetailView.ServiceDetailView serviceDetailView;

    /**
     * The dao field is still null here, so every instance builds its own GetProfileDaoImpl.
     */
    public EnterpriseProfilePresenter(ProfileDetailView profileDetailView){
        this.profileDetailView = profileDetailView;
        if(dao == null)
              dao = new GetProfileDaoImpl();
    }


    public EnterpriseProfilePresenter(ProfileDetailView.ServiceDetailView serviceDetailView){
        this.serviceDetailView = serviceDetailView;
        if(dao == null)
               dao = new GetProfileDaoImpl();
    }

    /**
     * This needs an instance built with a ProfileDetailView. The view receives
     * getDataMap().getData(), one level deeper than the whole dataMap the list presenters pass on.
     */
    public void getProfileDetail(String enterpriseId){
    dao.getProfileDetail(enterpriseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ResponseObjectOfSecond<ProfileDetailBean>>() {
        @Override
        public void call(ResponseObjectOfSecond<ProfileDetailBean> profileDetailBeanResponseObjectOfSecond) {
               profileDetailView.showProfileDetail(profileDetailBeanResponseObjectOfSecond.getDataMap().getData());
        }
    }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {

        }
    });
    }

    /**
     * serviceId and enterpriseId are passed in that order. This needs an instance built with a
     * ServiceDetailView.
     */
    public void getServiceDetail(String serviceId,String enterpriseId){
        dao.getServiceDetail(serviceId,enterpriseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObjectOfSecond<ServiceDetailBean>>() {
                    @Override
                    public void call(ResponseObjectOfSecond<ServiceDetailBean> serviceDetailBeanResponseObjectOfSecond) {
                        serviceDetailView.showServiceDetail(serviceDetailBeanResponseObjectOfSecond.getDataMap().getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // The view is told about any failure, so it can react, for example by
                        // leaving a loading state.
                        serviceDetailView.getServiceDetailFail();
                    }
                });
    }

    /**
     * Unlike the other two calls, this one uses the common ResponseObject wrapper, whose getData
     * returns the payload directly with no dataMap level.
     */
    public void getAdminInfo(String companyId, String adminId){
        dao.getAdminInfo(companyId,adminId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<AdminInfoBean>>() {
                    @Override
                    public void call(ResponseObject<AdminInfoBean> result) {
                            result.getMsg();
                        // Admin info is shown on profileDetailView, so this call also needs the
                        // instance built with a ProfileDetailView.
                        profileDetailView.showAdminInfo(result.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
