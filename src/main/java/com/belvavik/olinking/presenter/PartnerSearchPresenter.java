/*
 * Runs a keyword search by calling IPartnerDao.syncPartnerList with the fixed level 3 and a null
 * third argument. The rows of each PartnerVo are then handed to IPartnerSearchView on the main
 * thread. Unlike the other presenters here, this class does not extend BasePresenterImpl.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.contact.iview.IPartnerSearchView;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.dao.impl.PartnersDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PartnerSearchPresenter  {

    private IPartnerSearchView iPartnerSearchView;
    private IPartnerDao iPartnerDao;

    public PartnerSearchPresenter(IPartnerSearchView iPartnerSearchView) {
        this.iPartnerSearchView = iPartnerSearchView;
        iPartnerDao = new PartnersDao();
    }


    /**
     * 查询合作伙伴列表
     *
     * @param keyValue 关键字搜索
     */
    public void searchPartner(String keyValue) {
        iPartnerDao.syncPartnerList(keyValue,3,null)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Action1<PartnerVo>() {
                       @Override
                       public void call(PartnerVo partnerVo) {
                           // Only the rows list reaches the view, not the rest of the PartnerVo.
                           iPartnerSearchView.showPartnerList(partnerVo.getRows());
                       }
                   }, error -> {
                       iPartnerSearchView.showErrorMsg("PartnerSearchPresenter##searchPartner##" + error.getMessage());
                   });


    }
}
