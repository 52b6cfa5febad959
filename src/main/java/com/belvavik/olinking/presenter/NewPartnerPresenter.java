/*
 * Loads pending partner requests for a user and sends accept or reject decisions through
 * PartnersDao. Both calls run on a new thread and deliver on the main thread, passing results to
 * the view as received. Errors become a message prefixed with the class and method name, and no
 * loading indicator is used.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.vo.NewPartnerVo;
import com.belvavik.olinking.contact.iview.INewPartnerView;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.dao.impl.PartnersDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述: 合作伙伴
 */
public class NewPartnerPresenter extends BasePresenterImpl {
    private INewPartnerView newPartnerView;
    private IPartnerDao partnerDao;

    public NewPartnerPresenter(INewPartnerView newPartnerView) {
        this.newPartnerView = newPartnerView;
        this.partnerDao = new PartnersDao();
    }

    /**
     * 获取新的联系人
     *
     * @param userId 用户Id
     */
    public void getNewPartners(String userId) {
        // Schedulers.newThread starts a separate thread for each call.
        partnerDao.getNewPartners(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NewPartnerVo>() {
                    @Override
                    public void call(NewPartnerVo newPartnerVo) {
                        // The result reaches the view without a null check.
                        newPartnerView.showNewPartnerList(newPartnerVo);
                    }
                }, throwable -> newPartnerView.showErrorMsg("NewPartnerPresenter##getNewPartners##"+ throwable.getMessage()));
    }

    /**
     * 接收或拒绝成为合作伙伴
     *
     * @param userId 用户Id
     * @param id     操作记录Id
     * @param status 操作状态
     */
    public void operateOnPartner(String userId, String id, int status) {
        partnerDao.operateOnPartner(userId, id, status).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        // The response goes to the view unchecked, so the view must read success
                        // or failure from responseObject.
                        newPartnerView.showContentPartnerResult(responseObject);
                    }
                }, throwable -> newPartnerView.showErrorMsg("NewPartnerPresenter##operateOnPartner##" + throwable.getMessage()));
    }
}
