/*
 * View contract for a profile page: one callback shows the profile details and another shows the
 * admin info.
 */
package com.belvavik.olinking.application.enterpriseportal.view;

import com.belvavik.olinking.application.enterpriseportal.Bean.AdminInfoBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ProfileDetailBean;
import com.belvavik.olinking.application.enterpriseportal.Bean.ServiceDetailBean;
import com.belvavik.olinking.base.IBaseView;

public interface ProfileDetailView extends IBaseView {
    void showProfileDetail(ProfileDetailBean profileDetailBean);
    void showAdminInfo(AdminInfoBean adminInfoBean);


    /**
     * A separate nested contract that either delivers a service's details or reports that getting
     * them failed.
     */
    interface ServiceDetailView {
        void showServiceDetail(ServiceDetailBean serviceDetailBean);
        void getServiceDetailFail();
    }
}
