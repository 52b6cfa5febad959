/*
 * Requests customer-service info for a token, company and user on an IO thread and reports it to a
 * view on the main thread. It defines that view's callback interface. The view always gets
 * showCustomerServiceInfo, with the full response on success or null on any failure.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CustomerSerivceBean;
import com.belvavik.olinking.dao.idao.ICustomerServiceDao;
import com.belvavik.olinking.dao.impl.CustomerServiceDaoImpl;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CustomerServicePresenter extends BasePresenterImpl {
    private ICustomerServiceDao customerServiceDao;
    private CustomerServiceView customerServiceView;

    public CustomerServicePresenter(CustomerServiceView customerServiceView) {
        customerServiceDao=new CustomerServiceDaoImpl();
        this.customerServiceView = customerServiceView;
    }

    public void getCustomerServiceInfo(String token,String companyId, String userId){
        customerServiceDao.getCustomerServiceInfo(token,companyId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<CustomerSerivceBean>>() {
                    @Override
                    public void call(ResponseObject<CustomerSerivceBean> customerSerivceBeanResponseObject) {
                        // A null response and an unsuccessful one are both reported as null, so
                        // the view needs only a null check to detect failure.
                        if(customerSerivceBeanResponseObject!=null
                                &&customerSerivceBeanResponseObject.isSuccessfully()){
                            customerServiceView.showCustomerServiceInfo(customerSerivceBeanResponseObject);
                        }else{
                            customerServiceView.showCustomerServiceInfo(null);
                        }
                    }
                },e->{
                    // Errors also send null first, keeping the null-means-failure rule, and only
                    // then pass the error text.
                    customerServiceView.showCustomerServiceInfo(null);
                    customerServiceView.showErrorMsg("CustomerServicePresenter##getCustomerServiceInfo: " + e.getMessage());
                });
    }

    /**
     * Callback the view implements. A null argument signals that no usable info was obtained.
     */
    public interface CustomerServiceView extends IBaseView {
        void showCustomerServiceInfo(ResponseObject<CustomerSerivceBean> customerSerivceBeanResponseObject);
    }
}
